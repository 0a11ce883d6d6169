package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.fragment.MainCommunityTwoFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.find;
import static lannovel.china.com.chinaresourceground.ui.activity.User.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J39, the community: a logged-in user opens an activity from T2 and signs up, leaves messages,
 * looks at the photo wall, posts photos, likes, and reaches the other community screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static final String API = "/api/public/app/communityActivity/";

    private Context app;
    private HomeServer server;
    private final User user = new User();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new HomeServer().start(app).tabAnswers();
        HomeServer.returningUser(app);
        HomeServer.logIn(app, "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"phoneNo\":\"13800000000\"}");
        server.answer(API + "queryActivityDetail", detail("forwardApplyEditPage", 1, null))
                .answer(API + "queryActivityMessage", "{\"success\":true,\"data\":{\"rows\":[]}}")
                .answer(API + "queryCommentList", "{\"success\":true,\"data\":{\"total\":0,\"list\":[]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.settle();
        user.leave();
        server.stop();
    }

    @Test
    public void signingUpSendsTheTextAndShowsTheSignUpDetail() throws Exception {
        HomePages.start(user);
        CommunityActivityDetailsActivity details = openFirstActivity();
        assertEquals("周末读书会", text(find(details, R.id.tv_community_introduce)));
        assertEquals("我要报名", text(find(details, R.id.tv_sign_up)));
        assertEquals("/30人已报名", text(find(details, R.id.total_sign_up)));

        user.tap(R.id.tv_sign_up);
        CommunityActivitySignUpActivity signUp = user.next(CommunityActivitySignUpActivity.class);
        EditText field = (EditText) find(signUp, R.id.et_submit);
        assertEquals("请填写姓名和人数", field.getHint().toString());
        // An empty form sends nothing.
        user.tap(R.id.tv_submit);
        server.settle();
        assertFalse(server.paths.contains(API + "insertActivityApply"));

        server.answer(API + "insertActivityApply", "{\"success\":true,\"msg\":\"报名成功\"}");
        user.type(field, "张小明 2人");
        assertEquals("6/300", text(find(signUp, R.id.tv_submit_count)));
        user.tap(R.id.tv_submit);
        JSONObject sent = new JSONObject(server.body(API + "insertActivityApply"));
        JSONObject apply = sent.getJSONArray("requestDataList").getJSONObject(0);
        assertEquals("张小明 2人", apply.getString("applyInfo"));
        assertEquals("51", apply.getString("activityId"));
        assertEquals("1001", apply.getString("customerUserId"));
        assertEquals("tk-1001", sent.getString("token"));
        waitUntil("the sign-up form closes", signUp::isFinishing);

        // Opened again, the activity shows the sign-up the user made.
        server.answer(API + "queryActivityDetail", detail("forwardApplyDetailPage", 1, "张小明 2人"));
        user.back();
        details = openFirstActivity();
        waitUntil("the new button", () -> "查看报名".equals(text(find(user.top(), R.id.tv_sign_up))));
        user.tap(R.id.tv_sign_up);
        CommunityActivitySignUpDetailActivity shown = user.next(CommunityActivitySignUpDetailActivity.class);
        assertEquals("张小明 2人", text(find(shown, R.id.tv_submit_detail)));
        assertEquals("报名详情", text(find(shown, R.id.title_tv)));
    }

    /** Taps the first activity of T2 and waits until its detail is in. */
    private CommunityActivityDetailsActivity openFirstActivity() {
        HomeActivity home = (HomeActivity) user.top();
        View t2 = HomePages.tab(user, home, 2, MainCommunityTwoFragment.class);
        waitUntil("the activities", () -> HomePages.count(t2, R.id.rv_activity) == 2);
        user.tap(user.row((RecyclerView) t2.findViewById(R.id.rv_activity), 0));
        CommunityActivityDetailsActivity details = user.next(CommunityActivityDetailsActivity.class);
        waitUntil("the activity detail", () -> !text(find(details, R.id.tv_community_introduce)).isEmpty());
        return details;
    }

    /** The detail of activity 51, its button doing onClick, with the user's sign-up if any. */
    private String detail(String onClick, int messageStatus, String applyInfo) throws Exception {
        JSONObject button = new JSONObject().put("onClick", onClick).put("disable", "N").put("hidden", "N")
                .put("text", applyInfo == null ? "我要报名" : "查看报名");
        JSONObject activity = new JSONObject()
                .put("communityActivityId", 51).put("title", "周末读书会").put("appDateDescription", "6月8日 14:00")
                .put("activityLocation", "南山书房").put("activityFeeDes", "免费").put("signupLimit", 30)
                .put("signupedPeopleCount", 12).put("appApplyModuleShowFlag", "Y")
                .put("picList", new JSONArray().put(server.img("ca1")))
                .put("lastApplyUserPhotoList", new JSONArray().put(server.img("u1")))
                .put("messageStatus", messageStatus).put("applyBtnAttr", button)
                .put("signupDescription", "请填写姓名和人数").put("activityDetailHtml", "<p>一起读书</p>");
        if (applyInfo != null) {
            activity.put("communityActivityApply", new JSONObject().put("applyInfo", applyInfo));
        }
        return new JSONObject().put("success", true)
                .put("data", new JSONObject().put("total", 1).put("list", new JSONArray().put(activity))).toString();
    }
}
