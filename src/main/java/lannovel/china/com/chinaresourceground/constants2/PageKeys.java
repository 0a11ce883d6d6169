/*
 * Holds Chinese page-title strings, each under an English constant name, as public static final
 * fields with no logic. Because they are compile-time constants, their text is copied into every
 * class that reads them, so editing a value needs those classes rebuilt as well. Several values
 * repeat text found in ResourceConfig.MenuLabels, such as 我的账单 and 我的合同, but the two sets are
 * separate literals and must be edited together to stay equal.
 */
package lannovel.china.com.chinaresourceground.constants2;

/**
 * Page label constants.
 */
public class PageKeys {

    /**
     * Code should refer to these constants rather than retype the text, since a single differing
     * character makes a string comparison fail.
     */
    public static final String bookViewing = "预约看房";
    public static final String reserveTerms = "预定条款";
    public static final String orderPay = "订单支付";
    /**
     * Multi-step flows are written as flow name, underscore, step name; registerPhone and
     * registerCode share the 注册 prefix and differ only after the underscore.
     */
    public static final String registerPhone = "注册_输入电话号码";
    public static final String activityDetail = "活动详情";
    public static final String complaintSuggestion = "投诉建议";
    public static final String myCollection = "我的收藏";
    public static final String onlineRepair = "在线报修";
    public static final String myAppointments = "我的约看";
    public static final String contractHistory = "历史合同";
    public static final String reserveHistory = "历史预定";
    public static final String myComplaints = "我的投诉";
    public static final String myRepairs = "我的报修";
    /**
     * Same pattern as registration: verifyTemporary and verifyUploadPhotos share the 实名认证 prefix
     * and differ only in the step after the underscore.
     */
    public static final String verifyTemporary = "实名认证_临时认证";
    public static final String changeEmail = "修改邮箱";
    public static final String appointmentHistory = "历史约看";
    public static final String privacyPolicy = "隐私政策";
    public static final String appointmentSubmitted = "约看提交完成";
    public static final String cotenants = "同住人";
    public static final String lifeServices = "生活服务";
    public static final String selectCity = "选择城市";
    public static final String personalInfo = "个人信息";
    public static final String userAgreement = "用户协议";
    public static final String home = "首页";
    public static final String storeDetail = "门店详情";
    public static final String houseTypeDetail = "户型详情";
    public static final String mine = "我的";
    public static final String houseDetail = "房源详情";
    public static final String houseSearch = "找房";
    public static final String myBills = "我的账单";
    public static final String myContracts = "我的合同";
    public static final String login = "登录";
    public static final String hotHouses = "热门房源";
    public static final String allRentingHouses = "全部在租房源";
    public static final String myReservations = "我的预定";
    public static final String billHistory = "历史账单";
    public static final String paySuccess = "支付成功";
    public static final String verifyUploadPhotos = "实名认证_上传图片";
    public static final String allStores = "全部门店";
    public static final String systemMessageList = "系统消息列表页";
    public static final String leaseTerm = "租期信息";
    public static final String contractBills = "合同账单";
    public static final String smartLock = "智能门锁";
    public static final String systemMessageDetail = "系统消息详情页";
    public static final String payType = "付款方式";
    public static final String registerCode = "注册_输入验证码";
    public static final String infoConfirm = "信息确认";
    public static final String billPay = "账单支付";
    public static final String contractTerms = "合同条款及公约";
}
