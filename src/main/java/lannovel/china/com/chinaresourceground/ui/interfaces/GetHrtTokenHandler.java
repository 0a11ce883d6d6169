/*
 * Serves a JavaScript bridge request by fetching the user's token from the server and answering
 * the web page. handler stores the page's callback and starts getHrtToken, which posts the current
 * user id. The response is turned into a ResultBean whose data holds a TokenBean, serialised with
 * Gson and passed back through the stored callback. Each request shows a loading view on the
 * context, which must be an Activity.
 */
package lannovel.china.com.chinaresourceground.ui.interfaces;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.common.http.IResponseCallback2;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.ResultBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;

public class GetHrtTokenHandler implements BridgeHandler {
    private CallBackFunction function;
    private Context context;

    public GetHrtTokenHandler(Context context){
        this.context = context;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.d("jsBridge", "handler = getOpenToken, data from web = " + data);
        // Replaced on every call; each request keeps the function stored when it started, so its
        // response goes back to its own caller.
        this.function = function;
        getHrtToken();
    }

    /**
     * Gson serialises this as the data object of the reply. An empty token is sent whenever the
     * fetch did not succeed.
     */
    class TokenBean {
        public String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    protected void getHrtToken(){
        // Captured before the request starts, so a later bridge call that replaces the field does
        // not redirect this request's reply.
        final CallBackFunction callback = function;
        JSONObject json = ApiClient.commonJsonParams();
        try {
            // Only JSONException is caught here, so the cached user info must be present when the
            // bridge is called.
            json.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // result and tokenBean are filled in by whichever callback runs and then serialised. The
        // codes are "0" for success, "-1" for an empty token or a non-200 code, "-2" for an
        // exception while reading the response, and "-3" for a network error.
        final ResultBean<TokenBean> result = new ResultBean<>();
        final TokenBean tokenBean = new TokenBean();
        result.setData(tokenBean);

        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/queryUserToken", json, new IResponseCallback2() {
            private Gson gson = new Gson();
            @Override
            public void onStart() {
                // The cast throws ClassCastException if the handler was built with a context that
                // is not an Activity.
                LoadingView.setLoading((Activity) context, true);
            }

            @Override
            public void onFinish(String res) {
                LoadingView.setLoading((Activity) context, false);
                try {
                    JSONObject response = new JSONObject(res);
                    // getString converts a numeric code to a string, so both 200 and "200" count
                    // as a successful response.
                    if ("200".equals(response.getString("code"))) {
                        // If "data" is absent, optJSONObject returns null and the next line
                        // throws. The catch below turns that into code "-2".
                        JSONObject jsonData = response.optJSONObject("data");
                        String token = jsonData.optString("token");
                        if (!TextUtils.isEmpty(token)) {
                            result.setMsg("成功");
                            result.setCode("0");
                            tokenBean.setToken(token);
                        } else {
                            result.setMsg("获取token失败");
                            result.setCode("-1");
                            tokenBean.setToken("");
                        }
                    } else {
                        result.setMsg("获取token失败");
                        result.setCode("-1");
                        tokenBean.setToken("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setMsg("获取token失败");
                    result.setCode("-2");
                    tokenBean.setToken("");
                }

                // The reply is sent from every path through onFinish, including after a caught
                // exception, so the page always gets an answer.
                String jsonStr = gson.toJson(result);
                // the result carries the token, so it is not written to the log
                Log.d("jsBridge", "handler = getOpenToken, result sent");
                callback.onCallBack(jsonStr);
            }

            @Override
            public void onError(Exception ex) {
                LoadingView.setLoading((Activity) context, false);
                result.setMsg("获取token失败");
                result.setCode("-3");
                tokenBean.setToken("");

                // On a network error, the reply still has the same shape, with code "-3" and an
                // empty token.
                String jsonStr = gson.toJson(result);
                Log.d("jsBridge", "handler = getOpenToken, result = " + jsonStr);
                callback.onCallBack(jsonStr);
            }
        });
    }

}
