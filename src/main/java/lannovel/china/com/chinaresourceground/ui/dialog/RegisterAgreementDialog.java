package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.activity.AgreementAvtivity;
import lannovel.china.com.chinaresourceground.ui.activity.PolicyActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

/**
 * 注册协议 dialog
 */

public class RegisterAgreementDialog extends BaseDialog {

    private Unbinder unbinder;
    private OnBtnClickListener onBtnClickListener;

    public RegisterAgreementDialog(Context context) {
        super(context, R.style.bottom_animation_dlg, true, BaseDialog.Position.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_dialog_layout);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view. The unbinder is kept so the listeners can be released on detach.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null only if onCreate has not run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.dialog_agree_tv, R.id.dialog_no_agree_tv, R.id.dialog_agreement_link_tv, R.id.dialog_privacy_link_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only dialog_no_agree_tv calls clickAgreeBtn. dialog_agree_tv closes the dialog
            // without notifying the listener.
            case R.id.dialog_agree_tv:
                dismiss();
                break;
            case R.id.dialog_no_agree_tv:
                if (onBtnClickListener != null) {
                    onBtnClickListener.clickAgreeBtn();
                }
                dismiss();
                break;
            case R.id.dialog_agreement_link_tv:
                // The link buttons open a page and leave the dialog showing.
                AgreementAvtivity.startActivity(getContext());
                break;
            case R.id.dialog_privacy_link_tv:
                PolicyActivity.startActivity(getContext());
                break;
            default:
                break;
        }
    }

    public RegisterAgreementDialog.OnBtnClickListener getOnBtnClickListener() {
        return onBtnClickListener;
    }

    public void setOnBtnClickListener(RegisterAgreementDialog.OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void clickAgreeBtn();
    }
}
