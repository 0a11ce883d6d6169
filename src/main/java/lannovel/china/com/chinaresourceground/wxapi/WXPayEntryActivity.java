package lannovel.china.com.chinaresourceground.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.common.util.AppLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lannovel.china.com.chinaresourceground.ui.pay.Constant;

/**
 * WeChat opens this activity (the SDK looks it up by the name <package>.wxapi.WXPayEntryActivity)
 * with the result of a payment. The result goes out as the "WXPAY_FINISH" broadcast with the
 * WeChat error code in "code" (0 paid, -2 cancelled, anything else failed), which the WXPay*
 * screens wait for; this activity shows nothing and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        // handleIntent calls onResp for a payment result; an intent it cannot read is dropped.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AppLog.d("WXPayEntryActivity.onResp errCode=" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("WXPAY_FINISH");
            // The pay screens register for it unexported, so it is addressed to this app.
            intent.setPackage(getPackageName());
            intent.putExtra("code", resp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
