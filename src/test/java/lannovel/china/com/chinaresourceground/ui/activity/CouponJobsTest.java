/*
 * Drives the coupon screens reached from the Me tab against the shared fake server, checking both
 * the rows drawn and the JSON bodies the app sends. setUp logs in and registers answers for the
 * coupon list and the givable list, and `givable()` is the shared route into the give screen.
 * Giving a coupon goes through a phone dialog, then a confirmation dialog, then the give request,
 * then a reload of the givable list. The tests register the give answer and any new givable answer
 * just before the confirming tap, so the reload reads the new data.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ConponGiveGetInfoDialog;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's coupons from "Me", the expired ones folded away, and giving a coupon to
 * someone by phone.
 */
public class CouponJobsTest extends JobTest {

    /**
     * Answered in setUp with one coupon; the first test re-answers it with an empty list, and the
     * second counts its requests in `server.paths`.
     */
    static final String GIVABLE = "/api/public/app/marCoupon/queryCommodityCoupon";
    /**
     * No answer is registered in setUp, so an early give request would get a 404 from the
     * dispatcher; each test answers it just before confirming.
     */
    static final String GIVE = "/api/public/app/marCoupon/giveCouponTo";

    @Before
    public void setUp() throws Exception {
        // The coupon query carries the logged-in user's id, read back later as customerId "1001".
        logIn(VALID_USER);
        // Two effective coupons, one direct cut with a remark and one discount without, plus one
        // expired coupon that lvUnavailable shows only after unfolding.
        server.answer("/api/public/app/marCoupon/queryCoupon", "{\"success\":true,\"data\":{\"couponRecordMap\":{\"effective\":["
                + "{\"recordId\":\"7001\",\"couponName\":\"新人租房券\",\"resultDiscountType\":\"直减\",\"resultDiscountValue\":\"100\",\"couponStartTimeString\":\"2024-06-01\",\"couponEndTimeString\":\"2024-12-31\",\"couponRemark\":\"房租账单可用\"},"
                + "{\"recordId\":\"7002\",\"couponName\":\"服务费折扣券\",\"resultDiscountType\":\"折扣\",\"resultDiscountValue\":\"8.5折\",\"couponStartTimeString\":\"2024-06-01\",\"couponEndTimeString\":\"2024-09-30\"}],"
                + "\"expired\":[{\"recordId\":\"6001\",\"couponName\":\"春节券\",\"resultDiscountType\":\"直减\",\"resultDiscountValue\":\"50\",\"couponStartTimeString\":\"2024-01-01\",\"couponEndTimeString\":\"2024-02-29\"}]}}}");
        // Only record 7001 can be given, so that id must come back as selectedCouponRecordId.
        server.answer(GIVABLE, "{\"success\":true,\"data\":{\"couponRecordMap\":["
                + "{\"recordId\":\"7001\",\"couponName\":\"新人租房券\",\"resultDiscountValue\":\"¥100\",\"couponStartTime\":\"2024-06-01 00:00:00\",\"couponEndTime\":\"2024-12-31 23:59:59\"}]}}");
    }

    /** Opens the coupons from the Me header, and from there the coupons that can be given. */
    private MyDiscountCouponGiveListActivity givable() {
        user.tap(me(false).findViewById(R.id.mine_discount_layout));
        MyDiscountCouponListActivity coupons = next(MyDiscountCouponListActivity.class);
        user.tap(coupons.findViewById(R.id.title_right_tv));
        MyDiscountCouponGiveListActivity give = next(MyDiscountCouponGiveListActivity.class);
        RecyclerView rows = give.findViewById(R.id.rv_coupon);
        // The rows arrive from a worker-thread answer; waitUntil idles the main looper up to 500
        // times, 10 ms apart, and fails after about five seconds.
        waitUntil("the coupons to give", () -> rows.getAdapter().getItemCount() == 1);
        return give;
    }

