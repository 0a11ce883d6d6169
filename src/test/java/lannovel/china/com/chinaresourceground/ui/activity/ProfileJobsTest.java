package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChoosePhotoDialog;
import lannovel.china.com.chinaresourceground.utils.EncryptUtils;

import static lannovel.china.com.chinaresourceground.ui.activity.AccountFlow.CUSTOMER_API;
import static lannovel.china.com.chinaresourceground.ui.activity.AccountFlow.OK;
import static lannovel.china.com.chinaresourceground.ui.activity.AccountFlow.USER_API;
import static lannovel.china.com.chinaresourceground.ui.activity.AccountFlow.text;
import static lannovel.china.com.chinaresourceground.ui.activity.AccountFlow.toast;
import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J6 profile, J7 password change and J8 phone change, from the logged-in user's Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    static final String PROFILE = "{\"success\":true,\"data\":{\"customInfoBean\":{\"userName\":\"张小明\",\"mobile\":\"13812345678\","
            + "\"email\":\"\",\"validateStatus\":\"VALID\",\"name\":\"张小明\",\"idNumber\":\"11010519491231002X\","
            + "\"studentValidateStatus\":\"WRZ\",\"grouValidateStatus\":\"UNVERIFIED\",\"hasRoommates\":\"N\",\"appUpdateCount\":0}}}";

    private Context app;
    private AccountFlow.Server server;
    private final User user = new User();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = (AccountFlow.Server) new AccountFlow.Server().start(app).tabAnswers();
        server.answer(CUSTOMER_API + "queryUser", PROFILE)
                .answer(USER_API + "sendMessageCode", OK)
                .answer(USER_API + "judgeMessageCode", OK);
        HomeServer.returningUser(app);
        HomeServer.logIn(app, AccountFlow.USER);
    }

    @After
    public void tearDown() throws Exception {
        server.settle();
        user.leave();
        server.stop();
    }

    /** The logged-in Me tab's header opens the profile, which shows the server's data. */
    static PersonCenterActivity profile(User user, Context app) {
        HomeActivity home = AccountFlow.home(user, app);
        View me = AccountFlow.me(user, home);
        waitUntil("the new Me page", () -> me.findViewById(R.id.fragment_mine_new).isShown());
        user.tap(me.findViewById(R.id.name_tv));
        PersonCenterActivity profile = user.next(PersonCenterActivity.class);
        waitUntil("the profile", () -> "张小明".equals(text(profile.getWindow().getDecorView(), R.id.nick_name_tv)));
        return profile;
    }

    private void confirm() {
        CommonYesNoDialog dialog = AccountFlow.dialog(CommonYesNoDialog.class);
        user.tap(dialog.findViewById(R.id.dialog_yes_tv));
    }

    @Test
    public void profileShowsTheUserAndEditsMailNameAvatarThenLogsOut() throws Exception {
        server.answer(CUSTOMER_API + "userInfoUpdate", OK)
                .answer(CUSTOMER_API + "updatUserName", OK)
                .answer(CUSTOMER_API + "Upload", "{\"success\":true,\"data\":{\"previewUrl\":\"" + server.img("head") + "\"}}");
        PersonCenterActivity profile = profile(user, app);
        View screen = profile.getWindow().getDecorView();
        assertEquals("138****5678", text(screen, R.id.phone_tv));
        assertEquals("已认证", text(screen, R.id.real_name_tv));
        assertEquals("未认证", text(screen, R.id.real_student_tv));
        assertEquals("未认证", text(screen, R.id.real_group_tv));
        assertEquals("未添加", text(screen, R.id.tv_cohabitant_state));
        assertEquals("13800000000", server.sent(CUSTOMER_API + "queryUser", "mobile"));

        // Mail: a malformed address is refused before any request.
        user.tap(R.id.mail_rl);
        ChangePersonInfoActivity mail = user.next(ChangePersonInfoActivity.class);
        assertEquals("邮箱", text(mail.getWindow().getDecorView(), R.id.title_tv));
        user.type(R.id.original_et, "ming@example");
        user.tap(R.id.ok_tv);
        assertEquals("邮箱格式不对", toast());
        assertFalse(server.paths.contains(CUSTOMER_API + "userInfoUpdate"));
        user.type(R.id.original_et, "ming@example.com");
        user.tap(R.id.ok_tv);
        waitUntil("the mail saved", mail::isFinishing);
        assertEquals("ming@example.com", server.sent(CUSTOMER_API + "userInfoUpdate", "email"));
        assertEquals("1001", server.sent(CUSTOMER_API + "userInfoUpdate", "customerId"));

        // User name, changed once after a warning; digits only are refused.
        user.tap(R.id.nick_name_rl);
        confirm();
        ChangePersonInfoActivity name = user.next(ChangePersonInfoActivity.class);
        assertEquals("张小明", text(name.getWindow().getDecorView(), R.id.original_et));
        user.type(R.id.original_et, "20240601");
        user.tap(R.id.ok_tv);
        assertEquals("不能输入纯数字", toast());
        user.type(R.id.original_et, "小明同学");
        user.tap(R.id.ok_tv);
        waitUntil("the name saved", name::isFinishing);
        assertEquals("小明同学", server.sent(CUSTOMER_API + "updatUserName", "userName"));
        assertEquals("小明同学", AppDataCache.getInstance().getUserInfo().getUserName());

        // Avatar: a photo from the gallery is uploaded as the head picture.
        assertEquals(profile, user.top());
        user.tap(R.id.avatar_rl);
        ConfirmChoosePhotoDialog picker = AccountFlow.dialog(ConfirmChoosePhotoDialog.class);
        user.tap(picker.getWindow().getDecorView(), "从相册选择");
        AccountFlow.allow(profile);
        AccountFlow.pickPhoto(profile, "head");
        waitUntil("the avatar", () -> server.img("head").equals(AppDataCache.getInstance().getUserInfo().getAvaterUrl()));
        assertEquals("uploadHead", server.sent(CUSTOMER_API + "Upload", "fileType"));
        assertEquals("1001", server.sent(CUSTOMER_API + "Upload", "tableDataId"));
        assertTrue(server.body(CUSTOMER_API + "Upload").contains("name=\"file\"; filename="));

        user.tap(R.id.exit_tv);
        confirm();
        assertTrue(profile.isFinishing());
        assertFalse(AppDataCache.getInstance().isLoggedIn());
    }

    @Test
    public void passwordChangeSendsACodeThenTheNewPassword() {
        server.answer(USER_API + "resetPassword", OK);
        profile(user, app);
        user.tap(R.id.password_rl);
        confirm();
        MsgValidateActivity validate = AccountFlow.next(user, MsgValidateActivity.class);
        assertEquals("APR", server.sent(USER_API + "sendMessageCode", "operateType"));
        assertEquals("13812345678", server.sent(USER_API + "sendMessageCode", "phoneNo"));
        assertEquals("已发送短信验证码至绑定手机138******78", text(validate.getWindow().getDecorView(), R.id.notice_tv));

        user.type(R.id.input_code_et, "112233");
        user.tap(R.id.next_step_tv);
        AccountFlow.next(user, ChangePswActivity.class);
        user.type(R.id.input_password_et, "pass1234");
        user.type(R.id.input_again_password_et, "pass4321");
        user.tap(R.id.confirm_tv);
        assertEquals("两次输入的密码不一致", toast());
        user.type(R.id.input_again_password_et, "pass1234");
        user.tap(R.id.confirm_tv);
        HomeActivity home = AccountFlow.next(user, HomeActivity.class);
        assertEquals(2, home.getIntent().getIntExtra("fragmentIndex", 0));
        assertEquals(EncryptUtils.encrypt("pass1234"), server.sent(USER_API + "resetPassword", "newPassword"));
        assertEquals("true", server.sent(USER_API + "resetPassword", "isLogin"));
    }

    @Test
    public void phoneChangeVerifiesTheOldPhoneThenTheNewOneAndLogsOut() {
        server.answer(CUSTOMER_API + "userInfoUpdate", OK);
        profile(user, app);
        user.tap(R.id.phone_rl);
        confirm();
        AccountFlow.next(user, MsgValidateActivity.class);
        assertEquals("CBV", server.sent(USER_API + "sendMessageCode", "operateType"));
        user.type(R.id.input_code_et, "445566");
        user.tap(R.id.next_step_tv);
        PhoneInputActivity input = AccountFlow.next(user, PhoneInputActivity.class);
        assertEquals("手机绑定", text(input.getWindow().getDecorView(), R.id.title_tv));

        server.answer(USER_API + "sendMessageCode", "{\"success\":true,\"data\":{\"messageCode\":\"552211\"}}");
        user.type(R.id.input_phone_et, "13900000003");
        user.tap(R.id.login_by_password_checkbox);
        user.tap(R.id.get_code_tv);
        waitUntil("the code", () -> "短信获取成功".equals(toast()));
        assertEquals("CB", server.sent(USER_API + "sendMessageCode", "operateType"));
        assertEquals("13900000003", server.sent(USER_API + "sendMessageCode", "phoneNo"));

        // A code other than the one sent is refused.
        user.type(R.id.input_code_et, "111111");
        user.tap(R.id.next_step_tv);
        assertEquals("验证码不一致", toast());
        user.type(R.id.input_code_et, "552211");
        user.tap(R.id.next_step_tv);
        AccountFlow.next(user, LoginActivity.class);
        assertEquals("13900000003", server.sent(CUSTOMER_API + "userInfoUpdate", "mobile"));
        assertFalse(AppDataCache.getInstance().isLoggedIn());
    }
}
