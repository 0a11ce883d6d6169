/*
 * Drives the logged-in user's profile screen against a scripted server and checks both the labels
 * shown and the form fields each endpoint received, read back by path and field name. setUp
 * scripts the profile query and both SMS-code endpoints, then logs in, so every test starts on a
 * user whose profile is already served. The first test runs in a fixed order: mail, then name,
 * then avatar, then exit. The exit must come last because it leaves the user logged out.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.view.View;

import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.RegisterAgreementDialog;
import lannovel.china.com.chinaresourceground.utils.EncryptUtils;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The profile, the password change and the phone change, from the logged-in user's Me tab.
 */
public class ProfileJobsTest extends JobTest {

    /**
     * The answers are registered before logIn() so that anything requested while logging in is
     * already scripted. A later server.answer for the same path replaces the earlier one, as the
     * masking test relies on.
     */
    @Before
    public void setUp() throws Exception {
        server.answer(CUSTOMER_API + "queryUser", PROFILE)
                .answer(USER_API + "sendMessageCode", OK)
                .answer(USER_API + "judgeMessageCode", OK);
        logIn();
    }

    @Test
    public void profileShowsTheUserAndEditsMailNameAvatarThenLogsOut() throws Exception {
        // The upload answer's previewUrl is server.img("head"), the same value the avatar check
        // later compares with the cached user's avatar URL.
        server.answer(CUSTOMER_API + "userInfoUpdate", OK)
                .answer(CUSTOMER_API + "updatUserName", OK)
                .answer(CUSTOMER_API + "Upload", "{\"success\":true,\"data\":{\"previewUrl\":\"" + server.img("head") + "\"}}");
        PersonCenterActivity profile = profile();
        View screen = profile.getWindow().getDecorView();
        // The profile's phone 13812345678 keeps its first three and last four digits and masks the
        // four between, giving 138****5678.
        assertEquals("138****5678", text(screen, R.id.phone_tv));
        assertEquals("已认证", text(screen, R.id.real_name_tv));
        assertEquals("未认证", text(screen, R.id.real_student_tv));
        assertEquals("未认证", text(screen, R.id.real_group_tv));
        assertEquals("未添加", text(screen, R.id.tv_cohabitant_state));
        // The profile is queried with the login account's mobile, 13800000000, not with the phone
        // the profile returns.
        assertEquals("13800000000", server.sent(CUSTOMER_API + "queryUser", "mobile"));

        // Mail: a malformed address is refused before any request.
        user.tap(R.id.mail_rl);
        ChangePersonInfoActivity mail = user.next(ChangePersonInfoActivity.class);
        assertEquals("邮箱", text(mail.getWindow().getDecorView(), R.id.title_tv));
        // An address with no dot after the host part is refused locally, before any request is
        // sent, as the assertion that userInfoUpdate was never requested confirms.
        user.type(R.id.original_et, "ming@example");
        user.tap(R.id.ok_tv);
        assertEquals("邮箱格式不对", toast());
        assertFalse(server.paths.contains(CUSTOMER_API + "userInfoUpdate"));
        user.type(R.id.original_et, "ming@example.com");
        user.tap(R.id.ok_tv);
        // A successful save finishes the edit screen, so waiting on isFinishing also waits until
        // the request has reached the server and its fields can be read.
        waitUntil("the mail saved", mail::isFinishing);
        assertEquals("ming@example.com", server.sent(CUSTOMER_API + "userInfoUpdate", "email"));
        // The request carries the logged-in user's id, 1001, alongside the new address.
        assertEquals("1001", server.sent(CUSTOMER_API + "userInfoUpdate", "customerId"));

        // User name, changed once after a warning; digits only are refused.
        user.tap(R.id.nick_name_rl);
        // Tapping the name row first shows a warning dialog; the edit screen opens only after it
        // is confirmed.
        answer(true);
        ChangePersonInfoActivity name = user.next(ChangePersonInfoActivity.class);
        // The edit field comes prefilled with the current user name.
        assertEquals("张小明", text(name.getWindow().getDecorView(), R.id.original_et));
        // An all-digit name is refused with a toast and the screen stays open, so the next typed
        // value replaces it in the same field.
        user.type(R.id.original_et, "20240601");
        user.tap(R.id.ok_tv);
        assertEquals("不能输入纯数字", toast());
        user.type(R.id.original_et, "小明同学");
        user.tap(R.id.ok_tv);
        waitUntil("the name saved", name::isFinishing);
        assertEquals("小明同学", server.sent(CUSTOMER_API + "updatUserName", "userName"));
        // The new name is written to the app's cache as well as sent to the server.
        assertEquals("小明同学", AppDataCache.getInstance().getUserInfo().getUserName());

        // Avatar: a photo from the gallery is uploaded as the head picture.
        assertEquals(profile, user.top());
        photo(profile.findViewById(R.id.avatar_rl), "head");
        waitUntil("the avatar", () -> server.img("head").equals(AppDataCache.getInstance().getUserInfo().getAvaterUrl()));
        // The upload is a multipart form tagged uploadHead for user 1001, with the image in a part
        // named file.
        assertEquals("uploadHead", server.sent(CUSTOMER_API + "Upload", "fileType"));
        assertEquals("1001", server.sent(CUSTOMER_API + "Upload", "tableDataId"));
        assertTrue(server.body(CUSTOMER_API + "Upload").contains("name=\"file\"; filename="));

        // Exit asks for confirmation; confirming finishes the profile and clears the login state.
        user.tap(R.id.exit_tv);
        answer(true);
        assertTrue(profile.isFinishing());
        assertFalse(AppDataCache.getInstance().isLoggedIn());
    }

