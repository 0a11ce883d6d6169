/*
 * Exercises the community screens on Robolectric with a scripted server: every test logs in, gets
 * answers queued by API path, taps the real activities and checks both the views and the request
 * bodies. All activity endpoints share the API prefix, and setUp gives activity 51 a sign-up
 * button, no messages and no wall comments. The tests override these answers before opening
 * screens, and the private builders detail, messages, moments and momentDetail produce the JSON.
 * openFirstActivity is the common way in: it expects HomeActivity on top, switches to the
 * community tab and opens the first listed activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChoosePhotoDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainCommunityTwoFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community: a logged-in user opens an activity from the community tab and signs up, leaves messages,
 * looks at the photo wall, posts photos, likes, and reaches the other community screens.
 */
public class CommunityJobsTest extends JobTest {

    /**
     * Prefix of every community-activity endpoint, used both to answer and to read back request
     * bodies.
     */
    private static final String API = "/api/public/app/communityActivity/";

    @Before
    public void setUp() throws Exception {
        logIn();
        // The default detail has the edit-page button, message status 1 and no sign-up; the empty
        // message and comment lists keep the detail screen from showing rows unless a test answers
        // otherwise.
        server.answer(API + "queryActivityDetail", detail("forwardApplyEditPage", 1, null))
                .answer(API + "queryActivityMessage", "{\"success\":true,\"data\":{\"rows\":[]}}")
                .answer(API + "queryCommentList", "{\"success\":true,\"data\":{\"total\":0,\"list\":[]}}");
    }

    @Test
    public void signingUpSendsTheTextAndShowsTheSignUpDetail() throws Exception {
        home();
        CommunityActivityDetailsActivity details = openFirstActivity();
        assertEquals("周末读书会", text(find(details, R.id.tv_community_introduce)));
        assertEquals("我要报名", text(find(details, R.id.tv_sign_up)));
        // This view holds only the limit part, 30 from signupLimit.
        assertEquals("/30人已报名", text(find(details, R.id.total_sign_up)));

        user.tap(R.id.tv_sign_up);
        CommunityActivitySignUpActivity signUp = user.next(CommunityActivitySignUpActivity.class);
        EditText field = (EditText) find(signUp, R.id.et_submit);
        assertEquals("请填写姓名和人数", field.getHint().toString());
        // An empty form sends nothing.
        user.tap(R.id.tv_submit);
        server.settle();
        // server.paths lists the requested paths, so its not containing insertActivityApply shows
        // the empty form posted nothing.
        assertFalse(server.paths.contains(API + "insertActivityApply"));

        server.answer(API + "insertActivityApply", "{\"success\":true,\"msg\":\"报名成功\"}");
        user.type(field, "张小明 2人");
        // The counter shows the typed length against 300: "张小明 2人" is six characters.
        assertEquals("6/300", text(find(signUp, R.id.tv_submit_count)));
        user.tap(R.id.tv_submit);
        JSONObject sent = new JSONObject(server.body(API + "insertActivityApply"));
        // The sign-up goes out wrapped in requestDataList, with the token beside it at the top
        // level.
        JSONObject apply = sent.getJSONArray("requestDataList").getJSONObject(0);
        assertEquals("张小明 2人", apply.getString("applyInfo"));
        assertEquals("51", apply.getString("activityId"));
        assertEquals("1001", apply.getString("customerUserId"));
        assertEquals("tk-1001", sent.getString("token"));
        waitUntil("the sign-up form closes", signUp::isFinishing);

        // Opened again, the activity shows the sign-up the user made.
        // A user who has reviewed the activity (message status 3) is not asked again.
        server.answer(API + "queryActivityDetail", detail("forwardApplyDetailPage", 3, "张小明 2人"));
        user.back();
        details = openFirstActivity();
        waitUntil("the new button", () -> "查看报名".equals(text(find(user.top(), R.id.tv_sign_up))));
        assertEquals(View.GONE, find(details, R.id.tv_write_message).getVisibility());
        user.tap(R.id.ll_message);
        assertEquals("您已进行过活动评价，请不要重复评价。", toast());
        // The already-reviewed case is refused with only a toast; no message screen is started.
        assertNull(shadowOf(details).peekNextStartedActivity());
        user.tap(R.id.tv_sign_up);
        CommunityActivitySignUpDetailActivity shown = user.next(CommunityActivitySignUpDetailActivity.class);
        assertEquals("张小明 2人", text(find(shown, R.id.tv_submit_detail)));
        assertEquals("报名详情", text(find(shown, R.id.title_tv)));
    }

