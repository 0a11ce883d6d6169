/*
 * Extends BaseBean with a public data field that holds the response's data object as an org.json
 * JSONObject.
 */
package lannovel.china.com.chinaresourceground.bean;

import com.app.common.bean.BaseBean;

import org.json.JSONObject;

/**
 * 当返回的json在data里面时，使用该bean
 */

public class JSONBean extends BaseBean {

    public JSONObject data;
}
