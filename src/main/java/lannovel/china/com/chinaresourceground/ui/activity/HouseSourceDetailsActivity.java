/*
 * A house-listing detail screen that takes a house id from its launching intent, asks the server
 * for that house once, and fills in the photo pager, prices, tags, a static location map, the
 * floor-plan image and the share button from the reply. Four action flags start in fixed states
 * and are recomputed from the reply's rent, open flag and status. The click handlers check these
 * flags before starting the visit, reserve, sign or payment flows. Favourite toggling goes through
 * insert and delete requests guarded by a shared in-flight flag. When opened from the favourites
 * list, the screen sets a result for that list.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.EmergencyContactBean;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseResponseBean;
import lannovel.china.com.chinaresourceground.bean.house.PhotoBean;
import lannovel.china.com.chinaresourceground.bean.order.ValidateHouseBean;
import lannovel.china.com.chinaresourceground.bean.person.CollectionResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.AssetGridViewAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.TagGridViewAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.VRAndPictureViewPagerAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDetailActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.interfaces.CustomShareListener;
import lannovel.china.com.chinaresourceground.ui.view.CircleImageView;
import lannovel.china.com.chinaresourceground.ui.view.CollapsibleTextView;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.ObservableScrollView;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

/**
 * @Description: 房源详细页
 */
