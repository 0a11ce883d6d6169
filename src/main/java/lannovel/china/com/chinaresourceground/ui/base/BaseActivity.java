/*
 * Base screen for the app's activities. It adds swipe-to-go-back, toasts, navigation helpers,
 * runtime permissions with per-request callbacks, soft keyboard control, saving image bytes, an ad
 * banner loader and page analytics. onCreate records the concrete class's simple name, and both
 * the fling handler and dispatchTouchEvent branch on that name, so renaming a subclass changes its
 * back behaviour. Requests made through getPermission store a callback by request code, which
 * onRequestPermissionsResult later resolves or rejects. Analytics run in onResume and onPause only
 * once a page id has been set.
 */
package lannovel.china.com.chinaresourceground.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppSelfStartingBean;
import lannovel.china.com.chinaresourceground.bean.AppThirdAdvertisingResponseBean;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.LeaseInfoActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LoginActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PayAccountResultActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PayResultActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PromotionWebViewActivity;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.FlingBackListener;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class BaseActivity extends FragmentActivity {
    /**
     * Taken from the application singleton when the activity object is constructed, before
     * onCreate runs.
     */
    public MyApplication mApplication = MyApplication.getApplication();//APP
    GestureDetector gestureDetector;
    /**
     * Simple class name of the running subclass; it is the key for the fling and touch special
     * cases below.
     */
    private String runningActivity;
    private String mtaPageId = null;

    /**
     * Time of the last exit prompt on the home screen. Starting at 0 means the first fling always
     * prompts.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        runningActivity = getClass().getSimpleName();
        Log.i("runningActivity","runningActivity："+runningActivity);

        FlingBackListener flingBackListener = new FlingBackListener(this);
        // Home screen example: a first fling at 10000 ms finds 10000 - 0 > 2000, so it shows the
        // prompt and stores 10000. A second fling at 11500 finds 1500, which is not above 2000, so
        // the activity finishes and the process exits. A fling 2500 ms after the prompt only
        // prompts again.
        flingBackListener.setFinishListener(new FlingBackListener.FinishCallback() {
            @Override
            public void finish() {
                if("HomeActivity".equals(runningActivity)){
                    if (System.currentTimeMillis() - firstTime > 2000) {
                        showToast("再滑一次退出程序");
                        firstTime = System.currentTimeMillis();
                    } else {
                        BaseActivity.this.finish();
                        System.exit(0);
                    }
                }else if("PayAccountResultActivity".equals(runningActivity)){
                    // These three screens route back through their own static instance instead of
                    // finishing, so that instance must be set while the screen is running.
                    PayAccountResultActivity.instance.backToActivity();
                }else if("PayResultActivity".equals(runningActivity)){
                    PayResultActivity.instance.backToActivity();
                }else if("LeaseInfoActivity".equals(runningActivity)){
                    LeaseInfoActivity.instance.goBack();
                }else{
                    BaseActivity.this.finish();
                }
            }
        });
        gestureDetector = new GestureDetector(this, flingBackListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector only observes: its result is ignored and the event always continues through
        // normal dispatch, so child views still receive every touch. The web view screen is left
        // out so that its swipes never trigger the back gesture.
        if(!"SimpleWebViewActivity".equals(runningActivity)){
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * toast
     */
    public void showToast(String str) {
        ToastUtil.show(this, str);
    }

    /**
     * network error
     */
    public void showNetworkErrorToast() {
        showToast("网络错误，请检查网络后重试");
    }

    /**
     * network error
     */
    public void showNetworkErrorToast(String api) {
        showToast(api + " 网络错误，请检查网络后重试");
    }

    /**
     * data error
     */
    public void showDataErrorToast() {
        showToast("数据错误，请稍后再试");
    }

    /**
     * intent and start Activity with bundle
     */
    protected <T> void toOtherActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // REORDER_TO_FRONT brings an existing instance of the target to the top of the task
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(getBaseContext(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * intent and start Activity
     */
    protected <T> void toOtherActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(getBaseContext(), cls);
        startActivity(intent);
    }

    /**
     * start Activity
     */
    protected <T> void toOtherActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Returns true only if every listed permission is already granted; with no arguments the loop
     * never runs and the result is true.
     */
    public boolean checkPermission(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same all-granted test to a result array; an empty array yields true.
     */
    private boolean isOpenPermission(int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * to Login activity
     */
    public void goLogin() {
        toOtherActivity(LoginActivity.class);
    }

    /**
     * try title
     */
    public void trySettingTitle(String titleStr) {
        // Only screens whose layout has the shared title view get the text; elsewhere the lookup
        // returns null and the call does nothing.
        TextView textView = (TextView) findViewById(R.id.title_tv);
        if (textView != null) {
            textView.setText(titleStr);
        }
    }

    /**
     * requestPermission
     */
    public void requestPermission(int requestCode,String... permissions){
        ActivityCompat.requestPermissions(this,permissions,requestCode);
    }

    /**
     * save bytes to file
     */
    protected String saveMybyte(byte[] by, String fileNameSuffix) {
        //      获得系统当前时间，并以该时间作为文件名
        String filename = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + fileNameSuffix + ".jpg";
        // The name is the local date and time, then the suffix, then ".jpg", so two calls with the
        // same suffix in the same second produce the same name. The returned path joins the temp
        // dir path and the name with no separator added, so that dir path must end in one.
        ImageUtils.writeBytesToFile(by, AppDataCache.getInstance().getTempDirPath(), filename);
        return AppDataCache.getInstance().getTempDirPath() + filename;
    }

    /**
     * save bytes to file
     */
    protected String saveMybyte2(byte[] by, String fileNameSuffix) {
        //      获得系统当前时间，并以该时间作为文件名
        long time = System.currentTimeMillis();
        // File name is the millisecond time, then fileNameSuffix, then ".jpg"; for example time 1000
        // and suffix "_a" give "1000_a.jpg".
        String filename = time + fileNameSuffix + ".jpg";
        // As in saveMybyte, the returned path is the temp dir path and the file name joined with
        // nothing in between.
        ImageUtils.writeBytesToFile(by, AppDataCache.getInstance().getTempDirPath(), filename);
        return AppDataCache.getInstance().getTempDirPath() + filename;
    }

    /**
     * show InputMethod
     */
    public void showInputMethod() {
        // toggleSoftInput flips the keyboard state, so calling it while the keyboard is up hides
        // it.
        InputMethodManager imm = (InputMethodManager) this.getSystemService((Context.INPUT_METHOD_SERVICE));
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * hide SoftKeyboard
     */
    public void hideSoftKeyboard(View view) {
        // A null view is ignored, since the window token needed to close the keyboard comes from
        // the view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService((Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * hide SoftKeyboard
     */
    protected void hideSoftKeyboard() {
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) this.getSystemService((Context.INPUT_METHOD_SERVICE));
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Intent传递的参数
     */
    public static String getIntentStr(Intent intent, String name) {
        // Yields an empty string, never null, when the extra is missing.
        String ret = "";
        if (intent.getStringExtra(name) != null) {
            ret = intent.getStringExtra(name);
        }

        return ret;
    }

    /**
     * 打开广告
     */
    public void requestAds(String picturePosition) {
        // Both views must exist in the current layout; they are looked up once here and captured
        // by the callback below.
        FrameLayout flAdBanner = (FrameLayout) findViewById(R.id.flAdBanner);
        ImageView ivAdImg = (ImageView) findViewById(R.id.ivAdImg);
        JSONObject content = ApiClient.commonJsonParams();
        try {
            // The request carries an empty activity id and the caller's page position. A
            // JSONException is only printed, and the request is still sent.
            content.put("activityId", "");
            content.put("picturePage", picturePosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/third/advertising/query", content, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String responseStr) {
                if (responseStr != null) {
                    responseStr = responseStr.trim();
                    // Only a body shaped like a JSON object is parsed. Null, blank or other text
                    // is dropped silently, as are unsuccessful responses and errors.
                    if (responseStr.startsWith("{") && responseStr.endsWith("}")) {
                        AppThirdAdvertisingResponseBean advertisingResponseBean = JsonUtils.fromJson(responseStr,
                            AppThirdAdvertisingResponseBean.class);
                        if (advertisingResponseBean.success) {
                            final AppSelfStartingBean advertisingBean;
                            List<AppSelfStartingBean> advertisingBeanList = advertisingResponseBean.getData().getAppThirdAdvertising();
                            // Only the first ad is used. The banner is made visible only when at
                            // least one ad exists; otherwise it keeps its current visibility.
                            if (advertisingBeanList.size() > 0) {
                                advertisingBean = advertisingBeanList.get(0);
                                flAdBanner.setVisibility(View.VISIBLE);
                            } else {
                                return;
                            }
                            if (!TextUtils.isEmpty(advertisingBean.getPopupPictureUrl())) {
                                // Glide.with rejects a destroyed activity, and the ad response can
                                // arrive after the screen has closed.
                                if (isDestroyed()) {
                                    return;
                                }
                                Glide.with(BaseActivity.this).load(advertisingBean.getPopupPictureUrl()).into(ivAdImg);
                            }
                            // The click handler is attached even when the ad has no picture URL. A
                            // tap acts only when the skip flag is exactly "Y". With no mini
                            // program id, it opens the promotion web view built from the ad and
                            // this page position. Otherwise it sets the default Wx app id,
                            // registers the API and opens the mini program.
                            flAdBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ("Y".equals(advertisingBean.getSkipFlag())) {
                                        if (TextUtils.isEmpty(advertisingBean.getMiniAppId())) {
                                            PromotionWebViewActivity.launch(BaseActivity.this,
                                                AppUtils.buildWebViewConfig(advertisingBean,
                                                    WebViewConfig.FROM_RESULT_PAGE, picturePosition));
                                        } else {
                                            Constant.setWxAppId(Constant.WX_APP_ID_DEFAULT);
                                            ShareUtils.registerWxApi(getContext());
                                            ShareUtils.openMiniProgram(BaseActivity.this,
                                                advertisingBean.getMiniAppId(), "");
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported as a pair keyed by the page id. Set the id with
        // setMtaPageId before the first onResume, for example in onCreate; otherwise tracking
        // starts only at the next onResume.
        if (getMtaPageId()!=null){
            com.umeng.analytics.MobclickAgent.onPageStart(getMtaPageId()); //统计页面开始（手动埋点）
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keep the page id fixed for the screen's life: one set between onResume and onPause would
        // report an end with no matching start.
        if (getMtaPageId()!=null){
            com.umeng.analytics.MobclickAgent.onPageEnd(getMtaPageId()); // 统计页面结束（手动埋点）
            MobclickAgent.onPause(this);
        }
    }

    protected String getMtaPageId() {
        return mtaPageId;
    }

    /**
     * 设置mtaPageId，
     */
    public void setMtaPageId(String mtaPageId) {
        this.mtaPageId = mtaPageId;
    }

    public String getPublicDirPath(){
        // Points at a RENTAL_APP folder on external storage, created on first use. The returned
        // path ends with a separator so that a file name can be appended directly.
        String path = Environment.getExternalStorageDirectory().getPath()+File.separator+"RENTAL_APP"+File.separator;
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        return path;
    }

    protected Context getContext(){
        return this;
    }

    /**
     * Keyed by request code. Registering the same code again replaces the earlier callback, and
     * entries stay after they fire.
     */
    private HashMap<Integer, RequestCallback> permissionCallbacks = new HashMap();

    /**
     * 第二种动态权限获取方式
     */
    public void getPermission(int requestCode,RequestCallback requestCallback, String... permissions) {
        // The callback is stored before the request goes out, so it is in place when the result
        // arrives.
        permissionCallbacks.put(requestCode,requestCallback);
        requestPermission(requestCode,permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 5 triggers the subclass hook whatever the outcome, independent of any
        // registered callback. Results for codes requested without getPermission stop at the null
        // check below.
        if(requestCode == 5){
            postDelayHandler();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RequestCallback callback = permissionCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // Any denied permission rejects once and stops. An empty result array, as in a cancelled
        // request, also rejects.
        if (grantResults.length == 0) {
            callback.reject();
            return;
        }
        for(int i=0; i<permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.reject();
                return;
            }
        }
        callback.resolve();
    }

    public void postDelayHandler(){
        //权限请求码为5时回调，供子类重写
    }

    public void handBitmap(Bitmap bitmap){
        //图片处理
    }
}
