package lannovel.china.com.chinaresourceground;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lannovel.china.com.chinaresourceground.bean.EventBusEvent;
import lannovel.china.com.chinaresourceground.bean.location.CityBean;
import lannovel.china.com.chinaresourceground.bean.location.SubwayLineBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

/**
 * The application: the saved login, the current city and its filter data, location, and the
 * third-party SDKs, which start only once the user has agreed to the privacy policy
 * ("xml_config"/"policy", asked by LaunchActivity).
 * <p>
 * City flow. HomeActivity asks for the city list with getCityList(1) on a first start without
 * location (MainHomeFragment then opens the city picker: EventBusEvent type 1) and with
 * getCityList(2) when a city was chosen before (type 2: MainHomeFragment switches to the saved
 * city, or opens the picker when there is none). startLocation looks the city up; when it is
 * found the list is loaded, the city is matched and EventBusEvent type 0 tells MainHomeFragment;
 * when it is not, the flow goes on as getCityList(2). Whenever the district or subway data of the
 * current city has been loaded, the local broadcast "CHANGE_LOCAL_CITY_INFO" tells the search tab
 * to rebuild its location filter.
 */
public class MyApplication extends Application {

    private static final String TAG = "MyApplication";

    /** Umeng analytics key and channel of this app (placeholders, like the WeChat app id). */
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "official";

    /** getCityList type used after the city was located (internal; HomeActivity passes 1 or 2). */
    private static final int CITY_LIST_LOCATED = 0;

    public static MyApplication mApplication;

    /** The current city: the one chosen or located ("" before either). */
    public static String LOC_CITY = "";
    /** The city the device was located in ("" when location found none). */
    public static String LOC_CITY_REAL = "";

    private boolean pluginsStarted;

