/*
 * Tests system messages from the home page's bell and from an opened push. The list reply holds
 * message 7, a bill reminder, and message 8, for everyone. The detail request echoes the tapped
 * row's messageId, sign and pushNum plus a receiverId. A detail with billType BILL makes its
 * content open MyBillDetailActivity for billId 12. A push broadcast carrying sign and pushNum
 * starts the same detail screen, which the test builds itself from the started intent.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System messages: the bell opens the list, a message its detail, and a bill message the bill;
 * a push opened from the notification shade shows the same detail.
 */
public class MessageJobsTest extends JobTest {

    private static final String LIST = "/api/public/app/message/selectSendMessage";
    private static final String DETAIL = "/api/public/app/message/viewMessageDetails";

    @Before
    public void setUp() throws Exception {
        logIn();
        // The two rows differ in flag and consult, N for message 7 and Y for message 8, which the
        // red-dot and receiverId asserts depend on.
        server.answer(LIST, "{\"success\":true,\"data\":{\"totalPage\":1,\"sysMessageList\":["
                + "{\"messageId\":7,\"sign\":3,\"pushNum\":21,\"flag\":\"N\",\"title\":\"账单提醒\",\"content\":\"您有一笔房租待支付\",\"date\":\"2024-06-01\",\"consult\":\"N\"},"
                + "{\"messageId\":8,\"sign\":1,\"pushNum\":22,\"flag\":\"Y\",\"title\":\"端午活动\",\"content\":\"社区包粽子\",\"date\":\"2024-05-30\",\"consult\":\"Y\"}]}}")
                .answer(DETAIL, "{\"success\":true,\"data\":{\"title\":\"账单提醒\",\"content\":\"您有一笔房租待支付\","
                        + "\"data\":\"2024-06-01 09:00\",\"billType\":\"BILL\",\"billId\":12}}");
    }

    @Test
    public void theBellOpensAMessageAndItsBill() throws Exception {
        HomeActivity home = home();
        // The bell is system_news_rl on the home page.
        user.tap(page(home, MainHomeFragment.class).findViewById(R.id.system_news_rl));
        SystemNewsActivity list = user.next(SystemNewsActivity.class);
        RecyclerView rows = (RecyclerView) find(list, R.id.news_recyclerview);
        // The adapter reaches 2 items only after the list reply is parsed.
        waitUntil("the messages", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(1001, new JSONObject(server.body(LIST)).getInt("receiverId"));
        // Only the first row shows the red dot.
        assertEquals(View.VISIBLE, user.row(rows, 0).findViewById(R.id.red_point_iv).getVisibility());
        assertEquals(View.GONE, user.row(rows, 1).findViewById(R.id.red_point_iv).getVisibility());

        user.tap(user.row(rows, 0));
        SystemNewsDetailActivity detail = user.next(SystemNewsDetailActivity.class);
        waitUntil("the message", () -> "账单提醒".equals(text(find(detail, R.id.news_title_tv))));
        JSONObject asked = new JSONObject(server.body(DETAIL));
        // The detail request copies the tapped row's ids: 7, 3 and 21.
        assertEquals(7, asked.getInt("messageId"));
        assertEquals(3, asked.getInt("sign"));
        assertEquals(21, asked.getInt("pushNum"));
        assertEquals(1001, asked.getInt("receiverId"));
        // Because the detail is a bill, the content ends with a prompt to tap it.
        assertTrue(text(find(detail, R.id.news_content_tv)).endsWith("点击本条消息支付账单"));

        user.tap(R.id.news_content_tv);
        // peekNextStartedActivity reads the started intent without removing it.
        Intent bill = shadowOf(detail).peekNextStartedActivity();
        assertEquals(MyBillDetailActivity.class.getName(), bill.getComponent().getClassName());
        // billId 12 from the detail reply becomes the BILLID extra; INDEX_TAG names the screen the
        // bill was opened from.
        assertEquals(12, bill.getIntExtra("BILLID", 0));
        assertEquals("SystemNewsActivity", bill.getStringExtra("INDEX_TAG"));

        // A message for everyone ("Y") is read without the user's id.
        user.back();
        // Back on the list, the rows view held from before is tapped again.
        user.tap(user.row(rows, 1));
        user.next(SystemNewsDetailActivity.class);
        // server.body gives the latest body for the path, so this waits until it belongs to
        // message 8.
        waitUntil("the second message", () -> server.body(DETAIL).contains("\"messageId\":8"));
        // The message for everyone is asked for with receiverId -1 instead of 1001.
        assertEquals(-1, new JSONObject(server.body(DETAIL)).getInt("receiverId"));
    }

    @Test
    public void anOpenedPushShowsTheSameDetail() throws Exception {
        // The push service's broadcast when the user taps the notification.
        app.sendBroadcast(opened("{\"sign\":3,\"pushNum\":21}"));
        // Delivers the broadcast to its receiver.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // starts made after this point.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemNewsDetailActivity.class.getName(), shown.getComponent().getClassName());

        // The intent was started from the application, so the test builds the activity from it;
        // setup and visible give it laid-out views.
        ActivityController<SystemNewsDetailActivity> controller = Robolectric.buildActivity(SystemNewsDetailActivity.class, shown).setup().visible();
        try {
            SystemNewsDetailActivity detail = controller.get();
            waitUntil("the message", () -> "账单提醒".equals(text(find(detail, R.id.news_title_tv))));
            JSONObject asked = new JSONObject(server.body(DETAIL));
            assertEquals(3, asked.getInt("sign"));
            assertEquals(21, asked.getInt("pushNum"));
            assertEquals(1001, asked.getInt("receiverId"));
        } finally {
            // Tearing down in finally leaves no live activity behind even when an assert fails.
            controller.pause().stop().destroy();
        }

        // A push without its numbers opens nothing.
        app.sendBroadcast(opened("{\"title\":\"x\"}"));
        ShadowLooper.idleMainLooper();
        // Without sign and pushNum in the extras, no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Intent opened(String extras) {
        // Builds the notification-opened broadcast for this package; the push's extras JSON
        // travels as a string under cn.jpush.android.EXTRA.
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("lannovel.china.com.chinaresourceground")
                .setPackage("lannovel.china.com.chinaresourceground")
                .putExtra("cn.jpush.android.EXTRA", extras);
    }
}
