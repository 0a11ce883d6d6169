/*
 * Shows the details of one rental project. The screen gets its ids from the intent, prepares the
 * photo pager, the map preview and the surroundings tabs, and then posts the project id to a
 * detail endpoint. The detail callback fills in the text, photos, map marker, surroundings tabs,
 * booking button state and share action, and then chains a second request for the house layouts.
 * That second callback reorders the layouts in process(), which builds the layout list adapter
 * last. Fields such as storeInfoBean, storePhone, imgBeanList and shortRentHouseList are written
 * by these callbacks and read later by the click handlers.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseTypeBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseTypeResponseBean;
import lannovel.china.com.chinaresourceground.bean.house.TagBean;
import lannovel.china.com.chinaresourceground.bean.store.FinalFactallListBean;
import lannovel.china.com.chinaresourceground.bean.store.FinalImgPubBean;
import lannovel.china.com.chinaresourceground.bean.store.StoreInfoBean;
import lannovel.china.com.chinaresourceground.bean.store.StoreResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BaseImgIndicatorAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.StoreAssortAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.StoreEnvironmentIndicatorAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.StoreHighServiceItemAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.VRAndPictureViewPagerAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDetailActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.CustomViewPager;
import lannovel.china.com.chinaresourceground.ui.view.ObservableScrollView;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

/**
 * @描述 门店详情
 */

public class StoreDetailsActivity extends BaseDetailActivity {

