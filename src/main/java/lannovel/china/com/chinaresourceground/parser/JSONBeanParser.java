package lannovel.china.com.chinaresourceground.parser;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.bean.JSONBean;

/**
 * Turns a response body into a {@link JSONBean}: the head fields (success, msg, code, message)
 * are copied, and data holds the whole response object, so callers read "data" from it
 * themselves. data stays null when the response has no "data" or it is null, which callers take
 * as "nothing there yet".
 */
public class JSONBeanParser {

    public JSONBean parse(String response) throws JSONException {
        JSONObject root = new JSONObject(response);
        JSONBean bean = new JSONBean();
        bean.success = root.optBoolean("success");
        bean.msg = root.isNull("msg") ? null : root.optString("msg");
        bean.code = root.isNull("code") ? null : root.optString("code");
        bean.message = root.isNull("message") ? null : root.optString("message");
        bean.data = root.isNull("data") ? null : root;
        return bean;
    }
}
