/*
 * Runs one WeChat payment for a bill or a reservation. onCreate reads the amount and order details
 * from the launching intent and posts them to the server for prepay data. The screen then either
 * opens a bank mini-program page, or sends a PayReq to the WeChat app after the user confirms a
 * leave-app dialog. The outcome arrives as a WXPAY_FINISH broadcast, which MyBroadcastReceiver
 * turns into a result screen. The isBillPay flag, read once in onCreate, steers the request
 * fields, the result screen and the back-navigation target, and every exit passes through the
 * overridden finish.
 */
package lannovel.china.com.chinaresourceground.ui.pay.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Xml;
import android.view.KeyEvent;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.MD5Tool;
import com.app.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import lannovel.china.com.chinaresourceground.bean.pay.WeiXinPayBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.MyBillListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PayAccountResultActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PayResultActivity;
import lannovel.china.com.chinaresourceground.ui.activity.ReserveHouseListActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.PayConfirmDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class WXPayActivity extends BaseActivity implements
        AppUtils.OpenCloseListener {

    public static final String FINISH_CONFIRMDINGDAN_ACTIVITY = "finish";
    public static final String FINISH_CONFIRMDINGDAN_ACTIVITY_SUCCESS = "finish_confirmdingdan_activity_success";
    private static final String TAG = "WXPayActivity";
    /**
     * 本公司订单号 Bill_Number
     */
    private String billNumber;
    /**
     * 付款说明 Title
     */
    private String title;
    /**
     * 费用 Total_Price
     */
    private String totalPrice;
    /**
     * Amount in fen as a double (the yuan string times 100); it is only the input to the rounding
     * in onCreate.
     */
    private double totalpricedouble;
    /**
     * Integer fen sent as totalFee; for "0.29" the product is 28.999999999999996, which an int
     * cast would cut to 28 but Math.round turns into 29.
     */
    private int totalpriceint;
    private String BeforePayRemark = "";
    private BroadcastReceiver mBroadCastReceiver = new MyBroadcastReceiver();
    private String paySignInfo = "";
    private String nonceStr;
    private long timeStamp;
    private String packageValue;
    private String[] Info;
    private IWXAPI api;
    /**
     * Defaults to true, so a launch without the isBillPay extra is treated as a bill payment.
     */
    private boolean isBillPay = true;
    /**
     * Optional date range, forwarded to the reservation result screen only when non-empty.
     */
    private String dateFromTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created and registered before any request so the dialog callback in
        // openWx can send through it later.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        api.registerApp(Constant.WX_APP_ID);
        // Registered before any payment can start and unregistered in onDestroy, so the receiver
        // listens for the whole life of the activity.
        registerBroadCast();

        totalPrice = getIntent().getStringExtra("totalFee");
        // Double.parseDouble throws if the totalFee extra is missing or not a number, so callers
        // must pass a decimal yuan string such as "12.5".
        totalpricedouble = Double.parseDouble(totalPrice) * 100;
        // 元转分，四舍五入避免浮点误差
        totalpriceint = (int) Math.round(totalpricedouble);
        title = getIntent().getStringExtra("title");
        BeforePayRemark = getIntent().getStringExtra("BeforePayRemark");
        billNumber = getIntent().getStringExtra("BillNumber");
        dateFromTo = getIntent().getStringExtra("dateFromTo");

        // -1 when the extra is absent; it is passed through unchanged as pointRedeemFlag.
        int usePointReduce = getIntent().getIntExtra("usePointReduce", -1);
        isBillPay = getIntent().getBooleanExtra("isBillPay", true);

        // Called last because the request body reads every field filled above.
        getOrderSignInfo(usePointReduce);
    }

    @Override
    protected void onDestroy() {
        if (mBroadCastReceiver != null) {
            unregisterReceiver(mBroadCastReceiver);
        }
        super.onDestroy();
    }

    /**
     * 注册广播
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("WXPAY_FINISH");
        // From API 33 the receiver is registered as not exported, so only this app's broadcasts
        // reach it; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadCastReceiver, filter);
        }
    }

    /**
     * MD5 text of a random integer from 0 to 9999 written in decimal, with a new Random made on
     * each call.
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5Tool.toMd5(String.valueOf(random.nextInt(10000)));
    }

    /**
     * Current Unix time in whole seconds, e.g. 1234567 ms becomes 1234.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The fixed prefix plus the current second, so two calls within the same second return the
     * same value.
     */
    private String getTraceId() {
        return "demouser_" + genTimeStamp();
    }


    /**
     * Built the same way as genNonceStr: MD5 text of a random decimal from 0 to 9999.
     */
    private String genOutTradNo() {
        Random random = new Random();
        return MD5Tool.toMd5(String.valueOf(random.nextInt(10000)));
    }

    /**
     * Flattens a one-level XML reply into a map from tag name to text, skipping the root element
     * named xml; e.g. <xml><a>1</a><b>2</b></xml> gives {a=1, b=2}. A repeated tag keeps its last
     * value. Any parse error, including an element that has child elements, prints the trace and
     * returns null.
     */
    public Map<String, String> decodeXml(String content) {

        try {
            Map<String, String> xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:

                        if ("xml".equals(nodeName) == false) {
                            // nextText leaves the parser on this element's END_TAG, so the next()
                            // below moves on to the following element.
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }

            return xml;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    // 用户确认后再跳转到微信。
    private void openWx(Context activity, BaseReq req) {

        // The request reaches WeChat only from the positive button; cancel just closes the dialog
        // and leaves this screen open with no payment started.
        final CommonYesNoDialog dialog = new CommonYesNoDialog(activity);
        dialog.setContentString("即将离开栖园，将打开其他应用");
        dialog.setTitleString("提示");
        dialog.setNegativeString("取消");
        dialog.setPositiveString("确定");
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {

            @Override
            public void yesDo() {
                api.sendReq(req);
                dialog.dismiss();
            }

            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Checks that WeChat is installed and otherwise shows a toast and finishes. The app ID comes
     * from Constant, packageValue is a fixed literal, and the other fields come from the server's
     * prepay response.
     */
    private void sendPayReq(String noncestr, String prepayid, String timestamp, String sign, String partnerid) {
        boolean isInstalled = ShareUtils.isAppInstalled(getContext(), "com.tencent.mm");
        if (!isInstalled) {
            ToastUtil.show(getContext(), "请先安装微信!");
            finish();
            return;
        }

        PayReq req = new PayReq();
        req.appId = Constant.WX_APP_ID;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        openWx(getContext(), req);
    }

    /**
     * Builds the prepay request body from the intent fields and posts it; the callback picks one
     * of two payment routes from the response's bank flag.
     */
    private void getOrderSignInfo(int usePointReduce) {
        JSONObject obj = ApiClient.commonJsonParams();
        try {
            obj.put("body", title);
            obj.put("outTradeNo", billNumber);
            obj.put("totalFee", totalpriceint);
            obj.put("appBeforePayRemark", BeforePayRemark);

            // A non-empty otherBillType overrides the default bill type in both branches below.
            String tempBillType = getIntent().getStringExtra("otherBillType");
            obj.put("pointRedeemFlag", usePointReduce);

            // Bill payments send the int billId extra (0 if absent) with default type BILL;
            // otherwise the string orderId extra is sent as billId with default type RESERVE.
            if (isBillPay) {
                obj.put("billId", getIntent().getIntExtra("billId", 0));
                obj.put("billType", TextUtils.isEmpty(tempBillType) ? "BILL" : tempBillType);
            } else {
                obj.put("billId", getIntent().getStringExtra("orderId"));
                obj.put("billType", TextUtils.isEmpty(tempBillType) ? "RESERVE" : tempBillType);
            }


        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Inside the anonymous callback, this refers to the callback, but
        // openMiniProgramWithCallback needs the activity as its OpenCloseListener.
        final WXPayActivity activity = this;
        ApiClient.postJson("https://api.rental.example/api/public/weixin/pay/getPrepareInfo", obj, new IResponseCallback2() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                // An empty result does nothing, with no toast and no finish, so the screen stays
                // as it is.
                if (!result.equals("")) {

                    WeiXinPayBean payBean = JsonUtils.fromJson(result, WeiXinPayBean.class);
                    if (payBean.success) {
                        WeiXinPayBean.DataBean data = payBean.getData();
                        /***
                         * 判断是否支持调起小程序
                         */
                        if ("Y".equals(data.getBankFlag())) {
                            boolean isInstalled = ShareUtils.isAppInstalled(getContext(), "com.tencent.mm");
                            if (!isInstalled) {
                                ToastUtil.show(getContext(), "请先安装微信!");
                                finish();
                                return;
                            }
                            // The page query repeats the prepay fields from the response, plus the
                            // INDEX_TAG extra as indexFlag; each pair starts with &, the first one
                            // included.
                            StringBuffer str = new StringBuffer("pages/ccb/pay?");
                            str.append("&appBeforePayRemark=").append(data.getApp_before_pay_remark())
                                    .append("&attach=").append(data.getAttach())
                                    .append("&billId=").append(data.getBill_id())
                                    .append("&billType=").append(data.getBill_type())
                                    .append("&body=").append(data.getBody())
                                    .append("&mchId=").append(data.getMch_id())
                                    .append("&nonceStr=").append(data.getNonce_str())
                                    .append("&notifyUrl=").append(data.getNotify_url())
                                    .append("&outTradeNo=").append(data.getOut_trade_no())
                                    .append("&sign=").append(data.getSign())
                                    .append("&spbillCreateIp=").append(data.getSpbill_create_ip())
                                    .append("&totalFee=").append(data.getTotal_fee())
                                    .append("&tradeType=").append(data.getTrade_type())
                                    .append("&transactionId=").append(data.getTransaction_id())
                                    .append("&indexFlag=").append(getIntent().getStringExtra("INDEX_TAG"));//首页跳转标志
                            // Passing this activity as the listener lets ShareUtils call onOpen
                            // and onClose below.
                            ShareUtils.openMiniProgramWithCallback(getContext(), "YOUR_MINIPROGRAM_ID", str.toString(), activity);

                        } else {
                            // Any other bank flag, including null, uses the direct app payment
                            // with the response's prepay fields.
                            sendPayReq(data.getNoncestr(), data.getPrepayid(), data.getTimestamp(),
                                    data.getSign(), data.getPartnerid());
                        }

                    } else {
                        // A response with success false shows the server's message and closes the
                        // screen.
                        showToast(payBean.msg);
                        finish();
                    }

                }

            }

            @Override
            public void onError(Exception e) {
                showToast("获取订单签名失败！");
                finish();

            }
        });
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public void onOpen() {
        showDialog();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            jumpIntent();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both buttons dismiss and then call jumpIntent, so either choice ends on the same list
     * screen.
     */
    private void showDialog() {

        final PayConfirmDialog dialog = new PayConfirmDialog(this);
        dialog.setDialogCallback(new PayConfirmDialog.dialogDo() {

            @Override
            public void yesDo() {
                dialog.dismiss();
                jumpIntent();

            }

            @Override
            public void noDo() {
                dialog.dismiss();
                jumpIntent();
            }
        });
        dialog.show();

    }


    /**
     * 跳转
     */
    private void jumpIntent() {
        // isBillPay picks the bill list or the reservation list. With CLEAR_TOP and SINGLE_TOP, if
        // that list is already in the task, the screens above it are removed and the existing
        // instance receives the intent instead of a new one being created.
        Intent intent = new Intent(this, isBillPay ? MyBillListActivity.class : ReserveHouseListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Cancel only closes the screen; any other code opens a result screen that marks success only
     * for ERR_OK.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("WXPAY_FINISH".equals(intent.getAction())) {
                // A missing code defaults to -1 and is handled like any other failure code.
                int code = intent.getIntExtra("code", -1);
                AppLog.d("WeChatPay.Code: " + code);
                String result = "fail";
                boolean isPaySuccess = false;
                if (code == BaseResp.ErrCode.ERR_OK) {
                    result = "success";
                    isPaySuccess = true;
                } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) { // 取消支付
                    finish();
                    return;
                } else {

                    // For other failures finish is requested, but the method goes on, so a result
                    // screen still opens with the failure values.
                    finish();
                }
                // Bill payments forward the bill details from the launching intent to
                // PayAccountResultActivity with the boolean isPaySuccess; reservations go to
                // PayResultActivity with the string result, success or fail.
                if (isBillPay) {
                    Intent resultIntent = new Intent(WXPayActivity.this, PayAccountResultActivity.class);
                    resultIntent.putExtra("billId", getIntent().getIntExtra("billId", 0));
                    resultIntent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    resultIntent.putExtra("billTypeString", getIntent().getStringExtra("billTypeString"));
                    resultIntent.putExtra("billAmountString", getIntent().getStringExtra("billAmountString"));
                    resultIntent.putExtra("billNameString", getIntent().getStringExtra("billNameString"));
                    resultIntent.putExtra("INDEX_TAG", getIntent().getStringExtra("INDEX_TAG"));//首页跳转标志
                    resultIntent.putExtra("isPaySuccess", isPaySuccess);//true表示支付成功
                    resultIntent.putExtra("contractId", getIntent().getStringExtra("contractId"));
                    resultIntent.putExtra("BillNumber", billNumber);
                    resultIntent.putExtra("totalFee", totalPrice);
                    resultIntent.putExtra("title", title);
                    resultIntent.putExtra("isBillPay", isBillPay);
                    startActivity(resultIntent);
                    finish();
                } else {
                    Intent resultIntent = new Intent(WXPayActivity.this, PayResultActivity.class);
                    resultIntent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    resultIntent.putExtra("orderName", getIntent().getStringExtra("orderName"));
                    resultIntent.putExtra("orderType", getIntent().getStringExtra("orderType"));
                    resultIntent.putExtra("amountString", getIntent().getStringExtra("amountString"));
                    resultIntent.putExtra("INDEX_TAG", getIntent().getStringExtra("INDEX_TAG"));//首页跳转标志
                    resultIntent.putExtra("result", result);
                    // The key is left out entirely when the range is empty.
                    if (!TextUtils.isEmpty(dateFromTo)) {
                        resultIntent.putExtra("dateFromTo", dateFromTo);
                    }
                    resultIntent.putExtra("BillNumber", billNumber);
                    resultIntent.putExtra("totalFee", totalPrice);
                    resultIntent.putExtra("title", title);
                    resultIntent.putExtra("isBillPay", isBillPay);
                    startActivity(resultIntent);
                    finish();
                }
            }
        }
    }

}