    @Test
    public void aMessageIsRatedAndSentAndAllMessagesOpenOne() throws Exception {
        server.answer(API + "queryActivityDetail", detail("forwardApplyDetailPage", 2, "张小明"))
                .answer(API + "queryActivityMessage", messages(6));
        home();
        CommunityActivityDetailsActivity details = openFirstActivity();
        // Six messages are answered but the detail shows five, plus the link to all messages.
        waitUntil("the messages", () -> count(details.findViewById(android.R.id.content), R.id.rv_message) == 5);
        assertEquals(View.VISIBLE, find(details, R.id.all_message).getVisibility());

        user.tap(R.id.tv_write_message);
        CommunityMessageActivity write = user.next(CommunityMessageActivity.class);
        assertEquals(View.VISIBLE, find(write, R.id.score_layout).getVisibility());
        // An activity that asks for a score takes no message without one.
        user.type(R.id.et_submit, "很有收获");
        user.tap(R.id.tv_submit);
        server.settle();
        assertFalse(server.paths.contains(API + "insertActivityMessage"));

        server.answer(API + "insertActivityMessage", "{\"success\":true,\"msg\":\"留言成功\"}");
        RatingBar stars = (RatingBar) find(write, R.id.ratingbar);
        user.tap(stars);
        assertTrue(stars.getRating() > 0);
        user.tap(R.id.anonymous_rb);
        user.tap(R.id.tv_submit);
        JSONObject sent = new JSONObject(server.body(API + "insertActivityMessage"));
        assertEquals("很有收获", sent.getString("message"));
        // The score is sent as the whole number of the rating the tap set, and isAnonymous as Y
        // after the anonymous button.
        assertEquals((int) stars.getRating(), sent.getInt("score"));
        assertEquals("Y", sent.getString("isAnonymous"));
        assertEquals("51", sent.getString("activityId"));
        assertEquals("1001", sent.getString("customerUserId"));
        waitUntil("the message form closes", write::isFinishing);
        assertEquals("留言成功", toast());

        user.tap(R.id.all_message);
        CommunityActivityAllMessageActivity all = user.next(CommunityActivityAllMessageActivity.class);
        waitUntil("all messages", () -> count(all.findViewById(android.R.id.content), R.id.rl_all_message) == 6);
        // Only message 1 carries a reply, so row 0 of the full list shows it.
        assertTrue(User.texts(user.row((RecyclerView) find(all, R.id.rl_all_message), 0)).contains("谢谢参与"));
        user.tap(user.row((RecyclerView) find(all, R.id.rl_all_message), 1));
        CommunityActivityMessageDetail one = user.next(CommunityActivityMessageDetail.class);
        // Row 1 is message 2; its date 2024-06-08 15:30:00 is shown as month-day and time only,
        // and it has no reply, so the reply block is gone.
        assertEquals("留言2", text(find(one, R.id.tv_message_content)));
        assertEquals("06-08 15:30", text(find(one, R.id.create_date)));
        assertEquals(View.GONE, find(one, R.id.ll_message_detail_repaly).getVisibility());
    }

    @Test
    public void aMomentOfThePhotoWallOpensAndIsLiked() throws Exception {
        server.answer(API + "queryCommentList", moments(8, ""))
                .answer(API + "queryCommentDetail", momentDetail("", 3));
        home();
        CommunityActivityDetailsActivity details = openFirstActivity();
        // The wall answer has two comments out of a total of 8, and the detail shows both.
        waitUntil("the moments", () -> count(details.findViewById(android.R.id.content), R.id.rl_wonderful_list) == 2);

        user.tap(R.id.all_reivce);
        CommunityActivityAllWMListActivity wall = user.next(CommunityActivityAllWMListActivity.class);
        assertEquals("51", new JSONObject(server.body(API + "queryCommentList")).getString("communityActivityId"));
        waitUntil("the wall", () -> count(wall.findViewById(android.R.id.content), R.id.rl_wonderful_list) == 2);
        // The wall loads again as it resumes and rebuilds its list: the user taps once that is shown.
        server.settle();
        user.tap(user.row((RecyclerView) find(wall, R.id.rl_wonderful_list), 1));
        CommunityActivityReivceDetailActivity moment = user.next(CommunityActivityReivceDetailActivity.class);
        waitUntil("the moment", () -> "孩子们很开心".equals(text(find(moment, R.id.tv_detail_conment))));
        assertEquals("李雷", text(find(moment, R.id.tv_detail_author)));
        assertEquals("3", text(find(moment, R.id.is_like_count)));
        // Row 1 is the second comment, id "8" + 2 = 82, which the detail request carries.
        assertEquals("82", new JSONObject(server.body(API + "queryCommentDetail")).getString("commentId"));

        // The detail is re-answered with the like set and count 4 before the tap; the count can
        // only change to 4 through a fresh detail request after the like.
        server.answer(API + "pressAgreeeButton", "{\"success\":true}")
                .answer(API + "queryCommentDetail", momentDetail("Y", 4));
        user.tap(R.id.like);
        JSONObject sent = new JSONObject(server.body(API + "pressAgreeeButton"));
        assertEquals("82", sent.getString("commentId"));
        assertEquals("1001", sent.getString("customerId"));
        waitUntil("the new count", () -> "4".equals(text(find(moment, R.id.is_like_count))));
    }

