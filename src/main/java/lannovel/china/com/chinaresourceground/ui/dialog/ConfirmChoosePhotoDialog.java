/*
 * Offers camera, gallery and cancel choices in a bottom sheet, and asks for the matching runtime
 * permission before passing the choice to a static, shared DlgListener. Gallery and camera taps go
 * through the owner BaseActivity's getPermission with a RequestCallback. If the permission is
 * granted, the listener's gallery or camera method runs; if it is refused, a toast is shown; the
 * dialog is dismissed in both cases. The owner activity must be a BaseActivity, and the listener
 * must be registered beforehand.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.app.common.util.ToastUtil;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;

public class ConfirmChoosePhotoDialog extends BaseDialog implements View.OnClickListener {

    public static final String EVENT_PREVIEW = "event_preview";


    /**
     * Static, so all instances share the last registered listener.
     */
    private static DlgListener mDlgListener;
    private TextView mCameraTextView;
    private TextView mGalleryTextView;
    private TextView mCancelTextView;
    private Context mContext;

    public ConfirmChoosePhotoDialog(Context context) {
        super(context, R.style.bottom_animation_dlg, true, BaseDialog.Position.BOTTOM);
        this.mContext = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_pick_photo);
        initView();
    }

    public void initView() {
        mCameraTextView = (TextView) findViewById(R.id.tv_camera);
        mGalleryTextView = (TextView) findViewById(R.id.tv_gallery);
        mCancelTextView = (TextView) findViewById(R.id.tv_cancel);
        mCameraTextView.setOnClickListener(this);
        mGalleryTextView.setOnClickListener(this);
        mCancelTextView.setOnClickListener(this);
    }

    /**
     * Writes to the looked-up view, so initView must have run.
     */
    public void setGalleryString(String value){
        mGalleryTextView.setText(value);
    }
    public void setCameraString(String value){
        mCameraTextView.setText(value);
    }


    private void cameraOnclickAction(){

        // Checks the camera permission again against the stored context; the listener runs only
        // when it is granted, otherwise a toast is shown, and the dialog closes in both cases.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mDlgListener.camera();
        } else {
            ToastUtil.show(mContext,"请开启相机权限");
        }
        dismiss();
    }


    @Override
    public void onClick(View v) {

        // Cancel returns early, so the owner activity is never needed for it.
        if (R.id.tv_cancel == v.getId()) {
            dismiss();
            return;
        }
        // getOwnerActivity is cast to BaseActivity, so the dialog must be owned by one for the
        // gallery and camera choices.
        final BaseActivity activity = (BaseActivity) getOwnerActivity();

        if (R.id.tv_gallery == v.getId()) {
            // Request code 1 with READ_EXTERNAL_STORAGE: on grant the choice goes to gallery, on
            // refusal a toast is shown.
            activity.getPermission(1, new RequestCallback() {

                @Override
                public void resolve() {
                    mDlgListener.gallery();
                    dismiss();
                }

                @Override
                public void reject() {
                    activity.showToast("请开启读取相册权限");
                    dismiss();
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);


            // Returns so that a gallery tap never reaches the camera branch.
            return;
        }

        if (R.id.tv_camera == v.getId()) {
            // Request code 2 with CAMERA: on grant the work goes through cameraOnclickAction,
            // which checks the permission once more before calling camera.
            activity.getPermission(2, new RequestCallback() {

                @Override
                public void resolve() {
                    cameraOnclickAction();
                    dismiss();
                }

                @Override
                public void reject() {
                    activity.showToast("请开启相机权限");
                    dismiss();
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * Static, so it replaces the listener for every instance.
     */
    public static void registerListener(DlgListener dlgListener) {
        mDlgListener = dlgListener;
    }

    public interface DlgListener {
        void gallery();

        void camera();
    }
}
