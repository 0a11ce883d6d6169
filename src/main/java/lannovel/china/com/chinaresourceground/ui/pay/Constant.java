/*
 * Holds payment settings as static members: the Alipay partner, seller, key and notify address as
 * constants, mutable flags for which payment methods are offered, the WeChat merchant and app ids,
 * and mini-program identifiers.
 */
package lannovel.china.com.chinaresourceground.ui.pay;

/**
 * 常用值
 **/
public class Constant {

    /**
     * 支付宝
     */
    // 合作身份者id
    public static final String ALIPAY_PARTNER = "";

    // 收款支付宝账号
    public static final String ALIPAY_SELLER = "";

    // 商户私钥
    public static final String ALIPAY_RSA_PRIVATE = "";
    // 支付宝回调地址
    public static final String ALIPAY_NOTIFY_URL = "https://api.rental.example/api/public";


    public static boolean canWxpay = true;
    public static boolean canAlipay = true;

    public static String MCH_ID = "";

    public static String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Replaces the shared app id for every later reader; WX_APP_ID_DEFAULT is a separate field and
     * is not changed here.
     */
    public static void setWxAppId(String appId) {
        Constant.WX_APP_ID = appId;
    }

    public static String WX_APP_ID_DEFAULT = "YOUR_WECHAT_APP_ID";

    /**
     * 微信小程序
     */
    public static final String YOUDIAN_BUG_MINIPROGRAM_USERNAME = "YOUR_BUG_MINIPROGRAM_USERNAME";
    public static final String WECHAT_YOUTHA_MINIPROGRAM_USERNAME = "YOUR_MINIPROGRAM_USERNAME";
    public static final String WECHAT_YOUTHA_MINIPROGRAM_INDEX_PATH = "pages/home/home";

}
