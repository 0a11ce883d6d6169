/*
 * Covers the house details screen and the collection list for a logged-in user and for a guest,
 * with the stubbed server giving canned JSON for each API path. Each test registers its answers
 * with server.answer before opening a screen, then checks both the request bodies read back with
 * server.body and the texts shown. house() and collection() build those answers. The collection id
 * inside a house answer steers the star: with -1 the first tap collects, with 71 it uncollects 71.
 * The collections test runs in order: open one house and uncollect it, go back, then remove the
 * rest in manage mode.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import lannovel.china.com.chinaresourceground.R;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static lannovel.china.com.chinaresourceground.ui.activity.User.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * House details (collect, uncollect, payment types) and collections (open one, uncollect it
 * there, remove the others).
 */
public class HouseDetailsJobsTest extends JobTest {

    /**
     * These paths serve both as keys for registering answers and for reading sent bodies, so they
     * must match the app's requests exactly.
     */
    private static final String HOUSE = "/api/public/app/house/queryById";
    private static final String COLLECT = "/api/public/app/rent/my/collenction/inset";
    private static final String UNCOLLECT = "/api/public/app/rent/my/collenction/delete";
    private static final String COLLECTIONS = "/api/public/app/rent/my/collenction/query";
    /** A user with a name and no phone. */
    private static final String NAMED_USER = "{\"userId\":\"1001\",\"token\":\"tk-1001\",\"userName\":\"张小明\",\"name\":\"张小明\"}";

    @Test
    public void aHouseIsCollectedUncollectedAndShowsItsPaymentTypes() {
        // The logged-in user id 1001 is what the house, collect and collection requests must carry
        // as customerUserId.
        logIn(NAMED_USER);
        server.answer(HOUSE, house(101, "3200", -1));
        // The collect answer hands back id 77, and the second tap on the star must send that same
        // id as deleteString.
        server.answer(COLLECT, "{\"success\":true,\"data\":{\"result\":{\"collenctionId\":77}}}");
        server.answer(UNCOLLECT, "{\"success\":true}");
        // monthList 6 and 12 become the label 租期6/12个月. The first coefficient, one deposit month
        // and three payment months at 3200, is expected to show as 押一付三 with ¥3200/月起.
        server.answer("/api/public/app/house/getCoefficientRentalAmount", "{\"success\":true,\"data\":{\"riseMonthList\":[],\"monthList\":[\"6\",\"12\"],"
                + "\"riseCoefficientList\":[],\"coefficientList\":[{\"depositMonths\":1,\"paymentMonths\":3,\"actualRentalAmount\":3200.0},"
                + "{\"depositMonths\":1,\"paymentMonths\":1,\"actualRentalAmount\":3500.0}],\"coefficientQueryDesc\":\"以签约页面为准\"}}");
        HouseSourceDetailsActivity house = openHotHouse(home());
        // The details request carries houseId as a string, while the collect body further down
        // carries it as the number 101.
        assertTrue(server.body(HOUSE).contains("\"houseId\":\"101\""));
        assertTrue(server.body(HOUSE).contains("\"customerUserId\":\"1001\""));
        // The title joins projectName, buildingName and houseNumber from the answer: 南山公寓 + 1栋 +
        // A-1201.
        waitUntil("the house", () -> "南山公寓1栋A-1201".equals(text(house.findViewById(R.id.house_title_tv))));
        assertEquals("¥3200/月起", text(house.findViewById(R.id.house_price_tv)));
        assertEquals("随时入住", text(house.findViewById(R.id.allow_in_date_tv)));
        // minSign 6 and maxSign 12 from the answer form this lease range text.
        assertEquals("支持6到12个月的租期", text(house.findViewById(R.id.rent_date_tv)));

        // The star in the toolbar collects the house, and a second tap uncollects it by the id the
        // server gave.
        View star = house.findViewById(R.id.toolbar).findViewById(R.id.right_first_iv);
        user.tap(star);
        String collect = server.body(COLLECT);
        assertTrue(collect, collect.contains("\"customerUserId\":\"1001\"") && collect.contains("\"houseId\":101"));
        // Settling here lets the collect answer, with id 77, reach the screen before the second
        // tap.
        server.settle();
        user.tap(star);
        assertTrue(server.body(UNCOLLECT).contains("\"deleteString\":77"));
        server.settle();

        user.tap(house.findViewById(R.id.pay_type_tv));
        HousePayTypeActivity payTypes = user.next(HousePayTypeActivity.class);
        String asked = server.body("/api/public/app/house/getCoefficientRentalAmount");
        // The payment types request reuses the house's rentalAmount string "3200" and its
        // projectId 7.
        assertTrue(asked, asked.contains("\"rentalAmount\":\"3200\"") && asked.contains("\"projectId\":7"));
        RecyclerView types = payTypes.findViewById(R.id.type_second_rv);
        waitUntil("the payment types", () -> types.getAdapter().getItemCount() == 2);
        assertEquals("租期6/12个月", text(payTypes.findViewById(R.id.tvNext)));
        assertTrue(texts(user.row(types, 0)).contains("押一付三"));
        assertTrue(texts(user.row(types, 0)).contains("¥3200/月起"));
        // With the rise lists empty in the answer, the first section stays hidden.
        assertFalse(payTypes.findViewById(R.id.tvFirst).isShown());
    }

