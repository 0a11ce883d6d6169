package lannovel.china.com.chinaresourceground.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Iterator;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.bean.AppSelfStartingBean;

/**
 * SharedPreferences access. Most calls name the preference file and key themselves; the
 * shortcuts below keep their values in fixed files: the splash ad and the selected city in
 * "xml_config"/"xml_select_city", the screen hand-over data of putString/putIntentData in
 * "xml_data", the share paths in "xml_h5_small_program".
 */
public class SharedPrefsUtil {

    private static final String FILE_DATA = "xml_data";

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanPreference(Context context, String fileName, String key, boolean defValue) {
        return prefs(context, fileName).getBoolean(key, defValue);
    }

    public static void putBooleanPreference(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static String getStringPreference(Context context, String fileName, String key, String defValue) {
        return prefs(context, fileName).getString(key, defValue);
    }

    public static void putStringPreference(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    public static int getIntPreference(Context context, String fileName, String key, int defValue) {
        return prefs(context, fileName).getInt(key, defValue);
    }

    public static void putIntPreference(Context context, String fileName, String key, int value) {
        prefs(context, fileName).edit().putInt(key, value).apply();
    }

    /**
     * True when key is stored in fileName. A stored String equal to emptyValue counts as absent
     * (DeviceUtils passes "" so that an empty saved id is made again); other types only need to
     * be present.
     */
    public static boolean hasPreference(Context context, String fileName, String key, String emptyValue) {
        SharedPreferences sp = prefs(context, fileName);
        if (!sp.contains(key)) {
            return false;
        }
        Object value = sp.getAll().get(key);
        return !(value instanceof String && emptyValue != null && emptyValue.equals(value));
    }

    public static void putString(Context context, String key, String value) {
        putStringPreference(context, FILE_DATA, key, value);
    }

    public static String getString(Context context, String key, String defValue) {
        return getStringPreference(context, FILE_DATA, key, defValue);
    }

    /**
     * Hands a response to the next screen; read back with getString.
     */
    public static void putIntentData(Context context, String key, String value) {
        putString(context, key, value);
    }

    /**
     * Stores the splash ad JSON that LaunchActivity shows on the next start; "{}" clears it.
     */
    public static void setSplashAd(String json) {
        Context context = MyApplication.getApplication();
        if (context != null) {
            putStringPreference(context, "xml_config", "splash_ad", json);
        }
    }

    /**
     * The stored splash ad, or an empty one (all fields null) when none is stored or it cannot be
     * read. Never null.
     */
    public static AppSelfStartingBean getSplashAd() {
        Context context = MyApplication.getApplication();
        String json = context == null ? null : getStringPreference(context, "xml_config", "splash_ad", null);
        Gson gson = new Gson();
        AppSelfStartingBean bean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                bean = gson.fromJson(json, AppSelfStartingBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bean != null ? bean : gson.fromJson("{}", AppSelfStartingBean.class);
    }

    /**
     * Remembers the chosen city name; MyApplication restores LOC_CITY from it on the next start.
     */
    public static void setSelectedCity(String cityName) {
        Context context = MyApplication.getApplication();
        if (context != null) {
            putStringPreference(context, "xml_select_city", "select_city_name", cityName);
        }
    }

    /**
     * The share paths (H5 pages and mini program pages) the server sends at start, keyed like
     * "H5PathOfRoom" or "SmallProgramPathOfStore".
     */
    public static class H5OrSmallProgramConfig {

        private static final String FILE = "xml_h5_small_program";

        /**
         * Stores every entry of data; entries missing from data keep their old value.
         */
        public static void saveConfig(JSONObject data) {
            Context context = MyApplication.getApplication();
            if (context == null || data == null) {
                return;
            }
            SharedPreferences.Editor editor = prefs(context, FILE).edit();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                editor.putString(key, data.optString(key, ""));
            }
            editor.apply();
        }

        /**
         * The stored path, or "" when none was sent.
         */
        public static String getPathByKey(String key) {
            Context context = MyApplication.getApplication();
            if (context == null) {
                return "";
            }
            return getStringPreference(context, FILE, key, "");
        }
    }
}
