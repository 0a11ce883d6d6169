/*
 * Drives the login screen end to end against a scripted server. Each test registers canned replies
 * per path with server.answer, acts through the user helper, waits for the app's asynchronous
 * work, then checks two things: single fields of the recorded requests (server.sent) and the user
 * stored in AppDataCache. The SMS test covers the image-code gate and the return to the Me page.
 * The password test covers the form's own checks and a refused, then accepted, login. The social
 * test covers a cancelled Weibo login and the bind-phone path.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.fragment.LoginMessageFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.LoginPasswordFragment;
import lannovel.china.com.chinaresourceground.utils.EncryptUtils;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A logged-out user taps "登录/注册" on the Me tab and logs in with an SMS code, with a
 * password, or tries a social login; the bind-phone screen of a new social account.
 */
public class LoginJobsTest extends JobTest {

    /**
     * A successful login reply wrapping the shared USER record; the asserts below expect the name
     * 张小明 and the id 1001 to come from it.
     */
    private static final String LOGIN_OK = "{\"success\":true,\"code\":\"200\",\"data\":" + USER + "}";

    /**
     * Starting logged out matters because isLoggedIn is asserted false after a refused login, and
     * the login screen is expected to be on top before any tap.
     */
    @Before
    public void setUp() throws Exception {
        ((MyApplication) app).clearLoginUser();
    }

    @Test
    public void smsLoginWithImageCodeLogsTheUserInForTheMePage() {
        // With captcha on, typing the number is expected to fetch an image code (sendPhotoCode)
        // and show image_code_ll, which brings in the judgePhotoCode step checked later.
        server.captcha = true;
        server.answer(USER_API + "sendMessageCode", OK)
                .answer(USER_API + "judgePhotoCode", OK)
                .answer(USER_API + "login", LOGIN_OK);
        LoginActivity login = login();
        View page = page(login, LoginMessageFragment.class);

        user.type((EditText) page.findViewById(R.id.account_et), "13800000000");
        waitUntil("the image code", () -> page.findViewById(R.id.image_code_ll).isShown());
        // The photoId the app sent with the image request; it must come back unchanged in
        // judgePhotoCode, tying the typed code to the image shown.
        String photoId = server.sent(USER_API + "sendPhotoCode", "photoId");
        assertEquals("13800000000", server.sent(USER_API + "sendPhotoCode", "phoneNo"));

        user.tap(page.findViewById(R.id.get_code_tv));
        waitUntil("the code sent", () -> "发送成功！".equals(toast()));
        // operateType "L" marks a login code; the bind-phone test expects "R" on the same
        // endpoint.
        assertEquals("L", server.sent(USER_API + "sendMessageCode", "operateType"));
        assertEquals("13800000000", server.sent(USER_API + "sendMessageCode", "phoneNo"));

        user.type((EditText) page.findViewById(R.id.input_code_et), "246810");
        user.type((EditText) page.findViewById(R.id.image_code_et), "k7m2");
        // Ticks the agreement box; without it login_tv only toasts please_agreement_first, as the
        // password test shows.
        user.tap(page.findViewById(R.id.login_by_password_checkbox));
        user.tap(page.findViewById(R.id.login_tv));

        // The activity finishing is the sign that login completed, so the three requests are read
        // only after it.
        waitUntil("the login", login::isFinishing);
        assertEquals("k7m2", server.sent(USER_API + "judgePhotoCode", "imageVerificationCode"));
        assertEquals(photoId, server.sent(USER_API + "judgePhotoCode", "photoId"));
        assertEquals("sms", server.sent(USER_API + "login", "loginType"));
        assertEquals("246810", server.sent(USER_API + "login", "messageCode"));
        assertTrue(AppDataCache.getInstance().isLoggedIn());
        assertEquals("张小明", AppDataCache.getInstance().getUserInfo().getUserName());

        // Back on Home, the Me page shows the user, whose header opens the profile.
        assertTrue(user.top() instanceof HomeActivity);
        // The Me page of the Home screen that is now on top; its header must show the stored name.
        View me = me((HomeActivity) user.top());
        waitUntil("the user on the Me page", () -> me.findViewById(R.id.fragment_mine_new).isShown()
                && "张小明".equals(text(me, R.id.name_tv)));
        // user.next expects PersonCenterActivity to be the screen this tap starts.
        user.tap(me.findViewById(R.id.name_tv));
        user.next(PersonCenterActivity.class);
    }

