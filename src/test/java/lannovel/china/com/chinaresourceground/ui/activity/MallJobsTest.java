/*
 * Tests the mall tab's web page calling native handlers through the JS bridge. pageCalls sends a
 * call by handler name, with PRODUCT as data and a callback id, and the test checks that the app
 * answers by evaluating _handleResponse with that id. Sharing goes through a share board, then a
 * picture dialog fed by the applets/qr reply, then an upload of the chosen picture. Jumping to the
 * mini program needs WeChat installed and then a leave-the-app confirmation. setUp logs a user in,
 * since the share requests carry the user's id 1001.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;


import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ShoppingShareImageDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainShoppingFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall: the page in the mall tab calls the app through its JavaScript bridge to share a product as
 * a picture, or to open the mall's mini program in WeChat.
 */
public class MallJobsTest extends JobTest {

    /**
     * The product the page passes in; productCode must reach applets/qr unchanged.
     */
    private static final String PRODUCT = "{\"title\":\"人参礼盒\",\"url\":\"https://mall.shop.example/goods/9?from=app&x=1\","
            + "\"mediaUrl\":\"\",\"productCode\":\"P-9\"}";

    @Before
    public void setUp() throws Exception {
        logIn();
    }

    @Test
    public void thePageSharesAProductAsAPicture() throws Exception {
        // Registers the WeChat package as installed, which the share board and the mini-program
        // jump check.
        install("com.tencent.mm");
        // The qr reply carries the code image as base64 plus three pictures, and the pager must
        // show exactly those three.
        server.answer("/api/public/app/get/applets/qr", "{\"success\":true,\"data\":{\"byteData\":\"" + PNG_BASE64 + "\",\"pictureAlls\":["
                + "{\"appPictureId\":1,\"appPictureUrl\":\"" + server.img("s1") + "\"},"
                + "{\"appPictureId\":2,\"appPictureUrl\":\"" + server.img("s2") + "\"},"
                + "{\"appPictureId\":3,\"appPictureUrl\":\"" + server.img("s3") + "\"}]}}")
                .answer("/api/public/app/submit/appletsQrPicture", "{\"success\":true,\"data\":{\"url\":\"" + server.img("poster") + "\"}}");
        BridgeWebView mall = openMall();

        pageCalls(mall, "openSharePanel", PRODUCT, "cb_share");
        AlertDialog board = User.dialog(AlertDialog.class);
        tapItem(board.getWindow().getDecorView(), "朋友圈");
        ShoppingShareImageDialog pictures = User.dialog(ShoppingShareImageDialog.class);
        JSONObject asked = new JSONObject(server.body("/api/public/app/get/applets/qr"));
        assertEquals(1001, asked.getInt("customerUserId"));
        assertEquals("P-9", asked.getString("productCode"));
        ViewPager pager = pictures.findViewById(R.id.img_viewpager);
        waitUntil("the pictures", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The pager opens on the middle picture, index 1 of 0 to 2.
        assertEquals(1, pager.getCurrentItem());

        user.tap(pictures.findViewById(R.id.sure_tv));
        // The upload is multipart: customerId is read as a form part and the picture goes as file
        // temp.jpg.
        String upload = server.body("/api/public/app/submit/appletsQrPicture");
        assertEquals("1001", part(upload, "customerId"));
        assertTrue(upload.contains("name=\"file\"; filename=\"temp.jpg\""));
        assertFalse(pictures.isShowing());
        // The page hears back from the app.
        String answer = shadowOf(mall).getLastEvaluatedJavascript();
        assertNotNull(answer);
        // Passing the script as the message prints it whole if the check fails.
        assertTrue(answer, answer.contains("_handleResponse(\"cb_share\""));
    }

    @Test
    public void thePageOpensTheMiniProgramOnlyWithWeChat() throws Exception {
        BridgeWebView mall = openMall();
        pageCalls(mall, "jumpToMiniProgram", PRODUCT, "cb_jump");
        // Without WeChat the jump stops at this toast and opens no dialog.
        assertEquals("请先安装微信再跳转到小程序哦~", toast());

        install("com.tencent.mm");
        pageCalls(mall, "jumpToMiniProgram", PRODUCT, "cb_jump2");
        CommonYesNoDialog leave = User.dialog(CommonYesNoDialog.class);
        assertEquals("即将离开栖园，将打开其他应用", text(leave.findViewById(R.id.dialog_content_tv)));
        // After dialog_no_tv the dialog is gone and the page still receives a response for
        // cb_jump2.
        user.tap(leave.findViewById(R.id.dialog_no_tv));
        assertFalse(leave.isShowing());
        assertTrue(shadowOf(mall).getLastEvaluatedJavascript().contains("_handleResponse(\"cb_jump2\""));
    }

    private BridgeWebView openMall() {
        // Tab index 3 holds MainShoppingFragment.
        View mallPage = tab(home(), 3, MainShoppingFragment.class);
        BridgeWebView mall = mallPage.findViewById(R.id.shopping_webView);
        // Waits until the web view has loaded a URL before the tests send bridge calls to it.
        waitUntil("the mall page", () -> shadowOf(mall).getLastLoadedUrl() != null);
        return mall;
    }
}
