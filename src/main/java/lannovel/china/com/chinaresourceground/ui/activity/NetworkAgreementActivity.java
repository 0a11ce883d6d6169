/*
 * Shows a fixed web page in a WebView with JavaScript enabled, copies the loaded page's title into
 * the header, and closes on back. startActivity is the entry point. onCreate binds views, then
 * init installs MyWebViewClient before loading so that its callbacks cover the first load.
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

public class NetworkAgreementActivity extends BaseActivity {
	@BindView(R.id.title_tv)
	TextView tvTitle;
	@BindView(R.id.wvContent)
	WebView wvContent;

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, NetworkAgreementActivity.class);
		context.startActivity(intent);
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
		// The page itself supplies the visible header text once it finishes loading.
		wvContent.loadUrl("https://web.example/static/page/netWork.html");
	}

	@OnClick({R.id.back_iv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_iv:
				finish();
				break;

			default:
				break;
		}
	}

	class MyWebViewClient extends WebViewClient {

		public MyWebViewClient() {
			super();
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Refuse pages whose certificate fails validation
			handler.cancel();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The header follows whatever page finished last, including pages reached by links.
			tvTitle.setText(view.getTitle());
		}
	}

	@Override
	protected String getMtaPageId() {
		// Returns the page name this activity reports through getMtaPageId.
		return "隐私政策";
	}
}