    public static final String TAG = "StoreDetailsActivity";

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.store_img_viewpager)
    ViewPager store_img_viewpager;
    @BindView(R.id.store_img_indicator)
    ScrollIndicatorView store_img_indicator;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.high_service_gv)
    CustomGridView high_service_gv;
    @BindView(R.id.all_house_tv)
    TextView all_house_tv;
    @BindView(R.id.assort_rv)
    RecyclerView assort_rv;
    @BindView(R.id.location_map)
    TextureMapView location_map;

    @BindView(R.id.environment_indicator)
    ScrollIndicatorView environment_indicator;
    @BindView(R.id.environment_viewpager)
    CustomViewPager environment_viewpager;
    @BindView(R.id.booking_visit_tv)
    TextView booking_visit_tv;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.tvVR)
    TextView tvVR;
    @BindView(R.id.tvPicture)
    TextView tvPicture;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.tvLayout)
    TextView tvLayout;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.llShortRent)
    LinearLayout llShortRent;
    @BindView(R.id.rlHotShort)
    View rlHotShort;

    private StoreAssortAdapter storeAssortAdapter;
    private StoreEnvironmentIndicatorAdapter storeEnvironmentIndicatorAdapter;
    private BaseImgIndicatorAdapter baseImgIndicatorAdapter;
    /**
     * Holds the photo group titles in response order. The detail callback appends to it and hands
     * it to the title indicator adapter.
     */
    private List<String> titlePubList = new ArrayList<>();
    private BitmapDescriptor bitmapDescriptor;//标记的图标
    /**
     * Map of location_map, with all gestures turned off in initMapView; the detail callback
     * centres it and adds the marker.
     */
    private BaiduMap mBaiduMap;
    private IndicatorViewPager environmentIndicatorViewPager;
    /**
     * Read from the intent with -1 as the default, and sent as a string in both requests.
     */
    private int projectId;
    /**
     * Stays null until a successful detail response has a project detail, which is why the click
     * handlers check it before reading.
     */
    private StoreInfoBean storeInfoBean;
    private String storePhone;// 联系电话
    private VRAndPictureViewPagerAdapter vrAndPictureViewPagerAdapter;
    /**
     * Holds one ImgBean per photo group, including groups with no images, and is passed whole to
     * ImgDetailActivity.
     */
    private List<ImgBean> imgBeanList;
    /**
     * Starts as an empty list so the pager and indicator listeners can loop over it before data
     * arrives; the detail callback then replaces it with the response list.
     */
    private List<FinalImgPubBean> finalImgList;
    /**
     * Price range text built as smallAmount, a hyphen, then bigAmount; it is only forwarded to the
     * appointment screen.
     */
    private String price;
    /**
     * False when the project status is FULL; the booking click does nothing while it is false.
     */
    private boolean isClickable = true;
    private int storeUnitId;
    /**
     * Layout list from the second response, reordered in place by process(). Adapter positions
     * index into this list, so its order must match the adapter data.
     */
    private List<HouseTypeBean> houseTypeBeanList;
    /**
     * Layouts whose shortIsChecked is not "ERROR". It is filled in process() and handed to the hot
     * short-rent list screen.
     */
    private ArrayList<HouseTypeBean> shortRentHouseList = new ArrayList<>();
    /**
     * Set to true only when projectType is exactly "HOTELS"; it decides the adapter type, the
     * click target and the list filter.
     */
    private boolean isHotelStore = false;

    /**
     * Content must be set before binding, and initView must run before initData, because the
     * detail callback writes into adapters that initView creates.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Both lists exist before the request is sent, so the click and page listeners never see null
     * here while the response is pending.
     */
    private void initData() {
        finalImgList = new ArrayList<>();
        imgBeanList = new ArrayList<>();
        initStoreData();
    }

    /**
     * Reads the two ids from the intent, wires the toolbar and its fade-on-scroll effect, then
     * prepares the photo, map and surroundings views.
     */
    private void initView() {
        storeUnitId = getIntent().getIntExtra("storeUnitId", -1);
        projectId = getIntent().getIntExtra("projectId", -1);
        setSupportActionBar(toolbar);
        toolbar.setmLeftImgOnClickLinster(v -> finish());
        //右侧图片
        toolbar.setmRightFirstImgVisible(false);
        toolbar.setmRightSecondImgVisible(false);
        float barHeight = getResources().getDimension(R.dimen.bar_height);
        float barMinHeight = getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Toolbar alpha grows with scroll over the range barHeight minus barMinHeight.
                // With a 144 px range, scrollY 0 gives (144-0)/144 = 1, so percent is 0
                // (transparent). Scrolling 72 gives 0.5, so alpha is (int)(0.5*255) = 127.
                // Scrolling 144 or more drives the ratio to 0 or below, which the max clamps to 0,
                // giving percent 1 (opaque white).
                float percent = 1.0f - Math.max((barHeight - barMinHeight - scrollView.getScrollY()) / (barHeight - barMinHeight), 0.0f);
                // A negative scrollY makes the ratio exceed 1 and percent negative; this clamps it
                // to 0.
                float normalizedPercent = percent < 0 ? 0 : percent;
                StoreDetailsActivity.this.toolbar.setBackgroundColor(Color.argb((int) (normalizedPercent * 0xFF), 0xFF, 0xFF, 0xFF));
            }
        });
        //门店图片相关的
        initStoreImgView();
        //初始化地图相关的
        initMapView();
        //周边环境tab信息
        initEnvironmentView();
        setStatusBar(R.id.photo_rl, toolbar);
    }

    /**
     * 初始化门店详情相关房源
     */
    private void initHouseAssortView() {
        // Each call makes a new layout manager and adapter for assort_rv, replacing any earlier
        // ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        assort_rv.setLayoutManager(linearLayoutManager);
        // isHotelStore is only known after the detail response, so this view is built from
        // process(), not initView. The adapter type and the click branch below both depend on it.
        storeAssortAdapter = new StoreAssortAdapter(this, isHotelStore ? StoreAssortAdapter.TYPE_SHORT_RENT : StoreAssortAdapter.TYPE_LAYOUT);
        assort_rv.setAdapter(storeAssortAdapter);
        // Turns off the list's own nested scrolling so it moves with the page's
        // ObservableScrollView.
        assort_rv.setNestedScrollingEnabled(false);
        storeAssortAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes houseTypeBeanList, which process() has already reordered to
                // match the data given to the adapter.
                HouseTypeBean houseTypeBean = houseTypeBeanList.get(position);
                if (isHotelStore) {
                    Intent intent = new Intent(StoreDetailsActivity.this, HouseTypeDetailsShortRentActivity.class);
                    intent.putExtra("houseLayoutId", houseTypeBean.getHouseLayoutId());
                    intent.putExtra("mainImgUrl", houseTypeBean.getBeroom().getDownUrl());
                    intent.putExtra("storeUnitId", storeUnitId);
                    startActivity(intent);
                } else {
                    ShareUtils.trackClickEvent(StoreDetailsActivity.this, "CommunityDetail_HouseType");
                    Intent intent = new Intent(StoreDetailsActivity.this, HouseTypeDetailsActivity.class);
                    intent.putExtra("houseLayoutId", houseTypeBean.getHouseLayoutId());
                    intent.putExtra("mainImgUrl", houseTypeBean.getBeroom().getDownUrl());
                    intent.putExtra("storeUnitId", storeUnitId);
                    intent.putExtra("storeName", store_name_tv.getText().toString());
                    // Non-hotel layouts whose isChecked is SHORT or SHORT_IDEL also pass the
                    // "iShort" flag; other values leave it unset.
                    if ("SHORT".equals(houseTypeBean.getIsChecked()) || "SHORT_IDEL".equals(houseTypeBean.getIsChecked())) {
                        intent.putExtra("iShort", true);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化图片相关的
     */
    private void initStoreImgView() {
        // The pager adapter reports each click with an isVr flag. The VR page opens the web view
        // and an image page opens the grouped gallery at that position.
        vrAndPictureViewPagerAdapter = new VRAndPictureViewPagerAdapter(this);
        vrAndPictureViewPagerAdapter.setOnItemClickListener(new VRAndPictureViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isVr) {
                if (isVr) {
                    // The VR page only appears after the detail callback calls setShowVR(true),
                    // and by then storeInfoBean has been set.
                    SimpleWebViewActivity.startActivity(StoreDetailsActivity.this, storeInfoBean.getVrUrl(), "", true);
                } else {
                    ShareUtils.trackClickEvent(StoreDetailsActivity.this, "CommunityDetail_Picture");
                    Intent intent = new Intent(StoreDetailsActivity.this, ImgDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("showIndicator", true);
                    // The raw cast works because imgBeanList is the ArrayList created in initData
                    // and never replaced.
                    intent.putParcelableArrayListExtra("imgDatas", (ArrayList) imgBeanList);
                    startActivity(intent);
                }
            }
        });
        store_img_viewpager.setAdapter(vrAndPictureViewPagerAdapter);
        store_img_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The VR label is selected only on page 0 when VR is shown, and the picture label
                // takes the opposite state. The index text gets position + 1 and the page count
                // (page 2 of 5 passes 2 and 5), and it is hidden entirely when there is no VR.
                tvVR.setSelected(vrAndPictureViewPagerAdapter.isShowVR() && position == 0);
                tvPicture.setSelected(!tvVR.isSelected());
                if (vrAndPictureViewPagerAdapter.isShowVR()) {
                    AppUtils.showPageCount(tvIndex, position + 1, vrAndPictureViewPagerAdapter.getCount());
                } else {
                    tvIndex.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Maps the selected page's image path back to the photo group that holds it and
                // moves the title indicator there. The loop has no break, so if a path appears in
                // several groups the last one wins.
                if (ValueUtils.isListEmpty(vrAndPictureViewPagerAdapter.getImgList())) {
                    return;
                }
                String path = vrAndPictureViewPagerAdapter.getImgList().get(i);
                int size = finalImgList.size();
                for (int j = 0; j < size; j++) {
                    //遍历数组是否有相同的图片,同步处理写真图相册tab
                    for (String imgPath : finalImgList.get(j).getImgList()) {
                        if (imgPath.equals(path)) {
                            store_img_indicator.setCurrentItem(j);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        baseImgIndicatorAdapter = new BaseImgIndicatorAdapter(this);
        store_img_indicator.setAdapter(baseImgIndicatorAdapter);
        store_img_indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Finds the group with the clicked title and a non-empty image list, then moves
                // the pager to the first page whose path equals that group's first image. Without
                // a break, the last match wins when titles or paths repeat.
                String title = baseImgIndicatorAdapter.getmData().get(position);
                int size = finalImgList.size();
                for (int i = 0; i < size; i++) {
                    if (finalImgList.get(i).getTitle().equals(title) && !ValueUtils.isListEmpty(finalImgList.get(i).getImgList())) {
                        String path = finalImgList.get(i).getImgList().get(0);
                        for (int j = 0; j < vrAndPictureViewPagerAdapter.getImgList().size(); j++) {
                            if (path.equals(vrAndPictureViewPagerAdapter.getImgList().get(j))) {
                                store_img_viewpager.setCurrentItem(j);
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 初始化图标
     */
    private void initMapView() {
        // The map is a fixed preview with its scale and zoom controls hidden and no gestures;
        // tapping map_out_view opens the full map screen instead.
        location_map.showScaleControl(false);
        location_map.showZoomControls(false);
        mBaiduMap = location_map.getMap();
        // The marker icon is made once here and reused for the marker added in the detail
        // callback.
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_location_icon);
        //通过UiSettings控制地图属性
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setAllGesturesEnabled(false);//设置是否允许所有手势
        mUiSettings.setOverlookingGesturesEnabled(false);// 设置是否允许俯视手势
        mUiSettings.setRotateGesturesEnabled(false);// 设置是否允许旋转手势
        mUiSettings.setZoomGesturesEnabled(false);//设置是否允许缩放手势
    }

    /**
     * 初始化 周边环境tab
     */
    private void initEnvironmentView() {
        // Underlines the selected surroundings tab with a bar in the theme colour.
        environment_indicator.setScrollBar(new ColorBar(this, ColorUtils.getColor(R.color.theme_color), 4));
        // Keeps up to eight pages on each side of the current tab alive, so switching tabs does
        // not rebuild their fragments.
        environment_viewpager.setOffscreenPageLimit(8);
        storeEnvironmentIndicatorAdapter = new StoreEnvironmentIndicatorAdapter(this, getSupportFragmentManager());
        environmentIndicatorViewPager = new IndicatorViewPager(environment_indicator, environment_viewpager);
        environmentIndicatorViewPager.setAdapter(storeEnvironmentIndicatorAdapter);

        environment_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each tab change is logged and then the pager is reset for the newly selected
                // index.
                ShareUtils.trackClickEvent(StoreDetailsActivity.this, "CommunityDetail_Tag");
                environment_viewpager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sends the common params plus projectId to the detail endpoint. A JSONException is only
     * printed, and the request still goes out.
     */
    private void initStoreData() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("projectId", String.valueOf(projectId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only onFinish does any work. onStart and onError are empty, so a failed request leaves
        // the views as initView set them.
        ApiClient.postJson("https://api.rental.example/api/public/app/project/querProDetail", jsonObject, new IResponseCallback2() {
            @Override
            public void onFinish(String json) {
                // An empty body is ignored. A body whose success flag is false shows the server
                // msg in a toast.
                if (!TextUtils.isEmpty(json)) {
                    StoreResponseBean storeResponseBean = JsonUtils.fromJson(json, StoreResponseBean.class);
                    if (storeResponseBean.success) {
                        storeInfoBean = storeResponseBean.getData().getProjectDetail();
                        // With no project detail, nothing after this runs: no photos, no map, no
                        // layout request.
                        if (storeInfoBean == null) return;
                        if (!"".equals(storeInfoBean.getProjectType()) && storeInfoBean.getProjectType() != null) {
                            if ("HOTELS".equals(storeInfoBean.getProjectType())) {
                                isHotelStore = true;
                            }
                        }
                        finalImgList = storeInfoBean.getFinalImgPub();
                        // Flattens all groups in order. For example, groups A[a1,a2], B[] and
                        // C[c1] give [a1,a2,c1]; titlePubList gets A,B,C; imgBeanList gets three
                        // entries, with B holding an empty list.
                        final List<String> fileImgList = new ArrayList<>();
                        if (!ValueUtils.isListEmpty(finalImgList)) {
                            for (FinalImgPubBean finalImgPubBean : finalImgList) {
                                titlePubList.add(finalImgPubBean.getTitle());
                                if (!ValueUtils.isListEmpty(finalImgPubBean.getImgList())) {
                                    fileImgList.addAll(finalImgPubBean.getImgList());
                                }
                                ImgBean imgBean = new ImgBean();
                                imgBean.setTitle(finalImgPubBean.getTitle());
                                imgBean.setImgList(finalImgPubBean.getImgList());
                                imgBeanList.add(imgBean);
                            }
                            // A VR link adds a VR page. With VR and at least one image, the title
                            // indicator is hidden, and the label row is shown only for two or more
                            // images, so VR plus one image shows neither.
                            if (!TextUtils.isEmpty(storeInfoBean.getVrUrl())) {
                                vrAndPictureViewPagerAdapter.setShowVR(true);
                                if (fileImgList.size() > 0) {
                                    //有VR且有图片则隐藏标题导航
                                    store_img_indicator.setVisibility(View.GONE);
                                    if (fileImgList.size() > 1) {//两张以上图片时显示标签
                                        llTag.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // When setImgList returns a nonzero value, the ivDefault placeholder
                            // is faded out over 500 ms.
                            if (vrAndPictureViewPagerAdapter.setImgList(fileImgList) != 0) {
                                ivDefault.animate().alpha(1).alpha(0).setDuration(500).start();
                            }
                            vrAndPictureViewPagerAdapter.notifyDataSetChanged();
                            baseImgIndicatorAdapter.setmData(titlePubList);
                        }
                        price = ValueUtils.trimDecimal(storeInfoBean.getSmallAmount()) + "-" + ValueUtils.trimDecimal(storeInfoBean.getBigAmount());
                        store_name_tv.setText(storeInfoBean.getProjectName());
                        address_tv.setText(storeInfoBean.getAddress());
                        storePhone = storeInfoBean.getFixedTelephone();
                        List<TagBean> tagBeanList = storeInfoBean.getTagList();
                        // The service tag grid is rebuilt from the response's tag list.
                        high_service_gv.setAdapter(new StoreHighServiceItemAdapter(StoreDetailsActivity.this, tagBeanList));
                        //初始化地图位置图
                        double latitude = ValueUtils.parseDoubleOr(storeInfoBean.getLatitude(), 0.0);
                        double longitude = ValueUtils.parseDoubleOr(storeInfoBean.getLongitude(), 0.0);
                        LatLng latLng = new LatLng(latitude, longitude);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        //放大18级
                        builder.target(latLng).zoom(18.0f);
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        OverlayOptions overlayOptions = new MarkerOptions().position(latLng)
                                .icon(bitmapDescriptor);
                        //在地图上标明位置
                        mBaiduMap.addOverlay(overlayOptions);
                        List<FinalFactallListBean> finalFactallListBeen = storeInfoBean.getFinalFactallList();
                        // Tabs are only set when the facility list is non-empty. A non-empty
                        // station list is then inserted as a first tab titled 地铁 (subway), so
                        // stations alone produce no tabs.
                        if (!ValueUtils.isListEmpty(finalFactallListBeen)) {
                            if (!ValueUtils.isListEmpty(storeInfoBean.getStationAllList())) {
                                finalFactallListBeen.add(0, new FinalFactallListBean("地铁", storeInfoBean.getStationAllList()));
                            }
                            storeEnvironmentIndicatorAdapter.setEnvironmentList(finalFactallListBeen);
                        }

                        // A FULL status greys out the booking button and blocks bookings. Any
                        // other status uses the theme colour and allows them.
                        if (storeInfoBean.getIsChecked().equals("FULL")) {
                            isClickable = false;
                            booking_visit_tv.setBackgroundColor(ColorUtils.getColor(R.color.text_gray2));
                        } else {
                            isClickable = true;
                            booking_visit_tv.setBackgroundColor(ColorUtils.getColor(R.color.theme_color));
                        }
                        // Share paths come from saved H5 and mini-program config. Each one becomes
                        // its prefix plus the project id (prefix "store?id=" and id 42 give
                        // "store?id=42"), but an empty prefix stays empty.
                        String h5PathOfStore = SharedPrefsUtil.H5OrSmallProgramConfig.getPathByKey("H5PathOfStore");
                        String smallProgramPathOfStore = SharedPrefsUtil.H5OrSmallProgramConfig.getPathByKey("SmallProgramPathOfStore");
                        toolbar.setmRightFirstImgVisible(true);
                        toolbar.setmRightFirstImg(R.mipmap.ic_share);
                        final String linkUrl = TextUtils.isEmpty(h5PathOfStore) ? h5PathOfStore : h5PathOfStore+ storeInfoBean.getProjectId();
                        final String smallProgramPath = TextUtils.isEmpty(smallProgramPathOfStore) ? smallProgramPathOfStore : smallProgramPathOfStore + storeInfoBean.getProjectId();
                        toolbar.setmRightFirstImgOnClickLinster(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShareUtils.trackClickEvent(ContextUtil.getContext(), "Store_share");
                                // Uses the first flattened image as the share thumbnail, or null
                                // when there are none; fileImgList is captured by this listener.
                                ShareUtils.shareWebLinkOrFile(StoreDetailsActivity.this, linkUrl, smallProgramPath, fileImgList.size() > 0 ? fileImgList.get(0) : null, storeInfoBean.getProjectName(), "星居寓所");
                            }
                        });

                        // The layout request is only sent after a successful detail load, so
                        // isHotelStore is settled before process() reads it.
                        initAssortData();

                    } else {
                        ToastUtil.show(StoreDetailsActivity.this, storeResponseBean.msg);
                    }

                }

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    /**
     * 初始化门店详情中的 房源
     */
    private void initAssortData() {
        // Same parameters as the detail request, sent to the house layout endpoint.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("projectId", String.valueOf(projectId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/app/project/querProHouse", jsonObject, new IResponseCallback2() {
            @Override
            public void onFinish(String json) {
                if (!TextUtils.isEmpty(json)) {
                    HouseTypeResponseBean houseTypeResponseBean = JsonUtils.fromJson(json, HouseTypeResponseBean.class);
                    if (houseTypeResponseBean.success) {
                        houseTypeBeanList = houseTypeResponseBean.getData().getHouseList();
                        // A missing list becomes empty so process() can loop over it and still
                        // build the adapter.
                        if (houseTypeBeanList == null) {
                            houseTypeBeanList = new ArrayList<>();
                        }
                        // process() must run first because it creates storeAssortAdapter. Data is
                        // only handed over when the list is non-empty, so an empty result leaves
                        // the new adapter without data.
                        process();
                        if (!ValueUtils.isListEmpty(houseTypeBeanList)) {
                            storeAssortAdapter.setDatas(houseTypeBeanList);
                        }
                    } else {
                        ToastUtil.show(StoreDetailsActivity.this, houseTypeResponseBean.msg);
                    }

                }
            }

            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onStart() {

            }
        });

    }

    /**
     * 满房的房型排在后面，同时收集日租房型
     */
    private void process() {
        // Splits the layouts by status and collects the short-rent ones. For example, [A FULL, B,
        // C FULL, D] becomes [B, D, A, C] for a regular store.
        ArrayList<HouseTypeBean> fullHouseList = new ArrayList<>();
        ArrayList<HouseTypeBean> availableHouseList = new ArrayList<>();
        for (HouseTypeBean houseTypeBean : houseTypeBeanList) {
            if ("FULL".equals(houseTypeBean.getIsChecked())) {
                fullHouseList.add(houseTypeBean);
            } else {
                availableHouseList.add(houseTypeBean);
            }
            // Only the exact string "ERROR" is excluded, so a null or any other shortIsChecked
            // counts as short rent.
            if (!"ERROR".equals(houseTypeBean.getShortIsChecked())) {
                shortRentHouseList.add(houseTypeBean);
            }

        }
        // 房源筛选
        houseTypeBeanList.clear();
        // Hotel stores list only the short-rent layouts under the 日租房源 (daily rental) title and
        // hide the all-houses link. Other stores show available layouts first, then full ones, and
        // reveal llShortRent if any short-rent layouts exist.
        if (isHotelStore) {
            tvLayout.setText("日租房源");
            all_house_tv.setVisibility(View.GONE);
            houseTypeBeanList.addAll(shortRentHouseList);
        } else {
            houseTypeBeanList.addAll(fullHouseList);
            houseTypeBeanList.addAll(0, availableHouseList);
            if (shortRentHouseList.size() != 0) {
                llShortRent.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is built last, once isHotelStore and the list order are both final.
        initHouseAssortView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the CALL_PHONE request in OnClick. Only the first result is
        // checked, since that request asks for one permission.
        if (requestCode == 1) {
            boolean mIsAllow = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (mIsAllow) {
                // storePhone is still null if the detail response has not filled it yet.
                DeviceUtils.showCallDialog(this, storePhone);
            } else {
                AppLog.e("没有权限操作这个请求");
            }
        }
    }

    /**
     * Handles the call, booking, all-houses and map taps; every branch logs its own click event
     * first.
     */
    @OnClick({R.id.all_house_tv, R.id.booking_visit_tv, R.id.contact_store_ll, R.id.map_out_view})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.contact_store_ll:
                //门店电话
                ShareUtils.trackClickEvent(this, "CommunityDetail_LinkCommunity");
                // On API 23 and above the call dialog opens from onRequestPermissionsResult after
                // the runtime request. If the permission is already granted, the system reports it
                // as granted straight away.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    DeviceUtils.showCallDialog(this, storePhone);
                }
                break;
            case R.id.booking_visit_tv:
                //预约门店看房
                ShareUtils.trackClickEvent(this, "CommunityDetail_LookRoom");
                // Logged-in users go to the appointment screen with the project data, but only
                // once storeInfoBean has loaded. Others are sent to login with loginStatus 1.
                if (isClickable) {
                    if (AppDataCache.getInstance().isLoggedIn()) {    //已登陆
                        Intent intent = new Intent(this, AppointmentInDoorsActivity.class);
                        if (storeInfoBean != null) {
                            intent.putExtra("projectId", storeInfoBean.getProjectId());
                            intent.putExtra("storeUnitId", storeUnitId);
                            if (!ValueUtils.isListEmpty(storeInfoBean.getImgProjectModelList())) {
                                // The first project image becomes the appointment's main image
                                // when that list is non-empty.
                                intent.putExtra("mainImgUrl", storeInfoBean.getImgProjectModelList().get(0));
                            }
                            intent.putExtra("name", storeInfoBean.getProjectName());
                            intent.putExtra("price", price);
                            intent.putExtra("status", storeInfoBean.getIsChecked());
                            intent.putExtra("appointmentType", "PROJECT");
                            intent.putExtra("storePhone", storePhone);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("loginStatus", 1);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.all_house_tv:
                ShareUtils.trackClickEvent(this, "CommunityDetail_AllRoom");
                Intent intent = new Intent(this, StoreHouseListActivity.class);
                // The house list opens even before the detail loads, just without extras. Its
                // STOREID key carries storeUnitId.
                if (storeInfoBean != null) {
                    intent.putExtra("STOREID", storeUnitId);
                    intent.putExtra("PROJECTNAME", storeInfoBean.getProjectName());
                }
                startActivity(intent);
                break;
            case R.id.map_out_view:
                ShareUtils.trackClickEvent(this, "CommunityDetail_Map");
                Intent intentMap = new Intent(this, BaiduMapDetailActivity.class);
                if (storeInfoBean != null) {
                    // Coordinates are parsed with the same 0.0 fallback the preview map uses.
                    intentMap.putExtra("latitude", ValueUtils.parseDoubleOr(storeInfoBean.getLatitude(), 0.0));
                    intentMap.putExtra("longitude", ValueUtils.parseDoubleOr(storeInfoBean.getLongitude(), 0.0));
                }
                startActivity(intentMap);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets each lifecycle event too. On pause and destroy it is handled before
        // the activity's own super call.
        location_map.onResume();
    }

    @Override
    protected void onPause() {
        location_map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        location_map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getMtaPageId() {
        return "门店详情";
    }

    @OnClick({R.id.rlHotShort})
    public void goHotRent() {
        // Passes the short-rent layouts collected in process(); the list is empty until the layout
        // response has arrived.
        HotShortRentListActivity.launch(this, shortRentHouseList, storeUnitId);
    }
}
