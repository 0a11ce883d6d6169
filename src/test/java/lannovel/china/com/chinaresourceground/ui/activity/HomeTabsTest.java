/*
 * Drives a returning user's home activity through its five tabs with Robolectric, and reads what
 * each tab's page shows once the stubbed server's answers arrive. Each test starts from home(),
 * then finds a tab's page by its fragment class through page or tab. It waits with waitUntil for
 * each list that loads on its own before asserting, because those views fill only after the
 * answers are delivered. The logged-in test calls logIn before home(), and the others start as a
 * guest. rows idles the main looper before reading a list, so the RecyclerView has laid out its
 * rows.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.PromotionDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainCommunityTwoFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainMyFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainSearchFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainShoppingFragment;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen of a returning user (consent given, Shenzhen chosen before): the city list
 * brings back the saved city and the home tab loads its feed; then the user taps the other tabs, logged out
 * and logged in.
 */
public class HomeTabsTest extends JobTest {

    @Test
    public void homeTabLoadsTheFeedOfTheSavedCity() {
        HomeActivity home = home();
        View homePage = page(home, MainHomeFragment.class);

        // The restored city shows in three places: the application's city field, the cached area
        // id 21, and the location text on the home page.
        assertEquals("深圳市", MyApplication.LOC_CITY);
        assertEquals(21, AppDataCache.getInstance().selectedAreaId);
        assertEquals("深圳市", text(own(homePage, R.id.location_tv)));
        // peekNextStartedActivity leaves the queue of started intents untouched, so a null here
        // means nothing, picker included, was started at launch.
        assertNull("the saved city is used: no picker", shadowOf(home).peekNextStartedActivity());

        // Banners, the quality list and the recommend pager fill from separate answers, so each is
        // awaited on its own rather than asserted right after start.
        waitUntil("the banners", () -> ((ViewPager) homePage.findViewById(R.id.banner_viewpager)).getAdapter().getCount() == 2);
        waitUntil("the quality list", () -> count(homePage, R.id.selection_rv) == 1);
        // The recommend pager has no adapter until its data arrives, so the wait checks for a
        // non-null adapter before the count is read.
        waitUntil("the recommend pager", () -> ((ViewPager) homePage.findViewById(R.id.recommend_viewpager)).getAdapter() != null);
        assertEquals(2, ((ViewPager) homePage.findViewById(R.id.recommend_viewpager)).getAdapter().getCount());
        assertTrue(rows(homePage, R.id.hot_rv).contains("南山公寓"));
        assertTrue(rows(homePage, R.id.hot_rv).contains("A-1201"));
        assertTrue(rows(homePage, R.id.selection_rv).contains("蛇口社区"));
        waitUntil("the unread dot", () -> homePage.findViewById(R.id.red_point_iv).getVisibility() == View.VISIBLE);
        // The read falls back to false, so the wait ends only once the app has stored true under
        // showLifeService in xml_config.
        waitUntil("the life services flag", () -> SharedPrefsUtil.getBooleanPreference(app, "xml_config", "showLifeService", false));

        // The popup of the city, asked for twice at start, is shown once a day.
        waitUntil("the promotion popup", () -> dialogs(PromotionDialog.class).size() == 1);
        // The wait stops at the first popup; settling lets the later answer arrive too, so the
        // count checked next covers both requests.
        server.settle();
        assertEquals(1, dialogs(PromotionDialog.class).size());
        PromotionDialog popup = dialogs(PromotionDialog.class).get(0);
        assertTrue(popup.isShowing());
        assertEquals("领取租房优惠券", ((TextView) popup.findViewById(R.id.tvText)).getText().toString());
    }

    @Test
    public void searchAndCommunityTabsShowTheServersLists() {
        HomeActivity home = home();

        // Index 1 is the search tab; the fragment class passed along is the one expected behind
        // that index.
        View searchPage = tab(home, 1, MainSearchFragment.class);
        waitUntil("the searched houses", () -> count(searchPage, R.id.recycler_view) == 3);
        // When the list has rows, the empty view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, searchPage.findViewById(R.id.nodata_view).getVisibility());
        assertTrue(rows(searchPage, R.id.recycler_view).contains("南山公寓1栋1502"));
        // The search tab's city label shows the whole-city choice, not the saved city's name.
        assertEquals("全深圳", text(own(searchPage, R.id.city_tv)));

        View communityPage = tab(home, 2, MainCommunityTwoFragment.class);
        waitUntil("the activities", () -> count(communityPage, R.id.rv_activity) == 2);
        assertEquals(View.VISIBLE, communityPage.findViewById(R.id.rv_activity).getVisibility());
        assertEquals(View.GONE, communityPage.findViewById(R.id.rl_empty_activity).getVisibility());
        assertTrue(rows(communityPage, R.id.rv_activity).contains("周末读书会"));
        waitUntil("the materials", () -> count(communityPage, R.id.rv_material) == 1);
        assertEquals(View.GONE, communityPage.findViewById(R.id.rl_empty_material).getVisibility());
        waitUntil("the community banner", () -> ((ViewPager) communityPage.findViewById(R.id.vp_community)).getAdapter().getCount() == 1);
        assertEquals("深圳市", text(own(communityPage, R.id.tv_location)));
    }

