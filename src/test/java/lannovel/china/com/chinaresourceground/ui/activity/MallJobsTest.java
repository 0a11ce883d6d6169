package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ShoppingShareImageDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainShoppingFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J40, the mall: the page in T3 calls the app through its JavaScript bridge to share a product as
 * a picture, or to open the mall's mini program in WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    private static final String PRODUCT = "{\"title\":\"人参礼盒\",\"url\":\"https://mall.shop.example/goods/9?from=app&x=1\","
            + "\"mediaUrl\":\"\",\"productCode\":\"P-9\"}";

    private Context app;
    private HomeServer server;
    private final User user = new User();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new HomeServer().start(app).tabAnswers();
        HomeServer.returningUser(app);
        HomeServer.logIn(app, "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"phoneNo\":\"13800000000\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.settle();
        user.leave();
        server.stop();
    }

    @Test
    public void thePageSharesAProductAsAPicture() throws Exception {
        installWeChat();
        server.answer("/api/public/app/get/applets/qr", "{\"success\":true,\"data\":{\"byteData\":\"" + PNG + "\",\"pictureAlls\":["
                + "{\"appPictureId\":1,\"appPictureUrl\":\"" + server.img("s1") + "\"},"
                + "{\"appPictureId\":2,\"appPictureUrl\":\"" + server.img("s2") + "\"},"
                + "{\"appPictureId\":3,\"appPictureUrl\":\"" + server.img("s3") + "\"}]}}")
                .answer("/api/public/app/submit/appletsQrPicture", "{\"success\":true,\"data\":{\"url\":\"" + server.img("poster") + "\"}}");
        BridgeWebView mall = openMall();

        callFromPage(mall, "openSharePanel", PRODUCT, "cb_share");
        AlertDialog board = User.dialog(AlertDialog.class);
        user.tap(board.getWindow().getDecorView(), "朋友圈");
        // A list row acts once its pressed state has shown.
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration() + 1, TimeUnit.MILLISECONDS);
        ShoppingShareImageDialog pictures = User.dialog(ShoppingShareImageDialog.class);
        JSONObject asked = new JSONObject(server.body("/api/public/app/get/applets/qr"));
        assertEquals(1001, asked.getInt("customerUserId"));
        assertEquals("P-9", asked.getString("productCode"));
        ViewPager pager = pictures.findViewById(R.id.img_viewpager);
        waitUntil("the pictures", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals(1, pager.getCurrentItem());

        user.tap(pictures.findViewById(R.id.sure_tv));
        String upload = server.body("/api/public/app/submit/appletsQrPicture");
        assertEquals("1001", part(upload, "customerId"));
        assertTrue(upload.contains("name=\"file\"; filename=\"temp.jpg\""));
        assertTrue(!pictures.isShowing());
        // The page hears back from the app.
        String answer = shadowOf(mall).getLastEvaluatedJavascript();
        assertNotNull(answer);
        assertTrue(answer, answer.contains("_handleResponse(\"cb_share\""));
    }

    @Test
    public void thePageOpensTheMiniProgramOnlyWithWeChat() throws Exception {
        BridgeWebView mall = openMall();
        callFromPage(mall, "jumpToMiniProgram", PRODUCT, "cb_jump");
        assertEquals("请先安装微信再跳转到小程序哦~", ShadowToast.getTextOfLatestToast());

        installWeChat();
        callFromPage(mall, "jumpToMiniProgram", PRODUCT, "cb_jump2");
        CommonYesNoDialog leave = User.dialog(CommonYesNoDialog.class);
        assertEquals("即将离开栖园，将打开其他应用", User.text(leave.findViewById(R.id.dialog_content_tv)));
        user.tap(leave.findViewById(R.id.dialog_no_tv));
        assertTrue(!leave.isShowing());
        assertTrue(shadowOf(mall).getLastEvaluatedJavascript().contains("_handleResponse(\"cb_jump2\""));
    }

    private BridgeWebView openMall() {
        HomeActivity home = HomePages.start(user);
        View t3 = HomePages.tab(user, home, 3, MainShoppingFragment.class);
        BridgeWebView mall = t3.findViewById(R.id.shopping_webView);
        waitUntil("the mall page", () -> shadowOf((WebView) mall).getLastLoadedUrl() != null);
        return mall;
    }

    /** What the page's script does: WebViewJavascriptBridge.callHandler(name, data, callback). */
    private static void callFromPage(BridgeWebView page, String handler, String data, String callbackId) throws Exception {
        Object bridge = shadowOf((WebView) page).getJavascriptInterface("WebViewJavascriptBridgeNative");
        bridge.getClass().getMethod("send", String.class, String.class, String.class).invoke(bridge, handler, data, callbackId);
        ShadowLooper.idleMainLooper();
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static String part(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n").matcher(body);
        assertTrue("no part " + name, m.find());
        return m.group(1);
    }

    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
}
