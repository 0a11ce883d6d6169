/*
 * Debug screen that loads a typed address into an embedded web view. The address comes from the
 * edit text, either through the load button or through the keyboard's go or enter action. Both
 * paths go through loadUrl, which rejects an empty entry and adds a missing scheme. The page's
 * title replaces the screen title as it arrives, back steps through the page history before
 * leaving, and the web view is destroyed with the activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

/**
 * Debug page ("web页调试" in the Me tab): loads the URL typed into the box into a plain web view.
 */
public class WebTestActivity extends BaseActivity implements View.OnClickListener {

    private EditText urlEt;
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_test);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        trySettingTitle("web页调试");
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.load_tv).setOnClickListener(this);
        urlEt = (EditText) findViewById(R.id.url_et);
        webView = (WebView) findViewById(R.id.webview);
        urlEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Besides Go, action 0 is accepted, which is also what a hardware Enter key
                // reports; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO) {
                    loadUrl();
                    return true;
                }
                return false;
            }
        });

        // JavaScript and DOM storage let script-driven pages run; wide viewport with overview mode
        // fits a wide page to the screen width on first load.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title is skipped, so the screen keeps the title it already shows.
                if (!TextUtils.isEmpty(title)) {
                    trySettingTitle(title);
                }
            }
        });
    }

    /**
     * An address without a scheme gets "http://", e.g. "example.com" loads "http://example.com".
     */
    private void loadUrl() {
        // Trimmed, so an entry of only spaces counts as empty and shows the prompt toast.
        String url = urlEt.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            showToast("请输入网址");
            return;
        }
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        hideSoftKeyboard(urlEt);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.load_tv:
                loadUrl();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through pages loaded in the web view; only with no history left does back
        // close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still being torn
        // down.
        webView.destroy();
        super.onDestroy();
    }
}
