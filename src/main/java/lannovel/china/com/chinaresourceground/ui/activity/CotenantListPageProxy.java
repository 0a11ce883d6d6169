/*
 * Sends the roommate requests for one contract and turns each JSON reply into a call on the
 * registered OnCallback. select, delete and update post JSON bodies built from
 * ApiClient.commonJsonParams. insert and submit upload a form that carries the identity-card
 * images along with the user token and device id. Each reply is read the same way: the success
 * flag picks either a fixed success message or the server's message with a fallback. A parse
 * failure or a network error becomes onUnexpectedError. Only select returns rows, and the others
 * report through onNotSelectResponse tagged with an action constant.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import com.app.common.http.IResponseCallback2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.bean.contract.CotenantBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;

public class CotenantListPageProxy {
    /**
     * Set once in the constructor and sent by select, insert and submit, while update takes the
     * contract id from the bean instead.
     */
    private int contractId;
    /**
     * Action tags passed as the first argument of onNotSelectResponse so the listener can tell
     * which operation finished, and submit reports under INSERT.
     */
    public static final String INSERT = "/insert";
    public static final String DELETE = "/delete";
    public static final String UPDATE = "/update";
    public static final String SELECT = "/select";
    public static final String SUBMIT = "/submit";

    private CotenantListPageProxy.OnCallback onCallback;

    public CotenantListPageProxy(int contractId) {
        this.contractId = contractId;
    }

    public void setOnCallback(CotenantListPageProxy.OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Each relay checks onCallback for null, so a reply that arrives with no listener set produces
     * no call.
     */
    private void onRequestStarted() {
        if (onCallback != null) {
            onCallback.onRequestStarted();
        }
    }

    void onUnexpectedError(String errorMsg) {
        if (onCallback != null) {
            onCallback.onUnexpectedError(errorMsg);
        }
    }

    void onSelectResponse(List<CotenantBean> list, boolean success, String msg) {
        if (onCallback != null) {
            onCallback.onSelectResponse(list, success, msg);
        }
    }

    void onNotSelectResponse(String type, boolean success, String msg) {
        if (onCallback != null) {
            onCallback.onNotSelectResponse(type, success, msg);
        }
    }

    public void select() {

        JSONObject params = ApiClient.commonJsonParams();

        try {
            params.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://rental.example/api/public/app/roommate/select", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                onRequestStarted();
            }

            @Override
            public void onFinish(String response) {
                try {
                    // getBoolean throws when success is missing or not a boolean, and that path
                    // ends in onUnexpectedError.
                    JSONObject json = new JSONObject(response);
                    boolean success = json.getBoolean("success");

                    if (success) {
                        // getJSONArray throws when data or roommates is absent, so the catch block
                        // handles it instead of the code producing an empty list.
                        JSONArray array = json.getJSONObject("data").getJSONArray("roommates");
                        List<CotenantBean> list = new ArrayList<>();
                        for (int index = 0, len = array.length(); index < len; index++) {
                            JSONObject obj = array.getJSONObject(index);
                            // contractId, roommateId and roommateIdCard are read with get methods,
                            // so one row lacking any of them aborts the whole parse, while phone
                            // and name fall back to empty strings. The local contractId comes from
                            // the row and shadows the field.
                            String contractId = obj.getString("contractId");
                            int id = obj.getInt("roommateId");
                            String phone = obj.optString("roommatePhone");
                            String name = obj.optString("roommateName");
                            String idCard = obj.getString("roommateIdCard");
                            CotenantBean p = new CotenantBean(contractId, id, phone, name, idCard);
                            list.add(p);
                        }
                        onSelectResponse(list, true, "查询成功");
                    } else {
                        // A failed select passes a null list, so listeners must check success
                        // before using it.
                        onSelectResponse(null, false, ApiClient.optMessage(json, "查询失败"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onUnexpectedError("数据解析失败");
                }
            }

            @Override
            public void onError(Exception e) {
                // The exception is dropped, and the listener gets only the fixed network message.
                onUnexpectedError("网络请求失败，请检查网络后重试");
            }
        });
    }

    public boolean hasTheSamePerson(List<CotenantBean> list, CotenantBean bean) {

        // The result depends entirely on CotenantBean.equals, which contains uses for comparison.
        return list.contains(bean);
    }

    public void insert(CotenantBean bean, String idCardTop, String idCardBack, String liveConcern) {

        List<File> files = new ArrayList<>();
        File idCardFrontFile = null;
        File idCardBackFile = null;
        idCardFrontFile = new File(idCardTop);
        idCardBackFile = new File(idCardBack);
        // The front image goes first in the upload list and the back image second.
        files.add(idCardFrontFile);
        files.add(idCardBackFile);
        HashMap<String, Object> params = new HashMap<>();
        // getUserInfo is dereferenced directly, so user info must be cached before calling, and it
        // supplies the user id and token.
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();

        params.put("fileType","IdUpload");
        params.put("tableDataId",userInfo.getUserId());
        params.put("token", userInfo.getToken());
        params.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
        params.put("contractId", contractId);
        params.put("roommatePhone", bean.getRoommatePhone());
        params.put("roommateName", bean.getRoommateName());
        params.put("roommateIdCard", bean.getRoommateIdCard());
        params.put("liveConcern", liveConcern);

        ApiClient.uploadFileWithParams("https://rental.example/api/public/app/roommate/insert", files,params, new IResponseCallback2() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Exception e) {
                        onUnexpectedError("网络请求失败，请检查网络后重试");
                    }

                    @Override
                    public void onFinish(String response) {
                        try {
                            JSONObject json = new JSONObject(response);

                            if (json.getBoolean("success")) {
                                onNotSelectResponse(INSERT, true, "添加成功");
                            } else {
                                onNotSelectResponse(INSERT, false, ApiClient.optMessage(json, "添加失败"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            onUnexpectedError("数据解析失败");
                        }

                    }
                });
    }

    public void delete(int id) {

        JSONObject params = ApiClient.commonJsonParams();

        try {
            // The delete sends only roommateId, with no contract id.
            params.put("roommateId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/roommate/delete", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                onRequestStarted();
            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject json = new JSONObject(response);

                    if (json.getBoolean("success")) {
                        onNotSelectResponse(DELETE, true, "删除成功");
                    } else {
                        onNotSelectResponse(DELETE, false, ApiClient.optMessage(json, "删除失败"));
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

    public void update(CotenantBean bean) {

        JSONObject params = ApiClient.commonJsonParams();

        try {
            params.put("contractId", bean.getContractId());
            // The phone is sent under phoneNumber here, whereas insert and submit use
            // roommatePhone.
            params.put("phoneNumber", bean.getRoommatePhone());
            params.put("roommateIdCard", bean.getRoommateIdCard());
            params.put("roommateName", bean.getRoommateName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/roommate/update", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                onRequestStarted();
            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject json = new JSONObject(response);

                    if (json.getBoolean("success")) {
                        onNotSelectResponse(UPDATE, true, "更新成功");
                    } else {
                        onNotSelectResponse(UPDATE, false, ApiClient.optMessage(json, "更新失败"));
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

    public void submit(CotenantBean bean, String idCardTop, String idCardBack, String liveConcern) {

        File idCardFrontFile = null;
        File idCardBackFile = null;
        idCardFrontFile = new File(idCardTop);
        idCardBackFile = new File(idCardBack);
        HashMap<String, Object> params = new HashMap<>();
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();

        params.put("fileType","IdUpload");
        params.put("tableDataId",userInfo.getUserId());
        params.put("token", userInfo.getToken());
        params.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
        params.put("contractId", contractId);
        params.put("roommatePhone", bean.getRoommatePhone());
        params.put("roommateName", bean.getRoommateName());
        params.put("roommateIdCard", bean.getRoommateIdCard());
        // On top of insert's fields, submit also sends the relation, the store unit id, and the
        // user id a second time as customerId.
        params.put("roommateRelation", bean.getRoommateRelation());
        params.put("storeUnitId", bean.getStoreUnitId());
        params.put("liveConcern", liveConcern);
        params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        // Here the two images travel as File values inside params and the file list argument is
        // null, whereas insert puts them in the list.
        params.put("idCardTop", idCardFrontFile);
        params.put("idCardBack", idCardBackFile);

        ApiClient.uploadFileWithParams("https://rental.example/api/public/app/roommate/submit", null,params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                onUnexpectedError("网络请求失败，请检查网络后重试");
            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject json = new JSONObject(response);

                    if (json.getBoolean("success")) {
                        // Reported under INSERT, the same tag insert uses, so a listener cannot
                        // tell the two apart.
                        onNotSelectResponse(INSERT, true, "添加成功");
                    } else {
                        onNotSelectResponse(INSERT, false, ApiClient.optMessage(json, "添加失败"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onUnexpectedError("数据解析失败");
                }

            }
        });
    }


    /**
     * The listener the proxy calls back, where type in onNotSelectResponse is one of INSERT,
     * DELETE or UPDATE as used by the methods above.
     */
    public interface OnCallback {

        void onUnexpectedError(String errorMsg);

        void onSelectResponse(List<CotenantBean> list, boolean success, String msg);

        void onNotSelectResponse(String type, boolean success, String msg);

        void onRequestStarted();

    }
}
