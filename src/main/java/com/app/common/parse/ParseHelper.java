package com.app.common.parse;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseHelper {

    /**
     * The int under key; numeric strings are accepted. Throws when the key is missing or not a
     * number.
     */
    public static int getInt(JSONObject json, String key) throws JSONException {
        return json.getInt(key);
    }

    /**
     * The object under key. Throws when the key is missing or holds no JSON object.
     */
    public static JSONObject getJSONObject(JSONObject json, String key) throws JSONException {
        return json.getJSONObject(key);
    }
}
