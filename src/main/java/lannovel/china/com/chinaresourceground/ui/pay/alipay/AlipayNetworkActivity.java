/*
 * Pays a network-fee bill through Alipay, following the same sign, confirm and pay sequence as the
 * bill and reservation screen but with a fixed request. onCreate takes billId from the intent and
 * requests signed data; a successful response needs the Alipay app installed and then goes through
 * the confirm dialog to either the SDK thread in pay() or a URL launch. The SDK result returns
 * through mHandler, and only a 9000 status opens the network bill page for the same bill.
 */
package lannovel.china.com.chinaresourceground.ui.pay.alipay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.pay.AliPayBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.NetworkBillActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class AlipayNetworkActivity extends BaseActivity {
    private String TAG = "AlipayNetworkActivity";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private String orderInfo = "";
    /**
     * Boxed from the int extra, which is 0 when the intent has none; it is sent in the sign
     * request and passed on to NetworkBillActivity as BILLID.
     */
    private Integer billId;//账单Id


    /**
     * Built with the activity, so it is bound to the main thread; the worker thread in pay() posts
     * SDK_PAY_FLAG here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppLog.d("msg.what=" + msg.what + " msg.obj=" + msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Result result = new Result((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = result.resultStatus;
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("\u652f\u4ed8\u6210\u529f");
                        goResult(0);//支付成功
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtil.show(AlipayNetworkActivity.this, "\u652f\u4ed8\u5931\u8d25\uff01");
                        }
                        // Pending confirmation and failure both pass -2 and simply close the
                        // screen.
                        goResult(-2);//支付失败
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.show(AlipayNetworkActivity.this, "\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + msg.obj);
                    finish();
                    break;
                }
                default:
                    // Unlike the bill and reservation screen, an unknown message code also closes
                    // the screen here.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billId = getIntent().getIntExtra("billId", 0);
        getOrderSignInfo();
    }

    @Override
    public void finish() {
        // Every close skips the exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 通过支付宝链接打开支付宝完成支付
     */
    private void payByUrl() {
        // Opens Alipay by URL; unlike the bill screen, no follow-up dialog is scheduled, so
        // nothing here reacts after Alipay opens.
        Intent alipay = new Intent(Intent.ACTION_VIEW);
        Uri alipayContentUrl = Uri.parse(orderInfo);
        alipay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alipay.setData(alipayContentUrl);
        startActivity(alipay);

    }

    private void getOrderSignInfo() {
        // The request is fixed to type NET_WORK with a fixed body and subject; getUserInfo() must
        // return a user at this point, since its id is read directly.
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("billId", billId);
            json.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            json.put("billType", "NET_WORK");
            json.put("body", "\u7f51\u7edc\u8d39");
            json.put("subject", "\u7f51\u7edc\u8d39");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/alipay/getAliPaySign", json,
                new IResponseCallback2() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(String returnObj) {
                        // Only a non-empty response is parsed; when success is false the server's
                        // msg is shown and the screen closes.
                        if (!returnObj.equals("")) {
                            AliPayBean aliPayBean = JsonUtils.fromJson(
                                    returnObj, AliPayBean.class);
                            if (aliPayBean.success) {
                                //判断手机是否安装支付宝
                                boolean isAppInstalled = ShareUtils.isAppInstalled(getContext(), "com.eg.android.AlipayGphone");
                                // Without the Alipay package neither payment mode can run, so the
                                // screen closes here.
                                if (!isAppInstalled) {
                                    showToast("\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8\u5b9d\uff01");
                                    finish();
                                    return;
                                }
                                // An empty order string means URL mode through payByUrl (type 2).
                                // Otherwise the SDK is used through pay() (type 1).
                                if (TextUtils.isEmpty(aliPayBean.getData().getOrderStr())) {
                                    orderInfo = "alipays://platformapi/startapp?appId=20000067&url=" + aliPayBean.getData().getQRURL();
                                    openAlipayTip(getContext(), 2);
                                } else {
                                    orderInfo = aliPayBean.getData().getOrderStr();
                                    openAlipayTip(getContext(), 1);
                                }
                            } else {
                                showToast(aliPayBean.msg);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed sign request closes the screen without paying.
                        showToast("\u83b7\u53d6\u8ba2\u5355\u7b7e\u540d\u5931\u8d25\uff01");
                        finish();
                    }
                });
    }

    private void pay() {
        // PayTask.pay blocks until Alipay returns, so it runs on its own thread; after an
        // exception the empty result is still sent to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AlipayNetworkActivity.this);
                String result = "";
                try {
                    result = alipay.pay(orderInfo, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(AlipayNetworkActivity.this, "\u652f\u4ed8\u5931\u8d25");
                        }
                    });
                }
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 结果页
     *
     * @param payStatus 支付结果，0 为成功
     */
    private void goResult(int payStatus) {
        // Only success, payStatus 0, opens NetworkBillActivity for the same bill. Every other value
        // just closes this screen.
        if (payStatus == 0) {
            Intent intent = new Intent(AlipayNetworkActivity.this, NetworkBillActivity.class);
            intent.putExtra("BILLID", billId);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Confirming starts the SDK for type 1 or the URL launch otherwise; cancelling dismisses the
     * dialog and closes the screen.
     */
    private void openAlipayTip(final Context context, final Integer type) {
        final CommonYesNoDialog dialog = new CommonYesNoDialog(context);
        dialog.setContentString("\u5373\u5c06\u79bb\u5f00\u6816\u5c45\uff0c\u5c06\u6253\u5f00\u5176\u4ed6\u5e94\u7528");
        dialog.setTitleString("\u63d0\u793a");
        dialog.setNegativeString("\u53d6\u6d88");
        dialog.setPositiveString("\u786e\u5b9a");
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                if (type == 1) {
                    pay();
                } else {
                    payByUrl();
                }
            }

            @Override
            public void noDo() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
