package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher asks for consent, waits, then opens the home screen with its five
 * tabs, whose first run asks for the location and, declined, opens the city picker. A cached
 * current splash ad is shown instead of the plain wait.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Context app;
    private HomeServer server;
    private final User user = new User();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh process: no city matched yet.
        MainHomeFragment.isContains = false;
        server = new HomeServer().start(app).startAnswers();
    }

    @After
    public void tearDown() throws Exception {
        server.settle();
        user.leave();
        server.stop();
    }

    @Test
    public void consentThenHomeAsksForLocationAndOpensTheCityPicker() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        LaunchActivity launch = user.start(LaunchActivity.class, launcher);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());

        // Agreeing without the tick keeps the dialog and stores nothing.
        user.tap(policy.findViewById(R.id.sure_bt));
        assertEquals("您必须同意才能继续使用", ShadowToast.getTextOfLatestToast());
        assertTrue(policy.isShowing());
        assertFalse(SharedPrefsUtil.getBooleanPreference(app, "xml_config", "policy", false));

        user.tap(policy.findViewById(R.id.cbAgree));
        user.tap(policy.findViewById(R.id.sure_bt));
        assertTrue(SharedPrefsUtil.getBooleanPreference(app, "xml_config", "policy", false));
        assertFalse("the consent stays over the launch screen", policy.isShowing());

        // No ad is cached: the launch image stays 2 s, then the home screen opens.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(launch).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        HomeActivity home = user.start(HomeActivity.class, next);
        FixedIndicatorView tabs = home.findViewById(R.id.home_indicator);
        SViewPager pages = home.findViewById(R.id.home_viewpager);
        assertEquals(5, tabs.getChildCount());
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());

        // First run without a city: the location prompt, shown once.
        CommonYesNoDialog ask = User.dialog(CommonYesNoDialog.class);
        assertTrue(ask.isShowing());
        assertEquals("定位权限开启提示", ((TextView) ask.findViewById(R.id.dialog_title_tv)).getText().toString());
        assertFalse(SharedPrefsUtil.getBooleanPreference(app, "xml_select_city", "is_first_select_city", true));

        // Declined: the cities load and the city picker opens.
        user.tap(ask.findViewById(R.id.dialog_no_tv));
        assertFalse(ask.isShowing());
        HomeServer.waitUntil("the city picker", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(SelectCityActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.paths.contains("/api/public/app/rent/fnd/city/queryAllCity"));
        HomeServer.waitUntil("the update check", () -> server.paths.contains("/api/public/app/basics/whetherUpdate"));

        // The splash-ad prefetch keeps the served ad for the next start.
        HomeServer.waitUntil("the splash ad", () -> server.img("ad").equals(SharedPrefsUtil.getSplashAd().getPopupPictureUrl()));
        assertEquals("2099-12-31 23:59:59", SharedPrefsUtil.getSplashAd().getEndDate());
    }

    @Test
    public void aCachedCurrentSplashAdShowsUntilSkipped() {
        LaunchActivity launch = startWithAd("3");
        assertNull("consent is stored: no policy dialog", ShadowDialog.getLatestDialog());
        TextView skip = launch.findViewById(R.id.tvSkip);
        HomeServer.waitUntil("the ad picture", () -> skip.getVisibility() == View.VISIBLE);
        assertTrue(server.paths.contains("/img/ad.png"));

        // The ad holds the screen past the plain 2 s wait, counting down with a skip label.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(launch).peekNextStartedActivity());
        assertEquals("跳过 1s", skip.getText().toString());

        user.tap(skip);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // The skip stops the countdown: its end opens no second home screen.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(launch).peekNextStartedActivity());
    }

    @Test
    public void aCachedAdWithNoDurationGivesThePlainWait() {
        LaunchActivity launch = startWithAd("");
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    /** A returning user's start with a current, skippable ad cached, shown for this many seconds. */
    private LaunchActivity startWithAd(String durationOfReading) {
        SharedPrefsUtil.putBooleanPreference(app, "xml_config", "policy", true);
        SharedPrefsUtil.setSplashAd("{\"popupPictureId\":9,\"endDate\":\"2099-12-31 23:59:59\",\"popupPictureUrl\":\""
                + server.img("ad") + "\",\"durationOfReading\":\"" + durationOfReading + "\",\"canBeClosedFlag\":\"Y\",\"skipFlag\":\"N\"}");
        return user.start(LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }
}
