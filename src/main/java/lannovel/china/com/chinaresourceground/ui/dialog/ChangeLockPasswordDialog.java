/*
 * Dialog that collects a lock password in a PayPwdEditText and hands it to a Callback when OK is
 * tapped with a full-length entry; cancel closes it.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.ToastUtil;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;
import lannovel.china.com.chinaresourceground.ui.view.PayPwdEditText;

public class ChangeLockPasswordDialog extends BaseDialog {
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.etPwd)
    PayPwdEditText etPwd;

    private Callback mListener;


    public ChangeLockPasswordDialog(Context context) {
        super(context, R.style.bottom_animation_dlg, true, Position.DEFAULT);
        this.mContext = context;
    }


    @Override
    public void show() {
        super.show();
        etPwd.showKeyBord(etPwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_lock_passwrod);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInput();

            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        etPwd.initStyle(R.drawable.lock_ps_bg, 6, 5, R.color.white, R.color.black, 20);
        etPwd.setShowPwd(false);
    }

    /**
     * Accepts exactly six characters only: 123456 goes to the callback, while 12345 shows a toast
     * asking for the full password. The dialog stays open in both cases, so closing after success
     * is left to the callback.
     */
    private void checkInput() {
        String pwd = etPwd.getPwdText();
        if (pwd.length() == 6) {
            if (null != mListener) {
                mListener.onNewLockPwd(pwd);
            }
        }else {
            ToastUtil.show(mContext,"请输入完整的密码");
        }
    }

    /**
     * Set this before OK is tapped; with no callback, a valid entry produces no effect.
     */
    public void setCallback(Callback callback) {
        this.mListener = callback;
    }


    public interface Callback {
        void onNewLockPwd(String pwd);
    }
}
