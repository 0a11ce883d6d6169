/*
 * Walks the login screen's register and forgot-password links through the phone and image-code
 * screen, the agreement, the SMS code and the password form, and checks the fields each endpoint
 * received. setUp turns on the server's image code, answers the three checks with OK and clears
 * any logged-in user. phoneInput opens the login screen's SMS page and taps one link; both links
 * lead to the same PhoneInputActivity, told apart by its title. phoneAndImageCode and smsCode fill
 * one screen each and tap next.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.RegisterAgreementDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.LoginMessageFragment;
import lannovel.china.com.chinaresourceground.utils.EncryptUtils;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Registering, and resetting a forgotten password, from the login screen's links: phone and image code,
 * the agreement, the SMS code, then the new password.
 */
public class RegisterJobsTest extends JobTest {

    /**
     * server.captcha makes the phone screen require an image code; its check and both SMS checks
     * always answer OK unless a test re-scripts them.
     */
    @Before
    public void setUp() throws Exception {
        server.captcha = true;
        server.answer(USER_API + "judgePhotoCode", OK)
                .answer(USER_API + "sendMessageCode", OK)
                .answer(USER_API + "judgeMessageCode", OK);
        ((MyApplication) app).clearLoginUser();
    }

    /** From the Me tab to the login screen, then the link of the SMS login page. */
    private PhoneInputActivity phoneInput(int link) {
        // link is a view id on the LoginMessageFragment page: go_register_tv or forgot_pw_tv.
        user.tap(page(login(), LoginMessageFragment.class).findViewById(link));
        return user.next(PhoneInputActivity.class);
    }

    /** Types the phone and the image code it brings, then taps next. */
    private void phoneAndImageCode(String phone) {
        user.type(R.id.input_phone_et, phone);
        // The image code row appears only after a phone is typed, so the helper waits for it
        // before typing the code.
        waitUntil("the image code", () -> user.top().findViewById(R.id.image_code_rl).isShown());
        user.type(R.id.image_code_et, "x9y8");
        user.tap(R.id.next_step_tv);
    }

    /** Types the SMS code and taps next. */
    private void smsCode(String code) {
        user.type(R.id.input_code_et, code);
        user.tap(R.id.next_step_tv);
    }

