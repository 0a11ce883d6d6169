/*
 * Walks the store screens against a local answering server. setUp answers the store list, a
 * store's details and its house types, and each test opens a store from the home page and checks
 * what is shown, which screens start and the bodies sent. The first test goes from the list and
 * its price filter through the store's surroundings, map and short stays to all of its houses. The
 * second goes from a house type to its houses for rent, the full list, and the login that booking
 * a viewing requires.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.shizhefei.view.indicator.ScrollIndicatorView;

import org.junit.Before;
import org.junit.Test;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stores. The store list (with a price filter) opens a store; the store shows its house
 * types, surroundings, map, short-stay list and all houses; a house type lists its houses for rent
 * and all of them.
 */
public class StoreJobsTest extends JobTest {

    /**
     * Paths used both to register replies and to read the bodies the app sent.
     */
    private static final String STORES = "/api/public/app/project/querAllPro";
    private static final String STORE = "/api/public/app/project/querProDetail";
    private static final String TYPES = "/api/public/app/project/querProHouse";
    private static final String QUERY = "/api/public/app/house/query";

    @Before
    public void setUp() throws Exception {
        // Two stores: the first is fine-quality and has 12 houses; the second has none and is
        // FULL.
        server.answer(STORES, "{\"success\":true,\"data\":{\"totalPage\":1,\"totalFineQuality\":1,\"projectAll\":["
                + "{\"projectId\":7,\"storeUnitId\":70,\"projectName\":\"蛇口社区\",\"address\":\"南山区工业八路\",\"houseTotal\":12,\"isFineQuality\":\"Y\",\"isChecked\":\"IDEL\",\"smallAmount\":\"2400\",\"bigAmount\":\"3600\"},"
                + "{\"projectId\":8,\"storeUnitId\":80,\"projectName\":\"前海公寓\",\"address\":\"前海路1号\",\"houseTotal\":0,\"isChecked\":\"FULL\"}]}}");
        server.answer(STORE, "{\"success\":true,\"data\":{\"projectDetail\":{\"projectId\":7,\"storeUnitId\":70,\"projectName\":\"蛇口社区\","
                + "\"address\":\"南山区工业八路\",\"fixedTelephone\":\"0755-12345678\",\"latitude\":\"22.48\",\"longitude\":\"113.91\",\"isChecked\":\"IDEL\","
                + "\"smallAmount\":\"2400\",\"bigAmount\":\"3600\",\"tagList\":[{\"tagId\":1,\"tagName\":\"健身房\"}],"
                + "\"finalImgPub\":[{\"title\":\"外景\",\"imgList\":[\"" + server.img("s1") + "\"]}],"
                + "\"stationAllList\":[{\"subWayId\":1,\"subwayName\":\"2号线\",\"stationName\":\"海上世界\",\"distance\":\"350\"}],"
                + "\"finalFactallList\":[{\"title\":\"超市\",\"list\":[{\"facilityName\":\"华润万家\",\"distance\":\"200\"},{\"facilityName\":\"天虹\",\"distance\":\"800\"}]}]}}}");
        // The FULL type comes first in the reply and the IDEL one second, so the store screen's
        // order shows free types sorted first; only the second is not ERROR for short rent, and it
        // carries the lowest price of 199.
        server.answer(TYPES, "{\"success\":true,\"data\":{\"houseList\":["
                + "{\"houseLayoutId\":31,\"houseLayoutName\":\"一室一厅\",\"isChecked\":\"FULL\",\"shortIsChecked\":\"ERROR\",\"houseArea\":\"30.00\",\"rentalFrom\":\"2400\",\"beroom\":{\"downUrl\":\"" + server.img("t1") + "\"}},"
                + "{\"houseLayoutId\":32,\"houseLayoutName\":\"两室一厅\",\"isChecked\":\"IDEL\",\"shortIsChecked\":\"IDEL\",\"houseArea\":\"55.00\",\"rentalFrom\":\"3600\",\"lowestPrice\":\"199\",\"beroom\":{\"downUrl\":\"" + server.img("t2") + "\"}}]}}");
    }

