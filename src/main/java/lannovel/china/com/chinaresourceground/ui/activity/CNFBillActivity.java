/*
 * Shows one heating-fee bill and, when opened in pay mode for an unpaid bill, lets the user pick a
 * payment channel and hands off to a payment screen. onCreate reads the bill id, pay flag, order
 * id and entry tag from the intent, binds views, then requests the bill detail. The response goes
 * through setData, which fills the screen and keeps the parsed bean and summary strings that
 * goPayment later copies into the payment intent. For a "NEED_PAY" bill in pay mode, setData
 * fetches the enabled channels; setPayType reveals them, onClick records the choice, and goPayment
 * launches the matching payment activity.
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
import lannovel.china.com.chinaresourceground.bean.bill.BillDetailBean;
import lannovel.china.com.chinaresourceground.bean.pay.PayTypeBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CNFDoubtDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 采暖费账单Activity
 */
public class CNFBillActivity extends BaseActivity {

    String status;
    /**
     * Read from the "BILLID" extra, 0 when absent; sent as billId in both requests and forwarded
     * to the payment screen.
     */
    Integer billId;

    private static final String TAG = "NetworkBillActivity";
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
    @BindView(R.id.tv_heating_season)
    TextView tv_heating_season;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tv_builtUp_area)
    TextView tv_builtUp_area;
    @BindView(R.id.actual_use_date)
    TextView actual_use_date;                   //合同开始日期 至 合同到期日期
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.tv_due_date)
    TextView tv_due_date;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;                   //支付账单时是否显示支付方式
    @BindView(R.id.img_paid)
    ImageView img_paid;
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

    /**
     * From the "ISGOTOPAY" extra, false when absent; setData shows the pay controls only when this
     * is true and the bill status is "NEED_PAY".
     */
    Boolean isGotoPay;


    /**
     * Both start false and only setPayType sets them true; goPayment refuses to continue while
     * both are still false.
     */
    private boolean canWxpay = false;
    private boolean  canAlipay = false;

    /**
     * Set only by the channel row clicks in onClick; goPayment launches the alipay screen for 2
     * and the weixin screen for 1.
     */
    int chosen = 0;     // 0 didn't choose; 1 weixin chosen; 2 alipay chosen

    /**
     * Taken from the "orderId" extra and passed through unchanged to the payment screen.
     */
    private  String orderId ;
    /**
     * These three summary strings stay empty until setData runs on a successful detail response,
     * and goPayment forwards them as extras.
     */
    private  String billTypeString = "";

    private String billNameString= "";//账单名称
    private String billAmountString= "";//账单金额
    private String indexTag;          //哪个页面进来的
    /**
     * Stays null until a detail response is parsed; goPayment reads bill number, pay amount and
     * contract id from it.
     */
    BillDetailBean bean = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cnf_bill);

        billId = getIntent().getIntExtra("BILLID" , 0);
        isGotoPay = getIntent().getBooleanExtra("ISGOTOPAY" , false);

        orderId = getIntentStr(getIntent(), "orderId");
        indexTag = getIntentStr(getIntent(), "INDEX_TAG");

        Log.d(TAG, "onCreate: status=" + status + " billId=" + billId);

        // Binding runs after setContentView so the views exist in the inflated layout, and before
        // initView, which writes to bound views such as titleTv.
        ButterKnife.bind(this);

        initView();

        getCnfDetailData();
    }

    private void initView() {
        titleTv.setText("采暖费账单");

        // Both channel rows start hidden; only setPayType makes visible the ones the server
        // enables, so a hidden row can never set chosen.
        weixin_ll.setVisibility(View.GONE);
        alipay_ll.setVisibility(View.GONE);

        tv_go_pay.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                goPayment();
            }
        });
    }

    /**
     * Posts the common params plus billId; the loading indicator is shown in onStart and cleared
     * in both onFinish and onError, so it never stays up after a reply or failure.
     */
    private void getCnfDetailData() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("billId", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/bill/header/queryContractDetail", jsonObject, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(CNFBillActivity.this, true);
            }

            @Override
            public void onFinish(String response) {

                LoadingView.setLoading(CNFBillActivity.this, false);

                // An empty body leaves the screen unfilled and shows no message, and bean stays as
                // it was.
                if (!response.equals("")) {

                    bean = JsonUtils.fromJson(response, BillDetailBean.class);

                    if (bean.success) {
                        setData(bean);
                    } else {
                        // Prefers msg and falls back to message when msg is null or empty.
                        showToast(TextUtils.isEmpty(bean.msg)? bean.message : bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CNFBillActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Fills every detail view from data.result, builds the summary strings for the payment intent,
     * and starts the channel lookup only for unpaid bills in pay mode.
     */
    private void setData(BillDetailBean bean) {

        BillDetailBean.DataBean.ResultBean resultBean = bean.getData().getResult();

        tv_bill_number.setText(resultBean.getBillNumber());
        tv_contract_number.setText(resultBean.getContractNumber());
        tv_store_unit_name.setText(resultBean.getStoreName());
        tv_room_number.setText(resultBean.getHouseName());
        tv_heating_season.setText(resultBean.getHeatSeason());
        tv_due_date.setText(resultBean.getDueDate());

        // The numbers are shown with a unit suffix, so a unit price of 25 displays as "25元/m²/季"
        // and an area of 60 as "60m²".
        tv_unit_price.setText(String.format("%s元/m²/季", resultBean.getUnitPrice().toString()));
        tv_builtUp_area.setText(String.format("%sm²", resultBean.getHouseArea().toString()));

        String startDate = resultBean.getStartDate();
        String endDate = resultBean.getEndDate();
        // A null date becomes empty; otherwise the first ten characters are kept and dashes become
        // dots, so "yyyy-MM-dd HH:mm:ss" shows as "yyyy.MM.dd", which needs at least ten
        // characters.
        if(startDate == null){
            startDate = "";
        } else {
            startDate = startDate.substring(0,10).replace("-", ".");
        }

        if(endDate == null){
            endDate = "";
        } else {
            endDate = endDate.substring(0,10).replace("-", ".");
        }

        actual_use_date.setText(String.format("%s - %s", startDate, endDate));

        tv_total_amount.setText(String.format("￥ %s", ValueUtils.trimDecimal(resultBean.getTotalAmount().toString())));
        tv_pay_amount.setText(String.format("￥ %s", ValueUtils.trimDecimal(resultBean.getPayAmount().toString())));

        // The paid stamp appears only when the status is exactly "PAID".
        img_paid.setVisibility("PAID".equals(resultBean.getStatus()) ? View.VISIBLE : View.GONE);

        billTypeString = resultBean.getBillTypeName();
        // Uses the pay amount's own text, without the trimDecimal step applied to the displayed
        // amounts.
        billAmountString = "¥" + resultBean.getPayAmount();
        billNameString = "" + resultBean.getProjectName() + resultBean.getBuildName() + resultBean.getHouseName();

        // Both conditions are needed: a bill opened only for viewing, or one not in "NEED_PAY",
        // keeps the pay section and button hidden and never queries channels.
        if (isGotoPay && "NEED_PAY".equals(resultBean.getStatus())) {
            ll_pay_type.setVisibility(View.VISIBLE);
            tv_go_pay.setVisibility(View.VISIBLE);
            getPayType();
        }
    }

    /**
     * Asks which payment channels are enabled for this bill, sending billType "BILL"; no loading
     * indicator is shown, and a failed request only toasts, leaving both rows hidden and goPayment
     * refusing.
     */
    private void getPayType() {

        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("billId", billId);
            jsonObject.put("billType", "BILL");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/alipay/getPayInfoByBillIdAndType", jsonObject, new IResponseCallback2() {

            @Override
            public void onStart() {
            }


            @Override
            public void onFinish(String response) {

                if (!response.equals("")) {

                    PayTypeBean payTypeBean = JsonUtils.fromJson(response, PayTypeBean.class);

                    if (payTypeBean.success) {

                        setPayType(payTypeBean);
                    } else {
                        showToast(payTypeBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                showToast("获取支付方式失败，请稍后重试");
            }
        });

    }

    /**
     * Each flag is handled on its own and only "Y" enables a channel; nothing here hides a row or
     * clears a flag. The weixin app id is stored in Constant together with the static flags there,
     * which outlive this activity.
     */
    private void setPayType(final PayTypeBean payTypeBean) {

        if ("Y".equals(payTypeBean.getData().getResult().getWeixinFlag())) {
            weixin_ll.setVisibility(View.VISIBLE);
            Constant.setWxAppId(payTypeBean.getData().getResult().getWeixinAppid());
            canWxpay = true;
            Constant.canWxpay = true;
        }

        if ("Y".equals(payTypeBean.getData().getResult().getAlipayFlag())) {
            alipay_ll.setVisibility(View.VISIBLE);
            canAlipay = true;
            Constant.canAlipay = true;
        }
    }

    /**
     * Runs from the pay button; it stops when no channel is enabled or none is chosen, otherwise
     * builds the payment intent from the bean and the fields set by setData and onCreate.
     */
    private void goPayment() {
        if (!canWxpay && !canAlipay) {
            showToast("未开通支付功能！");
            return;
        }

        // With no channel picked, it returns with only a log entry and the user sees no message.
        if (chosen < 1 || chosen > 2) {
            AppLog.e(TAG, "goPayment: 支付方式未选");
            return;
        }


        Intent intent = new Intent();
        intent.putExtra("billId" , billId);

        intent.putExtra("title", "采暖费账单支付");
        intent.putExtra("BillNumber", bean.getData().getResult().getBillNumber());
        intent.putExtra("totalFee", bean.getData().getResult().getPayAmount());
        intent.putExtra("isBillPay", true);
        intent.putExtra("contractId", bean.getData().getResult().getContractId());


        intent.putExtra("billId", billId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("billTypeString", billTypeString);
        intent.putExtra("billAmountString", billAmountString);
        intent.putExtra("billNameString", billNameString);

        intent.putExtra("BeforePayRemark", ""); //缴费前说明 采暖费不必输入备注信息

        intent.putExtra("INDEX_TAG", indexTag);

        // chosen is 1 or 2 after the guard above, so 2 opens AlipayActivity and 1 opens
        // WXPayActivity.
        intent.setClass(this, (chosen == 2) ? AlipayActivity.class : WXPayActivity.class);

        startActivity(intent);
    }




    /**
     * Row clicks keep chosen and the two checkboxes in step so exactly one box is checked;
     * title_right_tv is bound here but falls to default and does nothing.
     */
    @OnClick({R.id.weixin_ll, R.id.alipay_ll, R.id.back_iv, R.id.title_right_tv, R.id.img_doubt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_doubt:
                showDialog();
                break;

            case R.id.back_iv:
                finish();
                break;

            case R.id.weixin_ll:
                chosen = 1;
                weixinCheckbox.setChecked(true);
                alipayCheckbox.setChecked(false);
                break;

            case R.id.alipay_ll:
                chosen = 2;
                alipayCheckbox.setChecked(true);
                weixinCheckbox.setChecked(false);
                break;

            default:
                break;
        }
    }

    /**
     * The dialog states the bill formula: area × unit price × days the contract overlaps the
     * heating season ÷ season days, e.g. 100 m² × 25 × 60 ÷ 120 = 1250.
     */
    private void showDialog(){

        CNFDoubtDialog dialog = new CNFDoubtDialog(this, "说明： 账单金额 = 房间建筑面积 * 采暖费单价 * 客户合同周期与采暖季重合天数/采暖季总天数 \r\n\r\n如有疑问，请联系门店管家");

        dialog.show();
    }
}
