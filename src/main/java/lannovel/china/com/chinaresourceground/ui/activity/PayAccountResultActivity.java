/*
 * Shows the outcome of a bill payment from intent extras, then lets the user retry the payment or
 * leave for the screen they came from. initView sends a contract query by contractId and returns
 * at once. If the response succeeds, has the property confirmation flag "N" and has an overdue
 * date, the callback later fills the order tip with that date reformatted. Meanwhile initView
 * copies the bill extras into the summary views and shows either the success layout or the failure
 * layout. Retrying opens a payment choice dialog that forwards the bill extras to the WeChat or
 * Alipay screen and finishes this one. The back arrow, the OK button and the Back key all go
 * through backToActivity, which picks the next screen from orderId and INDEX_TAG.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.ContractDetailBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.ChoosePaymentDialog;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class PayAccountResultActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pay_result_iv)
    ImageView pay_result_iv;
    @BindView(R.id.pay_result_tv)
    TextView pay_result_tv;
    @BindView(R.id.account_type_tv)
    TextView account_type_tv;
    @BindView(R.id.account_name_tv)
    TextView account_name_tv;
    @BindView(R.id.account_price_tv)
    TextView account_price_tv;
    @BindView(R.id.return_iv)
    ImageView return_iv;
    @BindView(R.id.repay_iv)
    ImageView repay_iv;
    @BindView(R.id.ok_tv)
    TextView ok_tv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.order_tip)
    TextView tv_order_tip;


    /**
     * When non-empty, backToActivity returns to the reservation list and ignores indexTag.
     */
    private String orderId;
    private int billId;
    /**
     * Name of the calling screen, read from INDEX_TAG; it picks the ads category and the return
     * destination, and is passed on when retrying.
     */
    private String indexTag;
    /**
     * These "" defaults are replaced in initView by getStringExtra, which gives null when the
     * extra is absent.
     */
    private String billTypeString = "";
    private String billNameString = "";
    private String billAmountString = "";
    private boolean isPaySuccess = false;

    /**
     * Set in onCreate and cleared in onDestroy, so it holds the most recently created instance of
     * this screen while that instance is alive.
     */
    public static PayAccountResultActivity instance;
    private String contractId;
    /**
     * Holds the last parsed contract query response; it is written only inside the request
     * callback.
     */
    private ContractDetailBean detailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_account_result);
        ButterKnife.bind(this);
        // Set after binding, so any code that reads instance gets a screen whose views are already
        // bound.
        instance = this;
        // initView uses the bound view fields, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        contractId = getIntent().getStringExtra("contractId");
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            jsonParams.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is asynchronous, so the rest of initView runs before onFinish and the tip is
        // filled in later; the loading view is shown from onStart until onFinish or onError.
        ApiClient.postJson("https://rental.example/api/public/app/contract/queryByContractId", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PayAccountResultActivity.this,true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(PayAccountResultActivity.this,false);
                // A null response leaves the tip with its layout text and shows no message.
                if(response!=null){
                    detailBean = JsonUtils.fromJson(response, ContractDetailBean.class);
                    if(detailBean.success){
                        // The tip changes only when the flag is exactly "N" and an overdue date
                        // exists; in every other successful case it keeps its layout text.
                        if(detailBean.getData().getPropertyConfirmFlag() != null
                                && "N".equals(detailBean.getData().getPropertyConfirmFlag())
                                && detailBean.getData().getPropertyConfirmOverdueDate() != null){
                            String propertyConfirmOverdueDate =  detailBean.getData().getPropertyConfirmOverdueDate();
                            // Takes the year from characters 0 to 3, the month from 5 and 6 and
                            // the day from 8 and 9, dropping the separators at 4, 7 and 10, then
                            // appends everything from index 11 unchanged; for example "YYYY-MM-DD
                            // hh:mm" becomes "YYYY年MM月DD日hh:mm".
                            String time = propertyConfirmOverdueDate.substring(0,4) + "年" +
                                    propertyConfirmOverdueDate.substring(5,7) + "月" +
                                    propertyConfirmOverdueDate.substring(8,10) + "日" +
                                    propertyConfirmOverdueDate.substring(11);
                            tv_order_tip.setText("请在"+time+"前在有巢APP的【我的合同】里确认物业交割单，超过时间将默认您已确认。");
                        }
                    }else{
                        showToast(detailBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(PayAccountResultActivity.this,false);
            }
        });
        indexTag = getIntentStr(getIntent(), "INDEX_TAG");
        // billId defaults to 0 when the extra is absent.
        billId = getIntent().getIntExtra("billId", 0);
        orderId = getIntentStr(getIntent(), "orderId");

        billTypeString = getIntent().getStringExtra("billTypeString");
        billNameString = getIntent().getStringExtra("billNameString");
        billAmountString = getIntent().getStringExtra("billAmountString");
        // A missing isPaySuccess extra counts as failure, so the failure layout and the retry
        // button are shown.
        isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);

        titleTv.setText("账单支付");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });

        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        account_type_tv.setText(billTypeString);
        account_name_tv.setText(billNameString);
        account_price_tv.setText(ValueUtils.trimDecimal(billAmountString));

        // Success hides the retry button and shows OK, and failure does the reverse, so only one
        // of the two actions is visible.
        if (isPaySuccess) {
            pay_result_iv.setImageResource(R.mipmap.payment_successful);
            pay_result_tv.setText("支付成功");
            repay_iv.setVisibility(View.GONE);
            ok_tv.setVisibility(View.VISIBLE);
            setMtaPageId("支付成功");
            // The real-name dialog is requested with this key only after a successful payment.
            AppUtils.showRealNameDialog(this,"BILL_POPUP_WINDOW");
        } else {
            pay_result_iv.setImageResource(R.mipmap.payment_failed);
            pay_result_tv.setText("支付失败");
            repay_iv.setVisibility(View.VISIBLE);
            ok_tv.setVisibility(View.GONE);
        }


        repay_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports a type: 1 opens WeChat pay, 2 opens Alipay, and any other
                // value starts nothing.
                ChoosePaymentDialog choosePaymentDialog = new ChoosePaymentDialog(PayAccountResultActivity.this);
                choosePaymentDialog.setmListen(new ChoosePaymentDialog.Listen() {
                    @Override
                    public void onClick(int type) {
                        if (1 == type) {
                            Intent intent = new Intent(PayAccountResultActivity.this, WXPayActivity.class);
                            // BillNumber, totalFee and title are read again from this screen's own
                            // intent, so they are the values the launching screen passed in.
                            intent.putExtra("BillNumber", getIntent().getStringExtra("BillNumber"));
                            intent.putExtra("totalFee", getIntent().getStringExtra("totalFee"));
                            intent.putExtra("title", getIntent().getStringExtra("title"));
                            intent.putExtra("isBillPay", getIntent().getBooleanExtra("isBillPay", false));

                            intent.putExtra("billId", billId);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("billTypeString", billTypeString);
                            intent.putExtra("billAmountString", billAmountString);
                            intent.putExtra("billNameString", billNameString);
                            intent.putExtra("INDEX_TAG", indexTag);
                            startActivity(intent);
                            // Finishing here means the failed result screen is not left under the
                            // new payment screen.
                            finish();
                        } else if (2 == type) {
                            Intent intent = new Intent(PayAccountResultActivity.this, AlipayActivity.class);

                            intent.putExtra("BillNumber", getIntent().getStringExtra("BillNumber"));
                            intent.putExtra("totalFee", getIntent().getStringExtra("totalFee"));
                            intent.putExtra("title", getIntent().getStringExtra("title"));

                            // Unlike the WeChat branch, which forwards the incoming isBillPay
                            // value, this branch always sends true.
                            intent.putExtra("isBillPay", true);

                            intent.putExtra("billId", billId);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("billTypeString", billTypeString);
                            intent.putExtra("billAmountString", billAmountString);
                            intent.putExtra("billNameString", billNameString);
                            intent.putExtra("INDEX_TAG", indexTag);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                choosePaymentDialog.show();
            }
        });

        // Bills list callers get the RENT_PAYMENT ads and every other caller gets SIGNING.
        if ("MyBillListActivity".equals(indexTag)) {
            requestAds("RENT_PAYMENT");
        } else {
            requestAds("SIGNING");
        }
    }

    /**
     * Leaves this screen for its destination. CLEAR_TOP with SINGLE_TOP brings an existing
     * instance of the target screen to the front and removes the screens above it.
     * LeaseInfoActivity is the one case without these flags; it opens HomeActivity with
     * fragmentIndex 2.
     */
    public void backToActivity() {
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(PayAccountResultActivity.this, ReserveHouseListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            // An indexTag matching no case starts nothing and does not finish, so this screen
            // stays open.
            switch (indexTag) {
                case "LeaseInfoActivity": {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("fragmentIndex", 2);
                    startActivity(intent);
                    finish();
                    break;
                }
                case "MyContractListActivity": {
                    Intent intent = new Intent(this, MyContractListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                    break;
                }
                case "MyBillListActivity": {
                    Intent intent = new Intent(this, MyBillListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                    break;
                }
                case "SystemNewsActivity": {
                    Intent intent = new Intent(PayAccountResultActivity.this, SystemNewsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                    break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is routed through backToActivity, and the event is still passed to the
        // superclass afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backToActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this screen, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
