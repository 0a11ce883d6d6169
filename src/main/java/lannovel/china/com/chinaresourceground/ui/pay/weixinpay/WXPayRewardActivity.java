/*
 * Requests a prepared reward payment from the server as soon as the screen is created, then hands
 * the user to WeChat, either through a mini program page or through a native PayReq sent by the
 * registered IWXAPI. onCreate registers the API and the broadcast receiver before calling
 * getOrderSignInfo. The receiver listens for a "WXPAY_FINISH" broadcast that carries a result
 * code. Unless the code is a cancel, it opens the staff evaluation screen with the store and
 * source type taken from the launching intent. Every close goes through the overridden finish,
 * which suppresses the close animation.
 */
package lannovel.china.com.chinaresourceground.ui.pay.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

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
import lannovel.china.com.chinaresourceground.ui.activity.StoreEvaluateStaffActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class WXPayRewardActivity extends BaseActivity implements AppUtils.OpenCloseListener {
    private static final String TAG = "WXPayActivity";
    /**
     * Created along with the activity so it already exists when registerBroadCast runs in onCreate
     * and is still there for the unregister in onDestroy.
     */
    private BroadcastReceiver mBroadCastReceiver = new MyBroadcastReceiver();
    private IWXAPI api;
    private String paySignInfo = "";
    private boolean isBillPay = true;
    private String[] Info;
    private String totalPrice;
    private String title;
    private String dateFromTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        api.registerApp(Constant.WX_APP_ID);
        // Registered before the network request starts, so the receiver is listening before any
        // payment can begin.
        registerBroadCast();

        // getStringExtra returns null for a missing extra; both values go straight into the
        // request body unchanged.
        totalPrice = getIntent().getStringExtra("totalPrice");
        title = getIntent().getStringExtra("title");
        getOrderSignInfo();
    }


    @Override
    protected void onDestroy() {
        if (mBroadCastReceiver != null) {
            // Pairs with the registration in onCreate; without it the receiver would stay
            // registered after the activity is gone.
            unregisterReceiver(mBroadCastReceiver);
        }
        super.onDestroy();
    }

    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("WXPAY_FINISH");
        // From API 33 a registration flag is accepted, and RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadCastReceiver, filter);
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("WXPAY_FINISH".equals(intent.getAction())) {
                // A missing code extra reads as -1, which matches neither ERR_OK nor
                // ERR_USER_CANCEL and so takes the last branch.
                int code = intent.getIntExtra("code", -1);
                AppLog.d("WeChatPay.Code: " + code);

                if (code == BaseResp.ErrCode.ERR_OK) {                // 支付成功
                    showToast("支付成功");
                } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {        // 取消支付
                    finish();
                    return;
                } else {
                    finish();
                }
                // The evaluation screen gets the same storeId (0 if absent) and sourceType extras
                // this activity was started with.
                StoreEvaluateStaffActivity.launch(WXPayRewardActivity.this, getIntent().getLongExtra("storeId",0), getIntent().getStringExtra("sourceType"));
                finish();

            }
        }
    }


    /**
     * Asks for confirmation before leaving the app; only the positive button sends the request,
     * while the negative button just closes the dialog and leaves this activity open.
     */
    private void openWx(final Context context, final BaseReq req) {
        final CommonYesNoDialog dialog = new CommonYesNoDialog(context);
        dialog.setContentString("即将离开示例，将打开其他应用");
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
     * Fills a PayReq from the server's prepay fields; packageValue is the fixed "Sign=WXPay" used
     * for app payments, and the sign is passed through as received.
     */
    private void sendPayReq(String sAppID, String noncestr, String prepayid, String timestamp, String sign, String partnerid) {
        /**
         * 支付  注意：商家向财付通申请的商家id和应用ID
         */
        PayReq payReq = new PayReq();
        payReq.appId = sAppID;
        payReq.partnerId = partnerid; // 商户号
        payReq.prepayId = prepayid; // 预支付交易会话ID
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = noncestr;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;

        openWx(getContext(), payReq);
    }


    /**
     * Builds the reward bill request and posts it; the response chooses between the mini program
     * route and the native SDK route, and a failure flag or network error shows a message and
     * closes the screen.
     */
    private void getOrderSignInfo() {
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("body", title);
            object.put("subject", title);
            object.put("billType", "REWARD_BILL");
            // Assumes a logged-in user is cached, since the result of getUserInfo is dereferenced
            // directly.
            object.put("customerUserId",AppDataCache.getInstance().getUserInfo().getUserId());
            // Missing storeId or employeeId extras are sent as 0.
            object.put("storeUnitId", getIntent().getLongExtra("storeId",0));
            object.put("employeeId", getIntent().getLongExtra("employeeId",0));
            // The same amount string fills all three amount fields, so payAmount, totalAmount and
            // totalFee always agree.
            object.put("payAmount", totalPrice);
            object.put("totalAmount", totalPrice);
            object.put("totalFee", totalPrice);
            object.put("appBeforePayRemark", "打赏");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Captured here because inside the anonymous callback "this" is the callback, while the
        // mini program call needs the activity as its OpenCloseListener.
        WXPayRewardActivity activity = this;
        ApiClient.postJson("https://api.example/api/public/weixin/pay/getPrepareInfo", object, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String str) {
                // An empty response body is ignored: no toast and no finish, so the activity stays
                // open.
                if (!str.equals("")){
                    WeiXinPayBean bean = JsonUtils.fromJson(str,WeiXinPayBean.class);
                    if (bean.success){
                        WeiXinPayBean.DataBean dataBean = bean.getData();
                        // bankFlag 为 Y 时通过微信小程序完成支付
                        if ("Y".equals(dataBean.getBankFlag())) {
                            // The mini program route needs the WeChat package installed; without
                            // it the user is told to install it and the screen closes.
                            if (!ShareUtils.isAppInstalled(getContext(), "com.tencent.mm")){
                                ToastUtil.show(getContext(),"请先安装微信!");
                                finish();
                                return;
                            }

                            // The page path takes a query string built from the prepared order
                            // fields, with the index tag and employee id from the launching intent
                            // added at the end; values are appended as they are, e.g. appid wx1
                            // and billId 42 give "pages/ccb/pay?appid=wx1&...&billId=42&...".
                            StringBuffer stringBuffer = new StringBuffer("pages/ccb/pay?");
                            stringBuffer.append("appid=").append(dataBean.getAppid())
                                            .append("&appBeforePayRemark=").append(dataBean.getApp_before_pay_remark())
                                            .append("&attach=").append(dataBean.getAttach())
                                            .append("&billId=").append(dataBean.getBill_id())
                                            .append("&billType=").append(dataBean.getBill_type())
                                            .append("&body=").append(dataBean.getBody())
                                            .append("&mchId=").append(dataBean.getMch_id())
                                            .append("&nonceStr=").append(dataBean.getNonce_str())
                                            .append("&notifyUrl=").append(dataBean.getNotify_url())
                                            .append("&outTradeNo=").append(dataBean.getOut_trade_no())
                                            .append("&sign=").append(dataBean.getSign())
                                            .append("&spbillCreateIp=").append(dataBean.getSpbill_create_ip())
                                            .append("&totalFee=").append(dataBean.getTotal_fee())
                                            .append("&tradeType=").append(dataBean.getTrade_type())
                                            .append("&transactionId=").append(dataBean.getTransaction_id())
                                            .append("&indexFlag=").append(getIntent().getStringExtra("INDEX_TAG"))
                                            .append("&employeeId=").append(getIntent().getLongExtra("employeeId",0));

                            // Because the activity is passed as the listener, its onOpen closes
                            // this screen once the mini program opens; onClose does nothing.
                            ShareUtils.openMiniProgramWithCallback(getContext(),"gh_placeholder", stringBuffer.toString(), activity);


                        } else {
                            // The native route reads the appid, noncestr, prepayid, timestamp,
                            // sign and partnerid getters, which differ from the underscored fields
                            // used by the mini program route.
                            sendPayReq(bean.getData().getAppid(), bean.getData().getNoncestr(), bean.getData().getPrepayid(), bean.getData().getTimestamp(), bean.getData().getSign(), bean.getData().getPartnerid());
                        }
                    }else {
                        // A response with success false shows the server's msg and closes the
                        // screen.
                        showToast(bean.msg);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A request error ends the flow here with a generic toast.
                showToast("获取订单签名失败！");
                finish();
            }
        });
    }


    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animation ids make every close instant, including closes from the
        // receiver and the network callbacks.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onOpen() {
        finish();
    }

    @Override
    public void onClose() {

    }

}
