/*
 * Starts HomeActivity against the fake server and follows the city picker, the home feed's tap
 * targets and the promotion pop-ups. Each test checks the screen opened through its intent extras,
 * and also checks what was stored in shared preferences and sent in request bodies. The xml_config
 * and xml_select_city preferences decide whether a start is a first one.
 * MainHomeFragment.isContains is reset to stand for a fresh process. `touchWithAFrame` gives the
 * letter index a down event, a draw and an up event, in that order.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.ui.dialog.MultiPromotionDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.PromotionDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainCommunityTwoFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.utils.LocalRecordUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking or changing the city, and the home feed beyond the start: banner, hot house, quality
 * store and recommendation open their screens; the promotion pop-ups show once a day.
 */
public class HomeFeedJobsTest extends JobTest {

    /**
     * Paths whose request bodies or answers the tests read or replace.
     */
    private static final String CITIES = "/api/public/app/rent/fnd/city/queryAllCity";
    private static final String HOT = "/api/public/app/house/queryHotHouses";
    private static final String POPUPS = "/api/public/app/popupPicture/query/v2";

    @Test
    public void aUserWhoDeclinesLocationPicksACityByItsLetterAndHomeShowsItsFeed() {
        // Twelve served cities: the list is longer than the screen.
        StringBuilder cities = new StringBuilder("{\"success\":true,\"data\":[");
        // Twelve cities, one for each initial, in spelling order from A to S.
        String[][] named = {{"安庆市", "anqing"}, {"北京市", "beijing"}, {"成都市", "chengdu"}, {"大连市", "dalian"},
                {"鄂州市", "ezhou"}, {"福州市", "fuzhou"}, {"广州市", "guangzhou"}, {"杭州市", "hangzhou"},
                {"济南市", "jinan"}, {"昆明市", "kunming"}, {"南京市", "nanjing"}, {"深圳市", "shenzhen"}};
        for (int i = 0; i < named.length; i++) {
            // cityId is i + 1 and cityDataId is i + 20; for example, i = 11 gives Shenzhen cityId
            // 12 and cityDataId 31, with initials "S" from the upper-cased first letter of the
            // spelling.
            cities.append(i == 0 ? "" : ",").append("{\"cityId\":").append(i + 1).append(",\"cityDataId\":").append(i + 20)
                    .append(",\"cityName\":\"").append(named[i][0]).append("\",\"citySpell\":\"").append(named[i][1])
                    .append("\",\"initials\":\"").append(named[i][1].substring(0, 1).toUpperCase()).append("\"}");
        }
        // Overwrites any earlier answer for this path, because answer() keys by path.
        server.answer(CITIES, cities.append("]}").toString());
        // A first start with consent given and no city.
        MainHomeFragment.isContains = false;
        // Consent is stored but no select_city_id is, so the start has no city.
        SharedPrefsUtil.putBooleanPreference(app, "xml_config", "policy", true);
        HomeActivity home = user.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        answer(false);
        // The picker is started only once start-up work has run on the looper, so the test waits
        // for a queued activity.
        waitUntil("the city picker", () -> shadowOf(home).peekNextStartedActivity() != null);

        SelectCityActivity picker = user.next(SelectCityActivity.class);
        RecyclerView list = picker.findViewById(R.id.city_rv);
        // 13 rows: row 0 for the located city plus the twelve cities; row 1 is the first city,
        // Anqing.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("安庆市", text(user.row(list, 1).findViewById(R.id.city_name_tv)));
        // The letter index: a touch in its middle brings that letter's first city to the top.
        touchWithAFrame(picker.findViewById(R.id.silde_view));
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // Beyond 1 means the list moved past both the located-city row and the first city.
        assertTrue("the list scrolled to a letter", first > 1);
        // Each letter's first city has its letter header above it.
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        // A positive top decoration height is the letter header drawn above that row.
        assertTrue(layout.getTopDecorationHeight(user.row(list, first)) > 0);

        // Row 12 is the twelfth city, Shenzhen, whose cityId 12 is what gets stored as
        // select_city_id.
        user.tap(user.row(list, 12));
        assertSame(home, user.top());
        View homePage = page(home, MainHomeFragment.class);
        assertEquals("深圳市", text(own(homePage, R.id.location_tv)));
        assertEquals(12, SharedPrefsUtil.getIntPreference(app, "xml_select_city", "select_city_id", -1));
        // The two rows come from the HOT answer; the request that fetched them carries the chosen
        // city's name and id.
        waitUntil("the hot houses of the city", () -> count(homePage, R.id.hot_rv) == 2);
        assertTrue(server.body(HOT).contains("\"cityName\":\"深圳市\""));
        assertTrue(server.body(HOT).contains("\"cityId\":12"));
    }

