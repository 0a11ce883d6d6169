/*
 * Checks that house search filters reach the query request and that scrolling loads more pages, on
 * HomeActivity's search tab and in SearchHouseActivity. Taps choose area, price, date, tags, sort
 * and a keyword, and then the body sent on the query path is read back field by field. houses()
 * builds the list answer, and its totalPage decides whether a further page can load. server.settle
 * runs between choices so each filter's query is answered before the next choice, and the final
 * body is read only after the keyword.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.FilterDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.SortDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainSearchFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Browsing and filtering houses on the search tab and in SearchHouseActivity (keyword, area, price, date,
 * tags, sort, more pages on scroll).
 */
public class HouseSearchJobsTest extends JobTest {

    private static final String QUERY = "/api/public/app/house/query";
    private static final String HOT = "/api/public/app/house/queryHotHouses";

    @Test
    public void theSearchTabSendsTheChosenFiltersAndLoadsMorePagesOnScroll() {
        // Two pages of 8 houses: the first fills the list, and scrolling to the end fetches page 2
        // and doubles it to 16.
        server.answer(QUERY, houses(2, 8));
        HomeActivity home = home();
        View searchPage = tab(home, 1, MainSearchFragment.class);
        RecyclerView list = searchPage.findViewById(R.id.recycler_view);
        waitUntil("the houses", () -> list.getAdapter().getItemCount() == 8);

        // Area: a district, then one of its business circles.
        user.tap(searchPage.findViewById(R.id.filter_type1_ll));
        // The area popup lists districts first; tapping a district shows its business circles in
        // the same content view.
        View areas = popup().getContentView();
        user.tap(areas, "南山区");
        // The city label takes the business circle's name, and the later body must carry the ids
        // of both choices.
        user.tap(areas, "科技园");
        assertEquals("科技园", text(searchPage.findViewById(R.id.city_tv)));
        // The user takes a moment between choices: each list comes before the next one.
        server.settle();
        // Price: a preset range applies at once.
        user.tap(searchPage.findViewById(R.id.filter_type2_ll));
        PopupWindow prices = popup();
        user.tap(prices.getContentView(), "2000-2500元");
        // A preset price range closes the popup at once, with no confirm step.
        assertFalse(prices.isShowing());
        assertEquals("2000元-2500元", text(searchPage.findViewById(R.id.money_filter_tv)));
        server.settle();
        // Move-in date: today, as the picker opens.
        user.tap(searchPage.findViewById(R.id.filter_type3_ll));
        // Confirming without scrolling keeps the date the picker opened on, today, which is
        // checked against today's date formatted as yyyy-MM-dd.
        user.tap(User.dialog(Dialog.class).findViewById(R.id.finish_tv));
        server.settle();
        // Tags: two rooms, near the subway, free now.
        user.tap(searchPage.findViewById(R.id.filter_type4_ll));
        View filters = User.dialog(FilterDialog.class).getWindow().getDecorView();
        user.tap(filters, "2室");
        user.tap(filters, "近地铁");
        user.tap(filters, "随时入住");
        user.tap(filters, "确定");
        RecyclerView chips = searchPage.findViewById(R.id.filter_rv);
        // Each chosen tag becomes one chip, so three taps give three chips.
        assertEquals(3, chips.getAdapter().getItemCount());
        assertTrue(texts(chips).containsAll(java.util.Arrays.asList("2室", "近地铁", "随时入住")));
        server.settle();
        // Sort, then a keyword.
        user.tap(searchPage.findViewById(R.id.sort_iv));
        user.tap(User.dialog(SortDialog.class).getWindow().getDecorView(), "价格从低到高");
        server.settle();
        user.type((EditText) searchPage.findViewById(R.id.search_et), "南山");

        // Typing sends a new query, so the wait is for a body with the keyword as condition before
        // the filter fields are checked.
        waitUntil("the filtered query", () -> server.body(QUERY).contains("\"condition\":\"南山\""));
        String sent = server.body(QUERY);
        // The tag choices arrive as "2," for bedrooms and "1," for houseTag, trailing comma
        // included. 随时入住 becomes status IDLE, and the sort choice becomes orderType cheap.
        for (String field : new String[]{"\"districtId\":5", "\"businessCircleId\":51", "\"priceBottom\":2000",
                "\"priceTop\":2500", "\"bedroomNumberStr\":\"2,\"", "\"houseTag\":\"1,\"", "\"status\":\"IDLE\"",
                "\"orderType\":\"cheap\"", "\"page\":1",
                "\"houseCheckDate\":\"" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + "\""}) {
            assertTrue(field + " in " + sent, sent.contains(field));
        }
        waitUntil("the filtered houses", () -> list.getAdapter().getItemCount() == 8);
        assertTrue(texts(user.row(list, 0)).contains("蛇口社区2栋0001"));

        // Scrolled to the end, the next page comes with the same filters.
        for (int i = 0; i < 5 && list.canScrollVertically(1); i++) {
            drag(list, .5f, .9f, 0, -list.getHeight() * 0.8f, 30, 3000);
        }
        // Page 2 appends its 8 houses to the first 8, giving 16.
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 16);
        // Read after the scroll, this body is the page 2 request; it must keep the circle, the
        // price top and the keyword.
        String page2 = server.body(QUERY);
        assertTrue(page2, page2.contains("\"page\":2") && page2.contains("\"businessCircleId\":51")
                && page2.contains("\"priceTop\":2500") && page2.contains("\"condition\":\"南山\""));