public class HouseSourceDetailsActivity extends BaseDetailActivity {
    /**
     * Log tag, also passed to AssetGridViewAdapter as an identifying string.
     */
    public static final String TAG = "HouseSourceDetailsActiv";
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ob_sv)
    ObservableScrollView ob_sv;

    @BindView(R.id.house_title_tv)
    TextView house_title_tv;
    @BindView(R.id.house_booking_tv)
    TextView house_booking_tv;
    @BindView(R.id.visit_iv)
    ImageView visit_iv;
    @BindView(R.id.visit_txt_tv)
    TextView visit_txt_tv;
    @BindView(R.id.booking_visit_ll)
    LinearLayout booking_visit_ll;
    @BindView(R.id.white_line1)
    View white_line1;
    @BindView(R.id.white_line2)
    View white_line2;
    @BindView(R.id.book_now_tv)
    TextView book_now_tv;
    @BindView(R.id.house_price_tv)
    TextView house_price_tv;
    @BindView(R.id.house_base_price_tv)
    TextView house_base_price_tv;
    @BindView(R.id.pay_type_tv)
    TextView pay_type_tv;
    @BindView(R.id.house_area_tv)
    TextView house_area_tv;
    @BindView(R.id.house_grand_tv)
    TextView house_grand_tv;
    @BindView(R.id.house_direction_tv)
    TextView house_direction_tv;
    @BindView(R.id.rent_date_tv)
    TextView rent_date_tv;
    @BindView(R.id.collaps_tv)
    CollapsibleTextView collaps_tv;
    @BindView(R.id.tag_gv)
    CustomGridView tag_gv;
    @BindView(R.id.location_map)
    TextureMapView location_map;
    @BindView(R.id.house_name_tv)
    TextView house_name_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.house_img_iv)
    ImageView house_img_iv;
    @BindView(R.id.asset_gv)
    CustomGridView asset_gv;
    @BindView(R.id.manager_photo_iv)
    CircleImageView manager_photo_iv;
    @BindView(R.id.manager_name_tv)
    TextView manager_name_tv;

    @BindView(R.id.house_img_viewpager)
    ViewPager house_img_viewpager;
    @BindView(R.id.img_index_tv)
    TextView img_index_tv;
    @BindView(R.id.allow_in_date_tv)
    TextView tvAllowInDate;//可入住日期
    @BindView(R.id.tvPicture)
    TextView tvPicture;
    @BindView(R.id.tvVR)
    TextView tvVR;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;

    /**
     * Status string read from the launching intent; the rules below read the status from the
     * loaded house instead.
     */
    private String status;
    /**
     * Marker icon built once in initMapView and reused for the location marker after the house
     * loads.
     */
    private BitmapDescriptor bitmapDescriptor;
    /**
     * House id from the intent, 0 when the extra is missing; it is sent with the detail,
     * validation and favourite-insert requests.
     */
    private int houseId;
    /**
     * In-flight guard for the favourite button: cleared when a request starts and set back in each
     * onFinish and onError, so taps while a request runs are ignored.
     */
    private boolean isClickable = true;
    /**
     * Payment-method and visit actions start enabled, but their click cases also check that
     * houseBean is non-null, so nothing happens before the load; a zero rent turns both off.
     */
    private boolean payTypeClickable = true;
    private boolean appointmentClickable = true;
    /**
     * Reserve and sign start disabled and are set to true only in a successful house load, so
     * their click cases can rely on houseBean being set.
     */
    private boolean bookingClickable = false;
    private boolean signClickable = false;
    private BaiduMap mBaiduMap;

    /**
     * Loaded house; stays null until the detail request succeeds.
     */
    private HouseBean houseBean;
    /**
     * Caller marker; when it equals "collection" the screen shows loading and sets a result for
     * the favourites list. The equals calls are made on the literal, so a missing extra (null) is
     * handled.
     */
    private String who = "";
    /**
     * Server favourite id; -1 from the load means not favourited, and it is the id sent when
     * deleting.
     */
    private int collectionId;
    private boolean isCollected;
    /**
     * Holds the single ImgBean built on load, handed to the full-screen image viewer.
     */
    private List<ImgBean> imgBeanList;
    /**
     * Floor-plan image URL; null until the house loads, so an earlier tap on the image opens the
     * viewer with a null URL.
     */
    private String MainHouseImgUrl;

    /**
     * Store phone used by the call dialog; stays null if the house has no fixed telephone.
     */
    private String storePhone;
    private CustomShareListener shareListener;
    private VRAndPictureViewPagerAdapter vrAndPictureViewPagerAdapter;

    /**
     * ButterKnife.bind must run before iniView, which uses the bound views. iniView also reads
     * houseId from the intent before initData sends it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_source_details);
        ButterKnife.bind(this);
        iniView();
        initData();
        setStatusBar(R.id.photo_rl, toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The embedded map view must get the activity's resume, pause and destroy calls, or it
        // keeps rendering or leaks.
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
        // Frees the share library's references to this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from share-target apps back to the share library so share callbacks can
        // fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the launch extras, wires the toolbar buttons and the scroll-driven toolbar fade, then
     * sets up the photo pager and the map.
     */
    private void iniView() {
        who = getIntent().getStringExtra("who");
        houseId = getIntent().getIntExtra("houseId", 0);
        status = getIntent().getStringExtra("status");
        setSupportActionBar(toolbar);
        toolbar.setmLeftImgOnClickLinster(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Favourite toggle: logged-out users go to login; otherwise the current isCollected value
        // picks insert or delete, and isClickable blocks a second tap until that request ends.
        toolbar.setmRightFirstImgOnClickLinster(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppDataCache.getInstance().isLoggedIn()) {
                    if (isClickable) {
                        isClickable = false;
                        if (!isCollected) {
                            ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_Collection");
                            insertCollection();
                        } else {
                            deleteCollection();
                        }
                    }
                } else {
                    Intent intent = new Intent(HouseSourceDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The share button stays hidden until the load has built the share links.
        this.toolbar.setmRightSecondImgVisible(false);
        // Both dimensions are read once and captured by the listener. Their difference is the
        // scroll distance over which the toolbar goes from clear to opaque.
        final float bar_height = getResources().getDimension(R.dimen.bar_height);
        final float toolbar_height = getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
        ob_sv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Example with bar 200px and toolbar 56px: overscrollHeight is 144. At scrollY 0
                // the ratio is 1, so alpha is 0. At 72 the ratio is 0.5, so alpha is 0.5. At 144
                // or more the max clamps the ratio to 0, so alpha is 1.
                float overscrollHeight = bar_height - toolbar_height;
                float alpha = 1 - Math.max((overscrollHeight - scrollView.getScrollY()) / overscrollHeight, 0);
                // 加载渐变
                alpha = alpha < 0 ? 0 : alpha;
                // Alpha 0.5 gives a white background with argb alpha 127; alpha 1 gives 255, fully
                // opaque white.
                toolbar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            }

        });
        initTopView();
        initMapView();
    }

    /**
     * 初始化顶部View
     */
    private void initTopView() {
        // Reserve and sign buttons start grey. Only the load's flag checks recolour them orange.
        house_booking_tv.setTextColor(ColorUtils.getColor(R.color.white));
        house_booking_tv.setBackgroundColor(ColorUtils.getColor(R.color.text_gray2));
        book_now_tv.setTextColor(ColorUtils.getColor(R.color.white));
        book_now_tv.setBackgroundColor(ColorUtils.getColor(R.color.text_gray2));

        // One adapter serves VR and photo pages. A VR tap opens the house's VR URL in a web page,
        // and a photo tap opens the viewer at that position.
        vrAndPictureViewPagerAdapter = new VRAndPictureViewPagerAdapter(this);
        vrAndPictureViewPagerAdapter.setOnItemClickListener(new VRAndPictureViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isVR) {
                if (isVR) {
                    SimpleWebViewActivity.startActivity(HouseSourceDetailsActivity.this, houseBean.getVrUrl(), "", true);
                } else {
                    ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_Picture");
                    Intent mainIntent = new Intent(HouseSourceDetailsActivity.this, ImgDetailActivity.class);
                    mainIntent.putExtra("position", position);
                    mainIntent.putExtra("showIndicator", false);
                    // imgBeanList is created as an ArrayList in initData, so the cast holds. It
                    // carries the one "house" entry with every photo URL.
                    mainIntent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) imgBeanList);
                    startActivity(mainIntent);
                }
            }
        });
        house_img_viewpager.setAdapter(vrAndPictureViewPagerAdapter);
        house_img_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The VR tab is selected only while the adapter shows VR and the first page is in
                // view. The photo tab always takes the opposite state.
                tvVR.setSelected(vrAndPictureViewPagerAdapter.isShowVR() && i == 0);
                tvPicture.setSelected(!tvVR.isSelected());
                // Index text shows the 1-based page number against the adapter's total count.
                AppUtils.showPageCount(img_index_tv, i + 1, vrAndPictureViewPagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        location_map.showScaleControl(false);
        location_map.showZoomControls(false);
        // All gestures are disabled, so the map is a fixed preview; taps reach the map_out_view
        // case, which opens the full map screen.
        mBaiduMap = location_map.getMap();
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_location_icon);

        //地图UI设置
        UiSettings mapUiSettings = mBaiduMap.getUiSettings();
        mapUiSettings.setAllGesturesEnabled(false);
        mapUiSettings.setOverlookingGesturesEnabled(false);
        mapUiSettings.setRotateGesturesEnabled(false);
        mapUiSettings.setZoomGesturesEnabled(false);
    }

    private void initData() {
        // Must be created before the load's onFinish adds to it and before a photo tap passes it
        // on.
        imgBeanList = new ArrayList<>();
        initHouseBaseInfo();
    }

    private void initHouseBaseInfo() {
        // Builds the request body, adding the user id only when logged in. A JSONException is only
        // printed, and the request is still sent.
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            jsonParams.put("houseId", String.valueOf(houseId));
            if (AppDataCache.getInstance().isLoggedIn()) {
                jsonParams.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The detail request runs once, from onCreate. onFinish fills the whole screen, and
        // onError only shows a network toast.
        ApiClient.postJson("https://api.example/api/public/app/house/queryById", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String json) {
                HouseResponseBean houseResponseBean = JsonUtils.fromJson(json, HouseResponseBean.class);
                // A failed reply only shows the server message, so houseBean stays null and every
                // flag keeps its initial value.
                if (houseResponseBean.success) {
                    houseBean = houseResponseBean.getData();
                    // -1 means not favourited. Any other id marks the house as favourited and is
                    // kept for a later delete.
                    collectionId = houseBean.getCollenctionId();
                    if (collectionId != -1) {
                        isCollected = true;
                        toolbar.setmRightFirstImg(R.mipmap.icon_collected);
                    } else {
                        isCollected = false;
                        toolbar.setmRightFirstImg(R.mipmap.collect_icon);
                    }

                    List<PhotoBean> photos = houseBean.getPhotos();
                    // Title joins project name, building name and house number with no separators.
                    // The visit screen and the share title reuse this joined form.
                    house_title_tv.setText(String.format("%s%s%s", houseBean.getProjectName(), houseBean.getBuildingName(), houseBean.getHouseNumber()));
                    List<String> imgList = new ArrayList<>();
                    // VR is turned on only when there is at least one photo and a non-empty VR
                    // URL. The VR/photo tag row appears only with more than one photo.
                    if (!ValueUtils.isListEmpty(photos)) {
                        for (PhotoBean photoBean : photos) {
                            imgList.add(photoBean.getHouseFileDownloadUrl());
                        }
                        if (!TextUtils.isEmpty(houseBean.getVrUrl())) {
                            vrAndPictureViewPagerAdapter.setShowVR(true);
                            if (imgList.size() > 1) {
                                llTag.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // A non-zero return from setImgList starts a 500 ms fade of the default
                    // placeholder. The later alpha(0) is the fade's target.
                    if (vrAndPictureViewPagerAdapter.setImgList(imgList) != 0) {
                        ivDefault.animate().alpha(1).alpha(0).setDuration(500).start();
                    }
                    vrAndPictureViewPagerAdapter.notifyDataSetChanged();
                    // Wraps all photo URLs as one ImgBean titled "house"; the viewer gets this
                    // list with the tapped position.
                    ImgBean imgBean = new ImgBean();
                    imgBean.setTitle("house");
                    imgBean.setImgList(imgList);
                    imgBeanList.add(imgBean);
                    // Move-in label: IDLE means any time, AVAILABLE_ORDER shows the day after the
                    // current lease ends with "/" separators, and any other status reads as
                    // signed.
                    if ("IDLE".equals(houseBean.getStatus())) {
                        tvAllowInDate.setText("随时入住");
                    } else if ("AVAILABLE_ORDER".equals(houseBean.getStatus())) {
                        tvAllowInDate.setText(String.format("%s可签约入住", AppUtils.formatDate(houseBean.getFactEndDateAddOneDay(), "/")));
                    } else {
                        tvAllowInDate.setText("已签约");
                    }

                    // The flags are set in this order: reserve and sign turn on, then a zero rent
                    // turns all four actions off, a non-"Y" open flag turns sign off, and
                    // AVAILABLE_ORDER turns visit and sign off. Only what is left on gets the
                    // orange colour.
                    bookingClickable = true;
                    signClickable = true;
                    //判断是否可租
                    if (!TextUtils.isEmpty(houseBean.getRentalAmount()) &&
                            (houseBean.getRentalAmount().equals("0") || houseBean.getRentalAmount().equals("0.00"))) {
                        // Rent counts as zero only for the exact strings "0" or "0.00". In that
                        // case every action is greyed, the divider lines are shown, and the
                        // payment arrow is kept but greyed.
                        pay_type_tv.setTextColor(ColorUtils.getColor(R.color.text_gray2));
                        Drawable rightArrow = getResources().getDrawable(R.mipmap.right_more_icon);
                        rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());
                        pay_type_tv.setCompoundDrawables(null, null, rightArrow, null);

                        visit_txt_tv.setTextColor(ColorUtils.getColor(R.color.text_gray2));
                        visit_iv.setColorFilter(ColorUtils.getColor(R.color.text_gray2));

                        book_now_tv.setTextColor(ColorUtils.getColor(R.color.white));
                        book_now_tv.setBackgroundColor(ColorUtils.getColor(R.color.text_gray2));

                        white_line1.setVisibility(View.VISIBLE);
                        white_line2.setVisibility(View.VISIBLE);

                        payTypeClickable = false;
                        appointmentClickable = false;
                        bookingClickable = false;
                        signClickable = false;
                    }
                    // 判断是否可以预定
                    if (bookingClickable) {
                        // Reserve turns orange only when the rent was not zero.
                        house_booking_tv.setTextColor(ColorUtils.getColor(R.color.white));
                        house_booking_tv.setBackgroundColor(ColorUtils.getColor(R.color.bg_orange));
                    }
                    // 判断是否开放签约
                    if (!"Y".equals(houseBean.getOpenFlag())) {
                        // Signing needs the open flag to equal "Y"; a null flag also closes it.
                        book_now_tv.setTextColor(ColorUtils.getColor(R.color.white));
                        book_now_tv.setBackgroundColor(ColorUtils.getColor(R.color.text_gray2));
                        signClickable = false;
                    }
                    // 判断是否可以预约
                    if (!TextUtils.isEmpty(houseBean.getStatus()) &&
                            ("AVAILABLE_ORDER".equals(houseBean.getStatus()))) {
                        // A house with a lease still running (AVAILABLE_ORDER) can be reserved but
                        // not visited or signed now.
                        visit_txt_tv.setTextColor(ColorUtils.getColor(R.color.white));
                        visit_iv.setColorFilter(ColorUtils.getColor(R.color.white));
                        booking_visit_ll.setBackgroundColor(ColorUtils.getColor(R.color.text_gray2));
                        book_now_tv.setTextColor(ColorUtils.getColor(R.color.white));
                        book_now_tv.setBackgroundColor(ColorUtils.getColor(R.color.text_gray2));
                        appointmentClickable = false;
                        signClickable = false;
                    }
                    // Sign goes orange only when rent is non-zero, the open flag is "Y" and the
                    // status is not AVAILABLE_ORDER.
                    if (signClickable) {
                        book_now_tv.setTextColor(ColorUtils.getColor(R.color.white));
                        book_now_tv.setBackgroundColor(ColorUtils.getColor(R.color.orange));
                    }

                    // Formats the rent as the price label. The original price is shown struck
                    // through only when non-empty and not "0" or "0.00"; for example "3000" gives
                    // "原价:¥3000/月".
                    house_price_tv.setText(ValueUtils.formatPriceRange(null, houseBean.getRentalAmount(), 0));
                    if (!TextUtils.isEmpty(houseBean.getOriginalRentalAmount()) && !houseBean.getOriginalRentalAmount().equals("0.00") && !houseBean.getOriginalRentalAmount().equals("0")) {
                        house_base_price_tv.setVisibility(View.VISIBLE);
                        house_base_price_tv.setText(String.format("原价:%s", "¥" + houseBean.getOriginalRentalAmount() + "/月"));
                        house_base_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        house_base_price_tv.getPaint().setAntiAlias(true);
                    }
                    // Area runs through trimDecimal, then gets the square-metre suffix; the floor
                    // gets the floor suffix.
                    house_area_tv.setText(String.format("建面:%s㎡", ValueUtils.trimDecimal(houseBean.getHouseArea())));
                    house_grand_tv.setText(String.format("%s层", houseBean.getFloor()));
                    house_direction_tv.setText(StringValidator.directionToChinese(houseBean.getHouseOrientationType()));
                    // %d needs integer min and max sign months; for example 3 and 12 read as
                    // supporting 3 to 12 month leases.
                    rent_date_tv.setText(String.format("支持%d到%d个月的租期", houseBean.getMinSign(), houseBean.getMaxSign()));
                    if (!TextUtils.isEmpty(houseBean.getDescription())) {
                        collaps_tv.setText(houseBean.getDescription());
                    }
                    tag_gv.setAdapter(new TagGridViewAdapter(HouseSourceDetailsActivity.this, houseBean.getTags()));
                    //地图设置
                    LatLng latLng = new LatLng(ValueUtils.parseDoubleOr(houseBean.getLatitude(), 0.0), ValueUtils.parseDoubleOr(houseBean.getLongitude(), 0.0));
                    // Latitude and longitude are parsed with 0.0 passed as the fallback. The map
                    // is centred there at zoom 18, and the marker goes at the same point.
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng).zoom(18.0f);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    // 创建标签
                    MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
                    // Every successful load adds another marker. The load runs once, from
                    // onCreate.
                    mBaiduMap.addOverlay(option);

                    // Text views are filled before the isDestroyed check below, so only the Glide
                    // loads and the later steps are skipped for a closed screen.
                    house_name_tv.setText(houseBean.getProjectName());
                    address_tv.setText(houseBean.getAddress());
                    // Glide.with rejects a destroyed activity, and the house response can arrive
                    // after the screen has closed.
                    if (isDestroyed()) {
                        return;
                    }
                    // The floor-plan image loads only when a URL is present, and MainHouseImgUrl
                    // is set only then.
                    if (!TextUtils.isEmpty(houseBean.getHouseTypeImageUrl())) {
                        MainHouseImgUrl = houseBean.getHouseTypeImageUrl();
                        Glide.with(HouseSourceDetailsActivity.this).load(MainHouseImgUrl).into(house_img_iv);
                    }
                    // Asset grid and manager photo load unconditionally; the manager name label is
                    // a fixed string.
                    asset_gv.setAdapter(new AssetGridViewAdapter(HouseSourceDetailsActivity.this, houseBean.getAssets(), TAG));
                    Glide.with(HouseSourceDetailsActivity.this).load(houseBean.getShopownerHeadurl()).into(manager_photo_iv);
                    manager_name_tv.setText("店长");
                    // storePhone keeps its earlier value (null) when the house has no fixed
                    // telephone.
                    if (!TextUtils.isEmpty(houseBean.getFixedTelephone())) {
                        storePhone = houseBean.getFixedTelephone();
                    }
                    // Share paths come from stored H5 and mini-program config keys.
                    String H5PathOfRoom = SharedPrefsUtil.H5OrSmallProgramConfig.getPathByKey("H5PathOfRoom");
                    String SmallProgramPathOfRoom = SharedPrefsUtil.H5OrSmallProgramConfig.getPathByKey("SmallProgramPathOfRoom");
                    toolbar.setmRightSecondImgVisible(true);
                    toolbar.setmRightSecondImg(R.mipmap.ic_share);
                    // A non-empty path gets the house id appended; for example path "p/" and id 12
                    // give "p/12". Otherwise the path is passed unchanged.
                    final String shareUrl = !TextUtils.isEmpty(H5PathOfRoom) ? H5PathOfRoom + houseBean.getHouseId() : H5PathOfRoom;
                    final String sharePath = !TextUtils.isEmpty(SmallProgramPathOfRoom) ? SmallProgramPathOfRoom + houseBean.getHouseId() : SmallProgramPathOfRoom;
                    // The share listener is attached only after a successful load. It captures the
                    // final links and imgList, sends the first photo as the thumbnail or null when
                    // there are none, and uses the title text shown at tap time.
                    toolbar.setmRightSecondImgOnClickLinster(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShareUtils.trackClickEvent(ContextUtil.getContext(), "house_share");
                                    ShareUtils.shareWebLinkOrFile(
                                            HouseSourceDetailsActivity.this,
                                            shareUrl,
                                            sharePath,
                                            imgList.size() > 0 ? imgList.get(0) : null,
                                            house_title_tv.getText().toString(),
                                            "栖居寓所"
                                    );
                                }
                            });
                } else {
                    ToastUtil.show(HouseSourceDetailsActivity.this, houseResponseBean.msg);
                }
            }

            @Override
            public void onError(Exception ex) {
                // A network failure leaves houseBean null; reserve and sign stay disabled and the
                // other taps that need the house return early.
                ToastUtil.showNetworkErrorToast(HouseSourceDetailsActivity.this);
            }
        });
    }

    /**
     * 验证用户是否符合预定或签约条件
     */
    private void validateHouse(final String type) {
        // "book" sends signType Reserve and "fast_sign" sends Contract; any other type sends no
        // signType. The house id goes as an int here, unlike the string in the detail request.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("houseId", houseId);
            if (type.equals("book")) {
                jsonObject.put("signType", "Reserve");
            } else if (type.equals("fast_sign")) {
                jsonObject.put("signType", "Contract");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user and house check runs before reserving or signing, with a loading overlay from
        // onStart until onFinish or onError.
        ApiClient.postJson("https://api.example/api/public/app/order/judgeUserAndHouse", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(HouseSourceDetailsActivity.this, true);
            }

            @Override
            public void onFinish(String json) {
                // Loading is cleared first, so an empty reply, which is otherwise ignored, still
                // removes the overlay.
                LoadingView.setLoading(HouseSourceDetailsActivity.this, false);
                if (!json.equals("")) {
                    ValidateHouseBean validateHouseBean = JsonUtils.fromJson(json,
                            ValidateHouseBean.class);
                    // On success, "book" goes straight to the protocol screen and "fast_sign"
                    // first checks emergency contacts. Code "100" opens the real-name dialog, and
                    // any other failure is shown by showValidateResult.
                    if (validateHouseBean.success) {
                        if (type.equals("book")) {
                            goBook(validateHouseBean);
                        } else if (type.equals("fast_sign")) {
                            checkEmergency();
                        }
                    } else {
                        if (validateHouseBean.code.equals("100")) {
                            AppUtils.showRealNameDialog(HouseSourceDetailsActivity.this, "AllRentingHouseActivity");
                        } else {
                            AppUtils.showValidateResult(HouseSourceDetailsActivity.this, validateHouseBean);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                LoadingView.setLoading(HouseSourceDetailsActivity.this, false);
                ToastUtil.showNetworkErrorToast(HouseSourceDetailsActivity.this);
            }
        });
    }

    /**
     * Signing needs at least one emergency contact. With contacts, SignActivity opens, with the
     * house id when houseBean is set; otherwise a dialog offers to open the contact form.
     */
    private void checkEmergency() {
        EmergencyContactProxy emergencyContactProxy = new EmergencyContactProxy();
        emergencyContactProxy.setOnCallback(new EmergencyContactProxy.OnCallback() {
            @Override
            public void onRequestStarted() {
                LoadingView.setLoading(HouseSourceDetailsActivity.this, true);
            }

            @Override
            public void onUnexpectedError(String errorLine) {
                LoadingView.setLoading(HouseSourceDetailsActivity.this, false);
                ToastUtil.show(HouseSourceDetailsActivity.this, errorLine);
            }

            @Override
            public void onSelectResponse(List<EmergencyContactBean> datas,
                                         boolean success, String msg) {
                LoadingView.setLoading(HouseSourceDetailsActivity.this, false);
                if(success){
                    // An empty successful list means no contact yet; a failed reply only shows its
                    // message.
                    if (datas.size() > 0) {
                        Intent signIntent = new Intent(HouseSourceDetailsActivity.this, SignActivity.class);
                        if (houseBean != null) {
                            signIntent.putExtra("houseId", houseBean.getHouseId());
                        }
                        startActivity(signIntent);
                    } else {
                        final CommonYesNoDialog dialog = new CommonYesNoDialog(HouseSourceDetailsActivity.this);
                        dialog.setTitleString("填写紧急联系人");
                        dialog.setContentString("根据国家相关安全规定，请先填写紧急联系人信息。");
                        dialog.setPositiveString("去填写");
                        dialog.setNegativeString("取消");
                        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                            @Override
                            public void yesDo() {
                                dialog.dismiss();
                                // Opens the emergency-contact form with 0 as its argument; the
                                // user must tap sign again after filling it in.
                                EmergencyContactActivity.launch(HouseSourceDetailsActivity.this, 0);
                            }

                            @Override
                            public void noDo() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }else {
                    ToastUtil.show(HouseSourceDetailsActivity.this,msg);
                }
            }

            // Only the select reply is used here, so this callback does nothing.
            @Override
            public void onNotSelectResponse(String type, boolean success, String msg) {
            }
        });
        // select is called only after the callback is set, so its replies reach the handlers
        // above.
        emergencyContactProxy.select();
    }

    /**
     * Stores the validated customer id in the shared cache field searchKeyword. It then opens the
     * protocol screen with the loaded house, the payment-type dialog flag and the OR_PROTOCOL
     * type.
     */
    private void goBook(ValidateHouseBean validateHouseBean) {
        AppDataCache.getInstance().searchKeyword = validateHouseBean.getData().getCustomerId();
        Intent bookIntent = new Intent(HouseSourceDetailsActivity.this, ProtocolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("houseBean", houseBean);
        bookIntent.putExtras(bundle);
        bookIntent.putExtra("showPayTypeDialog", true);
        bookIntent.putExtra("protocolType", "OR_PROTOCOL");
        startActivity(bookIntent);
    }

    /**
     * 插入收藏
     */
    private void insertCollection() {
        // Insert needs the logged-in user id; the click handler only calls it after checking
        // login.
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            jsonParams.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonParams.put("houseId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/rent/my/collenction/inset", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                showLoadingDialog(true);
            }

            @Override
            public void onFinish(String json) {
                showLoadingDialog(false);
                // On success the screen switches to favourited and keeps the new id for a later
                // delete. cancel() then reports RESULT_CANCELED to a favourites caller, since the
                // list did not lose this house.
                if (!TextUtils.isEmpty(json)) {
                    CollectionResponseBean collectionResponseBean = JsonUtils.fromJson(json, CollectionResponseBean.class);
                    if (collectionResponseBean.success) {
                        isCollected = true;
                        toolbar.setmRightFirstImg(R.mipmap.icon_collected);
                        collectionId = collectionResponseBean.getData().getResult().getCollenctionId();
                        cancel();
                    } else {
                        ToastUtil.show(HouseSourceDetailsActivity.this, collectionResponseBean.msg);
                    }
                }
                // Set after both outcomes so the button works again; onError resets it too but
                // leaves the icon and isCollected unchanged.
                isClickable = true;
            }

            @Override
            public void onError(Exception ex) {
                isClickable = true;
                showLoadingDialog(false);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void deleteCollection() {
        // Delete sends the stored favourite id, from the load or the last insert, under the key
        // "deleteString".
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            jsonParams.put("deleteString", collectionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/rent/my/collenction/delete", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                showLoadingDialog(true);
            }

            @Override
            public void onFinish(String json) {
                showLoadingDialog(false);
                if (!TextUtils.isEmpty(json)) {
                    BaseBean cancelBean = JsonUtils.fromJson(json, BaseBean.class);
                    if (cancelBean.success) {
                        isCollected = false;
                        toolbar.setmRightFirstImg(R.mipmap.collect_icon);
                        // Only a favourites caller gets RESULT_OK with the house id; other callers
                        // get no result.
                        if ("collection".equals(who)) {
                            //通知我的收藏页面
                            Intent intent = new Intent();
                            intent.putExtra("houseId", houseId);
                            setResult(RESULT_OK, intent);
                        }
                    } else {
                        ToastUtil.show(HouseSourceDetailsActivity.this, cancelBean.msg);
                        // Failure, an empty reply and a network error each set RESULT_CANCELED
                        // through cancel(), which itself applies only to a favourites caller.
                        cancel();
                    }
                } else {
                    cancel();
                }
                isClickable = true;
            }

            @Override
            public void onError(Exception ex) {
                isClickable = true;
                cancel();
                showLoadingDialog(false);
            }
        });
    }

    /**
     * 取消操作
     */
    private void cancel() {
        // Used after insert and after a failed delete, so a favourites caller gets no RESULT_OK
        // for this house.
        if ("collection".equals(who)) {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * The loading overlay is shown only when the screen was opened from favourites; other callers
     * see no overlay during favourite requests.
     */
    private void showLoadingDialog(boolean show) {
        if ("collection".equals(who)) {
            LoadingView.setLoading(this, show);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches the CALL_PHONE request made by the call_iv case. The dialog opens
        // only when the first result is granted.
        if (requestCode == 1) {
            boolean hasPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                DeviceUtils.showCallDialog(HouseSourceDetailsActivity.this, storePhone);
            } else {
                Log.i("MainActivity", "没有权限操作这个请求");
            }
        }

    }

    /**
     * One handler serves all tapped views. Each case first checks the flag or the loaded house it
     * needs, and the reserve, visit and sign cases send logged-out users to login.
     */
    @OnClick({R.id.book_now_tv, R.id.booking_visit_ll, R.id.call_iv, R.id.check_store_tv, R.id.house_booking_tv, R.id.house_img_iv, R.id.map_out_view, R.id.pay_type_tv})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.book_now_tv:
                // signClickable is true only after a successful load with non-zero rent, a "Y"
                // open flag and a status other than AVAILABLE_ORDER.
                if (!signClickable) {
                    return;
                }
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_Signing");
                    validateHouse("fast_sign");
                } else {
                    intent = new Intent(HouseSourceDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.booking_visit_ll:
                // The visit screen gets store, image, trimmed price, joined name, area, floor,
                // layout, house id and the store phone; the login screen opened from here gets
                // loginStatus 1.
                if (!appointmentClickable || houseBean == null) {
                    return;
                }
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_Reservation");
                    Intent appointmentIntent = new Intent(this, AppointmentInDoorsActivity.class);
                    appointmentIntent.putExtra("storeUnitId", houseBean.getStoreUnitId());
                    appointmentIntent.putExtra("mainImgUrl", houseBean.getHeadFigureImageUrl());
                    appointmentIntent.putExtra("price", ValueUtils.trimDecimal(String.valueOf(houseBean.getRentalAmount())));
                    appointmentIntent.putExtra("name", houseBean.getProjectName() + houseBean.getBuildingName() + houseBean.getHouseNumber());
                    appointmentIntent.putExtra("area", houseBean.getHouseArea());
                    appointmentIntent.putExtra("floor", houseBean.getFloor());
                    appointmentIntent.putExtra("appointmentType", "HOUSE");
                    appointmentIntent.putExtra("houseLayoutId", houseBean.getHouseLayoutId());
                    appointmentIntent.putExtra("houseId", houseBean.getHouseId());
                    appointmentIntent.putExtra("storePhone", storePhone);
                    startActivity(appointmentIntent);
                } else {
                    intent = new Intent(HouseSourceDetailsActivity.this, LoginActivity.class);
                    intent.putExtra("loginStatus", 1);
                    startActivity(intent);
                }
                break;
            case R.id.call_iv:
                // API levels above 22 use runtime permissions, so the call dialog waits for
                // onRequestPermissionsResult; on older levels it opens at once and the click is
                // tracked.
                if (Build.VERSION.SDK_INT > 22) {
                    String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                    requestPermissions(permissions, 1);
                } else {
                    ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_LinkCommunity");
                    DeviceUtils.showCallDialog(HouseSourceDetailsActivity.this, storePhone);
                }
                break;
            case R.id.check_store_tv:
                // Store details need the loaded house for the store unit and project ids.
                if (houseBean == null) {
                    return;
                }
                ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_LookCommunity");
                intent = new Intent(HouseSourceDetailsActivity.this, StoreDetailsActivity.class);
                intent.putExtra("storeUnitId", houseBean.getStoreUnitId());
                intent.putExtra("projectId", houseBean.getProjectId());
                startActivity(intent);
                break;
            case R.id.house_booking_tv:
                // houseBean is set whenever bookingClickable is true, so the status read below
                // does not need a null check.
                if (!bookingClickable) {
                    return;
                }
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_Predestinate");
                    // For AVAILABLE_ORDER, the user must first confirm a dialog that shows the
                    // expected move-in date and the date by which they must sign. Validation runs
                    // only on yes.
                    if (!TextUtils.isEmpty(houseBean.getStatus()) && ("AVAILABLE_ORDER".equals(houseBean.getStatus()))) {
                        final CommonYesNoDialog dialog = new CommonYesNoDialog(HouseSourceDetailsActivity.this);
                        dialog.setTitleString("提示");
                        dialog.setPositiveString("确定");
                        dialog.setContentString(String.format("当前房源预计可入住日期为：%s，预定成功后请于%s前进行签约，过期将不再为您保留房源", AppUtils.formatDate(houseBean.getFactEndDateAddOneDay(), "/"), AppUtils.formatDate(houseBean.getAllowCheckinDate(), "/")));
                        dialog.setNegativeString("取消");
                        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                            @Override
                            public void yesDo() {
                                dialog.dismiss();
                                validateHouse("book");
                            }

                            @Override
                            public void noDo() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        validateHouse("book");
                    }
                } else {
                    intent = new Intent(HouseSourceDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.house_img_iv:
                // Opens the large floor-plan view with MainHouseImgUrl, which may still be null.
                ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_HouseType");
                intent = new Intent(this, LargeViewActivity.class);
                intent.putExtra("imgUrl", MainHouseImgUrl);
                startActivity(intent);
                break;
            case R.id.map_out_view:
                ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_Map");
                intent = new Intent(this, BaiduMapDetailActivity.class);
                // The full map opens even before the house loads, just without coordinates; the
                // coordinates use the same 0.0 fallbacks as the preview map.
                if (houseBean != null) {
                    intent.putExtra("latitude", ValueUtils.parseDoubleOr(houseBean.getLatitude(), 0.0));
                    intent.putExtra("longitude", ValueUtils.parseDoubleOr(houseBean.getLongitude(), 0.0));
                }
                startActivity(intent);
                break;
            case R.id.pay_type_tv:
                // Payment choices need the loaded rent, the sign range and the project id; a zero
                // rent turns this off.
                if (!payTypeClickable || houseBean == null) {
                    return;
                }
                ShareUtils.trackClickEvent(HouseSourceDetailsActivity.this, "RoomDetail_PaymentWay");
                HousePayTypeActivity.startActivity(HouseSourceDetailsActivity.this,
                        houseBean.getRentalAmount(), houseBean.getMinSign(), houseBean.getMaxSign(), houseBean.getProjectId());
                break;
        }
    }

    /**
     * Returns the fixed page name this detail screen reports through the base class's page-id
     * hook.
     */
    @Override
    protected String getMtaPageId() {
        return "房源详情";
    }
}