    @Test
    public void aReturningUserChangesTheCityOnTheHomeAndCommunityTabs() {
        HomeActivity home = home();
        View homePage = page(home, MainHomeFragment.class);

        user.tap(own(homePage, R.id.location_tv));
        SelectCityActivity picker = user.next(SelectCityActivity.class);
        RecyclerView list = picker.findViewById(R.id.city_rv);
        // Row 0 is the located city: none was found, so it has no name and can't be chosen.
        user.tap(user.row(list, 0));
        assertEquals("选择的城市不能为空", toast());
        assertFalse(picker.isFinishing());
        // With the start answers' two cities, Dalian (D) comes before Shenzhen (S), so row 1 is
        // Dalian, with cityId 4 and cityDataId 22.
        user.tap(user.row(list, 1));
        assertSame(home, user.top());
        assertEquals("大连市", text(own(homePage, R.id.location_tv)));
        assertEquals("大连市", MyApplication.LOC_CITY);
        assertEquals(4, SharedPrefsUtil.getIntPreference(app, "xml_select_city", "select_city_id", -1));
        waitUntil("the feed of Dalian", () -> server.body(HOT).contains("\"cityName\":\"大连市\""));
        // The pop-up query is re-sent with Dalian's cityDataId 22.
        waitUntil("the pop-ups of Dalian", () -> server.body(POPUPS).contains("\"cityDataId\":22"));

        // Tab 2 holds the community page, whose location label follows the city chosen on the home
        // tab.
        View communityPage = tab(home, 2, MainCommunityTwoFragment.class);
        assertEquals("大连市", text(communityPage.findViewById(R.id.tv_location)));
        user.tap(communityPage.findViewById(R.id.tv_location));
        picker = user.next(SelectCityActivity.class);
        // Row 2 is Shenzhen, cityId 3; both the label and the stored id change.
        user.tap(user.row((RecyclerView) picker.findViewById(R.id.city_rv), 2));
        assertSame(home, user.top());
        assertEquals("深圳市", text(communityPage.findViewById(R.id.tv_location)));
        assertEquals(3, SharedPrefsUtil.getIntPreference(app, "xml_select_city", "select_city_id", -1));
    }

    @Test
    public void bannerHotHouseQualityStoreAndRecommendationOpenTheirScreens() {
        logIn("{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"name\":\"张小明\"}");
        // The "#HOME_TOP" key matches only requests whose pictureType or appPictureType is
        // HOME_TOP; skipFlag "Y" makes the banner open its skipUrl.
        server.answer(HomeServer.BANNER + "#HOME_TOP", "{\"success\":true,\"data\":{\"picture\":["
                + "{\"appPictureId\":1,\"appPictureName\":\"春季租房节\",\"appPictureUrl\":\"" + server.img("b1")
                + "\",\"skipFlag\":\"Y\",\"skipUrl\":\"https://h5.rental.example/spring\",\"activityName\":\"春季租房节\"}]}}");
        // With this answer, the recommendation page URL checked at the end carries flag=0.
        server.answer("/api/public/app/activity/customIsContract", "{\"success\":true,\"data\":{\"result\":\"true\"}}");
        HomeActivity home = home();
        View homePage = page(home, MainHomeFragment.class);
        // A promotion dialog is showing on this start, and it is closed before the page is tapped.
        user.tap(User.dialog(PromotionDialog.class).findViewById(R.id.ivClose));

        ViewPager banner = homePage.findViewById(R.id.banner_viewpager);
        // Both counts are needed: the adapter has the picture, and the pager has laid out its page
        // so it can be tapped.
        waitUntil("the banner", () -> banner.getAdapter().getCount() == 1 && banner.getChildCount() == 1);
        user.tap(banner.getChildAt(0));
        // The web screen receives the banner's skipUrl as its URL and its activityName as its
        // window title.
        WebViewConfig config = (WebViewConfig) user.next(PromotionWebViewActivity.class).getIntent()
                .getSerializableExtra("EXTRA_CONFIG");
        assertEquals("https://h5.rental.example/spring", config.getUrl());
        assertEquals("春季租房节", config.getWindowTitle());
        user.back();

        user.tap(user.row((RecyclerView) homePage.findViewById(R.id.hot_rv), 0));
        // 101 is the houseId of the first house in the hot-house answer.
        assertEquals(101, user.next(HouseSourceDetailsActivity.class).getIntent().getIntExtra("houseId", -1));
        user.back();

        user.tap(user.row((RecyclerView) homePage.findViewById(R.id.selection_rv), 0));
        // 7 is the projectId of the only quality store answered.
        assertEquals(7, user.next(StoreDetailsActivity.class).getIntent().getIntExtra("projectId", -1));
        user.back();

        ViewPager recommend = homePage.findViewById(R.id.recommend_viewpager);
        user.tap(recommend.getChildAt(0).findViewById(R.id.pic_iv));
        // Tapping a recommendation first sends customIsContract with the user's id, and the page
        // opens only after that answer arrives, hence the wait that follows.
        assertTrue(server.body("/api/public/app/activity/customIsContract").contains("\"customerId\":\"1001\""));
        waitUntil("the activity page", () -> shadowOf(home).peekNextStartedActivity() != null);
        config = (WebViewConfig) user.next(PromotionWebViewActivity.class).getIntent()
                .getSerializableExtra("EXTRA_CONFIG");
        // The URL is the activity's link followed by userId and activityId parameters, here 1001
        // and 31.
        assertTrue(config.getUrl(), config.getUrl().startsWith("https://h5.rental.example/a31?userId=1001&activityId=31"));
        assertTrue(config.getUrl(), config.getUrl().contains("&flag=0&"));
    }

