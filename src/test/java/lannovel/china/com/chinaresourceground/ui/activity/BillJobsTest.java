/*
 * Drives the bill screens end to end on Robolectric against a scripted server: each test queues
 * JSON answers by API path with server.answer, taps through the real activities with user, and
 * then reads back both the screens and the request bodies the app sent. setUp logs in and answers
 * the emergency-contact and age checks, which the bill list consults before it lets a bill be
 * paid. The static detail and coupons builders produce the bill-detail and coupon answers. A test
 * re-answers a path before the tap that triggers a reload, so the screen picks up the changed
 * state, such as a chosen coupon, on its next request.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CNFDoubtDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.PointRuleDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ReduceDetailDialog;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;
import lannovel.china.com.chinaresourceground.wxapi.WXPayEntryActivity;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a bill from "Me", with a coupon, points and a remark, through WeChat Pay to the
 * result; the paid bills and their receipts.
 */
public class BillJobsTest extends JobTest {

    /**
     * API paths shared by the answers and by server.body, which reads back what the app posted to
     * the same path.
     */
    static final String BILLS = "/api/public/app/bill/header/queryContract";
    static final String DETAIL = "/api/public/app/bill/header/queryContractDetail";
    static final String COUPONS = "/api/public/app/marCoupon/querCouponBeforePay";

    @Before
    public void setUp() throws Exception {
        logIn(VALID_USER);
        // A non-empty contact list keeps the bill list from asking for an emergency contact;
        // aBillNeedsAnEmergencyContactAndAPayChannel overrides this with an empty list to get the
        // dialog.
        server.answer("/api/public/app/emergencyContact/select", "{\"success\":true,\"data\":{\"emergencyContacts\":["
                + "{\"contactId\":1,\"phoneNumber\":\"13900000000\",\"contactName\":\"李四\"}]}}");
        server.answer("/api/public/app/customer/judgeAge", "{\"success\":true}");
    }

    /**
     * Builds a bill-detail answer for bill ZD202406001 with two charge lines, 3000 + 200, and
     * totalAmount 3200. Only payAmount and the coupon discount records vary: an empty coupon
     * string leaves the coupon array empty, and a JSON object string puts one applied discount on
     * the bill.
     */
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

    /**
     * Builds a coupon answer with one usable coupon, record 7001, 100 off. An empty status leaves
     * it unchosen; the test passes CHOOSED once the coupon has been picked.
     */
    static String coupons(String status) {
        return "{\"success\":true,\"data\":{\"couponRecordMap\":{\"canUse\":[{\"recordId\":\"7001\",\"couponName\":\"新人租房券\","
                + "\"resultDiscountType\":\"直减\",\"resultDiscountValue\":\"100\",\"couponStartTimeString\":\"2024-06-01\","
                + "\"couponEndTimeString\":\"2024-12-31\",\"couponStatus\":\"" + status + "\",\"couponRemark\":\"房租账单可用\"}],"
                + "\"canNotUse\":[],\"expired\":[]}}}";
    }

