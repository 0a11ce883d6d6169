/*
 * Confirmation screen shown after a viewing appointment, with one button to close it and one to
 * call the store. The store phone number comes from the launching intent. On API levels above 22,
 * a call first asks for the CALL_PHONE permission and the dialog opens from the permission result;
 * on older levels it opens at once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;

public class AppointDoorsSuccessActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.connect_steward_tv)
    TextView connectStewardTv;

    /**
     * Number read from the intent key storePhone and passed to the call dialog.
     */
    private String storePhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_door_success);
        ButterKnife.bind(this);
        initView();
        requestAds("APPOINTMENT");
    }

    private void initView() {
        titleTv.setText("预约看房");
        storePhone = getIntentStr(getIntent(),"storePhone");
    }

    @OnClick({R.id.back_iv, R.id.ok_tv,R.id.connect_steward_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ok and back just close the screen.
            case R.id.ok_tv:
                finish();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.connect_steward_tv:
                // API 23 and above grant permissions at run time, so the dialog waits for
                // onRequestPermissionsResult; request code 1 links the request to that handler.
                if (Build.VERSION.SDK_INT > 22) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    DeviceUtils.showCallDialog(this,storePhone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // 请求被中断时 grantResults 为空
            boolean hasPermission = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                DeviceUtils.showCallDialog(this,storePhone);
            } else {
                // A denied request only logs, so no dialog appears and nothing is shown to the
                // user.
                Log.i("MainActivity", "没有权限操作这个请求");
            }
        }
    }

    @Override
    protected String getMtaPageId() {
        return "约看提交完成";
    }
}
