/*
 * Lets the tenant choose a target house for a change of lease and submits the change request with
 * payee details and up to two image files passed in from the previous screen. onCreate reads the
 * source contract and form values from Intent extras, binds views, sets up the list, and loads
 * page one of houses eligible for change in the contract's store unit. Typing in the search box
 * reloads from page one, and scrolling near the end appends the next page. Submit takes the
 * adapter's selected index, builds a multipart form from common request fields, extras and the
 * chosen house, and uploads it, opening the finish screen on success.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SelectHouseAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class ExchangeSelectHouseActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.search_blank_ll)
    LinearLayout searchBlankLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    /**
     * Current search text; set by the text watcher, sent when non-empty, and compared with each
     * page-one request's snapshot to drop stale replies.
     */
    String condition = "";

    SelectHouseAdapter mSelectHouseAdapter;
    /**
     * Passed to the adapter at construction and changed in place; the submit step indexes into it
     * with the adapter's selected position.
     */
    List<HouseBean> mHouseList = new ArrayList<>();
    @BindView(R.id.submit_tv)
    TextView submitTv;

    LinearLayoutManager recyclerLM;
    /**
     * Updated on every scroll event and read when scrolling stops to decide whether to load more.
     */
    private int lastVisibleItem;

    /**
     * Image files attached to the submit upload; cleared and refilled on each submit.
     */
    List<File> files = new ArrayList<>();

    /**
     * pageIndex is the next page to request and grows by one after each successful page; with
     * totalPage 3, pages 1 to 3 move it to 4 and getMoreData then stops.
     */
    private int pageIndex = 1;
    private int totalPage = 1;
    /**
     * Index into mHouseList captured at submit time; -1 means nothing is selected.
     */
    private int selectPotion = -1;
    /**
     * Set while a next-page request is in flight so scroll events cannot send the same page twice.
     */
    private boolean loadingMore;

    ContractBean mContractBean;
    String name;
    String bankaccount;
    String bankbranch;
    private String bankCode;
    private String bankCityID;
    String time;
    private String positive;
    private String reverse;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_house);
        // Extras must be read before getNewData, which uses the contract's store unit id; without
        // a ContractBean extra that call throws.
        mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
        name = getIntent().getStringExtra("name");
        bankaccount = getIntent().getStringExtra("bankaccount");
        bankbranch = getIntent().getStringExtra("bankbranch");
        bankCode = getIntent().getStringExtra("bankcode");
        bankCityID = getIntent().getStringExtra("bankcityId");
        time =getIntent().getStringExtra("time");
        positive=getIntent().getStringExtra("positive");
        reverse=getIntent().getStringExtra("reverse");
        // Views must be bound before initview, which configures them.
        ButterKnife.bind(this);
        initview();
        getNewData();

    }

    private void initview() {
        titleTv.setText("选择房源");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("换租说明");
        mSelectHouseAdapter = new SelectHouseAdapter(this, mHouseList);
        recyclerLM = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLM);
        recyclerView.setAdapter(mSelectHouseAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, the last visible row is within two
                // of the end (20 items, row 18 visible: 18 + 2 >= 20) and the list has actually
                // been scrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 2 >= recyclerLM.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = recyclerLM.findLastVisibleItemPosition();
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a fresh page-one query; replies for older text are
                // discarded in getNewData.
                condition = s.toString();
                getNewData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getNewData() {
        // Restarts paging; a successful reply moves pageIndex on to 2.
        pageIndex = 1;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("page", pageIndex);
            jsonObject.put("pageSize", 20);
            jsonObject.put("orderType", "comprehensive");
            jsonObject.put("changeRent", "Y");//是否只查询可换租房间
            jsonObject.put("storeUnitId", mContractBean.getStoreUnitId());
            if (!condition.isEmpty()) {
                jsonObject.put("condition", condition);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Snapshot of the text this request was built with, used to recognise replies that no
        // longer match the search box.
        final String queryCondition = condition;
        ApiClient.postJson("https://app.rental.example/api/public/app/house/query", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                // An empty response body is ignored without any message.
                if (!response.equals("")) {
                    HouseListBean mHouseListBean = JsonUtils.fromJson(response, HouseListBean.class);
                    // If "ab" was sent and the user then typed "abc", the late "ab" reply no
                    // longer matches and is dropped, so it cannot overwrite the newer list.
                    if (!queryCondition.equals(condition)) {
                        return;
                    }
                    if (mHouseListBean == null) {
                        showToast("接口数据返回异常");
                        return;
                    }
                    if (mHouseListBean.success) {
                        // totalPage is only refreshed from page-one replies; later pages rely on
                        // this value.
                        totalPage = mHouseListBean.getData().getTotalPage();
                        // Page one replaces the list rather than appending to it.
                        mHouseList.clear();
                        mHouseList.addAll(mHouseListBean.getData().getHouses());
                        mSelectHouseAdapter.notifyDataSetChanged();
                        pageIndex++;
                    } else {
                        showToast(mHouseListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
    private void getMoreData() {
        // Stops once pageIndex has passed totalPage or while a previous page request is still in
        // flight.
        if (totalPage < pageIndex || loadingMore) {
            return;
        }
        // Cleared in both onFinish and onError so a failed request does not block later pages.
        loadingMore = true;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("page", pageIndex);
            jsonObject.put("pageSize", 20);
            jsonObject.put("changeRent", "Y");//是否只查询可换租房间
            jsonObject.put("orderType", "comprehensive");
            jsonObject.put("storeUnitId", mContractBean.getStoreUnitId());
            if (!condition.isEmpty()) {
                jsonObject.put("condition", condition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same filters as getNewData, but without the text snapshot check.
        ApiClient.postJson("https://app.rental.example/api/public/app/house/query", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                loadingMore = false;
                if (!response.equals("")) {
                    HouseListBean mHouseListBean = JsonUtils.fromJson(response, HouseListBean.class);
                    if (mHouseListBean == null) {
                        showToast("接口数据返回异常");
                        return;
                    }
                    if (mHouseListBean.success) {
                        // Appends to the existing rows and advances to the next page only on
                        // success.
                        mHouseList.addAll(mHouseListBean.getData().getHouses());
                        mSelectHouseAdapter.notifyDataSetChanged();
                        pageIndex++;
                    } else {
                        showToast(mHouseListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                loadingMore = false;
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.title_right_tv, R.id.clear_iv, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                Intent intent = new Intent(this, ProtocolActivity.class);
                // Opens the protocol screen with the instruction type for changing leases.
                intent.putExtra("protocolType", "RF_INSTRUCTIONS");
                startActivity(intent);
                break;
            case R.id.clear_iv:
                // Clearing the text fires the text watcher, which reloads page one without a
                // condition.
                searchEt.setText("");
                break;
            case R.id.submit_tv:
                // The adapter holds the selection; a negative index means no row was chosen.
                selectPotion = mSelectHouseAdapter.getSelectPosition();
                if (selectPotion < 0) {
                    showToast("请选择一个房屋！");
                } else {
                    submitChange();//提交 换租
                }
                break;
        }

    }

    private void submitChange() {
        // Cleared first so repeated submits do not attach the same images again.
        files.clear();
        // An empty path is skipped, and any exception while building the File is swallowed, so the
        // submit goes ahead without that image.
        if(!"".equals(positive)){

            try {
                File imgFilePositive = new File(positive);
                files.add(imgFilePositive);
            }catch (Exception e){

            }


        }if(!"".equals(reverse)){
            try {
                File imgFileReverse = new File(reverse);
                files.add(imgFileReverse);
            }catch (Exception e){

            }

        }

        // The upload takes a map, so the common fields are copied one by one; JSONObject.get
        // throws for a missing key, which skips the remaining copies.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject commonJsonParams = ApiClient.commonJsonParams();
        try {
            params.put("token", commonJsonParams.get("token"));
            params.put("userId", commonJsonParams.get("userId"));
            params.put("cityName", commonJsonParams.get("cityName"));
            params.put("cityId", commonJsonParams.get("cityId"));
            params.put("cityDataId", commonJsonParams.get("cityDataId"));
            params.put("equipmentId", commonJsonParams.get("equipmentId"));
            params.put("deviceTypeYoutha", commonJsonParams.get("deviceTypeYoutha"));
            params.put("latitude", commonJsonParams.get("latitude"));
            params.put("longitude", commonJsonParams.get("longitude"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Contact extras are forwarded as received, including null when absent.
        params.put("connectAdress", getIntent().getStringExtra("connectAdress"));// 联系地址
        params.put("wechatAccount", getIntent().getStringExtra("wechatAccount"));// 微信
        params.put("email", getIntent().getStringExtra("email"));// 邮箱
        params.put("roommateId", getIntent().getStringExtra("roommateId"));
        params.put("changeType", "CHANGE_HOUSE");
        params.put("sourceContractId", mContractBean.getContractId());//源合同Id String
        params.put("sourceContractVersion", mContractBean.getContractVersion());//源合同版本号 String
        params.put("sourceHouseId", mContractBean.getHouseId());//源合同房屋ID String
        // Relies on adapter positions matching mHouseList order, since the index comes from the
        // adapter.
        params.put("targetHouseId", mHouseList.get(selectPotion).getHouseId());//目标房屋ID String
        params.put("changeDate", time);//开始换租日期 String
        params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId()); //换租人ID String
        params.put("storeUnitId", mContractBean.getStoreUnitId());
        params.put("payeeAccountName", name);//户主姓名
        params.put("payeeAccountNumber", bankaccount);// 银行账号
        params.put("payeeBankName", bankCode); //银行
        params.put("payeeBankCityId", bankCityID); //开户行城市

        // The loading overlay is shown on start and hidden in both onFinish and onError.
        ApiClient.uploadFileWithParams("https://app.rental.example/api/public/app/contract/change/insert/form", files, params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ExchangeSelectHouseActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(ExchangeSelectHouseActivity.this, false);
                // On an empty body the overlay is hidden and nothing else happens.
                if (!response.equals("")) {
                    BaseBean mBaseBean = JsonUtils.fromJson(response, BaseBean.class);
                    if (mBaseBean == null) {
                        showToast("接口数据返回异常");
                        return;
                    }
                    // On success this screen is finished after the finish screen opens, so going
                    // back does not return to the selection.
                    if (mBaseBean.success) {
                        Intent intent = new Intent();
                        intent.setClass(ExchangeSelectHouseActivity.this, SubmitLeaseFinishActivity.class);
                        intent.putExtra("type", "CHANGE_HOUSE");
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(mBaseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(ExchangeSelectHouseActivity.this, false);
            }
        });
    }
}
