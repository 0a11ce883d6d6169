/*
 * Full-screen portrait capture screen built on JCameraView that returns a photo or video to its
 * caller through result codes. onCreate requests RECORD_AUDIO if missing, then sets up the camera
 * view with the temp directory as its save path and its listeners. A photo finishes with
 * PICTURE_CODE and a "path" extra; a video finishes with VIDEO_CODE plus "url" and the saved
 * first-frame "path"; a camera error finishes with code 103. onResume and onPause are forwarded to
 * the camera view, and onStart reapplies the full-screen system UI flags.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.DeviceUtil;
import com.cjt2325.cameralibrary.util.FileUtil;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class CameraActivity extends BaseActivity {

    /**
     * Both are passed to setResult as result codes, so callers compare them against resultCode,
     * not requestCode.
     */
    public static final int VIDEO_CODE = 101;
    public static final int PICTURE_CODE = 102;

    private JCameraView jCameraView;
    private String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The request does not block; setup continues right away and a denial is handled in
        // onRequestPermissionsResult with request code 4.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(4, Manifest.permission.RECORD_AUDIO);
        }
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);

        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        // The save path is whatever AppDataCache.getTempDirPath() returns. recordSuccess logs this
        // same value as firstFrame.
        path = AppDataCache.getInstance().getTempDirPath();
        jCameraView.setSaveVideoPath(path);
        jCameraView.setFeatures(259);
        jCameraView.setTip("轻触拍照 长按摄像");
        jCameraView.setMediaQuality(1600000);
        // On a camera error the caller gets result code 103 with an empty intent.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(CameraActivity.this, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {

                //获取图片bitmap
                String fileCapturePath = FileUtil.saveBitmap("DEMO_APP", bitmap);

                Intent intent = new Intent();
                intent.putExtra("path", fileCapturePath);
                setResult(PICTURE_CODE, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap bitmap) {
                // The first-frame bitmap is saved to its own file; the "path" extra carries that
                // file, not the temp directory held in the path field.
                String fileRecordPath = FileUtil.saveBitmap("DEMO_APP", bitmap);
                Log.i("CJT", "videourl = " + url);
                Log.i("CJT", "firstFrame = " + path);

                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.putExtra("path", fileRecordPath);
                setResult(VIDEO_CODE, intent);
                finish();
            }
        });

        // Finishing without setResult gives the caller the platform default result,
        // RESULT_CANCELED, and no extras.
        jCameraView.setLeftClickListener(new com.cjt2325.cameralibrary.listener.ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // The right button only shows a toast and returns nothing.
        jCameraView.setRightClickListener(new com.cjt2325.cameralibrary.listener.ClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(CameraActivity.this, "Right", Toast.LENGTH_SHORT).show();
            }
        });

        Log.i("CJT", DeviceUtil.getDeviceModel());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From KITKAT on, sticky immersive mode hides both status and navigation bars; older
        // versions hide only the status bar. It runs on every onStart, so the flags come back when
        // the screen is shown again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().
                    getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is called on every resume and paired with jCameraView.onPause() in onPause.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    /**
     * Wraps ActivityCompat.requestPermissions with the request code first and the permissions as
     * varargs.
     */
    private void requestPermissions(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 4) {
            // Code 4 is only used for the single RECORD_AUDIO request, so index 0 holds its
            // result when one is delivered. A denial closes the screen.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
