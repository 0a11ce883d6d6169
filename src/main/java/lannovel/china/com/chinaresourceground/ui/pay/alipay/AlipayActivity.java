/*
 * Runs an Alipay payment for either a bill or a reservation order, chosen by the isBillPay extra.
 * onCreate copies the order details from the launching intent and asks the server for signed
 * payment data; on success it checks that the Alipay app is installed and shows a confirm dialog
 * before leaving the app. Confirming either hands the signed order string to the Alipay SDK on a
 * background thread, whose result comes back through mHandler on the main thread, or opens Alipay
 * through a URL and later offers a dialog that returns to the bill or reservation list. A failed
 * sign request, a rejected sign response, a missing Alipay app or a cancelled confirm dialog shows
 * a toast or simply closes the screen.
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
import android.view.KeyEvent;

import com.alipay.sdk.app.PayTask;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.bean.pay.AliPayBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.MyBillListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PayAccountResultActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PayResultActivity;
import lannovel.china.com.chinaresourceground.ui.activity.ReserveHouseListActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.PayConfirmDialog;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

/**
 * 支付宝
 *
 */
public class AlipayActivity extends BaseActivity {
    private String TAG = "AlipayActivity";
    /**
     * Message codes understood by mHandler; pay() sends SDK_PAY_FLAG with the raw SDK result
     * string, and SDK_CHECK_FLAG shows msg.obj in a toast and closes the screen.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Holds the signed order string for the SDK, or an alipays: URL for payByUrl; the sign
     * response fills it before either one is started.
     */
    private String orderInfo = "";
    private String totalPrice;// 订单金额(元)
    private String title;// 标题
    private String billNumber;// 账单号
    private String BeforePayRemark = "";// 支付前备注
    private String dateFromTo;// 时间
    /**
     * Read from the intent in onCreate with true as default; it picks the request's billId and
     * billType, the result page that opens, and the list jumpIntent returns to.
     */
    private boolean isBillPay = true;//是否是帐单支付


    /**
     * Built while the activity is constructed, so it runs on the main thread and lets the worker
     * thread in pay() reach the UI through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppLog.d("msg.what=" + msg.what + " msg.obj=" + msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Result parses the raw string returned by PayTask.pay and exposes
                    // resultStatus.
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
                            ToastUtil.show(AlipayActivity.this, "\u652f\u4ed8\u5931\u8d25\uff01");
                        }
                        // Pending confirmation and failure both pass -2, so goResult only closes
                        // the screen without opening a result page.
                        goResult(-2);//支付失败
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.show(AlipayActivity.this, "\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + msg.obj);
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payStatus 0 opens a result page with isPaySuccess true and result "success". -2 just
     * finishes. Any other value opens a result page with isPaySuccess false and result "fail".
     */
    private void goResult(int payStatus) {
        String result = "";
        final boolean isPaySuccess;
        if (payStatus == 0) {
            result = "success";
            isPaySuccess = true;
        } else {
            if (payStatus == -2) {
                finish();
                return;
            }
            result = "fail";
            finish();
            isPaySuccess = false;
        }
        // Bill payments go to the bill result page with a boolean flag; other payments go to
        // PayResultActivity with a result string. Both forward order extras from the launching
        // intent plus the fields read in onCreate.
        if (isBillPay) {
            Intent intent = new Intent(AlipayActivity.this,
                    PayAccountResultActivity.class);
            intent.putExtra("billId",
                    getIntent().getIntExtra("billId", 0));
            intent.putExtra("orderId",
                    getIntent().getStringExtra("orderId"));
            intent.putExtra("billTypeString",
                    getIntent().getStringExtra("billTypeString"));
            intent.putExtra("billAmountString",
                    getIntent().getStringExtra("billAmountString"));
            intent.putExtra("billNameString",
                    getIntent().getStringExtra("billNameString"));
            intent.putExtra("INDEX_TAG", getIntent()
                    .getStringExtra("INDEX_TAG"));
            intent.putExtra("isPaySuccess", isPaySuccess);
            intent.putExtra("contractId",
                    getIntent().getStringExtra("contractId"));
            intent.putExtra("BillNumber", billNumber);
            intent.putExtra("totalFee", totalPrice);
            intent.putExtra("title", title);
            intent.putExtra("isBillPay", isBillPay);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(AlipayActivity.this,
                    PayResultActivity.class);
            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
            intent.putExtra("orderName",
                    getIntent().getStringExtra("orderName"));
            intent.putExtra("orderType",
                    getIntent().getStringExtra("orderType"));
            intent.putExtra("amountString",
                    getIntent().getStringExtra("amountString"));
            intent.putExtra("INDEX_TAG", getIntent()
                    .getStringExtra("INDEX_TAG"));
            intent.putExtra("result", result);
            // dateFromTo is forwarded only when it is non-empty, so a null or empty value is not
            // passed on.
            if (!TextUtils.isEmpty(dateFromTo)) {
                intent.putExtra("dateFromTo", dateFromTo);
            }
            intent.putExtra("BillNumber", billNumber);
            intent.putExtra("totalFee", totalPrice);
            intent.putExtra("title", title);
            intent.putExtra("isBillPay", isBillPay);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing string extra leaves its field null; with org.json, put with a null value drops
        // that key from the sign request.
        totalPrice = getIntent().getStringExtra("totalFee");
        title = getIntent().getStringExtra("title");
        billNumber = getIntent().getStringExtra("BillNumber");
        BeforePayRemark = getIntent().getStringExtra("BeforePayRemark");
        isBillPay = getIntent().getBooleanExtra("isBillPay", true);
        dateFromTo = getIntent().getStringExtra("dateFromTo");
        // usePointReduce becomes the request's pointRedeemFlag; -1 is sent when the intent has no
        // such extra.
        getOrderSignInfo(getIntent().getIntExtra("usePointReduce", -1));
    }

    private void pay() {
        // PayTask.pay blocks until Alipay returns, so it runs on a new thread and the result is
        // handed back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AlipayActivity.this);
                String result = "";
                try {
                    result = alipay.pay(orderInfo, true);
                } catch (Exception e) {
                    // After an exception, result stays empty, yet it is still sent to the handler
                    // below, whose status checks then decide what happens.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(AlipayActivity.this, "\u652f\u4ed8\u5931\u8d25");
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
     * 通过支付宝链接打开支付宝完成支付
     */
    private void payByUrl() {
        Intent alipay = new Intent(Intent.ACTION_VIEW);
        Uri alipayContentUrl = Uri.parse(orderInfo);
        alipay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alipay.setData(alipayContentUrl);
        startActivity(alipay);
        // No SDK result comes back on this path, so 3000 ms after Alipay opens a dialog lets the
        // user return to the list.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left this screen with the back key meanwhile.
                if (!isFinishing()) showDialog();
            }
        }, 3000);

    }

