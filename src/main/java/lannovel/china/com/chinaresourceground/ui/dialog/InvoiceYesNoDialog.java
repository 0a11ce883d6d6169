/*
 * A yes/no dialog with editable email and phone fields, prefilled from the constructor. The title,
 * button text, single-button and no-title settings are only stored by their setters. onCreate
 * reads them once, so they must be set before the dialog is first shown. Yes passes the current
 * text of both fields to the dialogDo callback; no calls noDo. The dialog does not dismiss itself,
 * and setDialogCallback must be called before a button can be tapped.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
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

public class InvoiceYesNoDialog extends BaseDialog {
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_no_tv)
    TextView dialogNoTv;
    @BindView(R.id.dialog_yes_tv)
    TextView dialogYesTv;
    @BindView(R.id.line_v)
    View lineV;
    /**
     * Called without a null check in onClick, so it must be set before the user can tap.
     */
    private dialogDo dialogCallback;
    private CharSequence contentString;
    private Typeface contentTypeFace;
    private int contentTextSize = 14;
    private String PositiveString;
    private String NegativeString;
    private String titleString;
    private boolean isSingleButton = false;
    private boolean isNotitle = false;

    private String emial;
    @BindView(R.id.et_emial)
    EditText et_emial;
    private String phone;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * The prefill values are stored here and written into the fields only in onCreate, through
     * init.
     */
    public InvoiceYesNoDialog(Context mContext, String emial, String phone) {

        super(mContext, R.style.bottom_animation_dlg, true, Position.DEFAULT);
        this.mContext = mContext;
        this.emial = emial;
        this.phone = phone;
    }

    /**
     * When true, onCreate hides the no button and the divider line, leaving only the yes button.
     */
    public void setSingleButton(boolean singleButton) {
        this.isSingleButton = singleButton;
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

    public void setPositiveString(String positiveString) {
        PositiveString = positiveString;
    }

    public void setNegativeString(String negativeString) {
        NegativeString = negativeString;
    }

    /**
     * Works only after onCreate has bound the views; before that, dialogNoTv is null.
     */
    public void setDialogNoTvVisible(int visible) {
        dialogNoTv.setVisibility(visible);
    }

    /**
     * Same precondition as setDialogNoTvVisible: call only after the dialog has been created.
     */
    public void setDialogYesTvVisible(int visible) {
        dialogYesTv.setVisibility(visible);
    }

    public boolean isNotitle() {
        return isNotitle;
    }

    public void setNotitle(boolean notitle) {
        this.isNotitle = notitle;
    }

    @Override
    public void setKeyBack(boolean isKeyBack) {
        super.setKeyBack(isKeyBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diaglog_invoice_yes_no);
        // Keeps the keyboard closed when the dialog opens, and resizes the window when it appears
        // so the input fields stay visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must run before any bound view is touched below; the fields are null until then.
        ButterKnife.bind(this);
        // A null string leaves the layout's own default text in place.
        if (titleString != null) {
            dialogTitleTv.setText(titleString);
        }
        if (PositiveString != null) {
            dialogYesTv.setText(PositiveString);
        }
        if (NegativeString != null) {
            dialogNoTv.setText(NegativeString);
        }
        // Applied after the texts, so a single-button dialog still gets any custom positive text.
        if (isSingleButton) {
            lineV.setVisibility(View.GONE);
            dialogNoTv.setVisibility(View.GONE);
        }
        if (isNotitle) {
            dialogTitleTv.setVisibility(View.GONE);
        }
        // Runs after binding because it writes into the bound EditTexts.
        init();
    }

    private void init() {
        et_emial.setText(emial);
        et_phone.setText(phone);
    }

    @OnClick({R.id.dialog_no_tv, R.id.dialog_yes_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_no_tv:
                dialogCallback.noDo();
                break;
            case R.id.dialog_yes_tv:
                // Sends whatever is in the fields now, including user edits, not the constructor
                // values.
                dialogCallback.yesDo(et_emial.getText().toString(), et_phone.getText().toString());

                break;
        }
    }

    public void setDialogCallback(InvoiceYesNoDialog.dialogDo dialogCallback) {
        this.dialogCallback = dialogCallback;
    }


    public interface dialogDo {
        void yesDo(String emial, String phone);

        void noDo();
    }
}