    public static MyApplication getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        LOC_CITY = SharedPrefsUtil.getStringPreference(this, "xml_select_city", "select_city_name", "");
        LOC_CITY_REAL = "";
        AppDataCache.reset();
        restoreLoginUser();
        // Consent given on an earlier start: the SDKs start with the process.
        if (SharedPrefsUtil.getBooleanPreference(this, "xml_config", "policy", false)) {
            initOtherPlugins();
        }
    }

    /**
     * Starts the SDKs (Umeng analytics, WeChat). Called once the user has agreed to the privacy
     * policy; later calls do nothing.
     */
    public void initOtherPlugins() {
        if (pluginsStarted) {
            return;
        }
        pluginsStarted = true;
        UMConfigure.init(this, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Pages are counted by hand in BaseActivity/BaseFragment.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        wxApi.registerApp(Constant.WX_APP_ID);
    }

    // ---------------------------------------------------------------- login

    /**
     * Keeps user as the logged-in user, in memory and in the preferences, so the login survives a
     * restart.
     */
    public void saveLoginUser(UserBean.UserInfo user) {
        AppDataCache.getInstance().setUserInfo(user);
        SharedPrefsUtil.putStringPreference(this, "xml_login_user", "login_user",
                user == null ? "" : new Gson().toJson(user));
    }

    /**
     * Logs out: forgets the saved user and the one in memory.
     */
    public void clearLoginUser() {
        SharedPrefsUtil.putStringPreference(this, "xml_login_user", "login_user", "");
        AppDataCache.getInstance().setUserInfo(null);
    }

    /**
     * Puts the saved user (if any) back into AppDataCache; run at start.
     */
    void restoreLoginUser() {
        String json = SharedPrefsUtil.getStringPreference(this, "xml_login_user", "login_user", "");
        UserBean.UserInfo user = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                user = new Gson().fromJson(json, UserBean.UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppDataCache.getInstance().setUserInfo(user);
    }

    // ---------------------------------------------------------------- push

    /**
     * Push registration by city. No push SDK is part of this build, so the tags are only logged.
     */
    public void setJPushTags() {
        if (pluginsStarted) {
            AppLog.d(TAG, "push not available; tags would be: " + LOC_CITY);
        }
    }

    /**
     * Push registration by user. No push SDK is part of this build, so the alias is only logged.
     */
    public void setJPushAlias() {
        if (pluginsStarted && AppDataCache.getInstance().isLoggedIn()) {
            AppLog.d(TAG, "push not available; alias would be: " + AppDataCache.getInstance().getUserInfo().getUserId());
        }
    }

    // ---------------------------------------------------------------- location and city

    /**
     * Looks up the device's city from the last known position of the platform's location
     * providers. A found city becomes LOC_CITY_REAL and LOC_CITY and goes through the city list
     * (EventBusEvent type 0); no permission, no position or no address continues as
     * getCityList(2).
     */
    public void startLocation() {
        Location location = lastKnownLocation();
        if (location == null || !Geocoder.isPresent()) {
            onLocationFailed();
            return;
        }
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String city = null;
                try {
                    List<Address> addresses = new Geocoder(MyApplication.this, Locale.CHINA)
                            .getFromLocation(latitude, longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        city = addresses.get(0).getLocality();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String located = city;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(located)) {
                            onLocationFailed();
                        } else {
                            onLocated(located);
                        }
                    }
                });
            }
        }).start();
    }

    private Location lastKnownLocation() {
        boolean fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !(fine || coarse)) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private void onLocated(String city) {
        LOC_CITY_REAL = city;
        LOC_CITY = city;
        getCityList(CITY_LIST_LOCATED);
    }

    private void onLocationFailed() {
        AppLog.d(TAG, "no location");
        getCityList(2);
    }

    /**
     * Loads the served cities into AppDataCache, then tells MainHomeFragment (see the class
     * comment): 1 = pick a city, 2 = use the saved city. A failed request leaves the list as it
     * was and still tells, so the loading indicator goes away.
     */
    public void getCityList(final int type) {
        ApiClient.postJson("https://api.rental-app.example/api/public/app/rent/fnd/city/queryAllCity", ApiClient.commonJsonParams(), new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                List<CityBean> cities = parseDataList(response, CityBean.class);
                if (cities != null) {
                    AppDataCache.getInstance().setCities(cities);
                }
                afterCityList(type);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                afterCityList(type);
            }
        });
    }

    private void afterCityList(int type) {
        if (type == CITY_LIST_LOCATED) {
            // Sets MainHomeFragment.isContains, the city id and the area id for LOC_CITY.
            MainHomeFragment.queryCityList();
            if (MainHomeFragment.isContains) {
                AppDataCache cache = AppDataCache.getInstance();
                cache.setSelectedCityName(LOC_CITY);
                SharedPrefsUtil.setSelectedCity(LOC_CITY);
                SharedPrefsUtil.putIntPreference(this, "xml_select_city", "select_city_id", cache.getCityId());
                loadDistricts();
                loadSubwayLines();
                setJPushTags();
            }
            EventBus.getDefault().post(new EventBusEvent(EventBusEvent.TYPE_REQUEST_LOCATION));
        } else if (type == 1) {
            EventBus.getDefault().post(new EventBusEvent(EventBusEvent.TYPE_REQUEST_NO_LOCATION));
        } else {
            EventBus.getDefault().post(new EventBusEvent(EventBusEvent.TYPE_REQUEST_SELECT_CITY));
        }
    }

    /**
     * Loads the districts and business circles of LOC_CITY into AppDataCache (areas and the
     * filter names), then sends "CHANGE_LOCAL_CITY_INFO". A failed request empties them.
     */
    public static void loadDistricts() {
        final String city = LOC_CITY;
        ApiClient.postJson("https://api.rental-app.example/api/public/app/rent/fnd/district/queryDistrictByCityName", cityParams(city), new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.equals(city, LOC_CITY)) {
                    return; // the city changed meanwhile; its own request fills the lists
                }
                List<AppDataCache.DistrictBean> districts = parseDataList(response, AppDataCache.DistrictBean.class);
                List<ArrayList<String>> circleNames = new ArrayList<>();
                if (districts == null) {
                    districts = new ArrayList<>();
                } else {
                    circleNames = parseCircleNames(response);
                }
                AppDataCache.getInstance().setAreas(districts, circleNames);
                sendCityInfoChanged();
            }

            @Override
            public void onError(Exception e) {
                if (TextUtils.equals(city, LOC_CITY)) {
                    AppDataCache.getInstance().setAreas(new ArrayList<AppDataCache.DistrictBean>(), new ArrayList<ArrayList<String>>());
                    sendCityInfoChanged();
                }
            }
        });
    }

    /**
     * Loads the subway lines and stations of LOC_CITY into AppDataCache, then sends
     * "CHANGE_LOCAL_CITY_INFO". A failed request empties them.
     */
    public static void loadSubwayLines() {
        final String city = LOC_CITY;
        ApiClient.postJson("https://api.rental-app.example/api/public/app/rent/fnd/subway/querySubwayByCityName", cityParams(city), new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.equals(city, LOC_CITY)) {
                    return;
                }
                List<SubwayLineBean> lines = parseDataList(response, SubwayLineBean.class);
                AppDataCache.getInstance().setSubwayLines(lines != null ? lines : new ArrayList<SubwayLineBean>());
                sendCityInfoChanged();
            }

            @Override
            public void onError(Exception e) {
                if (TextUtils.equals(city, LOC_CITY)) {
                    AppDataCache.getInstance().setSubwayLines(new ArrayList<SubwayLineBean>());
                    sendCityInfoChanged();
                }
            }
        });
    }

    private static JSONObject cityParams(String city) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("cityName", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private static void sendCityInfoChanged() {
        if (mApplication != null) {
            LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent("CHANGE_LOCAL_CITY_INFO"));
        }
    }

    /**
     * The "data" array of a successful response as a list of clazz; null when the response
     * reports failure or has no such array.
     */
    private static <T> List<T> parseDataList(String response, Class<T> clazz) {
        try {
            JSONObject json = new JSONObject(response);
            JSONArray data = json.optJSONArray("data");
            if (!json.optBoolean("success") || data == null) {
                return null;
            }
            return JsonUtils.fromJsonArray(data.toString(), clazz);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The "businessCircleName"s of each district's "fndBusinessCircles", district by district.
     */
    private static List<ArrayList<String>> parseCircleNames(String response) {
        List<ArrayList<String>> result = new ArrayList<>();
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                ArrayList<String> names = new ArrayList<>();
                JSONArray circles = data.getJSONObject(i).optJSONArray("fndBusinessCircles");
                for (int j = 0; circles != null && j < circles.length(); j++) {
                    names.add(circles.getJSONObject(j).optString("businessCircleName", ""));
                }
                result.add(names);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    // ---------------------------------------------------------------- intents

    /**
     * The extra key of intent as text, whatever its type; "" when it is missing.
     */
    public static String getIntentStr(Intent intent, String key) {
        Bundle extras = intent == null ? null : intent.getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
