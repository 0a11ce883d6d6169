/*
 * Shows a privacy policy page in a WebView and copies the loaded page's title into the title bar.
 * onCreate inflates the layout and binds the views with ButterKnife before init() loads the page,
 * so the bound fields exist when init() uses them. The back button just finishes the activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class PolicyActivity extends BaseActivity {
    @BindView(R.id.wvContent)
    WebView wvContent;
    @BindView(R.id.title_tv)
    TextView tvTitle;

    /**
     * Starts this screen with a bare Intent; no extras are read.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PolicyActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_policy_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        wvContent.setWebViewClient(new MyWebViewClient());
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.loadUrl("https://app.example/static/pages/privacyAgreement.html");
    }

    @Override
    protected String getMtaPageId() {
        return "隐私政策";
    }

    @OnClick({R.id.back_iv})
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.back_iv) {
            finish();
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The title comes from the loaded document and replaces the text title_tv had from the
            // layout once loading ends.
            tvTitle.setText(view.getTitle());
        }
    }
}