    @Test
    public void promotionGroupsShowOnceADayAndOpenTheirPage() {
        // Two groups: the first holds only 41, with showFlag "N"; the second holds 42 and 43, both
        // with showFlag "Y". Pop-up 43 jumps to an app screen named in skipUrl, with androidParam
        // cityId 3.
        server.answer(POPUPS, "{\"success\":true,\"data\":{\"appPopupPicture\":["
                + "[{\"popupPictureId\":\"41\",\"popupPictureUrl\":\"" + server.img("p1") + "\",\"showFlag\":\"N\",\"skipFlag\":\"N\"}],"
                + "[{\"popupPictureId\":\"42\",\"popupPictureUrl\":\"" + server.img("p2") + "\",\"showFlag\":\"Y\",\"popupPictureNote\":\"看看社区\",\"skipFlag\":\"N\"},"
                + "{\"popupPictureId\":\"43\",\"popupPictureUrl\":\"" + server.img("p3") + "\",\"showFlag\":\"Y\",\"popupPictureNote\":\"去看门店\","
                + "\"skipFlag\":\"Y\",\"popType\":\"LINK_APP_POP\",\"skipUrl\":\"{\\\"androidName\\\":\\\"StoreListActivity\\\",\\\"androidParam\\\":{\\\"cityId\\\":3}}\"}]]}}");
        // Pop-up 41 was shown in Shenzhen (area 21) today, 42 yesterday, 43 never.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // 41 is recorded today, so it is not shown again; 42 was recorded yesterday, so it can
        // show.
        LocalRecordUtils.saveRecord(app, "41", "21", System.currentTimeMillis());
        LocalRecordUtils.saveRecord(app, "42", "21", yesterday.getTimeInMillis());

        HomeActivity home = home();
        waitUntil("the group pop-up", () -> dialogs(MultiPromotionDialog.class).size() == 1);
        // Lets the repeated pop-up query finish, so a second dialog would already be counted.
        server.settle();
        // Asked for twice at start, the group shows once and the single one not at all.
        assertEquals(1, dialogs(MultiPromotionDialog.class).size());
        assertEquals(0, dialogs(PromotionDialog.class).size());
        // Showing the group records 43 for today in area 21, so it can no longer show.
        assertFalse(LocalRecordUtils.canShow(app, "43", "21"));

        MultiPromotionDialog group = User.dialog(MultiPromotionDialog.class);
        ListView rows = group.findViewById(R.id.lvList);
        // One row each for 42 and 43.
        assertEquals(2, rows.getChildCount());
        // Row 1 is 43, whose action starts StoreListActivity with cityId 3 from androidParam.
        user.tap(rows.getChildAt(1).findViewById(R.id.btnAction));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(3, store.getIntExtra("cityId", -1));
        // The group stays open after the jump until its close button is tapped.
        assertTrue(group.isShowing());
        user.tap(group.findViewById(R.id.ivClose));
        assertFalse(group.isShowing());
    }

    /**
     * A finger's touch at the centre of the letter index, with the frame a phone draws while the
     * finger is down: the index picks its letter as it draws the highlight.
     */
    private static void touchWithAFrame(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates, because the events are dispatched through the root view.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        // Drawing into an offscreen bitmap between down and up stands in for the frame drawn while
        // the finger is down.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // The up event comes 60 ms later at the same point, so the gesture is a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(up);
        // Runs the scroll that the index posted, so the first visible row can be read.
        ShadowLooper.idleMainLooper();
    }
}
