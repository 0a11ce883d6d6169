/*
 * Pays a network fee bill through WeChat. onCreate reads the bill ID from the launching intent and
 * posts a fixed NET_WORK prepay request for the current user. Depending on the response's bank
 * flag, it either opens a bank mini-program page and closes itself three seconds later, or sends a
 * PayReq to the WeChat app after a leave-app confirmation. A WXPAY_FINISH broadcast received while
 * the activity lives decides whether NetworkBillActivity is opened with the bill ID.
 */
package lannovel.china.com.chinaresourceground.ui.pay.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.pay.WeiXinPayBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.NetworkBillActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class WXPayNetworkActivity extends BaseActivity {

    private static final String TAG = "WXPayActivity";
    /**
     * 费用 Total_Price
     */
    private String totalPrice;
    /**
     * 账单id
     */
    private Integer billId;

    private BroadcastReceiver mBroadCastReceiver = new MyBroadcastReceiver();

    private String paySignInfo = "";

    private String[] Info;
    private IWXAPI api;
    private boolean isBillPay = true;
    private String title;
    private String dateFromTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is registered and the receiver is added before the request, so the payment
        // result can be handled; the receiver is removed in onDestroy.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        api.registerApp(Constant.WX_APP_ID);
        registerBroadCast();
        billId = getIntent().getIntExtra("billId", 0);
        totalPrice = getIntent().getStringExtra("totalPrice");
        title = getIntent().getStringExtra("title");

        getOrderSignInfo();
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
     * Sends the bill ID, the cached user's ID, and a fixed type and body; no amount is sent from
     * this screen.
     */
    private void getOrderSignInfo() {
        JSONObject obj = ApiClient.commonJsonParams();
        try {
            obj.put("billId", billId);
            obj.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            obj.put("billType", "NET_WORK");
            obj.put("body", "网络费");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/weixin/pay/getPrepareInfo", obj, new IResponseCallback2() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                // An empty result is ignored and the activity stays open.
                if (!result.equals("")) {
                    WeiXinPayBean payBean = JsonUtils.fromJson(result, WeiXinPayBean.class);
                    if (payBean.success) {
                        /***
                         * 判断是否支持调起小程序
                         */
                        if ("Y".equals(payBean.getData().getBankFlag())) {
                            boolean isInstalled = ShareUtils.isAppInstalled(getContext(), "com.tencent.mm");
                            if (!isInstalled) {
                                ToastUtil.show(getContext(), "请先安装微信!");
                                finish();
                                return;
                            }
                            // The query carries the response's appid and prepay fields, the
                            // INDEX_TAG extra as indexFlag, and the long employeeId extra, 0 when
                            // absent.
                            StringBuffer str = new StringBuffer("pages/ccb/pay?");
                            str.append("appid=").append(payBean.getData().getAppid())
                                    .append("&appBeforePayRemark=").append(payBean.getData().getApp_before_pay_remark())
                                    .append("&attach=").append(payBean.getData().getAttach())
                                    .append("&billId=").append(payBean.getData().getBill_id())
                                    .append("&billType=").append(payBean.getData().getBill_type())
                                    .append("&body=").append(payBean.getData().getBody())
                                    .append("&mchId=").append(payBean.getData().getMch_id())
                                    .append("&nonceStr=").append(payBean.getData().getNonce_str())
                                    .append("&notifyUrl=").append(payBean.getData().getNotify_url())
                                    .append("&outTradeNo=").append(payBean.getData().getOut_trade_no())
                                    .append("&sign=").append(payBean.getData().getSign())
                                    .append("&spbillCreateIp=").append(payBean.getData().getSpbill_create_ip())
                                    .append("&totalFee=").append(payBean.getData().getTotal_fee())
                                    .append("&tradeType=").append(payBean.getData().getTrade_type())
                                    .append("&transactionId=").append(payBean.getData().getTransaction_id())
                                    .append("&indexFlag=").append(getIntent().getStringExtra("INDEX_TAG"))
                                    .append("&employeeId=")
                                    .append(getIntent().getLongExtra("employeeId", 0));
                            // Unlike the bill screen, no listener is passed here. Instead finish
                            // is posted 3000 ms later on a new Handler, so this screen closes
                            // three seconds after the open is requested, whatever the user does.
                            ShareUtils.openMiniProgramConfirm(getContext(), "YOUR_MINIPROGRAM_ID", str.toString());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 3000);
                        } else {
                            // Any other flag, including null, sends a direct app payment built
                            // from the response fields.
                            sendPayReq(payBean.getData().getAppid(),
                                    payBean.getData().getNoncestr(), payBean.getData().getPrepayid(),
                                    payBean.getData().getTimestamp(), payBean.getData().getSign(),
                                    payBean.getData().getPartnerid());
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
                // A failed request shows a toast and closes, so no payment is attempted.
                showToast("获取订单签名失败！");
                finish();

            }
        });
    }

    /**
     * Only the positive button sends req through the registered api; cancel just closes the dialog
     * and keeps this screen.
     */
    private void openWx(Context activity, BaseReq req) {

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
     * Unlike the bill screen, the app ID comes from the server response instead of Constant;
     * without WeChat installed it shows a toast and finishes.
     */
    private void sendPayReq(String appid, String noncestr, String prepayid, String timestamp, String sign, String partnerid) {
        boolean isInstalled = ShareUtils.isAppInstalled(getContext(), "com.tencent.mm");
        if (!isInstalled) {
            ToastUtil.show(getContext(), "请先安装微信!");
            finish();
            return;
        }

        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        openWx(getContext(), req);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Success shows a toast and cancel only closes; every other code closes and then opens
     * NetworkBillActivity for the same bill.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("WXPAY_FINISH".equals(intent.getAction())) {
                // A missing code defaults to -1 and is treated as a failure.
                int code = intent.getIntExtra("code", -1);
                AppLog.d("WeChatPay.Code: " + code);
                if (code == BaseResp.ErrCode.ERR_OK) {
                    showToast("支付成功");
                } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) { // 取消支付
                    finish();
                    return;
                } else {
                    // finish is called but execution continues, so failures also open the bill
                    // screen below.
                    finish();
                }
                // Reached on success and on failures other than cancel; passes the bill ID under
                // the key BILLID.
                Intent resultIntent = new Intent(WXPayNetworkActivity.this, NetworkBillActivity.class);
                resultIntent.putExtra("BILLID", billId);
                startActivity(resultIntent);
                finish();
            }
        }
    }

}
