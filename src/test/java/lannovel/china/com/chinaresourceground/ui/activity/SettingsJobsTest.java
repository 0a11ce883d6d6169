/*
 * Walks the settings screen reached from the Me grid and checks that its rows open their pages. It
 * then drives account cancellation through three stages: the server-side check, an SMS code and
 * the final confirm. The check's answer is first a refusal and is then replaced with OK, so the
 * same button first shows the refusal and then moves on. setUp answers the code endpoints before
 * logging in.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.view.View;

import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings of the Me grid, and the account cancellation they lead to.
 */
public class SettingsJobsTest extends JobTest {

    @Before
    public void setUp() throws Exception {
        // The code send and code check always succeed, so the cancellation test can get past the
        // SMS step.
        server.answer(USER_API + "sendMessageCode", OK).answer(USER_API + "judgeMessageCode", OK);
        logIn();
    }

    @Test
    public void settingsRowsWorkAndTheAccountIsCancelledAfterTheChecksAndTheCode() {
        // The first cancel check fails with a message, which is later shown as the refusal.
        server.answer(USER_API + "accountCancelCheck", "{\"success\":false,\"code\":\"500\",\"message\":\"存在未支付的账单\"}")
                .answer(USER_API + "accountCancel", OK);
        SystemSettingActivity settings = open(me(false), "设置", SystemSettingActivity.class);
        View screen = settings.getWindow().getDecorView();
        assertEquals("设置", text(screen, R.id.title_tv));
        // The version label starts with "v", and the cache size ends in a byte unit.
        assertTrue(text(screen, R.id.tcversion).startsWith("v"));
        assertTrue(text(screen, R.id.clean_tv).endsWith("B"));

        user.tap(R.id.clean_rl);
        assertEquals("清除成功", toast());
        user.tap(R.id.rlPolicy);
        user.next(PolicyActivity.class);
        user.back();
        user.tap(R.id.user_agreement);
        user.next(AgreementAvtivity.class);
        user.back();
        user.tap(R.id.contact_us);
        user.next(MyComplaintSuggestionActivity.class);
        user.back();

        user.tap(R.id.account_cancellation);
        AccountCancellationActivity check = user.next(AccountCancellationActivity.class);
        assertTrue(check.findViewById(R.id.ll_check).isShown());
        // An account with open business can't be cancelled: the reasons are listed.
        user.tap(R.id.btn_next);
        CommonYesNoDialog refusal = showing(CommonYesNoDialog.class);
        assertEquals("注销失败", text(refusal.getWindow().getDecorView(), R.id.dialog_title_tv));
        assertEquals("存在未支付的账单", toast());
        // The check is made for the logged-in user's id, "1001".
        assertEquals("1001", server.sent(USER_API + "accountCancelCheck", "userId"));
        user.tap(refusal.findViewById(R.id.dialog_yes_tv));
        // A refused check stops the flow before any SMS code is requested.
        assertFalse(server.paths.contains(USER_API + "sendMessageCode"));

        // Replacing the answer with OK lets the same button press proceed to the code screen.
        server.answer(USER_API + "accountCancelCheck", OK);
        user.tap(R.id.btn_next);
        MsgValidateActivity validate = next(MsgValidateActivity.class);
        // The code is requested with operateType "AUTH" for the user's phone.
        assertEquals("AUTH", server.sent(USER_API + "sendMessageCode", "operateType"));
        assertEquals("13800000000", server.sent(USER_API + "sendMessageCode", "phoneNo"));
        assertEquals("账号注销", text(validate.getWindow().getDecorView(), R.id.title_tv));
        user.type(R.id.input_code_et, "778899");
        user.tap(R.id.next_step_tv);

        // After the code is checked, the same activity class opens again, now showing the confirm
        // panel instead of the check panel.
        AccountCancellationActivity cancel = next(AccountCancellationActivity.class);
        assertTrue(cancel.findViewById(R.id.ll_cancel).isShown());
        assertEquals("确认注销账号 张小明", text(cancel.getWindow().getDecorView(), R.id.tv_content));
        user.tap(R.id.btn_next);
        HomeActivity after = next(HomeActivity.class);
        // The extra's default of 0 makes sure that the 5 read here was actually sent with the
        // intent.
        assertEquals(5, after.getIntent().getIntExtra("fragmentIndex", 0));
        assertEquals("1001", server.sent(USER_API + "accountCancel", "userId"));
        // The cancellation also logs the user out of the local cache.
        assertFalse(AppDataCache.getInstance().isLoggedIn());
    }
}