    @Test
    public void loggedOutMallAndMeAskForLogin() {
        HomeActivity home = home();

        // Tab 3 is tapped without a fragment class because a guest never reaches the mall; the tap
        // starts LoginActivity with loginStatus 1 instead. The default 0 would expose a missing
        // extra.
        user.tap(tab(home, 3));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("loginStatus", 0));
        assertEquals("请先登录！", toast());

        // A guest still reaches the Me page, but in its old layout: guest label, login link and an
        // 8-entry grid.
        View mePage = tab(home, 4, MainMyFragment.class);
        assertEquals(View.VISIBLE, mePage.findViewById(R.id.fragment_mine_old).getVisibility());
        assertEquals(View.GONE, mePage.findViewById(R.id.fragment_mine_new).getVisibility());
        assertEquals("未登录", text(own(mePage, R.id.name_tv_old)));
        assertEquals(View.VISIBLE, mePage.findViewById(R.id.login_tv_old).getVisibility());
        assertEquals(8, count(mePage, R.id.function_rv_old));

        // Every entry of the grid asks for login first.
        assertTrue(rows(mePage, R.id.function_rv_old).contains("我的合同"));
        // getNextStartedActivity consumed the earlier login intent, so the intent read next
        // belongs to this tap.
        user.tap(user.row((RecyclerView) mePage.findViewById(R.id.function_rv_old), 0));
        login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("loginStatus", 0));
        // After settling, the token query is absent, so the guest's tap went no further than the
        // login screen.
        server.settle();
        assertFalse(server.paths.contains("/api/public/rent/csr/user/queryUserToken"));
    }

    @Test
    public void loggedInMallOpensWithTheUsersTokenAndMeShowsTheUser() {
        // The user as the login answer carries it.
        logIn();
        // logIn comes before home() so the activity finds the stored user when it starts.
        HomeActivity home = home();

        WebView mall = tab(home, 3, MainShoppingFragment.class).findViewById(R.id.shopping_webView);
        waitUntil("the mall page", () -> shadowOf(mall).getLastLoadedUrl() != null);
        // Only the start of the URL is fixed; the redirect part after it is not checked.
        assertTrue(shadowOf(mall).getLastLoadedUrl().startsWith("https://mall.shop.example/web/m/wechat/?#/getTokenAuth?merchant=demo&authCode=mall-7f3a&redirect="));
        assertNull(shadowOf(home).peekNextStartedActivity());

        View mePage = tab(home, 4, MainMyFragment.class);
        // The name is part of the wait because the new layout may turn visible before the user's
        // data fills it.
        waitUntil("the new Me page", () -> mePage.findViewById(R.id.fragment_mine_new).getVisibility() == View.VISIBLE
                && "张小明".equals(text(own(mePage, R.id.name_tv))));
        assertEquals(View.GONE, mePage.findViewById(R.id.fragment_mine_old).getVisibility());
        assertEquals("张小明", text(own(mePage, R.id.name_tv)));
        // Points, coupons and unpaid bills arrive from their own answers, so each value is awaited
        // separately.
        waitUntil("the points", () -> "120".equals(text(own(mePage, R.id.mine_point_tv))));
        waitUntil("the coupons", () -> "3".equals(text(own(mePage, R.id.mine_discount_tv))));
        waitUntil("the unpaid bills", () -> "2".equals(text(own(mePage, R.id.mine_unpay_num))));
        assertEquals(8, count(mePage, R.id.function_rv));
    }

    /** The texts shown in the rows of a list, as the screen lays it out. */
    private static List<String> rows(View page, int recyclerId) {
        // Idling the main looper first runs pending layout, so the rows read are the ones on
        // screen.
        ShadowLooper.idleMainLooper();
        return User.texts(page.findViewById(recyclerId));
    }
}
