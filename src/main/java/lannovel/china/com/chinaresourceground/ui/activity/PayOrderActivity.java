/*
 * Shows a reservation order for payment, lets the user pick WeChat or Alipay, and hands the order
 * data to the chosen payment screen. On start, initData takes one of two paths. With an orderId
 * extra, it requests the order detail and the enabled pay types one after the other. Without one,
 * it creates an order from the HouseBean extra and asks for pay types only after that succeeds.
 * The replies fill shared fields (orderName, orderType, amountString, orderNumber, totalFee and
 * the can* flags), and goPayment copies these into the payment intent. getRequestBillType and
 * addPaymentExtra are protected hooks that a subclass can override to change the bill type and add
 * extras.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.order.OrderBean;
import lannovel.china.com.chinaresourceground.bean.pay.PayTypeBean;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveDetailBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class PayOrderActivity extends BaseActivity {
    private static final String TAG = "PayOrderActivity";
    @BindView(R.id.back_iv)
    protected ImageView backIv;
    @BindView(R.id.title_tv)
    protected TextView titleTv;
    @BindView(R.id.detail_iv)
    protected ImageView detailIv;
    @BindView(R.id.order_name_tv)
    protected TextView orderNameTv;
    @BindView(R.id.order_type_tv)
    protected TextView orderTypeTv;
    @BindView(R.id.order_amount_tv)
    protected TextView orderAmountTv;
    @BindView(R.id.alipay_checkbox)
    protected CheckBox alipayCheckbox;
    @BindView(R.id.alipay_ll)
    protected LinearLayout alipayLl;
    @BindView(R.id.weixin_checkbox)
    protected CheckBox weixinCheckbox;
    @BindView(R.id.weixin_ll)
    protected LinearLayout weixinLl;
    @BindView(R.id.amount_total_tv)
    protected TextView amountTotalTv;
    @BindView(R.id.go_pay_tv)
    protected TextView goPayTv;
    @BindView(R.id.tvFirstLabel)
    protected TextView tvFirstLabel;
    @BindView(R.id.tvSecondLabel)
    protected TextView tvSecondLabel;
    @BindView(R.id.tvThirdLabel)
    protected TextView tvThirdLabel;
    @BindView(R.id.etBeforePayOrderRemark)
    protected EditText etBeforePayOrderRemark;

    protected String amountString;
    protected String orderId;
    protected String orderName;
    protected String orderType;
    /**
     * Caller tag read from the INDEX_TAG extra. When it equals "ProtocolActivity", Back shows the
     * hold notice instead of closing. It is also forwarded to the payment screen.
     */
    protected String tag;
    protected CommonYesNoDialog noticeDialog;
    /**
     * 0 means no method picked, 1 means WeChat and 2 means Alipay. Only onClick changes it, and
     * goPayment branches on these exact values.
     */
    protected int chosen = 0;
    /**
     * Raw amount text as the server returned it. amountString holds the same amount with a "¥"
     * prefix, passed through ValueUtils.trimDecimal, for display.
     */
    protected String totalFee = "";
    /**
     * Stays empty until an order reply arrives, and goPayment reads empty as "not loaded yet".
     */
    protected String orderNumber = "";
    /**
     * Remark typed by the user, with every space removed in goPayment before it is passed on.
     */
    protected String BeforePayOrderRemark = "";

    protected HouseBean houseBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding must come after setContentView so the views exist, and before initView and
        // initData, which use goPayTv and titleTv.
        setContentView(getContentLayout());
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * The layout must contain every id the binding requires, or binding fails.
     */
    public int getContentLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected String getMtaPageId() {
        return "订单支付";
    }

    private void initView() {



        // The checks run in order. If no method is chosen, a toast asks for one. WeChat also
        // requires its app to be installed. Any other value, in practice Alipay, goes straight to
        // goPayment, which applies its own checks.
        goPayTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (chosen == 0) {
                    showToast("请选择支付方式");
                }
                else if (chosen==1) {
                    // com.tencent.mm is the package name of the WeChat app.
                    if (ShareUtils.isAppInstalled(PayOrderActivity.this,"com.tencent.mm")){
                        goPayment();
                    }else {
                        showToast("请先安装微信再使用微信付款哦~");
                    }
                }
                else {
                    goPayment();
                }
            }
        });
    }

    /**
     * These start false and become true only through setPayType. Until the pay-type query returns,
     * goPayment refuses to pay.
     */
    private boolean canWxpay = false;
    private boolean canAlipay = false;

    protected void initData() {
        // Only getPreOrder reads houseBean, so it is needed only when no orderId is passed.
        houseBean = getIntent().getParcelableExtra("houseBean");

        String tempOrderId = getIntent().getStringExtra("orderId");
        // A missing or blank extra leaves orderId null, and that selects the create-order path
        // below.
        if (!TextUtils.isEmpty(tempOrderId)) {
            orderId = tempOrderId;
        }

        tag = getIntentStr(getIntent(), "INDEX_TAG");
        titleTv.setText("订单支付");

        if (TextUtils.isEmpty(orderId)) {
            getPreOrder();
        } else {
            getOrderDetail();
            getPayType();
        }
    }

    protected void getPayType() {
        // If the put fails, the code only shows a toast, and the request is still posted with
        // whatever fields were set.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("billId", orderId);
            jsonObject.put("billType", getRequestBillType());
        } catch (JSONException e) {
            showToast("查询支付类型参数错误，请返回重试！");
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/alipay/getPayInfoByBillIdAndType", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PayOrderActivity.this, true);
            }

            @Override
            public void onFinish(String content) {
                LoadingView.setLoading(PayOrderActivity.this, false);
                // An empty reply counts as failure. A reply with success false shows the server's
                // msg instead.
                if (!content.equals("")) {
                    PayTypeBean payTypeBean = JsonUtils.fromJson(content, PayTypeBean.class);
                    if (payTypeBean.success) {
                        setPayType(payTypeBean);
                    } else {
                        showToast(payTypeBean.msg);
                    }
                } else {
                    showToast("获取支付类型失败，请返回重试！");
                }
            }

            @Override
            public void onError(Exception e) {
                showToast("获取支付类型失败，请返回重试！");
                LoadingView.setLoading(PayOrderActivity.this, false);
            }
        });
    }

    protected void setPayType(PayTypeBean payTypeBean) {
        // Only the exact string "Y" enables a method. Each enabled method shows its row and sets
        // two flags: the instance flag that goPayment checks and the static one in Constant.
        // WeChat also stores the app id from the reply in Constant. Nothing here resets a flag to
        // false.
        if ("Y".equals(payTypeBean.getData().getResult().getWeixinFlag())) {
            weixinLl.setVisibility(View.VISIBLE);
            Constant.setWxAppId(payTypeBean.getData().getResult().getWeixinAppid());
            canWxpay=true;
            Constant.canWxpay=true;
        }

        if ("Y".equals(payTypeBean.getData().getResult().getAlipayFlag())) {
            alipayLl.setVisibility(View.VISIBLE);
            canAlipay=true;
            Constant.canAlipay=true;
        }
    }

    /**
     * The default bill type sent with the pay-type query.
     */
    protected String getRequestBillType() {
        return "RESERVE";
    }

    @OnClick({R.id.back_iv, R.id.alipay_ll,  R.id.weixin_ll})
    public void onClick(View view) {
        // Picking a row checks its box and clears the other, so at most one box is checked. chosen
        // keeps the matching code. The back icon follows the same rule as the Back key in onKeyUp.
        int i = view.getId();
        if (i == R.id.back_iv) {
            if (tag.equals("ProtocolActivity")) {
                showHomeDialog();
            } else {
                finish();
            }
        } else if (i == R.id.alipay_ll) {
            alipayCheckbox.setChecked(true);
            weixinCheckbox.setChecked(false);
            chosen = 2;
        } else if (i == R.id.weixin_ll) {
            weixinCheckbox.setChecked(true);
            alipayCheckbox.setChecked(false);
            chosen = 1;

        }
    }

    /**
     * 跳转到所选支付方式的支付页面
     */
    protected void goPayment() {
        // The remark is read at pay time, so edits made after the page loaded are included.
        BeforePayOrderRemark = etBeforePayOrderRemark.getText().toString().replace(" ", "");

        // This test runs before the order-number test. A bill with no enabled method gets this
        // message even while the detail is still loading.
        if(!canWxpay && !canAlipay){
            showToast("未开通支付功能！");
            return;
        }

        // The bill number and fee come from the order detail reply, which may still be pending.
        if (TextUtils.isEmpty(orderNumber)) {
            showToast("订单信息加载中，请稍候");
            return;
        }

        // Both branches put the same extras and call the same hook. They differ only in the target
        // activity. "isBillPay" false and "result" "fail" are fixed values. If Alipay is chosen
        // but not enabled, nothing happens.
        if (2 == chosen) {
            if (canAlipay) {
                Intent alipayIntent = new Intent(this, AlipayActivity.class);
                alipayIntent.putExtra("BillNumber", orderNumber);
                alipayIntent.putExtra("totalFee", totalFee);
                alipayIntent.putExtra("title", orderType);
                alipayIntent.putExtra("isBillPay", false);
                alipayIntent.putExtra("result", "fail");
                alipayIntent.putExtra("orderId", orderId);
                alipayIntent.putExtra("orderName", orderName);
                alipayIntent.putExtra("orderType", orderType);
                alipayIntent.putExtra("amountString", amountString);
                alipayIntent.putExtra("BeforePayRemark", BeforePayOrderRemark);
                alipayIntent.putExtra("INDEX_TAG", tag);
                addPaymentExtra(chosen,alipayIntent);
                startActivity(alipayIntent);
            }
        } else if (1 == chosen) {
            // If WeChat is chosen but not enabled, the code only writes a log line.
            if (canWxpay) {
                Intent wechatIntent = new Intent(this, WXPayActivity.class);
                wechatIntent.putExtra("BillNumber", orderNumber);
                wechatIntent.putExtra("totalFee", totalFee);
                wechatIntent.putExtra("title", orderType);
                wechatIntent.putExtra("isBillPay", false);
                wechatIntent.putExtra("result", "fail");
                wechatIntent.putExtra("orderId", orderId);
                wechatIntent.putExtra("orderName", orderName);
                wechatIntent.putExtra("orderType", orderType);
                wechatIntent.putExtra("amountString", amountString);
                wechatIntent.putExtra("BeforePayRemark", BeforePayOrderRemark);
                wechatIntent.putExtra("INDEX_TAG", tag);
                addPaymentExtra(chosen,wechatIntent);
                startActivity(wechatIntent);
            }else{
                AppLog.e("goPayment: 支付方式未选");
            }
        }
    }

    /**
     * 用于增加支付参数
     */
    protected void addPaymentExtra(int chosen,Intent payIntent){}

    private void showHomeDialog() {
        // One dialog instance is reused across calls. Its title, text and callback are set again
        // on each show.
        if (null == noticeDialog) {
            noticeDialog = new CommonYesNoDialog(this);
        }

        noticeDialog.setTitleString("注意");
        noticeDialog.setContentString("当前房源为您保存30分钟,您可在有效时间内前往 \"我的-我的预定\" 进行支付");
        noticeDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {

            @Override
            public void yesDo() {
                // Confirming opens HomeActivity with fragmentIndex 2 and finishes this screen.
                // Dismissing only closes the dialog.
                Intent reserveIntent = new Intent(PayOrderActivity.this, HomeActivity.class);
                reserveIntent.putExtra("fragmentIndex", 2);
                startActivity(reserveIntent);
                finish();
                noticeDialog.dismiss();
            }

            @Override
            public void noDo() {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.setSingleButton(true);
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every Back key-up is consumed by returning true, so the default handling does not finish
        // the activity as well. Other keys fall through to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (tag.equals("ProtocolActivity")) {
                showHomeDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    protected void getOrderDetail() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("orderId", orderId);
            // The customer id comes from the cached user info, which must already be present.
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/order/hlOrderQueryDetail", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PayOrderActivity.this, true);
            }

            @Override
            public void onFinish(String content) {
                LoadingView.setLoading(PayOrderActivity.this, false);
                if (!content.equals("")) {
                    ReserveDetailBean reserveDetailBean = JsonUtils.fromJson(content, ReserveDetailBean.class);
                    if (reserveDetailBean.success) {
                        // Store unit, building and house number are joined with no separator. For
                        // example, "A", "3栋" and "1201" give "A3栋1201".
                        orderName = reserveDetailBean.getData().getOrderQueryDetail().getStoreUnitName() + reserveDetailBean.getData().getOrderQueryDetail().getBuildingName() + reserveDetailBean.getData().getOrderQueryDetail().getHouseNumber();
                        orderType = reserveDetailBean.getData().getOrderQueryDetail().getOrderType();
                        amountString = "¥" + ValueUtils.trimDecimal(reserveDetailBean.getData().getOrderQueryDetail().getOrderAmount());

                        orderNameTv.setText(orderName);
                        orderTypeTv.setText(orderType);
                        orderAmountTv.setText(amountString);
                        amountTotalTv.setText(amountString);

                        // These two are set last in the success branch. Once orderNumber is
                        // non-empty, goPayment stops blocking.
                        orderNumber = reserveDetailBean.getData().getOrderQueryDetail().getOrderNumber();
                        totalFee = (reserveDetailBean.getData().getOrderQueryDetail().getOrderAmount());
                    } else {
                        showToast(reserveDetailBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // On failure the code only hides the loading view, and orderNumber stays empty, so
                // goPayment keeps refusing with the "loading" toast.
                LoadingView.setLoading(PayOrderActivity.this, false);
            }
        });
    }

    protected void getPreOrder() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            // The ids come from the HouseBean extra, so this path needs that extra. The current
            // user id is added to them.
            jsonObject.put("houseId", houseBean.getHouseId());
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("storeUnitId", houseBean.getStoreUnitId());
            jsonObject.put("projectId", houseBean.getProjectId());
            jsonObject.put("legalId", houseBean.getLegalId());
        } catch (JSONException e) {
            showToast("生成预定单参数失败，请返回重试！");
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/order/insertOrderFromApp", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PayOrderActivity.this, true);
            }

            @Override
            public void onFinish(String content) {
                LoadingView.setLoading(PayOrderActivity.this, false);
                if (!content.equals("")) {
                    OrderBean orderBean = JsonUtils.fromJson(content, OrderBean.class);

                    if (orderBean.success) {
                        OrderBean.DataBean data = orderBean.getData();
                        orderName = data.getOrderName();
                        orderType = data.getOrderType();
                        // The amount is turned into text with String.valueOf. It is trimmed for
                        // display, while totalFee below keeps the untrimmed text.
                        amountString = "¥" + ValueUtils.trimDecimal(String.valueOf(data.getTransactionAmount()));
                        // Concatenating with "" turns the returned id into a String. From then on
                        // orderId holds the new order, and getPayType uses it.
                        orderId =""+ data.getOrderId();

                        orderNameTv.setText(orderName);
                        orderTypeTv.setText(orderType);
                        orderAmountTv.setText(amountString);
                        amountTotalTv.setText(amountString);

                        orderNumber = data.getOrderNumber();
                        totalFee = (String.valueOf(data.getTransactionAmount()));
                        // Runs only after the order is created, so getPayType sends the new
                        // orderId as billId. If creation fails, no pay types are loaded and
                        // goPayment refuses to pay.
                        getPayType();
                    } else {
                        showToast(orderBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Unlike the detail query, a failure here shows a toast, because without an order
                // nothing on the page can be paid.
                LoadingView.setLoading(PayOrderActivity.this, false);
                showToast("生成预定单失败，请返回重试！");
            }

        });
    }
}
