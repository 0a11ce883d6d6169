/*
 * Shows one store's houses as a paged, pull-to-refresh list that can be narrowed by rent, check-in
 * date, room count, orientation, tags and sort order. Each filter control stores its choice in a
 * field and calls getHouseList(false), which builds the query from all of those fields, starts
 * again at page 1 and replaces the rows. Scrolling near the end calls getHouseList(true) to append
 * the next page. pageIndex, totalPage, isPosting and queryGeneration are shared by the scroll
 * listener and the request callbacks; they decide when another page may load and which replies
 * still count. The tags for the filter dialog are fetched once, when the screen starts.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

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
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * All houses of one store ("STOREID", titled with "PROJECTNAME"), page by page, with the rent,
 * date, sort and tag filters of the house search. A row opens HouseSourceDetailsActivity.
 */
public class StoreHouseListActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.filter_type1_ll)
    LinearLayout filterType1Ll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.filter_type2_ll)
    LinearLayout filterType2Ll;
    @BindView(R.id.filter_type3_ll)
    LinearLayout filterType3Ll;
    @BindView(R.id.filter_type4_ll)
    LinearLayout filterType4Ll;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.filter_rv)
    RecyclerView filterRv;
    @BindView(R.id.money_filter_tv)
    TextView moneyFilterTv;
    /**
     * The empty state for the list; tapping its tips reloads page 1.
     */
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;

    /**
     * Kept as a field because the scroll listener needs the item count and the last visible
     * position.
     */
    private LinearLayoutManager recyclerLM;
    /**
     * Written on every scroll movement and read when scrolling stops.
     */
    private int lastVisibleItem;
    private SearchHouseListAdapter mSearchHouseListAdapter;
    private FilterConditionAdapter mFilterConditionAdapter;
    private SortDialog mSortDialog;
    private FilterDialog mFilterDialog;
    private MoneyPopWindow moneyPopWindow;
    private TimePickerView pvTime;

    /**
     * Changed only in place (clear, addAll), each time followed by notifyDataSetChanged on the
     * adapter built over it.
     */
    private List<HouseBean> mHouseList = new ArrayList<>();
    /**
     * Labels of the chosen filter options, shown as a horizontal strip of chips.
     */
    private List<String> mFilterList = new ArrayList<>();
    /**
     * The rent choices handed to MoneyPopWindow, filled in initView.
     */
    private List<String> mMoneylist = new ArrayList<>();
    /**
     * Filled by getSpecilTags through clear and addAll, never reassigned. FilterDialog is created
     * with this same reference.
     */
    private List<SpecialTagBean> specialTagBeanList = new ArrayList<>();

    /**
     * -1 when the caller did not pass the store (its detail had not loaded).
     */
    private int storeUnitId = -1;
    /**
     * Always the next page to request: a new query resets it to 1 and each loaded page adds one.
     */
    private int pageIndex = 1;
    /**
     * Set from every successful reply. For example, with totalPage 3, loading page 3 moves
     * pageIndex to 4, and 4 <= 3 stops further loads.
     */
    private int totalPage = 1;
    /**
     * True from onStart until the reply is handled. While it is true, the scroll listener starts
     * no other load.
     */
    private boolean isPosting = false;
    /**
     * Raised by each new query, so that replies to an earlier query are ignored.
     */
    private int queryGeneration = 0;

    /**
     * -1 means unset; both are replaced by the bounds picked in the rent window.
     */
    int lowMoney = -1, highMoney = -1;
    String orderType = "comprehensive";//排序类型
    /**
     * An empty string means no filter, and its parameter is left out of the query.
     */
    String numString = "", towardsString = "", specialString = "";
    /**
     * The last confirmed check-in date, used to reset the picker when it closes.
     */
    Date selectDate = new Date();
    /**
     * Null until a date is chosen, and sent as houseCheckDate after that.
     */
    String timeString;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_house_list);
        ButterKnife.bind(this);
        initView();
        // The list query and the tag fetch run at the same time; the list does not wait for the
        // tags.
        getHouseList(false);
        getSpecilTags();
    }

    private void initView() {
        storeUnitId = getIntent().getIntExtra("STOREID", -1);
        String projectName = getIntentStr(getIntent(), "PROJECTNAME");
        // A missing or empty project name falls back to a generic title.
        titleTv.setText(TextUtils.isEmpty(projectName) ? "全部房源" : projectName);
        // Every house here is in the one store, so the location filter of the search is left out.
        filterType1Ll.setVisibility(View.GONE);

        nodata_view.setTipsInfo(R.mipmap.bg_no_housing_resources, "暂无房源哦～");
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // With no network, the tap does nothing.
                if (NetworkUtils.isNetworkAvailable(StoreHouseListActivity.this)) {
                    getHouseList(false);
                }
            }
        });

        mSearchHouseListAdapter = new SearchHouseListAdapter(this, mHouseList);
        recyclerLM = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLM);
        recyclerView.setAdapter(mSearchHouseListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads when scrolling stops within two rows of the end of a list
                // that has been scrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isPosting
                        && lastVisibleItem + 2 >= recyclerLM.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0
                        && pageIndex <= totalPage) {
                    getHouseList(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = recyclerLM.findLastVisibleItemPosition();
            }
        });

        //筛选条件
        mFilterConditionAdapter = new FilterConditionAdapter(this, mFilterList);
        filterRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        filterRv.setAdapter(mFilterConditionAdapter);

        // The spinner set here stays on until onFinish or onError turns it off.
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeLayout.setRefreshing(true);
                getHouseList(false);
            }
        });

        // Cleared first so that the choices are not doubled. The first entry is the no-limit label
        // that onClickOk compares against.
        mMoneylist.clear();
        mMoneylist.add("不限");
        mMoneylist.add("1000-1500元");
        mMoneylist.add("1500-2000元");
        mMoneylist.add("2000-2500元");
        mMoneylist.add("2500-3000元");
        mMoneylist.add("3000元以上");
    }

    /**
     * 门店房源列表
     * With isLoadMore the next page is appended; otherwise page 1 replaces the list.
     */
    private void getHouseList(final boolean isLoadMore) {
        // A new query starts from page 1 and bumps the generation, so any reply still in flight is
        // dropped.
        if (!isLoadMore) {
            pageIndex = 1;
            queryGeneration++;
        }
        // Captured per request; the callbacks compare it with the current generation.
        final int generation = queryGeneration;
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("storeUnitId", storeUnitId);
            params.put("page", pageIndex);
            params.put("pageSize", 20);
            params.put("orderType", orderType);
            if (timeString != null) {
                params.put("houseCheckDate", timeString);//入住日期
            }
            // As in the search: an upper price of 0 or less is no bound, a lower price of -1 is
            // unset.
            if (highMoney > 0) {
                params.put("priceTop", highMoney);
            }
            if (lowMoney > -1) {
                params.put("priceBottom", lowMoney);
            }
            if (!numString.isEmpty()) {
                params.put("bedroomNumberStr", numString);//房间数量
            }
            if (!towardsString.isEmpty()) {
                params.put("houseOrientationTypeStr", towardsString);//朝向
            }
            if (!specialString.isEmpty()) {
                params.put("houseTag", specialString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/house/query", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                isPosting = true;
                // The full-screen loading overlay is shown only for a new query; loading more
                // pages appends without it.
                if (!isLoadMore) {
                    LoadingView.setLoading(StoreHouseListActivity.this, true);
                }
            }

            @Override
            public void onFinish(String responseString) {
                // Example: the user changes the sort while page 1 of the old query is loading, so
                // queryGeneration is 2 and this reply carries 1; it is dropped.
                if (generation != queryGeneration) {
                    return;
                }
                LoadingView.setLoading(StoreHouseListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty response leaves the rows and pageIndex as they are, and only clears
                // isPosting.
                if (!TextUtils.isEmpty(responseString)) {
                    HouseListBean bean = JsonUtils.fromJson(responseString, HouseListBean.class);
                    if (bean.success) {
                        totalPage = bean.getData().getTotalPage();
                        // The rows are cleared only when the new reply arrives, so the old rows
                        // stay visible while a query reloads.
                        if (!isLoadMore) {
                            mHouseList.clear();
                        }
                        mHouseList.addAll(bean.getData().getHouses());
                        mSearchHouseListAdapter.notifyDataSetChanged();
                        // Advanced only on success, so a failed load-more asks for the same page
                        // on the next scroll.
                        pageIndex++;
                        if (ValueUtils.isListEmpty(mHouseList)) {
                            nodata_view.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE keeps the empty view's space in the layout.
                            nodata_view.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showToast(bean.msg);
                    }
                }
                isPosting = false;
            }

            @Override
            public void onError(Exception e) {
                if (generation != queryGeneration) {
                    return;
                }
                LoadingView.setLoading(StoreHouseListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // pageIndex is left alone, so the next scroll stop can retry the same page.
                isPosting = false;
                showNetworkErrorToast();
            }
        });
    }

    /**
     * 获取所有的特征标签，供筛选弹框使用
     */
    private void getSpecilTags() {
        // A failure is silent; the filter dialog then works with an empty tag list.
        ApiClient.postJson("https://api.rental.example/api/public/app/rent/hl/tag/queryAllTag", ApiClient.commonJsonParams(), new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String responseString) {
                if (!TextUtils.isEmpty(responseString)) {
                    SpecialTagListBean bean = JsonUtils.fromJson(responseString, SpecialTagListBean.class);
                    if (bean.success) {
                        specialTagBeanList.clear();
                        specialTagBeanList.addAll(bean.getData().getSpecialTagBeanList());//特征标签
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * All six ids are routed to this one method.
     */
    @OnClick({R.id.back_iv, R.id.title_tv, R.id.filter_type2_ll, R.id.filter_type3_ll, R.id.filter_type4_ll, R.id.sort_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_tv:
                // A tap on the title goes back to the top of the list.
                recyclerView.scrollToPosition(0);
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
            case R.id.sort_iv:   //排序
                ShareUtils.trackClickEvent(this, "RoomList_Sequence");
                showSortDialog();
                break;
        }
    }

    /**
     * 月租弹框
     */
    private void showMoneyPop() {
        // The window's isShowing flag is flipped here on every toggle, so the next tap does the
        // opposite action.
        if (moneyPopWindow != null) {
            if (moneyPopWindow.isShowing) {
                moneyPopWindow.hiddenWindow();
                moneyPopWindow.isShowing = false;
            } else {
                moneyPopWindow.showWindow();
                moneyPopWindow.isShowing = true;
            }
        } else {
            // The first tap creates the window, which shows itself.
            moneyPopWindow = new MoneyPopWindow(this, filterLl, mMoneylist);
            moneyPopWindow.setlistener(new MoneyPopWindow.listener() {
                @Override
                public void onClickOk(int selectNumMin, int selectNumMax, String value) {
                    moneyPopWindow.hiddenWindow();
                    lowMoney = selectNumMin;
                    highMoney = selectNumMax;
                    moneyFilterTv.setText(value);
                    // Choosing the first entry puts back the generic label and clears the selected
                    // state; any other choice shows the range as chosen.
                    if (!"不限".equals(value)) {
                        moneyFilterTv.setSelected(true);
                    } else {
                        moneyFilterTv.setSelected(false);
                        moneyFilterTv.setText("租金");
                    }
                    // A new rent range starts the query again from page 1.
                    getHouseList(false);
                    moneyPopWindow.isShowing = false;
                }

                @Override
                public void onClick(String string, int i) {
                }
            });
            moneyPopWindow.isShowing = true;
        }
    }

    /**
     * 时间筛选弹框
     */
    private void showPickerDate() {
        // The picker is built once and reused. Its choose callback is registered through a static
        // setter on DatePickerDialog, at the moment the picker is first built.
        if (pvTime == null) {
            pvTime = DatePickerDialog.get20DaysTPV(this);
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String time, Date date) {
                    // The string is what the server receives; the Date is kept for resetting the
                    // picker.
                    timeString = time;
                    selectDate = date;
                    getHouseList(false);
                }
            });
            pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    // Back to the confirmed date, so an unconfirmed scroll is not kept.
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
        // The dialog is created once; the position given to the callback is not used, only the
        // type string.
        if (mSortDialog == null) {
            mSortDialog = new SortDialog(this);
            mSortDialog.setmAciton(new SortDialog.doaciton() {
                @Override
                public void sort(int position, String type) {
                    orderType = type;
                    mSortDialog.dismiss();
                    getHouseList(false);
                }
            });
        }
        mSortDialog.show();
    }

    /**
     * 筛选弹框
     */
    private void showFilterDialog() {
        if (mFilterDialog == null) {
            // Built on the first tap, with the tag list as it stands by then.
            mFilterDialog = new FilterDialog(this, specialTagBeanList);
            mFilterDialog.setmAction(new FilterDialog.doActiocn() {
                @Override
                public void doOk(String numString, String towardsString, String specialString, List<String> strings, Map<String, Boolean> singleMap) {
                    // The parameters hide the fields of the same names, so the outer this is
                    // needed.
                    StoreHouseListActivity.this.numString = numString;
                    StoreHouseListActivity.this.towardsString = towardsString;
                    StoreHouseListActivity.this.specialString = specialString;
                    // The query starts before the chip strip is updated; the strings are only
                    // labels for that strip.
                    getHouseList(false);
                    mFilterList.clear();
                    mFilterList.addAll(strings);
                    mFilterConditionAdapter.notifyDataSetChanged();
                    // The strip is hidden when no filter label is left.
                    filterRv.setVisibility(mFilterList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            });
            mFilterDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Runs each time the dialog is shown, not only when it is created.
                    mFilterDialog.setInitBoolenList();
                }
            });
        }
        mFilterDialog.show();
    }

    @Override
    protected String getMtaPageId() {
        return "门店全部房源";
    }
}
