/*
 * Shows a searchable, filterable and paged list of houses, with location, rent, viewing date,
 * layout, orientation, tag and sort filters. Each filter control writes its choice into a field of
 * this fragment and then calls getNewData. getNewData builds the request from all of those fields,
 * resets paging to page 1 and replaces the list. Scrolling near the bottom calls getMoreData,
 * which sends the same filters for the next page and appends the results; the loadingPage and
 * totalPage fields keep it from overlapping requests or going past the last page. The location
 * picker is built from AppDataCache and rebuilt whenever a local city-change broadcast arrives;
 * the receiver is registered in initEvent and unregistered in onDestroyViewLazy.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.app.common.util.UIUtil;
import com.bigkoo.pickerview.listener.OnDismissListener;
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
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.FilterDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.SortDialog;
import lannovel.china.com.chinaresourceground.ui.popwindow.MoneyPopWindow;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.ui.view.TwoChildView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MainSearchFragment extends BaseFragment{

    /**
     * Placeholder under the status bar; initView sets its height to statusBarHeight so the header
     * starts below the system bar.
     */
    @BindView(R.id.vStatusFront) View vStatusFront;

    @BindView(R.id.appbar_layout) AppBarLayout mAppBarLayout;

    @BindView(R.id.back_iv) ImageView backIv;
    @BindView(R.id.search_et) EditText searchEt;

    @BindView(R.id.filter_type1_ll) LinearLayout filterType1Ll;
    @BindView(R.id.filter_type2_ll) LinearLayout filterType2Ll;
    @BindView(R.id.filter_type3_ll) LinearLayout filterType3Ll;
    @BindView(R.id.filter_type4_ll) LinearLayout filterType4Ll;

    @BindView(R.id.swipeLayout) SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.filter_rv) RecyclerView filterRv;

    @BindView(R.id.search_blank_ll) LinearLayout searchBlankLl;
    @BindView(R.id.search_head_ll) LinearLayout searchHeadLl;

    /**
     * Labels of the extra filters chosen in FilterDialog, shown as chips in filterRv; each confirm
     * replaces the whole list.
     */
    List<String> mFilterList = new ArrayList<>();
    /**
     * Backing list shared with mSearchHouseListAdapter: getNewData clears and refills it,
     * getMoreData appends to it, and each change is followed by notifyDataSetChanged.
     */
    List<HouseBean> mHouseList = new ArrayList<>();
    /**
     * Rent range labels handed to MoneyPopWindow when that window is first created;
     * initFilterLists refills this list.
     */
    List<String> mMoneylist  = new ArrayList<>();
    SearchHouseListAdapter mSearchHouseListAdapter;
    FilterConditionAdapter mFilterConditionAdapter;

    LinearLayoutManager recyclerLM,recyclerFilterLM;
    /**
     * Three-level location picker; initFilterLists builds a new instance on every call, including
     * each city broadcast.
     */
    private TwoChildView twoFilterView;   //  附近，地铁
    /**
     * A new popup wrapping twoFilterView is created on every showTwoFilterPop call.
     */
    private PopupWindow twoFilterPopupWindow;

    @BindView(R.id.city_tv) TextView cityTv;//  区域
    @BindView(R.id.money_filter_tv) TextView moneyFilterTv;//  租金

    @BindView(R.id.filter_ll) LinearLayout filterLl;//  筛选条件
    @BindView(R.id.sort_iv) ImageView sortIv; //  排序按钮
    @BindView(R.id.nodata_view) NoDataView nodata_view;    //  暂无房源

    FilterDialog mFilterDialog;
    MoneyPopWindow moneyPopWindow;
    SortDialog mSortDialog;
    /**
     * Built lazily on the first date-filter tap, then reused.
     */
    TimePickerView pvTime;//  选择看房日期
    
    /**
     * Stays null until a date is chosen; only after that is it sent as houseCheckDate.
     */
    String timeString;

    /**
     * Null until FilterDialog is first confirmed; after that it holds the dialog's toggle options
     * by label.
     */
    private Map<String, Boolean> singleMap;
    /**
     * Next page to request. getNewData sends 1 and moves it to 2 on success; each successful
     * getMoreData adds one more.
     */
    private int pageIndex=1;
    /**
     * Page count from the last page-1 response. getMoreData stops once pageIndex exceeds it: with
     * totalPage 3, loading pages 1, 2 and 3 leaves pageIndex at 4 and further scrolls return
     * early.
     */
    private int totalPage=1;
    /**
     * True while a list request is in flight; getMoreData checks it, while getNewData sets it
     * without checking it.
     */
    private boolean loadingPage = false;
    /**
     * Stays -1 until the first successful response, which forwards the server's count to the
     * adapter.
     */
    private int totalHotHouses = -1;
    /**
     * Makes the full-screen loading overlay appear only until the first getNewData response;
     * onFinish then clears it for good.
     */
    private boolean needAnimation = true;
    private boolean detailRefresh = false;

    //  0  附近  1 区域  2 地铁
    int filterType = -1;

    /**
     * -1 means no lower bound. Any value above -1, including 0, is sent as priceBottom.
     */
    int lowMoney = -1;//  脚底租金
    /**
     * Sent as priceTop only when positive, so both -1 and 0 mean no upper bound.
     */
    int highMoney = -1;//   最高租金
    /**
     * Sort key sent with every request; the sort dialog replaces it with the string it reports.
     */
    String orderType = "comprehensive";
    /**
     * This field, towardsString and specialString come from FilterDialog; an empty string means
     * the key is left out of the request.
     */
    String numString = "";//  户型
    String towardsString = "";//  朝向
    String specialString = "";//  特点
    /**
     * Last confirmed viewing date; the picker's dismiss listener scrolls back to it.
     */
    Date selectDate = new Date();    //   选择看房日期
    /**
     * Search radius set by doLoctionFilter, for example 1000 for the second nearby option; -1 or 0
     * leaves it out.
     */
    int radiusMile = -1;//   半径
    /**
     * This id and the three below it stay -1 while unset; each is sent only when positive and only
     * for the active filterType group.
     */
    int districtId = -1;//   区域Id
    int businessCircleId = -1;//  商圈Id
    int subwayId = -1;//  地铁id
    int stationId = -1;//  地铁站id
    /**
     * Free-text search from searchEt; an empty string is not sent.
     */
    String condition = "";//  搜索条件

    /**
     * Tags filled by getSpecilTags; this same list object is passed to FilterDialog when the
     * dialog is built.
     */
    List<SpecialTagBean> specialTagBeanList = new ArrayList<>();


    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_main_search;
    }

    @Override
    public String getMtaPageId() {
        return "找房";
    }

    /**
     * initView runs first so the adapters, the picker and cityTv are ready before the tag request
     * or a city broadcast can use them.
     */
    @Override
    protected void initEvent() {
        initView();
        getSpecilTags();
        registerReceiver();  //   获取城市信息成功后广播
    }

    /**
     * Every lazy start reloads page 1 with the current filters, so returning to the tab refreshes
     * the list.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        getNewData();
    }

    @Override
    protected void initData() {
        backIv.setVisibility(View.GONE);
    }

    /**
     * On a city change, rebuilds the location picker from AppDataCache and resets the area label;
     * for example, "上海市" becomes "全上海" because "市" is stripped and "全" is added in front.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initFilterLists();
            if (MyApplication.LOC_CITY != null) {
                cityTv.setText(String.format("全%s", MyApplication.LOC_CITY.replace("市","")));       //  接受到新的城市信息，更新区域显示
            }
        }
    };

    /**
     * Listens on the local broadcast action "CHANGE_LOCAL_CITY_INFO"; onDestroyViewLazy removes it
     * again through unRegisterReceiver.
     */
    public void registerReceiver(){
        LocalBroadcastManager
                .getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("CHANGE_LOCAL_CITY_INFO"));
    }

    /**
     * 页面销毁时，取消广播
     */
    public void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    private void initView() {

        //  状态栏修改
        ViewGroup.LayoutParams layoutParams = vStatusFront.getLayoutParams();
        layoutParams.height = statusBarHeight;
        vStatusFront.setLayoutParams(layoutParams);

        nodata_view.setTipsInfo(R.mipmap.bg_no_housing_resources, "暂无房源哦～");
        // Tapping the empty-state view retries page 1 only when a network is available; without
        // one the tap does nothing.
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkAvailable(    getActivity())){
                    getNewData();
                }
            }
        });

        // Builds the picker and rent labels before any filter control can be opened;
        // showTwoFilterPop depends on twoFilterView already existing.
        initFilterLists();
        if (MyApplication.LOC_CITY != null) {
            cityTv.setText(String.format("全%s", MyApplication.LOC_CITY.replace("市","")));       //  用户定位的地址信息
        }
        // 拿到焦点
        sortIv.requestFocus();
        // The adapter keeps mHouseList itself, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        mSearchHouseListAdapter = new SearchHouseListAdapter(getContext(),mHouseList);
        recyclerLM = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(recyclerLM);
        recyclerView.setAdapter(mSearchHouseListAdapter);

        // Loads more when scrolling stops within two items of the end. The offset check keeps a
        // list that was never scrolled from firing. With 20 items and the last visible index at
        // 18, 18 + 2 >= 20 triggers getMoreData.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (lastVisibleItem + 2 >= recyclerLM.getItemCount() &&  recyclerView.computeVerticalScrollOffset()>0) {
                        //加载更多
                        getMoreData();
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step, so the idle check above reads the position from
                // the latest movement.
                lastVisibleItem = recyclerLM.findLastVisibleItemPosition();
            }
        });

        // Horizontal chip row for the mFilterList labels; it stays hidden until a filter confirm
        // leaves at least one label.
        mFilterConditionAdapter = new FilterConditionAdapter(getContext(),mFilterList);
        recyclerFilterLM= new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        filterRv.setLayoutManager(recyclerFilterLM);
        filterRv.setAdapter(mFilterConditionAdapter);

        backIv.setSelected(true);
        searchBlankLl.setSelected(true);
        searchHeadLl.setBackgroundColor(getResources().getColor(R.color.white_no));
        searchEt.setBackgroundColor(getResources().getColor(R.color.gray2));

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRangeVar = Math.abs(verticalOffset);
                int scrollRange  = appBarLayout.getTotalScrollRange();//获取AppBarLayout可滚动布局的范围
            }
        });

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // 下拉刷新监听
        mSwipeLayout.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
                // Turns the spinner on and reloads page 1; both onFinish and onError of getNewData
                // turn it off again.
                @Override public void onRefresh() {
                    mSwipeLayout.setRefreshing(true);
                    getNewData();
                }
            });
            
        // Each text change sends a new page-1 request with the current text. This also runs when
        // clear_iv empties the field, which sends a request with no condition.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                condition = charSequence.toString();
                getNewData();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search action and an unspecified action submit the text; returning true
                // consumes the event, while any other action returns false and is left to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    condition = searchEt.getText().toString();
                    getNewData();
                    hideSoftKeyboard();
                    AppUtils.setInputFocus(searchEt,false);
                    return true;
                }
                return false;
            }
        });

        // 不获取焦点
        AppUtils.setInputFocus(searchEt,false);
    }

    /**
     * Resets to page 1 and replaces the list. The request holds pageSize 20, the sort key, and
     * each filter field that is set; unset fields are left out.
     */
    private void getNewData(){
        pageIndex = 1;
        loadingPage = true;
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("page", pageIndex);
            params.put("pageSize", 20);
            params.put("orderType", orderType);
            if (timeString!=null){
                params.put("houseCheckDate", timeString);
            }
            if (highMoney>0){
                params.put("priceTop",highMoney);
            }
            if (lowMoney>-1){
                params.put("priceBottom", lowMoney);
            }
            if (!numString.isEmpty()){
                params.put("bedroomNumberStr", numString);
            }
            if (!towardsString.isEmpty()){
                params.put("houseOrientationTypeStr", towardsString);
            }
            if (!specialString.isEmpty()){
                params.put("houseTag", specialString);
            }
            if (singleMap!=null){
                // The null check comes before unboxing. Only a true value adds status IDLE; false
                // or a missing key adds nothing.
                if (singleMap.get("随时入住")!=null&&singleMap.get("随时入住")){
                    params.put("status", "IDLE");
                }
                // Unlike the option above, the VR flag is sent whenever the key exists: Y for true
                // and N for false.
                if (singleMap.get("支持VR看房")!=null){
                    params.put("vrFlag", singleMap.get("支持VR看房")?"Y":"N");
                }
            }

            // filterType picks which location group is sent. Fields of the other groups keep their
            // old values but are ignored, and -1 matches no case, so no location is sent.
            switch (filterType){
                case 0:
                    if (radiusMile>0){
                        params.put("radiusMile",radiusMile);
                    }
                    break;
                case 1:
                    if (districtId>0){
                        params.put("districtId",districtId);
                    }
                    if (businessCircleId>0){
                        params.put("businessCircleId",businessCircleId);
                    }
                    break;
                case 2:
                    if (subwayId>0){
                        params.put("subwayId",subwayId);
                    }
                    if (stationId>0){
                        params.put("stationId",stationId);
                    }
                    break;
            }

            if (!condition.isEmpty()){
                params.put("condition", condition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callbacks below run when the house query request starts, finishes or fails.
        ApiClient.postJson(  "https://api.housing.example/api/public/app/house/query", params, new IResponseCallback2() {

            @Override
            public void onStart() {
                // The overlay appears only while needAnimation is still true, which is only before
                // the first response.
                if (needAnimation){
                    LoadingView.setLoading(getActivity(), true);
                }
            }

            @Override
            public void onFinish(String data) {
                loadingPage = false;
                if (needAnimation){
                    LoadingView.setLoading(getActivity(), false);
                }
                // Cleared after any first finish, successful or not, so later reloads rely on the
                // swipe spinner or nothing.
                needAnimation = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty response body is skipped, leaving the list and paging as they were.
                if (!data.equals("")){
                    HouseListBean model = JsonUtils.fromJson(data, HouseListBean.class);
                    if (model.success){
                        // Stored for getMoreData's stop check.
                        totalPage = model.getData().getTotalPage();
                        totalHotHouses = model.getData().getTotalHotHouses();
                        mHouseList.clear();
                        mHouseList.addAll(model.getData().getHouses());
                        mSearchHouseListAdapter.setTotalHotHouses(totalHotHouses);
                        mSearchHouseListAdapter.notifyDataSetChanged();

                        // Page 1 is now shown, so the next load-more request asks for page 2.
                        pageIndex ++;

                        if (ValueUtils.isListEmpty(mHouseList)){
                            nodata_view.setVisibility(View.VISIBLE);
                        }else{
                            // INVISIBLE rather than GONE keeps the empty view's layout space.
                            nodata_view.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        // On a server failure the message is shown and the previous list stays on
                        // screen.
                        ToastUtil.show(getContext(),model.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                loadingPage = false;
                // Unlike onFinish, this hides the overlay whether or not needAnimation is set.
                LoadingView.setLoading(getActivity(), false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }

        });
    }

    /**
     * Appends the next page. It returns early while any list request is in flight or once every
     * page has been loaded.
     */
    private void getMoreData(){
        if (loadingPage || totalPage<pageIndex){
            return;
        }
        loadingPage = true;
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // Sends the same filters as getNewData, so appended pages match the first page; a
            // filter change in between goes through getNewData, which restarts at page 1.
            params.put("page", pageIndex);
            params.put("pageSize", 20);
            params.put("orderType", orderType);
            if (timeString!=null){
                params.put("houseCheckDate", timeString);
            }
            if (highMoney>0){
                params.put("priceTop",highMoney);
            }
            if (lowMoney>-1){
                params.put("priceBottom", lowMoney);
            }
            if (!numString.isEmpty()){
                params.put("bedroomNumberStr", numString);
            }
            if (!towardsString.isEmpty()){
                params.put("houseOrientationTypeStr", towardsString);
            }
            if (!specialString.isEmpty()){
                params.put("houseTag", specialString);
            }
            if (singleMap!=null){
                if (singleMap.get("随时入住")!=null&&singleMap.get("随时入住")){
                    params.put("status", "IDLE");
                }
                if (singleMap.get("支持VR看房")!=null){
                    params.put("vrFlag", singleMap.get("支持VR看房")?"Y":"N");
                }
            }
            switch (filterType){
                case 0:
                    if (radiusMile>0){
                        params.put("radiusMile",radiusMile);
                    }
                    break;
                case 1:
                    if (districtId>0){
                        params.put("districtId",districtId);
                    }
                    if (businessCircleId>0){
                        params.put("businessCircleId",businessCircleId);
                    }
                    break;
                case 2:
                    if (subwayId>0){
                        params.put("subwayId",subwayId);
                    }
                    if (stationId>0){
                        params.put("stationId",stationId);
                    }
                    break;
            }

            if (!condition.isEmpty()){
                params.put("condition", condition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(  "https://api.housing.example/api/public/app/house/query", params, new IResponseCallback2() {

            @Override
            public void onStart() { }

            @Override
            public void onFinish(String data) {
                loadingPage = false;
                if (!data.equals("")){
                    HouseListBean model = JsonUtils.fromJson(data, HouseListBean.class);
                    if (model.success){
                        // Appends without clearing; totalPage is not updated here and keeps the
                        // value from the page-1 response.
                        mHouseList.addAll(model.getData().getHouses());
                        mSearchHouseListAdapter.notifyDataSetChanged();
                        pageIndex ++;

                        // Checks the whole accumulated list, so an empty later page does not bring
                        // back the empty view.
                        if (ValueUtils.isListEmpty(mHouseList)){
                            nodata_view.setVisibility(View.VISIBLE);
                        }else{
                            nodata_view.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        ToastUtil.show(getContext(),model.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // pageIndex is left unchanged, so the next scroll to the bottom requests the same
                // page again.
                loadingPage = false;
            }

        });
    }

    /**
     * Fetches the tag list once at start; errors are ignored and the list stays as it was.
     */
    private void getSpecilTags(){
        ApiClient.postJson(  "https://api.housing.example/api/public/app/rent/hl/tag/queryAllTag", ApiClient.commonJsonParams(), new IResponseCallback2() {

            @Override
            public void onStart() { }

            @Override
            public void onFinish(String data) {
                if (!data.equals("")){
                    SpecialTagListBean model = JsonUtils.fromJson(data, SpecialTagListBean.class);
                    if (model.success){
                        // Clears before adding so a repeated response does not duplicate tags.
                        specialTagBeanList.clear();
                        specialTagBeanList.addAll(model.getData().getSpecialTagBeanList());
                    }else{
                        ToastUtil.show(getContext(),model.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }

        });
    }

    /**
     * Builds parallel lists: index i of locationTypes matches secondLevels[i] and thirdLevels[i].
     * The picker reports positions in these lists, and doLoctionFilter turns them into ids.
     */
    private void initFilterLists(){
        ArrayList<String> locationTypes = new ArrayList<>();
        locationTypes.add("附近");
        locationTypes.add("区域");
        locationTypes.add("地铁");

        ArrayList<String> nearbyRadiusOptions = new ArrayList<>();    // 附近
        nearbyRadiusOptions.add("不限");
        nearbyRadiusOptions.add("1km内");
        nearbyRadiusOptions.add("2km内");
        nearbyRadiusOptions.add("3km内");
        nearbyRadiusOptions.add("5km内");

        ArrayList<ArrayList<String>>  secondLevels = new ArrayList<>();
        secondLevels.add(nearbyRadiusOptions);
        secondLevels.add(AppDataCache.getInstance().districtNames);
        secondLevels.add(AppDataCache.getInstance().subwayLineNames);

        ArrayList<ArrayList<String>>  nearbyThirdLevels = new ArrayList<>(); // 附近
        ArrayList<ArrayList<ArrayList<String>>>  thirdLevels = new ArrayList<>();
        // One shared empty list fills all five nearby slots, so nearby options have no third
        // level.
        ArrayList<String> emptyThirdLevel = new ArrayList<>();
        //附近
        nearbyThirdLevels.add(emptyThirdLevel);
        nearbyThirdLevels.add(emptyThirdLevel);
        nearbyThirdLevels.add(emptyThirdLevel);
        nearbyThirdLevels.add(emptyThirdLevel);
        nearbyThirdLevels.add(emptyThirdLevel);

        thirdLevels.add(nearbyThirdLevels);
        // Business circles per district and stations per line come from AppDataCache, in the same
        // order as the names in secondLevels.
        thirdLevels.add(AppDataCache.getInstance().businessCircleNames);
        thirdLevels.add(AppDataCache.getInstance().stationNames);
        // 2级选择
        twoFilterView = new TwoChildView(getContext(), locationTypes, secondLevels, thirdLevels);
        //监听选中结果
        twoFilterView.setOnSelectListener(new TwoChildView.OnSelectListener() {

            @Override
            public void hadchosen(int locationType, int parentPos, int childPos,String chooseName) {
                // twoFilterPopupWindow is the window opened by showTwoFilterPop.
                twoFilterPopupWindow.dismiss();
                cityTv.setText(chooseName);
                // Choosing "不限" clears the highlight and puts the whole-city label back.
                if (!"不限".equals(chooseName)){
                    cityTv.setSelected(true);
                }else{
                    cityTv.setSelected(false);
                    if (MyApplication.LOC_CITY != null) {
                        cityTv.setText("全"+MyApplication.LOC_CITY.replace("市",""));
                    }
                }
                doLoctionFilter(locationType,parentPos,childPos);
            }
        });
        // Cleared first because initFilterLists runs again on every city broadcast, and without it
        // the entries would pile up.
        mMoneylist.clear();
        mMoneylist.add("不限");
        mMoneylist.add("1000-1500元");
        mMoneylist.add("1500-2000元");
        mMoneylist.add("2000-2500元");
        mMoneylist.add("2500-3000元");
        mMoneylist.add("3000元以上");
    }

    /**
     * Turns picker positions into filter ids. Position 0 clears a value; any other position p
     * reads index p-1 of the cached list. For example, district parentPos 3 and childPos 2 read
     * areas[2] and that district's circles[1].
     */
    private void doLoctionFilter(int locationType, int parentPos, int childPos) {
        if (locationType == 0){
            switch (parentPos){
                case  0:
                    radiusMile = -1;
                    break;
                case  1:
                    radiusMile = 1000;
                    break;
                case  2:
                    radiusMile = 2000;
                    break;
                case  3:
                    radiusMile = 3000;
                    break;
                case  4:
                    radiusMile = 5000;
                    break;
            }
        }else if(locationType == 1){
            if (parentPos==0){
                districtId=-1;
            }else{
                districtId = AppDataCache.getInstance().areas.get(parentPos-1).getDistrictId();
            }

            if (childPos==0||parentPos==0){
                businessCircleId=-1;
            }else{
                businessCircleId =  AppDataCache.getInstance().areas.get(parentPos-1).getFndBusinessCircles().get(childPos-1).getBusinessCircleId();
            }
        }else if(locationType==2){
            if (parentPos==0){
                subwayId=-1;
            }else{
                subwayId = AppDataCache.getInstance().subwayLines.get(parentPos-1).getSubwayId();
            }
            if (childPos==0||parentPos==0){
                stationId=-1;
            }else{
                stationId =  AppDataCache.getInstance().subwayLines.get(parentPos-1).getFndSubwayStationAssignVos().get(childPos-1).getStationId();
            }
        }

        // Set after the ids so that the following request reads the matching group.
        filterType = locationType;
        getNewData();
    }

    @OnClick({R.id.filter_type1_ll,
              R.id.filter_type2_ll,
              R.id.filter_type3_ll,
              R.id.filter_type4_ll,
              R.id.sort_iv,
              R.id.search_et,
              R.id.clear_iv
    })
    public void onClick(View view) {
        // Any of these taps first hides the keyboard.
        hideSoftKeyboard();
        switch (view.getId()){
            case R.id.clear_iv:
                // Emptying the text fires the TextWatcher, which reloads page 1 with no condition.
                searchEt.setText("");
                AppUtils.setInputFocus(searchEt,false);
                break;
            case R.id.search_et:
                ShareUtils.trackClickEvent(getContext(), "searchHouse");
                AppUtils.setInputFocus(searchEt,true);
                break;
            case R.id.sort_iv:
                ShareUtils.trackClickEvent(getContext(), "RoomList_Sequence");
                showSortDialog();
                break;
            case R.id.filter_type1_ll:
                ShareUtils.trackClickEvent(getContext(), "RoomList_City");
                showTwoFilterPop();
                break;
            case R.id.filter_type2_ll:
                ShareUtils.trackClickEvent(getContext(), "RoomList_Rent");
                showMoneyPop();
                break;
            case R.id.filter_type3_ll:
                showPickerDate();
                break;
            case R.id.filter_type4_ll:
                showFilterDialog();
                break;
        }
    }

    /**
     * Creates a fresh popup around the shared twoFilterView each time. Its height is the screen
     * height minus the status bar and 84dp; for example, 1920 px minus 72 minus 252 (84dp at
     * density 3) gives 1596 px.
     */
    private void showTwoFilterPop(){
        twoFilterPopupWindow = new PopupWindow(twoFilterView,
                                               getContext().getResources().getDisplayMetrics().widthPixels,
                                               getContext().getResources().getDisplayMetrics().heightPixels - UIUtil.getStatusBarHeight(getActivity()) - UIUtil.dipToPx(getContext(),84),
                                               true);
        // The popup gets a white background, and with outside touch enabled, a tap outside it
        // closes it.
        twoFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        twoFilterPopupWindow.setOutsideTouchable(true);
        twoFilterPopupWindow.showAsDropDown(filterLl);
        //点击筛选视图时关闭弹窗
        twoFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoFilterPopupWindow.dismiss();
            }
        });
    }

    /**
     * Toggles the rent window using the isShowing flag, which this fragment keeps up to date. The
     * first call only constructs the window and marks it showing, without calling showWindow.
     */
    private void showMoneyPop(){
        if (moneyPopWindow != null) {
            if (moneyPopWindow.isShowing) {
                moneyPopWindow.hiddenWindow();
                moneyPopWindow.isShowing = false;
            } else {
                moneyPopWindow.showWindow();
                moneyPopWindow.isShowing = true;
            }
        } else {
            moneyPopWindow = new MoneyPopWindow(getContext(),filterLl,mMoneylist);
            moneyPopWindow.setlistener(new MoneyPopWindow.listener() {
                @Override
                public void onClickOk(int lowVal,int highVal,String rangeLabel) {
                    moneyPopWindow.hiddenWindow();
                    lowMoney = lowVal;
                    highMoney = highVal;
                    moneyFilterTv.setText(rangeLabel);
                    if (!"不限".equals(rangeLabel)){
                        moneyFilterTv.setSelected(true);
                    }else{
                        moneyFilterTv.setSelected(false);
                        moneyFilterTv.setText("租金");
                    }
                    getNewData();
                    moneyPopWindow.isShowing = false;
                }

                @Override
                public void onClick(String name, int position) { }
            });
            moneyPopWindow.isShowing = true;
        }
    }

    /**
     * The dialog is built once and reused, so the action and show listeners are attached only on
     * the first call.
     */
    private void showFilterDialog(){
        if (mFilterDialog == null){
            mFilterDialog = new FilterDialog(getContext(),specialTagBeanList);
            mFilterDialog.setmAction(new FilterDialog.doActiocn() {
                @Override
                public void doOk(String numStr, String towardsStr, String specialStr, List<String> poplistStr , Map<String, Boolean> singleMap) {
                    numString =numStr;
                    towardsString = towardsStr;
                    specialString = specialStr;
                    // Qualified with this because the parameter has the same name as the field.
                    MainSearchFragment.this.singleMap = singleMap;
                    getNewData();
                    // The chips are refreshed after the reload request is sent, and the row is
                    // hidden when no labels remain.
                    mFilterList.clear();
                    mFilterList.addAll(poplistStr);
                    mFilterConditionAdapter.notifyDataSetChanged();
                    if (mFilterList.size()>0){
                        filterRv.setVisibility(View.VISIBLE);
                    }else{
                        filterRv.setVisibility(View.GONE);
                    }
                }
            });

            mFilterDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    // Runs on every show of the dialog, not only the first.
                    mFilterDialog.setInitBoolenList();
                }

            });
        }
        mFilterDialog.show();
    }

    /**
     * Built once; each sort choice replaces orderType, closes the dialog and reloads page 1.
     */
    private void showSortDialog(){
        if (mSortDialog == null){
            mSortDialog = new SortDialog(getContext());
            mSortDialog.setmAciton(new SortDialog.doaciton() {
                @Override
                public void sort(int pos, String orderTypestr) {
                    orderType = orderTypestr;
                    mSortDialog.dismiss();
                    getNewData();
                }
            });
        }
        mSortDialog.show();
    }

    /**
     * Built once with the picker from get20DaysTPV, and the choose callback is registered at the
     * same time. A confirmed date is stored as a string for the request and as a Date for later
     * resets.
     */
    private void showPickerDate(){
        if (pvTime == null){
            pvTime =  DatePickerDialog.get20DaysTPV(getContext());
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String stringTime, Date dateTime) {
                    timeString = stringTime;
                    selectDate = dateTime;
                    getNewData();

                }
            });
            // On every dismiss the picker is reset to selectDate, so a closed-without-confirm
            // scroll is discarded and reopening shows the last confirmed date.
            pvTime.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectDate);
                    pvTime.setDate(calendar);
                }
            });

        }
        pvTime.show();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Removes the city receiver when the lazy view is destroyed, pairing with registerReceiver
        // in initEvent.
        unRegisterReceiver();
    }

    /**
     * Last visible adapter position, written by onScrolled and read when scrolling stops; it is 0
     * until the first scroll.
     */
    private int lastVisibleItem;
}
