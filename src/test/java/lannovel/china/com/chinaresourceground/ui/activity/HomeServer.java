package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.fail;

/**
 * The server of the start and the home tabs: a mockwebserver on 127.0.0.1, reached through the
 * app's xml_config/baseUrl setting, answering each endpoint these screens call with a small body
 * of the shape the screen parses. Pictures ("/img/...") are a 1x1 PNG; unknown paths get a 404.
 */
public class HomeServer extends Dispatcher {

    static final String BANNER = "/api/public/app/banner/picture/query";

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    public final MockWebServer server = new MockWebServer();
    /** Paths of the requests, in arrival order. */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    /** Answers by path, or by path + "#" + pictureType/appPictureType for the picture queries. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Bodies of the requests, by path, in arrival order. */
    private final Map<String, List<String>> bodies = new ConcurrentHashMap<>();

    /** Paths answered half a second late, as over a slow network. */
    private final Set<String> late = ConcurrentHashMap.newKeySet();

    /** The server the running test started last (tests run one at a time). */
    private static volatile HomeServer running;

    public HomeServer start(Context context) throws IOException {
        running = this;
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        SharedPrefsUtil.putStringPreference(context, "xml_config", "baseUrl", "http://127.0.0.1:" + server.getPort());
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public HomeServer answer(String path, String body) {
        answers.put(path, body);
        return this;
    }

    /** Answers this path half a second late from now on. */
    public HomeServer late(String path) {
        late.add(path);
        return this;
    }

    public String img(String name) {
        return server.url("/img/" + name + ".png").toString();
    }

    /**
     * The answers of the start: cities and their filter data, update check, share paths, splash
     * ad, unread check. Called after start(), as the picture URLs carry the port.
     */
    public HomeServer startAnswers() {
        return answer("/api/public/app/rent/fnd/city/queryAllCity", "{\"success\":true,\"data\":["
                + "{\"cityId\":3,\"cityDataId\":21,\"cityName\":\"深圳市\",\"citySpell\":\"shenzhen\",\"initials\":\"S\",\"enabledFlag\":\"Y\"},"
                + "{\"cityId\":4,\"cityDataId\":22,\"cityName\":\"大连市\",\"citySpell\":\"dalian\",\"initials\":\"D\",\"enabledFlag\":\"Y\"}]}")
                .answer("/api/public/app/rent/fnd/district/queryDistrictByCityName", "{\"success\":true,\"data\":["
                        + "{\"districtId\":5,\"districtName\":\"南山区\",\"fndBusinessCircles\":[{\"businessCircleId\":51,\"businessCircleName\":\"科技园\"}]}]}")
                .answer("/api/public/app/rent/fnd/subway/querySubwayByCityName", "{\"success\":true,\"data\":["
                        + "{\"subwayId\":1,\"subwayName\":\"1号线\",\"fndSubwayStationAssignVos\":[{\"stationId\":11,\"stationName\":\"深大\"}]}]}")
                .answer("/api/public/app/basics/whetherUpdate",
                        "{\"success\":true,\"data\":{\"versionCode\":\"99\",\"versionName\":\"6.0.9\",\"forceUpdate\":\"N\",\"downloadUrl\":\"\",\"remark\":\"\"}}")
                .answer("/api/public/app/path/APPShare/H5OrSmallProgram",
                        "{\"success\":true,\"data\":{\"H5PathOfRoom\":\"https://h5.rental.example/room\"}}")
                .answer("/api/public/app/self/starting/query", "{\"success\":true,\"data\":{\"appSelfStarting\":[{"
                        + "\"popupPictureId\":9,\"startDate\":\"2020-01-01 00:00:00\",\"endDate\":\"2099-12-31 23:59:59\","
                        + "\"popupPictureUrl\":\"" + img("ad") + "\",\"durationOfReading\":\"3\",\"canBeClosedFlag\":\"Y\",\"skipFlag\":\"N\"}]}}")
                .answer("/api/public/app/message/selectWhetherHaveUnread", "{\"success\":true,\"data\":{\"have\":true}}");
    }

    /** The answers of the five tabs, on top of {@link #startAnswers()}; called after start(). */
    public HomeServer tabAnswers() {
        startAnswers();
        // Home tab feed
        answer(BANNER + "#HOME_TOP", "{\"success\":true,\"data\":{\"picture\":["
                + "{\"appPictureId\":1,\"appPictureName\":\"春季租房节\",\"appPictureUrl\":\"" + img("b1") + "\",\"skipFlag\":\"N\",\"sortId\":1},"
                + "{\"appPictureId\":2,\"appPictureName\":\"毕业季\",\"appPictureUrl\":\"" + img("b2") + "\",\"skipFlag\":\"N\",\"sortId\":2}]}}");
        answer("/api/public/app/house/queryHotHouses", "{\"success\":true,\"data\":{\"totalPage\":1,\"totalHotHouses\":2,\"houses\":["
                + "{\"houseId\":101,\"projectName\":\"南山公寓\",\"houseNumber\":\"A-1201\",\"rentalAmount\":\"3200\",\"status\":\"IDLE\",\"headFigureImageUrl\":\"" + img("h1") + "\"},"
                + "{\"houseId\":102,\"projectName\":\"科技园公寓\",\"houseNumber\":\"B-0803\",\"rentalAmount\":\"2800\",\"status\":\"AVAILABLE_ORDER\"}]}}");
        answer("/api/public/app/project/appQueryAllQuality", "{\"success\":true,\"data\":{\"totalPage\":1,\"totalFineQuality\":1,\"projectAll\":["
                + "{\"projectId\":7,\"storeUnitId\":70,\"projectName\":\"蛇口社区\",\"address\":\"南山区工业八路\",\"houseTotal\":12}]}}");
        answer("/api/public/app/activity/querAllActivity", "{\"success\":true,\"data\":{\"activityAll\":["
                + "{\"activityId\":\"31\",\"activityName\":\"新人礼\",\"img\":\"" + img("r1") + "\",\"link\":\"https://h5.rental.example/a31\"},"
                + "{\"activityId\":\"32\",\"activityName\":\"邻里节\",\"img\":\"" + img("r2") + "\",\"link\":\"https://h5.rental.example/a32\"}]}}");
        answer("/api/public/app/smallProgram/querySmallProgramForApp", "{\"success\":true,\"data\":{\"result\":["
                + "{\"smallProgramName\":\"搬家\",\"lifeServiceCode\":\"LifeServiceH5\",\"appId\":\"https://h5.rental.example/move\",\"iconImageUrl\":\"" + img("s1") + "\"}]}}");
        answer("/api/public/app/comment/queryLastShortRentOrder", "{\"success\":true,\"data\":{\"rows\":[]}}");
        answer("/api/public/app/popupPicture/query/v2", "{\"success\":true,\"data\":{\"appPopupPicture\":[[{"
                + "\"popupPictureId\":\"41\",\"popupPictureUrl\":\"" + img("p1") + "\",\"showFlag\":\"Y\",\"popupPictureNote\":\"领取租房优惠券\",\"skipFlag\":\"N\"}]]}}");
        // Search tab
        answer("/api/public/app/house/query", "{\"success\":true,\"data\":{\"totalPage\":1,\"totalHotHouses\":0,\"houses\":["
                + "{\"houseId\":201,\"projectName\":\"南山公寓\",\"buildingName\":\"1栋\",\"houseNumber\":\"1502\",\"address\":\"南山区科苑路\",\"rentalAmount\":\"3500.00\",\"houseArea\":\"35.00\",\"floor\":\"15\",\"status\":\"IDLE\"},"
                + "{\"houseId\":202,\"projectName\":\"蛇口社区\",\"buildingName\":\"2栋\",\"houseNumber\":\"0606\",\"address\":\"南山区工业八路\",\"rentalAmount\":\"2600.00\",\"houseArea\":\"28.00\",\"floor\":\"6\",\"status\":\"IDLE\"},"
                + "{\"houseId\":203,\"projectName\":\"蛇口社区\",\"buildingName\":\"3栋\",\"houseNumber\":\"0101\",\"address\":\"南山区工业八路\",\"rentalAmount\":\"2400.00\",\"houseArea\":\"25.00\",\"floor\":\"1\",\"status\":\"IDLE\"}]}}");
        answer("/api/public/app/rent/hl/tag/queryAllTag", "{\"success\":true,\"data\":{\"specialTagBeanList\":[{\"tagId\":1,\"tagName\":\"近地铁\"}]}}");
        // Community tab
        answer(BANNER + "#COMMUNITY_TOP", "{\"success\":true,\"data\":{\"picture\":["
                + "{\"appPictureId\":3,\"appPictureName\":\"巢生活\",\"appPictureUrl\":\"" + img("c1") + "\",\"skipFlag\":\"N\"}]}}");
        answer("/api/public/app/communityActivity/activityList", "{\"success\":true,\"data\":{\"total\":2,\"list\":["
                + "{\"communityActivityId\":51,\"title\":\"周末读书会\",\"appDateDescription\":\"6月8日 14:00\",\"firstPicUrl\":\"" + img("ca1") + "\"},"
                + "{\"communityActivityId\":52,\"title\":\"亲子烘焙\",\"appDateDescription\":\"6月9日 10:00\",\"firstPicUrl\":\"" + img("ca2") + "\"}]}}");
        answer("/api/public/app/communityActivity/queryMaterialList", "{\"success\":true,\"data\":{\"total\":1,\"list\":["
                + "{\"communityMaterialId\":\"61\",\"materialType\":\"OFFICIAL\",\"materialTitle\":\"读书会回顾\",\"userName\":\"巢生活\",\"agreeCount\":\"5\",\"isCurrentUserAgree\":\"\",\"firstPicUrl\":\"" + img("m1") + "\"}]}}");
        // Mall tab
        answer("/api/public/rent/csr/user/queryUserToken", "{\"success\":true,\"data\":{\"token\":\"mall-7f3a\"}}");
        // Me tab
        answer(BANNER + "#MINE_BOTTOM", "{\"success\":true,\"data\":{\"picture\":[]}}");
        answer("/api/public/app/picture/query", "{\"success\":true,\"data\":{\"picture\":[]}}");
        answer("/api/public/point/ifRelateWithRedeemStore", "{\"success\":true,\"data\":{\"queryResult\":true}}");
        answer("/api/public/app/queryAvailablePoints", "{\"success\":true,\"data\":{\"success\":true,\"data\":\"120\"}}");
        answer("/api/public/app/rent/mar/coupon/record/queryCouponsForUser", "{\"success\":true,\"data\":{\"total\":3}}");
        answer("/api/public/app/rent/csh/bill/header/queryUnpaidBillsForUser", "{\"success\":true,\"data\":{\"total\":2}}");
        answer("/api/public/app/contract/queryContractInfoForUser", "{\"success\":true,\"data\":{\"contractVo\":null}}");
        answer("/api/public/app/visitor/arrive/isShowVisitorIcon", "{\"success\":false,\"msg\":\"\"}");
        answer("/api/public/app/comment/queryStore", "{\"success\":true,\"data\":{\"rows\":[]}}");
        answer("/api/public/app/checkNetWorkRole", "{\"success\":true,\"data\":{\"result\":2}}");
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path.startsWith("/img/")) {
            paths.add(path);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        }
        String sent = request.getBody().readUtf8();
        bodies.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(sent);
        // Listed once its body is kept, so a test that waits for the path can read the body.
        paths.add(path);
        String body = null;
        try {
            JSONObject params = new JSONObject(sent);
            String type = params.optString("pictureType", params.optString("appPictureType", ""));
            body = answers.get(path + "#" + type);
        } catch (Exception e) {
            // not a JSON body
        }
        if (body == null) {
            body = answers.get(path);
        }
        if (body == null && path.contains("?")) {
            // A GET sends its parameters in the query.
            body = answers.get(path.substring(0, path.indexOf('?')));
        }
        if (body == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setBody(body).setHeadersDelay(late.contains(path) ? 500 : 0, TimeUnit.MILLISECONDS);
    }

    /** A returning user: consent given and Shenzhen chosen on an earlier start. */
    public static void returningUser(Context app) {
        // A fresh process: no city matched yet.
        MainHomeFragment.isContains = false;
        SharedPrefsUtil.putBooleanPreference(app, "xml_config", "policy", true);
        SharedPrefsUtil.putBooleanPreference(app, "xml_select_city", "is_first_select_city", false);
        SharedPrefsUtil.putIntPreference(app, "xml_select_city", "select_city_id", 3);
        SharedPrefsUtil.putStringPreference(app, "xml_select_city", "select_city_name", "深圳市");
    }

    /** Logs in the user of this login answer's data, as the login screen keeps it. */
    public static UserBean.UserInfo logIn(Context app, String userJson) {
        UserBean.UserInfo user = new Gson().fromJson(userJson, UserBean.UserInfo.class);
        ((MyApplication) app).saveLoginUser(user);
        return user;
    }

    /** The body of the last request to this path, once it has arrived. */
    public String body(String path) {
        waitUntil(path, () -> bodies.containsKey(path) && !bodies.get(path).isEmpty());
        List<String> sent = bodies.get(path);
        return sent.get(sent.size() - 1);
    }

    /** Idles the main looper until condition holds (answers arrive from worker threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the requests of the running test's server finish, if one was started. */
    static void settleRunning() {
        HomeServer now = running;
        if (now != null) {
            now.settle();
        }
    }

    /** Lets the requests still under way finish, so no answer reaches the next test. */
    public void settle() {
        int quiet = 0;
        int seen = -1;
        for (int i = 0; i < 200 && quiet < 5; i++) {
            ShadowLooper.idleMainLooper();
            int now = server.getRequestCount();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
