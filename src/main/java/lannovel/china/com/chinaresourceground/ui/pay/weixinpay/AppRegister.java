/*
 * Registers the app's WeChat ID with the WeChat SDK on every broadcast this receiver gets, through
 * a new IWXAPI built from the receiving context.
 */
package lannovel.china.com.chinaresourceground.ui.pay.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lannovel.china.com.chinaresourceground.ui.pay.Constant;

public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
		wxapi.registerApp(Constant.WX_APP_ID);
	}
}
