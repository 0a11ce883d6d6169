/*
 * Runs a reward payment through Alipay. onCreate reads the amount and title from the launching
 * Intent and asks the server for a signed order. The reply sets orderInfo and picks a path: the
 * SDK path or the URI path. After the user confirms, pay() runs PayTask on a worker thread and
 * posts the raw result to mHandler. On success the handler opens StoreEvaluateStaffActivity; on
 * any other result it closes this screen. payByUrl() instead hands orderInfo to an outside app and
 * shows a confirm dialog three seconds later.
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
import lannovel.china.com.chinaresourceground.ui.activity.StoreEvaluateStaffActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.PayConfirmDialog;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class AlipayRewardActivity extends BaseActivity {

    /**
     * Message codes read by mHandler; pay() posts SDK_PAY_FLAG with the raw result string in
     * msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private String TAG = "AlipayActivity";
    /**
     * Holds either an SDK order string or an alipays URI. onFinish writes it before openAlipayTip
     * runs, and pay() or payByUrl() then reads it.
     */
    private String orderInfo="";
    private String totalPrice,title;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppLog.d("msg.what=" + msg.what + " msg.obj=" + msg.obj);

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // If pay() caught an exception, msg.obj is an empty string, so the status
                    // cannot equal "9000" and the failure branch runs.
                    Result result = new Result((String) msg.obj);
                    String resultStatus = result.resultStatus;

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus,"9000")) {
                        //支付成功
                        showToast("支付成功");
                        goResult(0);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            ToastUtil.show(AlipayRewardActivity.this,"支付失败！");
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        }
                        // Both the "8000" case and the failure case only close the screen; only
                        // "9000" leads on to the evaluation screen.
                        goResult(-2);
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.show(AlipayRewardActivity.this,"检查结果为：" + msg.obj);
                    finish();
                    break;
                }
                default:
                    finish();
                    break;
            }
        }
    };

    /**
     * A payStatus of 0 forwards storeId (0 if the extra is absent) and sourceType from this
     * screen's own Intent, then finishes; any other value just finishes.
     */
    private void goResult(int payStatus) {
        if (payStatus == 0) {
            StoreEvaluateStaffActivity.launch(this, getIntent().getLongExtra("storeId", 0), getIntent().getStringExtra("sourceType"));
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the extra is missing; getOrderSignInfo sends the value unchanged as both
        // payAmount and totalAmount.
        totalPrice = getIntent().getStringExtra("totalPrice");
        title = getIntent().getStringExtra("title");
        getOrderSignInfo();
    }

    private void openAlipayTip(Context context, Integer type) {
        final CommonYesNoDialog dialog = new CommonYesNoDialog(context);
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                // Type 1 means orderInfo holds an SDK order string. Any other value treats
                // orderInfo as a URI for payByUrl.
                if (type ==1){
                    pay();
                }else {
                    payByUrl();
                }
            }

            @Override
            public void noDo() {
                // Cancelling closes the screen without starting any payment.
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentString("即将离开示例公寓，将打开其他应用");
        dialog.setTitleString("提示");
        dialog.setNegativeString("取消");
        dialog.setPositiveString("确定");
        dialog.show();
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    private void pay() {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AlipayRewardActivity.this);
                String result = "";
                try {
                    // This call blocks until the payment flow returns, which is why it runs inside
                    // payThread rather than on the UI thread.
                    result = alipay.pay(orderInfo, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            ToastUtil.show(AlipayRewardActivity.this,"支付失败");
                        }
                    });
                }
                // The message is sent even after an exception, so the handler still receives a
                // result and closes the screen.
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
     * 关闭该页面
     */
    @Override
    public void finish() {
        // Because every exit path here goes through finish(), all of them close without a
        // transition animation.
        super.finish();
        //去掉activity的过渡动画
        this.overridePendingTransition(0, 0);
    }

    private void getOrderSignInfo() {
        final JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("body", this.title);
            jsonObject.put("subject", this.title);
            jsonObject.put("billType", "REWARD_BILL");
            // AppDataCache must already hold user info; getUserId is called on it with no null
            // check.
            jsonObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            // Missing storeId or employeeId extras are sent as 0.
            jsonObject.put("storeUnitId",getIntent().getLongExtra("storeId", 0));
            jsonObject.put("employeeId",getIntent().getLongExtra("employeeId", 0));
            jsonObject.put("payAmount",totalPrice);
            jsonObject.put("totalAmount",totalPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/alipay/getAliPaySign", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {}

            @Override
            public void onError(Exception e) {
                // A network error ends the screen before any dialog is shown.
                showToast("获取订单签名失败！");
                finish();
            }

            @Override
            public void onFinish(String responseInfo) {
                // An empty body does nothing. A failed sign request or success=false shows a toast
                // and closes the screen.
                if (!responseInfo.equals("")) {
                    AliPayBean bean = JsonUtils.fromJson(responseInfo, AliPayBean.class);
                    if (bean.success){
                        // Both payment paths hand off to the Alipay app, so its presence is
                        // checked before either one is chosen.
                        if (ShareUtils.isAppInstalled(getContext(), "com.eg.android.AlipayGphone")) {
                            // An empty orderStr means the server supplied a QR URL instead. It is
                            // wrapped into an alipays URI and sent down the payByUrl path (type
                            // 2); otherwise the order string goes to the SDK path (type 1).
                            if (TextUtils.isEmpty(bean.getData().getOrderStr())){
                                orderInfo = "alipays://platformapi/startapp?appId=20000067&url=" + bean.getData().getQRURL();
                                openAlipayTip(getContext(),2);
                            }else {
                                orderInfo = bean.getData().getOrderStr();
                                openAlipayTip(getContext(),1);
                            }
                        } else {
                            showToast("请先安装支付宝！");
                            finish();
                        }
                    }else {
                        showToast(bean.msg);
                        finish();
                    }
                }
            }
        });
    }

    private void payByUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(orderInfo);
        // NEW_TASK makes the viewed URI open in its own task rather than on top of this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        startActivity(intent);
        //等待3秒后弹出确认框
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left this screen with the back key meanwhile.
                if (!isFinishing()) showDialog();
            }
        }, 3000);
    }

    /**
     * Both buttons only dismiss the dialog; the screen stays open and the payment result is not
     * checked here.
     */
    private void showDialog(){
        final PayConfirmDialog dialog = new PayConfirmDialog(this);
        dialog.setDialogCallback(new PayConfirmDialog.dialogDo() {
            @Override
            public void yesDo() {
                dialog.dismiss();
            }

            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