        // A house row opens its details.
        user.tap(user.row(list, 1));
        // Ids start at 1001, so row 1 is house 1002.
        assertEquals(1002, user.next(HouseSourceDetailsActivity.class).getIntent().getIntExtra("houseId", -1));
    }

    @Test
    public void hotHousesAndTheSearchScreenOpenFromHome() {
        // Each house's "IDLE" gets hotFlag Y appended, and totalHotHouses is set to 3 to match the
        // three houses.
        server.answer(HOT, houses(1, 3).replace("\"IDLE\"", "\"IDLE\",\"hotFlag\":\"Y\"").replace("\"totalHotHouses\":0", "\"totalHotHouses\":3"));
        HomeActivity home = home();
        View homePage = page(home, MainHomeFragment.class);

        user.tap(homePage.findViewById(R.id.hot_more_ll));
        SearchHouseActivity hot = user.next(SearchHouseActivity.class);
        RecyclerView list = hot.findViewById(R.id.recycler_view);
        waitUntil("the hot houses", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(server.body(HOT).contains("\"hotFlag\":\"Y\""));
        assertTrue(hot.findViewById(R.id.hot_title_tv).isShown());
        assertFalse(hot.findViewById(R.id.search_et).isShown());
        // The last hot house row also carries the closing note 以上为热招房源, since all three hot houses
        // are listed.
        assertTrue(texts(user.row(list, 2)).contains("以上为热招房源"));
        user.tap(user.row(list, 2));
        // Row 2 is house 1003, as ids run 1001 to 1003.
        assertEquals(1003, user.next(HouseSourceDetailsActivity.class).getIntent().getIntExtra("houseId", -1));
        user.back();
        user.tap(hot.findViewById(R.id.back_iv));
        user.top();

        // The search screen: a query the server turns down shows its message and keeps the list.
        user.tap(homePage.findViewById(R.id.search_ll));
        SearchHouseActivity search = user.next(SearchHouseActivity.class);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitUntil("the houses", () -> found.getAdapter().getItemCount() == 3);
        // Registered after the first load, this failure answers only the query sent for the
        // keyword.
        server.answer(QUERY, "{\"success\":false,\"msg\":\"查询条件有误\"}");
        user.type((EditText) search.findViewById(R.id.search_et), "%");
        waitUntil("the answer", () -> "查询条件有误".equals(toast()));
        assertTrue(server.body(QUERY).contains("\"condition\":\"%\""));
        // The turned-down query leaves the three rows already shown in place.
        assertEquals(3, found.getAdapter().getItemCount());
    }

    /** The search screen's filter: "随时入住" asks for the houses free now. */
    @Test
    public void theSearchScreensFilterAsksForHousesFreeNow() {
        HomeActivity home = home();
        user.tap(page(home, MainHomeFragment.class).findViewById(R.id.search_ll));
        SearchHouseActivity search = user.next(SearchHouseActivity.class);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitUntil("the houses", () -> found.getAdapter().getItemCount() == 3);
        server.settle();
        // Counting the query requests first lets the wait below notice the one sent by the filter.
        int before = java.util.Collections.frequency(server.paths, QUERY);
        user.tap(search.findViewById(R.id.filter_type4_ll));
        View filters = User.dialog(FilterDialog.class).getWindow().getDecorView();
        user.tap(filters, "随时入住");
        user.tap(filters, "确定");
        waitUntil("the filtered query", () -> java.util.Collections.frequency(server.paths, QUERY) > before);
        String sent = server.body(QUERY);
        assertTrue(sent, sent.contains("\"status\":\"IDLE\""));
    }

    /** A page of count houses (ids 1001.., project 蛇口社区, building 2栋) of totalPage pages. */
    private static String houses(int totalPage, int count) {
        // Builds one page of a query answer; totalHotHouses starts at 0 and may be replaced by the
        // caller.
        StringBuilder json = new StringBuilder("{\"success\":true,\"data\":{\"totalPage\":" + totalPage
                + ",\"totalHotHouses\":0,\"houses\":[");
        for (int i = 1; i <= count; i++) {
            // The comma is skipped before the first house. houseNumber is "000" plus i, so row 0
            // reads 蛇口社区2栋0001.
            json.append(i == 1 ? "" : ",").append("{\"houseId\":").append(1000 + i)
                    .append(",\"projectName\":\"蛇口社区\",\"buildingName\":\"2栋\",\"houseNumber\":\"000").append(i)
                    .append("\",\"address\":\"南山区工业八路\",\"rentalAmount\":\"2600.00\",\"houseArea\":\"28.00\",\"floor\":\"6\",\"status\":\"IDLE\"}");
        }
        return json.append("]}}").toString();
    }
}
