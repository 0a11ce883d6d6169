/*
 * Shows a dialog with a close control and a comment button; the comment button dismisses the
 * dialog and then opens one of two evaluation screens. The constructor stores the launching
 * activity, the store id, the source type and a flag, and onCreate inflates the layout and binds
 * the click handler through ButterKnife. The flag fixed at construction decides which screen the
 * comment button opens.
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
import lannovel.china.com.chinaresourceground.ui.activity.StoreEvaluateActivity;
import lannovel.china.com.chinaresourceground.ui.activity.StoreEvaluateStaffActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class CommentDialog extends BaseDialog {

    protected Activity mContext;
    protected long storeId;
    protected String sourceType;
    protected boolean goStoreOrStaff;

    /**
     * Takes an Activity rather than a plain Context because the same object is passed to the
     * evaluation screens' launch methods.
     */
    public CommentDialog(@NonNull Activity context, long storeId, String sourceType, boolean goStoreOrStaff) {
        super(context, R.style.bottom_animation_dlg, true, BaseDialog.Position.DEFAULT);
        this.mContext = context;
        this.storeId = storeId;
        this.sourceType = sourceType;
        this.goStoreOrStaff = goStoreOrStaff;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        // Keeps the soft keyboard hidden when the dialog opens and resizes the window if the
        // keyboard appears later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding has to follow setContentView, because the click targets are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_close, R.id.button_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.button_comment:
                // The dialog is dismissed before launching, so it is gone whichever screen opens.
                dismiss();
                // True opens the store evaluation with only the source type; false opens the staff
                // evaluation, which also needs the store id.
                if (goStoreOrStaff) {
                    StoreEvaluateActivity.launch(mContext,sourceType);
                } else {
                    StoreEvaluateStaffActivity.launch(mContext,storeId,sourceType);
                }
                break;
        }
    }
}
