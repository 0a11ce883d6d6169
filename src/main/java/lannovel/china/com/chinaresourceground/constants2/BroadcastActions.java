/*
 * Action strings for broadcast intents; sender and receiver must use the identical string to
 * match.
 */
package lannovel.china.com.chinaresourceground.constants2;

/**
 * 广播Action定义
 */
public class BroadcastActions {

    // 微信支付完成
    public static final String wxpayFinishAction = "WXPAY_FINISH";
    public static final String locationBroadcastAction = "android.intent.action.LOCATION_BROADCAST";
}
