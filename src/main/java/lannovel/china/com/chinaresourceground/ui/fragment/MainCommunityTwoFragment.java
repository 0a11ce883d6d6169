package lannovel.china.com.chinaresourceground.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppPictureBean;
import lannovel.china.com.chinaresourceground.bean.HomeBannerResponseBean;
import lannovel.china.com.chinaresourceground.bean.PromotionBean;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityReviceBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityReviceBean;
import lannovel.china.com.chinaresourceground.bean.location.CityBean;
import lannovel.china.com.chinaresourceground.bean.news.CheckMessagesReadBean;
import lannovel.china.com.chinaresourceground.constants2.AppConstants;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.CommunityActivityDetailsActivity;
import lannovel.china.com.chinaresourceground.ui.activity.CommunityActivityOfficialDetailActivity;
import lannovel.china.com.chinaresourceground.ui.activity.CommunityActivityReivceDetailActivity;
import lannovel.china.com.chinaresourceground.ui.activity.CommunityListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LoginActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PromotionWebViewActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SelectCityActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SystemNewsActivity;
import lannovel.china.com.chinaresourceground.ui.adapter.BannerMainCommunityAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityListTwoAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityMaterialListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.MarginDecorationActivity;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

public class MainCommunityTwoFragment  extends BaseFragment {
    @BindView(R.id.rv_activity)
    RecyclerView rv_activity;

    @BindView(R.id.iv_top_point)
    ImageView iv_top_point;

