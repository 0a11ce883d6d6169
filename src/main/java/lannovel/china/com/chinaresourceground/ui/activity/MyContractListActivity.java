/*
 * Shows the signed-in user's valid contracts in a paged, pull-to-refresh list, and on creation
 * also fetches six roommate code tables into shared static maps. getNewData requests page 1 and
 * replaces the rows, while getMoreData, started by the scroll listener near the end of the list,
 * appends the page held in pageIndex until that passes totalPage. The isLoading flag is set before
 * either request and cleared in both of its callbacks, and getMoreData refuses to start while it
 * is set. Tapping a row opens the contract detail screen, and the title-bar text opens the
 * contract history list.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractListBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.constants2.AppConstants;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ContractListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MyContractListActivity extends BaseActivity {

    public static final String TAG = "MyContractListActivity";

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.detail_iv)
    ImageView detailIv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;

    /**
     * Rows shown by the adapter; the item click handler indexes into this list by adapter
     * position, so its order must match what is on screen.
     */
    List<ContractBean> mList = new ArrayList<>();
    ContractListAdapter mContractListAdapter;
    LinearLayoutManager mLinearLayoutManager;

    private int pageIndex = 1;
    /**
     * Set only by a successful getNewData; getMoreData compares it with pageIndex and stops once
     * pageIndex is larger.
     */
    private int totalPage = 1;
    /**
     * True while a list request is in flight; getMoreData returns early while it is set, so one
     * scroll cannot start a second page request on top of another.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_list);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        // initview has to run before any request so the adapter, empty-state view and refresh
        // layout exist when the callbacks touch them.
        initview();

        // The code tables load once per activity creation, while the contract list itself loads in
        // onResume.
        loadRoommateCodeTables();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after onCreate, so
        // coming back from the detail or history screen reloads page 1 and resets paging.
        getNewData();
    }

    private void getNewData() {
        // pageIndex is the next page to request. A refresh always asks for page 1; only after a
        // successful response does pageIndex become 2, which getMoreData then asks for.
        JSONObject jsonObject = ApiClient.buildParams();
        try {
            jsonObject.put("page", 1);
            jsonObject.put("pageSize", 20);
            jsonObject.put("appContractType", "valid");
            UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
            // With no cached user there is no customerId to send, so the refresh is abandoned and
            // only the spinner is stopped; isLoading is not touched and no request goes out.
            if (userInfo == null) {
                mSwipeLayout.setRefreshing(false);
                return;
            }
            jsonObject.put("customerId", userInfo.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set before the request so that a scroll to the bottom during the refresh is ignored by
        // getMoreData.
        isLoading = true;
        ApiClient.request("https://api.apartment.example/api/public/app/contract/queryContracts", jsonObject, new IResponseCallback2() {

            @Override
            public void onStart() {

                LoadingView.setLoading(MyContractListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractListActivity.this, false);
                isLoading = false;
                // Stops the spinner whether this refresh came from the swipe gesture, the
                // empty-state tap or onResume.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty body leaves the rows, the page counters and the empty-state view as
                // they were.
                if (!response.equals("")) {

                    ContractListBean bean = JsonUtils.fromJson(response, ContractListBean.class);
                    // When the server reports failure its message is shown as a toast and the
                    // current rows are kept.
                    if (bean.success) {
                        // totalPage comes from the refresh response only; pages appended later do
                        // not change it.
                        totalPage = bean.getData().getTotalPage();
                        // Rows are cleared and refilled in place, which drops any pages appended
                        // before this refresh.
                        mList.clear();
                        mList.addAll(bean.getData().getContracts());
                        mContractListAdapter.notifyDataSetChanged();
                        pageIndex = 2;

                        // The empty-state view is toggled only here, after a successful refresh,
                        // never after a failed refresh or an appended page.
                        if (ValueUtils.isListEmpty(mList)) {
                            nodata_view.setVisibility(View.VISIBLE);
                        } else {
                            nodata_view.setVisibility(View.GONE);
                        }

                    } else {
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                // On error the rows stay as they were; only the loading overlay, the flag and the
                // spinner are reset.
                LoadingView.setLoading(MyContractListActivity.this, false);
                isLoading = false;
                mSwipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Appends the next page of valid contracts to the current rows, sending the same filters as
     * getNewData but with page set to pageIndex.
     */
    private void getMoreData() {

        // With totalPage 3, a refresh sets pageIndex to 2; two calls then load pages 2 and 3 and
        // leave pageIndex at 4, after which 3 < 4 makes every further call return at once.
        if (totalPage < pageIndex || isLoading) {
            return;
        }

        JSONObject jsonObject = ApiClient.buildParams();
        try {
            jsonObject.put("page", pageIndex);
            jsonObject.put("pageSize", 20);
            jsonObject.put("appContractType", "valid");
            UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
            // No cached user means no request; isLoading has not been set yet at this point, so a
            // later scroll can try again.
            if (userInfo == null) {
                return;
            }
            jsonObject.put("customerId", userInfo.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        isLoading = true;
        ApiClient.request("https://api.apartment.example/api/public/app/contract/queryContracts", jsonObject, new IResponseCallback2() {

            // Paging shows no LoadingView overlay, unlike getNewData.
            @Override
            public void onStart() {


            }

            @Override
            public void onFinish(String response) {
                isLoading = false;

                // Hides the pull-to-refresh spinner if one is showing when the page arrives.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (!response.equals("")) {

                    ContractListBean bean = JsonUtils.fromJson(response, ContractListBean.class);
                    // On success the rows are appended and pageIndex advances; after a failure or
                    // an empty body pageIndex stays put, so the next scroll asks for the same page
                    // again.
                    if (bean.success) {


                        mList.addAll(bean.getData().getContracts());
                        mContractListAdapter.notifyDataSetChanged();
                        pageIndex++;

                    } else {
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                // Only the flag is reset; pageIndex is unchanged, so the next scroll retries the
                // same page.
                isLoading = false;
            }
        });

    }

    /**
     * Sets up the title bar, the empty-state view, the list with its adapter and paging listener,
     * and the refresh gesture; it relies on the ButterKnife fields already being bound.
     */
    private void initview() {

        titleTv.setText("我的合同");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("历史合同");

        nodata_view.setTipsInfo(R.mipmap.bg_no_contract, "暂无合同内容～");
        // Tapping the empty-state view retries the refresh, but only when NetworkUtils reports a
        // connection; otherwise the tap does nothing.
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkConnected(MyContractListActivity.this)) {
                    getNewData();
                }
            }
        });

        // The adapter receives mList, whose rows getNewData and getMoreData change before calling
        // notifyDataSetChanged on it.
        mContractListAdapter = new ContractListAdapter(this, mList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(mContractListAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mContractListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both the whole ContractBean and its contract ID go to MyContractDetailActivity
                // as extras; the bean overload of putExtra requires ContractBean to be
                // Serializable or Parcelable.
                Intent i = new Intent(MyContractListActivity.this, MyContractDetailActivity.class);
                i.putExtra("ContractBean", mList.get(position));
                i.putExtra("contractId", mList.get(position).getContractId());
                startActivity(i);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last visible position within two of the
                // end: with 20 rows and position 18 visible last, 18 + 2 >= 20 starts paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem) + 2 >= mLinearLayoutManager.getItemCount()) {
                    // A zero offset means the list sits at its top, as when all rows fit on
                    // screen, so no page is requested then.
                    if (recyclerView.computeVerticalScrollOffset() > 0) {
                        getMoreData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见item的position
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // The spinner takes its colour from the theme_color resource.
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner is turned off by getNewData.
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });

    }

    /**
     * Written on every scroll callback and read when scrolling stops; it stays 0 until the list
     * first scrolls.
     */
    private int lastVisibleItem;

    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                ShareUtils.trackClickEvent(this, "MeContract_Histroy");
                toOtherActivity(MyContractHistoryListActivity.class);

                break;
        }

    }

    /**
     * Sends six independent requests to the same code-table endpoint, one per roommate code, and
     * stores each result in AppConstants. Each response is read as data.<code>, an array of
     * objects with meaning and value strings, which become two lists of equal length where index i
     * of one matches index i of the other. Meanings go into categoryTags and values into
     * categoryTagsCache under the same code, replacing any earlier entry. Nothing waits on these
     * requests, so each code appears in the maps only when its own response arrives, in any order.
     */
    private void loadRoommateCodeTables() {

        JSONObject matrimonyParams = ApiClient.buildParams();
        try {

            matrimonyParams.put("code", "ROOMMATE_MATRIMONY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://api.apartment.example/api/public/app/common/qureySysCodes", matrimonyParams, new IResponseCallback2() {

            @Override
            public void onStart() {

                // Each request shows the loading overlay on start and hides it on finish or error,
                // independently of the other five.
                LoadingView.setLoading(MyContractListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractListActivity.this, false);
                // An empty body, or one missing data, the code key or a meaning or value field,
                // leaves the maps unchanged for that code; the JSONException is only logged.
                if (!TextUtils.isEmpty(response)) {

                    try {
                        JSONObject jo = new JSONObject(response);
                        JSONObject data = jo.getJSONObject("data");
                        JSONArray ja = data.getJSONArray("ROOMMATE_MATRIMONY");
                        ArrayList<String> meanings = new ArrayList<String>();
                        ArrayList<String> values = new ArrayList<String>();
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObject = ja.getJSONObject(i);
                            meanings.add(jsonObject.getString("meaning"));
                            values.add(jsonObject.getString("value"));
                        }

                        // Both lists are built fully before either put, so a parse failure part
                        // way through stores neither list.
                        AppConstants.categoryTags.put("ROOMMATE_MATRIMONY", meanings);
                        AppConstants.categoryTagsCache.put("ROOMMATE_MATRIMONY", values);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(MyContractListActivity.this, false);

            }
        });

        // Same request and parsing as above, for the ROOMMATE_EDUCATION code.
        JSONObject educationParams = ApiClient.buildParams();
        try {

            educationParams.put("code", "ROOMMATE_EDUCATION");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://api.apartment.example/api/public/app/common/qureySysCodes", educationParams, new IResponseCallback2() {

            @Override
            public void onStart() {

                LoadingView.setLoading(MyContractListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractListActivity.this, false);
                if (!TextUtils.isEmpty(response)) {

                    try {
                        JSONObject jo = new JSONObject(response);
                        JSONObject data = jo.getJSONObject("data");
                        JSONArray ja = data.getJSONArray("ROOMMATE_EDUCATION");
                        ArrayList<String> meanings = new ArrayList<String>();
                        ArrayList<String> values = new ArrayList<String>();
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObject = ja.getJSONObject(i);
                            meanings.add(jsonObject.getString("meaning"));
                            values.add(jsonObject.getString("value"));
                        }

                        AppConstants.categoryTags.put("ROOMMATE_EDUCATION", meanings);
                        AppConstants.categoryTagsCache.put("ROOMMATE_EDUCATION", values);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(MyContractListActivity.this, false);

            }
        });

        // Same pattern again, for the ROOMMATE_NATION code.
        JSONObject nationParams = ApiClient.buildParams();
        try {

            nationParams.put("code", "ROOMMATE_NATION");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://api.apartment.example/api/public/app/common/qureySysCodes", nationParams, new IResponseCallback2() {

            @Override
            public void onStart() {

                LoadingView.setLoading(MyContractListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractListActivity.this, false);
                if (!TextUtils.isEmpty(response)) {

                    try {
                        JSONObject jo = new JSONObject(response);
                        JSONObject data = jo.getJSONObject("data");
                        JSONArray ja = data.getJSONArray("ROOMMATE_NATION");
                        ArrayList<String> meanings = new ArrayList<String>();
                        ArrayList<String> values = new ArrayList<String>();
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObject = ja.getJSONObject(i);
                            meanings.add(jsonObject.getString("meaning"));
                            values.add(jsonObject.getString("value"));
                        }

                        AppConstants.categoryTags.put("ROOMMATE_NATION", meanings);
                        AppConstants.categoryTagsCache.put("ROOMMATE_NATION", values);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(MyContractListActivity.this, false);

            }
        });

        // Same pattern again, for the ROOMMATE_AREA code.
        JSONObject areaParams = ApiClient.buildParams();
        try {

            areaParams.put("code", "ROOMMATE_AREA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://api.apartment.example/api/public/app/common/qureySysCodes", areaParams, new IResponseCallback2() {

            @Override
            public void onStart() {

                LoadingView.setLoading(MyContractListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractListActivity.this, false);
                if (!TextUtils.isEmpty(response)) {

                    try {
                        JSONObject jo = new JSONObject(response);
                        JSONObject data = jo.getJSONObject("data");
                        JSONArray ja = data.getJSONArray("ROOMMATE_AREA");
                        ArrayList<String> meanings = new ArrayList<String>();
                        ArrayList<String> values = new ArrayList<String>();
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObject = ja.getJSONObject(i);
                            meanings.add(jsonObject.getString("meaning"));
                            values.add(jsonObject.getString("value"));
                        }

                        AppConstants.categoryTags.put("ROOMMATE_AREA", meanings);
                        AppConstants.categoryTagsCache.put("ROOMMATE_AREA", values);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(MyContractListActivity.this, false);

            }
        });

        // Same pattern again, for the ROOMMATE_IDENTITYTYPE code.
        JSONObject identityTypeParams = ApiClient.buildParams();
        try {

            identityTypeParams.put("code", "ROOMMATE_IDENTITYTYPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://api.apartment.example/api/public/app/common/qureySysCodes", identityTypeParams, new IResponseCallback2() {

            @Override
            public void onStart() {

                LoadingView.setLoading(MyContractListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractListActivity.this, false);
                if (!TextUtils.isEmpty(response)) {

                    try {
                        JSONObject jo = new JSONObject(response);
                        JSONObject data = jo.getJSONObject("data");
                        JSONArray ja = data.getJSONArray("ROOMMATE_IDENTITYTYPE");
                        ArrayList<String> meanings = new ArrayList<String>();
                        ArrayList<String> values = new ArrayList<String>();
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObject = ja.getJSONObject(i);
                            meanings.add(jsonObject.getString("meaning"));
                            values.add(jsonObject.getString("value"));
                        }

                        AppConstants.categoryTags.put("ROOMMATE_IDENTITYTYPE", meanings);
                        AppConstants.categoryTagsCache.put("ROOMMATE_IDENTITYTYPE", values);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(MyContractListActivity.this, false);

            }
        });

        // Same pattern again, for the ROOMMATE_SEX code.
        JSONObject sexParams = ApiClient.buildParams();
        try {

            sexParams.put("code", "ROOMMATE_SEX");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://api.apartment.example/api/public/app/common/qureySysCodes", sexParams, new IResponseCallback2() {

            @Override
            public void onStart() {

                LoadingView.setLoading(MyContractListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractListActivity.this, false);
                if (!TextUtils.isEmpty(response)) {

                    try {
                        JSONObject jo = new JSONObject(response);
                        JSONObject data = jo.getJSONObject("data");
                        JSONArray ja = data.getJSONArray("ROOMMATE_SEX");
                        ArrayList<String> meanings = new ArrayList<String>();
                        ArrayList<String> values = new ArrayList<String>();
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObject = ja.getJSONObject(i);
                            meanings.add(jsonObject.getString("meaning"));
                            values.add(jsonObject.getString("value"));
                        }

                        AppConstants.categoryTags.put("ROOMMATE_SEX", meanings);
                        AppConstants.categoryTagsCache.put("ROOMMATE_SEX", values);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(MyContractListActivity.this, false);

            }
        });

    }

    @Override
    protected String getMtaPageId() {
        // Fixed page identifier for the BaseActivity hook; it is the same string as the screen
        // title set in initview.
        return "我的合同";
    }

}
