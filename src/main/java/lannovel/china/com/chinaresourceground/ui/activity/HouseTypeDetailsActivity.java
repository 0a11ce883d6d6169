/*
 * Shows the details of one apartment layout. The layout id and store info come from the launching
 * intent, and two requests then run: one for the layout detail, one for the first page of houses
 * of that layout that are currently for rent. The detail response fills the picture/VR pager, the
 * main floor-plan image, the price, description and asset grid, and the share button. The rent
 * response fills a list of at most four rows. Reserving or signing a listed house first passes a
 * server check, and signing also needs an emergency-contact check. houseTypeResultBean is set only
 * by the detail response and is read later by the booking and VR click handlers.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.utils.ContextUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.EmergencyContactBean;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.house.AssetClassesBean;
import lannovel.china.com.chinaresourceground.bean.house.FilesBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseListBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseTypeResultBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseTypeResultResponseBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomLayoutVosBean;
import lannovel.china.com.chinaresourceground.bean.order.ValidateHouseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.AssetGridViewAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.HouseRentingAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.VRAndPictureViewPagerAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDetailActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.CollapsibleTextView;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.ObservableScrollView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 户型详情页
 */
public class HouseTypeDetailsActivity extends BaseDetailActivity {


    /**
     * Passed to AssetGridViewAdapter when the asset grid is built in the detail response.
     */
    public static final String TAG = "HouseTypeDetailsActivit";
    @BindView(R.id.ob_sv)
    ObservableScrollView ob_sv;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tvShort)
    TextView tvShort;
    @BindView(R.id.type_img_viewpager)
    ViewPager type_img_viewpager;
    @BindView(R.id.img_index_tv)
    TextView img_index_tv;
    @BindView(R.id.house_type_tv)
    TextView house_type_tv;
    @BindView(R.id.collaps_tv)
    CollapsibleTextView collaps_tv;
    @BindView(R.id.booking_visit_tv)
    TextView booking_visit_tv;
    @BindView(R.id.house_price_tv)
    TextView house_price_tv;
    @BindView(R.id.asset_gv)
    CustomGridView asset_gv;
    @BindView(R.id.renting_house_ll)
    LinearLayout renting_house_ll;
    @BindView(R.id.renting_house_rv)
    RecyclerView renting_house_rv;
    @BindView(R.id.more_house_tv)
    TextView more_house_tv;
    /**
     * Looked up with findViewById in initView rather than bound; the pager listener toggles them
     * as a VR/picture tab pair.
     */
    TextView tvVR;
    TextView tvPicture;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.house_img_iv)
    ImageView house_img_iv;

    /**
     * Created in initImgView before any request is sent, so the detail response always finds it
     * ready to take the image list and the VR flag.
     */
    protected VRAndPictureViewPagerAdapter vrAndPictureViewPagerAdapter;

    /**
     * Read from the intent in initData with a default of -1. It is sent with both requests and
     * passed on to the short-rent and all-houses screens.
     */
    protected int houseLayoutId;
    //本店的ID
    protected int storeUnitId = -1;

    /**
     * The difference between these two dimensions is the scroll distance over which the toolbar
     * goes from transparent to opaque white.
     */
    private float barHeight;
    private float barMinHeight;
    /**
     * Holds one entry per non-main room, each with that room's picture URLs. It is created once in
     * initData, appended to by the detail response and passed whole to ImgDetailActivity.
     */
    private List<ImgBean> imgBeanList;

    private HouseRentingAdapter houseRentingAdapter;//本户型在租房源

    /**
     * Keeps the whole first page exactly as the server returned it, even when only four rows are
     * shown, so that the more-houses screen gets all of it.
     */
    private List<HouseBean> rentingHouseLists; //本户型在租房源list

    /**
     * Stays null until a detail response succeeds with a non-null result; doOrder returns early
     * while it is null.
     */
    protected HouseTypeResultBean houseTypeResultBean;

    /**
     * Taken from the renting response and passed to AllRentingHouseActivity along with the first
     * page.
     */
    private int totalPage;

    /**
     * findViewById returns null when the layout has no such id, so this is null-checked before the
     * VR/picture tab views are touched.
     */
    LinearLayout llTag;

    /**
     * The main image URL handed in by the caller and only passed on to later screens.
     * MainHouseImgUrl below is a different value: it is taken from the detail response, stays ""
     * until a MAIN_BODY picture is found, and is what Glide loads.
     */
    private String mainImgUrl;
    private String MainHouseImgUrl = "";
    private String storeName;
    /**
     * Null until the detail response arrives; the call dialog receives whatever value it holds at
     * click time.
     */
    private String storePhone;//门店电话
    /**
     * Cleared only by the detail response, when the layout is unavailable and the subclass hook
     * agrees; a false value makes the booking button ignore taps.
     */
    private boolean isClickable = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view must be set before ButterKnife binds, and views must be bound before
        // initView touches them. initView creates the adapters that the initData responses write
        // into.
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        initView();
        initData();
        setStatusBar(R.id.photo_rl, toolbar);
    }

    /**
     * Protected so that a subclass can supply another layout; onCreate inflates whatever this
     * returns before binding.
     */
    protected int getContentView() {
        return R.layout.activity_house_type_details;
    }

    @Override
    protected String getMtaPageId() {
        return "户型详情";
    }

    private void initView() {
        tvVR = (TextView) findViewById(R.id.tvVR);
        tvPicture = (TextView) findViewById(R.id.tvPicture);
        llTag = (LinearLayout) findViewById(R.id.llTag);
        // The intent extras are read here. houseLayoutId is read separately in initData.
        mainImgUrl = getIntent().getStringExtra("mainImgUrl");
        storeName = getIntent().getStringExtra("storeName");
        storeUnitId = getIntent().getIntExtra("storeUnitId", -1);
        getIntent().getBooleanExtra("iShort", false);
        setSupportActionBar(toolbar);
        toolbar.setmLeftImgOnClickLinster(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setmRightFirstImgVisible(false);
        toolbar.setmRightSecondImgVisible(false);
        // Resource dimensions are in pixels, matching getScrollY, so the fade below mixes like
        // units.
        barHeight = getResources().getDimension(R.dimen.bar_height);
        barMinHeight = getResources().getDimension(R.dimen.abc_action_bar_default_height_material);

        ob_sv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView observableScrollView, int l, int t, int oldl, int oldt) {
                //滑动改变toolbar 颜色
                float scrollY = observableScrollView.getScrollY();
                // With height 100: scrollY 0 gives (100-0)/100 = 1 and alpha 0, fully transparent;
                // scrollY 50 gives 0.5 and alpha 0.5; at scrollY 100 or more the ratio is 0 or
                // less, the max clamps it to 0, and alpha is 1.
                float height = barHeight - barMinHeight;
                float alpha = 1 - Math.max((height - scrollY) / height, 0f);
                // A negative scrollY makes the ratio exceed 1 and alpha negative; this clamps it
                // back to 0.
                alpha = alpha < 0 ? 0 : alpha;
                // Only the alpha channel varies, so the toolbar fades to plain white. For example,
                // alpha 0.5 gives (int)127.5 = 127.
                toolbar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            }
        });

        // Both lists get their adapters here, before initData sends the requests.
        initImgView();

        initRentingHouseView();
    }

    private void initImgView() {
        vrAndPictureViewPagerAdapter = new VRAndPictureViewPagerAdapter(this);
        // A VR click can only happen after the detail response has turned VR on, so
        // houseTypeResultBean is set by then. A picture click opens the viewer at the tapped
        // position, using the per-room groups.
        vrAndPictureViewPagerAdapter.setOnItemClickListener(new VRAndPictureViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isVR) {
                if (isVR) { //vr
                    SimpleWebViewActivity.startActivity(HouseTypeDetailsActivity.this, houseTypeResultBean.getVrUrl(), "", true);
                } else { //图片
                    ShareUtils.trackClickEvent(HouseTypeDetailsActivity.this, "HouseType_Picture");
                    Intent intent = new Intent(HouseTypeDetailsActivity.this, ImgDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("showIndicator", false);
                    // The cast holds because initData creates imgBeanList as an ArrayList.
                    intent.putParcelableArrayListExtra("imgDatas", (ArrayList<ImgBean>) imgBeanList);
                    startActivity(intent);
                }
            }
        });
        type_img_viewpager.setAdapter(vrAndPictureViewPagerAdapter);
        type_img_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The VR tab is selected only while the adapter shows VR and page 0 is showing.
                // The picture tab is always the opposite of the VR tab.
                if (llTag != null) {
                    tvVR.setSelected(vrAndPictureViewPagerAdapter.isShowVR() && position == 0);
                    tvPicture.setSelected(!tvVR.isSelected());
                }

                // Shows the page number, counted from one, against the size of the adapter's image
                // list.
                AppUtils.showPageCount(img_index_tv, position + 1, vrAndPictureViewPagerAdapter.getImgList().size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initRentingHouseView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        renting_house_rv.setLayoutManager(linearLayoutManager);
        houseRentingAdapter = new HouseRentingAdapter(this);
        renting_house_rv.setAdapter(houseRentingAdapter);
        // Signing requires a login, and LoginActivity.checkLogin decides whether to continue. The
        // row's house comes from the adapter's data at the clicked position.
        houseRentingAdapter.setmOnSignClickLitener(new HouseRentingAdapter.OnSignClickListener() {
            @Override
            public void onSignClick(View view, int position) {
                if (!LoginActivity.checkLogin(HouseTypeDetailsActivity.this)) return;
                ShareUtils.trackClickEvent(HouseTypeDetailsActivity.this, "HouseType_Signing");
                HouseBean bean = houseRentingAdapter.getDatas().get(position);
                // A house with no rent, or a rent of "0" or "0.00", returns here without feedback.
                // Other spellings of zero, such as "0.0", pass through.
                if (TextUtils.isEmpty(bean.getRentalAmount()) || bean.getRentalAmount().equals("0") || bean.getRentalAmount().equals("0.00"))
                    return;
                // "fast_sign" maps to the Contract sign type in validateHouse and leads to the
                // emergency-contact check on success.
                validateHouse("fast_sign", bean);
            }
        });
        // Same login and rent checks as signing. "book" maps to the Reserve sign type and leads to
        // the protocol screen on success.
        houseRentingAdapter.setmOnBookClickListener(new HouseRentingAdapter.OnBookClickListener() {
            @Override
            public void onBookClick(View view, int position) {
                if (!LoginActivity.checkLogin(HouseTypeDetailsActivity.this)) return;
                ShareUtils.trackClickEvent(HouseTypeDetailsActivity.this, "HouseType_Predestinate");
                HouseBean bean = houseRentingAdapter.getDatas().get(position);
                if (TextUtils.isEmpty(bean.getRentalAmount()) || bean.getRentalAmount().equals("0") || bean.getRentalAmount().equals("0.00"))
                    return;
                validateHouse("book", bean);
            }
        });
    }

    /**
     * imgBeanList must exist before the detail response appends to it. The two requests are sent
     * one after the other, and each callback updates only its own views.
     */
    private void initData() {
        imgBeanList = new ArrayList<>();

        houseLayoutId = getIntent().getIntExtra("houseLayoutId", -1);
        getHouseDetailData();
        getHouseRentingData();
    }

    private void getHouseDetailData() {
        // Starts from the common parameter object from ApiClient; a JSONException from put is only
        // printed, and the request is still sent.
        JSONObject paramsJson = ApiClient.commonJsonParams();
        try {
            // The layout id is sent as a string here, while the renting query sends it as an int.
            paramsJson.put("houseLayoutId", String.valueOf(houseLayoutId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/house/layout/queryDetail", paramsJson, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                // An empty response is ignored. onError is empty, so a failed request leaves the
                // screen's defaults in place.
                if (!TextUtils.isEmpty(response)) {
                    HouseTypeResultResponseBean bean = JsonUtils.fromJson(response, HouseTypeResultResponseBean.class);
                    if (bean.success) {
                        houseTypeResultBean = bean.getData().getResult();
                        // A successful response with no result stops here, so none of the views
                        // below are filled.
                        if (houseTypeResultBean == null) return;
                        house_type_tv.setText(houseTypeResultBean.getHouseLayoutName());
                        // getIsChecked is compared only when rentalTo is non-empty. Unavailable
                        // means a top price of "0" or "0.00", or a status of "FULL".
                        if (!TextUtils.isEmpty(houseTypeResultBean.getRentalTo()) && (houseTypeResultBean.getRentalTo().equals("0") || houseTypeResultBean.getRentalTo().equals("0.00")
                                || houseTypeResultBean.getIsChecked().equals("FULL"))) {
                            // Hook that lets a subclass keep the booking button active even for an
                            // unavailable layout.
                            if (shouldDisableBookingWhenUnavailable()) {
                                isClickable = false;
                                booking_visit_tv.setBackgroundColor(ColorUtils.getColor(R.color.text_gray2));
                            }
                        }
                        //户型价格
                        house_price_tv.setText(ValueUtils.formatPriceRange(houseTypeResultBean.getRentalFrom(), houseTypeResultBean.getRentalTo(), 0));
                        //户型简介
                        if (!TextUtils.isEmpty(houseTypeResultBean.getDescription())) {
                            collaps_tv.setText(houseTypeResultBean.getDescription());
                        }
                        storePhone = houseTypeResultBean.getStorePhoneNumber();

                        //户型图片
                        List<String> imgList = new ArrayList<>();
                        // Example: rooms MAIN_BODY (2 pictures), bedroom (3) and kitchen (1). The
                        // first MAIN_BODY picture becomes MainHouseImgUrl. imgList gets 4 URLs for
                        // the pager, and imgBeanList gets two groups, bedroom and kitchen, for the
                        // picture viewer.
                        List<RoomLayoutVosBean> roomLayouts = houseTypeResultBean.getRoomLayoutVos();
                        if (!ValueUtils.isListEmpty(roomLayouts)) {
                            for (RoomLayoutVosBean roomLayout : roomLayouts) {
                                if (roomLayout.getRoomType().equals("MAIN_BODY")) {
                                    //保存主体图
                                    if (!ValueUtils.isListEmpty(roomLayout.getPictures()))
                                        MainHouseImgUrl = roomLayout.getPictures().get(0).getDownloadUrl();
                                } else {
                                    List<String> imgUrls = new ArrayList<>();
                                    // Each URL goes both into the room's own group and into the
                                    // flat pager list, which keeps room order.
                                    for (FilesBean image : roomLayout.getPictures()) {
                                        imgUrls.add(image.getDownloadUrl());
                                        imgList.add(image.getDownloadUrl());
                                    }
                                    ImgBean roomImgBean = new ImgBean();
                                    roomImgBean.setTitle(roomLayout.getRoomLayoutName());
                                    roomImgBean.setImgList(imgUrls);
                                    imgBeanList.add(roomImgBean);
                                }
                            }
                        }

                        //vr图片地址不为空时显示标签和图片
                        if (!TextUtils.isEmpty(houseTypeResultBean.getVrUrl()) && llTag != null) {//vr图
                            vrAndPictureViewPagerAdapter.setShowVR(true);
                            if (imgList.size() > 1) {
                                llTag.setVisibility(View.VISIBLE);
                            }
                        }
                        // A non-zero return from setImgList fades the placeholder to fully
                        // transparent over 500 ms. With zero the placeholder stays visible.
                        if (vrAndPictureViewPagerAdapter.setImgList(imgList) != 0) {
                            ivDefault.animate().alpha(1.0f).alpha(0.0f).setDuration(500).start();
                        }
                        // The adapter is told to refresh after both the VR flag and the image list
                        // are set.
                        vrAndPictureViewPagerAdapter.notifyDataSetChanged();

                        // Glide.with rejects a destroyed activity, and the layout detail response
                        // can arrive after the screen has closed.
                        if (isDestroyed()) {
                            return;
                        }
                        // If no MAIN_BODY picture was found, the URL is still "" when it is loaded
                        // here.
                        Glide.with(HouseTypeDetailsActivity.this)
                                .load(MainHouseImgUrl)
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide handle the failure itself.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        // The tap-to-enlarge handler is attached only after the
                                        // image has loaded, so the floor plan does nothing when
                                        // tapped before then or if the load fails.
                                        house_img_iv.setOnClickListener(new ThrottledClickListener() {
                                            @Override
                                            public void onClickOnce(View v) {
                                                //查看大图
                                                Intent intent = new Intent(HouseTypeDetailsActivity.this, LargeViewActivity.class);
                                                intent.putExtra("imgUrl", MainHouseImgUrl);
                                                startActivity(intent);
                                            }
                                        });
                                        // Returning false lets Glide put the drawable into
                                        // house_img_iv itself.
                                        return false;
                                    }
                                }).into(house_img_iv);
                        // The asset categories from the detail response go straight into a new
                        // grid adapter each time a response arrives.
                        List<AssetClassesBean> assetClassesBeanList = houseTypeResultBean.getAssetClasses();
                        //资产分类
                        asset_gv.setAdapter(new AssetGridViewAdapter(HouseTypeDetailsActivity.this, assetClassesBeanList, TAG));

                        //显示分享按钮及设置分享信息
                        final String H5BaseUrl = SharedPrefsUtil.H5OrSmallProgramConfig.getPathByKey("H5PathOfLayout");
                        final String ProgramBaseUrl = SharedPrefsUtil.H5OrSmallProgramConfig.getPathByKey("SmallProgramPathOfLayout");
                        // The share icon is shown only after a successful detail response.
                        toolbar.setmRightFirstImgVisible(true);
                        toolbar.setmRightFirstImg(R.mipmap.ic_share);
                        // When the H5 base path is empty, H5Url keeps the empty or null base;
                        // otherwise the layout id is appended, so base ".../layout?id=" with id 12
                        // gives ".../layout?id=12".
                        String H5Url = !TextUtils.isEmpty(H5BaseUrl) ? H5BaseUrl + houseTypeResultBean.getHouseLayoutId() : H5BaseUrl;
                        // Each occurrence of "id=", "url=" and "name=" in the program path gets
                        // its value added straight after it. For example, "p?id=&url=&name=" with
                        // id 12 becomes "p?id=12&url=<encoded first image>&name=<encoded store
                        // name>". With no images or no store name, an empty string is encoded
                        // instead.
                        String ProgramUrl = !TextUtils.isEmpty(ProgramBaseUrl) ? ProgramBaseUrl.replace("id=", "id=" + houseTypeResultBean.getHouseLayoutId())
                                .replace("url=", "url=" + URLEncoder.encode(imgList.size() > 0 ? imgList.get(0) : ""))
                                .replace("name=", "name=" + URLEncoder.encode(storeName != null ? storeName : "")) : ProgramBaseUrl;
                        // The click handler captures the URLs and the first image built above. The
                        // title is read from house_type_tv when the button is clicked.
                        toolbar.setmRightFirstImgOnClickLinster(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShareUtils.trackClickEvent(ContextUtil.getContext(), "house_Layout_share");

                                        ShareUtils.shareWebLinkOrFile(HouseTypeDetailsActivity.this, H5Url, ProgramUrl,
                                                imgList.size() > 0 ? imgList.get(0) : null,
                                                house_type_tv.getText().toString(), "示例租房");
                                    }
                                }
                        );
                    } else {
                        // A server error message is shown as a toast; the views keep their
                        // defaults.
                        ToastUtil.show(HouseTypeDetailsActivity.this, bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    //获取在租房源
    private void getHouseRentingData() {
        // Only the first page of 20 houses is fetched here; totalPage tells the all-houses screen
        // how many pages exist.
        JSONObject paramsJson = ApiClient.commonJsonParams();
        try {
            paramsJson.put("houseLayoutId", houseLayoutId);
            paramsJson.put("page", 1); //当前页码
            paramsJson.put("pageSize", 20);//分页信息
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/house/query", paramsJson,
                new IResponseCallback2() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            HouseListBean bean = JsonUtils.fromJson(response, HouseListBean.class);
                            if (bean.success) {
                                totalPage = bean.getData().getTotalPage();
                                rentingHouseLists = bean.getData().getHouses();
                                if (!ValueUtils.isListEmpty(rentingHouseLists)) {
                                    // Example: 7 houses come back. The first 4 are shown, the
                                    // more-houses button appears, and all 7 stay in
                                    // rentingHouseLists for that screen. With 4 or fewer, all are
                                    // shown and the button stays hidden.
                                    if (rentingHouseLists.size() > 4) {
                                        showLoadMoreHouse();
                                        List<HouseBean> rentingHouseList = new ArrayList<>();
                                        for (int i = 0; i < 4; i++) {
                                            rentingHouseList.add(rentingHouseLists.get(i));
                                        }
                                        houseRentingAdapter.setDatas(rentingHouseList);
                                    } else {
                                        houseRentingAdapter.setDatas(rentingHouseLists);
                                    }

                                } else {
                                    // With no houses for rent, the whole section is hidden.
                                    renting_house_ll.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.show(HouseTypeDetailsActivity.this, bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

    }

    /**
     * Protected so a subclass can change how the more-houses entry is revealed.
     */
    protected void showLoadMoreHouse() {
        more_house_tv.setVisibility(View.VISIBLE);
    }


    /**
     * Asks the server whether the current user may reserve or sign this house. The result decides
     * which screen or dialog comes next.
     */
    private void validateHouse(final String type, final HouseBean houseBean) {
        JSONObject paramsJson = ApiClient.commonJsonParams();
        try {
            paramsJson.put("houseId", houseBean.getHouseId());
            // Any type other than "book" or "fast_sign" sends no signType.
            if (type.equals("book"))
                paramsJson.put("signType", "Reserve");
            else if (type.equals("fast_sign"))
                paramsJson.put("signType", "Contract");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //房屋验证
        ApiClient.postJson("https://api.rental.example/api/public/app/order/judgeUserAndHouse", paramsJson, new IResponseCallback2() {
            @Override
            public void onStart() {
                // The loading overlay shown here is cleared in onFinish. onError does nothing, so
                // a failure leaves it to whatever else clears it.
                LoadingView.setLoading(HouseTypeDetailsActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                // The overlay is hidden before the response is parsed, so every later branch runs
                // with it gone.
                LoadingView.setLoading(HouseTypeDetailsActivity.this, false);

                if (!response.equals("")) {

                    ValidateHouseBean bean = JsonUtils.fromJson(response, ValidateHouseBean.class);
                    if (bean.success) {
                        if (type.equals("book")) { //预约
                            // The customer id is cached app-wide before ProtocolActivity opens, so
                            // that screen can read it.
                            AppDataCache.getInstance().customerId = bean.getData().getCustomerId();
                            Intent intent = new Intent(HouseTypeDetailsActivity.this, ProtocolActivity.class);
                            intent.putExtra("houseId", houseBean.getHouseId());
                            intent.putExtra("showPayTypeDialog", true);
                            intent.putExtra("protocolType", "OR_PROTOCOL");
                            HouseTypeDetailsActivity.this.startActivity(intent);
                        } else if (type.equals("fast_sign")) { //在线签约
                            // Signing continues only if the user already has an emergency contact;
                            // checkEmergency decides.
                            checkEmergency(houseBean);
                        }
                    } else {
                        // Code "100" opens the real-name dialog; any other failure code is shown
                        // through showValidateResult.
                        if (bean.code.equals("100")) {
                            AppUtils.showRealNameDialog(HouseTypeDetailsActivity.this, "HouseTypeDetailsActivity");
                        } else {
                            AppUtils.showValidateResult(HouseTypeDetailsActivity.this, bean);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Emergency contacts are looked up through EmergencyContactProxy, with the loading overlay
     * around the request. At least one contact opens SignActivity for the house; none brings up a
     * dialog that offers to add one.
     */
    private void checkEmergency(final HouseBean houseBean) { //判断紧急联系人

        EmergencyContactProxy emergencyContactProxy = new EmergencyContactProxy();
        emergencyContactProxy.setOnCallback(new EmergencyContactProxy.OnCallback() {
            @Override
            public void onRequestStarted() {
                LoadingView.setLoading(HouseTypeDetailsActivity.this, true);
            }

            @Override
            public void onUnexpectedError(String message) {
                LoadingView.setLoading(HouseTypeDetailsActivity.this, false);
                ToastUtil.show(HouseTypeDetailsActivity.this, message);
            }

            @Override
            public void onSelectResponse(List<EmergencyContactBean> contacts, boolean success, String message) {
                LoadingView.setLoading(HouseTypeDetailsActivity.this, false);
                if (success) {
                    // Any contact at all is enough to go on to signing.
                    if (contacts.size() > 0) {
                        Intent intent = new Intent(HouseTypeDetailsActivity.this, SignActivity.class);
                        intent.putExtra("houseId", houseBean.getHouseId());
                        startActivity(intent);
                    } else {
                        // Signing stops here; the user is sent to EmergencyContactActivity only
                        // after confirming.
                        final CommonYesNoDialog dialog = new CommonYesNoDialog(HouseTypeDetailsActivity.this);
                        dialog.setTitleString("填写紧急联系人");
                        dialog.setContentString("根据国家相关安全规定，请先填写紧急联系人信息。");
                        dialog.setPositiveString("去填写");
                        dialog.setNegativeString("取消");
                        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                            @Override
                            public void yesDo() {
                                dialog.dismiss();
                                // Only the confirm path leaves the screen; after adding a contact,
                                // the user has to tap sign again.
                                EmergencyContactActivity.launch(HouseTypeDetailsActivity.this, 0);
                            }

                            @Override
                            public void noDo() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    ToastUtil.show(HouseTypeDetailsActivity.this, message);
                }
            }

            @Override
            public void onNotSelectResponse(String type, boolean success, String message) {
            }
        });
        // The callback must be registered before select is called, because the callbacks above
        // handle the response.
        emergencyContactProxy.select();
    }

    /**
     * Only request code 1 is handled; results for any other code are ignored.
     */
    @Override
    //6.0运行时权限处理
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the CALL_PHONE request in OnClick, so grantResults[0] is the
        // phone permission.
        switch (requestCode) {
            case 1: {
                // When the request is cancelled, grantResults can be empty, and the length check
                // treats that as denied.
                boolean isCallPhoneGranted = grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (isCallPhoneGranted) {
                    DeviceUtils.showCallDialog(HouseTypeDetailsActivity.this, storePhone);
                } else {
                    Log.i("HouseTypeDetails", "没有权限操作这个请求");
                }
                break;
            }
        }
    }

    /**
     * Returns true here, so an unavailable layout greys out the booking button. A subclass can
     * override it to keep the button active.
     */
    protected boolean shouldDisableBookingWhenUnavailable(){
        return true;
    }

    /**
     * Opens the visit-booking screen for the whole layout ("HOUSELAYOUT") with store, price and
     * status details; nothing happens before the detail response has arrived.
     */
    protected void doOrder() {
        if (houseTypeResultBean == null) return;
        Intent intent = new Intent(HouseTypeDetailsActivity.this, AppointmentInDoorsActivity.class);
        intent.putExtra("projectId", houseTypeResultBean.getProjectId());
        intent.putExtra("storeUnitId", storeUnitId);
        intent.putExtra("mainImgUrl", mainImgUrl);
        // Both ends of the range go through ValueUtils.trimDecimal and are joined with a hyphen.
        intent.putExtra("price", ValueUtils.trimDecimal(houseTypeResultBean.getRentalFrom()) + "-" + ValueUtils.trimDecimal(houseTypeResultBean.getRentalTo()));
        intent.putExtra("name", houseTypeResultBean.getHouseLayoutName());
        // The layout's availability status, such as "FULL", is passed as is.
        intent.putExtra("status", houseTypeResultBean.getIsChecked());
        intent.putExtra("appointmentType", "HOUSELAYOUT");
        intent.putExtra("houseLayoutId", houseTypeResultBean.getHouseLayoutId());
        intent.putExtra("storePhone", storePhone);
        HouseTypeDetailsActivity.this.startActivity(intent);
    }

    @OnClick({R.id.booking_visit_tv, R.id.contact_store_ll, R.id.more_house_tv, R.id.tvShort})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.booking_visit_tv: //预约到访
                // The click is tracked before isClickable is checked, so taps on a disabled button
                // are tracked too.
                ShareUtils.trackClickEvent(this, "HouseType_ReservationRoom");
                if (isClickable) {
                    // A logged-out user is sent to LoginActivity with loginStatus 1, and the
                    // booking is not resumed afterwards.
                    if (AppDataCache.getInstance().isLoggedIn()) {
                        doOrder();
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("loginStatus", 1);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.contact_store_ll: //联系门店
                ShareUtils.trackClickEvent(this, "HouseType_linkCommunity");
                // API level 23 and up needs the phone permission at runtime, and the dialog then
                // opens from onRequestPermissionsResult. Older versions open it straight away.
                if (Build.VERSION.SDK_INT > 22) { //申请电话权限
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    DeviceUtils.showCallDialog(HouseTypeDetailsActivity.this, storePhone);
                }
                break;
            case R.id.tvShort:
                //长短租
                Intent intent = new Intent(this, HouseTypeDetailsShortRentActivity.class);
                // Passes on the same layout id, main image and store unit id that this screen
                // received.
                intent.putExtra("houseLayoutId", houseLayoutId);
                intent.putExtra("mainImgUrl", mainImgUrl);
                intent.putExtra("storeUnitId", storeUnitId);
                startActivity(intent);
                break;
            case R.id.more_house_tv: //查看更多在租房源
                ShareUtils.trackClickEvent(this, "HouseType_lookMoreRoom");
                Intent allHousesIntent = new Intent(HouseTypeDetailsActivity.this, AllRentingHouseActivity.class);
                // The cast assumes the list from HouseListBean is an ArrayList; it is null if the
                // renting response has not arrived, but the button is shown only after it has.
                allHousesIntent.putParcelableArrayListExtra("rentingHouseLists", (ArrayList<? extends Parcelable>) rentingHouseLists);
                allHousesIntent.putExtra("houseLayoutId", houseLayoutId);
                // Together with the full first page, totalPage lets the all-houses screen load the
                // pages after the first.
                allHousesIntent.putExtra("totalPage", totalPage);
                HouseTypeDetailsActivity.this.startActivity(allHousesIntent);
                break;
        }
    }
}
