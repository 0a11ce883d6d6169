/*
 * Rates a store and then its housekeeper against a scripted server, and checks the JSON bodies
 * posted to the comment, pay-info and Alipay-sign endpoints. store() builds the store query
 * answer, with the customerComment passed in deciding whether the store is still unrated (score 0)
 * or already rated. star() finds a star view in a label row after letting the main looper lay it
 * out. Answers for the steps after a submit are scripted before the tap, because one submit sets
 * off the post, the store reload, the staff query and the pay-info query. The second test resets a
 * static flag so the Me page's prompt for an unrated store shows.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommentDialog;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayRewardActivity;
import lannovel.china.com.chinaresourceground.utils.TextCodec;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rating a store and its staff, and a tip: from the "Me" grid, every label of the store is
 * rated with stars (one with a second label) and posted; the staff page then rates a housekeeper
 * with five stars and a tag and tips 5 yuan through Alipay, whose stand-in answers unpaid.
 */
public class RatingJobTest extends JobTest {

    /**
     * Paths of the endpoints this file scripts and reads back; server.body(path) returns the last
     * body sent to that path.
     */
    private static final String STORES = "/api/public/app/comment/queryStore";
    private static final String SECOND = "/api/public/app/comment/secondLabel";
    private static final String INSERT = "/api/public/app/comment/insertComment";
    private static final String PERSONS = "/api/public/app/comment/queryPerson";
    private static final String PAY_INFO = "/api/public/rewardPay/getPayInfo";
    private static final String ALIPAY_SIGN = "/api/public/alipay/getAliPaySign";

    /**
     * Builds the answer for store 70 with one rule of two labels, 11/ENV and 12/SERVICE. The star
     * meanings map scores 1 to 5 to five words: at i=0 the loop appends {"labelScore":1,...} with
     * no comma, and each later entry is preceded by a comma.
     */
    private static String store(String comment) {
        StringBuilder meanings = new StringBuilder();
        String[] words = {"很差", "差", "一般", "满意", "超赞"};
        for (int i = 0; i < 5; i++) {
            meanings.append(i > 0 ? "," : "").append("{\"labelScore\":").append(i + 1).append(",\"labelScoreMeaning\":\"").append(words[i]).append("\"}");
        }
        return "{\"success\":true,\"data\":{\"rows\":[{\"storeId\":70,\"storeName\":\"南山店\",\"storeAddress\":\"南山区科苑路\","
                + "\"summaryScore\":\"4.5\",\"customerComment\":" + comment + ",\"labelStarMeaningList\":[" + meanings + "],"
                + "\"commentRuleList\":[{\"ruleScore\":5,\"labelTypeList\":[{\"labelId\":\"11\",\"meaning\":\"环境\",\"value\":\"ENV\"},"
                + "{\"labelId\":\"12\",\"meaning\":\"服务\",\"value\":\"SERVICE\"}]}]}]}}";
    }

    /** The star of this count in a label's row, as laid out now. */
    private static View star(GridView labels, int row, int count) {
        // Idling the main looper first makes the GridView and its star RecyclerView lay out their
        // children. Stars are counted from 1, so count 4 is child 3.
        ShadowLooper.idleMainLooper();
        return ((ViewGroup) labels.getChildAt(row).findViewById(R.id.rvStar)).getChildAt(count - 1);
    }

