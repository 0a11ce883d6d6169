/*
 * Shows the user agreement page in a WebView with JavaScript on, and puts the loaded page's title
 * into the header text. onCreate inflates the layout, binds the views, then calls init, which
 * attaches the client and starts the load; the back icon closes the screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class AgreementAvtivity extends BaseActivity {
    @BindView(R.id.wvContent)
    WebView wvContent;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Starts this screen with a plain intent; the screen reads no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AgreementAvtivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_agreement_activity);
        ButterKnife.bind(this);
        // init must run after bind, because it uses wvContent.
        init();
    }

    public void init() {
        wvContent.setWebViewClient(new MyWebViewClient());

        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);

        wvContent.loadUrl("https://portal.example/static/page/user-agreement.html");
    }


    /**
     * An inner class, so it can reach title_tv of the enclosing activity.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view,url);
            // The header takes the title the page itself declares, not a fixed string.
            title_tv.setText(view.getTitle());
        }
    }
    @Override
    protected String getMtaPageId() {
        return "用户协议";
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        if(view.getId() == R.id.back_iv) {
            finish();
        }

    }
}
