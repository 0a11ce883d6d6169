/*
 * Wraps the emergency-contact endpoints for the signed-in user and reports each outcome through
 * one registered OnCallback. The constructor reads the user id once, and every request sends it as
 * customerId together with ApiClient.commonJsonParams. The select request parses the returned
 * contacts into a list for onSelectResponse. Insert, delete and update report through
 * onNotSelectResponse, tagged with a path constant so one listener can tell them apart. Network
 * errors and unparseable replies go to onUnexpectedError, so set the callback before issuing
 * requests or results are dropped.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.EmergencyContactBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;

public class EmergencyContactProxy {

    /**
     * Path constants; INSERT, DELETE and UPDATE are passed as the type argument of
     * onNotSelectResponse so the listener knows which write finished.
     */
    private static final String SELECT = "/select";
    private static final String INSERT = "/insert";
    private static final String DELETE = "/delete";
    private static final String UPDATE = "/update";
    /**
     * Single listener shared by all requests; each forwarding helper below checks it for null and
     * drops the event when none is set.
     */
    private OnCallback onCallback;

    /**
     * Filled once in the constructor and sent as customerId on every request, so a proxy keeps the
     * id of the user cached when it was created.
     */
    private String customId = "";

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Forwarding helpers that run on the response callbacks and pass results to the listener only
     * when one is registered.
     */
    void onNotSelectResponse(String type, boolean isSuccess,String message){
        if (onCallback!=null) {
            onCallback.onNotSelectResponse(type,isSuccess,message);
        }
    }

    /**
     * Only the write requests call this from their onStart; select starts without notifying the
     * listener.
     */
    private void onRequestStarted(){
        if (onCallback!=null) {
            onCallback.onRequestStarted();
        }
    }

    void onUnexpectedError(String message){
        if (onCallback!=null) {
            onCallback.onUnexpectedError(message);
        }
    }

    void onSelectResponse(List<EmergencyContactBean> list,boolean isSuccess,String message){
        if (onCallback!=null) {
            onCallback.onSelectResponse(list,isSuccess,message);
        }
    }

    /**
     * Reads the cached user at construction, so the user info must already be present when the
     * proxy is created.
     */
    public EmergencyContactProxy(){
        customId = AppDataCache.getInstance().getUserInfo().getUserId();
    }

    /**
     * 查询租客紧急联系人
     */
    public void select(){
        JSONObject param = ApiClient.commonJsonParams();
        // A failed put is only printed and the request is still posted, just without that field.
        try {
            param.put("customerId",customId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.rental.example/api/public/app/emergencyContact/select", param, new IResponseCallback2(){

            @Override
            public void onStart() {

            }

            // Expects success plus data.emergencyContacts; phoneNumber and contactId use
            // getString/getInt, so one missing value throws and turns the whole reply into
            // onUnexpectedError, while contactName and remark use optString and fall back to an
            // empty string.
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    boolean success = root.getBoolean("success");
                    if (success) {
                        JSONObject data = root.getJSONObject("data");
                        JSONArray array = data.getJSONArray("emergencyContacts");
                        List<EmergencyContactBean> list = new ArrayList<>();
                        // The array length is read once into count before the loop.
                        for (int i = 0,count=array.length(); i < count; i++) {
                            JSONObject item = array.getJSONObject(i);
                            String phoneNumber=item.getString("phoneNumber");
                            String name= item.optString("contactName");
                            String remark=item.optString("remark");
                            int contactId = item.getInt("contactId");

                            EmergencyContactBean bean = new EmergencyContactBean(contactId,phoneNumber,name,remark);
                            list.add(bean);
                        }
                        onSelectResponse(list,true,"");
                    } else {
                        // On failure the listener gets a null list, so it must check isSuccess
                        // before using the list; optMessage is given the fallback text for when
                        // the reply carries none.
                        String message = ApiClient.optMessage(root, "查询失败");
                        onSelectResponse(null,false,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onUnexpectedError("数据解析失败");
                }
            }

            @Override
            public void onError(Exception e) {
                // Any transport failure is reported as the same fixed network message, and the
                // exception itself is not passed on.
                onUnexpectedError("网络请求失败，请检查网络后重试");
            }
        });
    }

    /**
     * Delegates to List.contains, which compares with EmergencyContactBean.equals, so what counts
     * as the same person is decided by that equals method.
     */
    public boolean hasTheSamePerson(List<EmergencyContactBean> emergencyContactBeanList,EmergencyContactBean bean){
        return emergencyContactBeanList.contains(bean);
    }

    public void insert(EmergencyContactBean bean){
        JSONObject param = ApiClient.commonJsonParams();
        try {
            // customerId is sent as a number here, while select, delete and update send the raw
            // string; a non-numeric id makes parseLong throw NumberFormatException, which the
            // JSONException catch does not handle.
            param.put("customerId",Long.parseLong(customId));
            param.put("phoneNumber",bean.getPhoneNumber());
            param.put("contactName",bean.getContactName());
            // Remark is always sent empty, whatever the bean holds.
            param.put("remark","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.rental.example/api/public/app/emergencyContact/insert", param, new IResponseCallback2(){

            @Override
            public void onStart() {
                onRequestStarted();
            }

            @Override
            public void onFinish(String response) {
                // The same success check is used by insert, delete and update: true reports the
                // operation's type with an empty message, false reports the server or fallback
                // message, and a reply without a boolean success field goes to onUnexpectedError.
                try {
                    JSONObject root = new JSONObject(response);
                    boolean success = root.getBoolean("success");
                    if (success) {
                        onNotSelectResponse(INSERT,true,"");
                    } else {
                        String message = ApiClient.optMessage(root, "插入失败");
                        onNotSelectResponse(INSERT,false,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onUnexpectedError("数据解析失败");
                }
            }

            @Override
            public void onError(Exception e) {
                onUnexpectedError("网络请求失败，请检查网络后重试");
            }
        });
    }

    /**
     * Identifies the record only by contactId plus the user's customerId.
     */
    public void delete(int contactId){
        JSONObject param = ApiClient.commonJsonParams();
        try {
            param.put("customerId",customId);
            param.put("contactId",contactId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.rental.example/api/public/app/emergencyContact/delete", param, new IResponseCallback2(){

            @Override
            public void onStart() {
                onRequestStarted();
            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    boolean success = root.getBoolean("success");
                    if (success) {
                        onNotSelectResponse(DELETE,true,"");
                    } else {
                        String message = ApiClient.optMessage(root, "删除失败");
                        onNotSelectResponse(DELETE,false,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onUnexpectedError("数据解析失败");
                }
            }

            @Override
            public void onError(Exception e) {
                onUnexpectedError("网络请求失败，请检查网络后重试");
            }
        });
    }

    public void update(EmergencyContactBean bean){
        JSONObject param = ApiClient.commonJsonParams();
        try {
            param.put("customerId",customId);
            // contactId tells the server which existing record to change; remark is not sent by
            // update.
            param.put("contactId",bean.getContactId());
            param.put("phoneNumber",bean.getPhoneNumber());
            param.put("contactName",bean.getContactName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.rental.example/api/public/app/emergencyContact/update", param, new IResponseCallback2(){

            @Override
            public void onStart() {
                onRequestStarted();
            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    boolean success = root.getBoolean("success");
                    if (success) {
                        onNotSelectResponse(UPDATE,true,"");
                    } else {
                        String message = ApiClient.optMessage(root, "更新失败");
                        onNotSelectResponse(UPDATE,false,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onUnexpectedError("数据解析失败");
                }
            }

            @Override
            public void onError(Exception e) {
                onUnexpectedError("网络请求失败，请检查网络后重试");
            }
        });
    }


    /**
     * Contract for proxy users: onSelectResponse answers select, onNotSelectResponse answers the
     * three writes, onRequestStarted fires only before writes, and onUnexpectedError covers
     * network and parse failures.
     */
    public interface OnCallback{

        void onNotSelectResponse(String type,boolean isSuccess,String message);

        void onSelectResponse(List<EmergencyContactBean> list,boolean isSuccess,String message);

        void onRequestStarted();

        void onUnexpectedError(String message);
    }

}
