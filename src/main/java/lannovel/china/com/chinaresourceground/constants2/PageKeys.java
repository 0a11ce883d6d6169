package lannovel.china.com.chinaresourceground.constants2;

/**
 * Page label constants. Names carry only a running number, so find a page by its value, not by its
 * name.
 */
public class PageKeys {

    /**
     * These are compile-time constants and are copied into every class that reads them. After
     * changing a value, recompile all callers or they keep the old text. Some values match menu
     * labels elsewhere, but the two sets are separate constants.
     */
    public static final String pageLabel1 = "预约看房";
    public static final String pageLabel2 = "预定条款";
    public static final String pageLabel3 = "订单支付";
    public static final String pageLabel4 = "注册_输入电话号码";
    public static final String pageLabel5 = "活动详情";
    public static final String pageLabel6 = "投诉建议";
    public static final String pageLabel7 = "我的收藏";
    public static final String pageLabel8 = "在线报修";
    public static final String pageLabel9 = "我的约看";
    public static final String pageLabel10 = "历史合同";
    public static final String pageLabel11 = "历史预定";
    public static final String pageLabel12 = "我的投诉";
    public static final String pageLabel13 = "我的报修";
    public static final String pageLabel14 = "实名认证_临时认证";
    public static final String pageLabel15 = "修改邮箱";
    public static final String pageLabel16 = "历史约看";
    public static final String pageLabel17 = "隐私政策";
    public static final String pageLabel18 = "约看提交完成";
    public static final String pageLabel19 = "同住人";
    public static final String pageLabel20 = "生活服务";
    public static final String pageLabel21 = "选择城市";
    public static final String pageLabel22 = "个人信息";
    public static final String pageLabel23 = "用户协议";
    public static final String pageLabel24 = "首页";
    public static final String pageLabel25 = "门店详情";
    public static final String pageLabel26 = "户型详情";
    public static final String pageLabel27 = "我的";
    public static final String pageLabel28 = "房源详情";
    public static final String pageLabel29 = "找房";
    public static final String pageLabel30 = "我的账单";
    public static final String pageLabel31 = "我的合同";
    public static final String pageLabel32 = "登录";
    public static final String pageLabel33 = "热门房源";
    public static final String pageLabel34 = "全部在租房源";
    public static final String pageLabel35 = "我的预定";
    public static final String pageLabel36 = "历史账单";
    public static final String pageLabel37 = "支付成功";
    public static final String pageLabel38 = "实名认证_上传图片";
    public static final String pageLabel39 = "全部门店";
    public static final String pageLabel40 = "系统消息列表页";
    public static final String pageLabel41 = "租期信息";
    public static final String pageLabel42 = "合同账单";
    public static final String pageLabel43 = "智能门锁";
    public static final String pageLabel44 = "系统消息详情页";
    public static final String pageLabel45 = "付款方式";
    public static final String pageLabel46 = "注册_输入验证码";
    public static final String pageLabel47 = "信息确认";
    public static final String pageLabel48 = "账单支付";
    public static final String pageLabel49 = "合同条款及公约";
}
