/*
 * Shows one web page in a WebView with its own back and forward bar and a loading bar, and sends
 * some link types to other apps. startActivity puts the URL, a fallback title and a flag into the
 * intent, and init reads them, configures the WebView and loads the URL. The WebViewClient routes
 * each link: dial links ask before dialing, some custom schemes open other apps or close the
 * screen, other non-http links are dropped, and http links load in place. Page progress drives the
 * loading bar, and the page title may replace the screen title when the flag is set. Back presses
 * walk the web history before closing.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class SimpleWebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys for the intent extras written by startActivity; init reads the first two by the same
     * literal strings, so a rename here must also be made there.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_RECEIVE_PAGE_TITLE = "receivePageTitle";

    private static final String JAVASCRIPT_ENABLE_VIEWPORT_SCALE = "javascript:"
            + "var meta = document.getElementsByTagName('meta');" + "meta[\"viewport\"].setAttribute('content',"
            + "\"width=device-width,initial-scale=1,maximum-scale=2,user-scalable=yes\");"
            + "document.getElementsByTagName(\"div\")[0].children[0].children[0].setAttribute(\"hidden\", \"true\");";

    /**
     * Views looked up in init; every callback below uses them and assumes init has already run.
     */
    private WebView webView;
    private ProgressBar pbLoading;
    private LinearLayout llNav;
    private ImageView ivNavBack;
    private ImageView ivNavForward;

    public static void startActivity(Context context, String url, String title, boolean receivePageTitle) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_RECEIVE_PAGE_TITLE, receivePageTitle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web_view);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        final String url = getIntentStr(getIntent(), "url");
        String title = getIntentStr(getIntent(), "title");
        // Defaults to true, so a caller that omits the flag gets page titles shown.
        final boolean receivePageTitle = getIntent().getBooleanExtra(EXTRA_RECEIVE_PAGE_TITLE, true);
        findViewById(R.id.back_iv).setOnClickListener(this);
        // The passed title is shown first; with receivePageTitle on, onReceivedTitle may replace
        // it once the page reports its own.
        trySettingTitle(title);
        webView = (WebView) findViewById(R.id.wvWeb);
        pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
        llNav = (LinearLayout) findViewById(R.id.llNav);
        ivNavBack = (ImageView) findViewById(R.id.ivNavBack);
        ivNavForward = (ImageView) findViewById(R.id.ivNavForward);
        // Steps only when the history allows it, so a tap on a dimmed button does nothing.
        ivNavBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        ivNavForward.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);// 当此属性设置为false的时候，setBuiltInZoomControls 居然也为失效
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);// 是否显示缩放按钮，默认false
        settings.setJavaScriptEnabled(true);// 设置支持JavaScript
        settings.setDisplayZoomControls(false);// 是否显示Webkit内嵌变焦控件
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        webView.setDrawingCacheEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        //设置WebView使用缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Cached copies are used even when stale, and the network only when nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding, and nothing is
                // logged for it.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isFinishing()) {
                    return;
                }
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                boolean canBack = webView.canGoBack();
                boolean canForward = webView.canGoForward();
                // The bar is hidden only when there is no history in either direction; otherwise
                // an unavailable direction is dimmed, e.g. after following one link canBack is
                // true and canForward false, so back shows at 1.0 and forward at 0.5.
                if (!canBack && !canForward) {
                    llNav.setVisibility(View.GONE);
                } else {
                    llNav.setVisibility(View.VISIBLE);
                    ivNavBack.setAlpha(canBack ? 1.0f : 0.5f);
                    ivNavForward.setAlpha(canForward ? 1.0f : 0.5f);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                AppLog.e("shouldOverrideUrlLoading=" + url);
                // Matched only at the start of the URL. The dialog shows everything after the first colon,
                // e.g. "tel:123456" shows "123456".
                if (url.startsWith("tel:")) {//拦截拨号的链接
                    final CommonYesNoDialog dialog = new CommonYesNoDialog(SimpleWebViewActivity.this);
                    String str = url.substring(url.indexOf(":") + 1);
                    dialog.setContentString(str);
                    dialog.setNegativeString("取消");
                    dialog.setPositiveString("呼叫");
                    dialog.setNotitle(true);
                    dialog.setContentTypeFace(Typeface.DEFAULT_BOLD);
                    dialog.setContentTextSize(18);
                    // The dialer is started only on confirm; ACTION_DIAL opens it with the number
                    // filled in and needs no call permission, and if it cannot be started a toast
                    // shows the URL.
                    dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                        @Override
                        public void yesDo() {
                            dialog.dismiss();
                            try {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                                SimpleWebViewActivity.this.showToast("调用链接：" + url + " 失败");
                            }
                        }

                        @Override
                        public void noDo() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // Returning true keeps the WebView from loading the tel: URL itself, whichever
                    // button is pressed.
                    return true;
                } else if (url.startsWith("youtha://")) {//不为标准的http开头的链接
                    if ("pagesuccess".equals(Uri.parse(url).getHost())) {
                        finish();
                    }
                    return true;
                }
                // These two branches start an external viewer but do not return early, so the
                // result still comes from the final super call.
                if (url.endsWith(".apk")) {//下载apk
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (url.contains(".apk")) {//下载apk
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (url.startsWith("imaicai://")) {
                    if (ShareUtils.isAppInstalled(SimpleWebViewActivity.this, "com.meituan.retail.v.android")) {
                        Uri uri = Uri.parse(url + "com.meituan.retail.v.android");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (ShareUtils.isAppInstalled(SimpleWebViewActivity.this, "com.tencent.mm")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        SimpleWebViewActivity.this.showToast("请先安装微信！");
                    }
                    return true;
                } else if (url.startsWith("alipays:")) {
                    if (ShareUtils.isAppInstalled(SimpleWebViewActivity.this, "com.eg.android.AlipayGphone")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        SimpleWebViewActivity.this.showToast("未安装支付宝！");
                    }
                    return true;
                } else if (!url.startsWith("http") && !url.startsWith("https")) {
                    return true;
                }
                // The default returns false, so the WebView loads the http or https URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors are only logged; the page and loading bar keep whatever state they had.
                AppLog.e("errorCode=" + errorCode + " description=" + description + " failingUrl=" + failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The animated form of setProgress exists only from API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pbLoading.setProgress(newProgress, true);
                } else {
                    pbLoading.setProgress(newProgress);
                }
                // Hidden at 100; onPageStarted shows it again for the next page.
                if (newProgress == 100) {
                    pbLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String page_title) {
                super.onReceivedTitle(view, page_title);
                if (receivePageTitle) {
                    String title = page_title.toLowerCase();
                    if (!title.startsWith("http") && !title.startsWith("www")) {
                        trySettingTitle(page_title);
                    }
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
            }
        });
        if (url != null) {
            String urlWhole = url;
            if (!urlWhole.toLowerCase().startsWith("http")) {
                urlWhole = "http://" + urlWhole;
            }
            webView.loadUrl(urlWhole);
            AppLog.d(urlWhole);
        } else {
            ToastUtil.show(this, "链接为空");
        }
    }

    @Override
    public void onBackPressed() {
        // System back walks the web history first and closes the screen only when no earlier page
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing false clears only the in-memory cache; files on disk stay, so the cache mode set
        // in init can still serve them later.
        webView.clearCache(false);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The toolbar back button closes the screen at once, unlike system back, which walks the
        // web history first.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