    @Test
    public void passwordLoginSendsTheDigestAndShowsTheServersRefusal() {
        // A refusal with code 500; its msg is the text the screen must toast.
        server.answer(USER_API + "login", "{\"success\":false,\"code\":\"500\",\"msg\":\"账号或密码错误\"}");
        LoginActivity login = login();
        // Switches to the password tab; frame lets the pager finish sliding so the password page
        // is laid out before its views are looked up.
        user.tap(login.findViewById(R.id.password_login_ll));
        frame(login);
        View page = page(login, LoginPasswordFragment.class);
        EditText phone = page.findViewById(R.id.account_et);
        EditText password = page.findViewById(R.id.password_et);

        // Mistakes the form catches before any login request: a short number, no agreement tick.
        user.type(phone, "1380000");
        user.type(password, "abc12345");
        user.tap(page.findViewById(R.id.login_tv));
        // "1380000" has 7 digits, short of the 11 an accepted number has here, so the form refuses
        // it without a request.
        assertEquals("手机号格式不正确", toast());
        user.type(phone, "13800000000");
        user.tap(page.findViewById(R.id.login_tv));
        assertEquals(app.getString(R.string.please_agreement_first), toast());
        // Lets any request in flight reach the server first, so the assertFalse cannot pass merely
        // because a login call was still pending.
        server.settle();
        assertFalse(server.paths.contains(USER_API + "login"));

        user.tap(page.findViewById(R.id.login_by_password_checkbox));
        user.tap(page.findViewById(R.id.login_tv));
        waitUntil("the refusal", () -> "账号或密码错误".equals(toast()));
        assertEquals("password", server.sent(USER_API + "login", "loginType"));
        assertEquals("13800000000", server.sent(USER_API + "login", "phoneNo"));
        // The password field must equal EncryptUtils.encrypt of the typed text; the digest is
        // computed here rather than written out.
        assertEquals(EncryptUtils.encrypt("abc12345"), server.sent(USER_API + "login", "password"));
        // After a refusal the screen stays open and no user is stored.
        assertFalse(login.isFinishing());
        assertFalse(AppDataCache.getInstance().isLoggedIn());

        // The test relies on this new reply taking the place of the refusal, so a second tap on
        // the same filled form logs in.
        server.answer(USER_API + "login", LOGIN_OK);
        user.tap(page.findViewById(R.id.login_tv));
        waitUntil("the login", login::isFinishing);
        assertEquals("1001", AppDataCache.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void socialLoginIsCancelledAndANewSocialAccountBindsAPhone() {
        server.answer(USER_API + "sendMessageCode", OK)
                .answer(USER_API + "judgeMessageCode", OK)
                .answer(USER_API + "thirdPartyRegistered", LOGIN_OK);
        LoginActivity login = login();
        View page = page(login, LoginMessageFragment.class);

        // Tapping Weibo before the agreement tick is refused with the same toast as the forms.
        user.tap(login.findViewById(R.id.ivWeibo));
        assertEquals(app.getString(R.string.please_agreement_first), toast());
        user.tap(page.findViewById(R.id.login_by_password_checkbox));
        user.tap(login.findViewById(R.id.ivWeibo));
        // Under test the social login ends as cancelled, and no thirdPartyLogin request may
        // follow.
        assertEquals("取消登录", toast());
        server.settle();
        assertFalse(server.paths.contains(USER_API + "thirdPartyLogin"));

        // A social account the server does not know (code 100) binds a phone number.
        ThirdPartyBindPoneActivity.startActivity(login, "WEIBO", "wb-778", "https://img.example/wb.png", 11);
        ThirdPartyBindPoneActivity bind = user.next(ThirdPartyBindPoneActivity.class);
        user.type(R.id.etPhone, "1380000");
        user.tap(R.id.tvSendCode);
        // Seven digits again; this screen uses its own wording for the refusal.
        assertEquals("请输入正确的手机号码", toast());
        user.type(R.id.etPhone, "13900000001");
        user.tap(R.id.tvSendCode);
        waitUntil("the code sent", () -> "发送成功".equals(toast()));
        // "R" is the operateType of the bind code, against "L" for a login code.
        assertEquals("R", server.sent(USER_API + "sendMessageCode", "operateType"));
        user.type(R.id.etCode, "135790");
        user.tap(R.id.tvBind);

        // The bind screen finishes once the code check and thirdPartyRegistered both succeed;
        // LOGIN_OK from the latter is what logs the user in.
        waitUntil("the bound phone", bind::isFinishing);
        // The login screen gets the bind screen's result and closes too.
        assertTrue(user.top() instanceof HomeActivity);
        assertTrue(login.isFinishing());
        assertEquals("135790", server.sent(USER_API + "judgeMessageCode", "messageCode"));
        assertEquals("13900000001", server.sent(USER_API + "thirdPartyRegistered", "phoneNo"));
        assertEquals("WEIBO", server.sent(USER_API + "thirdPartyRegistered", "thirdPartyLoginType"));
        assertEquals("wb-778", server.sent(USER_API + "thirdPartyRegistered", "thirdPartySourceId"));
        // The stored avatar is the URL given to the bind screen.
        assertEquals("https://img.example/wb.png", AppDataCache.getInstance().getUserInfo().getAvaterUrl());
    }

    /**
     * Lets the screen's animations (a pager sliding to the tapped tab) run to their end and draws
     * a frame, as the phone does after a tap; views scroll on drawing.
     */
    private static void frame(Activity screen) {
        // Runs main-looper tasks due within the next second, enough for the pager's slide to end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View window = screen.getWindow().getDecorView();
        // An ARGB_8888 bitmap the size of the window gives the draw a real canvas; createBitmap
        // throws on a zero width or height, so the window must already be laid out.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        // Runs whatever the draw posted, such as the scroll it started.
        ShadowLooper.idleMainLooper();
    }
}
