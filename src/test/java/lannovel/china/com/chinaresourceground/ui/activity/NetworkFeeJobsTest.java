/*
 * Tests the network fee screens reached from Me. setUp logs in VALID_USER, answers the role check
 * with result 1, and queues two bills: 801 payable and 802 still GENERATE. The first test reads
 * the list, then fills the create form by picking the first entry of three chained lookups: unit,
 * then house by storeUnitId, then contract by houseId. It then checks the agreement gate and
 * submits. The second test opens bill 801, needs a pay channel chosen before paying, and sees the
 * WeChat pay screen close on the server's refusal.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayNetworkActivity;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network fee, an entry of "Me" only for users the server allows: opening one for a
 * contract, and paying a bill of it.
 */
public class NetworkFeeJobsTest extends JobTest {

    static final String LIST = "/api/public/app/queryWorkBillList";
    static final String SAVE = "/api/public/app/saveNetWork";

    @Before
    public void setUp() throws Exception {
        logIn(VALID_USER);
        // Result 1 passes the role check, which the tests rely on for the 网络费 entry to be present
        // on Me.
        server.answer("/api/public/app/checkNetWorkRole", "{\"success\":true,\"data\":{\"result\":1}}");
        server.answer(LIST, "{\"success\":true,\"data\":{\"totalPage\":1,\"rows\":["
                + "{\"billId\":801,\"billType\":\"NET_WORK\",\"status\":\"NEED_PAY\",\"dueDate\":\"2024-07-01 00:00:00\",\"serviceLife\":12,\"payAmount\":\"600.00\"},"
                + "{\"billId\":802,\"billType\":\"NET_WORK\",\"status\":\"GENERATE\",\"statusName\":\"待确认\",\"dueDate\":\"2024-08-01\",\"serviceLife\":6,\"payAmount\":\"300.00\"}]}}");
    }

