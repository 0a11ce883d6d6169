/*
 * Shows a paged list of rental houses that the user narrows by search text, location, rent range,
 * check-in date, sort order and a multi-field filter dialog. Each filter control stores its choice
 * in activity fields and then calls getNewData, which builds the request from all those fields,
 * resets to page 1 and replaces the list. Scrolling near the bottom calls getMoreData, which sends
 * the same fields for the next page and appends the result. The hotFlag intent extra changes the
 * header, the endpoint and the request body. queryId and isPosting keep overlapping page loads
 * apart, and the tag list fetched at start feeds the filter dialog.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.UIUtil;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseListBean;
import lannovel.china.com.chinaresourceground.bean.house.SpecialTagBean;
import lannovel.china.com.chinaresourceground.bean.house.SpecialTagListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.FilterConditionAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.SearchHouseListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.FilterDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.SortDialog;
import lannovel.china.com.chinaresourceground.ui.popwindow.MoneyPopWindow;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.ui.view.TwoChildView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * Relies on BaseActivity for showToast, hideSoftKeyboard and setMtaPageId. The ButterKnife-bound
 * views below are null until ButterKnife.bind runs in onCreate.
 */
public class SearchHouseActivity extends BaseActivity {
    private static final String TAG = "SearchHouseActivity";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.hot_title_tv)
    TextView hotTitleTv;
    @BindView(R.id.filter_rv)
    RecyclerView filterRv;
    @BindView(R.id.sort_iv)
    ImageView sortIv;
    @BindView(R.id.filter_type1_ll)
    LinearLayout filterType1Ll;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.filter_type2_ll)
    LinearLayout filterType2Ll;
    @BindView(R.id.money_filter_tv)
    TextView moneyFilterTv;
    @BindView(R.id.filter_type3_ll)
    LinearLayout filterType3Ll;
    @BindView(R.id.filter_type4_ll)
    LinearLayout filterType4Ll;
    @BindView(R.id.search_blank_ll)
    LinearLayout searchBlankLl;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_head_ll)
    LinearLayout searchHeadLl;
    LinearLayoutManager recyclerLM;
    /**
     * Set on every onScrolled call and read when the scroll state changes, to decide whether the
     * list is near its end.
     */
    private int lastVisibleItem;
    /**
     * Built once in initdata. The popup that hosts it is created again each time showTwoFilterPop
     * runs, and the selection callback dismisses whichever popup is current.
     */
    private TwoChildView twoFilterView;
    private PopupWindow twoFilterPopupWindow;
    SortDialog mSortDialog;
    /**
     * Chip labels shown in filterRv. The adapter holds this same list object, so it is cleared and
     * refilled rather than replaced.
     */
    List<String> mFilterList = new ArrayList<>();
    LinearLayoutManager recyclerFilterLM;
    SearchHouseListAdapter mSearchHouseListAdapter;
    FilterConditionAdapter mFilterConditionAdapter;

    /**
     * Shared with SearchHouseListAdapter. Page 1 clears it and refills it; later pages append to
     * it.
     */
    List<HouseBean> mHouseList = new ArrayList<>();
    /**
     * Rent range labels handed to MoneyPopWindow when it is first created.
     */
    List<String> mMoneylist = new ArrayList<>();
    /**
     * Filled by getSpecilTags. It is refilled in place, so the list object passed to FilterDialog
     * is the same one the tag response updates.
     */
    List<SpecialTagBean> specialTagBeanList = new ArrayList<>();

    /**
     * Next page to request. A successful page-1 load leaves it at 2, and each successful later
     * page adds one.
     */
    private int pageIndex = 1;
    /**
     * Taken only from the page-1 response. Example: with totalPage 3, pages 1, 2 and 3 load;
     * pageIndex then becomes 4, which is greater than 3, so getMoreData stops.
     */
    private int totalPage = 1;
    /**
     * Starts at -1 until the first successful page-1 response; it is then passed on to the list
     * adapter.
     */
    private int totalHotHouses = -1;
    /**
     * Chooses which location group is sent: 0 sends radius, 1 sends district and business circle,
     * 2 sends subway line and station, and -1 sends none. Ids stored for the other groups stay in
     * their fields but are left out of the request.
     */
    int fitlterType = -1;
    /**
     * -1 means no bound. priceBottom is sent when the value is 0 or more, and priceTop only when
     * it is above 0.
     */
    int lowMoney = -1, highMoney = -1;//  2500-3000  price: priceBottom 2500  ，priceTop 3000
    /**
     * Replaced by the type string that SortDialog returns.
     */
    String orderType = "comprehensive";//排序类型
    // 筛选条件  bedroomNumberStr  houseOrientationTypeStr  houseTag
    String numString = "", towardsString = "", specialString = "";
    /**
     * The date picker is reset to this date each time it closes, so an unconfirmed scroll of the
     * wheel does not persist.
     */
    Date selectDate = new Date();
    /**
     * Null until a date is picked; after that it is sent as houseCheckDate on every query.
     */
    String timeString;
    MoneyPopWindow moneyPopWindow;
    /**
     * 时间选择器
     */
    TimePickerView pvTime;
    /**
     * Radius in metres, set by doLoctionFilter; -1 stands for the 不限 option and is not sent.
     */
    int raidusMile = -1;//附近 用这个    1000  2000  3000 0r 5000
    /**
     * Like the three ids below: -1 means nothing selected, and only values above 0 are sent.
     */
    int districtId = -1;//区域 用这个
    int businessCircleId = -1;
    int subwayId = -1;//地铁
    int stationId = -1;

    /**
     * Set by FilterDialog. When its 随时入住 entry is true, the query adds status IDLE.
     */
    private Map<String, Boolean> singleMap;

    /**
     * Kept in step with the search box by the text watcher and the IME search action; sent only
     * when it is not empty.
     */
    String condition = "";//搜索条件

    FilterDialog mFilterDialog;

    /**
     * Taken from the intent and may be null if the extra is absent. The checks use "Y".equals, so
     * a null value counts as not hot.
     */
    String hotFlag = "N";  //是否是热门房源

    /**
     * True from a request's onStart until its onFinish or onError. The scroll listener does not
     * load more while it is set.
     */
    private boolean isPosting = false;

    /**
     * Changes on every page-1 query, so a next-page response that belongs to an older query is
     * dropped.
     */
    private int queryId = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house);
        // Read before initView and getNewData, because both branch on it.
        hotFlag = getIntent().getStringExtra("hotFlag");  //是否热门房源，
        if("Y".equals(hotFlag)){
            setMtaPageId("热门房源");
        }
        // Must run before initView, which touches the bound views.
        ButterKnife.bind(this);
        initView();
        getNewData();
        getSpecilTags();
    }

    /**
     * Wires the header, the empty view, the house list with its load-more scroll listener, the
     * filter chips, pull-to-refresh and the search box; it also builds the location picker through
     * initdata.
     */
    private void initView() {
        //如果是热门房源，则不显示搜索框、改为热门房源提示语

        if(!TextUtils.isEmpty(hotFlag) && "Y".equals(hotFlag)){
            hotTitleTv.setVisibility(View.VISIBLE);
            searchBlankLl.setVisibility(View.GONE);

        }

        // The empty-state view retries page 1 on tap, but only when a network connection is
        // available.
        nodata_view.setTipsInfo(R.mipmap.bg_no_housing_resources, "暂无房源哦～");
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkAvailable(SearchHouseActivity.this)) {
                    getNewData();
                }
            }
        });
        // Builds the location picker and the rent labels from AppDataCache before the controls
        // that open them can be clicked.
        initdata();

        // Default location label: 全 followed by the city name with 市 removed. The same text is
        // restored when 不限 is chosen.
        cityTv.setText(String.format("全%s", MyApplication.LOC_CITY.replace("市", "")));
        sortIv.requestFocus();//排序图标获取焦点
        mSearchHouseListAdapter = new SearchHouseListAdapter(SearchHouseActivity.this, mHouseList);//搜房列表适配器
        recyclerLM = new LinearLayoutManager(SearchHouseActivity.this);//创建布局管理
        mRecyclerView.setLayoutManager(recyclerLM);
        mRecyclerView.setAdapter(mSearchHouseListAdapter);

        //监听滑动，接近底部时加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 items and lastVisibleItem 18, 18 + 2 >= 20, so the next page
                // loads. The scroll-offset check keeps a list resting at the top, such as a short
                // list that fits on screen, from triggering a load.
                if (!isPosting && lastVisibleItem + 2 >= recyclerLM.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    getMoreData();
                } else {
                    Log.e(TAG, "onScrollStateChanged:pageIndex： " + pageIndex);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position of the last visible row, kept for the threshold check above.
                lastVisibleItem = recyclerLM.findLastVisibleItemPosition();
            }
        });

        //筛选条件
        mFilterConditionAdapter = new FilterConditionAdapter(SearchHouseActivity.this, mFilterList);
        // Horizontal row of the chips chosen in the filter dialog.
        recyclerFilterLM = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);//横向
        filterRv.setLayoutManager(recyclerFilterLM);
        filterRv.setAdapter(mFilterConditionAdapter);

        //顶部栏状态
        backIv.setSelected(true);//设置背景选中态
        searchBlankLl.setSelected(true);//搜索框
        searchHeadLl.setBackgroundColor(getResources().getColor(R.color.white_no));
        searchEt.setBackgroundColor(getResources().getColor(R.color.gray2));
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {//verticalOffset
            }
        });
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));//改变加载圈颜色
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {  //  进入页面自动刷新时，不会调用此方法。
                // Only a user pull reaches this callback. onFinish and onError turn the spinner
                // off again.
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character, so each keystroke logs the event, raises queryId and
                // sends a new page-1 request.
                ShareUtils.trackClickEvent(SearchHouseActivity.this, "RoomList_Search");
                condition = s.toString();
                getNewData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //软件盘上点击搜索回调
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepting UNSPECIFIED as well as SEARCH also covers keyboards that send no
                // specific action for Enter.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    condition = searchEt.getText().toString();
                    getNewData();
                    hideSoftKeyboard();//隐藏软键盘
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 搜房列表   请求网络
     */
    private void getNewData() {
        // Resetting the page and raising queryId before anything else means any getMoreData
        // response still in flight sees a different id and is dropped.
        pageIndex = 1;
        queryId++;
        // Starts from the shared base parameters and adds the search fields to them.
        JSONObject jobChoosed = ApiClient.commonJsonParams();
        try {
            jobChoosed.put("page", pageIndex);
            jobChoosed.put("pageSize", 20);
            jobChoosed.put("orderType", orderType);//排序类型；comprehensive-综合排序
            //筛选项
            if (timeString != null) {
                jobChoosed.put("houseCheckDate", timeString);//入住日期
            }
            if (highMoney > 0) {
                jobChoosed.put("priceTop", highMoney);
            }
            if (lowMoney > -1) {
                jobChoosed.put("priceBottom", lowMoney);
            }
            // Each string filter is an empty string when unset, so isEmpty decides whether it is
            // sent.
            if (!numString.isEmpty()) {
                jobChoosed.put("bedroomNumberStr", numString);//房间数量
            }
            if (!towardsString.isEmpty()) {
                jobChoosed.put("houseOrientationTypeStr", towardsString);//朝向
            }
            if (!specialString.isEmpty()) {
                jobChoosed.put("houseTag", specialString);
            }
            // get is checked for null before unboxing, because a missing key returns null.
            if (singleMap != null && singleMap.get("随时入住") != null && singleMap.get("随时入住"))
                jobChoosed.put("status", "IDLE");

            // Only the group chosen by fitlterType is sent. Any other value, such as the initial
            // -1, adds no location parameter.
            switch (fitlterType) {
                case 0:
                    if (raidusMile > 0)
                        jobChoosed.put("raidusMile", raidusMile);
                    break;
                case 1:
                    if (districtId > 0)
                        jobChoosed.put("districtId", districtId);
                    if (businessCircleId > 0)
                        jobChoosed.put("businessCircleId", businessCircleId);
                    break;
                case 2:
                    if (subwayId > 0)
                        jobChoosed.put("subwayId", subwayId);//地铁
                    if (stationId > 0)
                        jobChoosed.put("stationId", stationId);
                    break;
            }
            if (!condition.isEmpty())
                jobChoosed.put("condition", condition);//搜索条件
            //判断是否是热门房源
            if(!TextUtils.isEmpty(hotFlag) && "Y".equals(hotFlag)){
                jobChoosed.put("hotFlag", hotFlag);//是否热门房源
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Hot listings use a separate endpoint but receive the same body.
        String api_url_in_use = "Y".equals(hotFlag)
                ? "https://api.rental.example/api/public/app/house/queryHotHouses"
                : "https://api.rental.example/api/public/app/house/query";
        ApiClient.postJson(api_url_in_use, jobChoosed, new IResponseCallback2() {
            @Override
            public void onStart() {
                // Only the page-1 load shows the loading overlay. isPosting also blocks load-more
                // while this request runs.
                LoadingView.setLoading(SearchHouseActivity.this, true);
                isPosting = true;
            }

            @Override
            public void onFinish(String responseString) {
                LoadingView.setLoading(SearchHouseActivity.this, false);
                if (mSwipeLayout.isRefreshing())
                    mSwipeLayout.setRefreshing(false);
                // An empty response leaves the list as it is, but the flags below are still reset.
                if (!responseString.equals("")) {
                    HouseListBean baseBean = JsonUtils.fromJson(responseString, HouseListBean.class);
                    if (baseBean.success) {
                        // Totals are read only here, so getMoreData works from the page count of
                        // the current query.
                        totalPage = baseBean.getData().getTotalPage();
                        totalHotHouses = baseBean.getData().getTotalHotHouses();
                        // Clearing and refilling, rather than assigning a new list, keeps the
                        // adapter bound to the same list object.
                        mHouseList.clear();
                        mHouseList.addAll(baseBean.getData().getHouses());
                        mSearchHouseListAdapter.setTotalHotHouses(totalHotHouses);
                        mSearchHouseListAdapter.notifyDataSetChanged();
                        pageIndex++;
                        // INVISIBLE hides the empty-state view while keeping its layout space.
                        if (ValueUtils.isListEmpty(mHouseList)) {
                            nodata_view.setVisibility(View.VISIBLE);
                        } else {
                            nodata_view.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // On a failed query the server message is shown and the current list stays
                        // on screen.
                        showToast(baseBean.msg);
                    }
                }
                isPosting = false;
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SearchHouseActivity.this, false);
                if (mSwipeLayout.isRefreshing())
                    mSwipeLayout.setRefreshing(false);
                // A failed request clears the overlay, the spinner and the posting flag, so the
                // user can retry.
                isPosting = false;
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void getMoreData() {
        // Example: with totalPage 1, the first load leaves pageIndex at 2, so this returns without
        // a request.
        if (totalPage < pageIndex) {
            return;
        }
        JSONObject jobChoosed = ApiClient.commonJsonParams();
        try {
            // Must add the same fields as getNewData, so that later pages belong to the same query
            // as page 1.
            jobChoosed.put("page", pageIndex);
            jobChoosed.put("pageSize", 20);
            jobChoosed.put("orderType", orderType);//排序类型；comprehensive-综合排序
            //  筛选项 添加
            if (timeString != null)
                jobChoosed.put("houseCheckDate", timeString);//入住日期
            if (highMoney > 0)
                jobChoosed.put("priceTop", highMoney);
            if (lowMoney > -1)
                jobChoosed.put("priceBottom", lowMoney);
            if (!numString.isEmpty())
                jobChoosed.put("bedroomNumberStr", numString);//房间数量
            if (!towardsString.isEmpty())
                jobChoosed.put("houseOrientationTypeStr", towardsString);//朝向
            if (!specialString.isEmpty())
                jobChoosed.put("houseTag", specialString);
            if (singleMap != null && singleMap.get("随时入住") != null && singleMap.get("随时入住"))
                jobChoosed.put("status", "IDLE");
            switch (fitlterType) {
                case 0:
                    if (raidusMile > 0)
                        jobChoosed.put("raidusMile", raidusMile);
                    break;
                case 1:
                    if (districtId > 0)
                        jobChoosed.put("districtId", districtId);
                    if (businessCircleId > 0)
                        jobChoosed.put("businessCircleId", businessCircleId);
                    break;
                case 2:
                    if (subwayId > 0)
                        jobChoosed.put("subwayId", subwayId);//地铁
                    if (stationId > 0)
                        jobChoosed.put("stationId", stationId);
                    break;
            }
            if (!condition.isEmpty())
                jobChoosed.put("condition", condition);//搜索条件
            //判断是否是热门房源
            if(!TextUtils.isEmpty(hotFlag) && "Y".equals(hotFlag)){
                jobChoosed.put("hotFlag", hotFlag);//是否热门房源
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String api_url_in_use = "Y".equals(hotFlag)
                ? "https://api.rental.example/api/public/app/house/queryHotHouses"
                : "https://api.rental.example/api/public/app/house/query";
        // Captures the query this page belongs to; a page-1 reload in the meantime changes
        // queryId.
        final int requestQueryId = queryId;
        ApiClient.postJson(api_url_in_use, jobChoosed, new IResponseCallback2() {
            @Override
            public void onStart() {
                // No loading overlay for later pages; the flag alone stops repeated triggers from
                // scrolling.
                isPosting = true;
            }

            @Override
            public void onFinish(String responseString) {
                // The response belongs to a query that has since been restarted, so neither the
                // list nor pageIndex is touched.
                if (requestQueryId != queryId) {
                    return;
                }
                if (!responseString.equals("")) {
                    HouseListBean baseBean = JsonUtils.fromJson(responseString, HouseListBean.class);
                    if (baseBean.success) {
                        // Appends the page and moves pageIndex forward only on success, so a
                        // failed page is asked for again on the next scroll.
                        mHouseList.addAll(baseBean.getData().getHouses());
                        mSearchHouseListAdapter.notifyDataSetChanged();
                        pageIndex++;
                        if (ValueUtils.isListEmpty(mHouseList)) {
                            nodata_view.setVisibility(View.VISIBLE);
                        } else {
                            nodata_view.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showToast(baseBean.msg);
                    }
                }
                isPosting = false;
            }

            @Override
            public void onError(Exception e) {
                // Clears the flag only, leaving pageIndex as it was, so the same page is retried
                // on the next scroll.
                isPosting = false;
            }
        });
    }

    /**
     * 获取所有的特征标签   /rent/hl/tag/queryAllTag
     */
    private void getSpecilTags() {
        // Runs once from onCreate. On error nothing is done and the tag list stays empty.
        ApiClient.postJson("https://api.rental.example/api/public/app/rent/hl/tag/queryAllTag", ApiClient.commonJsonParams(), new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String responseString) {
                if (!responseString.equals("")) {
                    SpecialTagListBean baseBean = JsonUtils.fromJson(responseString, SpecialTagListBean.class);
                    if (baseBean.success) {
                        // Clearing first prevents duplicate tags if the response is handled more
                        // than once.
                        specialTagBeanList.clear();
                        specialTagBeanList.addAll(baseBean.getData().getSpecialTagBeanList());//特征标签
                    } else {
                        showToast(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * 位置筛选数据
     */
    private void initdata() {
        //选项1
        final ArrayList<String> items = new ArrayList<>();
        // Tab positions 0, 1 and 2 are the fitlterType values that doLoctionFilter receives.
        items.add("附近");
        items.add("区域");
        items.add("地铁");
        final ArrayList<ArrayList<String>> secondLevelItems = new ArrayList<>();
        // Positions 0 to 4 become -1, 1000, 2000, 3000 and 5000 metres in doLoctionFilter.
        final ArrayList<String> radiusOptions = new ArrayList<>();
        radiusOptions.add("不限");
        radiusOptions.add("1km内");
        radiusOptions.add("2km内");
        radiusOptions.add("3km内");
        radiusOptions.add("5km内");
        secondLevelItems.add(radiusOptions);
        // doLoctionFilter treats position 0 as no selection and position n as areas[n-1], so these
        // name lists carry one leading entry ahead of the cached data. The same holds for subway
        // lines.
        secondLevelItems.add(AppDataCache.getInstance().districtNames);//区域
        secondLevelItems.add(AppDataCache.getInstance().subwayLineNames);//地铁
        final ArrayList<ArrayList<ArrayList<String>>> thirdLevelItems = new ArrayList<>();
        ArrayList<ArrayList<String>> radiusChildItems = new ArrayList<>();
        // One empty child list is added once for each of the five radius options, because they
        // have no second level.
        ArrayList<String> emptyItems = new ArrayList<>();
        //附近的每个选项都没有二级数据
        radiusChildItems.add(emptyItems);
        radiusChildItems.add(emptyItems);
        radiusChildItems.add(emptyItems);
        radiusChildItems.add(emptyItems);
        radiusChildItems.add(emptyItems);
        thirdLevelItems.add(radiusChildItems);
        thirdLevelItems.add(AppDataCache.getInstance().businessCircleNames);//区域二级
        thirdLevelItems.add(AppDataCache.getInstance().stationNames);//地铁二级
        // The three tab labels, the second-level lists and the third-level lists must line up by
        // index for the positions passed to hadchosen to be valid.
        twoFilterView = new TwoChildView(this, items, secondLevelItems, thirdLevelItems);
        twoFilterView.setOnSelectListener(new TwoChildView.OnSelectListener() {
            @Override
            public void hadchosen(int fitlterType, int parentPos, int childPos, String text) {//fitlterType:附近、区域、地铁  parentPos：一级选项  childPos：二级选项
                // Closes the popup, shows the chosen text, and falls back to the city label with
                // no highlight when 不限 is picked.
                twoFilterPopupWindow.dismiss();
                cityTv.setText(text);
                if (!"不限".equals(text)) {
                    cityTv.setSelected(true);//选中态,
                } else {
                    cityTv.setSelected(false);
                    cityTv.setText(String.format("全%s", MyApplication.LOC_CITY.replace("市", "")));
                }
                doLoctionFilter(fitlterType, parentPos, childPos);
            }
        });
        // Clearing first keeps the labels from doubling if initdata runs again.
        mMoneylist.clear();
        mMoneylist.add("不限");
        mMoneylist.add("1000-1500元");
        mMoneylist.add("1500-2000元");
        mMoneylist.add("2000-2500元");
        mMoneylist.add("2500-3000元");
        mMoneylist.add("3000元以上");
    }

    /**
     * 位置筛选 转化为 接口参数
     *
     * @param fitlterType 0: 附近 ，1: 区域， 2:地铁
     * @param parentPos   一级选项
     * @param childPos    二级选项
     */
    private void doLoctionFilter(int fitlterType, int parentPos, int childPos) {
        // Example: fitlterType 1, parentPos 3, childPos 2 sets districtId from areas[2] and
        // businessCircleId from that area's circle at index 1. Either position being 0 gives -1.
        if (fitlterType == 0) { //附近
            // A parentPos outside 0 to 4 matches no case and leaves raidusMile unchanged.
            switch (parentPos) {
                case 0:
                    raidusMile = -1;
                    break;
                case 1:
                    raidusMile = 1 * 1000;
                    break;
                case 2:
                    raidusMile = 2 * 1000;
                    break;
                case 3:
                    raidusMile = 3 * 1000;
                    break;
                case 4:
                    raidusMile = 5 * 1000;
                    break;
            }
        } else if (fitlterType == 1) {//区域
            if (parentPos == 0)//区域、地铁要二级筛选，没有子集参数给-1
            {
                districtId = -1;
            } else {
                districtId = AppDataCache.getInstance().areas.get(parentPos - 1).getDistrictId();
            }
            if (childPos == 0 || parentPos == 0) {
                businessCircleId = -1;
            } else {
                businessCircleId = AppDataCache.getInstance().areas.get(parentPos - 1).getFndBusinessCircles().get((childPos - 1)).getBusinessCircleId();
            }
        } else if (fitlterType == 2)//地铁
        {
            if (parentPos == 0)//区域、地铁要二级筛选，没有子集参数给-1
            {
                subwayId = -1;
            } else {
                subwayId = AppDataCache.getInstance().subwayLines.get(parentPos - 1).getSubwayId();
            }
            if (childPos == 0 || parentPos == 0) {
                stationId = -1;
            } else {
                stationId = AppDataCache.getInstance().subwayLines.get(parentPos - 1).getFndSubwayStationAssignVos().get((childPos - 1)).
                        getStationId();
            }
        }
        // The parameter shadows the field, hence the explicit this. It is assigned before
        // getNewData so the new group is the one sent.
        this.fitlterType = fitlterType;
        getNewData();
    }

    @OnClick({R.id.back_iv, R.id.sort_iv, R.id.filter_type1_ll, R.id.filter_type2_ll, R.id.filter_type3_ll, R.id.filter_type4_ll, R.id.clear_iv})
    public void onClick(View view) {
        // Any click on these views first hides the keyboard.
        hideSoftKeyboard(searchEt);
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.clear_iv:
                // Clearing the text fires the watcher, which empties condition and reloads page 1.
                searchEt.setText("");
                break;
            case R.id.sort_iv:   //排序
                ShareUtils.trackClickEvent(this, "RoomList_Sequence");
                showSortDialog();
                break;
            case R.id.filter_type1_ll:   //地点
                ShareUtils.trackClickEvent(this, "RoomList_City");
                showTwoFilterPop();
                break;
            case R.id.filter_type2_ll:   //月租
                ShareUtils.trackClickEvent(this, "RoomList_Rent");
                showMoneyPop();
                break;
            case R.id.filter_type3_ll:   //时间
                showPickerDate();
                break;
            case R.id.filter_type4_ll:   //筛选
                showFilterDialog();
                break;
        }
    }

    /**
     * 位置筛选弹框
     */
    private void showTwoFilterPop() {
        // The popup is full width and as tall as the screen minus the status bar and 84dp.
        // Example: 1920 px screen, 72 px status bar, 84dp at 3x = 252 px, giving 1596 px.
        twoFilterPopupWindow = new PopupWindow(twoFilterView, getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels - UIUtil.getStatusBarHeight(SearchHouseActivity.this) - UIUtil.dipToPx(this, 84), true);// 屏幕高度 - 状态栏高度 - 搜索栏84dp
        twoFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        twoFilterPopupWindow.setOutsideTouchable(true);
        twoFilterPopupWindow.showAsDropDown(filterLl);

        // A tap on the view outside its option lists closes the popup.
        twoFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoFilterPopupWindow.dismiss();
            }
        });
    }

    /**
     * 时间筛选弹框
     */
    private void showPickerDate() {
        // The picker is created once. Its choose callback is registered through a static setter on
        // DatePickerDialog, and each choice stores the date and reloads.
        if (pvTime == null) {
            pvTime = DatePickerDialog.get20DaysTPV(this);
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String time, Date date) {
                    timeString = time;
                    selectDate = date;
                    getNewData();
                }
            });
            pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {//关闭时恢复为已选日期
                    // Puts the wheels back on the last confirmed date, so reopening the picker
                    // shows the active filter.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectDate);
                    pvTime.setDate(calendar);
                }
            });
        }
        pvTime.show();
    }

    /**
     * 排序弹框
     */
    private void showSortDialog() {
        // Created once and reused, with the chosen sort type stored before a reload.
        if (mSortDialog == null) {
            mSortDialog = new SortDialog(this);
            mSortDialog.setmAciton(new SortDialog.doaciton() {
                @Override
                public void sort(int position, String type) {//type  排序类型
                    orderType = type;
                    mSortDialog.dismiss();
                    getNewData();
                }
            });
        }
        mSortDialog.show();
    }

    /**
     * 筛选弹框
     */
    private void showFilterDialog() {
        // Created on its first show with specialTagBeanList as it is at that moment, so tags that
        // have not yet arrived are missing then.
        if (mFilterDialog == null) {
            mFilterDialog = new FilterDialog(this, specialTagBeanList);
            mFilterDialog.setmAction(new FilterDialog.doActiocn() {//房间数量    朝向  特征标签   接口参数名：numString = "", towardsString = "",  specialString = "";
                @Override
                public void doOk(String numString, String towardsString, String specialString, List<String> strings, Map<String, Boolean> singleMap) {
                    // All four filter values are stored before getNewData, which reads them to
                    // build the request.
                    SearchHouseActivity.this.numString = numString;
                    SearchHouseActivity.this.towardsString = towardsString;
                    SearchHouseActivity.this.specialString = specialString;
                    SearchHouseActivity.this.singleMap = singleMap;
                    getNewData();
                    mFilterList.clear();
                    mFilterList.addAll(strings);
                    mFilterConditionAdapter.notifyDataSetChanged();
                    // The chip row is hidden when the dialog returns no labels.
                    if (mFilterList.size() > 0)
                        filterRv.setVisibility(View.VISIBLE);
                    else
                        filterRv.setVisibility(View.GONE);
                }
            });
            mFilterDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Called on every show, not only the first.
                    mFilterDialog.setInitBoolenList();
                }
            });
        }
        mFilterDialog.show();
    }

    /**
     * 月租弹框 包括最大最小值是否确定window和listview弹框
     */
    private void showMoneyPop() {
        // isShowing is tracked by this activity. After the first tap, each tap toggles between
        // hiddenWindow and showWindow.
        if (moneyPopWindow != null) {
            if (moneyPopWindow.isShowing)//弹框状态 ，保存值
            {
                moneyPopWindow.hiddenWindow();
                moneyPopWindow.isShowing = false;
            } else {
                moneyPopWindow.showWindow();
                moneyPopWindow.isShowing = true;
            }
        } else {
            // The first tap only builds the window and marks it as showing.
            moneyPopWindow = new MoneyPopWindow(this, filterLl, mMoneylist);
            moneyPopWindow.setlistener(new MoneyPopWindow.listener() {
                @Override
                public void onClickOk(int selectNumMin, int selectNumMax, String value) {
                    // Stores the bounds the window returns, updates the rent label, and reverts it
                    // to 租金 with no highlight when 不限 is chosen.
                    moneyPopWindow.hiddenWindow();//window 隐藏
                    lowMoney = selectNumMin;
                    highMoney = selectNumMax;
                    moneyFilterTv.setText(value);
                    if (!"不限".equals(value)) {
                        moneyFilterTv.setSelected(true);
                    } else {
                        moneyFilterTv.setSelected(false);
                        moneyFilterTv.setText("租金");
                    }
                    getNewData();
                    // Marked hidden so that the next tap on the rent filter shows the window
                    // again.
                    moneyPopWindow.isShowing = false;
                }

                @Override
                public void onClick(String string, int i) {
                }
            });
            moneyPopWindow.isShowing = true;
        }

    }

}
