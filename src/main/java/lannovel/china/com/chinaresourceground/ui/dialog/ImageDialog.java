/*
 * Shows a bottom-anchored dialog whose only handled control is a cancel text. Tapping it calls the
 * dialogDo callback's noDo, and the dialog does not dismiss itself, so closing is left to the
 * callback. setKeyBack only delegates to the base dialog.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class ImageDialog extends BaseDialog {
    @BindView(R.id.cancel_tv)
    TextView tv_cancel;

    protected Context mContext;
    protected Activity mActivity;

    private dialogDo dialogCallback;

    public ImageDialog(Context mContext, Activity mActivity) {
        super(mContext, R.style.bottom_animation_dlg, true, Position.BOTTOM);
        this.mContext = mContext;
        this.mActivity = mActivity;
    }


    @Override
    public void setKeyBack(boolean keyBack) {
        super.setKeyBack(keyBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.cancel_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_tv) {
            // The callback must be set through setDialogCallback before the cancel text can be
            // tapped, because it is called without a null check.
            dialogCallback.noDo();

        }
    }


    /**
     * The callback is stored for onClick to call. Setting it again replaces the earlier one.
     */
    public void setDialogCallback(dialogDo dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public interface dialogDo {
        void noDo();
    }
}