    @Test
    public void aStoreAndItsHousekeeperAreRatedAndTheTipGoesToAlipay() throws Exception {
        logIn();
        View me = me(true);
        // The server is settled before STORES and SECOND are scripted, so the rating screen's
        // queries get these answers.
        server.settle();
        server.answer(STORES, store("{\"score\":0}"));
        // Second labels are keyed by label id, then by score: label 11 offers CLEAN only at 4
        // stars.
        server.answer(SECOND, "{\"data\":{\"secondLabelMap\":{\"11\":{\"4\":{\"secondLabels\":["
                + "{\"labelId\":\"11\",\"score\":\"4\",\"value\":\"CLEAN\",\"meaning\":\"干净\"}]}}}}}");
        StoreEvaluateActivity rate = open(me, "满意度评价", StoreEvaluateActivity.class);
        GridView labels = rate.findViewById(R.id.gvTag);
        // Both the adapter count and the laid-out child count must reach 2 before rows can be
        // tapped.
        waitUntil("the labels", () -> labels.getAdapter().getCount() == 2 && labels.getChildCount() == 2);
        assertEquals("南山店", text(rate.findViewById(R.id.tvChooseStore)));
        assertEquals("南山区科苑路", text(rate.findViewById(R.id.tvStoreAddress)));
        // The store query is sent with businessType LONG_RENT.
        assertTrue(server.body(STORES).contains("\"businessType\":\"LONG_RENT\""));

        // Every label needs its stars.
        View submit = rate.findViewById(R.id.submit_tv);
        assertEquals("提交评价", text(submit));
        user.tap(submit);
        // Submitting with any label unrated is refused with a toast.
        assertEquals("亲，请评价完所有的星星哦~", toast());

        // Four stars on row 0 show the fourth meaning from labelStarMeaningList and make the
        // second-label list for label 11 at score 4 appear.
        user.tap(star(labels, 0, 4));
        assertEquals("满意", text(labels.getChildAt(0).findViewById(R.id.tvStarText)));
        RecyclerView second = labels.getChildAt(0).findViewById(R.id.rv_second_label);
        // The second-label RecyclerView needs a layout pass before its first child exists.
        ShadowLooper.idleMainLooper();
        user.tap(second.getChildAt(0));
        user.tap(star(labels, 1, 5));
        user.type(rate.findViewById(R.id.etInput), "干净整洁");
        // The rated store comes back read-only; then the staff page opens.
        server.answer(INSERT, "{\"success\":true}");
        // The reloaded store is rated, with a TextCodec-encoded description and per-label scores,
        // so the rating screen shows it read-only and changes its button text.
        server.answer(STORES, store("{\"score\":4,\"description\":\"" + TextCodec.encode("干净整洁") + "\",\"labelTypeList\":["
                + "{\"labelId\":\"11\",\"meaning\":\"环境\",\"value\":\"ENV\",\"labelScore\":4},{\"labelId\":\"12\",\"meaning\":\"服务\",\"value\":\"SERVICE\",\"labelScore\":5}]}"));
        server.answer(PERSONS, "{\"success\":true,\"data\":{\"rows\":[{\"employeeId\":9001,\"employeeName\":\"王小明\","
                + "\"positionTypeMeaning\":\"管家\",\"customerComment\":{\"score\":0},\"commentRuleList\":["
                + "{\"ruleScore\":5,\"ruleScoreMeaning\":\"超赞\",\"labelTypeList\":[{\"meaning\":\"热情\",\"value\":\"WARM\"}]},"
                + "{\"ruleScore\":2,\"ruleScoreMeaning\":\"差\",\"labelTypeList\":[{\"meaning\":\"拖延\",\"value\":\"SLOW\"}]}]}]}}");
        server.answer(PAY_INFO, "{\"success\":true,\"data\":{\"result\":{\"alipayFlag\":\"Y\",\"weixinFlag\":\"Y\"}}}");
        pause();
        // This one tap posts the store comment and opens the staff screen, so everything it needs
        // is scripted above.
        user.tap(submit);

        JSONObject sent = new JSONObject(server.body(INSERT));
        assertEquals("STORE", sent.getString("commentType"));
        assertEquals(70, sent.getLong("commentObjectId"));
        // The comment's score is 4, while the two labels carry 4 and 5 in labelTypeList.
        assertEquals(4, sent.getInt("score"));
        assertEquals("N", sent.getString("anonymousFlag"));
        assertEquals("PERSON_MAIN_ENTRANCE", sent.getString("sourceType"));
        // The description is encoded with TextCodec on the wire and decodes back to the typed
        // text.
        assertEquals("干净整洁", TextCodec.decode(sent.getString("description")));
        JSONArray sentLabels = sent.getJSONArray("labelTypeList");
        assertEquals("ENV", sentLabels.getJSONObject(0).getString("labelType"));
        assertEquals(4, sentLabels.getJSONObject(0).getInt("labelScore"));
        // The chosen second label rides on its parent label's entry as secondLabelType.
        assertEquals("CLEAN", sentLabels.getJSONObject(0).getString("secondLabelType"));
        assertEquals(5, sentLabels.getJSONObject(1).getInt("labelScore"));

        StoreEvaluateStaffActivity staff = next(StoreEvaluateStaffActivity.class);
        // Once the rated store comes back, the store screen's button changes to the staff-rating
        // prompt.
        waitUntil("the rated store", () -> "点击评价门店人员".equals(text(submit)));
        RecyclerView people = staff.findViewById(R.id.rvStaff);
        waitUntil("the staff", () -> people.getAdapter().getItemCount() == 1);
        // The pay methods are fetched in the background; the server is settled after that request
        // so its answer is applied before the row is read.
        waitUntil("the pay methods", () -> server.paths.contains(PAY_INFO));
        server.settle();
        View keeper = user.row(people, 0);
        assertEquals("王小明", text(keeper.findViewById(R.id.tv_name)));
        // Five stars by default: a tip can be chosen, but a tag is needed first.
        assertEquals("超赞", text(keeper.findViewById(R.id.tvStarText)));
        View submitStaff = keeper.findViewById(R.id.tv_submit);
        user.tap(submitStaff);
        // Without a tag the staff comment is refused with a toast.
        assertEquals("请选择管家标签!", toast());
        GridView tags = keeper.findViewById(R.id.gvTag);
        user.tap(User.withText(tags, "热情"));
        View five = keeper.findViewById(R.id.ll_five);
        // The five-yuan option is selected; the sign request later carries payAmount 5.
        user.tap(five);
        assertTrue(five.isSelected());
        user.tap(submitStaff);

        // With a tip chosen, submitting opens a pay dialog instead of posting straight away.
        Dialog pay = ShadowDialog.getLatestDialog();
        user.tap(pay.findViewById(R.id.alipay_ll));
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.alipay_checkbox)).isChecked());
        server.answer(ALIPAY_SIGN, "{\"success\":true,\"data\":{\"orderStr\":\"app_id=demo&total_amount=5\"}}");
        // Installing the Alipay package lets the app take the Alipay path; the sign answer is
        // scripted just before.
        install("com.eg.android.AlipayGphone");
        user.tap(pay.findViewById(R.id.tv_go_pay));
        // The staff comment is the second post to INSERT, so the test counts occurrences rather
        // than checking presence.
        waitUntil("the staff rating", () -> Collections.frequency(server.paths, INSERT) == 2);
        JSONObject rated = new JSONObject(server.body(INSERT));
        assertEquals("PERSON", rated.getString("commentType"));
        assertEquals(9001, rated.getLong("commentObjectId"));
        assertEquals(5, rated.getInt("score"));
        // isReward is Y because a tip was chosen for this comment.
        assertEquals("Y", rated.getString("isReward"));
        assertEquals("WARM", rated.getJSONArray("labelTypeList").getJSONObject(0).getString("labelType"));

        AlipayRewardActivity alipay = user.next(AlipayRewardActivity.class);
        JSONObject sign = new JSONObject(server.body(ALIPAY_SIGN));
        assertEquals("5", sign.getString("payAmount"));
        assertEquals(9001, sign.getLong("employeeId"));
        // storeUnitId is the store's id 70 from the store query, and employeeId comes from the
        // staff row.
        assertEquals(70, sign.getLong("storeUnitId"));
        assertEquals("REWARD_BILL", sign.getString("billType"));
        answer(true);
        // The Alipay stand-in answers unpaid: the tip screen says so and closes.
        waitUntil("the unpaid answer", alipay::isFinishing);
        assertEquals("支付失败！", toast());
        // The failed payment must not go on to start the staff screen from the tip screen.
        assertFalse(shadowOf(alipay).peekNextStartedActivity() != null
                && StoreEvaluateStaffActivity.class.getName().equals(shadowOf(alipay).peekNextStartedActivity().getComponent().getClassName()));
        // A final idle runs whatever the finishing screen posted to the main looper before the
        // test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMePagesPromptForAStoreNotYetRatedOpensTheRating() throws Exception {
        // A fresh process: the prompt has not been shown yet.
        java.lang.reflect.Field shown = lannovel.china.com.chinaresourceground.utils.AppUtils.class.getDeclaredField("evaluateDialogShown");
        shown.setAccessible(true);
        shown.setBoolean(null, false);
        // A score of 0 marks the store as not yet rated, which is what makes the Me page prompt.
        server.answer(STORES, store("{\"score\":0}"));
        logIn();
        me(false);
        CommentDialog prompt = showing(CommentDialog.class);
        // The prompt's comment button closes the prompt and opens the store rating, which queries
        // the store again with LONG_RENT.
        user.tap(prompt.findViewById(R.id.button_comment));
        assertFalse(prompt.isShowing());
        StoreEvaluateActivity rate = user.next(StoreEvaluateActivity.class);
        waitUntil("the store", () -> "南山店".equals(text(rate.findViewById(R.id.tvStoreName))));
        assertTrue(server.body(STORES).contains("\"businessType\":\"LONG_RENT\""));
    }
}
