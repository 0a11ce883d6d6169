/*
 * Shows one network-fee bill and, while it is unpaid, lets the user pick a payment method and
 * opens a payment screen for the bill. onCreate reads the bill id and routing extras, binds the
 * views, hides the optional rows, then posts a detail query whose parsed reply is kept in the bean
 * field and rendered by setData. Only a NEED_PAY status sends a second request for the enabled
 * payment methods, and setPayType reveals those options and sets canWxpay/canAlipay. Tapping an
 * option sets chosen, and the pay button's goPayment checks the flags and chosen before starting
 * the matching payment activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.NetworkBillDetailBean;
import lannovel.china.com.chinaresourceground.bean.pay.PayTypeBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayNetworkActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayNetworkActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class NetworkBillActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_bill_number)
    TextView tv_bill_number;
    @BindView(R.id.tv_contract_number)
    TextView tv_contract_number;
    @BindView(R.id.tv_store_unit_name)
    TextView tv_store_unit_name;
    @BindView(R.id.tv_room_number)
    TextView tv_room_number;
    @BindView(R.id.tv_due_date)
    TextView tv_due_date;
    @BindView(R.id.tv_serviceLife)
    TextView tv_serviceLife;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_create_date)
    TextView tv_create_date;
    @BindView(R.id.ll_pay_date)
    LinearLayout ll_pay_date;
    @BindView(R.id.tv_pay_date)
    TextView tv_pay_date;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.network_statusByPay)
    ImageView network_statusByPay;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.weixin_ll)
    LinearLayout weixin_ll;
    @BindView(R.id.alipay_ll)
    LinearLayout alipay_ll;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.alipay_checkbox)
    CheckBox alipayCheckbox;
    String status;
    private String orderId;
    private String indexTag;
    /**
     * Taken from the BILLID extra, 0 when absent; it is sent as billId in both requests and passed
     * on to the payment screen.
     */
    Integer billId;
    Boolean isGotoPay;

    /**
     * Set only by setPayType, so both stay false until the pay-type reply arrives; goPayment
     * refuses to go on while both are false.
     */
    private boolean canWxpay = false;// 可以微信支付
    private boolean canAlipay = false;// 可以支付宝支付
    private String billAmountString;
    private String billNameString;
    private static final String TAG = "NetworkBillActivity";
    /**
     * 0 means no option has been tapped yet; goPayment accepts only 1 or 2, and onClick is the
     * only place that changes it.
     */
    int chosen = 0;// 选择的支付方式，1-微信，2-支付宝
    /**
     * Starts empty and is replaced by whatever the detail reply parses to, success or not;
     * goPayment reads the bill's network data from it.
     */
    NetworkBillDetailBean bean = new NetworkBillDetailBean();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_bill);
        // orderId and INDEX_TAG are not used on this screen, only forwarded to the payment
        // activity.
        billId = getIntent().getIntExtra("BILLID", 0);
        isGotoPay = getIntent().getBooleanExtra("ISGOTOPAY", false);
        orderId = getIntentStr(getIntent(), "orderId");
        indexTag = getIntentStr(getIntent(), "INDEX_TAG");
        Log.d(TAG, "onCreate: status="+status+" billId="+billId);
        // Must run after setContentView so the views exist, and before initView, which reads the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        getNetworkDetailData();
    }

    private void initView() {
        titleTv.setText("网络费账单");
        ll_pay_date.setVisibility(View.GONE);
        weixin_ll.setVisibility(View.GONE);
        alipay_ll.setVisibility(View.GONE);
        // The pay button is not in the onClick list below; its clicks reach goPayment only through
        // this listener's onClickOnce.
        tv_go_pay.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                goPayment();
            }
        });
        tv_tips.setVisibility(View.GONE);// 隐藏
    }

    // 网络费账单详情
    private void getNetworkDetailData() {
        // commonJsonParams supplies the base request body and the bill id is added to it; if put
        // throws, the request is still sent without billId.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("billId", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/queryNetWork", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                // The loading view is cleared in both onFinish and onError, so it does not stay on
                // screen after a failed request.
                LoadingView.setLoading(NetworkBillActivity.this, true);
            }

            @Override
            public void onFinish(String responseMsg) {
                LoadingView.setLoading(NetworkBillActivity.this, false);
                // An empty reply is dropped without any message; the loading view has already been
                // cleared.
                if(!responseMsg.equals("")){
                    // Kept in the field rather than a local so goPayment can later read the
                    // amounts and names from it.
                    bean = JsonUtils.fromJson(responseMsg, NetworkBillDetailBean.class);
                    if(bean.success) {
                        setData(bean);
                    }else{
                        // Prefers msg and falls back to message when msg is null or empty, since
                        // TextUtils.isEmpty treats both alike.
                        showToast(TextUtils.isEmpty(bean.msg) ? bean.message : bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(NetworkBillActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Every value comes from data.netWork; the bill's status decides which of the badge, tips text
     * and payment area are shown.
     */
    private void setData(NetworkBillDetailBean bean) {
        tv_bill_number.setText(bean.getData().getNetWork().getBillNumber());
        tv_contract_number.setText(bean.getData().getNetWork().getContractNumber());
        tv_store_unit_name.setText(bean.getData().getNetWork().getStoreName());
        tv_room_number.setText(bean.getData().getNetWork().getHouseName());
        tv_due_date.setText(bean.getData().getNetWork().getDueDate());
        // %d needs an integral value, so a service life of 12 is shown as "12个月".
        tv_serviceLife.setText(String.format("%d个月", bean.getData().getNetWork().getServiceLife()));
        tv_end_date.setText(bean.getData().getNetWork().getEndDate());
        tv_create_date.setText(bean.getData().getNetWork().getCreationDate());
        // initView hid this row and only this branch makes it visible, so unpaid bills never show
        // a pay date.
        if(!TextUtils.isEmpty(bean.getData().getNetWork().getActualPayDate())) {
            // 已支付继续显示该项
            ll_pay_date.setVisibility(View.VISIBLE);
            tv_pay_date.setText(bean.getData().getNetWork().getActualPayDate());
        }
        // Both amounts go through toString and then trimDecimal before the "￥ " prefix is added.
        tv_total_amount.setText(String.format("￥ %s", ValueUtils.trimDecimal(bean.getData().getNetWork().getTotalAmount().toString())));
        tv_pay_amount.setText(String.format("￥ %s", ValueUtils.trimDecimal(bean.getData().getNetWork().getPayAmount().toString())));
        // Any status other than PAID hides the paid badge and the tips text.
        network_statusByPay.setVisibility("PAID".equals(bean.getData().getNetWork().getStatus())?View.VISIBLE:View.GONE);
        tv_tips.setVisibility("PAID".equals(bean.getData().getNetWork().getStatus())?View.VISIBLE:View.GONE);
        // Other statuses leave the payment area and pay button at their layout visibility and
        // never request the enabled payment methods.
        if ("NEED_PAY".equals(bean.getData().getNetWork().getStatus())) {
            ll_pay_type.setVisibility(View.VISIBLE);
            tv_go_pay.setVisibility(View.VISIBLE);
            getPayType();
        }
    }

    private void getPayType() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            // billType is always "BILL"; onStart shows no loading view, so this request runs
            // without one.
            jsonObject.put("billId", billId);
            jsonObject.put("billType", "BILL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/alipay/getPayInfoByBillIdAndType", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String responseMsg) {
                if(!responseMsg.equals("")){
                    PayTypeBean bean = JsonUtils.fromJson(responseMsg, PayTypeBean.class);
                    if (bean.success) {
                        setPayType(bean);
                    } else {
                        // Unlike the detail request, only msg is shown here, with no fallback to
                        // message.
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Each option needs its flag to equal "Y" exactly; any other value, null included, leaves that
     * row hidden and its flag false. The flags and the weixin app id are also copied into
     * Constant, and this class only ever sets those static flags to true.
     */
    private void setPayType(PayTypeBean bean) {
        if ("Y".equals(bean.getData().getResult().getWeixinFlag())) {
            weixin_ll.setVisibility(View.VISIBLE);
            Constant.setWxAppId(bean.getData().getResult().getWeixinAppid());
            canWxpay = true;
            Constant.canWxpay = true;
        }
        if ("Y".equals(bean.getData().getResult().getAlipayFlag())) {
            alipay_ll.setVisibility(View.VISIBLE);
            canAlipay = true;
            Constant.canAlipay = true;
        }
    }

    /**
     * Checks run in order: no enabled method gives a toast, while no option chosen only writes a
     * log line and the user sees nothing.
     */
    private void goPayment() {
        if(!canWxpay && !canAlipay){
            showToast("未开通支付功能！");
            return;
        }
        if(chosen<1 || chosen>2){
            AppLog.e(TAG, "goPayment: 支付方式未选");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("billId", billId);

        // Unlike the on-screen amount, this text does not go through trimDecimal.
        billAmountString = "¥"+bean.getData().getNetWork().getPayAmount();
        // Build name and house name are joined with no separator between them.
        billNameString = bean.getData().getNetWork().getBuildName() + bean.getData().getNetWork().getHouseName();
        // The "" + prefix turns a null value into the text "null" instead of throwing.
        String totalFee = "" + bean.getData().getNetWork().getPayAmount();
        String BillNumber = "" + bean.getData().getNetWork().getBillNumber();

        intent.putExtra("title", "网络费账单支付");
        intent.putExtra("BillNumber", BillNumber);
        intent.putExtra("totalFee", totalFee);
        intent.putExtra("isBillPay", true);
        intent.putExtra("contractId", bean.getData().getNetWork().getContractId());// 合同ID

        intent.putExtra("billId", billId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("billTypeString", "网络费账单");
        intent.putExtra("billAmountString", billAmountString);
        intent.putExtra("billNameString", billNameString);
        intent.putExtra("BeforePayRemark", "");
        intent.putExtra("INDEX_TAG", indexTag);
        // chosen is 1 or 2 here, so 2 opens the alipay activity and 1 opens the weixin one.
        Class goClass = chosen==2?AlipayNetworkActivity.class:WXPayNetworkActivity.class;
        intent.setClass(NetworkBillActivity.this, goClass);
        startActivity(intent);
    }

    /**
     * An option row can only be tapped once setPayType has made it visible, so chosen never points
     * at a disabled method.
     */
    @OnClick({R.id.weixin_ll, R.id.alipay_ll, R.id.title_right_tv, R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // The title-bar right view is bound to this handler, but clicking it does nothing.
            case R.id.title_right_tv:

                break;
            // Setting one checkbox and clearing the other keeps only one checked, and chosen
            // records which one.
            case R.id.weixin_ll:
                weixinCheckbox.setChecked(true);
                alipayCheckbox.setChecked(false);
                chosen = 1;
                break;
            case R.id.alipay_ll:
                alipayCheckbox.setChecked(true);
                weixinCheckbox.setChecked(false);
                chosen = 2;
                break;

        }
    }
}
