package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.PointRuleDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ReduceDetailDialog;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;
import lannovel.china.com.chinaresourceground.wxapi.WXPayEntryActivity;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J28: paying a bill from "Me", with a coupon, points and a remark, through WeChat Pay to the
 * result; the paid bills and their receipts.
 */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    static final String BILLS = "/api/public/app/bill/header/queryContract";
    static final String DETAIL = "/api/public/app/bill/header/queryContractDetail";
    static final String COUPONS = "/api/public/app/marCoupon/querCouponBeforePay";

    private MoneyScreens screens;
    private HomeServer server;
    private User user;

    @Before
    public void setUp() throws Exception {
        screens = new MoneyScreens();
        server = screens.server;
        user = screens.user;
        server.answer("/api/public/app/emergencyContact/select", "{\"success\":true,\"data\":{\"emergencyContacts\":["
                + "{\"contactId\":1,\"phoneNumber\":\"13900000000\",\"contactName\":\"李四\"}]}}");
        server.answer("/api/public/app/customer/judgeAge", "{\"success\":true}");
    }

    @After
    public void tearDown() throws Exception {
        screens.close();
    }

    static String detail(String payAmount, String coupon) {
        return "{\"success\":true,\"data\":{\"result\":{\"billNumber\":\"ZD202406001\",\"billType\":\"RENT\",\"billTypeName\":\"房租\","
                + "\"status\":\"NEED_PAY\",\"contractId\":\"3001\",\"projectName\":\"南山公寓\",\"storeName\":\"南山公寓\",\"buildName\":\"1栋\","
                + "\"houseName\":\"1502\",\"houseAmount\":\"3000.00\",\"startDate\":\"2024-06-01 00:00:00\",\"endDate\":\"2024-06-30 00:00:00\","
                + "\"dueDate\":\"2024-06-05 00:00:00\",\"totalAmount\":\"3200.00\",\"payAmount\":\"" + payAmount + "\",\"cshBillLineVos\":["
                + "{\"expenseTypeName\":\"房租\",\"receivePayment\":\"应收\",\"amount\":\"3000.00\",\"dateFrom\":\"2024-06-01\",\"dateTo\":\"2024-06-30\"},"
                + "{\"expenseTypeName\":\"服务费\",\"receivePayment\":\"应收\",\"amount\":\"200.00\"}],"
                + "\"discountRecordMaps\":{\"coupon\":[" + coupon + "]},"
                + "\"discountTypeMeaningMap\":{\"coupon\":\"优惠券\",\"group\":\"团体优惠\",\"marActivity\":\"营销活动\",\"other\":\"其他优惠\"}}}}";
    }

    static String coupons(String status) {
        return "{\"success\":true,\"data\":{\"couponRecordMap\":{\"canUse\":[{\"recordId\":\"7001\",\"couponName\":\"新人租房券\","
                + "\"resultDiscountType\":\"直减\",\"resultDiscountValue\":\"100\",\"couponStartTimeString\":\"2024-06-01\","
                + "\"couponEndTimeString\":\"2024-12-31\",\"couponStatus\":\"" + status + "\",\"couponRemark\":\"房租账单可用\"}],"
                + "\"canNotUse\":[],\"expired\":[]}}}";
    }

    @Test
    public void payABillWithACouponPointsAndARemark() throws Exception {
        server.answer(BILLS, "{\"success\":true,\"data\":{\"totalPage\":1,\"rows\":["
                + "{\"billId\":501,\"billType\":\"RENT\",\"billTypeName\":\"房租\",\"status\":\"NEED_PAY\",\"dueDate\":\"2024-06-05 00:00:00\",\"payAmount\":\"3200.00\"}]}}");
        server.answer(DETAIL, detail("3200.00", ""));
        server.answer("/api/public/alipay/getPayInfoByBillIdAndType",
                "{\"success\":true,\"data\":{\"result\":{\"weixinFlag\":\"Y\",\"weixinAppid\":\"wx-demo\",\"alipayFlag\":\"Y\"}}}");
        server.answer("/api/public/app/pointRedeemInfo", "{\"code\":\"200\",\"data\":{\"pointRedeemFlag\":4,\"redeemPoints\":1000,"
                + "\"redeemAmount\":10,\"billSupportPointRedeem\":true,\"pointRedeemRule\":\"每100万象星抵1元\"}}");
        server.answer(COUPONS, coupons(""));
        server.answer("/api/public/app/marCoupon/chooseCoupon", "{\"success\":true}");

        View me = screens.me();
        user.tap(me.findViewById(R.id.my_bill_ll));

        // The unpaid bills.
        MyBillListActivity list = user.next(MyBillListActivity.class);
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitUntil("the bills", () -> bills.getAdapter().getItemCount() == 1);
        JSONObject asked = new JSONObject(server.body(BILLS));
        assertEquals("NEED_PAY", asked.getString("status"));
        assertEquals("1001", asked.getString("customerId"));
        user.tap(user.row(bills, 0));

        // The bill's lines and total.
        MyBillDetailActivity detail = user.next(MyBillDetailActivity.class);
        waitUntil("the bill", () -> "ZD202406001".equals(text(detail.findViewById(R.id.order_number_tv))));
        String card = String.join("|", User.texts(detail.findViewById(R.id.llContainer)));
        assertTrue(card, card.contains("房租应收|¥3000(2024.06.01~2024.06.30)"));
        assertTrue(card, card.contains("服务费应收|¥200"));
        assertTrue(card, card.contains("应付：¥3200"));
        assertEquals("去支付：¥3200", text(detail.findViewById(R.id.go_pay_tv)));
        user.tap(detail.findViewById(R.id.go_pay_tv));

        // The pay screen: the bill, its coupons and points.
        PayBillCommonActivity pay = user.next(PayBillCommonActivity.class);
        waitUntil("the coupons", () -> "1张优惠券可用".equals(text(pay.findViewById(R.id.tvCouponValue))));
        waitUntil("the points", () -> pay.findViewById(R.id.llDiscountPoint).isShown());
        assertEquals("¥3200.00", text(pay.findViewById(R.id.amount_total_tv)));
        assertEquals("501", new JSONObject(server.body(COUPONS)).getString("billId"));

        // A coupon picked from the list is applied by the server, and the bill comes back with it.
        user.tap(pay.findViewById(R.id.llDiscountCoupon));
        MyDiscountCouponListActivity picker = user.next(MyDiscountCouponListActivity.class);
        ListView usable = picker.findViewById(R.id.lvUseful);
        assertTrue(picker.findViewById(R.id.llUseful).isShown());
        server.answer(COUPONS, coupons("CHOOSED"));
        server.answer(DETAIL, detail("3100.00", "{\"discountText\":\"新人租房券\",\"discountAmount\":\"100\"}"));
        user.tap(usable.getChildAt(0));
        JSONObject chosen = new JSONObject(server.body("/api/public/app/marCoupon/chooseCoupon"));
        assertEquals("7001", chosen.getString("selectedCouponRecordId"));
        assertEquals("501", chosen.getString("billId"));
        user.tap(picker.findViewById(R.id.back_iv));
        assertEquals(pay, user.top());
        waitUntil("the bill with the coupon", () -> "¥3100.00".equals(text(pay.findViewById(R.id.amount_total_tv))));
        assertTrue(String.join("|", User.texts(pay.findViewById(R.id.llDiscountCoupon))).contains("新人租房券|-¥100"));

        // Points: the rule, then 10 yuan off.
        user.tap(pay.findViewById(R.id.tvPointTips));
        PointRuleDialog rule = User.dialog(PointRuleDialog.class);
        assertEquals("每100万象星抵1元", text(rule.findViewById(R.id.user_point_rule_tv)));
        user.tap(rule.findViewById(R.id.submit_btn));
        assertFalse(rule.isShowing());
        user.tap(pay.findViewById(R.id.llDiscountPoint));
        ReduceDetailDialog points = User.dialog(ReduceDetailDialog.class);
        user.tap(points.findViewById(R.id.reduce_detail_point_rb));
        user.tap(points.findViewById(R.id.submit_btn));
        assertEquals("减¥10", text(pay.findViewById(R.id.tvPointValue)));
        assertEquals("¥3090.00", text(pay.findViewById(R.id.amount_total_tv)));

        // A remark, WeChat Pay.
        user.type(pay.findViewById(R.id.etBeforePayRemark), "六月 房租");
        user.tap(pay.findViewById(R.id.weixin_ll));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0badc0de")};
        shadowOf(screens.app.getPackageManager()).installPackage(wechat);
        server.answer("/api/public/weixin/pay/getPrepareInfo", "{\"success\":true,\"data\":{\"appid\":\"wx-demo\",\"partnerid\":\"1900000109\","
                + "\"prepayid\":\"wx201410272009395522657a690389285100\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1412000000\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\",\"bankFlag\":\"N\"}}");
        user.tap(pay.findViewById(R.id.go_pay_tv));
        WXPayActivity wx = user.next(WXPayActivity.class);
        JSONObject sign = new JSONObject(server.body("/api/public/weixin/pay/getPrepareInfo"));
        assertEquals(501, sign.getInt("billId"));
        assertEquals("BILL", sign.getString("billType"));
        assertEquals(4, sign.getInt("pointRedeemFlag"));
        assertEquals("六月房租", sign.getString("appBeforePayRemark"));
        assertEquals("ZD202406001", sign.getString("outTradeNo"));

        // Leaving for WeChat, which answers paid through its entry screen.
        CommonYesNoDialog leave = User.dialog(CommonYesNoDialog.class);
        user.tap(leave.findViewById(R.id.dialog_yes_tv));
        server.answer("/api/public/app/contract/queryByContractId", "{\"success\":true,\"data\":{\"propertyConfirmFlag\":\"Y\"}}");
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        PayAccountResultActivity result = user.next(PayAccountResultActivity.class);
        assertEquals("支付成功", text(result.findViewById(R.id.pay_result_tv)));
        assertEquals("房租", text(result.findViewById(R.id.account_type_tv)));
        assertTrue(result.findViewById(R.id.ok_tv).isShown());
        assertEquals("3001", new JSONObject(server.body("/api/public/app/contract/queryByContractId")).getString("contractId"));
    }
}
