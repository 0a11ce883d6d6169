/*
 * Drives a home screen: it settles which city is current, then fills banners, recommended
 * activities, quality stores and hot houses from separate POST requests whose callbacks refill
 * lists shared with their adapters. City state lives in AppDataCache, MyApplication.LOC_CITY and
 * the static isContains flag. Location events over EventBus, a saved city, or a result from
 * SelectCityActivity under request code 1 reach setLocationCity or switchCity, and only a matched
 * city lets the feed load on start. requestStoreEvaluating may show a short-rent review dialog and
 * then calls requestPromotionData, so promotion popups follow once that dialog is closed or
 * skipped. Taps on banners, popups and list items lead to detail activities, a promotion web view,
 * native activities named inside popup JSON, or a coupon request built from the popup's skip URL.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.app.common.util.UIUtil;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppPictureBean;
import lannovel.china.com.chinaresourceground.bean.EventBusEvent;
import lannovel.china.com.chinaresourceground.bean.HomeBannerResponseBean;
import lannovel.china.com.chinaresourceground.bean.PromotionBean;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseListBean;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseListBean;
import lannovel.china.com.chinaresourceground.bean.location.CityBean;
import lannovel.china.com.chinaresourceground.bean.news.CheckMessagesReadBean;
import lannovel.china.com.chinaresourceground.bean.recommend.HomeRecommendListBean;
import lannovel.china.com.chinaresourceground.bean.store.StoreInfoBean;
import lannovel.china.com.chinaresourceground.bean.store.StoreListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.HouseSourceDetailsActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LoginActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PromotionWebViewActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SearchHouseActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SelectCityActivity;
import lannovel.china.com.chinaresourceground.ui.activity.StoreDetailsActivity;
import lannovel.china.com.chinaresourceground.ui.activity.StoreEvaluateActivity;
import lannovel.china.com.chinaresourceground.ui.activity.StoreListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SystemNewsActivity;
import lannovel.china.com.chinaresourceground.ui.adapter.BannerViewPagerAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.HomeRecommendAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.HomeSelectionAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.HomehotAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.MultiPromotionDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.PromotionDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.view.AutofitViewPager;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.LocalRecordUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * Lifecycle hooks come from BaseFragment: initEvent and initData set up the views,
 * onFragmentStartLazy refreshes data whenever it runs, and the EventBus subscription lasts from
 * onCreate until onDestroyViewLazy.
 */
public class MainHomeFragment extends BaseFragment {

    /**
     * Shows the current city name and opens the city picker when tapped; it is selected while the
     * top bar is transparent and unselected once the bar turns opaque.
     */
    @BindView(R.id.location_tv)
    TextView locationTv;

    @BindView(R.id.banner_indicator)
    FixedIndicatorView bannerIndicator;
    @BindView(R.id.banner_viewpager)
    ViewPager bannerViewpager;

    @BindView(R.id.rlBannerLayout)
    RelativeLayout rlBannerLayout;

    /**
     * The background alpha of this bar, and of vStatusFront, follows the scroll offset set up in
     * initEvent.
     */
    @BindView(R.id.top_bar_ll)
    LinearLayout topBarLl;
    /**
     * Spacer sized to statusBarHeight in initEvent and tinted together with the top bar.
     */
    @BindView(R.id.vStatusFront)
    View vStatusFront;
    /**
     * Unread-message dot; getSystemNews makes it visible or invisible from the server's answer.
     */
    @BindView(R.id.red_point_iv)
    ImageView red_point_iv;
    @BindView(R.id.content_nsv)
    NestedScrollView contentNsv;

    /**
     * Adapter for the horizontal strip of quality stores, built over mHomeSelectionlist; callbacks
     * clear and refill that same list before notifyDataSetChanged, so the adapter is never handed
     * a different list.
     */
    HomeSelectionAdapter mHomeSelectionAdapter;
    LinearLayoutManager mHomeSelectionLayoutManager;
    @BindView(R.id.selection_rv)
    RecyclerView selectionRv;

    /**
     * Adapter for the horizontal hot-house strip, built over mHomehotlist and refreshed in the
     * same in-place way.
     */
    HomehotAdapter mHomehotAdapter;
    LinearLayoutManager mHomehotLayoutManager;
    @BindView(R.id.hot_rv)
    RecyclerView hotRv;

    /**
     * Receives a new HomeRecommendAdapter on every successful recommend response; neighbouring
     * pages overlap through the negative page margin set in initData.
     */
    @BindView(R.id.recommend_viewpager)
    AutofitViewPager recommendViewpager;
    /**
     * Compact search bar that appears only after the content has scrolled past 255 pixels.
     */
    @BindView(R.id.search_top_ll)
    LinearLayout topSearchll;

    /**
     * Backing list for the store strip; item clicks index into it by adapter position.
     */
    List<StoreInfoBean> mHomeSelectionlist = new ArrayList<>();
    /**
     * Backing list for the hot-house strip; its click handler checks the position against the size
     * before reading.
     */
    List<HouseBean> mHomehotlist = new ArrayList<>();

    BannerViewPagerAdapter mBannerViewPagerAdapter;
    /**
     * Banner items from the last successful banner response; the banner click handler reads the
     * tapped position from it.
     */
    List<AppPictureBean> bannerList = new ArrayList<>();

    /**
     * 1 代表第一页  当查询第二页时需要提供第二页
     */
    private int pageIndex = 1;

    private static final String TAG = "MainHomeFragment";