    /** The bills, from the Me header. */
    private MyBillListActivity bills() {
        // The bill list is reached from the Me header's bill row; next then returns the activity
        // that tap started.
        user.tap(me(false).findViewById(R.id.my_bill_ll));
        return next(MyBillListActivity.class);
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


        // The unpaid bills.
        MyBillListActivity list = bills();
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitUntil("the bills", () -> bills.getAdapter().getItemCount() == 1);
        // The list request is checked for the unpaid filter and the logged-in customer's id, 1001
        // as the test expects.
        JSONObject asked = new JSONObject(server.body(BILLS));
        assertEquals("NEED_PAY", asked.getString("status"));
        assertEquals("1001", asked.getString("customerId"));
        user.tap(user.row(bills, 0));

        // The bill's lines and total.
        MyBillDetailActivity detail = next(MyBillDetailActivity.class);
        waitUntil("the bill", () -> "ZD202406001".equals(text(detail.findViewById(R.id.order_number_tv))));
        // Joining the card's texts with | makes each label sit next to its value, so a contains
        // check proves the pairing and not only that both strings appear somewhere.
        String card = String.join("|", User.texts(detail.findViewById(R.id.llContainer)));
        // The line's dateFrom/dateTo come back reformatted with dots and a tilde after the amount,
        // and 3000.00 is shown without decimals.
        assertTrue(card, card.contains("房租应收|¥3000(2024.06.01~2024.06.30)"));
        assertTrue(card, card.contains("服务费应收|¥200"));
        assertTrue(card, card.contains("应付：¥3200"));
        assertEquals("去支付：¥3200", text(detail.findViewById(R.id.go_pay_tv)));
        user.tap(detail.findViewById(R.id.go_pay_tv));

        // The pay screen: the bill, its coupons and points.
        PayBillCommonActivity pay = next(PayBillCommonActivity.class);
        // One entry in canUse gives the count of one usable coupon.
        waitUntil("the coupons", () -> "1张优惠券可用".equals(text(pay.findViewById(R.id.tvCouponValue))));
        waitUntil("the points", () -> pay.findViewById(R.id.llDiscountPoint).isShown());
        assertEquals("¥3200.00", text(pay.findViewById(R.id.amount_total_tv)));
        // The coupon request carries billId 501, the id of the tapped list row; the detail answer
        // itself holds no billId.
        assertEquals("501", new JSONObject(server.body(COUPONS)).getString("billId"));

        // A coupon picked from the list is applied by the server, and the bill comes back with it.
        user.tap(pay.findViewById(R.id.llDiscountCoupon));
        MyDiscountCouponListActivity picker = next(MyDiscountCouponListActivity.class);
        ListView usable = picker.findViewById(R.id.lvUseful);
        assertTrue(picker.findViewById(R.id.llUseful).isShown());
        // Both answers are replaced before the coupon tap, so every reload after choosing sees the
        // coupon as CHOOSED and the bill at 3100.00, which is 3200 less the 100 coupon.
        server.answer(COUPONS, coupons("CHOOSED"));
        server.answer(DETAIL, detail("3100.00", "{\"discountText\":\"新人租房券\",\"discountAmount\":\"100\"}"));
        user.tap(usable.getChildAt(0));
        JSONObject chosen = new JSONObject(server.body("/api/public/app/marCoupon/chooseCoupon"));
        assertEquals("7001", chosen.getString("selectedCouponRecordId"));
        assertEquals("501", chosen.getString("billId"));
        user.tap(picker.findViewById(R.id.back_iv));
        // Back from the picker must land on the same pay screen instance, which then reloads the
        // bill with the coupon.
        assertEquals(pay, user.top());
        waitUntil("the bill with the coupon", () -> "¥3100.00".equals(text(pay.findViewById(R.id.amount_total_tv))));
        waitUntil("the coupon on the bill", () -> String.join("|", User.texts(pay.findViewById(R.id.llDiscountCoupon))).contains("新人租房券|-¥100"));

        // Points: the rule, then 10 yuan off.
        user.tap(pay.findViewById(R.id.tvPointTips));
        PointRuleDialog rule = User.dialog(PointRuleDialog.class);
        assertEquals("每100万象星抵1元", text(rule.findViewById(R.id.user_point_rule_tv)));
        user.tap(rule.findViewById(R.id.submit_btn));
        assertFalse(rule.isShowing());
        user.tap(pay.findViewById(R.id.llDiscountPoint));
        ReduceDetailDialog points = User.dialog(ReduceDetailDialog.class);
        // The points option takes redeemAmount 10 from the pointRedeemInfo answer, which pairs it
        // with 1000 points.
        user.tap(points.findViewById(R.id.reduce_detail_point_rb));
        user.tap(points.findViewById(R.id.submit_btn));
        assertEquals("减¥10", text(pay.findViewById(R.id.tvPointValue)));
        // Coupon and points stack: 3200 - 100 = 3100, then 3100 - 10 = 3090.
        assertEquals("¥3090.00", text(pay.findViewById(R.id.amount_total_tv)));

        // A remark, WeChat Pay.
        user.type(pay.findViewById(R.id.etBeforePayRemark), "六月 房租");
        user.tap(pay.findViewById(R.id.weixin_ll));
        install("com.tencent.mm");
        // The prepay answer is queued before the pay tap, because that tap is what posts to
        // getPrepareInfo.
        server.answer("/api/public/weixin/pay/getPrepareInfo", "{\"success\":true,\"data\":{\"appid\":\"wx-demo\",\"partnerid\":\"1900000109\","
                + "\"prepayid\":\"wx201410272009395522657a690389285100\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1412000000\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\",\"bankFlag\":\"N\"}}");
        user.tap(pay.findViewById(R.id.go_pay_tv));
        WXPayActivity wx = next(WXPayActivity.class);
        JSONObject sign = new JSONObject(server.body("/api/public/weixin/pay/getPrepareInfo"));
        // The signing request sends billId as a number, billType as BILL rather than the bill's
        // own RENT, the pointRedeemFlag 4 copied from the points answer, and the bill number as
        // outTradeNo.
        assertEquals(501, sign.getInt("billId"));
        assertEquals("BILL", sign.getString("billType"));
        assertEquals(4, sign.getInt("pointRedeemFlag"));
        // The remark was typed with a space ("六月 房租") and arrives without it.
        assertEquals("六月房租", sign.getString("appBeforePayRemark"));
        assertEquals("ZD202406001", sign.getString("outTradeNo"));

        // Leaving for WeChat, which answers paid through its entry screen.
        answer(true);
        server.answer("/api/public/app/contract/queryByContractId", "{\"success\":true,\"data\":{\"propertyConfirmFlag\":\"Y\"}}");
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The WeChat callback is delivered by creating the entry activity directly and calling
        // onResp with ERR_OK, as the SDK would after a successful payment.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        PayAccountResultActivity result = next(PayAccountResultActivity.class);
        assertEquals("支付成功", text(result.findViewById(R.id.pay_result_tv)));
        // The result screen shows the bill type name and then queries the contract by the
        // contractId 3001 from the bill detail.
        assertEquals("房租", text(result.findViewById(R.id.account_type_tv)));
        assertTrue(result.findViewById(R.id.ok_tv).isShown());
        assertEquals("3001", new JSONObject(server.body("/api/public/app/contract/queryByContractId")).getString("contractId"));
    }

