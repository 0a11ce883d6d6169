/*
 * Hosts a JsBridge web view that loads the "url" extra and lets the page control its native title
 * bar. onCreate runs in a fixed order: initView looks up views, registerBridge adds the
 * getHrtToken, hideNavBar and showNavBar handlers, initData reads the extras and title, and
 * initEvent configures the web view and loads the page last. This order means the handlers exist
 * before any script runs. After each page finishes loading, CommonWebViewClient runs a script that
 * reads two theme meta tags and applies them through setTitleBarColor and setTitleTextColor. The
 * bridge handlers and these colour methods all change the title bar's visibility.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.common.util.ChangeStatusBarUtils;
import com.app.common.util.ToastUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.interfaces.GetHrtTokenHandler;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;

/**
 * 通用webview模板
 * 1、可处理完整页面url
 * 2、可配置页面标题
 */
public class CommonWebActivity extends BaseActivity {

    /**
     * Intent extra keys: the caller must pass the page address under URL and may add a title under
     * TITLE.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";
    public View mClose;
    public LinearLayout mIMLayout;
    public LinearLayout mGoHomeLayout;
    protected CallBackFunction mRightBtnFunction;
    protected CallBackFunction mThirdPayResultCallBack;
    private BridgeWebView mWebView;
    private String mTitle;
    private String mUrl;
    private RelativeLayout mRootView;
    private LinearLayout mTopTitleLayout;

    private static final String IS_SHOW_CLOSE_FOUCE = "IS_SHOW_CLOSE_FOUCE";

    /**
     * initView must come first, because registerHandler silently skips when mWebView is null and
     * initData writes to the title views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);

        initView();
        registerBridge();

        initData();
        initEvent();
    }

    private void registerBridge() {
        // Registered on mWebView directly, so unlike the other two handlers it bypasses the null
        // check in registerHandler.
        mWebView.registerHandler("getHrtToken", new GetHrtTokenHandler(this));
        registerHandler("hideNavBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("handler", "handler = hideNavBar, data from web = " + data);
                // hideNavBar with empty data is ignored; non-empty data must be a JSON object, as
                // parsed in hideTitleNavBar.
                if (!TextUtils.isEmpty(data)) {
                    hideTitleNavBar(data);
                }
            }
        });
        registerHandler("showNavBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("handler", "handler = showNavBar, data from web = " + data);
                // The data argument is logged but not otherwise used.
                showTitleNavBar(data);
            }
        });
    }

    /**
     * The title is read only when a URL is present; with a URL but an empty title, the bar keeps
     * its layout visibility. With no extras at all nothing happens. Extras without a URL show a
     * toast and leave mUrl null, so initEvent loads nothing.
     */
    private void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey(URL)) {
                mUrl = b.getString(URL);
                if (b.containsKey(TITLE)) {
                    mTitle = b.getString(TITLE);
                    if (!TextUtils.isEmpty(mTitle)) {
                        mTopTitleLayout.setVisibility(View.VISIBLE);
                        mTitleTv.setText(mTitle);
                    }
                }

            } else {
                ToastUtil.show(this, "未找到链接");
            }
        }
    }

    private void initEvent() {
        WebSettings webSettings = mWebView.getSettings();
        // Appends to the default user agent a path separator ("/" on Android), an app tag and the
        // version name from AppUtils.
        StringBuilder userAgent = new StringBuilder();
        userAgent.append(webSettings.getUserAgentString());
        userAgent.append(File.separator);
        userAgent.append("homeLeaseApp/");
        userAgent.append(AppUtils.getAppVersionName(this));
        webSettings.setUserAgentString(userAgent.toString());

        // Both of these settings need API 21; below that level the web view keeps its defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 21
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        try {
            // The setter is reached by reflection and only on API 16 and up; any lookup or call
            // failure is logged and setup carries on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = mWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(mWebView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);

        // The bridge client must be installed for the JsBridge handlers to receive calls; this
        // subclass also reads theme colours after each load.
        CommonWebViewClient client = new CommonWebViewClient(mWebView);
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(new WebChromeClient() {


        });
        // Loading happens last, after the settings, clients and handlers are in place.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Makes the title bar visible, tints it, swaps the back arrow to the white icon and colours
     * the status bar. The colour is expanded by ColorUtils.expandShortHex before Color.parseColor,
     * while the status bar gets the raw string. An unparsable colour throws inside the try, so the
     * bar stays visible with its old background and icon.
     */
    private void setTitleBarColor(String startColor) {
        mTopTitleLayout.setVisibility(View.VISIBLE);
        try {
            if (!TextUtils.isEmpty(startColor)) {
                String newColor = ColorUtils.expandShortHex(startColor);
                mTopTitleLayout.setBackgroundColor(Color.parseColor(newColor));
                backImage.setImageResource(R.mipmap.back_white_icon);
                ChangeStatusBarUtils.setStatusBarColor(this, startColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTitleTextColor(String titleTextColor) {
        try {
            // Looks up the same view stored in mTitleTv; a bad colour string is caught and the
            // text keeps its current colour.
            TextView tv = (TextView)findViewById(R.id.common_web_page_title_tv);
            String newColor = ColorUtils.expandShortHex(titleTextColor);
            tv.setTextColor(Color.parseColor(newColor));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view used later; the close image and the back area both just finish the
     * activity.
     */
    protected void initView() {
        mRootView = (RelativeLayout) findViewById(R.id.layout_root);
        mClose = findViewById(R.id.common_web_close_layout);
        mWebView = (BridgeWebView) findViewById(R.id.common_web_frameLayout_container);
        mTopTitleLayout = (LinearLayout) findViewById(R.id.feed_head);
        closeImg = (ImageView) findViewById(R.id.feed_close_img);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linLeftLayout = (LinearLayout) findViewById(R.id.common_web_lin_left_layout);
        mTitleTv = (TextView) findViewById(R.id.common_web_page_title_tv);
        backLayout = (LinearLayout) findViewById(R.id.common_web_goback_layout);
        backImage = (ImageView) findViewById(R.id.common_web_goback_img);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 注册函数
     *
     * @param handlerName 被调用的函数
     * @param handler     调用者
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // Handlers registered before initView has run are dropped without notice.
        if (mWebView != null) {
            mWebView.registerHandler(handlerName, handler);
        }
    }


    /**
     * Hides the title bar and brings the close image to the front so the page can still be left.
     * Data such as {"statubarStartColor":"#ff0000"} colours the status bar; without that key the
     * status bar becomes translucent. Invalid JSON throws before any view changes, so nothing
     * happens.
     */
    private void hideTitleNavBar(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            String statubarStartColor = obj.optString("statubarStartColor", "");
            String statubarEndColor = obj.optString("statubarEndColor", "");
            if (mTopTitleLayout != null) {
                mTopTitleLayout.setVisibility(View.GONE);
            }
            if (closeImg != null) {
                closeImg.setVisibility(View.VISIBLE);
                closeImg.bringToFront();
            }
            if (!TextUtils.isEmpty(statubarStartColor)) {
                ChangeStatusBarUtils.setStatusBarColor(CommonWebActivity.this, statubarStartColor);
            } else {
                ChangeStatusBarUtils.changeStatusToTranslucent(this, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private LinearLayout linLeftLayout;
    private LinearLayout backLayout;
    private TextView mTitleTv;
    private ImageView backImage;
    private ImageView imgShape;
    private LinearLayout linRightLayout;
    private ImageView closeImg;
    private TextView webTitle;


    /**
     * Reverses the view changes made by hideTitleNavBar: the title bar comes back and the close
     * image is hidden.
     */
    private void showTitleNavBar(String data) {
        if (mTopTitleLayout != null) {
            mTopTitleLayout.setVisibility(View.VISIBLE);
        }
        if (closeImg != null) {
            closeImg.setVisibility(View.GONE);
        }
    }

    /**
     * Web view client that keeps JsBridge's message handling through super and adds theme-colour
     * detection once each page finishes loading.
     */
    class CommonWebViewClient extends BridgeWebViewClient {

        public CommonWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


            // 4.4及以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The script returns "themeColor=X&themeTextColor=Y" only when both meta tags have
                // content; otherwise it returns undefined, which arrives as the text null.
                mWebView.evaluateJavascript("(function(){var b=undefined;var a=undefined;try{var f=document.querySelector(\"meta[name=youtha-theme-color]\");var d=document.querySelector(\"meta[name=youtha-theme-text-color]\");b=f.getAttribute(\"content\");a=d.getAttribute(\"content\")}catch(c){}if(b&&a){return\"themeColor=\"+b+\"&themeTextColor=\"+a}})();"
                        ,
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                try {
                                    if (!TextUtils.isEmpty(s)) {
                                        Log.d("web", "handler = Title color, data from web = " + s);
                                        // The value arrives JSON-encoded, so the surrounding
                                        // quotes are cut off. Example:
                                        // "\"themeColor=#2b2b2b&themeTextColor=#fff\"" becomes
                                        // themeColor=#2b2b2b&themeTextColor=#fff, which splits on
                                        // & into two pairs; each pair splits on = to give #2b2b2b
                                        // and #fff. The text null becomes ul, has no & and is
                                        // skipped.
                                        s = s.substring(1, s.length() - 1);
                                        if (s.contains("&")) {
                                            String[] array = s.split("&");
                                            // The value must give exactly two pairs, and each pair
                                            // must split into exactly two parts; anything else
                                            // leaves the colours unchanged.
                                            if (array.length == 2
                                                    && array[0] != null && array[1] != null) {
                                                if (array[0].contains("=") && array[1].contains("=")) {
                                                    String[] colorPair = array[0].split("=");
                                                    String[] textColorPair = array[1].split("=");
                                                    if (colorPair.length == 2 && textColorPair.length == 2) {
                                                        String color = colorPair[1];
                                                        String textColor = textColorPair[1];
                                                        if (!TextUtils.isEmpty(color)) {
                                                            setTitleBarColor(color);
                                                        }
                                                        if (!TextUtils.isEmpty(textColor)) {
                                                            setTitleTextColor(textColor);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }
}