    @BindView(R.id.rv_material)
    RecyclerView rv_material;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.rl_mes)
    RelativeLayout rl_mes;

    @BindView(R.id.tv_activity_more)
    TextView tv_activity_more;

    @BindView(R.id.tv_material_more)
    TextView tv_material_more;

    @BindView(R.id.rl_empty_activity)
    RelativeLayout rl_empty_activity;

    @BindView(R.id.rl_empty_material)
    RelativeLayout rl_empty_material;

    @BindView(R.id.rl_community_banner)
    RelativeLayout rl_community_banner;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.v_status)
    View v_status;

    @BindView(R.id.ndv_all)
    NestedScrollView ndv_all;

    @BindView(R.id.banner_indicator)
    FixedIndicatorView banner_indicator;

    @BindView(R.id.vp_community)
    ViewPager vp_community;

    GridLayoutManager layoutManager;

    BannerMainCommunityAdapter bannerAdapter;
    GridLayoutManager materManager;
    com.shizhefei.view.indicator.BannerComponent bannerComponent;
    private CommunityListTwoAdapter adapter;
    CommunityMaterialListAdapter materialListAdapter;

    private CommunityActivityBean communityActivityBean;
    private List<CommunityActivityDetailBean> communityDetailBeans = new ArrayList<>();

    private List<AppPictureBean> list = new ArrayList<>();

    @Override
    protected int getChildLayoutRes() {
        return  R.layout.fragment_main_community_two;
    }

    @Override
    protected void initEvent() {
        ViewGroup.LayoutParams params = v_status.getLayoutParams();
        params.height=statusBarHeight;
        v_status.setLayoutParams(params);

        ViewGroup.LayoutParams paramsBanner = rl_community_banner.getLayoutParams();
        paramsBanner.height+=statusBarHeight;
        rl_community_banner.setLayoutParams(paramsBanner);

        ViewGroup.LayoutParams paramsViewPager = vp_community.getLayoutParams();
        paramsViewPager.height+=statusBarHeight;
        vp_community.setLayoutParams(paramsViewPager);

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            ndv_all.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int colorRes = getResources().getColor(R.color.theme_color);
                    rl_top.setBackgroundColor(colorRes);
                    v_status.setBackgroundColor(colorRes);
                   if (scrollY<=255){
                       rl_top.getBackground().setAlpha(scrollY);
                       v_status.getBackground().setAlpha(scrollY);
                       tv_location.setSelected(true);
                   }else {
                       rl_top.getBackground().setAlpha(255);
                       v_status.getBackground().setAlpha(255);
                       tv_location.setSelected(false);
                   }
                }
            });
        }

        tv_location.setText(MyApplication.LOC_CITY);

        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        //跳转消息中心
        rl_mes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.trackClickEvent(getContext(), "home_systemMessage");
                Intent intent = new Intent(getContext(), SystemNewsActivity.class);
                startActivity(intent);
            }
        });


        tv_activity_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommunityListActivity.class);
                startActivity(intent);
            }
        });

        //社群活动列表1
        layoutManager = new GridLayoutManager(getContext(),2);
        adapter = new CommunityListTwoAdapter(getContext());
        rv_activity.setAdapter(adapter) ;
        rv_activity.setLayoutManager(layoutManager);
        rv_activity.addItemDecoration(new MarginDecorationActivity(getContext(), 9,0, 0, 0));
        rl_empty_activity.setVisibility(View.VISIBLE);
        rv_activity.setVisibility(View.GONE);
        //活动资料 收获列表1
        materialListAdapter = new CommunityMaterialListAdapter(getContext());
        materManager = new GridLayoutManager(getContext(),2);
        rv_material.setAdapter(materialListAdapter);
        rv_material.setLayoutManager(materManager);
        rv_material.addItemDecoration(new MarginDecorationActivity(getContext(), 7,0, 0, 0));
        rv_material.setVisibility(View.GONE);
        rl_empty_material.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        tv_location.setSelected(true);
        //banner
        bannerAdapter = new BannerMainCommunityAdapter(getContext());
        bannerAdapter.setItemOnClickOnce(new BannerMainCommunityAdapter.ItemOnClickOnce() {
            @Override
            public void itemClick(int position) {
                if (list.size()>0){
                    AppPictureBean appPictureBean = list.get(position);
                    ShareUtils.trackEvent(getContext(), "youthaLife_topBanner", "BannerName", appPictureBean.getRemark());
                    if ("Y".equals(appPictureBean.getSkipFlag())) {
                        if (TextUtils.isEmpty(appPictureBean.getMiniAppId())) {
                            checkGotoDetailPage(null,appPictureBean, position);
                        } else {
                            Constant.setWxAppId(Constant.WX_APP_ID_DEFAULT);
                            ShareUtils.registerWxApi(getContext());
                            ShareUtils.openMiniProgram(getContext(), appPictureBean.getMiniAppId(), "");
                        }
                    }
                }
            }
        });
        bannerComponent = new com.shizhefei.view.indicator.BannerComponent(banner_indicator, vp_community,false);
        bannerComponent.setAdapter(bannerAdapter);
        bannerComponent.setAutoPlayTime(5000L);
        bannerComponent.startAutoPlay();
        banner_indicator.setSplitMethod(2);

    }


    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        tv_location.setText(MyApplication.LOC_CITY);
        requestData();
    }

    private void requestData(){
        getBanners();
        getSystemNews();
        getActivityDatas();
        getReivceData();
    }

    private void getBanners(){
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("cityDataId", AppDataCache.getInstance().selectedAreaId);
            jsonObject.put("pictureType", "COMMUNITY_TOP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/banner/picture/query", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(getActivity(),true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(getActivity(),false);
                if (TextUtils.isEmpty(response))
                    return;
                HomeBannerResponseBean responseBeans = JsonUtils.fromJson(response, HomeBannerResponseBean.class);
                if (responseBeans.success) {
                    list.clear();
                    list.addAll(responseBeans.getData().getPicture());
                    bannerAdapter.setList(list);
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(getActivity(),false);
            }
        });

    }

    private void getSystemNews() {

        JSONObject json = ApiClient.commonJsonParams();
        try {
            if (AppDataCache.getInstance().isLoggedIn()) {
                json.put("receiverId", AppDataCache.getInstance().getUserInfo().getUserId());
            } else {
                json.put("receiverId", -1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/message/selectWhetherHaveUnread", json, new IResponseCallback2() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                if (TextUtils.isEmpty(response))
                    return;
                CheckMessagesReadBean responseBean = JsonUtils.fromJson(response,
                        CheckMessagesReadBean.class);
                if (responseBean.success){
                    if (responseBean.getData().isHave()){
                        iv_top_point.setVisibility(View.VISIBLE);
                    }else {
                        iv_top_point.setVisibility(View.INVISIBLE);
                    }
                } else {
                    showToast(responseBean.msg);
                }
            }

            @Override
            public void onError(Exception error) {
            }
        });

    }

    private void getActivityDatas(){
        JSONObject jsonObject = ApiClient.commonJsonParams();
        Log.i("taggg","tagggggg："+jsonObject);

        try {
            jsonObject.put("pageSize", 20);
            jsonObject.put("type",AppConstants.communityTab);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/activityList", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(getActivity(),true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(getActivity(),false);
                if (TextUtils.isEmpty(response))
                    return;
                communityActivityBean = JsonUtils.fromJson(response, CommunityActivityBean.class);
                Log.i("communityActivityBean:","communityActivityBean:"+communityActivityBean);
                if (communityActivityBean.success) {
                    communityDetailBeans.clear();
                    communityDetailBeans.addAll(communityActivityBean.getData().getList());

                    if (communityDetailBeans.size()>0){
                        rl_empty_activity.setVisibility(View.GONE);
                        rv_activity.setVisibility(View.VISIBLE);
                    }else {
                        rl_empty_activity.setVisibility(View.VISIBLE);
                        rv_activity.setVisibility(View.GONE);
                    }

                    adapter.setCommunityDetailBeans(communityDetailBeans);
                    adapter.setItemOnClickListenerOne(new CommunityListTwoAdapter.ItemOnClickListenerOne() {
                        @Override
                        public void itemOnClick(int position) {
                            ShareUtils.trackEvent(getContext(), "yt_communityActivity", "ActivityName", communityActivityBean.getData().getList().get(position).getTitle());
                            Intent intent = new Intent(getContext(), CommunityActivityDetailsActivity.class);
                            intent.putExtra("communityActivityId",communityDetailBeans.get(position).getCommunityActivityId()+"");
                            intent.putExtra("communityActivityDetailBean", communityDetailBeans.get(position));
                            startActivity(intent);
                        }
                    });
                } else {
                    showToast(communityActivityBean.msg);
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(getActivity(),false);
                showToast(error.toString());
            }
        });

    }

    List<CommunityReviceBean> reviceBeansList = new ArrayList<>();
    private void getReivceData(){
        JSONObject json = ApiClient.commonJsonParams();
        try {
            if (AppDataCache.getInstance().isLoggedIn()){
                json.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/queryMaterialList", json, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(getActivity(),true);

            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(getActivity(),false);

                if (!TextUtils.isEmpty(response)) {
                    CommunityActivityReviceBean responseBean = JsonUtils.fromJson(response,
                            CommunityActivityReviceBean.class);
                    if (responseBean.success) {
                        if (responseBean.getData().getTotal()==0){
                            rl_empty_material.setVisibility(View.VISIBLE);
                            rv_material.setVisibility(View.GONE);
                        }else {
                            rl_empty_material.setVisibility(View.GONE);
                            rv_material.setVisibility(View.VISIBLE);
                            reviceBeansList.clear();
                            reviceBeansList = responseBean.getData().getList();
                            materialListAdapter.setReviceBeansList(reviceBeansList);
                            materialListAdapter.setItemOnClickListener(new CommunityMaterialListAdapter.ItemOnClickListener() {
                                @Override
                                public void itemClick(int position) {
                                    ShareUtils.trackEvent(getContext(), "youthaLife_material", "MaterialName", reviceBeansList.get(position).getMaterialTitle());
                                    if ("OFFICIAL".equals(reviceBeansList.get(position).getMaterialType())){
                                        Intent intent = new Intent(getActivity(), CommunityActivityOfficialDetailActivity.class);
                                        intent.putExtra("CommunityMaterialId",reviceBeansList.get(position).getCommunityMaterialId());
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(getActivity(), CommunityActivityReivceDetailActivity.class);
                                        intent.putExtra("commentId",reviceBeansList.get(position).getCommentId());
                                        startActivity(intent);
                                    }
                                }
                            });
                            materialListAdapter.setOnClickLikeListener(new CommunityMaterialListAdapter.OnClickLikeListener() {
                                @Override
                                public void onClick(int position) {
                                    if (!AppDataCache.getInstance().isLoggedIn()) {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        intent.putExtra("loginStatus", 1);
                                        startActivity(intent);
                                        return;
                                    }else {
                                        JSONObject json = ApiClient.commonJsonParams();
                                        try {
                                            json.put("customerId",AppDataCache.getInstance().getUserInfo().getUserId());
                                            if ("OFFICIAL".equals(reviceBeansList.get(position).getMaterialType())){
                                                json.put("materialId",reviceBeansList.get(position).getCommunityMaterialId());
                                            }else {
                                                json.put("commentId",reviceBeansList.get(position).getCommentId());

                                            }
                                        } catch (JSONException  e) {
                                            e.printStackTrace();
                                        }
                                        ApiClient.postJson("https://api.example/api/public/app/communityActivity/pressAgreeeButton", json, new IResponseCallback2() {
                                            @Override
                                            public void onStart() {
                                                LoadingView.setLoading(getActivity(),true);
                                            }

                                            @Override
                                            public void onFinish(String response) {
                                                LoadingView.setLoading(getActivity(),false);

                                                if (TextUtils.isEmpty(response))
                                                    return;
                                                BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                                                if (baseBean.success) {
                                                    if ("Y".equals(reviceBeansList.get(position).getIsCurrentUserAgree())){
                                                        reviceBeansList.get(position).setIsCurrentUserAgree("");
                                                        reviceBeansList.get(position).setAgreeCount((Integer.valueOf(reviceBeansList.get(position).getAgreeCount())-1)+"");
                                                    }else {
                                                        reviceBeansList.get(position).setIsCurrentUserAgree("Y");
                                                        reviceBeansList.get(position).setAgreeCount((Integer.valueOf(reviceBeansList.get(position).getAgreeCount())+1)+"");
                                                    }
                                                    materialListAdapter.notifyItemChanged(position);
                                                }
                                            }

                                            @Override
                                            public void onError(Exception error) {
                                                LoadingView.setLoading(getActivity(),false);
                                            }
                                        });
                                    }
                                }
                            });
                        }



                    } else {
                        ToastUtil.show(getActivity(), responseBean.msg, Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(getActivity(),false);
            }
        });
    }

    private void checkGotoDetailPage(PromotionBean.DataBean.AppPopupPictureBean appPopupPictureBean,AppPictureBean appPictureBean ,int position) {
        WebViewConfig config = new WebViewConfig(appPopupPictureBean == null ? WebViewConfig.FROM_BANNER : WebViewConfig.FROM_POPUP);
        WebViewConfig.ShareModel share = new WebViewConfig.ShareModel();
        config.setShareModel(share);
        share.setPosition(position);
        if (appPopupPictureBean != null) {
            config.setPopupPictureId(appPopupPictureBean.getPopupPictureId());
            config.setUrl(appPopupPictureBean.getSkipUrl());
            config.setWindowTitle(appPopupPictureBean.getActivityName());

            share.setShareUrl(appPopupPictureBean.getSkipUrl());
            share.setShareTitle(appPopupPictureBean.getActivityName());
            share.setShareContent(appPopupPictureBean.getActivityAttrDes());
            share.setShareIcon(appPopupPictureBean.getShareImg());
            share.setNeedLoginFirst("Y".equals(appPopupPictureBean.getShareWithLoginFlag()));
            share.setShareErrorMessage(appPopupPictureBean.getShareNeedOldTip());
            share.setShareWithOld("Y".equals(appPopupPictureBean.getShareWithOldFlag()));
        } else {
            config.setPopupPictureId("" + appPictureBean.getAppPictureId());
            config.setUrl(appPictureBean.getSkipUrl());
            config.setWindowTitle(appPictureBean.getActivityName());

            share.setShareUrl(appPictureBean.getSkipUrl());
            config.setParam("HOME_TOP");
            share.setShareTitle(appPictureBean.getActivityName());
            share.setShareContent(appPictureBean.getActivityAttrDes());
            share.setShareIcon(appPictureBean.getShareImg());
            share.setNeedLoginFirst("Y".equals(appPictureBean.getShareWithLoginFlag()));
            share.setShareErrorMessage(appPictureBean.getShareNeedOldTip());
            share.setShareWithOld("Y".equals(appPictureBean.getShareWithOldFlag()));
        }
        PromotionWebViewActivity.launch(getActivity(), config);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 2 && requestCode == 1 && data != null) {
            int cityId = data.getIntExtra("cityId", -1);
            switchCity(cityId);
        }
    }


    private void switchCity(int cityId) {
        List<CityBean> list = AppDataCache.getInstance().getCities();
        for (CityBean dto : list) {
            if (cityId == dto.getCityId()) {

                String locCity = dto.getCityName();
                int cityIdSet = dto.getCityId();
                int areaId = dto.getCityDataId();

                tv_location.setText(locCity);
                MyApplication.LOC_CITY = locCity;
                //  保存定位
                SharedPrefsUtil.setSelectedCity(MyApplication.LOC_CITY);
                AppDataCache.getInstance().setCityId(cityIdSet);
                AppDataCache.getInstance().setSelectedAreaId(areaId);
                AppDataCache.getInstance().setSelectedCityName(locCity);
                MyApplication.loadDistricts();
                MyApplication.loadSubwayLines();
                MyApplication myApplication = (MyApplication) getActivity().getApplication();
                myApplication.setJPushTags();
                //刷新数据
                requestData();
                break;
            }
        }
    }

}
