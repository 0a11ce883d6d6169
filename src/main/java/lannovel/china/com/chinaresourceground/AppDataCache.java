package lannovel.china.com.chinaresourceground;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.bean.location.CityBean;
import lannovel.china.com.chinaresourceground.bean.location.FndBusinessCirclesBean;
import lannovel.china.com.chinaresourceground.bean.location.SubwayLineBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.ui.activity.LoginActivity;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;

/**
 * What the running app holds in memory: the logged-in user (MyApplication saves it and restores
 * it at start), the served cities and the chosen one, and the district and subway lists of the
 * chosen city that the location filters show.
 * <p>
 * The filter name lists are parallel to areas and subwayLines with one extra entry in front, as
 * the pickers read index n as list entry n - 1 and index 0 as "no limit":
 * districtNames = ["不限", district 1, ...] and businessCircleNames = [[], [district 1, circle 1,
 * ...], ...], where picking the district's own name means the whole district and a district
 * without circles has an empty list (it is picked at once). subwayLineNames/stationNames are built
 * the same way.
 */
public class AppDataCache {

    /** Server code of a response whose token is no longer valid. */
    private static final String CODE_TOKEN_INVALID = "401";

    private static AppDataCache instance;

    public static synchronized AppDataCache getInstance() {
        if (instance == null) {
            instance = new AppDataCache();
        }
        return instance;
    }

    /**
     * Starts from an empty cache; MyApplication calls it when the app starts, so nothing of an
     * earlier run (or an earlier test in the same JVM) is kept.
     */
    static synchronized void reset() {
        instance = new AppDataCache();
    }

    public List<DistrictBean> areas = new ArrayList<>();
    public List<SubwayLineBean> subwayLines = new ArrayList<>();
    public ArrayList<String> districtNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> businessCircleNames = new ArrayList<>();
    public ArrayList<String> subwayLineNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> stationNames = new ArrayList<>();
    /** cityDataId of the chosen city, -1 before one is chosen. */
    public long selectedAreaId = -1;
    /** Customer id of the last house check (orderJudge) before a reservation. */
    public String customerId;
    public String searchKeyword;

    private UserBean.UserInfo userInfo;
    private List<CityBean> cities = new ArrayList<>();
    private int cityId = -1;
    private String selectedCityName = "";
    private boolean initialized;
    private String versionName = BuildConfig.VERSION_NAME;

    private AppDataCache() {
        setUserInfo(null);
        setAreas(new ArrayList<DistrictBean>(), new ArrayList<ArrayList<String>>());
        setSubwayLines(new ArrayList<SubwayLineBean>());
    }

    // ---------------------------------------------------------------- user

    /**
     * The logged-in user, null when nobody is logged in.
     */
    public UserBean.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isLoggedIn() {
        return userInfo != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Reacts to the "code" of a response: a token the server no longer accepts (code 401) logs the
     * user out here and opens LoginActivity, which returns to the current screen after login.
     * Other codes and bodies that are no JSON are left to the caller.
     */
    public void handleResponseCode(String response) {
        String code;
        try {
            code = new JSONObject(response).optString("code", "");
        } catch (Exception e) {
            return;
        }
        MyApplication application = MyApplication.getApplication();
        if (CODE_TOKEN_INVALID.equals(code) && application != null && isLoggedIn()) {
            application.clearLoginUser();
            Intent intent = new Intent(application, LoginActivity.class);
            intent.putExtra("loginStatus", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    // ---------------------------------------------------------------- city

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities != null ? cities : new ArrayList<CityBean>();
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /** cityId of the chosen city, -1 before one is chosen. */
    public int getCityId() {
        return cityId;
    }

    public void setSelectedAreaId(int selectedAreaId) {
        this.selectedAreaId = selectedAreaId;
    }

    public int getSelectedAreaId() {
        return (int) selectedAreaId;
    }

    /**
     * Name of the city the user chose ("" before a choice); SelectCityActivity keeps it when the
     * user leaves without picking.
     */
    public String getSelectedCityName() {
        return selectedCityName;
    }

    public void setSelectedCityName(String cityName) {
        this.selectedCityName = cityName == null ? "" : cityName;
    }

    /**
     * Replaces the districts of the chosen city and rebuilds districtNames/businessCircleNames;
     * circleNames holds the circle names of each district, in the order of its circles.
     */
    public void setAreas(List<DistrictBean> districts, List<ArrayList<String>> circleNames) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<ArrayList<String>> circles = new ArrayList<>();
        names.add("不限");
        circles.add(new ArrayList<String>());
        for (int i = 0; i < districts.size(); i++) {
            names.add(districts.get(i).getDistrictName());
            ArrayList<String> circleList = new ArrayList<>();
            if (i < circleNames.size() && !circleNames.get(i).isEmpty()) {
                circleList.add(districts.get(i).getDistrictName());
                circleList.addAll(circleNames.get(i));
            }
            circles.add(circleList);
        }
        areas = districts;
        districtNames = names;
        businessCircleNames = circles;
    }

    /**
     * Replaces the subway lines of the chosen city and rebuilds subwayLineNames/stationNames.
     */
    public void setSubwayLines(List<SubwayLineBean> lines) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<ArrayList<String>> stations = new ArrayList<>();
        names.add("不限");
        stations.add(new ArrayList<String>());
        for (SubwayLineBean line : lines) {
            names.add(line.getSubwayName());
            ArrayList<String> stationList = new ArrayList<>();
            if (line.getFndSubwayStationAssignVos() != null && !line.getFndSubwayStationAssignVos().isEmpty()) {
                stationList.add(line.getSubwayName());
                for (int i = 0; i < line.getFndSubwayStationAssignVos().size(); i++) {
                    stationList.add(line.getFndSubwayStationAssignVos().get(i).getStationName());
                }
            }
            stations.add(stationList);
        }
        subwayLines = lines;
        subwayLineNames = names;
        stationNames = stations;
    }

    // ---------------------------------------------------------------- app

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Set once HomeActivity has started; screens opened from a notification before that go back
     * to HomeActivity.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /** Version name to show: the latest one the update check reported, else the installed one. */
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDeviceId() {
        return DeviceUtils.getDeviceId(MyApplication.getApplication());
    }

    /**
     * Directory (with a trailing "/") for the app's temporary files: photos before upload,
     * downloaded PDFs, saved pictures. It lies in the app's external files area when there is one.
     */
    public String getTempDirPath() {
        Context context = MyApplication.getApplication();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * A district of the chosen city with its business circles, as the district list request
     * returns it.
     */
    public static class DistrictBean {
        private int districtId;
        private String districtName;
        private List<FndBusinessCirclesBean> fndBusinessCircles;

        public int getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public List<FndBusinessCirclesBean> getFndBusinessCircles() {
            return fndBusinessCircles != null ? fndBusinessCircles : new ArrayList<FndBusinessCirclesBean>();
        }
    }
}