    @Test
    public void profileMasksThePhonesMiddleFourDigitsByPosition() {
        // Only the phone differs from PROFILE. With 13800000000, masking by position gives
        // 138****0000 even though the masked digits equal the kept ones.
        server.answer(CUSTOMER_API + "queryUser", PROFILE.replace("13812345678", "13800000000"));
        PersonCenterActivity profile = profile();
        assertEquals("138****0000", text(profile.getWindow().getDecorView(), R.id.phone_tv));
    }

    @Test
    public void passwordChangeSendsACodeThenTheNewPassword() {
        server.answer(USER_API + "resetPassword", OK);
        profile();
        user.tap(R.id.password_rl);
        answer(true);
        MsgValidateActivity validate = next(MsgValidateActivity.class);
        // The code request is tagged APR for this flow, while the phone change uses CBV and then
        // CB, so each path can be told apart by operateType.
        assertEquals("APR", server.sent(USER_API + "sendMessageCode", "operateType"));
        assertEquals("13812345678", server.sent(USER_API + "sendMessageCode", "phoneNo"));
        // The notice masks the bound phone more tightly than the profile does, keeping the first
        // three and last two digits: 138******78.
        assertEquals("已发送短信验证码至绑定手机138******78", text(validate.getWindow().getDecorView(), R.id.notice_tv));

        // setUp answers judgeMessageCode with OK, so any six digits pass.
        user.type(R.id.input_code_et, "112233");
        user.tap(R.id.next_step_tv);
        next(ChangePswActivity.class);
        user.type(R.id.input_password_et, "pass1234");
        user.type(R.id.input_again_password_et, "pass4321");
        user.tap(R.id.confirm_tv);
        // Mismatched entries are caught on the device, so resetPassword is only sent after the
        // retype matches.
        assertEquals("两次输入的密码不一致", toast());
        user.type(R.id.input_again_password_et, "pass1234");
        user.tap(R.id.confirm_tv);
        // After the reset the app returns to Home with fragmentIndex 2. The default 0 in
        // getIntExtra makes the assertion fail if the extra is missing.
        HomeActivity home = next(HomeActivity.class);
        assertEquals(2, home.getIntent().getIntExtra("fragmentIndex", 0));
        // The new password travels encrypted. isLogin is "true" here, while the forgotten-password
        // flow in RegisterJobsTest sends "false".
        assertEquals(EncryptUtils.encrypt("pass1234"), server.sent(USER_API + "resetPassword", "newPassword"));
        assertEquals("true", server.sent(USER_API + "resetPassword", "isLogin"));
    }

    @Test
    public void phoneChangeVerifiesTheOldPhoneThenTheNewOneAndLogsOut() {
        server.answer(CUSTOMER_API + "userInfoUpdate", OK);
        profile();
        user.tap(R.id.phone_rl);
        answer(true);
        next(MsgValidateActivity.class);
        // The first code verifies the currently bound phone and is tagged CBV.
        assertEquals("CBV", server.sent(USER_API + "sendMessageCode", "operateType"));
        user.type(R.id.input_code_et, "445566");
        user.tap(R.id.next_step_tv);
        PhoneInputActivity input = next(PhoneInputActivity.class);
        assertEquals("手机绑定", text(input.getWindow().getDecorView(), R.id.title_tv));

        // The code answer now carries messageCode 552211, which the new-phone screen keeps and
        // compares with what the user types.
        server.answer(USER_API + "sendMessageCode", "{\"success\":true,\"data\":{\"messageCode\":\"552211\"}}");
        user.type(R.id.input_phone_et, "13900000003");
        // Without the agreement ticked, the code is not sent: the agreement dialog asks first.
        user.tap(R.id.get_code_tv);
        RegisterAgreementDialog agreement = showing(RegisterAgreementDialog.class);
        // After settling, the last code request is still the earlier CBV one, which shows that
        // tapping without the agreement sent nothing.
        server.settle();
        assertEquals("CBV", server.sent(USER_API + "sendMessageCode", "operateType"));
        // Declining only closes the dialog and leaves the checkbox unticked, so the agreement is
        // ticked directly next.
        user.tap(agreement.getWindow().getDecorView(), "不同意");
        assertFalse(agreement.isShowing());
        user.tap(R.id.login_by_password_checkbox);
        user.tap(R.id.get_code_tv);
        waitUntil("the code", () -> "短信获取成功".equals(toast()));
        // With the agreement ticked, the code goes to the new number and is tagged CB.
        assertEquals("CB", server.sent(USER_API + "sendMessageCode", "operateType"));
        assertEquals("13900000003", server.sent(USER_API + "sendMessageCode", "phoneNo"));

        // A code other than the one sent is refused.
        user.type(R.id.input_code_et, "111111");
        user.tap(R.id.next_step_tv);
        // 111111 differs from the 552211 the server returned, so it is refused on the device.
        assertEquals("验证码不一致", toast());
        user.type(R.id.input_code_et, "552211");
        user.tap(R.id.next_step_tv);
        // The matching code sends the new mobile through userInfoUpdate, logs the user out and
        // lands on the login screen.
        next(LoginActivity.class);
        assertEquals("13900000003", server.sent(CUSTOMER_API + "userInfoUpdate", "mobile"));
        assertFalse(AppDataCache.getInstance().isLoggedIn());
    }
}