    @Test
    public void paidBillsAndTheirReceipts() throws Exception {
        // An empty first page makes the unpaid list show its no-data view.
        server.answer(BILLS, "{\"success\":true,\"data\":{\"totalPage\":1,\"rows\":[]}}");
        MyBillListActivity list = bills();
        waitUntil("no bills", () -> list.findViewById(R.id.nodata_view).isShown());

        server.answer(BILLS, "{\"success\":true,\"data\":{\"totalPage\":1,\"rows\":["
                + "{\"billId\":401,\"billType\":\"RENT\",\"billTypeName\":\"房租\",\"status\":\"PAID\",\"dueDate\":\"2024-05-05 00:00:00\",\"payAmount\":\"3200.00\"}]}}");
        // The same detail builder is reused for a paid bill: the status is flipped to PAID, and
        // displayReceipt Y is inserted by rewriting the billNumber key so it lands inside the
        // result object.
        server.answer(DETAIL, detail("3200.00", "").replace("NEED_PAY", "PAID").replace("\"pictureUrl\"", "\"x\"")
                .replace("\"billNumber\"", "\"displayReceipt\":\"Y\",\"billNumber\""));
        // The list's title-right action opens the paid-bill history, which asks with status PAID.
        user.tap(list.findViewById(R.id.title_right_tv));
        MyBillHistoryListActivity history = next(MyBillHistoryListActivity.class);
        RecyclerView paid = history.findViewById(R.id.recycler_view);
        waitUntil("the paid bills", () -> paid.getAdapter().getItemCount() == 1);
        assertEquals("PAID", new JSONObject(server.body(BILLS)).getString("status"));
        user.tap(user.row(paid, 0));

        MyBillDetailActivity detail = next(MyBillDetailActivity.class);
        View receipts = detail.findViewById(R.id.title_right_tv);
        waitUntil("the paid bill", () -> receipts.isShown());
        // A paid bill hides the pay button and shows its pay date.
        assertFalse(detail.findViewById(R.id.go_pay_tv).isShown());
        assertTrue(detail.findViewById(R.id.pay_date2_tv).isShown());

        server.answer("/api/public/app/bill/createReceiptPdf", "{\"success\":true,\"data\":{\"list\":["
                + "{\"title\":\"房租收据\",\"url\":\"https://files.rental.example/r1.pdf\"},"
                + "{\"title\":\"服务费收据\",\"url\":\"https://files.rental.example/r2.pdf\"}]}}");
        user.tap(receipts);
        JSONObject asked = new JSONObject(server.body("/api/public/app/bill/createReceiptPdf"));
        // The receipt request carries the paid bill's id 401 and type FEE.
        assertEquals(401, asked.getInt("billId"));
        assertEquals("FEE", asked.getString("type"));
        ElectronicReceiptListActivity receiptList = next(ElectronicReceiptListActivity.class);
        RecyclerView rows = receiptList.findViewById(R.id.rv_electronic_receipt);
        // Row 1 is the second receipt, so the preview must get the service-fee receipt's url and
        // title, not the first one's.
        user.tap(user.row(rows, 1));
        android.content.Intent preview = opened(receiptList);
        assertEquals(PreViewContractActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("https://files.rental.example/r2.pdf", preview.getStringExtra("contractPdfUrl"));
        assertEquals("服务费收据", preview.getStringExtra("title"));
    }

    @Test
    public void aBillNeedsAnEmergencyContactAndAPayChannel() throws Exception {
        // No emergency contact yet: the list asks for one before the bills can be paid.
        server.answer("/api/public/app/emergencyContact/select", "{\"success\":true,\"data\":{\"emergencyContacts\":[]}}");
        server.answer(BILLS, "{\"success\":true,\"data\":{\"totalPage\":1,\"rows\":["
                + "{\"billId\":501,\"billType\":\"RENT\",\"billTypeName\":\"房租\",\"status\":\"NEED_PAY\",\"dueDate\":\"2024-06-05 00:00:00\",\"payAmount\":\"3200.00\"}]}}");
        MyBillListActivity list = bills();
        CommonYesNoDialog ask = User.dialog(CommonYesNoDialog.class);
        assertEquals("填写紧急联系人", text(ask.findViewById(R.id.dialog_title_tv)));
        user.tap(ask.findViewById(R.id.dialog_yes_tv));
        android.content.Intent contacts = opened(list);
        assertEquals(EmergencyContactActivity.class.getName(), contacts.getComponent().getClassName());
        // Choosing to fill in a contact starts the contact screen while the bill list stays open
        // underneath.
        assertFalse(list.isFinishing());

        // A bill whose store takes no online payment: the pay button says so and opens nothing.
        server.answer(DETAIL, detail("3200.00", ""));
        server.answer("/api/public/alipay/getPayInfoByBillIdAndType",
                "{\"success\":true,\"data\":{\"result\":{\"weixinFlag\":\"N\",\"alipayFlag\":\"N\"}}}");
        // A non-200 code with no data for points, and an empty coupon map, make the points and
        // coupon rows stay hidden.
        server.answer("/api/public/app/pointRedeemInfo", "{\"code\":\"500\",\"msg\":\"\"}");
        server.answer(COUPONS, "{\"success\":true,\"data\":{\"couponRecordMap\":{}}}");
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitUntil("the bills", () -> bills.getAdapter().getItemCount() == 1);
        // The row's own pay button goes straight to the pay screen without the detail page.
        user.tap(user.row(bills, 0).findViewById(R.id.go_pay_tv));
        PayBillCommonActivity pay = next(PayBillCommonActivity.class);
        waitUntil("the bill", () -> "¥3200.00".equals(text(pay.findViewById(R.id.amount_total_tv))));
        // Hidden views are asserted only after settle, so the checks look at the screen once the
        // answers queued above have been handled.
        server.settle();
        assertFalse(pay.findViewById(R.id.weixin_ll).isShown());
        assertFalse(pay.findViewById(R.id.llDiscountCoupon).isShown());
        assertFalse(pay.findViewById(R.id.llDiscountPoint).isShown());
        user.tap(pay.findViewById(R.id.go_pay_tv));
        // With both pay flags N the pay tap only shows a toast; no payment activity is started.
        assertEquals("未开通支付功能！", toast());
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aHeatingBillPaidThroughAlipayThatAnswersUnpaid() throws Exception {
        server.answer(BILLS, "{\"success\":true,\"data\":{\"totalPage\":1,\"rows\":["
                + "{\"billId\":601,\"billType\":\"HEAT_COSTS\",\"billTypeName\":\"采暖费\",\"status\":\"NEED_PAY\",\"dueDate\":\"2024-11-15 00:00:00\",\"payAmount\":\"750.00\"}]}}");
        // A heating bill has its own detail shape: unit price, house area and heating season
        // instead of charge lines, and a dueDate with no time part.
        server.answer(DETAIL, "{\"success\":true,\"data\":{\"result\":{\"billNumber\":\"CN202411001\",\"billType\":\"HEAT_COSTS\","
                + "\"billTypeName\":\"采暖费\",\"status\":\"NEED_PAY\",\"contractId\":\"3001\",\"contractNumber\":\"HT-3001\",\"storeName\":\"大连公寓\","
                + "\"projectName\":\"大连公寓\",\"buildName\":\"2栋\",\"houseName\":\"0808\",\"heatSeason\":\"2024-2025\",\"unitPrice\":\"25\",\"houseArea\":\"60\","
                + "\"startDate\":\"2024-11-01 00:00:00\",\"endDate\":\"2025-03-31 00:00:00\",\"dueDate\":\"2024-11-15\",\"totalAmount\":\"750.00\",\"payAmount\":\"750.00\"}}}");
        server.answer("/api/public/alipay/getPayInfoByBillIdAndType",
                "{\"success\":true,\"data\":{\"result\":{\"weixinFlag\":\"N\",\"alipayFlag\":\"Y\"}}}");
        MyBillListActivity list = bills();
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitUntil("the bills", () -> bills.getAdapter().getItemCount() == 1);
        user.tap(user.row(bills, 0));

        // A HEAT_COSTS bill opens the heating-bill screen rather than the general bill detail.
        CNFBillActivity heating = next(CNFBillActivity.class);
        waitUntil("the heating bill", () -> "CN202411001".equals(text(heating.findViewById(R.id.tv_bill_number))));
        assertEquals("25元/m²/季", text(heating.findViewById(R.id.tv_unit_price)));
        assertEquals("2024.11.01 - 2025.03.31", text(heating.findViewById(R.id.actual_use_date)));
        // The amount is shown with a full-width yen sign and a space, and 750.00 without decimals.
        assertEquals("￥ 750", text(heating.findViewById(R.id.tv_pay_amount)));
        user.tap(heating.findViewById(R.id.img_doubt));
        CNFDoubtDialog how = User.dialog(CNFDoubtDialog.class);
        // The explained formula matches the answer: area 60 × unit price 25 = 750.
        assertTrue(text(how.findViewById(R.id.tv_text)).startsWith("说明： 账单金额 = 房间建筑面积 * 采暖费单价"));
        user.tap(how.findViewById(R.id.iv_close));
        assertFalse(how.isShowing());

        waitUntil("the pay channels", () -> heating.findViewById(R.id.alipay_ll).isShown());
        // weixinFlag N hides the WeChat row while alipayFlag Y shows the Alipay one.
        assertFalse(heating.findViewById(R.id.weixin_ll).isShown());
        user.tap(heating.findViewById(R.id.alipay_ll));
        install("com.eg.android.AlipayGphone");
        server.answer("/api/public/alipay/getAliPaySign", "{\"success\":true,\"data\":{\"orderStr\":\"app_id=2021000000000000&biz_content=demo&sign=abc\"}}");
        user.tap(heating.findViewById(R.id.tv_go_pay));
        AlipayActivity pay = next(AlipayActivity.class);
        JSONObject sign = new JSONObject(server.body("/api/public/alipay/getAliPaySign"));
        assertEquals(601, sign.getInt("billId"));
        // The Alipay sign request carries a fixed subject for heating bills, the amount as the
        // string 750.00, and the bill number as outTradeNo.
        assertEquals("采暖费账单支付", sign.getString("subject"));
        assertEquals("750.00", sign.getString("totalAmount"));
        assertEquals("CN202411001", sign.getString("outTradeNo"));

        // The Alipay stand-in answers unpaid: the payment fails and no result screen opens.
        answer(true);
        // An unpaid answer closes the Alipay activity with a failure toast; the heating bill stays
        // on top and no result screen is started.
        waitUntil("the answer of Alipay", pay::isFinishing);
        assertEquals("支付失败！", toast());
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        assertEquals(heating, user.top());
    }
}
