package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J21-J23: reserving a house (with the pay path), a short stay, and the user's reservations. */
@RunWith(RobolectricTestRunner.class)
public class ReserveJobsTest {

    private Context app;
    private HomeServer server;
    private final User user = new User();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new HomeServer().start(app).tabAnswers();
    }

    @After
    public void tearDown() throws Exception {
        server.settle();
        user.leave();
        server.stop();
    }

    /** J21: details "预定" → terms → the order is made → Alipay leaves it unpaid, WeChat pays it. */
    @Test
    public void reservingAHouseMakesTheOrderAndWeChatPaysIt() throws Exception {
        server.answer("/api/public/app/house/queryById", LeaseSteps.house(101, "IDLE"))
                .answer("/api/public/app/order/judgeUserAndHouse", "{\"success\":true,\"data\":{\"customerId\":\"C88\"}}")
                .answer("/api/public/app/contract/getAgreementText", "{\"success\":true,\"data\":{\"agreementText\":\"<p>预定金不退</p>\"}}")
                .answer("/api/public/app/order/insertOrderFromApp", "{\"success\":true,\"data\":{\"orderId\":\"5001\","
                        + "\"orderNumber\":\"OR5001\",\"orderName\":\"南山公寓1栋A-1201\",\"orderType\":\"预定\",\"transactionAmount\":\"500.00\"}}")
                .answer("/api/public/alipay/getPayInfoByBillIdAndType", "{\"success\":true,\"data\":{\"result\":"
                        + "{\"weixinFlag\":\"Y\",\"weixinAppid\":\"wx-app\",\"alipayFlag\":\"Y\"}}}")
                .answer("/api/public/alipay/getAliPaySign", "{\"success\":true,\"data\":{\"orderStr\":\"app_id=1&biz_content=x\"}}")
                .answer("/api/public/weixin/pay/getPrepareInfo", "{\"success\":true,\"data\":{\"bankFlag\":\"N\",\"partnerid\":\"p1\","
                        + "\"prepayid\":\"wx-prepay-1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}}");
        LeaseSteps.install(app, "com.eg.android.AlipayGphone");
        LeaseSteps.install(app, "com.tencent.mm");
        HomeActivity home = LeaseSteps.home(user, app);
        HouseSourceDetailsActivity details = LeaseSteps.openHotHouse(user, home);

        user.tap(details.findViewById(R.id.house_booking_tv));
        assertEquals("Reserve", new JSONObject(server.body("/api/public/app/order/judgeUserAndHouse")).getString("signType"));
        ProtocolActivity terms = LeaseSteps.next(user, details, ProtocolActivity.class);
        LeaseSteps.answer(user, false);  // the pay-type hint
        waitUntil("the terms", () -> text(terms.findViewById(R.id.protocl_tv)).contains("预定金不退"));
        assertEquals("OR_PROTOCOL", new JSONObject(server.body("/api/public/app/contract/getAgreementText")).getString("agreementCode"));
        user.tap(terms.findViewById(R.id.agree_tv));

        PayOrderActivity pay = LeaseSteps.next(user, terms, PayOrderActivity.class);
        waitUntil("the pay methods", () -> pay.findViewById(R.id.weixin_ll).isShown());
        JSONObject order = new JSONObject(server.body("/api/public/app/order/insertOrderFromApp"));
        assertEquals(101, order.getInt("houseId"));
        assertEquals("1001", order.getString("customerId"));
        assertEquals("L9", order.getString("legalId"));
        assertEquals("5001", new JSONObject(server.body("/api/public/alipay/getPayInfoByBillIdAndType")).getString("billId"));
        assertEquals("¥500", text(pay.findViewById(R.id.amount_total_tv)));

        // A method must be picked first.
        user.tap(pay.findViewById(R.id.go_pay_tv));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // Alipay (the stand-in) leaves the order unpaid: no result page.
        user.tap(pay.findViewById(R.id.alipay_ll));
        LeaseSteps.pause();
        user.tap(pay.findViewById(R.id.go_pay_tv));
        AlipayActivity alipay = user.next(AlipayActivity.class);
        JSONObject sign = new JSONObject(server.body("/api/public/alipay/getAliPaySign"));
        assertEquals("5001", sign.getString("billId"));
        assertEquals("RESERVE", sign.getString("billType"));
        waitUntil("the leave-app question", () -> User.dialog(lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog.class).isShowing());
        LeaseSteps.answer(user, true);
        waitUntil("Alipay's answer", alipay::isFinishing);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(user.top() == pay);

        // WeChat pays it.
        user.tap(pay.findViewById(R.id.weixin_ll));
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.weixin_checkbox)).isChecked());
        assertFalse(((android.widget.CheckBox) pay.findViewById(R.id.alipay_checkbox)).isChecked());
        LeaseSteps.pause();
        user.tap(pay.findViewById(R.id.go_pay_tv));
        WXPayActivity wxpay = user.next(WXPayActivity.class);
        JSONObject prepay = new JSONObject(server.body("/api/public/weixin/pay/getPrepareInfo"));
        assertEquals(50000, prepay.getInt("totalFee"));
        assertEquals("OR5001", prepay.getString("outTradeNo"));
        waitUntil("the leave-app question", () -> wxpay.isFinishing() || User.dialog(lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog.class).isShowing());
        LeaseSteps.answer(user, true);
        LeaseSteps.weChatAnswers(app, 0);
        PayResultActivity result = LeaseSteps.next(user, wxpay, PayResultActivity.class);
        assertEquals("支付成功！", text(result.findViewById(R.id.pay_result_tv)));
        assertEquals("南山公寓1栋A-1201", text(result.findViewById(R.id.order_name_tv)));
        assertEquals("¥500", text(result.findViewById(R.id.order_amount_tv)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ok_tv).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.repay_tv).getVisibility());
    }
}
