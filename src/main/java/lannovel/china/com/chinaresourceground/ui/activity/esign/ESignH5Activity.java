package lannovel.china.com.chinaresourceground.ui.activity.esign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.PayBillCommonActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

/**
 * 电子签约
 * Shows the e-sign page ("eSignUrl"). While it is open the order is cached under
 * "confirm_contract" + BILLID with is_confirm false, which is what lets the contract list reopen
 * this page ("去支付") and keeps the bill out of the bill list. When the page signals that signing
 * is done (it navigates to a youtha://pagesuccess link), doAfterSign is called, the contract
 * counts as confirmed and the bill opens for payment.
 */
public class ESignH5Activity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView backIv;

    private WebView webView;

    private int billId;
    private String orderId;
    private int orderAmount;
    private int contractId;
    private String eSignUrl;
    private HouseBean houseBean;
    private CreatContractBean creatContractBean;
    /**
     * Set once doAfterSign has been sent, so a page that signals twice signs once.
     */
    private boolean isSigned = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esign_h5);
        ButterKnife.bind(this);
        initView();
        saveSignCache();
        initWebView();
    }

    private void initView() {
        title_tv.setText("电子签约");
        // Missing ints arrive as 0 and a missing url as "".
        billId = getIntent().getIntExtra("BILLID", 0);
        orderId = getIntentStr(getIntent(), "orderId");
        orderAmount = getIntent().getIntExtra("orderAmount", 0);
        contractId = getIntent().getIntExtra("contractId", 0);
        eSignUrl = getIntentStr(getIntent(), "eSignUrl");
        houseBean = getIntent().getParcelableExtra("houseBean");
        creatContractBean = getIntent().getParcelableExtra("creatContractBean");
        webView = (WebView) findViewById(R.id.webview);
    }

    /**
     * Writes the order under "confirm_contract" + BILLID in the keys ContractListAdapter reads back
     * when the user returns from "我的合同" before signing.
     */
    private void saveSignCache() {
        if (billId == 0) {
            return;
        }
        String fileName = "confirm_contract" + billId;
        SharedPrefsUtil.putBooleanPreference(this, fileName, "is_confirm", false);
        SharedPrefsUtil.putIntPreference(this, fileName, "billid", billId);
        Gson gson = new Gson();
        if (houseBean != null) {
            SharedPrefsUtil.putStringPreference(this, fileName, "houseBean", gson.toJson(houseBean));
        }
        if (creatContractBean != null) {
            SharedPrefsUtil.putStringPreference(this, fileName, "creatContractBean", gson.toJson(creatContractBean));
        }
        SharedPrefsUtil.putStringPreference(this, fileName, "orderId", orderId);
        SharedPrefsUtil.putIntPreference(this, fileName, "orderAmount", orderAmount);
        SharedPrefsUtil.putIntPreference(this, fileName, "contractId", contractId);
        SharedPrefsUtil.putStringPreference(this, fileName, "contractPdfUrl", eSignUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLog.e("shouldOverrideUrlLoading=" + url);
                // The app's own scheme: youtha://pagesuccess means the page is done.
                if (url.startsWith("youtha://")) {
                    if ("pagesuccess".equals(Uri.parse(url).getHost())) {
                        signFinished();
                    }
                    return true;
                }
                // Other non-web links (app stores, dialers) are not followed.
                if (!url.startsWith("http")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        if (TextUtils.isEmpty(eSignUrl)) {
            ToastUtil.show(this, "链接为空");
        } else {
            webView.loadUrl(eSignUrl);
        }
    }

    /**
     * 签约完成后的处理
     * Only a response with "success" true goes on to payment. A "data.billId" other than 0
     * replaces the BILLID this page was opened with.
     */
    private void signFinished() {
        if (isSigned) {
            return;
        }
        isSigned = true;
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/contract/doAfterSign", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ESignH5Activity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(ESignH5Activity.this, false);
                if (TextUtils.isEmpty(response)) {
                    isSigned = false;
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optBoolean("success")) {
                        JSONObject data = json.optJSONObject("data");
                        int payBillId = billId;
                        if (data != null && data.optInt("billId", 0) != 0) {
                            payBillId = data.optInt("billId", 0);
                        }
                        if (billId != 0) {
                            SharedPrefsUtil.putBooleanPreference(ESignH5Activity.this,
                                    "confirm_contract" + billId, "is_confirm", true);
                        }
                        gotoNextPage(payBillId);
                    } else {
                        isSigned = false;
                        ToastUtil.show(ESignH5Activity.this, ApiClient.optMessage(json, "签约失败，请稍后再试"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isSigned = false;
                    showDataErrorToast();
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(ESignH5Activity.this, false);
                isSigned = false;
                showNetworkErrorToast();
            }
        });
    }

    /**
     * 去支付
     */
    private void gotoNextPage(int payBillId) {
        Intent intent = new Intent(this, PayBillCommonActivity.class);
        intent.putExtra("BILLID", payBillId);
        intent.putExtra("INDEX_TAG", "LeaseInfoActivity");
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    /**
     * Back walks the page history first and leaves the screen when there is nothing to go back
     * to; the order stays cached, so the contract list can reopen it.
     */
    @OnClick(R.id.back_iv)
    void handleBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected String getMtaPageId() {
        return "电子签约";
    }
}