    @Test
    public void aGuestMustLogInToCollectAndAnUnpricedHouseOffersNoPaymentOrViewing() {
        // A rent of "0.00" is shown as 敬请期待 instead of a price.
        server.answer(HOUSE, house(101, "0.00", -1));
        HouseSourceDetailsActivity house = openHotHouse(home());
        // A guest's details request carries no customerUserId at all.
        assertFalse(server.body(HOUSE).contains("customerUserId"));
        waitUntil("the house", () -> "敬请期待".equals(text(house.findViewById(R.id.house_price_tv))));

        user.tap(house.findViewById(R.id.pay_type_tv));
        user.tap(house.findViewById(R.id.booking_visit_ll));
        // For an unpriced house neither the payment types tap nor the booking tap starts a screen.
        assertNull(shadowOf(house).peekNextStartedActivity());
        user.tap(house.findViewById(R.id.toolbar).findViewById(R.id.right_first_iv));
        assertEquals(LoginActivity.class.getName(), shadowOf(house).getNextStartedActivity().getComponent().getClassName());
        // The guest's star tap only opens login; no collect request is sent.
        assertFalse(server.paths.contains(COLLECT));
    }

    @Test
    public void collectionsOpenAHouseToUncollectItAndRemoveTheRestTogether() {
        logIn(NAMED_USER);
        // Three collections; the third has checkStatus N, which marks a house taken off the
        // market.
        server.answer(COLLECTIONS, "{\"success\":true,\"data\":{\"totalPage\":1,\"rows\":["
                + collection(71, 101, "Y") + "," + collection(72, 102, "Y") + "," + collection(73, 103, "N") + "]}}");
        // This answer carries collection id 71, so the star on the opened house uncollects 71.
        server.answer(HOUSE, house(101, "3200", 71));
        server.answer(UNCOLLECT, "{\"success\":true}");
        MyCollectionListActivity collections = open(me(false), "我的收藏", MyCollectionListActivity.class);
        assertTrue(server.body(COLLECTIONS).contains("\"customerUserId\":\"1001\""));
        RecyclerView list = collections.findViewById(R.id.collection_rv);
        waitUntil("the collections", () -> list.getAdapter().getItemCount() == 3);
        // The bottom bar with select-all and delete stays hidden until manage mode is turned on.
        assertFalse(collections.findViewById(R.id.bottom_rl).isShown());
        assertTrue(texts(user.row(list, 2)).contains("已下架"));

        // A house taken off the market does not open; the others open their details.
        user.tap(user.row(list, 2));
        assertNull(shadowOf(collections).peekNextStartedActivity());
        user.tap(user.row(list, 0));
        HouseSourceDetailsActivity house = user.next(HouseSourceDetailsActivity.class);
        // The list marks where the details screen was opened from with the extra who =
        // "collection".
        assertEquals("collection", house.getIntent().getStringExtra("who"));
        waitUntil("the house", () -> "南山公寓1栋A-1201".equals(text(house.findViewById(R.id.house_title_tv))));
        user.tap(house.findViewById(R.id.toolbar).findViewById(R.id.right_first_iv));
        assertTrue(server.body(UNCOLLECT).contains("\"deleteString\":71"));
        server.settle();
        user.back();
        assertSame(collections, user.top());
        // Back on the list, the count drops from 3 to 2 because house 101 was uncollected on its
        // details screen.
        assertEquals(2, list.getAdapter().getItemCount());

        // Managing: nothing chosen is refused; all chosen are removed together after confirming.
        server.answer(COLLECTIONS, "{\"success\":true,\"data\":{\"totalPage\":1,\"rows\":[]}}");
        user.tap(collections.findViewById(R.id.title_right_tv));
        assertTrue(collections.findViewById(R.id.bottom_rl).isShown());
        assertEquals("完成", text(collections.findViewById(R.id.title_right_tv)));
        user.tap(collections.findViewById(R.id.delete_tv));
        assertEquals("请至少选择一条收藏哦~", toast());
        user.tap(collections.findViewById(R.id.selecte_all_rl));
        assertTrue(collections.findViewById(R.id.selecte_all_iv).isSelected());
        user.tap(collections.findViewById(R.id.delete_tv));
        // answer(true) accepts the confirmation shown by the delete tap; without it nothing is
        // removed.
        answer(true);
        // The first uncollect was 71 from the details screen, so a second occurrence of the path
        // marks the batch removal.
        waitUntil("the second removal", () -> java.util.Collections.frequency(server.paths, UNCOLLECT) == 2);
        // A batch removal sends the chosen ids joined as one string, "72,73", while a single
        // removal sends a bare number.
        assertTrue(server.body(UNCOLLECT).contains("\"deleteString\":\"72,73\""));
        waitUntil("the emptied list", () -> collections.findViewById(R.id.nodata_view).isShown());
        assertFalse(collections.findViewById(R.id.bottom_rl).isShown());
        assertEquals("管理", text(collections.findViewById(R.id.title_right_tv)));
    }

