/*
 * Shows a dialog with a title, a phone-number field and yes/no buttons. When yes is tapped, the
 * field's text goes to a caller's dialogDo callback. Setters store the title, button texts and
 * layout flags before show. onCreate applies them once after ButterKnife binds the views, then
 * fills the field from the phone member. Taps are only forwarded, so the callback decides whether
 * to dismiss, and the visibility setters act on bound views and need onCreate to have run.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class ConponGiveGetInfoDialog extends BaseDialog {

    private String titleString;
    private CharSequence contentString;
    private String PositiveString;
    private String NegativeString;
    private int contentTextSize = 14;
    private boolean isSingleButton = false;
    private boolean isNotitle = false;
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_no_tv)
    TextView dialogNoTv;
    @BindView(R.id.dialog_yes_tv)
    TextView dialogYesTv;
    @BindView(R.id.line_v)
    View lineV;
    @BindView(R.id.et_phone)
    EditText et_phone;

    private dialogDo dialogCallback;
    /**
     * Copied into et_phone when the dialog is created.
     */
    private String phone;
    private String emial;


    public ConponGiveGetInfoDialog(Context mContext) {
        super(mContext, R.style.bottom_animation_dlg, true, BaseDialog.Position.DEFAULT);
        this.mContext = mContext;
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

    public int getContentTextSize() {
        return contentTextSize;
    }

    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public void setPositiveString(String positiveString) {
        PositiveString = positiveString;
    }

    public void setNegativeString(String negativeString) {
        NegativeString = negativeString;
    }

    /**
     * Takes a View visibility constant and needs the bound view.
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
        setContentView(R.layout.dialog_conpon_give_get_info);
        // Keeps the keyboard hidden when the dialog opens; if it appears, the window resizes so
        // the phone field stays reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding must follow setContentView, because every step below writes to bound fields.
        ButterKnife.bind(this);
        // Each text is applied only when it was set, so the layout's text stays for any null
        // value.
        if (titleString != null) {
            dialogTitleTv.setText(titleString);
        }

        if (PositiveString != null) {
            dialogYesTv.setText(PositiveString);
        }

        if (NegativeString != null) {
            dialogNoTv.setText(NegativeString);
        }

        // Single-button mode hides both the no button and the divider.
        if (isSingleButton) {
            lineV.setVisibility(View.GONE);
            dialogNoTv.setVisibility(View.GONE);
        }
        if (isNotitle) {
            dialogTitleTv.setVisibility(View.GONE);
        }

        // Runs last, after binding, because it writes into et_phone.
        init();
    }

    private void init() {
        et_phone.setText(phone);
    }


    @OnClick({R.id.dialog_no_tv, R.id.dialog_yes_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_no_tv:
                dialogCallback.noDo();
                break;
            case R.id.dialog_yes_tv:
                // Reads the field at tap time, so the callback gets whatever the user has typed;
                // an empty field gives an empty string.
                dialogCallback.yesDo(et_phone.getText().toString());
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
     * Yes receives the current phone text; no receives nothing.
     */
    public interface dialogDo {
        void yesDo(String phone);

        void noDo();
    }
}
