/*
 * Shows the outcome of an order payment using intent extras. A result of "success" picks the
 * success image, text and confirm button, and any other value picks the failure image with retry
 * and return buttons. When a booking date range is passed, the rows switch to order type and
 * booked dates. Retry opens a payment-method dialog that forwards the order extras to the WeChat
 * or Alipay activity and closes this screen. Back, return and confirm all go through
 * backToActivity, which picks the destination from the INDEX_TAG extra.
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
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.ChoosePaymentDialog;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pay_result_iv)
    ImageView payResultIv;
    @BindView(R.id.pay_result_tv)
    TextView payResultTv;
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    @BindView(R.id.order_type_tv)
    TextView orderTypeTv;
    @BindView(R.id.order_amount_tv)
    TextView orderAmountTv;
    @BindView(R.id.return_tv)
    TextView returnTv;
    @BindView(R.id.repay_tv)
    TextView repayTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    /**
     * Overwritten in onCreate from the "result" extra, and only that string decides which result
     * layout is shown.
     */
    String result = "";
    private String orderId;
    private String tag;//活动tag
    private String orderName;
    private String orderType;
    private String amountString;
    @BindView(R.id.tvFirstLabel)
    TextView tvFirstLabel;
    @BindView(R.id.tvSecondLabel)
    TextView tvSecondLabel;
    @BindView(R.id.tvThirdLabel)
    TextView tvThirdLabel;
    /**
     * Static handle to the screen that is currently open, set in onCreate and cleared in
     * onDestroy, so other code can reach it while it exists.
     */
    public static PayResultActivity instance;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        instance = this;
        result = getIntent().getStringExtra("result");
        orderId = getIntent().getStringExtra("orderId");
        // Read through a helper on the base class, and backToActivity later compares this value
        // against known screen names.
        tag = getIntentStr(getIntent(), "INDEX_TAG");
        orderName = getIntent().getStringExtra("orderName");
        orderType = getIntent().getStringExtra("orderType");
        amountString = getIntent().getStringExtra("amountString");
        String dateFromTo = getIntent().getStringExtra("dateFromTo");//短租预定时间
        // Example: with a non-empty date range, the first row shows the order type and the second
        // shows the dates. Without one, the rows show the order name and the order type.
        if (!TextUtils.isEmpty(dateFromTo)) {
            tvFirstLabel.setText("订单类型：");
            tvSecondLabel.setText("预定日期：");
            orderNameTv.setText(orderType);
            orderTypeTv.setText(dateFromTo);
        } else {
            orderNameTv.setText(orderName);
            orderTypeTv.setText(orderType);
        }
        orderAmountTv.setText(amountString);
        titleTv.setText("订单支付");
        // Calling equals on the literal is null-safe, so a missing "result" extra falls into the
        // failure branch.
        if ("success".equals(result)) {
            payResultIv.setBackground(getResources().getDrawable(R.mipmap.payment_successful));
            payResultTv.setText("支付成功！");
            okTv.setVisibility(View.VISIBLE);
            setMtaPageId("支付成功");
        } else {
            payResultIv.setBackground(getResources().getDrawable(R.mipmap.payment_failed));
            payResultTv.setText("支付失败！");
            repayTv.setVisibility(View.VISIBLE);
            returnTv.setVisibility(View.VISIBLE);
        }
        requestAds("RESERVE");
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points to this screen, so a newer instance that has already
        // replaced it keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void changeOrderStatus() {
        // Sends the order id and the current user id, then redraws the result area from the
        // server's answer instead of from the intent.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/order/orderPay", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                // The loading overlay shown here is hidden again in both onFinish and onError, so
                // a failed request does not leave it on screen.
                LoadingView.setLoading(PayResultActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(PayResultActivity.this, false);
                // An empty response hides the overlay but leaves the current result display
                // unchanged.
                if (!response.equals("")) {
                    BaseBean orderPayBean = JsonUtils.fromJson(response, BaseBean.class);
                    // Repeats the two branches of onCreate, and on failure also shows the server's
                    // message as a toast.
                    if (orderPayBean.success) {
                        payResultIv.setBackground(getResources().getDrawable(R.mipmap.payment_successful));
                        payResultTv.setText("支付成功！");
                        okTv.setVisibility(View.VISIBLE);
                    } else {
                        payResultIv.setBackground(getResources().getDrawable(R.mipmap.payment_failed));
                        payResultTv.setText("支付失败！");
                        repayTv.setVisibility(View.VISIBLE);
                        returnTv.setVisibility(View.VISIBLE);
                        showToast(orderPayBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(PayResultActivity.this, false);
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.return_tv, R.id.repay_tv, R.id.ok_tv})
    public void onClick(View view) {
        // Back, return and confirm all lead to the same navigation, and only retry opens the
        // payment choice.
        switch (view.getId()) {
            case R.id.back_iv:
                backToActivity();
                break;
            case R.id.return_tv:
                backToActivity();
                break;
            case R.id.repay_tv:
                showDialog();
                break;
            case R.id.ok_tv:
                backToActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first runs the custom navigation and then still passes the event to the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backToActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    //选择支付方式
    private void showDialog() {
        ChoosePaymentDialog dialog = new ChoosePaymentDialog(this);
        dialog.setmListen(new ChoosePaymentDialog.Listen() {
            @Override
            public void onClick(int index) {
                // Index 1 selects WeChat and index 2 selects Alipay, and any other index does
                // nothing.
                if (1 == index) {
                    //微信
                    Intent intent = new Intent(PayResultActivity.this, WXPayActivity.class);
                    intent.putExtra("BillNumber", getIntent().getStringExtra("BillNumber"));
                    intent.putExtra("totalFee", getIntent().getStringExtra("totalFee"));
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    intent.putExtra("isBillPay", getIntent().getBooleanExtra("isBillPay", false));
                    // These extras match what this screen reads in onCreate, so the order details
                    // and INDEX_TAG carry on to the payment activity.
                    intent.putExtra("result", "fail");
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderName", orderName);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("amountString", amountString);
                    intent.putExtra("INDEX_TAG", tag);
                    startActivity(intent);
                    // Finishing here stops this result screen from staying on the back stack under
                    // the new payment flow.
                    finish();
                } else if (index == 2) {
                    //支付宝
                    Intent intent = new Intent(PayResultActivity.this, AlipayActivity.class);
                    intent.putExtra("BillNumber", getIntent().getStringExtra("BillNumber"));
                    intent.putExtra("totalFee", getIntent().getStringExtra("totalFee"));
                    // Unlike the WeChat branch, the title comes from orderType and isBillPay is
                    // fixed at false instead of being copied from the incoming intent.
                    intent.putExtra("title", orderType);
                    intent.putExtra("isBillPay", false);
                    intent.putExtra("result", "fail");
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderName", orderName);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("amountString", amountString);
                    intent.putExtra("INDEX_TAG", tag);
                    startActivity(intent);
                    finish();
                }
            }
        });
        dialog.show();
    }

    public void backToActivity() {
        // A tag of "ProtocolActivity" opens HomeActivity with fragmentIndex 2, and the three
        // reservation tags return to the reservation list.
        if (tag.equals("ProtocolActivity")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragmentIndex", 2);
            startActivity(intent);
            finish();
        } else if (tag.equals("ReservehouseDetailActiv") ||
                tag.equals("ReserveHouseListActivity") ||
                tag.equals("ShortRentDetailActivity")) {
            Intent intent = new Intent(this,ReserveHouseListActivity.class);
            // SINGLE_TOP with CLEAR_TOP reuses a list screen already on the stack and removes the
            // screens above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // For any other tag no branch matches, so the screen stays open.
            finish();
        }
    }
}