    @Test
    public void aPhotoFromTheCameraIsPosted() throws Exception {
        // Audio recording permission is granted up front; the two allow calls on the posting
        // screen come before the camera opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        home();
        CommunityActivityDetailsActivity details = openFirstActivity();
        user.tap(R.id.tv_photo);
        CommunityActivitySubmitPhotoActivity post = user.next(CommunityActivitySubmitPhotoActivity.class);
        // Nothing is posted without a picture or a video.
        user.tap(R.id.tv_submit);
        assertEquals("请您上传图片或视频后再发布哦~", toast());

        RecyclerView photos = (RecyclerView) find(post, R.id.rl_community_photo);
        user.tap(user.row(photos, 0).findViewById(R.id.iv_picture));
        ConfirmChoosePhotoDialog choose = User.dialog(ConfirmChoosePhotoDialog.class);
        user.tap(choose.findViewById(R.id.tv_camera));
        allow(post);
        allow(post);
        CameraActivity camera = user.next(CameraActivity.class);
        // The camera takes a picture.
        JCameraListener shutter = ReflectionHelpers.getField(find(camera, R.id.jcameraview), "jCameraListener");
        shutter.captureSuccess(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertEquals(post, user.top());
        // Two items: the taken picture plus the tile for adding more.
        waitUntil("the picture", () -> photos.getAdapter().getItemCount() == 2);

        server.answer(API + "insertComment", "{\"success\":true}");
        user.type(R.id.et_submit, "读书会合影");
        // The button takes a second tap only half a second after the first.
        pause();
        user.tap(R.id.tv_submit);
        String sent = server.body(API + "insertComment");
        // The post is multipart; part reads a form field by name, and the file part shows the
        // picture was uploaded.
        assertEquals("读书会合影", part(sent, "content"));
        assertEquals("51", part(sent, "communityActivityId"));
        assertEquals("1001", part(sent, "customerId"));
        assertTrue(sent.contains("name=\"file\"; filename=\""));
        user.next(CommunityActivityPublicSuccessActivity.class);
        user.tap(R.id.back_iv);
        // Back from the success page closes the posting screen too.
        assertEquals(details, user.top());
    }

    @Test
    public void aVideoFromTheCameraIsPostedWithItsCover() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A real file in the cache directory lets the upload carry its bytes, which the body is
        // checked for further down.
        File video = new File(app.getCacheDir(), "VID_0608.mp4");
        Files.write(video.toPath(), "video bytes".getBytes(StandardCharsets.UTF_8));
        home();
        openFirstActivity();
        user.tap(R.id.tv_photo);
        CommunityActivitySubmitPhotoActivity post = user.next(CommunityActivitySubmitPhotoActivity.class);
        RecyclerView photos = (RecyclerView) find(post, R.id.rl_community_photo);
        user.tap(user.row(photos, 0).findViewById(R.id.iv_picture));
        user.tap(User.dialog(ConfirmChoosePhotoDialog.class).findViewById(R.id.tv_camera));
        allow(post);
        allow(post);
        CameraActivity camera = user.next(CameraActivity.class);
        // The camera records a video (a long press) and hands back its first frame.
        JCameraListener shutter = ReflectionHelpers.getField(find(camera, R.id.jcameraview), "jCameraListener");
        // recordSuccess hands over the video path and a cover bitmap, as the camera does after a
        // long press.
        shutter.recordSuccess(video.getPath(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertEquals(post, user.top());
        // A video is posted alone: its cover shows, with no tile to add more.
        waitUntil("the cover", () -> photos.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, user.row(photos, 0).findViewById(R.id.iv_delete).getVisibility());

        server.answer(API + "insertComment", "{\"success\":true}");
        user.tap(R.id.tv_submit);
        String sent = server.body(API + "insertComment");
        // File parts are matched in order: the cover, saved as a .jpg, comes first, then the video
        // under its own file name.
        Matcher files = Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"").matcher(sent);
        assertTrue(files.find());
        assertTrue(files.group(1), files.group(1).endsWith(".jpg"));
        assertTrue(files.find());
        assertEquals("VID_0608.mp4", files.group(1));
        assertTrue(sent.contains("video bytes"));
        user.next(CommunityActivityPublicSuccessActivity.class);
    }

    @Test
    public void aMaterialIsLikedOnTheCommunityTabAndItsOfficialDetailOpens() throws Exception {
        server.answer(API + "pressAgreeeButton", "{\"success\":true}")
                .answer(API + "queryMaterialDetail", "{\"success\":true,\"data\":{\"list\":[{\"materialTitle\":\"读书会回顾\","
                        + "\"userName\":\"巢生活\",\"creationDate\":\"2024-06-09\",\"agreeCount\":\"6\",\"isCurrentUserAgree\":\"Y\","
                        + "\"materialDetailHtml\":\"<p>回顾</p>\",\"activityBean\":{\"communityActivityId\":51,\"title\":\"周末读书会\"}}]}}");
        HomeActivity home = home();
        // Tab index 2 is the community tab; tab returns its page view for the given fragment
        // class.
        View communityPage = tab(home, 2, MainCommunityTwoFragment.class);
        waitUntil("the materials", () -> count(communityPage, R.id.rv_material) == 1);
        View row = user.row((RecyclerView) communityPage.findViewById(R.id.rv_material), 0);
        user.tap(row.findViewById(R.id.rl_like));
        JSONObject sent = new JSONObject(server.body(API + "pressAgreeeButton"));
        // The like on a material is sent with materialId 61, not an activity or comment id.
        assertEquals("61", sent.getString("materialId"));
        assertEquals("1001", sent.getString("customerId"));
        // After the like the row shows the count 6.
        waitUntil("the count", () -> "6".equals(text(user.row((RecyclerView) communityPage.findViewById(R.id.rv_material), 0)
                .findViewById(R.id.tv_like_count))));

        user.tap(user.row((RecyclerView) communityPage.findViewById(R.id.rv_material), 0));
        CommunityActivityOfficialDetailActivity official = user.next(CommunityActivityOfficialDetailActivity.class);
        waitUntil("the material", () -> "读书会回顾".equals(text(find(official, R.id.tv_title))));
        // The official detail is requested with the same material id 61.
        assertEquals("61", new JSONObject(server.body(API + "queryMaterialDetail")).getString("materialId"));
        assertEquals("周末读书会", text(find(official, R.id.tv_activity_title)));
        user.tap(R.id.ll_activity);
        user.next(CommunityActivityDetailsActivity.class);
        user.back();
        user.back();

        // Closed before its answer comes, the detail stays closed.
        server.late(API + "queryMaterialDetail");
        user.tap(user.row((RecyclerView) communityPage.findViewById(R.id.rv_material), 0));
        user.next(CommunityActivityOfficialDetailActivity.class);
        user.back();
        lateAnswers();
    }

    @Test
    public void allActivitiesLeadToMyActivitiesAndToTheActivityWishForm() throws Exception {
        HomeActivity home = home();
        View communityPage = tab(home, 2, MainCommunityTwoFragment.class);
        user.tap(communityPage.findViewById(R.id.tv_activity_more));
        CommunityListActivity all = user.next(CommunityListActivity.class);
        RecyclerView list = (RecyclerView) find(all, R.id.rv_community_acticity_list);
        // The adapter can still be null before the list loads, so it is checked before counting.
        waitUntil("all activities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(User.texts(user.row(list, 0)).contains("周末读书会"));

        user.tap(R.id.title_right_tv);
        MyCommunityListActivity mine = user.next(MyCommunityListActivity.class);
        waitUntil("my activities", () -> count(mine.findViewById(android.R.id.content), R.id.rv_community_acticity_list) == 2);
        // My activities are requested for customer 1001 through activityList.
        assertEquals("1001", new JSONObject(server.body(API + "activityList")).getString("customerId"));
        user.back();

        // The tip area of row 1 opens the activity wish form rather than an activity.
        user.tap(user.row(list, 1).findViewById(R.id.rl_tip_background));
        SubmitFeedBackActivity wish = user.next(SubmitFeedBackActivity.class);
        server.answer(API + "insertActivityNeed", "{\"success\":true,\"msg\":\"提交成功\"}");
        user.type(R.id.et_submit, "想参加羽毛球活动");
        user.tap(R.id.tv_submit);
        JSONObject sent = new JSONObject(server.body(API + "insertActivityNeed"));
        assertEquals("想参加羽毛球活动", sent.getString("needDescription"));
        assertEquals("1001", sent.getString("customerUserId"));
        waitUntil("the form closes", wish::isFinishing);
    }

    /** Messages of activity 51; the first one has a reply. */
    private static String messages(int count) throws Exception {
        // Rows are numbered from 1 and all share one creation date; only row 1 gets a reply, its
        // author and a reply time.
        JSONArray rows = new JSONArray();
        for (int i = 1; i <= count; i++) {
            JSONObject row = new JSONObject().put("customerName", "住户" + i).put("message", "留言" + i)
                    .put("creationDate", "2024-06-08 15:30:00");
            if (i == 1) {
                row.put("empName", "管家").put("reply", "谢谢参与").put("replyTime", "2024-06-09 09:00:00");
            }
            rows.put(row);
        }
        return new JSONObject().put("success", true).put("data", new JSONObject().put("rows", rows)).toString();
    }

    /** Two moments of the wall, of a total. */
    private String moments(int total, String agree) throws Exception {
        // Always two comments, ids 81 and 82, with image urls served by the test server; total is
        // passed separately, so it can claim more comments than the list holds.
        JSONArray list = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            list.put(new JSONObject().put("commentId", "8" + i).put("content", "精彩" + i).put("userName", "李雷")
                    .put("agreeCount", "3").put("isCurrentUserAgree", agree).put("firstPicUrl", server.img("w" + i)));
        }
        return new JSONObject().put("success", true)
                .put("data", new JSONObject().put("total", total).put("list", list)).toString();
    }

    private String momentDetail(String agree, int count) throws Exception {
        // One comment, id 82, with the like flag and count given; the count is sent as a string,
        // and the activityBean links back to activity 51.
        JSONObject item = new JSONObject().put("commentId", "82").put("userName", "李雷").put("content", "孩子们很开心")
                .put("creationDate", "2024-06-08 18:00").put("agreeCount", "" + count).put("isCurrentUserAgree", agree)
                .put("picList", new JSONArray().put(server.img("w2")))
                .put("activityBean", new JSONObject().put("communityActivityId", 51).put("title", "周末读书会"));
        return new JSONObject().put("success", true)
                .put("data", new JSONObject().put("list", new JSONArray().put(item))).toString();
    }

    /** Taps the first activity of the community tab and waits until its detail is in. */
    private CommunityActivityDetailsActivity openFirstActivity() {
        // The cast needs HomeActivity on top, so this runs only right after home or after
        // returning to it.
        HomeActivity home = (HomeActivity) user.top();
        View communityPage = tab(home, 2, MainCommunityTwoFragment.class);
        waitUntil("the activities", () -> count(communityPage, R.id.rv_activity) == 2);
        user.tap(user.row((RecyclerView) communityPage.findViewById(R.id.rv_activity), 0));
        CommunityActivityDetailsActivity details = user.next(CommunityActivityDetailsActivity.class);
        // The wait ends once the introduction text is filled, which happens only after the detail
        // answer has been bound.
        waitUntil("the activity detail", () -> !text(find(details, R.id.tv_community_introduce)).isEmpty());
        return details;
    }

    /** The detail of activity 51, its button doing onClick, with the user's sign-up if any. */
    private String detail(String onClick, int messageStatus, String applyInfo) throws Exception {
        // The button text depends only on whether a sign-up text is given; onClick picks the page
        // the button opens.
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
        // The sign-up record is added only with a sign-up text; without it the activity has no
        // communityActivityApply.
        if (applyInfo != null) {
            activity.put("communityActivityApply", new JSONObject().put("applyInfo", applyInfo));
        }
        return new JSONObject().put("success", true)
                .put("data", new JSONObject().put("total", 1).put("list", new JSONArray().put(activity))).toString();
    }
}
