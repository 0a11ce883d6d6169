/*
 * Builds a confirmation dialog with a title, content text and yes/no buttons. Callers set its
 * texts and styling before showing it, and onCreate applies them once. ButterKnife binds the views
 * and routes taps on the two buttons to a caller-supplied dialogDo callback, which decides what
 * happens next. The dialog does not dismiss itself on either tap. The setters that only store
 * values must be called before onCreate runs. The visibility setters and setNoContent act directly
 * on bound views, so onCreate must have run first.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class CommonYesNoDialog extends BaseDialog {

    private String titleString;
    private CharSequence contentString;
    private String PositiveString;
    private String NegativeString;
    /**
     * Applied on every create through the one-argument setTextSize, which treats the value as
     * scaled pixels; 14 unless changed.
     */
    private int contentTextSize = 14;
    private Typeface contentTypeFace;
    /**
     * An Integer, so null can mean "keep the layout's gravity" while an explicit 0 still counts as
     * set.
     */
    private Integer contentGravity = null;
    private boolean isSingleButton = false;
    private boolean isNotitle = false;
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_content_tv)
    TextView dialogContentTv;
    @BindView(R.id.dialog_no_tv)
    TextView dialogNoTv;
    @BindView(R.id.dialog_yes_tv)
    TextView dialogYesTv;
    @BindView(R.id.line_v)
    View lineV;

    private dialogDo dialogCallback;


    public CommonYesNoDialog(Context mContext) {
        super(mContext, R.style.bottom_animation_dlg, true, BaseDialog.Position.DEFAULT);
        this.mContext = mContext;
    }


    public int getContentGravity() {
        // Returns the stored gravity if one was set, otherwise the content view's current gravity
        // once bound, otherwise NO_GRAVITY; before show with nothing set it gives NO_GRAVITY.
        return contentGravity != null ? contentGravity : dialogContentTv != null ? dialogContentTv.getGravity() : Gravity.NO_GRAVITY;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    /**
     * 设置是否只有一个按钮
     *
     * @param isSingleButton true:只有一个按钮  false 两个button
     */
    public void setSingleButton(boolean isSingleButton) {
        this.isSingleButton = isSingleButton;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public void setContentString(CharSequence contentString) {
        this.contentString = contentString;
    }

    public void setContentTypeFace(Typeface contentTypeFace) {
        this.contentTypeFace = contentTypeFace;
    }

    public int getContentTextSize() {
        return contentTextSize;
    }

    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    /**
     * Acts on the bound view at once, so onCreate must already have run.
     */
    public void setNoContent() {
        dialogContentTv.setVisibility(View.GONE);
    }


    public void setPositiveString(String positiveString) {
        PositiveString = positiveString;
    }

    public void setNegativeString(String negativeString) {
        NegativeString = negativeString;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and needs the bound view.
     */
    public void setDialogNoTvVisible(int visible) {
        dialogNoTv.setVisibility(visible);

    }

    public void setDialogYesTvVisible(int visible) {
        dialogYesTv.setVisibility(visible);

    }

    public boolean isNotitle() {
        return isNotitle;
    }

    public void setNotitle(boolean notitle) {
        isNotitle = notitle;
    }

    @Override
    public void setKeyBack(boolean keyBack) {
        super.setKeyBack(keyBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks the fields up in it.
        setContentView(R.layout.diaglog_yes_no);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding fills the annotated fields that every step below writes to.
        ButterKnife.bind(this);
        // Each text is applied only when it was set, so the layout's own text stays for any value
        // left null.
        if (titleString != null) {
            dialogTitleTv.setText(titleString);
        }
        if (contentString != null) {
            dialogContentTv.setText(contentString);
        }

        if (PositiveString != null) {
            dialogYesTv.setText(PositiveString);
        }

        if (NegativeString != null) {
            dialogNoTv.setText(NegativeString);
        }

        // Single-button mode hides both the no button and the divider line, leaving only yes.
        if (isSingleButton) {
            lineV.setVisibility(View.GONE);
            dialogNoTv.setVisibility(View.GONE);
        }
        if (isNotitle) {
            dialogTitleTv.setVisibility(View.GONE);
        }

        if (contentTypeFace != null) {
            dialogContentTv.setTypeface(contentTypeFace);
        }
        // Size is applied on every create, even when it is still the default 14.
        dialogContentTv.setTextSize(contentTextSize);
        // Gravity is touched only when a value was set, so the layout's gravity otherwise stays.
        if (contentGravity != null) {
            dialogContentTv.setGravity(contentGravity);
        }
    }


    @OnClick({R.id.dialog_no_tv, R.id.dialog_yes_tv})
    public void onClick(View view) {
        // Taps are only forwarded; closing the dialog is left to the callback.
        switch (view.getId()) {
            case R.id.dialog_no_tv:
                dialogCallback.noDo();
                break;
            case R.id.dialog_yes_tv:
                dialogCallback.yesDo();
                break;
        }
    }


    /**
     * Must be set before a button can be tapped, since onClick calls the callback directly.
     */
    public void setDialogCallback(dialogDo dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    /**
     * Callback pair that receives the yes and no taps.
     */
    public interface dialogDo {
        void yesDo();

        void noDo();
    }
}