    /**
     * Static, so it is shared by every instance and readable from other classes. It is true once
     * the current city name has been matched to a cached city by queryCityList or switchCity, and
     * it decides whether the feed loads on start and after a city is picked.
     */
    public static boolean isContains;

    /**
     * Layout that the base class inflates for this fragment.
     */
    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_main_home;
    }

    /**
     * Sets up the scroll-driven top bar and sizes the status-bar spacer and the banner. The scroll
     * listener is attached only on API 23 and later, where View.setOnScrollChangeListener exists,
     * so older devices keep the bar's initial look.
     */
    @Override
    protected void initEvent() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            contentNsv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The theme color is applied again on every scroll event before the alpha is
                    // set, so the alpha below always acts on that color.
                    int mColor = getResources().getColor(R.color.theme_color);
                    topBarLl.setBackgroundColor(mColor);
                    vStatusFront.setBackgroundColor(mColor);
                    // The scroll offset maps one to one onto alpha between 0 and 255: at scrollY 0
                    // the bar is fully transparent and at 128 about half opaque. From 256 on,
                    // alpha is clamped to 255 and the compact search bar is shown.
                    if (scrollY <= 255) {
                        topBarLl.getBackground().setAlpha(scrollY);
                        vStatusFront.getBackground().setAlpha(scrollY);
                        topSearchll.setVisibility(View.INVISIBLE);
                        locationTv.setSelected(true);
                    } else {
                        topBarLl.getBackground().setAlpha(255);
                        vStatusFront.getBackground().setAlpha(255);
                        topSearchll.setVisibility(View.VISIBLE);
                        locationTv.setSelected(false);
                    }
                }
            });
        }
        // Shows whatever city MyApplication holds before any location result arrives.
        locationTv.setText(MyApplication.LOC_CITY);
        ViewGroup.LayoutParams layoutParams = vStatusFront.getLayoutParams();
        // The spacer takes exactly the status bar height supplied by the base class.
        layoutParams.height = statusBarHeight;
        vStatusFront.setLayoutParams(layoutParams);
        /**
         * 动态设置banner 高度
         */
        ViewGroup.LayoutParams bannerParams = rlBannerLayout.getLayoutParams();
        ViewGroup.LayoutParams vpParams = bannerViewpager.getLayoutParams();
        // The banner container and its pager both grow by the status bar height, so the pager
        // still fills its container. This assumes both heights are fixed pixel values; with
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) the addition would give a meaningless number.
        bannerParams.height += statusBarHeight;
        vpParams.height += statusBarHeight;
        rlBannerLayout.setLayoutParams(bannerParams);
        bannerViewpager.setLayoutParams(vpParams);
    }

    /**
     * Registration here pairs with the unregister in onDestroyViewLazy; receiverEvent depends on
     * it to hear location results.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles location outcomes by event type: 0 means located, 1 sends the user straight to the
     * city picker, and 2 means automatic location failed. Each of these branches first hides the
     * loading view, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverEvent(EventBusEvent event) {
        if (event.getType() == 0) {//定位成功
            LoadingView.setLoading(getActivity(), false);
            setLocationCity();
            //定位成功时，如果已登录，记录定位城市
            if (AppDataCache.getInstance().isLoggedIn()) {
                // postCityToDb repeats this login check itself.
                postCityToDb();
            }
            return;
        }

        if (event.getType() == 1) {
            LoadingView.setLoading(getActivity(), false);
            Intent intent = new Intent(getActivity(), SelectCityActivity.class);
            // Request code 1 ties the picker's answer to onActivityResult, which reads the chosen
            // cityId.
            startActivityForResult(intent, 1);
            return;
        }

        if (event.getType() == 2) {//自动定位失败
            LoadingView.setLoading(getActivity(), false);
            // Falls back to the last city saved in the xml_select_city preferences; -1 is the
            // default returned when nothing was saved.
            int selectedCityId = SharedPrefsUtil.getIntPreference(getContext(), "xml_select_city", "select_city_id", -1);
            if (selectedCityId == -1) {
                Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                startActivityForResult(intent, 1);
            } else {
                // When the saved id matches no cached city, switchCity changes nothing, and the
                // requests below still run with the AppDataCache values already in place.
                switchCity(selectedCityId, true);
                getRecommendDatas();
                getSelectStoresDatas();
                getHotHouseDatas();
                getBannerData();
                getMyLifeServise();
                requestStoreEvaluating(true);
            }
        }
    }

    /**
     * Matches MyApplication.LOC_CITY against the cached city list by substring, so a cached name
     * "Shanghai City" matches a located "Shanghai". The first match wins, and its cityId and
     * cityDataId go into AppDataCache. Because String.contains("") is true, an empty LOC_CITY
     * would match the first named city; setLocationCity checks for an empty name separately.
     */
    public static void queryCityList() {
        List<CityBean> lstCity = AppDataCache.getInstance().getCities();
        // Reset before the scan so that an empty list or no match leaves the flag false.
        isContains = false;
        if (ValueUtils.isListEmpty(lstCity)) {
            return;
        }
        for (CityBean cityBean : lstCity) {
            if (!TextUtils.isEmpty(cityBean.getCityName()) && cityBean.getCityName().contains(MyApplication.LOC_CITY)) {
                isContains = true;
                AppDataCache.getInstance().setCityId(cityBean.getCityId());
                AppDataCache.getInstance().setSelectedAreaId(cityBean.getCityDataId());
                return;
            }
        }
    }

    /**
     * Relies on isContains having been computed for the current LOC_CITY before the call. When the
     * city is matched and non-empty, it loads the feed and runs the review check with promotions;
     * otherwise it clears the flag and prompts for a city.
     */
    public void setLocationCity() {
        locationTv.setText(MyApplication.LOC_CITY);
        if (isContains && !TextUtils.isEmpty(MyApplication.LOC_CITY)) {
            getRecommendDatas();
            getSelectStoresDatas();
            getHotHouseDatas();
            getBannerData();
            getMyLifeServise();
            requestStoreEvaluating(true);
        } else {
            isContains=false;
            showSelectCity();
        }
    }


    /**
     * Wires both horizontal lists, the overlapping recommend pager and the auto-playing banner.
     * The adapters are created once here, and later requests only change their data.
     */
    @Override
    protected void initData() {
        locationTv.setSelected(true);
        mHomeSelectionLayoutManager = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        mHomeSelectionAdapter = new HomeSelectionAdapter(getContext(), mHomeSelectionlist);
        selectionRv.setAdapter(mHomeSelectionAdapter);
        selectionRv.setLayoutManager(mHomeSelectionLayoutManager);
        mHomeSelectionAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A store with no houses (getHouseTotal of 0) ignores taps.
                if (mHomeSelectionlist.get(position).getHouseTotal() > 0) {
                    Intent intent = new Intent(getContext(), StoreDetailsActivity.class);
                    intent.putExtra("storeUnitId", mHomeSelectionlist.get(position).getStoreUnitId());
                    intent.putExtra("projectId", mHomeSelectionlist.get(position).getProjectId());
                    toOtherActivity(intent);
                }
            }
        });

        mHomehotLayoutManager = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        mHomehotAdapter = new HomehotAdapter(getContext(), mHomehotlist);
        hotRv.setAdapter(mHomehotAdapter);
        hotRv.setLayoutManager(mHomehotLayoutManager);
        mHomehotAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only houses whose status is IDLE or AVAILABLE_ORDER open their details. The size
                // check covers a tap that arrives after a refresh has cleared the list.
                if (mHomehotlist.size() > position && ("IDLE".equals(mHomehotlist.get(position).getStatus()) || "AVAILABLE_ORDER".equals(mHomehotlist.get(position).getStatus()))) {
                    Intent intent = new Intent(getContext(), HouseSourceDetailsActivity.class);
                    intent.putExtra("houseId", mHomehotlist.get(position).getHouseId());
                    intent.putExtra("status",mHomehotlist.get(position).getStatus());
                    toOtherActivity(intent);
                }
            }
        });

        // Keeping two pages off screen and using a negative margin of 20 dp lets neighbouring
        // cards overlap the centre one; if dipToPx returns 60, the margin is -60 pixels.
        recommendViewpager.setOffscreenPageLimit(2);
        int mPageMargin = UIUtil.dipToPx(getContext(),20)*(-1);
        recommendViewpager.setPageMargin(mPageMargin);
        //banner
        mBannerViewPagerAdapter = new BannerViewPagerAdapter(getContext());
        mBannerViewPagerAdapter.setOnItemClickListener(new BannerViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(final int position) {
                // Guards the list lookup while no banners have loaded yet.
                if (bannerList.size() > 0) {
                    final AppPictureBean item = bannerList.get(position);
                    // The tap is tracked before the skip flag is checked, so taps on banners that
                    // do not navigate are logged too.
                    ShareUtils.trackEvent(getContext(), "home_topBanner", "BannerName", item.getRemark());
                    // Only banners with skipFlag Y react to taps. Without a mini app id the banner
                    // opens the promotion web view; otherwise the default app id is set and
                    // registered before openMiniProgram.
                    if ("Y".equals(item.getSkipFlag())) {
                        if (TextUtils.isEmpty(item.getMiniAppId())) {
                            checkGotoDetailPage(null, item, position);
                        } else {
                            Constant.setWxAppId(Constant.WX_APP_ID_DEFAULT);
                            ShareUtils.registerWxApi(getContext());
                            ShareUtils.openMiniProgram(getContext(), item.getMiniAppId(), "");
                        }
                    }
                }
            }
        });
        bannerComponent = new BannerComponent(bannerIndicator, bannerViewpager, false);
        bannerComponent.setAdapter(mBannerViewPagerAdapter);
        //设置自动轮播
        bannerComponent.setAutoPlayTime(5000);
        //开始轮播
        bannerComponent.startAutoPlay();
        bannerIndicator.setSplitMethod(2);
    }

    /**
     * Banner carousel controller created in initData.
     */
    BannerComponent bannerComponent;

    /**
     * On each lazy start it reloads the feed when a city is matched, refreshes the city label and
     * the unread dot, and consumes LoginActivity.hasJustLogin. Resetting that flag after use means
     * the review check runs once per login, and it runs without promotion popups.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        if (isContains) {
            loadCityFeed();
        }
        locationTv.setText(MyApplication.LOC_CITY);
        getSystemNews();
        if (LoginActivity.hasJustLogin) {
            requestStoreEvaluating(false);
            LoginActivity.hasJustLogin = false;
        }
    }

    /** The feed of the chosen city: recommendations, quality stores, hot houses, banners, life services. */
    private void loadCityFeed() {
        getRecommendDatas();
        getSelectStoresDatas();
        getHotHouseDatas();
        getBannerData();
        getMyLifeServise();
    }

    /**
     * Requests the home-top pictures for the selected area id. A success replaces the contents of
     * bannerList and passes the list to the adapter; failures and network errors leave the old
     * banners on screen.
     */
    private void getBannerData() {
        JSONObject params = ApiClient.createParams();
        try {
            // A JSONException here is only printed, and the request still goes out with whatever
            // fields were set.
            params.put("cityDataId", AppDataCache.getInstance().selectedAreaId);
            params.put("pictureType", "HOME_TOP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://api.rental.example/api/public/app/banner/picture/query", params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String jsonResult) {
                if (!TextUtils.isEmpty(jsonResult)) {
                    HomeBannerResponseBean bean = JsonUtils.fromJson(jsonResult, HomeBannerResponseBean.class);
                    if (bean.success) {
                        bannerList.clear();
                        bannerList.addAll(bean.getData().getPicture());
                        mBannerViewPagerAdapter.setBannerList(bannerList);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
            }
        });
    }

    /**
     * Loads the first page of 20 hot houses. pageIndex is reset to 1 on each call and nothing in
     * this class advances it, so getRecommendDatas also asks for page 1.
     */
    private void getHotHouseDatas() {
        pageIndex = 1;//每次刷新页面都是第一页数据
        JSONObject params = ApiClient.createParams();
        try {
            params.put("page", pageIndex);
            params.put("pageSize", 20);
            params.put("hotFlag","Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://api.rental.example/api/public/app/house/queryHotHouses", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String jsonResult) {
                // An empty body is skipped, and an unsuccessful result keeps the previous list.
                if (!jsonResult.equals("")) {
                    HouseListBean result = JsonUtils.fromJson(jsonResult, HouseListBean.class);
                    if (result.success) {
                        mHomehotlist.clear();
                        // Clearing and refilling the same list instance keeps the adapter's
                        // reference valid before notifyDataSetChanged.
                        mHomehotlist.addAll(result.getData().getHouses());
                        mHomehotAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {

            }
        });
    }

    /**
     * Sends only the base parameters from ApiClient.createParams; the projectAll list in the
     * response replaces the quality stores.
     */
    private void getSelectStoresDatas() {
        JSONObject params = ApiClient.createParams();
        ApiClient.post("https://api.rental.example/api/public/app/project/appQueryAllQuality", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String jsonResult) {
                if (!jsonResult.equals("")) {
                    StoreListBean result = JsonUtils.fromJson(jsonResult, StoreListBean.class);
                    if (result.success) {
                        mHomeSelectionlist.clear();
                        mHomeSelectionlist.addAll(result.getData().getProjectAll());
                        mHomeSelectionAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {

            }
        });
    }

    /**
     * Builds a new HomeRecommendAdapter on each success, passing the child fragment manager, and
     * moves back to the first page. A null activity list keeps the current adapter.
     */
    private void getRecommendDatas() {
        JSONObject params = ApiClient.createParams();
        try {
            params.put("page", pageIndex);
            params.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://api.rental.example/api/public/app/activity/querAllActivity", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String jsonResult) {
                if (!jsonResult.equals("")) {
                    HomeRecommendListBean result = JsonUtils.fromJson(jsonResult, HomeRecommendListBean.class);
                    if (result.success) {
                        if (result.getData().getActivityAll() != null) {
                            recommendViewpager.setAdapter(new HomeRecommendAdapter(getContext(), getChildFragmentManager(), result.getData().getActivityAll()));
                            recommendViewpager.setCurrentItem(0);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception exception) {

            }
        });
    }

    /**
     * Asks whether unread messages exist and toggles the red dot; an unsuccessful answer shows the
     * server message as a toast.
     */
    private void getSystemNews() {
        JSONObject params = ApiClient.createParams();
        /**
         * 这里对receiverId的处理
         * 如果是登录了就传对应的id。如果没登录就直接传为-1.
         */
        try {
            if (AppDataCache.getInstance().isLoggedIn()) {
                params.put("receiverId", AppDataCache.getInstance().getUserInfo().getUserId());
            } else {
                params.put("receiverId", -1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://api.rental.example/api/public/app/message/selectWhetherHaveUnread", params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String jsonResult) {
                if (!TextUtils.isEmpty(jsonResult)) {
                    CheckMessagesReadBean result = JsonUtils.fromJson(jsonResult, CheckMessagesReadBean.class);
                    if (result.success) {
                        if (result.getData().isHave()) {
                            red_point_iv.setVisibility(View.VISIBLE);
                        } else {
                            red_point_iv.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showToast(result.msg);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
            }
        });
    }

    /**
     * 把定位城市跟上传后台
     */
    private void postCityToDb() {
        // Guests have no customer id, so nothing is sent for them.
        if (!AppDataCache.getInstance().isLoggedIn()) return;
        JSONObject params = ApiClient.createParams();
        try {
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            params.put("cityName", MyApplication.LOC_CITY);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.post("https://api.rental.example/api/public/app/customer/updatCityName", params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String jsonResult) {
                if (!TextUtils.isEmpty(jsonResult)) {
                    boolean success = JsonUtils.fromJson(jsonResult, BaseBean.class).success;
                }
            }

            @Override
            public void onError(Exception exception) {
            }
        });
    }

    /**
     * 获取生活服务
     */
    private void getMyLifeServise() {
        // Writes the showLifeService flag to the xml_config preferences. It is true only when the
        // call succeeds with a non-empty result list, and false on an unsuccessful answer or a
        // network error. An empty response body leaves the stored value unchanged.
        ApiClient.post("https://api.rental.example/api/public/app/smallProgram/querySmallProgramForApp", ApiClient.createParams(), new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String jsonResult) {
                if (!jsonResult.equals("")) {
                    LifeServiseListBean result = JsonUtils.fromJson(jsonResult, LifeServiseListBean.class);
                    if (result.success && !ValueUtils.isListEmpty(result.getData().getResult())) {
                        SharedPrefsUtil.putBooleanPreference(getContext(), "xml_config", "showLifeService", true);
                    } else {
                        SharedPrefsUtil.putBooleanPreference(getContext(), "xml_config", "showLifeService", false);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                SharedPrefsUtil.putBooleanPreference(getContext(), "xml_config", "showLifeService", false);
            }
        });
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    /**
     * Fetches popup groups for the selected area and shows them according to LocalRecordUtils
     * records keyed by popup id and city. cityDataId is captured before the request, so the checks
     * and the records use the city that was current when the request was sent.
     */
    private void requestPromotionData() {
        JSONObject requestJson = ApiClient.createParams();
        final long cityDataId = AppDataCache.getInstance().selectedAreaId;
        try {
            requestJson.put("cityDataId", cityDataId);
            requestJson.put("os", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.post("https://api.rental.example/api/public/app/popupPicture/query/v2", requestJson, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String jsonResult) {
                PromotionBean bean = JsonUtils.fromJson(jsonResult, PromotionBean.class);
                if (bean.success) {
                    if (bean.getData().getAppPopupPicture() != null
                            && bean.getData().getAppPopupPicture().size() > 0) {
                        // Each element is a group: an empty group is skipped, a single popup uses
                        // PromotionDialog, and a larger group uses MultiPromotionDialog. Every
                        // group is handled in turn, so several groups can open several dialogs.
                        for (final List<PromotionBean.DataBean.AppPopupPictureBean> popups : bean.getData().getAppPopupPicture()
                                ) {
                            if (popups.size() == 0) {
                                continue;
                            } else if (popups.size() == 1) {
                                final PromotionBean.DataBean.AppPopupPictureBean appPopupPictureBean = popups.get(0);
                                // A popup is shown only when canShow returns true for its id and
                                // this city. Afterwards the current time is stored under the same
                                // pair.
                                if (LocalRecordUtils.canShow(getApplicationContext(), appPopupPictureBean.getPopupPictureId(), "" + cityDataId)) {
                                    final PromotionDialog promotionDialog = new PromotionDialog(getContext());
                                    // The note text is passed only when showFlag is Y; otherwise
                                    // the dialog gets null.
                                    promotionDialog.show(appPopupPictureBean.getPopupPictureUrl(),
                                            "Y".equals(appPopupPictureBean.getShowFlag()) ? appPopupPictureBean.getPopupPictureNote() : null,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    checkDialogDestPage(appPopupPictureBean, promotionDialog);
                                                }
                                            });
                                    LocalRecordUtils.saveRecord(getApplicationContext(), appPopupPictureBean.getPopupPictureId(), "" + cityDataId, System.currentTimeMillis());
                                }
                            } else {
                                // A group is shown whole if at least one member may be shown. For
                                // example, a group of three with one showable item displays all
                                // three and then stamps all three with the current time.
                                boolean isAnyShowable = false;
                                for (PromotionBean.DataBean.AppPopupPictureBean item : popups) {
                                    if (LocalRecordUtils.canShow(getApplicationContext(), item.getPopupPictureId(), "" + cityDataId)) {
                                        isAnyShowable = true;
                                    }
                                }
                                if (isAnyShowable) {
                                    final MultiPromotionDialog multiPromotionDialog = new MultiPromotionDialog(getContext());
                                    multiPromotionDialog.show(popups, new MultiPromotionDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClicked(int position, PromotionBean.DataBean.AppPopupPictureBean item) {
                                            checkDialogDestPage(item, multiPromotionDialog);
                                        }
                                    });
                                    for (PromotionBean.DataBean.AppPopupPictureBean item : popups) {
                                        LocalRecordUtils.saveRecord(getApplicationContext(), item.getPopupPictureId(), "" + cityDataId, System.currentTimeMillis());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * Acts only on popups whose skipFlag is Y. LINK_APP_POP popups open a native activity,
     * RECEIVE_COUPON_POP popups claim a coupon, and other types open the web view or a mini
     * program.
     */
    private void checkDialogDestPage(final PromotionBean.DataBean.AppPopupPictureBean appPopupPictureBean, final Dialog dialogShouldBeDismiss) {
        if ("Y".equals(appPopupPictureBean.getSkipFlag())) {
            String url = appPopupPictureBean.getSkipUrl();
            boolean isLinkApp = "LINK_APP_POP".equals(appPopupPictureBean.getPopType());
            if (isLinkApp) {//打开原生页面
                try {
                    // For this popup type, skipUrl holds JSON with an androidName string and an
                    // androidParam object.
                    JSONObject parseObj = new JSONObject(url);
                    String androidName = parseObj.getString("androidName");
                    final PackageManager pm = getActivity().getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
                    boolean isExist = false;
                    // Finds the declared activity whose full class name ends with androidName, so
                    // a short name such as "StoreListActivity" resolves to its full name. The
                    // first match among the declared activities wins and replaces androidName for
                    // Class.forName.
                    for (ActivityInfo ai : pi.activities) {
                        if (ai.name.endsWith(androidName)) {
                            androidName = ai.name;
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist == false) {
                        showToast("配置的原生跳转页面不存在");
                        return;
                    }
                    JSONObject param = parseObj.getJSONObject("androidParam");
                    Iterator keyIterator = param.keys();
                    Intent intent = new Intent(getActivity(), Class.forName(androidName));
                    // Copies androidParam into extras by JSON type: Integer, String, Double and
                    // Long values are kept, while booleans and nested objects are only logged. So
                    // ifNeedBackToOwnCity, read below with optBoolean, is logged as unsupported
                    // but still honoured.
                    while (keyIterator.hasNext()) {
                        String key = (String) keyIterator.next();
                        Object o = param.get(key);
                        if (o instanceof Integer) {
                            intent.putExtra(key, param.getInt(key));
                        } else if (o instanceof String) {
                            intent.putExtra(key, param.getString(key));
                        } else if (o instanceof Double) {
                            intent.putExtra(key, param.getDouble(key));
                        } else if (o instanceof Long) {
                            intent.putExtra(key, param.getLong(key));
                        } else {
                            AppLog.e("Unsupported value type." + o + " : " + param.get(key));
                        }
                    }

                    try {
                        // When the popup asks for it and carries a cityId, the city is switched
                        // first, without another promotion request, so AppDataCache already holds
                        // the new city when the activity starts.
                        if (param.optBoolean("ifNeedBackToOwnCity", false) && param.has("cityId")) {
                            switchCity(param.getInt("cityId"), false);
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        showToast("无法打开此页面");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("发生错误：" + e.getMessage());
                }
            } else {
                boolean isReceiveCoupon = "RECEIVE_COUPON_POP".equals(appPopupPictureBean.getPopType());//领券类型
                if (isReceiveCoupon) {
                    // A guest is sent to login with loginStatus 1, and the popup stays open.
                    if (!AppDataCache.getInstance().isLoggedIn()) {
                        //需要登录
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("loginStatus", 1);
                        startActivity(intent);
                    } else {
                        // Uses an exact class comparison: a single PromotionDialog is dismissed,
                        // while a MultiPromotionDialog stays open.
                        if (dialogShouldBeDismiss.getClass() == PromotionDialog.class) {
                            dialogShouldBeDismiss.dismiss();
                        }
                        JSONObject requestParam = ApiClient.createParams();
                        try {
                            // Reads userId from the base params into customerId and then removes
                            // userId. If userId is absent, getString throws, the error is printed,
                            // and the request goes out without customerId.
                            requestParam.put("customerId", requestParam.getString("userId"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        requestParam.remove("userId");
                        // The skip URL must contain '?'. The part before it is the endpoint and
                        // the part after it becomes request fields. Splitting on '&' and '=' and
                        // stepping by 2 reads each pair: "couponId=12" gives ["couponId","12"],
                        // which sends couponId = "12".
                        String param = url.substring(url.indexOf("?") + 1);
                        String[] validityParams = param.split("[&=]");
                        // The j + 1 < len bound drops a trailing key that has no value:
                        // "couponId=12&x" splits into ["couponId","12","x"], and only couponId is
                        // sent.
                        for (int j = 0, len = validityParams.length; j + 1 < len; j += 2) {
                            try {
                                requestParam.put(validityParams[j], validityParams[j + 1]);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The part of the skip URL before '?' is used as the endpoint.
                        ApiClient.post(url.substring(0, url.indexOf("?")), requestParam, new IResponseCallback2() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFinish(String jsonResult) {
                                // The server message is shown as a toast whether or not the claim
                                // succeeded.
                                BaseBean result = JsonUtils.fromJson(jsonResult, BaseBean.class);
                                ToastUtil.show(getContext(), result.msg, Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onError(Exception exception) {

                            }
                        });
                    }

                } else {
                    //需要跳转指定页面
                    if (TextUtils.isEmpty(appPopupPictureBean.getMiniAppId())) {
                        // Position 0 is passed because popups have no carousel index.
                        checkGotoDetailPage(appPopupPictureBean, null, 0);
                    } else {
                        Constant.setWxAppId(Constant.WX_APP_ID_DEFAULT);
                        ShareUtils.registerWxApi(getContext());
                        ShareUtils.openMiniProgram(getActivity(), appPopupPictureBean.getMiniAppId(), "");
                    }
                }
            }
        }
    }

    /**
     * 判断是否弹出短租评价弹窗
     */
    public void requestStoreEvaluating(final boolean withRequestPromotion) {
        // Decides whether to offer the short-rent review dialog. The promotion popups are chained
        // after it, so the two never show at once. The review is offered only to logged-in users
        // for whom LocalRecordUtils.canShowForCity returns true.
        if (AppDataCache.getInstance().isLoggedIn() && LocalRecordUtils.canShowForCity(getActivity(), "last_short_rent_evaluate_dialog")) {
            // Uses createBasicParams rather than createParams, with the customer user id added.
            JSONObject params = ApiClient.createBasicParams();
            try {
                params.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.post("https://api.rental.example/api/public/app/comment/queryLastShortRentOrder", params, new IResponseCallback2() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(String jsonResult) {
                    try {
                        // Reads only the first row. An empty rows array throws inside the try, and
                        // control falls through to the promotion request below.
                        JSONObject jObj = new JSONObject(jsonResult);
                        if (jObj.getBoolean("success")) {
                            JSONObject data = jObj.getJSONObject("data");
                            JSONArray rows = data.getJSONArray("rows");
                            JSONObject rowObj = rows.getJSONObject(0);
                            final long evalOrderId = rowObj.getLong("orderId");
                            final long evalStoreId = rowObj.getLong("storeId");
                            String storeName = rowObj.getString("storeName");

                            final CommonYesNoDialog dialog = new CommonYesNoDialog(getContext());
                            // The store name from that row fills the %s in the prompt.
                            dialog.setContentString(String.format("亲，之前在【%s】住得还满意吗？给个评价吧~您的反馈是我们前进的动力~我们将有优惠券奉上~", storeName));
                            dialog.setPositiveString("去评价");
                            dialog.setNegativeString("下次再说");
                            dialog.setTitleString("温馨提示");
                            dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                                @Override
                                public void yesDo() {
                                    // Both buttons call cancel() rather than dismiss(), so the
                                    // cancel listener below runs and the promotion request follows
                                    // either choice.
                                    dialog.cancel();
                                    StoreEvaluateActivity.launchForShortRent(getActivity(), "INDEX_POPUP_WINDOW", evalStoreId, evalOrderId);
                                }

                                @Override
                                public void noDo() {
                                    dialog.cancel();
                                }
                            });
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Promotions wait until this dialog is closed, so the two
                                    // dialogs never overlap.
                                    if (withRequestPromotion) {
                                        requestPromotionData();
                                    }
                                }
                            });
                            dialog.show();
                            // The show time is recorded under last_short_rent_evaluate_dialog for
                            // the next canShowForCity check.
                            LocalRecordUtils.saveRecord(getApplicationContext(), "last_short_rent_evaluate_dialog", "cityData", System.currentTimeMillis());
                            // Returning here skips the fall-through request, because promotions
                            // now come from the cancel listener.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached when success is false or when parsing failed.
                    if (withRequestPromotion) {
                        requestPromotionData();
                    }
                }

                @Override
                public void onError(Exception exception) {
                    // Network errors still let the promotions load.
                    if (withRequestPromotion) {
                        requestPromotionData();
                    }
                }
            });
        } else {
            if (withRequestPromotion) {
                requestPromotionData();
            }
        }
    }

    /**
     * Builds the web view config from one source: a popup (non-null popup bean, type FROM_POPUP)
     * or a banner (null popup bean, type FROM_BANNER, banner bean required). The URL, title and
     * share fields come from that bean, and its Y flags become booleans.
     */
    private void checkGotoDetailPage(final PromotionBean.DataBean.AppPopupPictureBean appPopupPictureBean, AppPictureBean appPictureBean, int position) {
        int type = appPopupPictureBean == null ? WebViewConfig.FROM_BANNER : WebViewConfig.FROM_POPUP;
        WebViewConfig webViewConfig = new WebViewConfig(type);
        WebViewConfig.ShareModel shareModel = new WebViewConfig.ShareModel();
        webViewConfig.setShareModel(shareModel);
        shareModel.setPosition(position);
        if (appPopupPictureBean != null) {
            webViewConfig.setPopupPictureId(appPopupPictureBean.getPopupPictureId());
            webViewConfig.setUrl(appPopupPictureBean.getSkipUrl());
            webViewConfig.setWindowTitle(appPopupPictureBean.getActivityName());
            shareModel.setShareUrl(appPopupPictureBean.getSkipUrl());
            shareModel.setShareTitle(appPopupPictureBean.getActivityName());
            shareModel.setShareContent(appPopupPictureBean.getActivityAttrDes());
            shareModel.setShareIcon(appPopupPictureBean.getShareImg());
            shareModel.setNeedLoginFirst("Y".equals(appPopupPictureBean.getShareWithLoginFlag()));
            shareModel.setShareErrorMessage(appPopupPictureBean.getShareNeedOldTip());
            shareModel.setShareWithOld("Y".equals(appPopupPictureBean.getShareWithOldFlag()));
        } else {//首页banner
            // Banner ids are numeric and are turned into a string so they can share the popup id
            // field.
            webViewConfig.setPopupPictureId("" + appPictureBean.getAppPictureId());
            webViewConfig.setUrl(appPictureBean.getSkipUrl());
            webViewConfig.setWindowTitle(appPictureBean.getActivityName());
            shareModel.setShareUrl(appPictureBean.getSkipUrl());
            // Only banners tag the page with HOME_TOP, the same pictureType that getBannerData
            // sends.
            webViewConfig.setParam("HOME_TOP");
            shareModel.setShareTitle(appPictureBean.getActivityName());
            shareModel.setShareContent(appPictureBean.getActivityAttrDes());
            shareModel.setShareIcon(appPictureBean.getShareImg());
            shareModel.setNeedLoginFirst("Y".equals(appPictureBean.getShareWithLoginFlag()));
            shareModel.setShareErrorMessage(appPictureBean.getShareNeedOldTip());
            shareModel.setShareWithOld("Y".equals(appPictureBean.getShareWithOldFlag()));
        }
        PromotionWebViewActivity.launch(getActivity(), webViewConfig)
        ;
    }

    /**
     * Request code for the location settings screen, distinct from code 1, which is used for the
     * city picker.
     */
    private static final int REQUEST_SECURE_LOCATION_SETTING = 8;

    /**
     * Tap handler that ButterKnife binds to the six listed views. Most taps are tracked before
     * navigating; the compact search bar and the city label are not.
     */
    @OnClick({R.id.selection_more_ll, R.id.hot_more_ll, R.id.location_tv, R.id.search_ll, R.id.search_top_ll, R.id.system_news_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selection_more_ll:
                ShareUtils.trackClickEvent(getContext(), "home_goodChoiceCommunity");
                startActivity(new Intent(getContext(), StoreListActivity.class));
                break;
            case R.id.hot_more_ll:
                ShareUtils.trackClickEvent(getContext(), "home_hotRoom");
                Intent intent = new Intent(getContext(), SearchHouseActivity.class);
                // Passes the same hotFlag Y that getHotHouseDatas sends.
                intent.putExtra("hotFlag","Y");
                startActivity(intent);
                break;
            case R.id.search_ll:
                ShareUtils.trackClickEvent(getContext(), "home_searchRoom");
                startActivity(new Intent(getContext(), SearchHouseActivity.class));
                break;
            case R.id.search_top_ll:
                startActivity(new Intent(getContext(), SearchHouseActivity.class));
                break;
            case R.id.location_tv:
                Intent selectCityIntent = new Intent(getActivity(), SelectCityActivity.class);
                startActivityForResult(selectCityIntent, 1);
                break;
            case R.id.system_news_rl:
                ShareUtils.trackClickEvent(getContext(), "home_systemMessage");
                startActivity(new Intent(getContext(), SystemNewsActivity.class));
                break;
        }
    }

    /**
     * When neither GPS nor network location is enabled and a settings screen can be resolved, it
     * offers to open that screen, and declining falls back to the city dialog. With a context
     * present, every other case goes straight to the city dialog; without a context nothing
     * happens.
     */
    private void showSelectCity() {
        if (getContext() != null) {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

            boolean ifGpsWorking = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean ifNetworkWorking = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!(ifGpsWorking || ifNetworkWorking)) {
                final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    final CommonYesNoDialog openSettingDialog = new CommonYesNoDialog(getActivity());
                    openSettingDialog.setTitleString("提示");
                    openSettingDialog.setContentString("您需要先开启位置服务才能定位成功, 是否去开启?");
                    openSettingDialog.setNegativeString("取消");
                    openSettingDialog.setPositiveString("去设置");
                    openSettingDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                        @Override
                        public void yesDo() {
                            openSettingDialog.dismiss();
                            // The result comes back to onActivityResult under
                            // REQUEST_SECURE_LOCATION_SETTING.
                            startActivityForResult(intent, REQUEST_SECURE_LOCATION_SETTING);
                        }

                        @Override
                        public void noDo() {
                            openSettingDialog.dismiss();
                            showSelectCityDialog();
                        }
                    });
                    openSettingDialog.show();
                    return;
                }
            }
            showSelectCityDialog();
        }
    }

    /**
     * Tells the user that the located city is not available. Its single button opens the picker
     * with request code 1, and touches outside the dialog do not close it.
     */
    private void showSelectCityDialog() {
        final CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(getActivity());
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("当前定位城市未开通此业务,请选择其他城市");
        mCommonYesNoDialog.setSingleButton(true);
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                startActivityForResult(intent, 1);
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.setCanceledOnTouchOutside(false);
        mCommonYesNoDialog.setKeyBack(false);
        mCommonYesNoDialog.show();
    }

    /**
     * Request code 1 with result 2 carries the picked cityId. A missing extra gives -1, which
     * matches no city, so switchCity changes nothing. The settings result checks both providers
     * again and either restarts location or falls back to the city dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is acted on; any other result from the picker is ignored.
        if (resultCode == 2 && requestCode == 1) {
            if (data != null) {
                int cityId = data.getIntExtra("cityId", -1);
                switchCity(cityId, true);
                // The result comes after onStart, whose onFragmentStartLazy still had the old
                // city: the chosen city's feed loads here.
                if (isContains) {
                    loadCityFeed();
                }
            }
        } else if (requestCode == REQUEST_SECURE_LOCATION_SETTING) {
            if (getActivity() == null) return;

            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            boolean ifGpsWorking = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean ifNetworkWorking = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With either provider on, location is restarted through MyApplication.
            if (ifGpsWorking || ifNetworkWorking) {
                ((MyApplication) getActivity().getApplication()).startLocation();
            } else {
                ToastUtil.show(getActivity(), "请手动到设置中开启位置服务: 安全-位置信息-高精度", Toast.LENGTH_SHORT);
                showSelectCityDialog();
            }
        }

    }

    /**
     * Searches the cached cities by id. The first match updates the label, MyApplication.LOC_CITY,
     * the saved city, and the AppDataCache ids and name, reloads district and subway data, calls
     * setJPushTags, and then marks isContains. If no city matches, nothing changes.
     */
    private void switchCity(int cityId, boolean withRequestPromotion) {
        List<CityBean> lstCity = AppDataCache.getInstance().getCities();
        for (CityBean bean : lstCity) {
            if (cityId == bean.getCityId()) {
                String cityName = bean.getCityName();
                int id = bean.getCityId();
                int cityDataId = bean.getCityDataId();
                locationTv.setText(cityName);
                MyApplication.LOC_CITY = cityName;
                SharedPrefsUtil.setSelectedCity(MyApplication.LOC_CITY);
                AppDataCache.getInstance().setCityId(id);
                AppDataCache.getInstance().setSelectedAreaId(cityDataId);
                AppDataCache.getInstance().setSelectedCityName(cityName);
                MyApplication.loadDistricts();
                MyApplication.loadSubwayLines();
                //更新JPush标签
                ((MyApplication) getActivity().getApplication()).setJPushTags();

                // Set directly because the city came from the cached list.
                isContains = true;
                // Popup navigation passes false here, so switching cities from a popup does not
                // request more popups.
                if (withRequestPromotion) {
                    requestPromotionData();
                }
                break;
            }
        }
    }

    /**
     * Fixed page name string for this screen.
     */
    @Override
    public String getMtaPageId() {
        return "首页";
    }
}
