/*
 * Shows the contract terms fetched from the server and, on confirm, sends the contract id and
 * moves on to payment. onCreate binds the views and reads the intent extras into fields through
 * initView. onResume asks for the agreement text with code AC_TERMS, and setdata renders it as
 * HTML into contract_tv. The confirm button runs signContract, whose success path calls
 * gotoNextPage; that forwards the incoming BILLID extra and the orderId read in initView to
 * PayBillCommonActivity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.order.ProtocolBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * 合同预览
 */
public class PreViewLeaseActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null before that call.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.contract_tv)
    TextView contract_tv;
    /**
     * Read from the intent in initView and passed on unchanged to the payment page.
     */
    private String orderId;
    private int orderAmount;

    private HouseBean houseBean;
    private CreatContractBean creatContractBean;
    /**
     * Holds the HTML agreement text from the last successful getprotocl response; setdata reads
     * it.
     */
    private String mContent;
    /**
     * Defaults to 0 when the intent has no contractId extra, and that 0 is still posted by
     * signContract.
     */
    private int contractId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_lease);
        // Must come before initView, which writes title_tv; without the bind, that call would hit
        // a null view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only once in onCreate, so the text is asked for
        // again each time the page returns to the front, for example after coming back from
        // payment.
        getprotocl();

    }

    private void initView() {
        orderId = getIntentStr(getIntent(), "orderId");
        // getIntExtra gives 0 when the extra is missing.
        orderAmount = getIntent().getIntExtra("orderAmount", 0);
        houseBean = getIntent().getParcelableExtra("houseBean");
        creatContractBean = getIntent().getParcelableExtra("creatContractBean");
        contractId = getIntent().getIntExtra("contractId", 0);
        title_tv.setText("合同条款及公约");
    }

    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back_iv, R.id.lease_comfirm_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.lease_comfirm_tv:
                signContract();
                break;
        }
    }

    /**
     * Posts contractId to queryPreviewFile. Only a response with "success" true opens the payment
     * page. Otherwise the server's "msg" is shown. An empty body leaves the user on this page with
     * no message; unparseable JSON shows the parse error.
     */
    private void signContract() {
        JSONObject jsonObj = ApiClient.commonJsonParams();
        try {
            jsonObj.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/contract/queryPreviewFile", jsonObj, new IResponseCallback2() {
            @Override
            public void onStart() {
                // The loading overlay turned on here is turned off again in both onFinish and
                // onError.
                LoadingView.setLoading(PreViewLeaseActivity.this, true);
            }

            @Override
            public void onFinish(String data) {
                LoadingView.setLoading(PreViewLeaseActivity.this, false);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        // getBoolean throws if "success" is absent or not a boolean. The catch
                        // below logs it and shows the error.
                        if (json.getBoolean("success")) {
                            gotoNextPage();
                        } else {
                            String msg = json.getString("msg");
                            ToastUtil.show(PreViewLeaseActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(e.toString());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure only hides the overlay and shows the user no message.
                LoadingView.setLoading(PreViewLeaseActivity.this, false);
            }
        });
    }

    /**
     * 去支付
     */
    private void gotoNextPage() {
        Intent intent = new Intent(PreViewLeaseActivity.this, PayBillCommonActivity.class);
        // BILLID is copied from this activity's own incoming intent, with 0 when it was absent.
        intent.putExtra("BILLID", getIntent().getIntExtra("BILLID", 0));
        // The tag value names LeaseInfoActivity, not this class.
        intent.putExtra("INDEX_TAG", "LeaseInfoActivity");
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    private void getprotocl() {
        JSONObject jsonObj = ApiClient.commonJsonParams();
        try {
            // The request asks for the agreement identified by the fixed code AC_TERMS.
            jsonObj.put("agreementCode", "AC_TERMS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/contract/getAgreementText", jsonObj, new IResponseCallback2() {
            // No loading overlay is shown for this request.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String s) {
                // An empty body is skipped with no message, and contract_tv keeps whatever it
                // showed before.
                if (!s.equals("")) {
                    // JsonUtils maps the body onto ProtocolBean; its success flag picks between
                    // showing the text and toasting msg.
                    ProtocolBean bean = JsonUtils.fromJson(s, ProtocolBean.class);
                    if (bean.success) {
                        mContent = bean.getData().getAgreementText();
                        setdata();
                    } else {
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Unlike signContract, a network error here is shown to the user as the exception
                // text.
                showToast(e.toString());

            }

        });

    }

    private void setdata() {
        // From Android N on, the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
        // versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contract_tv.setText(Html.fromHtml(mContent, Html.FROM_HTML_MODE_LEGACY));
        } else {
            contract_tv.setText(Html.fromHtml(mContent));
        }
    }

    @Override
    protected String getMtaPageId() {
        // The page id is the same title string shown in title_tv.
        return "合同条款及公约";
    }
}