    @Test
    public void theStoreListOpensAStoreWithItsSurroundingsMapShortStaysAndHouses() {
        HomeActivity home = home();
        user.tap(own(page(home, MainHomeFragment.class), R.id.selection_more_ll));
        StoreListActivity stores = user.next(StoreListActivity.class);
        RecyclerView list = stores.findViewById(R.id.recycler_view);
        waitUntil("the stores", () -> list.getAdapter().getItemCount() == 2);
        // The first row carries the fine-quality marker, matching totalFineQuality 1.
        assertTrue(texts(user.row(list, 0)).contains("以上为精品社区"));
        assertEquals("全深圳", text(stores.findViewById(R.id.city_tv)));

        // A price range is sent under the store list's own names.
        user.tap(stores.findViewById(R.id.filter_type2_ll));
        PopupWindow prices = popup();
        user.tap(prices.getContentView(), "3000元以上");
        // The 3000元以上 choice is sent as smallAmount 3000 and bigAmount 50000, as numbers, and the
        // label shows that range.
        waitUntil("the priced query", () -> server.body(STORES).contains("\"smallAmount\":3000"));
        assertTrue(server.body(STORES).contains("\"bigAmount\":50000"));
        assertEquals("3000元-50000元", text(stores.findViewById(R.id.money_filter_tv)));
        server.settle();

        // A store without houses stays closed; the other opens.
        user.tap(user.row(list, 1));
        // The store with houseTotal 0 starts no screen when tapped.
        assertEquals(null, shadowOf(stores).peekNextStartedActivity());
        user.tap(user.row(list, 0));
        StoreDetailsActivity store = user.next(StoreDetailsActivity.class);
        // The details request sends projectId as the string "7", unlike the number in the list
        // reply.
        assertTrue(server.body(STORE).contains("\"projectId\":\"7\""));
        waitUntil("the house types", () -> ((RecyclerView) store.findViewById(R.id.assort_rv)).getAdapter() != null
                && ((RecyclerView) store.findViewById(R.id.assort_rv)).getAdapter().getItemCount() == 2);
        assertEquals("蛇口社区", text(store.findViewById(R.id.store_name_tv)));
        assertEquals("南山区工业八路", text(store.findViewById(R.id.address_tv)));
        // Types with rooms free come before the full ones.
        RecyclerView types = store.findViewById(R.id.assort_rv);
        assertTrue(texts(user.row(types, 0)).contains("两室一厅"));
        assertTrue(texts(user.row(types, 1)).contains("一室一厅"));
        // Surroundings: the subway first, then each facility group, with its count.
        ScrollIndicatorView tabs = store.findViewById(R.id.environment_indicator);
        // Tab labels are the group title with its count in brackets: two supermarkets, one subway
        // station.
        View supermarkets = User.withText(tabs, "超市(2)");
        assertTrue(User.withText(tabs, "地铁(1)") != null);
        user.tap(supermarkets);
        View pages = store.findViewById(R.id.environment_viewpager);
        waitUntil("the supermarkets", () -> User.withText(pages, "华润万家") != null);
        // A positive height shows the surroundings pager has been laid out with content after the
        // tab change.
        assertTrue(pages.getHeight() > 0);

        // The map.
        user.tap(store.findViewById(R.id.map_out_view));
        BaiduMapDetailActivity map = user.next(BaiduMapDetailActivity.class);
        // The map gets the store's coordinates as double extras, parsed from the string latitude
        // and longitude in the details reply.
        assertEquals(22.48, map.getIntent().getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(113.91, map.getIntent().getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("位置", text(map.findViewById(R.id.title_tv)));
        user.tap(map.findViewById(R.id.back_iv));
        user.top();

        // Short stays: only the type that is not ERROR for short rent.
        user.tap(store.findViewById(R.id.rlHotShort));
        HotShortRentListActivity shortStays = user.next(HotShortRentListActivity.class);
        RecyclerView shortList = shortStays.findViewById(R.id.rvList);
        // Of the two types, only the one that is not ERROR for short rent is listed.
        assertEquals(1, shortList.getAdapter().getItemCount());
        assertTrue(texts(user.row(shortList, 0)).contains("199"));
        user.back();

        // All houses of the store.
        user.tap(store.findViewById(R.id.all_house_tv));
        StoreHouseListActivity houses = user.next(StoreHouseListActivity.class);
        assertEquals("蛇口社区", text(houses.findViewById(R.id.title_tv)));
        // The store's house list queries by storeUnitId 70 from the details reply.
        waitUntil("the houses of the store", () -> ((RecyclerView) houses.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        assertTrue(server.body(QUERY).contains("\"storeUnitId\":70"));
    }

    @Test
    public void aHouseTypeListsItsHousesForRentAndAllOfThem() {
        // The type details reply: layout 32 in project 7, with one bedroom picture.
        server.answer("/api/public/app/house/layout/queryDetail", "{\"success\":true,\"data\":{\"result\":{\"houseLayoutId\":32,\"projectId\":7,"
                + "\"houseLayoutName\":\"两室一厅\",\"isChecked\":\"IDEL\",\"rentalFrom\":\"3600\",\"rentalTo\":\"4200\",\"description\":\"南北通透\",\"storePhoneNumber\":\"0755-12345678\","
                + "\"roomLayoutVos\":[{\"roomType\":\"BEDROOM\",\"roomLayoutName\":\"卧室\",\"pictures\":[{\"downloadUrl\":\"" + server.img("r1") + "\"}]}]}}}");
        // Six houses, ids 301 to 306 with numbers B-0101 to B-0601, all IDLE; a comma goes before
        // each entry but the first.
        StringBuilder houses = new StringBuilder("{\"success\":true,\"data\":{\"totalPage\":1,\"houses\":[");
        for (int i = 1; i <= 6; i++) {
            houses.append(i == 1 ? "" : ",").append("{\"houseId\":").append(300 + i).append(",\"houseNumber\":\"B-0").append(i)
                    .append("01\",\"houseArea\":\"55.00\",\"floor\":\"").append(i).append("\",\"rentalAmount\":\"3800\",\"status\":\"IDLE\",\"openFlag\":\"Y\"}");
        }
        server.answer(QUERY, houses.append("]}}").toString());
        HomeActivity home = home();
        user.tap(user.row((RecyclerView) own(page(home, MainHomeFragment.class), R.id.selection_rv), 0));
        StoreDetailsActivity store = user.next(StoreDetailsActivity.class);
        RecyclerView types = store.findViewById(R.id.assort_rv);
        waitUntil("the house types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);

        // Row 0 is layout 32, the free type that is sorted ahead of the full one.
        user.tap(user.row(types, 0));
        HouseTypeDetailsActivity type = user.next(HouseTypeDetailsActivity.class);
        assertEquals(32, type.getIntent().getIntExtra("houseLayoutId", -1));
        assertEquals("蛇口社区", type.getIntent().getStringExtra("storeName"));
        // The details query sends the layout id as the string "32", and the house query below
        // sends it as a number.
        assertTrue(server.body("/api/public/app/house/layout/queryDetail").contains("\"houseLayoutId\":\"32\""));
        waitUntil("the type", () -> "两室一厅".equals(text(type.findViewById(R.id.house_type_tv))));
        assertTrue(server.body(QUERY).contains("\"houseLayoutId\":32"));
        // Four of the six houses show, with the way to all of them.
        RecyclerView renting = type.findViewById(R.id.renting_house_rv);
        // Only four of the six answered houses show here; the more button leads to all six.
        waitUntil("the houses for rent", () -> renting.getAdapter().getItemCount() == 4);
        assertTrue(texts(user.row(renting, 0)).contains("随时入住"));
        user.tap(type.findViewById(R.id.more_house_tv));
        AllRentingHouseActivity all = user.next(AllRentingHouseActivity.class);
        assertEquals(6, ((RecyclerView) all.findViewById(R.id.house_list_rv)).getAdapter().getItemCount());
        user.back();

        // Booking a viewing needs a login first.
        user.tap(type.findViewById(R.id.booking_visit_tv));
        // Without a login, booking a viewing starts the login screen and leaves the type screen
        // open.
        Intent login = shadowOf(type).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(type.isFinishing());
    }
}