    @Test
    public void myCouponsAndGivingOneByPhone() throws Exception {
        user.tap(me(false).findViewById(R.id.mine_discount_layout));
        MyDiscountCouponListActivity coupons = next(MyDiscountCouponListActivity.class);
        ListView usable = coupons.findViewById(R.id.lvUseful);
        // Two laid-out children, one for each effective coupon.
        waitUntil("the coupons", () -> usable.getChildCount() == 2);
        // body() waits for the request to arrive and returns the last body sent to that path.
        assertEquals("1001", new JSONObject(server.body("/api/public/app/marCoupon/queryCoupon")).getString("customerId"));
        // A direct cut shows "¥" and the value as separate texts, the two dates are joined by "至",
        // and each row ends with the rules link.
        assertEquals("¥|100|新人租房券|2024-06-01至2024-12-31|使用规则", String.join("|", User.texts(usable.getChildAt(0))));
        // The value "8.5折" is shown split into "8.5" and "折", with no "¥".
        assertEquals("8.5|折|服务费折扣券|2024-06-01至2024-09-30|使用规则", String.join("|", User.texts(usable.getChildAt(1))));

        // The expired coupons unfold under their own heading.
        ListView expired = coupons.findViewById(R.id.lvUnavailable);
        assertFalse(expired.isShown());
        user.tap(coupons.findViewById(R.id.llUnavailableMore));
        // Advances the main looper's clock by 400 ms so work posted with a delay by the unfold
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(expired.isShown());
        assertEquals("收起失效优惠券", text(coupons.findViewById(R.id.tvMore)));
        assertTrue(String.join("|", User.texts(expired.getChildAt(0))).contains("春节券"));

        // A coupon's rules.
        user.tap(usable.getChildAt(0).findViewById(R.id.tvDetail));
        // Its content is the couponRemark of the first coupon.
        android.app.Dialog rules = User.dialog(android.app.Dialog.class);
        assertEquals("使用规则", text(rules.findViewById(R.id.tvTitle)));
        assertEquals("房租账单可用", text(rules.findViewById(R.id.tvContent)));
        user.tap(rules.findViewById(R.id.ivClose));
        assertFalse(rules.isShowing());

        // Giving one: the phone, a confirmation, then the server's answer; the list reloads.
        user.tap(coupons.findViewById(R.id.title_right_tv));
        MyDiscountCouponGiveListActivity give = next(MyDiscountCouponGiveListActivity.class);
        RecyclerView rows = give.findViewById(R.id.rv_coupon);
        waitUntil("the coupons to give", () -> rows.getAdapter().getItemCount() == 1);
        // The value keeps the server's "¥", and the time parts of couponStartTime and
        // couponEndTime are gone from the date range.
        assertEquals("¥100|新人租房券|2024-06-01 至 2024-12-31|赠送", String.join("|", User.texts(user.row(rows, 0))));
        user.tap(user.row(rows, 0).findViewById(R.id.ll_give));
        ConponGiveGetInfoDialog phone = User.dialog(ConponGiveGetInfoDialog.class);
        user.type(phone.findViewById(R.id.et_phone), "13912345678");
        user.tap(phone.findViewById(R.id.dialog_yes_tv));
        CommonYesNoDialog sure = User.dialog(CommonYesNoDialog.class);
        assertEquals("确认要赠送给:13912345678?", text(sure.findViewById(R.id.dialog_title_tv)));
        // answer() overwrites by path, so from here the give succeeds and the reload that follows
        // gets an empty list.
        server.answer(GIVE, "{\"success\":true,\"msg\":\"赠送成功\"}");
        server.answer(GIVABLE, "{\"success\":true,\"data\":{\"couponRecordMap\":[]}}");
        user.tap(sure.findViewById(R.id.dialog_yes_tv));
        JSONObject sent = new JSONObject(server.body(GIVE));
        assertEquals("13912345678", sent.getString("phone"));
        assertEquals("7001", sent.getString("selectedCouponRecordId"));
        // The emptied adapter is what shows the reload happened; the toast and the empty view
        // follow.
        waitUntil("the reloaded list", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals("赠送成功", toast());
        assertTrue(give.findViewById(R.id.ndvEmpty).isShown());
    }

    @Test
    public void givingToAnEmptyPhoneIsRefusedAndKeepsTheCoupon() throws Exception {
        MyDiscountCouponGiveListActivity give = givable();
        RecyclerView rows = give.findViewById(R.id.rv_coupon);
        user.tap(user.row(rows, 0).findViewById(R.id.ll_give));
        ConponGiveGetInfoDialog phone = User.dialog(ConponGiveGetInfoDialog.class);
        // The phone field is left untouched, yet the confirmation still appears and the request
        // goes out with an empty phone.
        user.tap(phone.findViewById(R.id.dialog_yes_tv));
        CommonYesNoDialog sure = User.dialog(CommonYesNoDialog.class);
        server.answer(GIVE, "{\"success\":false,\"msg\":\"请输入正确的手机号\"}");
        user.tap(sure.findViewById(R.id.dialog_yes_tv));
        assertEquals("", new JSONObject(server.body(GIVE)).getString("phone"));
        waitUntil("the refusal", () -> "请输入正确的手机号".equals(toast()));
        // settle() waits until the request count stays the same for five rounds, so any reload
        // would already be counted.
        server.settle();
        // Only the first load reached GIVABLE, so a refused give does not reload the list.
        assertEquals(1, server.paths.stream().filter(GIVABLE::equals).count());
        assertEquals(1, rows.getAdapter().getItemCount());

        // Cancelling at the phone sends nothing.
        user.tap(user.row(rows, 0).findViewById(R.id.ll_give));
        ConponGiveGetInfoDialog again = User.dialog(ConponGiveGetInfoDialog.class);
        user.tap(again.findViewById(R.id.dialog_no_tv));
        assertFalse(again.isShowing());
        // Still one give request, the refused one: cancelling at the phone dialog sent nothing.
        assertEquals(1, server.paths.stream().filter(GIVE::equals).count());
    }
}