    @Test
    public void registerAfterAgreeingInTheDialogCreatesTheUser() {
        // The createUser answer carries the new user's id and token, and the app caches them as
        // the logged-in user.
        server.answer(USER_API + "createUser", "{\"success\":true,\"data\":{\"userId\":\"1002\",\"token\":\"tk-1002\",\"userName\":\"u13900000002\",\"phoneNo\":\"13900000002\"}}");
        PhoneInputActivity input = phoneInput(R.id.go_register_tv);
        assertEquals("注册账号", text(input.getWindow().getDecorView(), R.id.title_tv));

        // The image code is required once shown.
        user.type(R.id.input_phone_et, "13900000002");
        waitUntil("the image code", () -> input.findViewById(R.id.image_code_rl).isShown());
        // Once the image code row is shown, an empty code is refused with a toast.
        user.tap(R.id.next_step_tv);
        assertEquals("验证码不能为空", toast());

        // Without the agreement ticked, the code is not sent: the agreement dialog asks first.
        user.type(R.id.image_code_et, "x9y8");
        user.tap(R.id.next_step_tv);
        // Without the agreement ticked, next opens the agreement dialog first, and no SMS code is
        // requested.
        RegisterAgreementDialog agreement = showing(RegisterAgreementDialog.class);
        assertTrue(agreement.isShowing());
        assertFalse(server.paths.contains(USER_API + "sendMessageCode"));
        // Agreeing closes the dialog and ticks the checkbox, so the next tap goes ahead.
        user.tap(agreement.getWindow().getDecorView(), "同意");
        assertFalse(agreement.isShowing());
        assertTrue(((CheckBox) input.findViewById(R.id.login_by_password_checkbox)).isChecked());

        user.tap(R.id.next_step_tv);
        MsgValidateActivity validate = next(MsgValidateActivity.class);
        // Going ahead checks the image code first and then sends the SMS code tagged R to the
        // typed phone.
        assertEquals("x9y8", server.sent(USER_API + "judgePhotoCode", "imageVerificationCode"));
        assertEquals("R", server.sent(USER_API + "sendMessageCode", "operateType"));
        assertEquals("13900000002", server.sent(USER_API + "sendMessageCode", "phoneNo"));
        assertEquals("注册账号", text(validate.getWindow().getDecorView(), R.id.title_tv));

        smsCode("864213");
        SetPswActivity setPsw = next(SetPswActivity.class);
        assertEquals("864213", server.sent(USER_API + "judgeMessageCode", "messageCode"));

        // The password form's mistakes: passwords that differ, a password without digits.
        user.type(R.id.input_password_et, "abc12345");
        user.type(R.id.input_again_password_et, "abc12346");
        user.tap(R.id.confirm_tv);
        assertEquals("两次输入的密码不一致", toast());
        user.type(R.id.input_password_et, "abcdefgh");
        user.type(R.id.input_again_password_et, "abcdefgh");
        user.tap(R.id.confirm_tv);
        assertEquals("密码格式不正确", toast());
        server.settle();
        assertFalse(server.paths.contains(USER_API + "createUser"));

        user.type(R.id.input_password_et, "abc12345");
        user.type(R.id.input_again_password_et, "abc12345");
        // A valid password creates the user, finishes the password screen and goes Home; the
        // cached user id 1002 comes from the createUser answer.
        user.tap(R.id.confirm_tv);
        next(HomeActivity.class);
        assertTrue(setPsw.isFinishing());
        assertEquals("13900000002", server.sent(USER_API + "createUser", "phoneNo"));
        // The password is sent encrypted with EncryptUtils, and clientType is APP.
        assertEquals(EncryptUtils.encrypt("abc12345"), server.sent(USER_API + "createUser", "password"));
        assertEquals("APP", server.sent(USER_API + "createUser", "clientType"));
        assertEquals("1002", AppDataCache.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void forgottenPasswordOnANewDeviceChecksTheNameThenResetsIt() {
        // judgeEquipmentId succeeding with code "400" marks a new device, which sends the flow to
        // the owner check. The first name check fails with a message that is shown as a toast.
        server.answer(USER_API + "judgeEquipmentId", "{\"success\":true,\"code\":\"400\"}")
                .answer(USER_API + "judgeUserName", "{\"success\":false,\"msg\":\"姓名与账号不符\"}")
                .answer(USER_API + "resetPassword", OK);
        phoneInput(R.id.forgot_pw_tv);
        // The agreement is ticked up front, so no dialog interrupts the flow.
        user.tap(R.id.login_by_password_checkbox);
        phoneAndImageCode("13800000000");

        // A new device (code 400) must name the account's owner first.
        CheckEquipmentOwerActivity owner = next(CheckEquipmentOwerActivity.class);
        assertEquals("找回密码", text(owner.getWindow().getDecorView(), R.id.title_tv));
        user.type(R.id.input_name_et, "李四");
        user.tap(R.id.next_step_tv);
        waitUntil("the refusal", () -> "姓名与账号不符".equals(toast()));
        assertEquals("13800000000", server.sent(USER_API + "judgeUserName", "phoneNo"));
        // The SMS code is only requested after the name check passes.
        assertFalse(server.paths.contains(USER_API + "sendMessageCode"));

        // Re-scripting the name check to OK lets the second attempt through.
        server.answer(USER_API + "judgeUserName", OK);
        user.type(R.id.input_name_et, "张小明");
        user.tap(R.id.next_step_tv);
        next(MsgValidateActivity.class);
        assertEquals("张小明", server.sent(USER_API + "judgeUserName", "userName"));
        // The forgotten-password flow tags its code request BPR.
        assertEquals("BPR", server.sent(USER_API + "sendMessageCode", "operateType"));

        smsCode("975310");
        next(SetPswActivity.class);
        user.type(R.id.input_password_et, "new2pass");
        user.type(R.id.input_again_password_et, "new2pass");
        user.tap(R.id.confirm_tv);
        // Resetting while logged out returns to the login screen, and isLogin is sent as "false".
        next(LoginActivity.class);
        assertEquals("13800000000", server.sent(USER_API + "resetPassword", "phoneNo"));
        assertEquals(EncryptUtils.encrypt("new2pass"), server.sent(USER_API + "resetPassword", "newPassword"));
        assertEquals("false", server.sent(USER_API + "resetPassword", "isLogin"));
    }
}
