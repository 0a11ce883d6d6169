/*
 * Checks the promotion web page reached from Home's popup and from an appointment result page's
 * ad. setUp scripts the popup query with one popup whose skipUrl has no scheme, and openPopupPage
 * goes Home, taps the popup's image and returns the page that opens. loaded() reads the URL the
 * page was configured with through its private config field, because the web view's last URL is a
 * script loaded on resume. The tests cover sharing and copying, the login gate before sharing,
 * back navigation inside the page, closing from the page's script, a coupon popup and the
 * result-page ad.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;


import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.ui.dialog.PromotionDialog;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Promotions and ads: a popup of Home opens its page, which is shared and closes itself from
 * its script; a result page shows its ad, which opens its page.
 */
public class PromotionJobsTest extends JobTest {

    /**
     * The popup list is an array nested inside an array. showFlag and skipFlag are both Y, so the
     * popup is shown and its tap opens skipUrl, and shareWithLoginFlag Y ties sharing to being
     * logged in.
     */
    @Before
    public void setUp() throws Exception {
        server.answer("/api/public/app/popupPicture/query/v2", "{\"success\":true,\"data\":{\"appPopupPicture\":[[{"
                + "\"popupPictureId\":\"41\",\"popupPictureUrl\":\"" + server.img("p1") + "\",\"showFlag\":\"Y\",\"popupPictureNote\":\"端午活动\","
                + "\"skipFlag\":\"Y\",\"skipUrl\":\"h5.rental.example/a41\",\"activityName\":\"端午包粽子\",\"shareWithLoginFlag\":\"Y\"}]]}}");
    }

    @Test
    public void aHomePopupOpensItsPageWhichIsSharedAndClosesItself() {
        logIn("{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\"}");
        PromotionWebViewActivity page = openPopupPage();
        assertEquals("端午包粽子", text(find(page, R.id.title_tv)));
        assertEquals("http://h5.rental.example/a41", loaded(page));

        // The share button opens an AlertDialog board; its copy item puts the full loaded URL on
        // the clipboard and confirms with a toast.
        user.tap(R.id.title_right_tv);
        AlertDialog board = User.dialog(AlertDialog.class);
        tapItem(board.getWindow().getDecorView(), "复制链接");
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.rental.example/a41", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The user follows a link of the page, then steps back with the arrow below it.
        WebView web = (WebView) find(page, R.id.webview);
        // Two history entries plus onPageFinished for the second give the page something to go
        // back to, which shows the navigation bar below it.
        shadowOf(web).pushEntryToHistory("http://h5.rental.example/a41");
        shadowOf(web).pushEntryToHistory("http://h5.rental.example/a41/rules");
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://h5.rental.example/a41/rules");
        assertEquals(View.VISIBLE, find(page, R.id.llNav).getVisibility());
        // The back arrow steps the web view to the previous history entry.
        user.tap(R.id.ivNavBack);
        assertEquals("http://h5.rental.example/a41", web.getUrl());

        // The page's script closes it: window.android.close().
        Object android = shadowOf((WebView) find(page, R.id.webview)).getJavascriptInterface("android");
        ((PromotionWebViewActivity.JsOperation) android).close();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLoggedOutUserLogsInBeforeSharing() {
        // No logIn here, so sharing starts the login screen for a result instead of showing the
        // board.
        PromotionWebViewActivity page = openPopupPage();
        user.tap(R.id.title_right_tv);
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // loginStatus must be 1; the default 0 makes the assertion fail if the extra is absent.
        // The request code 1 is what the page's result handling receives.
        assertEquals(1, login.intent.getIntExtra("loginStatus", 0));
        assertEquals(1, login.requestCode);
    }

    @Test
    public void aCouponPopupClaimsItsCouponWithEveryFieldOfItsLink() throws Exception {
        // A popType of RECEIVE_COUPON_POP turns the tap into a claim: the query parameters of
        // skipUrl, couponId=12 and activityId=3, are posted as a JSON body to the receive path.
        server.answer("/api/public/app/popupPicture/query/v2", "{\"success\":true,\"data\":{\"appPopupPicture\":[[{"
                + "\"popupPictureId\":\"44\",\"popupPictureUrl\":\"" + server.img("p4") + "\",\"showFlag\":\"Y\",\"skipFlag\":\"Y\","
                + "\"popType\":\"RECEIVE_COUPON_POP\",\"skipUrl\":\"https://api.rental.example/api/public/app/coupon/receive?couponId=12&activityId=3\"}]]}}")
                .answer("/api/public/app/coupon/receive", "{\"success\":true,\"msg\":\"领取成功\"}");
        logIn("{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\"}");
        home();
        user.tap(showing(PromotionDialog.class).findViewById(R.id.ivImg));
        waitUntil("the claim", () -> "领取成功".equals(toast()));
        JSONObject claim = new JSONObject(server.body("/api/public/app/coupon/receive"));
        // Both fields arrive as strings, taken from the link's query.
        assertEquals("12", claim.getString("couponId"));
        assertEquals("3", claim.getString("activityId"));
    }

    @Test
    public void aResultPageShowsItsAdWhichOpensItsPage() throws Exception {
        HomeServer.returningUser(app);
        // The ad answer carries a numeric popupPictureId and an https skipUrl, unlike the popup's
        // string id and schemeless link.
        server.answer("/api/public/app/third/advertising/query", "{\"success\":true,\"data\":{\"appThirdAdvertising\":[{"
                + "\"popupPictureId\":51,\"popupPictureUrl\":\"" + server.img("ad") + "\",\"skipFlag\":\"Y\","
                + "\"skipUrl\":\"https://h5.rental.example/move\",\"activityName\":\"搬家优惠\"}]}}");
        AppointDoorsSuccessActivity done = user.start(AppointDoorsSuccessActivity.class,
                new Intent(app, AppointDoorsSuccessActivity.class).putExtra("storePhone", "0755-1234"));
        // The result screen asks for ads of the APPOINTMENT page as soon as it starts.
        assertEquals("APPOINTMENT", new JSONObject(server.body("/api/public/app/third/advertising/query")).getString("picturePage"));
        // The banner stays hidden until the ad's answer arrives.
        waitUntil("the ad", () -> find(done, R.id.flAdBanner).getVisibility() == View.VISIBLE);

        user.tap(R.id.flAdBanner);
        PromotionWebViewActivity page = user.next(PromotionWebViewActivity.class);
        assertEquals("搬家优惠", text(find(page, R.id.title_tv)));
        // An https skipUrl is loaded unchanged, and the title comes from activityName.
        assertEquals("https://h5.rental.example/move", loaded(page));
    }

    /** The page the screen loaded (its resume loads scripts after it, so the web view's last URL is one). */
    private static String loaded(PromotionWebViewActivity page) {
        // ReflectionHelpers reads the private field named config, so renaming that field breaks
        // this helper.
        WebViewConfig config = ReflectionHelpers.getField(page, "config");
        return config.getUrl();
    }

    /** Home's popup of the city, tapped. */
    private PromotionWebViewActivity openPopupPage() {
        home();
        // The popup's image view is what opens the page; tapping elsewhere on the dialog is not
        // what these tests use.
        user.tap(showing(PromotionDialog.class).findViewById(R.id.ivImg));
        return user.next(PromotionWebViewActivity.class);
    }
}
