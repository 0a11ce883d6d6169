/*
 * Tests the points and VIP pages of Me. Each opens CommonWebActivity from a Me entry and checks
 * the URL loaded into its bridge web view. The page then calls getHrtToken, and the app queries
 * TOKEN and answers through _handleResponse with a JSON string holding code and token. A
 * successful reply becomes code "0" with the token; a failed one becomes code "-1" with an empty
 * token. The VIP test also has the page call hideNavBar, after which only the close button
 * remains.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.R;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points and VIP pages of "Me" (the Me tab's figures are in HomeTabsTest): web pages on the
 * points host that ask the app, through the JS bridge, for the user's token.
 */
public class PointsJobsTest extends JobTest {

    static final String TOKEN = "/api/public/rent/csr/user/queryUserToken";

    @Before
    public void setUp() throws Exception {
        logIn(VALID_USER);
    }

    @Test
    public void thePointsPageGetsTheUsersToken() throws Exception {
        user.tap(me(false).findViewById(R.id.mine_point_layout));
        CommonWebActivity points = next(CommonWebActivity.class);
        BridgeWebView page = points.findViewById(R.id.common_web_frameLayout_container);
        // The points entry loads the score page with the title 查询万象星 and the bar shown.
        assertEquals("https://points.rental.example/web/m/wechat/#/member/scoreInfo", shadowOf(page).getLastLoadedUrl());
        assertEquals("查询万象星", text(points.findViewById(R.id.common_web_page_title_tv)));
        assertTrue(points.findViewById(R.id.feed_head).isShown());

        server.answer(TOKEN, "{\"code\":\"200\",\"success\":true,\"data\":{\"token\":\"hrt-5c1e\"}}");
        pageCalls(page, "getHrtToken", "", "cb_1");
        // The bridge reply is asynchronous; this waits until the last script evaluated is a
        // response.
        waitUntil("the answer to the page", () -> shadowOf(page).getLastEvaluatedJavascript() != null
                && shadowOf(page).getLastEvaluatedJavascript().contains("_handleResponse"));
        assertEquals("1001", new JSONObject(server.body(TOKEN)).getString("customerUserId"));
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // The reply targets cb_1, the callback id the call used.
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleResponse(\"cb_1\","));
        // The data is JSON written as a string inside the script, hence the escaped quotes.
        assertTrue(answer, answer.contains("\\\"token\\\":\\\"hrt-5c1e\\\""));
        // The server's code 200 reaches the page as "0".
        assertTrue(answer, answer.contains("\\\"code\\\":\\\"0\\\""));

        user.tap(points.findViewById(R.id.common_web_goback_layout));
        assertTrue(points.isFinishing());
    }

    @Test
    public void theVipPageHidesTheBarAndGetsNoTokenWhenTheServerFails() throws Exception {
        user.tap(me(false).findViewById(R.id.mine_rights_rl));
        CommonWebActivity vip = next(CommonWebActivity.class);
        BridgeWebView page = vip.findViewById(R.id.common_web_frameLayout_container);
        assertEquals("https://points.rental.example/web/m/wechat/#member/vip", shadowOf(page).getLastLoadedUrl());

        // A full-screen page: the bar goes, a close button stays.
        pageCalls(page, "hideNavBar", "{\"statubarStartColor\":\"#FFB300\"}", "cb_1");
        waitUntil("the bar hidden", () -> !vip.findViewById(R.id.feed_head).isShown());
        assertTrue(vip.findViewById(R.id.feed_close_img).isShown());

        server.answer(TOKEN, "{\"code\":\"500\",\"success\":false,\"msg\":\"token服务不可用\"}");
        pageCalls(page, "getHrtToken", "", "cb_1");
        waitUntil("the answer to the page", () -> shadowOf(page).getLastEvaluatedJavascript() != null
                && shadowOf(page).getLastEvaluatedJavascript().contains("_handleResponse"));
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // A failed token query reaches the page as code -1 with an empty token, not as the
        // server's 500 or its message.
        assertTrue(answer, answer.contains("\\\"code\\\":\\\"-1\\\""));
        assertTrue(answer, answer.contains("\\\"token\\\":\\\"\\\""));

        user.tap(vip.findViewById(R.id.feed_close_img));
        assertTrue(vip.isFinishing());
        // Closing finishes the screen, and the bar stays hidden.
        assertFalse(vip.findViewById(R.id.feed_head).isShown());
    }
}
