/*
 * Drives three reservation flows through the app's real screens against a scripted server. Each
 * test first registers canned JSON answers by API path. It then taps through the activities and
 * checks two things: what the screens show, and the request bodies the server recorded. The
 * long-term booking goes from house details through the terms to the pay screen, where Alipay
 * fails and a simulated WeChat callback completes the payment. The short stay picks two nights,
 * accepts the policy and submits the guest before Alipay opens. The last test walks the
 * reservation list, its detail screens and the history.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;
import lannovel.china.com.chinaresourceground.wxapi.WXPayEntryActivity;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reserving a house (with the pay path), a short stay, and the user's reservations. */
public class ReserveJobsTest extends JobTest {

    @Before
    public void setUp() throws Exception {
        // Every test here needs a logged-in, verified user, so the login runs before each one.
        logIn(VERIFIED_USER);
    }

    /** Details "预定" → terms → the order is made → Alipay leaves it unpaid, WeChat pays it. */
    @Test
    public void reservingAHouseMakesTheOrderAndWeChatPaysIt() throws Exception {
        // The answers cover every call made along the path, from loading the house to WeChat's
        // prepay data. The pay-info answer enables both methods (weixinFlag and alipayFlag "Y")
        // and gives weixinAppid "wx-app", which weChatAnswers reuses in its message content.
        server.answer("/api/public/app/house/queryById", house(101, "IDLE"))
                .answer("/api/public/app/order/judgeUserAndHouse", "{\"success\":true,\"data\":{\"customerId\":\"C88\"}}")
                .answer("/api/public/app/contract/getAgreementText", "{\"success\":true,\"data\":{\"agreementText\":\"<p>预定金不退</p>\"}}")
                .answer("/api/public/app/order/insertOrderFromApp", "{\"success\":true,\"data\":{\"orderId\":\"5001\","
                        + "\"orderNumber\":\"OR5001\",\"orderName\":\"南山公寓1栋A-1201\",\"orderType\":\"预定\",\"transactionAmount\":\"500.00\"}}")
                .answer("/api/public/alipay/getPayInfoByBillIdAndType", "{\"success\":true,\"data\":{\"result\":"
                        + "{\"weixinFlag\":\"Y\",\"weixinAppid\":\"wx-app\",\"alipayFlag\":\"Y\"}}}")
                .answer("/api/public/alipay/getAliPaySign", "{\"success\":true,\"data\":{\"orderStr\":\"app_id=1&biz_content=x\"}}")
                .answer("/api/public/weixin/pay/getPrepareInfo", "{\"success\":true,\"data\":{\"bankFlag\":\"N\",\"partnerid\":\"p1\","
                        + "\"prepayid\":\"wx-prepay-1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}}");
        // Both payment apps are installed so that the pay screen can offer WeChat as well as
        // Alipay.
        install("com.eg.android.AlipayGphone");
        install("com.tencent.mm");
        HomeActivity home = home();
        HouseSourceDetailsActivity details = openHotHouse(home);

        user.tap(details.findViewById(R.id.house_booking_tv));
        // signType "Reserve" shows that the booking button started a reservation rather than
        // another kind of signing.
        assertEquals("Reserve", new JSONObject(server.body("/api/public/app/order/judgeUserAndHouse")).getString("signType"));
        ProtocolActivity terms = next(ProtocolActivity.class);
        answer(false);  // the pay-type hint
        // The terms arrive as HTML; the check only needs the plain text to contain the agreement
        // sentence.
        waitUntil("the terms", () -> text(terms.findViewById(R.id.protocl_tv)).contains("预定金不退"));
        assertEquals("OR_PROTOCOL", new JSONObject(server.body("/api/public/app/contract/getAgreementText")).getString("agreementCode"));
        user.tap(terms.findViewById(R.id.agree_tv));

        // Agreeing creates the order, and the order's id is then used to fetch the pay info. That
        // is why the billId checked below is the "5001" returned by insertOrderFromApp.
        PayOrderActivity pay = next(PayOrderActivity.class);
        waitUntil("the pay methods", () -> pay.findViewById(R.id.weixin_ll).isShown());
        JSONObject order = new JSONObject(server.body("/api/public/app/order/insertOrderFromApp"));
        assertEquals(101, order.getInt("houseId"));
        // The order carries customerId "1001", not the "C88" that judgeUserAndHouse answered.
        assertEquals("1001", order.getString("customerId"));
        assertEquals("L9", order.getString("legalId"));
        assertEquals("5001", new JSONObject(server.body("/api/public/alipay/getPayInfoByBillIdAndType")).getString("billId"));
        // The transactionAmount "500.00" is shown without its decimals, as "¥500".
        assertEquals("¥500", text(pay.findViewById(R.id.amount_total_tv)));

        // A method must be picked first.
        user.tap(pay.findViewById(R.id.go_pay_tv));
        // With no method ticked, go-pay only raises this toast and opens nothing.
        assertEquals("请选择支付方式", toast());

        // Alipay (the stand-in) leaves the order unpaid: no result page.
        user.tap(pay.findViewById(R.id.alipay_ll));
        pause();
        user.tap(pay.findViewById(R.id.go_pay_tv));
        AlipayActivity alipay = user.next(AlipayActivity.class);
        JSONObject sign = new JSONObject(server.body("/api/public/alipay/getAliPaySign"));
        assertEquals("5001", sign.getString("billId"));
        // The Alipay sign request tags the bill as RESERVE; the short-stay flow uses SHORTTERM
        // instead.
        assertEquals("RESERVE", sign.getString("billType"));
        answer(true);
        waitUntil("Alipay's answer", alipay::isFinishing);
        assertEquals("支付失败！", toast());
        // The identity check proves that the failure left the same pay screen on top, not a new
        // one.
        assertTrue(user.top() == pay);

        // WeChat pays it.
        user.tap(pay.findViewById(R.id.weixin_ll));
        // Ticking WeChat also unticks Alipay, so only one method is ever selected.
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.weixin_checkbox)).isChecked());
        assertFalse(((android.widget.CheckBox) pay.findViewById(R.id.alipay_checkbox)).isChecked());
        pause();
        user.tap(pay.findViewById(R.id.go_pay_tv));
        WXPayActivity wxpay = user.next(WXPayActivity.class);
        JSONObject prepay = new JSONObject(server.body("/api/public/weixin/pay/getPrepareInfo"));
        // The amount of 500.00 is sent in hundredths: 500.00 × 100 = 50000.
        assertEquals(50000, prepay.getInt("totalFee"));
        // outTradeNo is the orderNumber "OR5001", not the numeric orderId.
        assertEquals("OR5001", prepay.getString("outTradeNo"));
        answer(true);
        // The success callback goes through WXPayEntryActivity, just as a real WeChat reply would,
        // and that is what leads to the result screen.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("支付成功！", text(result.findViewById(R.id.pay_result_tv)));
        assertEquals("南山公寓1栋A-1201", text(result.findViewById(R.id.order_name_tv)));
        assertEquals("¥500", text(result.findViewById(R.id.order_amount_tv)));
        // On success the result screen offers OK and hides the repay button.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ok_tv).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.repay_tv).getVisibility());
    }
    /** A hotel store's house type → dates picked in the calendar → policy → the short-stay order is made with the guests. */
    @Test
    public void aShortStayIsBookedForTheChosenNights() throws Exception {
        // The nights are set relative to today so the test never depends on the run date. Check-in
        // is tomorrow and check-out is two days later, which gives two nights.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String today = day.format(calendar.getTime());
        calendar.add(java.util.Calendar.DATE, 1);
        java.util.Date from = calendar.getTime();
        calendar.add(java.util.Calendar.DATE, 2);
        java.util.Date to = calendar.getTime();
        // projectType "HOTELS" and the "SHORT" flags route the tapped house type to the short-rent
        // detail screen. The shorttermOrder answer echoes the chosen dates back, so the pay screen
        // can display them.
        server.answer("/api/public/app/project/querProDetail", "{\"success\":true,\"data\":{\"projectDetail\":"
                        + "{\"projectId\":\"7\",\"projectName\":\"蛇口社区\",\"projectType\":\"HOTELS\",\"storeUnitId\":70}}}")
                .answer("/api/public/app/project/querProHouse", "{\"success\":true,\"data\":{\"houseList\":[{\"houseLayoutId\":31,"
                        + "\"houseLayoutName\":\"大床房\",\"isChecked\":\"SHORT\",\"shortIsChecked\":\"SHORT\",\"rentalFrom\":\"199\",\"rentalTo\":\"299\",\"beroom\":{\"downUrl\":\"\"}}]}}")
                .answer("/api/public/app/house/layout/queryDetail", "{\"success\":true,\"data\":{\"result\":{\"houseLayoutId\":31,"
                        + "\"houseLayoutName\":\"大床房\",\"storeUnitId\":\"70\",\"projectId\":7,\"rentalFrom\":\"199\",\"rentalTo\":\"299\",\"isChecked\":\"SHORT\"}}}")
                .answer("/api/public/app/shortRent/house/queryPrice", "{\"success\":true,\"data\":{\"nowDate\":\"" + today + "\",\"lowestPrice\":199,\"houseId\":\"301\"}}")
                .answer("/api/public/app/contract/getAgreementText", "{\"success\":true,\"data\":{\"agreementText\":\"入住须知\"}}")
                .answer("/api/public/app/shorttermOrder", "{\"success\":true,\"data\":{\"shorttermOrder\":{\"orderId\":\"7001\",\"orderNumber\":\"ST7001\","
                        + "\"orderName\":\"短租\",\"storeName\":\"蛇口社区\",\"bookDateFrom\":\"" + day.format(from) + " 00:00:00\",\"bookDateTo\":\"" + day.format(to) + " 00:00:00\","
                        + "\"amount\":\"398\"},\"expenseInfo\":[{\"expenseItemName\":\"房费\",\"amount\":\"398\"}]}}")
                .answer("/api/public/alipay/getPayInfoByBillIdAndType", "{\"success\":true,\"data\":{\"result\":{\"alipayFlag\":\"Y\"}}}")
                .answer("/api/public/app/orderPersonInfo", "{\"success\":true}");
        HomeActivity home = home();
        // The home list must hold its single row before it is tapped; otherwise row 0 would not
        // exist yet.
        waitUntil("the quality list", () -> ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.selection_rv)).getAdapter().getItemCount() == 1);
        user.tap(user.row(home.findViewById(R.id.selection_rv), 0));
        StoreDetailsActivity store = user.next(StoreDetailsActivity.class);
        server.body("/api/public/app/project/querProDetail");
        server.body("/api/public/app/project/querProHouse");
        waitUntil("the house types", () -> ((android.support.v7.widget.RecyclerView) store.findViewById(R.id.assort_rv)).getAdapter() != null
                && ((android.support.v7.widget.RecyclerView) store.findViewById(R.id.assort_rv)).getAdapter().getItemCount() == 1);
        server.settle();
        user.tap(user.row(store.findViewById(R.id.assort_rv), 0));
        HouseTypeDetailsShortRentActivity type = user.next(HouseTypeDetailsShortRentActivity.class);
        // The "¥199起" label comes from lowestPrice 199 in the queryPrice answer. Before any dates
        // are picked, the screen defaults to one night.
        waitUntil("the price", () -> "¥199起".equals(text(type.findViewById(R.id.house_rent_price_tv))));
        assertEquals("1晚", text(type.findViewById(R.id.check_num_tv)));

        user.tap(type.findViewById(R.id.llChooseDate));
        SelectCalendarActivity calendarScreen = user.next(SelectCalendarActivity.class);
        // The day list is the second child (index 1) of the clDate layout.
        android.support.v7.widget.RecyclerView days = (android.support.v7.widget.RecyclerView)
                ((android.view.ViewGroup) calendarScreen.findViewById(R.id.clDate)).getChildAt(1);
        user.tap(dayCell(days, from));
        user.tap(dayCell(days, to));
        // Picking the second day closes the calendar at once and returns to the house type screen.
        assertTrue(calendarScreen.isFinishing());
        assertTrue(user.top() == type);
        // Check-in is today+1 and check-out is today+3, so the screen shows "2晚".
        assertEquals("2晚", text(type.findViewById(R.id.check_num_tv)));
        // The check-in date is shown with dots instead of dashes.
        assertEquals(day.format(from).replace("-", "."), text(type.findViewById(R.id.check_in_tv)));

        user.tap(type.findViewById(R.id.booking_visit_tv));
        // Booking sends queryPrice again, this time with the chosen dates. Waiting for
        // orderDateFrom separates this request from the undated one made when the screen opened.
        waitUntil("the dated price", () -> server.body("/api/public/app/shortRent/house/queryPrice").contains("orderDateFrom"));
        JSONObject price = new JSONObject(server.body("/api/public/app/shortRent/house/queryPrice"));
        assertEquals(day.format(from), price.getString("orderDateFrom"));
        assertEquals(day.format(to), price.getString("orderDateTo"));
        // Confirming this dialog opens the policy screen.
        answer(true);
        ProtocolActivity policy = user.next(ProtocolActivity.class);
        assertEquals("公寓政策", text(policy.findViewById(R.id.title_tv)));
        user.tap(policy.findViewById(R.id.agree_tv));
        PayOrderShortRentActivity pay = user.next(PayOrderShortRentActivity.class);
        JSONObject order = new JSONObject(server.body("/api/public/app/shorttermOrder"));
        assertEquals(301, order.getInt("houseId"));
        assertEquals(day.format(from) + " 00:00:00", order.getString("bookDateFrom"));
        // lowestPrice 199 is sent as the decimal string "199.0".
        assertEquals("199.0", order.getString("factRentAmount"));
        waitUntil("the pay methods", () -> pay.findViewById(R.id.alipay_ll).isShown());
        // The pay screen joins the two dates with "~" and writes them with slashes.
        assertEquals(day.format(from).replace("-", "/") + "~" + day.format(to).replace("-", "/"), text(pay.findViewById(R.id.order_type_tv)));

        // The guest's name is required.
        user.tap(pay.findViewById(R.id.alipay_ll));
        // The name goes into etPersonName, while the guest field etInName stays empty. That is why
        // the first go-pay is refused.
        user.type((android.widget.EditText) pay.findViewById(R.id.etPersonName), "张小明");
        user.tap(pay.findViewById(R.id.go_pay_tv));
        assertEquals("入住人姓名不能为空", toast());
        // Tapping llOrderIsInPerson copies the typed name into the guest field. The guest record
        // is then sent with selfFlag "Y".
        user.tap(pay.findViewById(R.id.llOrderIsInPerson));
        assertEquals("张小明", text(pay.findViewById(R.id.etInName)));
        pause();
        user.tap(pay.findViewById(R.id.go_pay_tv));
        // The guest record is posted against the created order's id "7001" before Alipay opens.
        JSONObject guests = new JSONObject(server.body("/api/public/app/orderPersonInfo"));
        assertEquals("7001", guests.getString("orderId"));
        assertEquals("Y", guests.getString("selfFlag"));
        assertEquals("13800000000", guests.getString("telphone"));
        AlipayActivity alipay = next(AlipayActivity.class);
        // AlipayActivity receives the bill type in its intent as SHORTTERM.
        assertEquals("SHORTTERM", alipay.getIntent().getStringExtra("otherBillType"));
    }

    /** Me "预定房源" lists long and short reservations; each opens its details, and the history asks for the closed ones. */
    @Test
    public void myReservationsOpenTheirDetailsAndHistory() throws Exception {
        // The short orders and the long orders come from two separate queries, and the list merges
        // them. The judgeAge answer fails with a message, so paying can be refused.
        server.answer("/api/public/app/QueryShorttermOrderList", "{\"success\":true,\"data\":{\"shortOrderQuery\":[{\"orderId\":\"7001\","
                        + "\"orderNumber\":\"ST7001\",\"orderType\":\"SHORTTERM\",\"statusMeaning\":\"已支付\",\"storeName\":\"蛇口社区\",\"houseId\":\"301\","
                        + "\"bookDateFrom\":\"2026-06-01 00:00:00\",\"bookDateTo\":\"2026-06-03 00:00:00\",\"creationDate\":\"2026-05-01 10:00:00\","
                        + "\"orderPersonName\":\"张小明\",\"orderPersonTel\":\"13800000000\",\"amount\":\"398\",\"factRentAmount\":\"398\",\"shortDailyRent\":\"199\",\"expenseInfoList\":[]}]}}")
                .answer("/api/public/app/order/hlOrderQuery", "{\"success\":true,\"data\":{\"totalPage\":1,\"orderQuery\":[{\"orderId\":\"5001\","
                        + "\"orderNumber\":\"OR5001\",\"orderType\":\"RESERVE\",\"statusMeaning\":\"待支付\",\"storeUnitName\":\"南山公寓\",\"buildingName\":\"1栋\","
                        + "\"houseNumber\":\"A-1201\",\"houseId\":101,\"orderAmount\":\"500\",\"creationDate\":\"2026-05-02 10:00:00\","
                        + "\"keepDateFrom\":\"2026-05-02 10:00:00\",\"keepDateTo\":\"2026-05-09 10:00:00\"}]}}")
                .answer("/api/public/app/order/hlOrderQueryDetail", "{\"success\":true,\"data\":{\"orderQueryDetail\":{\"orderNumber\":\"OR5001\","
                        + "\"statusMeaning\":\"待支付\",\"orderAmount\":\"500\",\"rentalAmount\":\"3200\",\"storeUnitName\":\"南山公寓\",\"buildingName\":\"1栋\","
                        + "\"houseNumber\":\"A-1201\",\"customerName\":\"张小明\",\"customerPhone\":\"13800000000\","
                        + "\"keepDateFrom\":\"2026-05-02 10:00:00\",\"keepDateTo\":\"2026-05-09 10:00:00\"}}}")
                .answer("/api/public/app/customer/judgeAge", "{\"success\":false,\"msg\":\"未满18周岁不能预定\"}");
        ReserveHouseListActivity list = open(me(false), "预定房源", ReserveHouseListActivity.class);
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.recycler_view);
        // One row comes from each query, so the list shows two rows and hides the empty view.
        waitUntil("both reservations", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.nodata_view).getVisibility());
        View unpaid = user.row(rows, 0);
        // The row name joins storeUnitName, buildingName and houseNumber: "南山公寓" + "1栋" +
        // "A-1201".
        assertEquals("南山公寓1栋A-1201", text(unpaid.findViewById(R.id.name_tv)));
        // The go-pay button appears on the unpaid long-term row.
        assertTrue(unpaid.findViewById(R.id.go_pay_tv).isShown());
        assertEquals("已支付", text(user.row(rows, 1).findViewById(R.id.status_tv)));

        // An under-age user is stopped before paying.
        user.tap(user.row(rows, 0).findViewById(R.id.go_pay_tv));
        // The age check's failure message is shown as-is in a yes/no dialog.
        assertEquals("未满18周岁不能预定", text(showing(CommonYesNoDialog.class).findViewById(R.id.dialog_content_tv)));
        answer(true);
        // After the dialog is confirmed, nothing is started, so the payment never begins.
        assertEquals(null, shadowOf(list).peekNextStartedActivity());

        // Tapping the row itself, not its button, opens the long-term detail screen.
        user.tap(user.row(rows, 0));
        ReservehouseDetailActivity detail = user.next(ReservehouseDetailActivity.class);
        waitUntil("the order", () -> "OR5001".equals(text(detail.findViewById(R.id.reserve_number_tv))));
        assertEquals("5001", new JSONObject(server.body("/api/public/app/order/hlOrderQueryDetail")).getString("orderId"));
        assertEquals("¥500", text(detail.findViewById(R.id.amount_tv)));
        // The detail screen masks the middle four digits of the eleven-digit phone number.
        assertEquals("138****0000", text(detail.findViewById(R.id.phone_tv)));
        user.tap(detail.findViewById(R.id.back_iv));

        user.tap(user.row(rows, 1));
        ShortRentDetailActivity shortStay = user.next(ShortRentDetailActivity.class);
        assertEquals("ST7001", text(shortStay.findViewById(R.id.reserve_number_tv)));
        // The short-stay detail shows its amount "398" as "¥398", using the list row's own data.
        assertEquals("¥398", text(shortStay.findViewById(R.id.amount_tv)));
        user.tap(shortStay.findViewById(R.id.back_iv));

        user.tap(list.findViewById(R.id.title_right_tv));
        ReserveHouseHistoryListActivity history = user.next(ReserveHouseHistoryListActivity.class);
        // The history screen queries hlOrderQuery again with flag "N", and the test waits for that
        // request.
        waitUntil("the history", () -> server.body("/api/public/app/order/hlOrderQuery").contains("\"flag\":\"N\""));
        assertTrue(history.findViewById(R.id.recycler_view).isShown());
    }

    /** The calendar's cell of this day (after the header of its month). */
    private View dayCell(android.support.v7.widget.RecyclerView days, java.util.Date date) {
        // This method finds a day by first finding its month. The header label is built as year +
        // "年" + month + "月", with Calendar's zero-based month raised by 1, so June becomes "6月".
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        String month = c.get(java.util.Calendar.YEAR) + "年" + (c.get(java.util.Calendar.MONTH) + 1) + "月";
        boolean inMonth = false;
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            View cell = user.row(days, i);
            String t = text(cell);
            // A header row switches inMonth on only for the wanted month. The same day number
            // appears in every month, so a day cell counts only after its own header.
            if (t.contains("年")) {
                inMonth = t.equals(month);
            } else if (inMonth && t.equals(String.valueOf(c.get(java.util.Calendar.DAY_OF_MONTH)))) {
                return cell;
            }
        }
        // The walk ends without a match when the date lies outside the months the calendar shows.
        throw new AssertionError("no cell for " + date);
    }

    /**
     * WeChat's answer to a payment, sent to the app's WXPayEntryActivity as WeChat sends it: the
     * PayResp in the extras with WeChat's token, package and the SDK's checksum of the message.
     */
    private void weChatAnswers(int errCode) {
        // The response is built from the same fields the app reads: the error code decides success
        // or failure. The prepayId matches the getPrepareInfo answer.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the extras, in the form WeChat delivers them.
        resp.toBundle(bundle);
        Intent answer = new Intent();
        // The intent is addressed explicitly to the app's entry activity inside the app's own
        // package.
        answer.setClassName(app.getPackageName(), WXPayEntryActivity.class.getName());
        answer.putExtras(bundle);
        // The appid in the content matches the weixinAppid "wx-app" given by the pay info.
        String content = "weixin://sendresp?appid=wx-app";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        answer.putExtra("_mmessage_content", content);
        answer.putExtra("_mmessage_sdkVersion", sdkVersion);
        answer.putExtra("_mmessage_appPackage", "com.tencent.mm");
        answer.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // setup() runs the entry activity through create, start and resume, so it handles the
        // intent as it would on a device.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        // Idling the main looper delivers the queued result, so the following next() finds the
        // result screen.
        ShadowLooper.idleMainLooper();
    }
}
