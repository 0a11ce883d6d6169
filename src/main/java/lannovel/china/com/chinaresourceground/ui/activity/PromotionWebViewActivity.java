/*
 * Shows a promotional web page described by a WebViewConfig passed in the launch intent, and lets
 * the user share it. onCreate reads the config, then initView normalizes the page and share URLs,
 * configures the WebView and its clients, and loads the page. Sharing goes through
 * checkLoginThenShare, which may first send the user to LoginActivity or ask the server whether
 * the customer has a contract. Login results come back in onActivityResult: request code 0
 * rebuilds the URL with user parameters, and request code 1 re-fetches the promotion data for the
 * config's source and reloads it. Fullscreen video is hosted in a black overlay on the decor view
 * while customView is set.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppPictureBean;
import lannovel.china.com.chinaresourceground.bean.AppSelfStartingBean;
import lannovel.china.com.chinaresourceground.bean.AppThirdAdvertisingResponseBean;
import lannovel.china.com.chinaresourceground.bean.HomeBannerResponseBean;
import lannovel.china.com.chinaresourceground.bean.PromotionBean;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.interfaces.CustomShareListener;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

public class PromotionWebViewActivity extends BaseActivity {
    private static final String TAG = "PromotionWebViewActivity";
    /**
     * Listener passed to every share action started from the board. It is created in setShareView
     * only when the config has a share model, so it and mShareAction stay null otherwise.
     */
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Page description read from the intent. The refresh and relogin callbacks mutate or replace
     * it before each reload, so later reads see the last loaded URL and share data.
     */
    private WebViewConfig config;

    /**
     * One match-parent params object, shared by the fullscreen container and the video view placed
     * inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private static final String EXTRA_CONFIG = "EXTRA_CONFIG";

    /**
     * Records a click event, then starts the page with the config as an extra that onCreate reads
     * back with getSerializableExtra.
     */
    public static void launch(Context context, WebViewConfig config) {
        ShareUtils.trackClickEvent(context, "RecommendActivity_ActivityBtn");
        Intent intent = new Intent(context, PromotionWebViewActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    /**
     * Same as the context variant, but starts for a result, so the caller's onActivityResult
     * receives requestCode when this page finishes.
     */
    public static void launch(Activity activity, WebViewConfig config, int requestCode) {
        ShareUtils.trackClickEvent(activity, "RecommendActivity_ActivityBtn");
        Intent intent = new Intent(activity, PromotionWebViewActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The config is required. Without it the page shows a toast and finishes before
     * setContentView, and the return skips ButterKnife binding and initView, both of which need
     * the layout and config.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(EXTRA_CONFIG)) {
            config = (WebViewConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        }
        if (config == null) {
            showToast("配置为空，关闭页面！");
            finish();
            return;
        }
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Order matters here. The share URL is normalized only when a share model exists, the WebView
     * is configured before the first loadUrl, and an empty page URL closes the page instead of
     * loading it.
     */
    private void initView() {
        // The window title comes from the config only when the page is not meant to supply it.
        if (!config.isReceiveWindowTitleFromHtml()) {
            tvTitle.setText(config.getWindowTitle());
        }

        // The share button is shown and the share board is built only when the config carries a
        // share model.
        if (config.getShareModel() != null) {
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText("分享");
            setShareView();
            // The share URL gets the same scheme fix, so copied and shared links always carry a
            // scheme.
            config.getShareModel().setShareUrl(getCorrectUrl(config.getShareModel().getShareUrl()));
        }

        setWebView();
        // The normalized URL is written back into config, so later reads such as checkReLoginUser
        // see the prefixed form.
        config.setUrl(getCorrectUrl(config.getUrl()));
        if (!TextUtils.isEmpty(config.getUrl())) {
            webView.loadUrl(config.getUrl());
        } else {
            ToastUtil.show(this, "链接为空");
            finish();
        }
    }

    /**
     * System back first walks the WebView history and leaves the activity only when there is no
     * earlier page.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private String getCorrectUrl(String url) {
        if (url != null) {
            // scheme is checked case-insensitively
            String lowerUrl = url.toLowerCase();
            if (!lowerUrl.startsWith("https://") && !lowerUrl.startsWith("http://")) {
                return "http://" + url;
            }
        }
        return url;
    }

    /**
     * Builds the share board with the extended platform list plus a custom copy-link button. The
     * click callback reads config.getShareModel() at click time, so share fields updated later by
     * the refresh or relogin callbacks are the ones used.
     */
    private void setShareView() {
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this)
                .setDisplayList(ShareUtils.getExtendedShareMedia(this))
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        WebViewConfig.ShareModel shareModel = config.getShareModel();
                        // Buttons added with addButton arrive with a null SHARE_MEDIA, so they are
                        // told apart by their display word; the copy button copies the current
                        // share URL to the clipboard.
                        if (share_media == null) {
                            if ("复制链接".equals(snsPlatform.mShowWord)) {
                                ShareUtils.copyToClipboard(PromotionWebViewActivity.this, shareModel.getShareUrl());
                                ToastUtil.show(PromotionWebViewActivity.this, "复制成功");
                            }
                        } else {
                            // For a real platform, a web card is built from the share model's URL,
                            // title and content; with no share icon, the app launcher icon is used
                            // as the thumbnail.
                            UMWeb web = new UMWeb(shareModel.getShareUrl());
                            web.setTitle(shareModel.getShareTitle());
                            web.setDescription(shareModel.getShareContent());
                            if (TextUtils.isEmpty(shareModel.getShareIcon())) {
                                web.setThumb(new UMImage(PromotionWebViewActivity.this, R.mipmap.ic_launcher));  //缩略图
                            } else {
                                web.setThumb(new UMImage(PromotionWebViewActivity.this, shareModel.getShareIcon()));  //缩略图
                            }

                            // A fresh ShareAction targets the chosen platform and reports the
                            // outcome through mShareListener.
                            new ShareAction(PromotionWebViewActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();

                        }
                    }

                });
    }


    /**
     * Configures settings, registers the JavaScript bridge, and installs the view client, chrome
     * client, download listener and long-press handler. It must run before the first loadUrl in
     * initView so the first page already uses them.
     */
    private void setWebView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport combined with overview mode makes pages laid out for wider screens fit the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Media may start playing, and script may open windows, without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webView.setDrawingCacheEnabled(true);
        // Mixed content mode exists only from Lollipop on; NEVER_ALLOW stops an https page from
        // loading http sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Exposes JsOperation to page script as window.android, so the page can call
        // android.close() to finish the activity.
        webView.addJavascriptInterface(new JsOperation(this), "android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page with a certificate problem is
                // not displayed.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The navigation bar is hidden when history allows neither direction. Otherwise
                // each arrow is opaque when usable and half transparent when not. For example,
                // after following one link canGoBack is true and canGoForward false, so back is
                // drawn at alpha 1 and forward at 0.5.
                boolean canGoBack = webView.canGoBack();
                boolean canGoForward = webView.canGoForward();
                if (!canGoBack && !canGoForward) {
                    llNav.setVisibility(View.GONE);
                } else {
                    llNav.setVisibility(View.VISIBLE);
                    ivNavBack.setAlpha(canGoBack ? 1f : 0.5f);
                    ivNavForward.setAlpha(canGoForward ? 1f : 0.5f);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs ending in or containing ".apk" are handed to the system with ACTION_VIEW,
                // so another app handles them.
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (url.contains(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (url.startsWith("imaicai://")) {
                    if (ShareUtils.isAppInstalled(PromotionWebViewActivity.this, "com.meituan.retail.v.android")) {
                        Uri uri = Uri.parse(url + "com.meituan.retail.v.android");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
                Log.i("url2", "imaicai：" + url);
                // The default implementation returns false, so the WebView also loads the URL
                // itself after any intent started above.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged; no error page or toast is shown.
                AppLog.e("errorCode=" + errorCode + " description=" + description + " failingUrl=" + failingUrl);

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar follows load progress and hides once progress reaches 100.
                pbLoading.setProgress(newProgress);
                pbLoading.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty full-size frame as the placeholder shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(PromotionWebViewActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                // Fullscreen requests from the page, such as video, go to showCustomView, and
                // exits go to hideCustomView.
                showCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
            }
        });

        webView.setLongClickable(true);
        // Only image hits are saved. The hit-test extra, the image source, is passed to
        // base64ToFile with a temp-directory path named by the current millisecond time plus
        // ".png". On success, a media-scan broadcast makes the file visible to gallery apps.
        // Returning true consumes every long press, image or not, so the default long-press
        // handling never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Log.i("picture", "H5_picture_url_1");
                WebView.HitTestResult result = webView.getHitTestResult();
                /** HitTestResult.IMAGE_TYPE 或 HitTestResult.SRC_IMAGE_ANCHOR_TYPE*/
                Log.i("picture", "H5_picture_url_2" + result.toString());
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String extra = result.getExtra();
                    String fileName = System.currentTimeMillis() + ".png";
                    Log.i("picture", "H5_picture_url_3" + extra);
                    if (ImageUtils.base64ToFile(extra, AppDataCache.getInstance().getTempDirPath() + fileName)) {
                        // notify the media scanner so the saved image shows up in the gallery
                        File file = new File(AppDataCache.getInstance().getTempDirPath() + fileName);
                        // Only a file that exists is scanned, but the success toast follows
                        // whenever base64ToFile reported true.
                        if (file.exists()) {
                            PromotionWebViewActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        }
                        ToastUtil.show(PromotionWebViewActivity.this, "保存成功！请到相册查看!", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.show(PromotionWebViewActivity.this, "保存失败！", Toast.LENGTH_SHORT);
                    }


                }
                return true;

            }
        });
    }

    /**
     * Non-null exactly while the page's fullscreen view is shown; showCustomView and
     * hideCustomView use it as their guard.
     */
    private View customView;
    /**
     * Black overlay added to the decor view to host customView.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Chrome-client callback, called when the fullscreen view is dismissed so the page can restore
     * its own view.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * A second request while a view is already shown is refused by telling its callback the view
     * was hidden. Otherwise the view is wrapped in a FullscreenHolder added on top of the decor
     * view, the status bar is hidden, the screen is forced to landscape, and the callback is kept
     * for hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        View decorView = getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        customViewCallback = callback;
    }

    /**
     * Does nothing unless a fullscreen view is shown. It reverses showCustomView: forces portrait,
     * restores the status bar, removes the overlay, clears the state, and only then notifies the
     * stored callback.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the mask, so passing 0 clears FLAG_FULLSCREEN and
        // passing the flag sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black container for fullscreen content. onTouchEvent returns true, so touches the child does
     * not handle stop here instead of reaching the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    protected String getMtaPageId() {
        return "活动详情";
    }

    /**
     * The page's audio is paused by script before the WebView itself is paused; onResume resumes
     * the WebView first and then restarts the audio.
     */
    @Override
    protected void onPause() {
        super.onPause();
        playOrPauseAudio(true);
        webView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        playOrPauseAudio(false);
    }

    /**
     * Views bound by ButterKnife in onCreate. They stay null until bind runs, so nothing may use
     * them before setContentView and bind.
     */
    @BindView(R.id.ivNavBack)
    ImageView ivNavBack;
    @BindView(R.id.ivNavForward)
    ImageView ivNavForward;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.llNav)
    LinearLayout llNav;

    @BindView(R.id.webview)
    WebView webView;

    /**
     * The title back button closes the page at once without walking history, unlike the system
     * back key. The share button logs a click and goes through the login and contract checks. The
     * navigation arrows move through history only when that direction is possible.
     */
    @OnClick({R.id.back_iv, R.id.title_right_tv, R.id.ivNavBack, R.id.ivNavForward})
    public void Onclick(View iv) {
        switch (iv.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                ShareUtils.trackClickEvent(this, "RecommendActivity_share");
                checkLoginThenShare();
                break;
            case R.id.ivNavBack:
                if (webView.canGoBack()) webView.goBack();
                break;
            case R.id.ivNavForward:
                if (webView.canGoForward()) webView.goForward();
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether the share board may open, and expects a share model on the config, which
     * initView requires before showing the share button. For home-bottom recommendations without
     * the contracted-customer requirement, the board opens at once. With that requirement, a
     * logged-in user sees the stored error message if one is set, or the board otherwise, and a
     * logged-out user is sent to login with request code 0.
     */
    private void checkLoginThenShare() {
        // check if login first
        if (config.getFrom() == WebViewConfig.FROM_HOME_BOTTOM_RECOMMAND) {
            if (!config.getShareModel().isShareWithOld()) {
                openShareView();
            } else {
                if (AppDataCache.getInstance().isLoggedIn()) {
                    if (!TextUtils.isEmpty(config.getShareModel().getShareErrorMessage())) {
                        showToast(config.getShareModel().getShareErrorMessage());
                    } else {
                        openShareView();
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("loginStatus", 1);
                    startActivityForResult(intent, 0);
                }
            }
        } else {
            // For other sources, a required login sends a logged-out user to login with request
            // code 1 and stops here; onActivityResult then re-fetches the promotion data.
            if (config.getShareModel().isNeedLoginFirst()) {    // share only after login
                if (!AppDataCache.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("loginStatus", 1);
                    startActivityForResult(intent, 1);
                    return;
                }

            }

            // When sharing is limited to contracted customers, the server is asked about the
            // current user id. A data result of the string "false" shows the share error message,
            // any other result opens the board, and success false leaves the screen unchanged.
            if (config.getShareModel().isShareWithOld()) {    // share only after checking the customer's contract status
                String userId = AppDataCache.getInstance().getUserInfo().getUserId();
                JSONObject inBody = ApiClient.commonJsonParams();
                try {
                    inBody.put("customerId", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient.postJson("https://api.rental.example/api/public/app/activity/customIsContract", inBody, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        // Each request in this class shows the loading view in onStart and hides
                        // it again in both onFinish and onError.
                        LoadingView.setLoading(PromotionWebViewActivity.this, true);
                    }

                    @Override
                    public void onFinish(String response) {
                        LoadingView.setLoading(PromotionWebViewActivity.this, false);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String result = data.getString("result");
                                if ("false".equals(result)) {
                                    showToast(config.getShareModel().getShareErrorMessage());
                                } else {
                                    openShareView();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(PromotionWebViewActivity.this, false);
                        showNetworkErrorToast();
                    }
                });
            } else {
                openShareView();
            }

        }
    }

    /**
     * Opens the board prepared in setShareView, so that method must have run first.
     */
    private void openShareView() {
        mShareAction.open(ShareUtils.createShareBoardConfig());
    }

    /**
     * Runs a javascript: URL in the page that looks for an element with id "audio" and a page
     * variable isPlaying. When the element is missing nothing happens, and playback is toggled
     * only while isPlaying is true.
     */
    private void playOrPauseAudio(boolean pause) {
        String customJavascript;
        if (pause) {
            customJavascript = "javascript:var audio = document.getElementById('audio');" +
                    "if(audio){if(isPlaying){audio.pause()}}";
        } else {
            customJavascript = "javascript:var audio = document.getElementById('audio');" +
                    "if(audio){if(isPlaying){audio.play()}}";
        }
        webView.loadUrl(customJavascript);
    }

    /**
     * Back is handled on key up in priority order: leave fullscreen video, then go back in
     * history, then finish. Returning true stops the default handling for that key event.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Results go to the share API first so platform share callbacks complete, then the two login
     * request codes are dispatched: 0 from the home-bottom share path rebuilds the page URL with
     * user data, and 1 from a required login re-fetches the promotion data. A login that does not
     * return RESULT_OK changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {    //User login
            if (resultCode == RESULT_OK) {
                checkReLoginUser();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                refreshBannerOrPopupData();
            }
        }
    }

    /**
     * Re-fetches the promotion for the config's source after login and copies the returned fields
     * into config and its share model. A source other than the four handled here makes no request.
     */
    private void refreshBannerOrPopupData() {
        // The banner source is queried by selected city, with the config param as picture type.
        // The picture at the share model's position is taken, so position must be a valid index
        // into the returned list.
        if (config.getFrom() == WebViewConfig.FROM_BANNER) {
            JSONObject inBody = ApiClient.commonJsonParams();
            try {
                long cityId = AppDataCache.getInstance().selectedAreaId;
                inBody.put("cityDataId", cityId);
                inBody.put("pictureType", config.getParam());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.postJson("https://api.rental.example/api/public/app/banner/picture/query", inBody, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(PromotionWebViewActivity.this, true);
                }

                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(PromotionWebViewActivity.this, false);
                    if (!TextUtils.isEmpty(response)) {
                        HomeBannerResponseBean bannerBean = JsonUtils.fromJson(response, HomeBannerResponseBean.class);
                        if (bannerBean.success) {
                            int position = config.getShareModel().getPosition();
                            AppPictureBean appPictureBean = bannerBean.getData().getPicture().get(position);
                            config.setUrl(appPictureBean.getSkipUrl());
                            config.setWindowTitle(appPictureBean.getActivityName());
                            WebViewConfig.ShareModel shareModel = config.getShareModel();
                            shareModel.setShareUrl(appPictureBean.getSkipUrl());
                            shareModel.setShareTitle(appPictureBean.getActivityName());
                            shareModel.setShareContent(appPictureBean.getActivityAttrDes());
                            shareModel.setShareIcon(appPictureBean.getShareImg());
                            // Server flags are compared with "Y": "Y" becomes true, and any other
                            // value, including null, becomes false.
                            shareModel.setNeedLoginFirst("Y".equals(appPictureBean.getShareWithLoginFlag()));
                            shareModel.setShareErrorMessage(appPictureBean.getShareNeedOldTip());
                            shareModel.setShareWithOld("Y".equals(appPictureBean.getShareWithOldFlag()));

                            // The page reloads with the refreshed skip URL, and the share board
                            // reads the updated share model on its next click.
                            webView.loadUrl(config.getUrl());
                        } else {
                            showToast(bannerBean.msg);
                        }
                    }

                }

                @Override
                public void onError(Exception e) {
                    LoadingView.setLoading(PromotionWebViewActivity.this, false);
                    showNetworkErrorToast();
                }
            });
        } else if (config.getFrom() == WebViewConfig.FROM_POPUP) {
            JSONObject inBody = ApiClient.commonJsonParams();
            long cityId = AppDataCache.getInstance().selectedAreaId;
            try {
                inBody.put("cityDataId", cityId);
                inBody.put("os", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient.postJson("https://api.rental.example/api/public/app/popupPicture/query/v2", inBody, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(PromotionWebViewActivity.this, true);
                }

                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(PromotionWebViewActivity.this, false);
                    PromotionBean promotionBean = JsonUtils.fromJson(response, PromotionBean.class);
                    if (promotionBean.success) {
                        if (promotionBean.getData().getAppPopupPicture() != null && promotionBean.getData().getAppPopupPicture().size() > 0) {
                            for (List<PromotionBean.DataBean.AppPopupPictureBean> list : promotionBean.getData().getAppPopupPicture()) {
                                for (PromotionBean.DataBean.AppPopupPictureBean pictureBean : list) {
                                    if (pictureBean.getPopupPictureId().equals(config.getPopupPictureId())) {
                                        config.setUrl(pictureBean.getSkipUrl());
                                        config.setWindowTitle(pictureBean.getActivityName());
                                        WebViewConfig.ShareModel shareModel = config.getShareModel();
                                        shareModel.setShareUrl(pictureBean.getSkipUrl());
                                        shareModel.setShareTitle(pictureBean.getActivityName());
                                        shareModel.setShareContent(pictureBean.getActivityAttrDes());
                                        shareModel.setShareIcon(pictureBean.getShareImg());
                                        shareModel.setNeedLoginFirst("Y".equals(pictureBean.getShareWithLoginFlag()));
                                        shareModel.setShareErrorMessage(pictureBean.getShareNeedOldTip());
                                        shareModel.setShareWithOld("Y".equals(pictureBean.getShareWithOldFlag()));

                                        webView.loadUrl(config.getUrl());
                                        return;
                                    }
                                }
                            }
                        }
                    } else {
                        showToast(promotionBean.msg);
                    }
                }

                @Override
                public void onError(Exception e) {
                    LoadingView.setLoading(PromotionWebViewActivity.this, false);
                    showNetworkErrorToast();
                }
            });
        } else if (config.getFrom() == WebViewConfig.FROM_SPLASH) {
            JSONObject inBody = ApiClient.commonJsonParams();
            try {
                inBody.put("activityId", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.postJson("https://api.rental.example/api/public/app/self/starting/query", inBody, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(PromotionWebViewActivity.this, true);
                }

                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(PromotionWebViewActivity.this, false);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray array = data.getJSONArray("appSelfStarting");
                            if (array.length() > 0) {
                                SharedPrefsUtil.setSplashAd(array.getJSONObject(0).toString());
                                AppSelfStartingBean bean = SharedPrefsUtil.getSplashAd();
                                if (bean != null && bean.getSkipUrl() != null) {
                                    config = AppUtils.buildWebViewConfig(bean, WebViewConfig.FROM_SPLASH, null);
                                }
                            } else {
                                SharedPrefsUtil.setSplashAd("{}");
                                showToast("活动或网页不存在");
                                finish();
                            }
                        } else {
                            showToast(jsonObject.optString("msg", "请求错误"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNetworkErrorToast();
                    }
                }

                @Override
                public void onError(Exception e) {
                    LoadingView.setLoading(PromotionWebViewActivity.this, false);
                    showNetworkErrorToast();
                }
            });
        } else if (config.getFrom() == WebViewConfig.FROM_RESULT_PAGE) {
            JSONObject inBody = ApiClient.commonJsonParams();
            try {
                inBody.put("activityId", "");
                inBody.put("picturePage", config.getParam());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient.postJson("https://api.rental.example/api/public/app/third/advertising/query", inBody, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(PromotionWebViewActivity.this, true);
                }

                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(PromotionWebViewActivity.this, false);
                    if (response != null) {
                        response = response.trim();
                        if (response.startsWith("{") && response.endsWith("}")) {
                            AppThirdAdvertisingResponseBean responseBean = JsonUtils.fromJson(response, AppThirdAdvertisingResponseBean.class);
                            if (responseBean.success) {
                                List<AppSelfStartingBean> advertisingList = responseBean.getData().getAppThirdAdvertising();
                                // An empty advertisement list only shows a toast and leaves the
                                // current page loaded.
                                if (advertisingList.size() > 0) {
                                    AppSelfStartingBean bean = advertisingList.get(0);
                                    config = AppUtils.buildWebViewConfig(bean, WebViewConfig.FROM_RESULT_PAGE, config.getParam());
                                    webView.loadUrl(config.getUrl());
                                } else {
                                    showToast("活动或网页不存在");
                                }
                            } else {
                                showToast(responseBean.msg);
                            }
                        } else {
                            showDataErrorToast();
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    showDataErrorToast();
                    LoadingView.setLoading(PromotionWebViewActivity.this, false);
                }
            });
        }
    }

    private void checkReLoginUser() {
        final UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        String userId = userInfo.getUserId();
        JSONObject inBody = ApiClient.commonJsonParams();
        try {
            inBody.put("customerId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The builder is created before the request and completed inside onFinish, so flag always
        // follows userId and userName in the query.
        final Uri.Builder builder = Uri.parse(config.getUrl()).buildUpon()
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("userName", ValueUtils.maskString(userInfo.getName()));
        ApiClient.postJson("https://api.rental.example/api/public/app/activity/customIsContract", inBody, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PromotionWebViewActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(PromotionWebViewActivity.this, false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String result = data.getString("result");
                        if ("false".equals(result)) {
                            builder.appendQueryParameter("flag", "1");
                            String message = data.getString("message");
                            config.getShareModel().setShareErrorMessage(message);
                            showToast(config.getShareModel().getShareErrorMessage());
                        } else {
                            builder.appendQueryParameter("flag", "0");
                        }

                        String tempUrl = builder.build().toString();
                        config.setUrl(tempUrl);
                        config.getShareModel().setShareUrl(tempUrl);
                        webView.loadUrl(tempUrl);
                    } else {
                        showToast(jsonObject.optString("msg", "数据错误"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(PromotionWebViewActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Closes the share board on any configuration change that reaches this activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mShareAction.close();
    }

    /**
     * The WebView is destroyed and its field cleared before super.onDestroy, and the share API is
     * released last.
     */
    @Override
    protected void onDestroy() {
        webView.destroy();
        webView = null;
        super.onDestroy();
        UMShareAPI.get(this).release();
    }


    //JsOperation
    public static class JsOperation {
        /**
         * Bridge object registered as "android". Page script can reach only methods annotated with
         * JavascriptInterface, here close, which finishes the activity held in mActivity.
         */
        Activity mActivity;

        public JsOperation(Activity activity) {
            this.mActivity = activity;
        }

        @JavascriptInterface
        public void close() {
            mActivity.finish();
        }
    }
}
