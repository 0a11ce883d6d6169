/*
 * Sends contract roommate requests through ApiClient and reports each outcome to the
 * ICotenantManagementActivity passed to the constructor. Each public method builds JSON
 * parameters, posts them and, inside the response callback, turns the parsed BaseResponseBean or
 * the exception into one call on the activity. No state is kept between calls apart from the
 * activity reference.
 */
package lannovel.china.com.chinaresourceground.repository;

import com.app.common.http.IResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.bean.BaseResponseBean;
import lannovel.china.com.chinaresourceground.bean.contract.CotenantManageResult;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.ICotenantManagementActivity;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class CotenantRepository {

    /**
     * Receives every result; both request methods call back into it only from their response
     * callbacks, never directly.
     */
    private final ICotenantManagementActivity activity;

    public CotenantRepository(ICotenantManagementActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取contact 联系人列表
     *
     * @param roommateId 客户cotenant id
     * @param contractId 客户合同 id
     */
    public void loadCotenantList(int roommateId, final int contractId) {

        // The body carries contractId on top of the customer parameters; a JSONException is only
        // printed, so the request is still posted with whatever was put before the failure.
        JSONObject params = ApiClient.customerJsonParams();
        try {
            params.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/roommate/list/byCustomer", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                BaseResponseBean<CotenantManageResult> baeResponse = JsonUtils.fromJsonBaseResponse(response, CotenantManageResult.class);
                // A successful response whose data is null still counts as a failure, so the
                // activity gets false with a null list and must handle null.
                if (!baeResponse.isSuccess() || baeResponse.getData() == null) {
                    activity.onGetCotenantList(false, null, baeResponse.getMsg());
                    return;
                }
                // On success the activity gets the inner result list of the data object along with
                // the server message.
                activity.onGetCotenantList(true, baeResponse.getData().getResult(), baeResponse.getMsg());
            }

            @Override
            public void onError(Exception e) {
                // Transport errors use the same failure path, with the exception message in place
                // of a server message.
                activity.onGetCotenantList(false, null, e.getMessage());
            }
        });

    }

    /**
     * 提交cotenant
     *
     * @param roommateId 客户cotenant id
     * @param contractId 客户合同 id
     */
    public void submitCotenant(int roommateId, int contractId) {

        // Both ids are sent here, on top of the customer parameters.
        JSONObject params = ApiClient.customerJsonParams();
        try {
            params.put("contractId", contractId);
            params.put("roommateId", roommateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/roommate/submit/forContract", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                // The data is parsed as Object because only the success flag and message are read.
                BaseResponseBean<Object> baeResponse = JsonUtils.fromJsonBaseResponse(response, Object.class);
                // The server's success flag is forwarded as is, with no check on the data.
                activity.onSubmitContract(baeResponse.isSuccess(), baeResponse.getMsg());
            }

            @Override
            public void onError(Exception e) {
                activity.onSubmitContract(false, e.getMessage());
            }
        });
    }
}
