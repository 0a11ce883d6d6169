/*
 * Shows a paged list of stores that can be filtered by location, rent range and move-in date. The
 * location filter can be a nearby radius, a district and business circle, or a subway line and
 * station. Every filter change updates the shared filter fields and calls getNewData, which posts
 * them as JSON and replaces projectAll with the first page. Scrolling near the end calls
 * getMoreData, which asks for the next page with the same fields and appends it. pageIndex holds
 * the next page to request, and loadingMore and loadGeneration keep a page from being requested
 * twice or appended after the filters changed. Tapping a store that has houses opens its detail
 * screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.store.StoreInfoBean;
import lannovel.china.com.chinaresourceground.bean.store.StoreListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.AllStoreListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.popwindow.MoneyPopWindow;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.ui.view.TwoChildView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 全部门店列表界面
 */
public class StoreListActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.filter_type1_ll)
    LinearLayout filterType1Ll;
    @BindView(R.id.filter_type2_ll)
    LinearLayout filterType2Ll;
    @BindView(R.id.filter_type3_ll)
    LinearLayout filterType3Ll;
    @BindView(R.id.filter_type4_ll)
    LinearLayout filterType4Ll;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.money_filter_tv)
    TextView moneyFilterTv;

    @BindView(R.id.nodata_view)
    NoDataView nodata_view;

    TimePickerView pvTime;
    AllStoreListAdapter mAllStoreListAdapter;

    private PopupWindow twoFilterPopupWindow;
    private TwoChildView contentView;

    List<StoreInfoBean> projectAll = new ArrayList<>();

    List<String> mMoneylist = new ArrayList<>();

    /*
    * 上拉加载更多用的 变量
    * */
    private int pageIndex = 1;
    /**
     * Page count from the server, and getMoreData stops once pageIndex passes it. Starting at 2
     * lets getMoreData pass its check before the first response arrives.
     */
    private int totalPage = 2;
    /**
     * Handed to the adapter after each first-page response, and -1 until then.
     */
    private int totalFineQuality = -1;
    LinearLayoutManager recyclerLM;
    /**
     * Set in onScrolled and read when scrolling goes idle, to decide whether to load the next
     * page.
     */
    private int lastVisibleItem;
    /**
     * True while a getMoreData request is pending, so the same page is not asked for twice.
     */
    private boolean loadingMore;
    /**
     * Raised by every getNewData, so pages asked for under earlier filters are not appended.
     */
    private int loadGeneration;

    //附近0  区域1  地铁2
    int fitlterType = -1;
    /**
     * Created on the first rent tap and reused after that, with its visibility toggled in
     * showMoneyPop.
     */
    MoneyPopWindow moneyPopWindow;
    /**
     * -1 means no rent bound. lowMoney is sent when above -1, so 0 is sent, but highMoney is sent
     * only when above 0.
     */
    int lowMoney = -1;
    int highMoney = -1;
    /**
     * Null until a date is picked, and the houseCheckDate parameter is left out while it is null.
     */
    String timeString;

    /**
     * Last picked date, used to put the picker back on it after dismissal. Before any pick it is
     * the time the screen was created.
     */
    Date selectDate = new Date();

    //筛选参数
    int raidusMile = -1;
    /**
     * -1 means unset, and only values above 0 are sent. Only the group that fitlterType selects is
     * sent, so ids from other groups stay stored but unused.
     */
    int districtId = -1;
    int businessCircleId = -1;
    int subwayId = -1;
    int stationId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before initview touches them, and the first page is requested only
        // after the list and adapter exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        initview();
        getNewData();
    }

    private void initview() {
        //无数据时
        nodata_view.setTipsInfo(R.mipmap.bg_no_store, "暂无门店哦～");
        // Tapping the no-data view retries only when the network is available. Otherwise nothing
        // happens.
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkAvailable(StoreListActivity.this)) {
                    getNewData();
                }
            }
        });

        initdata();
        //设定当前的 申请城市
        cityTv.setText("全" + MyApplication.LOC_CITY.replace("市", ""));
        // getNewData and getMoreData change projectAll and then call notifyDataSetChanged on this
        // adapter.
        mAllStoreListAdapter = new AllStoreListAdapter(this, projectAll);
        recyclerLM = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLM);
        recyclerView.setAdapter(mAllStoreListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once scrolling stops, the last visible row is within two of the
                // end, and the list has been scrolled. With 20 rows, row 18 visible gives 18 + 2
                // >= 20 and loads page 2. A list that has not been scrolled gives offset 0 and
                // never loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= recyclerLM.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks the last visible position while moving, because the idle callback reads
                // it.
                lastVisibleItem = recyclerLM.findLastVisibleItemPosition();
            }
        });
        mAllStoreListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only stores with at least one house open the detail screen. Taps on other stores
                // do nothing.
                if (projectAll.get(position).getHouseTotal() > 0) {
                    Intent intent = new Intent(StoreListActivity.this, StoreDetailsActivity.class);
                    intent.putExtra("storeUnitId", projectAll.get(position).getStoreUnitId());
                    intent.putExtra("projectId", projectAll.get(position).getProjectId());
                    toOtherActivity(intent);
                }
            }
        });
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));//刷新进度颜色
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeLayout.setRefreshing(true);
                // Pull-to-refresh reloads page 1 with the current filters.
                getNewData();
            }
        });

        //隐藏第四个筛选项
        filterType4Ll.setVisibility(View.GONE);
    }


    //   初始化各个弹窗数据
    private void initdata() {
        //附近 区域 地铁
        ArrayList<String> filterTypes = new ArrayList<String>();
        // doLoctionFilter reads the group index in this order: 0 nearby, 1 district, 2 subway.
        filterTypes.add("附近");
        filterTypes.add("区域");
        filterTypes.add("地铁");
        //附近 的数据
        ArrayList<String> radiusOptions = new ArrayList<String>();
        // Positions map to radii in doLoctionFilter: 0 clears it, then 1000, 2000, 3000 and 5000.
        radiusOptions.add("不限");
        radiusOptions.add("1km内");
        radiusOptions.add("2km内");
        radiusOptions.add("3km内");
        radiusOptions.add("5km内");
        //区域 地铁 (二级)
        ArrayList<ArrayList<String>> secondLevelItems = new ArrayList<ArrayList<String>>();
        // Rows must follow the order of filterTypes.
        secondLevelItems.add(radiusOptions);
        // doLoctionFilter treats index 0 as no filter and maps index i above 0 to areas or
        // subwayLines at i - 1. The entries of these name lists therefore sit one place after the
        // matching data entries.
        secondLevelItems.add(AppDataCache.getInstance().districtNames); //区域 地铁线(已缓存)
        secondLevelItems.add(AppDataCache.getInstance().subwayLineNames);

        //二级  三级
        ArrayList<ArrayList<ArrayList<String>>> childAll = new ArrayList<>();

        //附近的三级数据
        ArrayList<ArrayList<String>> radiusChildItems = new ArrayList<>();
        // One empty list is shared by all five radius rows, because no radius option has a third
        // level.
        ArrayList<String> emptyChildItems = new ArrayList<>();
        radiusChildItems.add(emptyChildItems);
        radiusChildItems.add(emptyChildItems);
        radiusChildItems.add(emptyChildItems);
        radiusChildItems.add(emptyChildItems);
        radiusChildItems.add(emptyChildItems);

        // These entries follow the same order as filterTypes.
        childAll.add(radiusChildItems);
        childAll.add(AppDataCache.getInstance().businessCircleNames);
        childAll.add(AppDataCache.getInstance().stationNames);

        // Built once and reused by each PopupWindow that showTwoFilterPop creates.
        contentView = new TwoChildView(this, filterTypes, secondLevelItems, childAll);
        contentView.setOnSelectListener(new TwoChildView.OnSelectListener() {
            @Override
            public void hadchosen(int filterType, int parentPos, int childPos, String selectStr) {
                // Closes the popup and shows the picked label. Picking "不限" instead restores the
                // city label and clears the selected state, and the filter is applied after that.
                twoFilterPopupWindow.dismiss();
                cityTv.setText(selectStr);
                if (!"不限".equals(selectStr)) {
                    cityTv.setSelected(true);
                } else {
                    cityTv.setSelected(false);
                    cityTv.setText("全" + MyApplication.LOC_CITY.replace("市", ""));
                }
                doLoctionFilter(filterType, parentPos, childPos);
            }
        });

        //初始化 租金布局
        mMoneylist.clear();
        // Labels for MoneyPopWindow, whose onClickOk returns the numeric bounds.
        mMoneylist.add("不限");
        mMoneylist.add("1000-1500元");
        mMoneylist.add("1500-2000元");
        mMoneylist.add("2000-2500元");
        mMoneylist.add("2500-3000元");
        mMoneylist.add("3000元以上");
    }

    /**
     * 地理位置筛选时重新加载数据
     */
    private void doLoctionFilter(int fitlterType, int firstChosedIndex, int secondChosedIndex) {
        // For example, nearby with index 2 sets raidusMile to 2000. An index outside 0 to 4 leaves
        // raidusMile unchanged.
        if (fitlterType == 0) {      //附近
            //firstChosedIndex: 不限 1km内 2km内 3km内 5km内
            switch (firstChosedIndex) {
                case 0:
                    raidusMile = -1;
                    break;
                case 1:
                    raidusMile = 1000;
                    break;
                case 2:
                    raidusMile = 2000;
                    break;
                case 3:
                    raidusMile = 3000;
                    break;
                case 4:
                    raidusMile = 5000;
                    break;
            }
        } else if (fitlterType == 1) { //区域
            if (firstChosedIndex == 0) {
                districtId = -1;
            } else {
                // For example, district index 3 reads areas.get(2).
                districtId = AppDataCache.getInstance().areas.get(firstChosedIndex - 1).getDistrictId();
            }
            // The business circle is cleared when either level is "不限". District 2 with circle 1
            // reads areas.get(1).getFndBusinessCircles().get(0).
            if (secondChosedIndex == 0 || firstChosedIndex == 0) {
                businessCircleId = -1;
            } else {
                businessCircleId = AppDataCache.getInstance().areas.get(firstChosedIndex - 1).getFndBusinessCircles().get(secondChosedIndex - 1).getBusinessCircleId();
            }
        } else if (fitlterType == 2) { //地铁
            if (firstChosedIndex == 0) {
                subwayId = -1;
            } else {
                subwayId = AppDataCache.getInstance().subwayLines.get(firstChosedIndex - 1).getSubwayId();
            }

            // Stations follow the same rule, reading from the chosen subway line's station list at
            // index minus one.
            if (secondChosedIndex == 0 || firstChosedIndex == 0) {
                stationId = -1;
            } else {
                stationId = AppDataCache.getInstance().subwayLines.get(firstChosedIndex - 1).getFndSubwayStationAssignVos().get(secondChosedIndex - 1).getStationId();
            }
        }

        // Only this group's ids are sent by getNewData, but the other groups' ids are not reset.
        this.fitlterType = fitlterType;
        getNewData();//重新拉取数据
    }

    /*
    * 拉取新数据  刷新 门店列表数据
    * */
    private void getNewData() {
        // Starts over at page 1. Raising the generation makes pending getMoreData responses drop
        // their data, and clearing loadingMore lets load-more start again.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;

        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("page", pageIndex);
            // Each request asks for 20 stores per page.
            params.put("pageSize", 20);

            if (highMoney > 0) {
                params.put("bigAmount", highMoney);
            }
            if (lowMoney > -1) {
                params.put("smallAmount", lowMoney);  //不限 没有这个参数
            }
            if (timeString != null) {
                params.put("houseCheckDate", timeString);
            }
            // With fitlterType still -1, no location parameter is sent.
            switch (fitlterType) {
                case 0: //附近
                    if (raidusMile > 0) {
                        params.put("raidusMile", raidusMile);
                    }
                    break;
                case 1://区域
                    if (districtId > 0) {
                        params.put("districtId", districtId);
                    }
                    if (businessCircleId > 0) {
                        params.put("businessCircleId", businessCircleId);
                    }
                    break;
                case 2://地铁
                    if (subwayId > 0) {
                        params.put("subwayId", subwayId);
                    }
                    if (stationId > 0) {
                        params.put("stationId", stationId);
                    }
                    break;
            }
        } catch (JSONException e) {
            // If putting a value fails, the request still goes out with the values already added.
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.housing.example/api/public/app/project/querAllPro", params, new IResponseCallback2() {

            @Override
            public void onStart() {
                // The full-screen loading view covers only first-page loads. getMoreData shows
                // nothing.
                LoadingView.setLoading(StoreListActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(StoreListActivity.this, false);
                // Also stops the pull-to-refresh spinner when the refresh started this load.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty response leaves the list and page index unchanged.
                if (!result.equals("")) {
                    StoreListBean bean = JsonUtils.fromJson(result, StoreListBean.class);
                    if (bean.success) {

                        totalPage = bean.getData().getTotalPage();
                        totalFineQuality = bean.getData().getTotalFineQuality();

                        // Replaces the list rather than adding to it, so results from earlier
                        // filters are dropped.
                        projectAll.clear();
                        projectAll.addAll(bean.getData().getProjectAll());
                        mAllStoreListAdapter.setTotalFineQuality(totalFineQuality);
                        mAllStoreListAdapter.notifyDataSetChanged();
                        // After the first page pageIndex becomes 2, so the next getMoreData asks
                        // for page 2.
                        pageIndex += 1;
                        if (ValueUtils.isListEmpty(projectAll)) {
                            // INVISIBLE rather than GONE keeps the view's layout space.
                            nodata_view.setVisibility(View.VISIBLE);
                        } else {
                            nodata_view.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        // On a server-side failure the message is shown and the current list is
                        // kept.
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // On error only the loading view is hidden. The list and pageIndex stay as they
                // were.
                LoadingView.setLoading(StoreListActivity.this, false);
            }
        });
    }

    /*
    * 加载更多数据
    * */
    private void getMoreData() {
        // Example: with totalPage 3, pageIndex reaches 4 after page 3 is loaded, and 3 < 4 stops
        // further requests. A pending request also stops a second one.
        if (totalPage < pageIndex || loadingMore) {
            return;
        }
        loadingMore = true;
        // Captures the generation so the response can tell whether getNewData ran in the meantime.
        final int generation = loadGeneration;
        JSONObject params = ApiClient.commonJsonParams();

        try {
            // Sends the same filter parameters as getNewData, so each page matches the list
            // already shown.
            params.put("page", pageIndex);
            params.put("pageSize", 20);

            if (highMoney > 0) {
                params.put("bigAmount", highMoney);
            }
            if (lowMoney > -1) {
                params.put("smallAmount", lowMoney);  //不限 没有这个参数
            }
            if (timeString != null) {
                params.put("houseCheckDate", timeString);
            }
            switch (fitlterType) {
                case 0: //附近
                    if (raidusMile > 0) {
                        params.put("raidusMile", raidusMile);
                    }
                    break;
                case 1://区域
                    if (districtId > 0) {
                        params.put("districtId", districtId);
                    }
                    if (businessCircleId > 0) {
                        params.put("businessCircleId", businessCircleId);
                    }
                    break;
                case 2://地铁
                    if (subwayId > 0) {
                        params.put("subwayId", subwayId);
                    }
                    if (stationId > 0) {
                        params.put("stationId", stationId);
                    }
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.housing.example/api/public/app/project/querAllPro", params, new IResponseCallback2() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String result) {
                // A response from before a reload is dropped without touching loadingMore, which
                // the reload has already reset.
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (!result.equals("")) {
                    StoreListBean bean = JsonUtils.fromJson(result, StoreListBean.class);
                    if (bean.success) {
                        // Appends the page to the rows already shown.
                        projectAll.addAll(bean.getData().getProjectAll());
                        mAllStoreListAdapter.notifyDataSetChanged();
                        // Advancing only on success means a failed page is asked for again on the
                        // next scroll.
                        pageIndex += 1;
                        if (ValueUtils.isListEmpty(projectAll)) {
                            nodata_view.setVisibility(View.VISIBLE);
                        } else {
                            nodata_view.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Clears the flag only for the current generation, so a later scroll can retry the
                // same page.
                if (generation == loadGeneration) {
                    loadingMore = false;
                }
            }
        });

    }

    @OnClick({R.id.back_iv, R.id.filter_type1_ll, R.id.filter_type2_ll, R.id.filter_type3_ll})
    public void onClick(View view) {
        // filter_type4_ll is hidden and not bound to this handler.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.filter_type1_ll:
                showTwoFilterPop();
                break;
            case R.id.filter_type2_ll:
                showMoneyPop();
                break;
            case R.id.filter_type3_ll:
                showPickerDate();
                break;
        }
    }


    /**
     * 展示筛选弹窗
     */
    private void showTwoFilterPop() {
        // Fills the screen width, and its height is the screen minus the status bar and 84dp. The
        // final true makes it focusable. A new window is made on each tap and reuses contentView.
        twoFilterPopupWindow = new PopupWindow(contentView, getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels - UIUtil.getStatusBarHeight(this) - UIUtil.dipToPx(this, 84), true);
        // A background drawable set together with setOutsideTouchable lets a touch outside the
        // window dismiss it.
        twoFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        twoFilterPopupWindow.setOutsideTouchable(true);
        twoFilterPopupWindow.showAsDropDown(filterLl);

        // A tap on the content view itself, outside its lists, closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoFilterPopupWindow.dismiss();
            }
        });
    }

    private void showMoneyPop() {
        // isShowing is kept in step here by hand each time the window is shown or hidden.
        if (moneyPopWindow != null) {
            if (moneyPopWindow.isShowing) {
                moneyPopWindow.hiddenWindow();
                moneyPopWindow.isShowing = false;
            } else {
                moneyPopWindow.showWindow();
                moneyPopWindow.isShowing = true;
            }


        } else {
            // The first tap only builds the window, which is then marked as showing.
            moneyPopWindow = new MoneyPopWindow(this, filterLl, mMoneylist);
            moneyPopWindow.setlistener(new MoneyPopWindow.listener() {
                @Override
                public void onClickOk(int low, int high, String selectstr) {
                    moneyPopWindow.hiddenWindow();
                    // low and high become the rent bounds. Choosing "不限" restores the "租金" label.
                    lowMoney = low;
                    highMoney = high;
                    moneyFilterTv.setText(selectstr);
                    if (!"不限".equals(selectstr)) {
                        moneyFilterTv.setSelected(true);
                    } else {
                        moneyFilterTv.setSelected(false);
                        moneyFilterTv.setText("租金");
                    }
                    getNewData();
                    moneyPopWindow.isShowing = false;

                }

                @Override
                public void onClick(String startMonth, int sort) {
                }
            });
            moneyPopWindow.isShowing = true;
        }
    }

    /**
     * 日期框的显示
     */
    private void showPickerDate() {
        // The picker and its listeners are set up once and reused on later taps.
        if (pvTime == null) {

            pvTime = DatePickerDialog.get20DaysTPV(this);

            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String data, Date selectDate) {
                    // The picked string is sent as houseCheckDate, and the reload starts
                    // immediately.
                    timeString = data;
                    StoreListActivity.this.selectDate = selectDate;
                    getNewData();
                }
            });

            pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    //让dialog重新定位在之前选中的item 的附近
                    Calendar calendarSelect = Calendar.getInstance();
                    // Resets the picker to the last picked date, so reopening it starts there and
                    // not at the last scrolled position.
                    calendarSelect.setTime(selectDate);
                    pvTime.setDate(calendarSelect);
                }
            });
        }

        pvTime.show();

    }


    @Override
    protected String getMtaPageId() {
        return "全部门店";
    }
}
