/*
 * Exercises MyApplication's city list, location fallback and filter-list loading over real HTTP to
 * okhttp's MockWebServer. setUp writes the server's address into the saved "baseUrl" preference,
 * then registers an EventBus subscriber and a local broadcast receiver so that no answer is
 * missed. Each test enqueues one JSON response, calls the app method, checks the recorded request,
 * and then polls with waitFor until the asynchronous result shows up as an event type or a
 * "CHANGE_LOCAL_CITY_INFO" broadcast. Only after that does it read the AppDataCache singleton.
 * tearDown undoes both registrations and stops the server.
 */
package lannovel.china.com.chinaresourceground;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lannovel.china.com.chinaresourceground.bean.EventBusEvent;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The city list, the location fallback and the district/subway filter data that MyApplication
 * loads, against a stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationCityTest {

    /**
     * The tests read the first entry's name and its cityDataId (21, not cityId 3), so the order
     * and both id fields matter.
     */
    private static final String CITIES = "{\"success\":true,\"data\":["
            + "{\"cityId\":3,\"cityDataId\":21,\"cityName\":\"深圳市\",\"citySpell\":\"shenzhen\",\"initials\":\"S\"},"
            + "{\"cityId\":4,\"cityDataId\":22,\"cityName\":\"大连市\",\"citySpell\":\"dalian\",\"initials\":\"D\"}]}";

    private MockWebServer server;
    private MyApplication app;
    /**
     * JUnit builds a new test instance for each test method, so this event list and the broadcast
     * list start empty in every test.
     */
    private final Events events = new Events();
    private final List<String> broadcasts = new ArrayList<>();
    /**
     * Records only the action name; the district test counts these entries to know when each list
     * load has finished.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent.getAction());
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port, and the host must match the one written into
        // baseUrl below.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The app methods called here take no URL, so the test depends on them reading the server
        // address from this preference; without it takeRequest would return null after its
        // 5-second wait.
        SharedPrefsUtil.putStringPreference(app, "xml_config", "baseUrl", "http://127.0.0.1:" + server.getPort());
        EventBus.getDefault().register(events);
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("CHANGE_LOCAL_CITY_INFO"));
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus is process-wide, so a subscriber left registered would keep
        // collecting events from later tests.
        EventBus.getDefault().unregister(events);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        server.shutdown();
    }

    @Test
    public void firstStartLoadsTheCitiesThenAsksForThePicker() throws Exception {
        server.enqueue(new MockResponse().setBody(CITIES));

        // The test expects getCityList(1) to request the full city list and then, with no city
        // chosen yet, to post exactly one TYPE_REQUEST_NO_LOCATION event.
        app.getCityList(1);

        // takeRequest returns null if nothing arrives within the timeout, which is why the result
        // is checked for null first.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/api/public/app/rent/fnd/city/queryAllCity", request.getPath());
        waitFor(events.types, 1);
        assertEquals(Collections.singletonList(EventBusEvent.TYPE_REQUEST_NO_LOCATION), events.types);
        // Both cities are cached in response order, with the fields mapped from the JSON names.
        assertEquals(2, AppDataCache.getInstance().getCities().size());
        assertEquals("深圳市", AppDataCache.getInstance().getCities().get(0).getCityName());
        assertEquals(21, AppDataCache.getInstance().getCities().get(0).getCityDataId());
    }

    @Test
    public void withoutAPositionLocationFallsBackToTheSavedCity() throws Exception {
        server.enqueue(new MockResponse().setBody(CITIES));

        // With no position available, startLocation is expected to load the city list and ask for
        // a city choice, leaving LOC_CITY_REAL as an empty string.
        app.startLocation();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        waitFor(events.types, 1);
        assertEquals(Collections.singletonList(EventBusEvent.TYPE_REQUEST_SELECT_CITY), events.types);
        assertEquals("", MyApplication.LOC_CITY_REAL);
    }

    @Test
    public void districtsAndSubwayLinesOfTheCityFillTheFilterLists() throws Exception {
        // loadDistricts takes no argument, so the city comes from this static field; the request
        // body must carry it as "cityName".
        MyApplication.LOC_CITY = "深圳市";
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":["
                + "{\"districtId\":5,\"districtName\":\"南山区\",\"fndBusinessCircles\":["
                + "{\"businessCircleId\":51,\"businessCircleName\":\"科技园\"},{\"businessCircleId\":52,\"businessCircleName\":\"蛇口\"}]},"
                + "{\"districtId\":6,\"districtName\":\"福田区\",\"fndBusinessCircles\":[]}]}"));

        MyApplication.loadDistricts();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/public/app/rent/fnd/district/queryDistrictByCityName", request.getPath());
        assertEquals("深圳市", new JSONObject(request.getBody().readUtf8()).getString("cityName"));
        // One broadcast marks the end of the district load.
        waitFor(broadcasts, 1);
        AppDataCache cache = AppDataCache.getInstance();
        // Worked example: the names list gets a leading "不限" entry, so the two districts sit at
        // indexes 1 and 2. businessCircleNames stays aligned with it: an empty list at index 0,
        // then for 南山区 its own name followed by its two circles. The circle-less 福田区 gets an empty
        // list, not a list holding just its name.
        assertEquals(Arrays.asList("不限", "南山区", "福田区"), cache.districtNames);
        assertEquals(Arrays.asList(Collections.<String>emptyList(), Arrays.asList("南山区", "科技园", "蛇口"),
                Collections.<String>emptyList()), cache.businessCircleNames);
        // Unlike the name lists, areas holds only the districts with no leading entry, so index 1
        // is the second district, id 6.
        assertEquals(6, cache.areas.get(1).getDistrictId());
        assertEquals(52, cache.areas.get(0).getFndBusinessCircles().get(1).getBusinessCircleId());

        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":["
                + "{\"subwayId\":1,\"subwayName\":\"1号线\",\"fndSubwayStationAssignVos\":[{\"stationId\":11,\"stationName\":\"深大\"}]}]}"));

        MyApplication.loadSubwayLines();

        assertEquals("/api/public/app/rent/fnd/subway/querySubwayByCityName",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The count is cumulative, since the district load already delivered one broadcast.
        waitFor(broadcasts, 2);
        assertEquals(Arrays.asList("不限", "1号线"), cache.subwayLineNames);
        // Station names follow the same layout as business circles: an empty entry first, then
        // each line's name followed by its stations.
        assertEquals(Arrays.asList(Collections.<String>emptyList(), Arrays.asList("1号线", "深大")), cache.stationNames);
        assertEquals(11, cache.subwayLines.get(0).getFndSubwayStationAssignVos().get(0).getStationId());
    }

    /** Idles the main looper until list holds count entries (answers arrive from a worker thread). */
    private static void waitFor(List<?> list, int count) throws InterruptedException {
        // Up to 500 rounds of running queued main-looper tasks plus a 10 ms sleep, about 5 seconds
        // in all. Each round lets callbacks posted from the worker thread run.
        for (int i = 0; i < 500 && list.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Fails with the real size both on timeout and when more entries than expected have
        // arrived.
        assertEquals(count, list.size());
    }

    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusEvent event) {
            types.add(event.getType());
        }
    }
}
