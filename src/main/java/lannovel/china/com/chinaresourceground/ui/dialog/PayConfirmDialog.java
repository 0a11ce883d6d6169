/*
 * A yes/no confirmation dialog with a fixed layout. Its two buttons forward to the dialogDo
 * callback, which must be set with setDialogCallback before a button can be tapped, because
 * onClick calls it without a null check. The dialog does not dismiss itself; the callback decides
 * what happens next.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class PayConfirmDialog extends BaseDialog {
    private dialogDo dialogCallback;
    /**
     * Holds the same object that was passed to the superclass, typed as Activity.
     */
    protected Activity mContext;

    public PayConfirmDialog(@NonNull Activity mContext) {
        super(mContext, R.style.bottom_animation_dlg, true, Position.DEFAULT);
        this.mContext = mContext;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_comfirm);
        // Keeps the keyboard closed on open and resizes the window if it appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Binding wires both button clicks to onClick below; this class has no bound fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dialog_no_tv, R.id.dialog_yes_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_no_tv:
                dialogCallback.noDo();
                break;
            case R.id.dialog_yes_tv:
                dialogCallback.yesDo();
                break;
        }
    }

    public void setDialogCallback(PayConfirmDialog.dialogDo dialogCallback) {
        this.dialogCallback = dialogCallback;
    }


    public interface dialogDo {
        void yesDo();

        void noDo();
    }

}