    /**
     * Builds a house details answer for project 7; rent is put in as a string, and collectionId -1
     * means the house is not collected.
     */
    private static String house(int id, String rent, int collectionId) {
        return "{\"success\":true,\"data\":{\"houseId\":" + id + ",\"projectId\":7,\"storeUnitId\":70,\"projectName\":\"南山公寓\","
                + "\"buildingName\":\"1栋\",\"houseNumber\":\"A-1201\",\"rentalAmount\":\"" + rent + "\",\"status\":\"IDLE\",\"openFlag\":\"Y\","
                + "\"minSign\":6,\"maxSign\":12,\"collenctionId\":" + collectionId + ",\"houseArea\":\"35.00\",\"floor\":\"12\","
                + "\"latitude\":\"22.54\",\"longitude\":\"113.95\",\"address\":\"南山区科苑路\",\"fixedTelephone\":\"0755-12345678\"}}";
    }

    /**
     * Builds one collection row; houseNumber repeats houseId, so row texts differ by house.
     */
    private static String collection(int id, int houseId, String checkStatus) {
        return "{\"collenctionId\":" + id + ",\"houseId\":" + houseId + ",\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\""
                + houseId + "\",\"rentalAmount\":\"3200\",\"houseArea\":\"35.00\",\"floor\":\"12\",\"address\":\"南山区科苑路\",\"checkStatus\":\"" + checkStatus + "\"}";
    }
}
