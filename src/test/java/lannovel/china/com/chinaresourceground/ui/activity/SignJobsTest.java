/*
 * Drives the lease-signing flow end to end against a local answering server, starting from a
 * logged-in verified user. answerTheLease registers a canned reply for each path the flow calls.
 * openSign goes from the home page to the sign screen and waits until the lease terms and the
 * booking-window request are in. Each test then taps through the screens and checks what they show
 * and the JSON bodies the app posted. The first test runs through the contact screen, the lease
 * screen and the e-sign page to the bill; the second checks the order in which choices enable the
 * next step.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.activity.esign.ESignH5Activity;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing a lease from a house's details to the e-signed contract's bill. */
public class SignJobsTest extends JobTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in as VERIFIED_USER; the lease answers are added later by
        // openSign, just before the booking tap.
        logIn(VERIFIED_USER);
    }

    /** The answers of the house, the lease screens, the e-signing and the bill. */
    private void answerTheLease() {
        // Replies are keyed by request path. Later assertions depend on these values: two terms (6
        // and 12 months, ids 61 and 62), two pay types (assignId 81 and 82), a first payment of
        // 12900, an insert reply of billId 88 and contractId 99, and one steward named 李管家.
        server.answer("/api/public/app/house/queryById", house(101, "IDLE"))
                .answer("/api/public/app/order/judgeUserAndHouse", "{\"success\":true,\"data\":{\"customerId\":\"C88\"}}")
                .answer("/api/public/app/emergencyContact/select", "{\"success\":true,\"data\":{\"emergencyContacts\":"
                        + "[{\"contactId\":1,\"phoneNumber\":\"13900000000\",\"contactName\":\"张父\"}]}}")
                .answer("/api/public/app/contract/computeDifferentLeaseMonthsAmount", "{\"success\":true,\"data\":{\"list\":[]}}")
                .answer("/api/public/app/keep/days/queryKeepDayForNewContract", "{\"success\":true,\"data\":30}")
                .answer("/api/public/app/contract/getLeaseCoefficient", "{\"success\":true,\"data\":{\"leaseCoefficient\":["
                        + "{\"leaseMonths\":\"6\",\"leaseCoefficientId\":61,\"coefficientProjectAssignId\":71,\"leaseCoefficientSelectDesc\":\"半年\"},"
                        + "{\"leaseMonths\":\"12\",\"leaseCoefficientId\":62,\"coefficientProjectAssignId\":72,\"leaseCoefficientSelectDesc\":\"一年\"}]}}")
                .answer("/api/public/app/contract/getCoefficient", "{\"success\":true,\"data\":{\"coefficient\":["
                        + "{\"coefficientName\":\"押一付一\",\"assignId\":81,\"depositMonths\":1,\"paymentMonths\":1,\"leaseMonths\":12,\"actualRentalAmount\":3300,\"actualServiceAmount\":100},"
                        + "{\"coefficientName\":\"押一付三\",\"assignId\":82,\"depositMonths\":1,\"paymentMonths\":3,\"leaseMonths\":12,\"actualRentalAmount\":3200,\"actualServiceAmount\":100}]}}")
                .answer("/api/public/app/contract/getPayInfoForApp", "{\"success\":true,\"data\":{\"payReal\":\"12900\"}}")
                .answer("/api/public/rent/csr/user/queryUserInfo", "{\"success\":true,\"rows\":[{\"connectProvinceName\":\"北京市\","
                        + "\"connectCityName\":\"北京市\",\"connectAdress\":\"\",\"email\":\"\",\"wechatAccount\":\"\"}]}")
                .answer("/api/public/app/contract/insert", "{\"success\":true,\"data\":{\"billId\":88,\"contractId\":99}}")
                .answer("/api/public/app/visitor/query/visit", "{\"success\":true,\"data\":{\"visitor\":{\"channel\":\"线上\"}}}")
                .answer("/api/public/app/visitor/query/steward", "{\"success\":true,\"data\":{\"employeeVoList\":[{\"name\":\"李管家\"}]}}")
                .answer("/api/public/app/visitor/update/contract", "{\"success\":true}")
                .answer("/api/public/app/contract/queryExecuteUrl", "{\"success\":true,\"data\":{\"executeUrl\":\"https://esign.rental.example/c/99\"}}")
                .answer("/api/public/app/contract/doAfterSign", "{\"success\":true,\"data\":{\"billId\":0}}");
    }

    @Test
    public void aStartDateAndTermChosenMakeTheContractThatIsSignedAndBilled() throws Exception {
        SignActivity sign = openSign();
        // The body posted to judgeUserAndHouse while the sign screen opened must ask for a
        // contract signing.
        assertEquals("Contract", new JSONObject(server.body("/api/public/app/order/judgeUserAndHouse")).getString("signType"));
        GridView terms = sign.findViewById(R.id.select_lease_gridview);

        pickTheStartDate(sign);
        // Today's date in the yyyy-MM-dd form the screen shows; the picker's first offered day
        // must be today, and the inserted startDate must begin with the same string.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        assertEquals(today, text(sign.findViewById(R.id.begin_date_tv)));
        // The term and the way to pay.
        tapItem(User.withText(terms, "12个月"));
        assertEquals("一年", text(sign.findViewById(R.id.tvNote)));
        GridView payTypes = sign.findViewById(R.id.select_pay_type_gridview);
        // Pay types load only after a term is tapped, so the test polls; a count of 2 matches the
        // two coefficient entries answered.
        waitUntil("the pay types", () -> payTypes.getAdapter() != null && payTypes.getAdapter().getCount() == 2);
        // The coefficient request must carry the 12-month term's id, 62, not the 6-month term's
        // 61.
        assertEquals(62, new JSONObject(server.body("/api/public/app/contract/getCoefficient")).getInt("leaseCoefficientId"));
        tapItem(User.withText(payTypes, "押一付三"));
        // 12900 is the payReal from getPayInfoForApp, shown with a yen sign and a space.
        waitUntil("the first payment", () -> "¥ 12900".equals(text(sign.findViewById(R.id.initial_price_tv))));
        assertChosen(terms, "12个月", "6个月");
        assertChosen(payTypes, "押一付三", "押一付一");
        user.tap(sign.findViewById(R.id.next_step_tv));

        ConfirmContractinfoActivity info = user.next(ConfirmContractinfoActivity.class);
        // The address starts as province and city from the saved user info, joined by a slash; the
        // empty connectAdress is why the first next-step tap below is refused.
        waitUntil("the saved address", () -> "北京市/北京市".equals(text(info.findViewById(R.id.tv_address))));
        // The street address is required.
        user.tap(info.findViewById(R.id.next_step_tv));
        assertEquals("请完善通讯地址", toast());
        user.type((EditText) info.findViewById(R.id.et_detail_address), "科苑路8号");
        // A new province and city, from the picker: it offers the cities of the province chosen.
        waitUntil("the provinces", () -> !ShadowLog.getLogsForTag("MSG_LOAD_SUCCESS").isEmpty());
        user.tap(info.findViewById(R.id.tv_address));
        View screen = info.getWindow().getDecorView();
        assertEquals("请选择通讯地址", text(lastShown(screen, R.id.tvTitle)));
        // No Shenzhen entry before a province is tapped, so its presence afterwards shows that the
        // city list follows the chosen province.
        assertFalse(User.texts(screen).contains("深圳市"));
        user.tap(screen, "广东省");
        assertTrue(User.texts(screen).containsAll(java.util.Arrays.asList("广州市", "深圳市", "云浮市")));
        user.tap(screen, "深圳市");
        user.tap(lastShown(screen, R.id.finish_tv));
        assertEquals("广东省/深圳市", text(info.findViewById(R.id.tv_address)));
        user.tap(info.findViewById(R.id.next_step_tv));
        // The insert body must hold house 101, the 押一付三 pay type's assignId 82, today's start
        // date, and the street, province and city entered above.
        JSONObject contract = new JSONObject(server.body("/api/public/app/contract/insert"));
        assertEquals(101, contract.getInt("houseId"));
        assertEquals(82, contract.getInt("assignId"));
        assertTrue(contract.getString("startDate").startsWith(today));
        assertEquals("科苑路8号", contract.getString("connectAdress"));
        assertEquals("广东省", contract.getString("connectProvinceName"));
        assertEquals("深圳市", contract.getString("connectCityName"));

        LeaseInfoActivity lease = next(LeaseInfoActivity.class);
        waitUntil("the channel", () -> "线上".equals(text(lease.findViewById(R.id.tv_channel_value))));
        server.settle();
        assertEquals("押一付三", text(lease.findViewById(R.id.type_value_tv)));
        // The housekeeper is required.
        user.tap(lease.findViewById(R.id.confirm_lease_tv));
        assertEquals("请选择带看管家", toast());
        user.tap(lease.findViewById(R.id.rl_look_housekeeper));
        user.tap(lastShown(lease.getWindow().getDecorView(), R.id.finish_tv));
        assertEquals("李管家", text(lease.findViewById(R.id.tv_value_housekeeper)));
        pause();
        user.tap(lease.findViewById(R.id.confirm_lease_tv));
        // The visit update links contract 99 from the insert reply to the steward picked in the
        // dialog.
        JSONObject visit = new JSONObject(server.body("/api/public/app/visitor/update/contract"));
        assertEquals(99, visit.getInt("contractId"));
        assertEquals("李管家", visit.getString("steward"));

        ESignH5Activity esign = next(ESignH5Activity.class);
        WebView page = esign.findViewById(R.id.webview);
        // The e-sign page loads the executeUrl returned by queryExecuteUrl for contract 99.
        assertEquals("https://esign.rental.example/c/99", shadowOf(page).getLastLoadedUrl());
        // The signing page reports that the user has signed.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "youtha://pagesuccess");
        // The success URL makes the app post doAfterSign for contract 99.
        assertEquals(99, new JSONObject(server.body("/api/public/app/contract/doAfterSign")).getInt("contractId"));
        // The bill screen starts only after doAfterSign's reply arrives, so the test polls for a
        // recorded start.
        waitUntil("the bill", () -> shadowOf(esign).peekNextStartedActivity() != null);
        android.content.Intent bill = shadowOf(esign).getNextStartedActivity();
        assertEquals(PayBillCommonActivity.class.getName(), bill.getComponent().getClassName());
        // BILLID is 88, the insert reply's billId, not the 0 that doAfterSign answers.
        assertEquals(88, bill.getIntExtra("BILLID", 0));
        // The e-sign screen finishes itself once it has started the bill.
        assertTrue(esign.isFinishing());
    }

    @Test
    public void theStartDateChosenLastEnablesTheNextStep() throws Exception {
        SignActivity sign = openSign();
        GridView terms = sign.findViewById(R.id.select_lease_gridview);

        // The term and the way to pay first, the start date last.
        tapItem(User.withText(terms, "12个月"));
        GridView payTypes = sign.findViewById(R.id.select_pay_type_gridview);
        waitUntil("the pay types", () -> payTypes.getAdapter() != null && payTypes.getAdapter().getCount() == 2);
        tapItem(User.withText(payTypes, "押一付三"));
        waitUntil("the first payment", () -> "¥ 12900".equals(text(sign.findViewById(R.id.initial_price_tv))));
        View nextStep = sign.findViewById(R.id.next_step_tv);
        // Term and pay type are both chosen, yet without a start date the next step is not marked
        // selected.
        assertFalse(nextStep.isSelected());
        pickTheStartDate(sign);
        // The screen shows the button as active through both selected and clickable; picking the
        // date last must still turn both on.
        assertTrue("the next step is not enabled", nextStep.isSelected() && nextStep.isClickable());
        user.tap(nextStep);
        // The tap must open the contact-info screen, the same step the first test reaches.
        next(ConfirmContractinfoActivity.class);
    }

    /** Home → the first hot house → 立即预定: the sign screen, with its terms and booking window loaded. */
    private SignActivity openSign() {
        // The answers must be in place before the booking tap, because the sign screen sends its
        // queries as it opens.
        answerTheLease();
        user.tap(openHotHouse(home()).findViewById(R.id.book_now_tv));
        SignActivity sign = next(SignActivity.class);
        GridView terms = sign.findViewById(R.id.select_lease_gridview);
        // Two terms, matching the two leaseCoefficient entries answered.
        waitUntil("the terms", () -> terms.getAdapter() != null && terms.getAdapter().getCount() == 2);
        // Any path under keep/days counts, so the booking window of 30 days has been fetched
        // before the date picker is used.
        waitUntil("the booking window", () -> server.paths.stream().anyMatch(p -> p.startsWith("/api/public/app/keep/days/")));
        server.settle();
        return sign;
    }

    /** The start date, from the picker: the day it offers first. */
    private void pickTheStartDate(SignActivity sign) {
        user.tap(sign.findViewById(R.id.llChooseDate));
        // The picker is the latest shown Dialog; confirming at once keeps the day it offers first,
        // which is today.
        user.tap(lastShown(User.dialog(android.app.Dialog.class).getWindow().getDecorView(), R.id.finish_tv));
    }

    /** The chosen entry reads white on the theme colour; the other keeps gray words on white. */
    private static void assertChosen(View list, String chosen, String other) {
        // Both entries are looked up by their visible text inside the grid, so the grid must show
        // both labels.
        TextView on = (TextView) User.withText(list, chosen);
        TextView off = (TextView) User.withText(list, other);
        assertEquals(Color.WHITE, on.getCurrentTextColor());
        // The chosen entry's fill must be the theme colour, read from resources through the view's
        // context.
        assertEquals(on.getContext().getColor(R.color.theme_color), ground(on));
        assertEquals(on.getContext().getColor(R.color.text_gray2), off.getCurrentTextColor());
        assertEquals(Color.WHITE, ground(off));
    }

    /**
     * Reads the fill colour of the drawable for the view's present state: the background is
     * expected to switch drawables by state, and getCurrent must return a GradientDrawable or the
     * cast fails.
     */
    private static int ground(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