    @Override
    public void finish() {
        // Every close, including those in goResult and the dialogs, goes through here, and
        // overridePendingTransition(0, 0) removes the exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 获取订单签名信息
     */
    private void getOrderSignInfo(final int usePointReduce) {
        // Starts from ApiClient's common parameters; body and subject both carry the title, and
        // billNumber is sent as the merchant trade number.
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("body", title);
            json.put("subject", title);
            json.put("outTradeNo", billNumber);
            json.put("totalAmount", totalPrice);
            json.put("appBeforePayRemark", BeforePayRemark);
            String otherBillType = getIntent().getStringExtra("otherBillType");
            // Bill payments send the integer billId extra (0 if absent) with type BILL; other
            // payments send the orderId string with type RESERVE. A non-empty otherBillType extra
            // overrides either default type.
            if (isBillPay) {
                json.put("billId", getIntent().getIntExtra("billId", 0));
                json.put("billType", (TextUtils.isEmpty(otherBillType) ? "BILL" : otherBillType));//账单类型
            } else {
                json.put("billId", getIntent().getStringExtra("orderId"));
                json.put("billType", (TextUtils.isEmpty(otherBillType) ? "RESERVE" : otherBillType));
            }

            json.put("pointRedeemFlag", usePointReduce);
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
                        // Only a non-empty response is parsed; aliPayBean.success decides between
                        // going on and showing the server's msg before closing.
                        if (!returnObj.equals("")) {
                            AliPayBean aliPayBean = JsonUtils.fromJson(
                                    returnObj, AliPayBean.class);
                            if (aliPayBean.success) {
                                //判断手机是否安装支付宝
                                boolean isAppInstalled = ShareUtils.isAppInstalled(getContext(), "com.eg.android.AlipayGphone");
                                // The Alipay package is checked before any payment starts, so both
                                // the SDK and the URL mode need the app installed.
                                if (!isAppInstalled) {
                                    showToast("\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8\u5b9d\uff01");
                                    finish();
                                    return;
                                }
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
                        // A failed sign request leaves nothing to pay, so the screen closes.
                        showToast("\u83b7\u53d6\u8ba2\u5355\u7b7e\u540d\u5931\u8d25\uff01");
                        finish();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to the bill or reservation list through jumpIntent before the
        // default key handling runs.
        if ((event.getKeyCode()) == KeyEvent.KEYCODE_BACK) {
            jumpIntent();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示对话框
     */
    private void showDialog() {
        final PayConfirmDialog dialog = new PayConfirmDialog(this);
        // Both buttons do the same thing: close the dialog and return to the list.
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

    private void jumpIntent() {
        // CLEAR_TOP with SINGLE_TOP reuses a list activity already in the task and removes the
        // screens above it instead of stacking a new copy.
        Intent intent = new Intent(this, isBillPay ? MyBillListActivity.class : ReserveHouseListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Asks before leaving the app; type 1 starts the SDK flow with the order string, any other
     * type opens the URL, and cancelling closes the screen without paying.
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
                // 1：订单串直接调起支付宝 SDK，否则通过链接打开支付宝
                if (type == 1) {
                    pay();
                } else {
                    payByUrl();
                }
                dialog.dismiss();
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