    private NetworkFeeListActivity feeList() {
        // Opens the Me entry labelled 网络费 and expects NetworkFeeListActivity; the list is returned
        // only once both bills are bound.
        NetworkFeeListActivity list = open(me(false), "网络费", NetworkFeeListActivity.class);
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitUntil("the network bills", () -> bills.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void openingTheNetworkFeeForAContract() throws Exception {
        NetworkFeeListActivity list = feeList();
        assertEquals("1001", new JSONObject(server.body(LIST)).getString("customerId"));
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        // Row texts in view order: NEED_PAY shows 待支付 and a 去支付 button, "600.00" shows as ¥ 600,
        // and the due date loses its time part.
        assertEquals("网络费|待支付|应付日期|2024-07-01|开通时长|12个月|¥ 600|去支付", String.join("|", User.texts(user.row(bills, 0))));
        // GENERATE shows the server's statusName 待确认 and no pay button.
        assertEquals("网络费|待确认|应付日期|2024-08-01|开通时长|6个月|¥ 300", String.join("|", User.texts(user.row(bills, 1))));

        server.answer("/api/public/app/getContractUnitList", "{\"success\":true,\"data\":{\"list\":[{\"storeUnitId\":70,\"unitName\":\"蛇口社区\"}]}}");
        server.answer("/api/public/app/getContractHouseList", "{\"success\":true,\"data\":{\"list\":[{\"houseId\":202,\"houseNumber\":\"2栋0606\",\"feeScale\":50}]}}");
        server.answer("/api/public/app/getContractExtraBill", "{\"success\":true,\"data\":{\"list\":[{\"contractId\":3001,\"contractNumber\":\"HT-3001\","
                + "\"endDate\":\"2025-05-31\",\"serviceLife\":12,\"totalAmount\":600}]}}");
        user.tap(list.findViewById(R.id.detail_iv));
        NetworkCreateActivity create = next(NetworkCreateActivity.class);

        user.tap(create.findViewById(R.id.tv_store_name));
        // Chooses the first entry of the picker the tap opened.
        pickFirst(create);
        assertEquals("蛇口社区", text(create.findViewById(R.id.tv_store_name)));
        user.tap(create.findViewById(R.id.tv_house_number));
        // The house lookup is keyed by the chosen unit, 70.
        assertEquals(70, new JSONObject(server.body("/api/public/app/getContractHouseList")).getInt("storeUnitId"));
        pickFirst(create);
        // The house's feeScale 50 shows as ¥ 50.
        assertEquals("¥ 50", text(create.findViewById(R.id.tv_fee_scale)));
        user.tap(create.findViewById(R.id.tv_contract_number));
        assertEquals(202, new JSONObject(server.body("/api/public/app/getContractExtraBill")).getInt("houseId"));
        pickFirst(create);
        assertEquals("HT-3001", text(create.findViewById(R.id.tv_contract_number)));
        // Picking the contract fills in its serviceLife and totalAmount.
        assertEquals("12个月", text(create.findViewById(R.id.tv_serviceLife)));
        assertEquals("¥ 600", text(create.findViewById(R.id.tv_total_amount)));
        user.type(create.findViewById(R.id.ed_remark), "请上午安装");
        // The counter shows the remark's length against 300: "请上午安装" is 5 characters.
        assertEquals("5/300", text(create.findViewById(R.id.text_count_tv)));

        // Submitting before agreeing is refused; the agreement can be read first.
        user.tap(create.findViewById(R.id.tv_submit));
        assertEquals("请勾选并同意《网络费协议》", toast());
        // The refusal comes before any save request.
        assertFalse(server.paths.contains(SAVE));
        user.tap(create.findViewById(R.id.tv_network_agreement));
        NetworkAgreementActivity agreement = next(NetworkAgreementActivity.class);
        WebView page = agreement.findViewById(R.id.wvContent);
        // The agreement is a web page whose URL ends with netWork.html.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/static/page/netWork.html"));
        user.tap(agreement.findViewById(R.id.back_iv));
        // Going back returns to the same form instance, fields kept.
        assertEquals(create, user.top());

        user.tap(create.findViewById(R.id.checkbox_agreement));
        // The reply is registered before the tap that sends the save.
        server.answer(SAVE, "{\"success\":true,\"msg\":\"开通成功\"}");
        user.tap(create.findViewById(R.id.tv_submit));
        // The save carries the ids of the three picks, the contract's life, end date and total,
        // and the remark as pcDescription.
        JSONObject saved = new JSONObject(server.body(SAVE));
        assertEquals(70, saved.getInt("storeUnitId"));
        assertEquals(202, saved.getInt("houseId"));
        assertEquals(3001, saved.getInt("contractId"));
        assertEquals(12, saved.getInt("serviceLife"));
        assertEquals("2025-05-31", saved.getString("endDate"));
        assertEquals(600, saved.getInt("totalAmount"));
        assertEquals("请上午安装", saved.getString("pcDescription"));
        waitUntil("the saved fee", create::isFinishing);
        assertEquals("开通成功", toast());
        // After success the form closes back onto the list.
        assertEquals(list, user.top());
    }

    @Test
    public void payingANetworkBill() throws Exception {
        NetworkFeeListActivity list = feeList();
        RecyclerView bills = list.findViewById(R.id.recycler_view);

        // A bill still being confirmed opens nothing.
        user.tap(user.row(bills, 1));
        // Lets any request from the tap complete before checking that no screen started.
        server.settle();
        assertEquals(null, shadowOf(list).peekNextStartedActivity());

        server.answer("/api/public/app/queryNetWork", "{\"success\":true,\"data\":{\"netWork\":{\"billNumber\":\"WL202407001\",\"contractId\":\"3001\","
                + "\"contractNumber\":\"HT-3001\",\"storeName\":\"蛇口社区\",\"buildName\":\"2栋\",\"houseName\":\"0606\",\"status\":\"NEED_PAY\","
                + "\"dueDate\":\"2024-07-01\",\"endDate\":\"2025-05-31\",\"creationDate\":\"2024-06-20\",\"totalAmount\":\"600.00\",\"payAmount\":\"600.00\",\"serviceLife\":12}}}");
        server.answer("/api/public/alipay/getPayInfoByBillIdAndType",
                "{\"success\":true,\"data\":{\"result\":{\"weixinFlag\":\"Y\",\"weixinAppid\":\"wx-demo\",\"alipayFlag\":\"Y\"}}}");
        // The prepay step is refused, to check the pay screen's handling of a failure.
        server.answer("/api/public/weixin/pay/getPrepareInfo", "{\"success\":false,\"msg\":\"账单已锁定\"}");
        user.tap(user.row(bills, 0));
        NetworkBillActivity bill = next(NetworkBillActivity.class);
        waitUntil("the network bill", () -> "WL202407001".equals(text(bill.findViewById(R.id.tv_bill_number))));
        assertEquals(801, new JSONObject(server.body("/api/public/app/queryNetWork")).getInt("billId"));
        assertEquals("12个月", text(bill.findViewById(R.id.tv_serviceLife)));
        // The bill page uses the full-width ￥ where the list uses ¥.
        assertEquals("￥ 600", text(bill.findViewById(R.id.tv_pay_amount)));
        // The pay-date row stays hidden for this unpaid bill.
        assertFalse(bill.findViewById(R.id.ll_pay_date).isShown());

        // No channel chosen: nothing opens.
        waitUntil("the pay channels", () -> bill.findViewById(R.id.weixin_ll).isShown());
        user.tap(bill.findViewById(R.id.tv_go_pay));
        assertEquals(null, shadowOf(bill).peekNextStartedActivity());

        user.tap(bill.findViewById(R.id.weixin_ll));
        pause();
        user.tap(bill.findViewById(R.id.tv_go_pay));
        WXPayNetworkActivity pay = next(WXPayNetworkActivity.class);
        JSONObject sign = new JSONObject(server.body("/api/public/weixin/pay/getPrepareInfo"));
        // The prepay request names bill 801, its type NET_WORK and the user 1001.
        assertEquals(801, sign.getInt("billId"));
        assertEquals("NET_WORK", sign.getString("billType"));
        assertEquals("1001", sign.getString("customerUserId"));
        waitUntil("the refusal", () -> "账单已锁定".equals(toast()));
        // The pay screen closes itself after showing the refusal.
        assertTrue(pay.isFinishing());
    }
}
