/*
 * Shows the detail screen of one community activity, identified by the id passed in the launching
 * intent. onCreate fires three independent POST requests: one for the activity detail, one for the
 * first page of messages and one for the first page of highlight comments. Each response fills its
 * own part of the layout when it returns. The detail response is kept in communityActivityBean and
 * drives the banner, text fields, inline HTML, sign-up button and share button through initData;
 * click handlers that read it return early while it is still null. Actions that need a user send
 * guests to LoginActivity, and a successful sign-up or like re-runs the matching loader so the
 * screen shows the server's new state.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityMessageBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityReviceBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityMessageBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityReviceBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BannerCommunityViewPagerAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivityMessageAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivityWonderfulMomentAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityDetailHeaderPictureAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDetailActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityActivityDetailsActivity extends BaseDetailActivity {

    @BindView(R.id.ll_community_pohto)
    LinearLayout ll_community_pohto;
    @BindView(R.id.ll_community_message)
    LinearLayout ll_community_message;
    @BindView(R.id.ll_community_detail)
    LinearLayout ll_community_detail;
    @BindView(R.id.wonderful_rl_empty_bg)
    RelativeLayout wonderful_rl_empty_bg;
    @BindView(R.id.community_img_viewpager)
    ViewPager community_img_viewpager;
    @BindView(R.id.banner_indicator)
    FixedIndicatorView bannerIndicator;
    @BindView(R.id.message_rl_empty_bg)
    RelativeLayout message_rl_empty_bg;
    @BindView(R.id.all_message)
    LinearLayout all_message;
    @BindView(R.id.all_reivce)
    LinearLayout all_reivce;
    @BindView(R.id.content_nsv)
    NestedScrollView contentNsv;
    @BindView(R.id.rv_header_picture)
    RecyclerView rv_header_picture;
    @BindView(R.id.ll_head_list)
    LinearLayout ll_head_list;
    /**
     * Last parsed detail response, assigned for every non-empty reply, including ones whose
     * success flag is false. It stays null until the first such reply. The write-message,
     * message-entry and sign-up handlers, the share button and the error callbacks of the detail
     * and message requests all read it.
     */
    private CommunityActivityBean communityActivityBean;
    CommunityDetailHeaderPictureAdapter headerPictureAdapter;
    CommunityActivityMessageAdapter messageAdapter;
    /**
     * Current page of highlight comments. It is replaced on each successful initReivceData reply,
     * and the grid's item and like handlers index this field by adapter position, so they follow
     * the most recent list rather than the one they were created with.
     */
    List<CommunityReviceBean> reviceBeansList;
    /**
     * First page of messages from initMessageData, passed straight to the preview adapter.
     */
    List<CommunityMessageBean> messageBeanList;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.tv_community_date)
    TextView tv_community_date;
    @BindView(R.id.tv_community_introduce)
    TextView tv_community_introduce;
    @BindView(R.id.tv_community_address)
    TextView tv_community_address;
    @BindView(R.id.tv_community_expenses)
    TextView tv_community_expenses;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;
    @BindView(R.id.tv_write_message)
    TextView tv_write_message;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.rl_wonderful_list)
    RecyclerView rl_wonderful_list;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.is_sign_up)
    TextView tv_is_sign;
    @BindView(R.id.total_sign_up)
    TextView tv_total_sign;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Id of the activity shown here, read once from the intent extra of the same name. It is sent
     * with every request and forwarded to every screen opened from here.
     */
    private String communityActivityId;
    private CommunityActivityBean bean;
    /**
     * Picture list of the activity from the detail response. It feeds both the banner adapter and
     * the single ImgBean used for full-screen preview.
     */
    private List<String> bannerList;
    ImgBean imgBean;
    /**
     * Holds at most one ImgBean holding every banner picture. It starts empty, so a banner tap
     * before the detail arrives opens the preview with no images.
     */
    private List<ImgBean> imgBeanList = new ArrayList<>();

    BannerCommunityViewPagerAdapter adapter;
    BannerComponent bannerComponent;

    /**
     * The id must be read before initView and the two loaders run, because all three put it into
     * their request bodies.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_details);
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, and JSONObject.put with a null
        // value removes the key, so the requests would then go out without an id.
        communityActivityId = getIntent().getStringExtra("communityActivityId");
        // initView starts the detail request and wires all click handlers. The message and comment
        // loaders then start their own requests in parallel; none waits for another.
        initView();
        initMessageData();
        initReivceData();
        setStatusBar(R.id.photo_rl,toolbar);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void jsTest(){
        webview.addJavascriptInterface(this,"android");
        ToastUtil.show(this,"测试点击",Toast.LENGTH_SHORT);
    }

    /**
     * Sets up the toolbar, the banner and the click handlers, and requests the activity detail,
     * whose success path calls initData. The sign-up success callback calls this method again,
     * which builds a new banner adapter, re-sends the detail request and re-attaches every
     * listener, so the button text and state are refreshed from the server.
     */
    private void initView() {
        // The first right toolbar image is hidden here; the second one is turned on by initData
        // only when the activity has a share URL.
        toolbar.setmRightFirstImgVisible(false);
        toolbar.setmLeftImgOnClickLinster(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new BannerCommunityViewPagerAdapter(this);
        adapter.setItemOnceOnClick(new BannerCommunityViewPagerAdapter.ItemOnceOnClick() {
            @Override
            public void onClick(int pos) {
                // The banner position is passed as the start position of the preview screen, so
                // tapping the third picture (pos 2) opens the preview at the third image of the
                // single ImgBean.
                ShareUtils.trackClickEvent(CommunityActivityDetailsActivity.this,"Community_Picture"); //统计点击轮播图

                Intent intent = new Intent(CommunityActivityDetailsActivity.this, ImgDetailActivity.class);
                intent.putExtra("position", pos);
                intent.putExtra("showIndicator", false);
                // The cast holds because imgBeanList is created as an ArrayList and is only
                // cleared and refilled, never reassigned.
                intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) imgBeanList);
                startActivity(intent);
            }
        });
        // The banner rotates every 5000 ms (5 seconds) once auto play starts. Pages come from the
        // adapter, which is empty until initData hands it the picture list.
        bannerComponent = new BannerComponent(bannerIndicator, community_img_viewpager, false);
        bannerComponent.setAdapter(adapter);
        bannerComponent.setAutoPlayTime(5000L);
        bannerComponent.startAutoPlay();
        bannerIndicator.setSplitMethod(2);
        // The body starts from the common parameters and adds the activity id. The customer id is
        // added only for a logged-in user, so the server can answer guests and users alike.
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("communityActivityId", communityActivityId);
            if (AppDataCache.getInstance().isLoggedIn()) {
                object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onStart shows the loading overlay and both onFinish and onError hide it. The other two
        // loaders started from onCreate toggle the same overlay independently.
        ApiClient.postJson("https://api.community-rental.example/api/public/app/communityActivity/queryActivityDetail", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
                // An empty response only hides the overlay: no toast, and communityActivityBean
                // keeps its previous value.
                if (!TextUtils.isEmpty(response)) {
                    communityActivityBean = JsonUtils.fromJson(response, CommunityActivityBean.class);
                    // On failure the server's msg is shown and initData is skipped, so the labels,
                    // banner and sign-up button keep their layout defaults.
                    if (communityActivityBean.success) {
                        initData();
                    } else {
                        ToastUtil.show(CommunityActivityDetailsActivity.this, communityActivityBean.msg, Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
                // The toast uses the msg of an earlier detail response. On a first load that
                // failed before any reply was parsed, the field is null and nothing is shown.
                if (communityActivityBean != null) {
                    ToastUtil.show(CommunityActivityDetailsActivity.this, communityActivityBean.msg, Toast.LENGTH_SHORT);
                }
            }
        });

        // Throttled handler for the write-message text. Guests are sent to login; a logged-in user
        // needs a loaded detail because the message status is read from its first list entry.
        tv_write_message.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (AppDataCache.getInstance().isLoggedIn()) {
                    if (communityActivityBean == null) {
                        return;
                    }
                    CommunityActivityDetailBean detailBean = communityActivityBean.getData().getList().get(0);
                    // Status 3 makes this entry do nothing. initData also hides this view when the
                    // status is 3, so normally the branch is reached only if the view was tapped
                    // before initData ran.
                    if (detailBean.getMessageStatus() == 3){
                    } else {
                        ShareUtils.trackClickEvent(CommunityActivityDetailsActivity.this,"write_message"); //统计进入评论前点击次数
                        // The message status travels along with the id, so the message screen
                        // receives the same value checked here.
                        Intent inte = new Intent(CommunityActivityDetailsActivity.this, CommunityMessageActivity.class);
                        inte.putExtra("communityActivityId", communityActivityId);
                        inte.putExtra("messageStatus", detailBean.getMessageStatus());
                        startActivity(inte);
                    }
                } else {
                    Intent login = new Intent(CommunityActivityDetailsActivity.this, LoginActivity.class);
                    login.putExtra("loginStatus",1);
                    startActivity(login);
                }
            }
        });

        // Opens the full message list. No login check is made, so guests can open it too.
        all_message.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                Intent inte = new Intent(CommunityActivityDetailsActivity.this, CommunityActivityAllMessageActivity.class);
                inte.putExtra("communityActivityId", communityActivityId);
                startActivity(inte);
            }
        });
        // Photo submission needs a user, so guests go to login first; the same logic is repeated
        // for ll_photo below without throttling.
        tv_photo.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (AppDataCache.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(CommunityActivityDetailsActivity.this, CommunityActivitySubmitPhotoActivity.class);
                    intent.putExtra("communityActivityId", communityActivityId);
                    startActivity(intent);
                } else {
                    Intent login = new Intent(CommunityActivityDetailsActivity.this, LoginActivity.class);
                    login.putExtra("loginStatus",1);
                    startActivity(login);
                }
            }
        });
        all_reivce.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                Intent inte = new Intent(CommunityActivityDetailsActivity.this, CommunityActivityAllWMListActivity.class);
                inte.putExtra("communityActivityId", communityActivityId);
                startActivity(inte);
            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Same flow as tv_write_message, but with a plain listener (no throttling), and status 3
        // shows a toast telling the user they have already reviewed the activity, instead of
        // silently doing nothing.
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppDataCache.getInstance().isLoggedIn()) {
                    if (communityActivityBean == null) {
                        return;
                    }
                    CommunityActivityDetailBean detailBean = communityActivityBean.getData().getList().get(0);
                    if (detailBean.getMessageStatus() == 3){
                        ToastUtil.show(CommunityActivityDetailsActivity.this,"您已进行过活动评价，请不要重复评价。", Toast.LENGTH_SHORT);
                    } else {
                        ShareUtils.trackClickEvent(CommunityActivityDetailsActivity.this,"write_message"); //统计进入评论前点击次数
                        Intent inte = new Intent(CommunityActivityDetailsActivity.this, CommunityMessageActivity.class);
                        inte.putExtra("communityActivityId", communityActivityId);
                        inte.putExtra("messageStatus", detailBean.getMessageStatus());
                        startActivity(inte);
                    }
                } else {
                    Intent login = new Intent(CommunityActivityDetailsActivity.this, LoginActivity.class);
                    login.putExtra("loginStatus",1);
                    startActivity(login);
                }
            }
        });
        // Plain-listener twin of the tv_photo handler; both open the photo submission screen with
        // the same id.
        ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppDataCache.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(CommunityActivityDetailsActivity.this, CommunityActivitySubmitPhotoActivity.class);
                    intent.putExtra("communityActivityId", communityActivityId);
                    startActivity(intent);
                } else {
                    Intent login = new Intent(CommunityActivityDetailsActivity.this, LoginActivity.class);
                    login.putExtra("loginStatus",1);
                    startActivity(login);
                }
            }
        });
        // The sign-up button's action is chosen by the server: the onClick entry of the first
        // detail item's apply-button attributes selects direct sign-up, the sign-up form or the
        // sign-up detail page. Any other value, or a missing entry, makes the tap do nothing.
        tv_sign_up.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (!AppDataCache.getInstance().isLoggedIn()) {
                    Intent login = new Intent(CommunityActivityDetailsActivity.this, LoginActivity.class);
                    login.putExtra("loginStatus",1);
                    startActivity(login);
                } else {
                    // 对此页面的按钮操作
                    if (communityActivityBean == null) {
                        return;
                    }
                    // String.equals on the constant keeps a null onClick value from throwing and
                    // simply fails the match.
                    if ("requestApplyInterface".equals(communityActivityBean.getData().getList().get(0).getApplyBtnAttr().get("onClick"))) {
                        // 请求报名接口
                        final CommonYesNoDialog dialog = new CommonYesNoDialog(CommunityActivityDetailsActivity.this);
                        dialog.setTitleString("提示");
                        dialog.setContentString("是否确认报名？");
                        dialog.setPositiveString("确认报名");
                        dialog.setNegativeString("我再想想");
                        // yesDo dismisses the dialog first and then sends the request; noDo only
                        // dismisses it, so nothing is sent unless the user confirms.
                        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {

                            @Override
                            public void yesDo() {
                                dialog.dismiss();
                                Map<String, Object> requestParam = new HashMap<>();
                                // Unlike the other requests, this one posts a Map, so the customer
                                // parameters are copied key by key from customerJsonParams into
                                // it.
                                JSONObject jsonObject = ApiClient.customerJsonParams();
                                try {
                                    // JSONObject.get throws JSONException when a key is absent.
                                    // The catch only logs it, and the request below is still sent
                                    // with the entries added before the failure.
                                    requestParam.put("token", jsonObject.get("token").toString());
                                    requestParam.put("equipmentId", jsonObject.get("equipmentId").toString());
                                    requestParam.put("customerId", jsonObject.get("customerId"));
                                    requestParam.put("version", jsonObject.get("version"));
                                    requestParam.put("cityName", jsonObject.get("cityName"));
                                    requestParam.put("cityId", jsonObject.get("cityId"));
                                    requestParam.put("cityDataId", jsonObject.get("cityDataId"));
                                    requestParam.put("latitude", jsonObject.get("latitude"));
                                    requestParam.put("longitude", jsonObject.get("longitude"));
                                    // requestDataList carries exactly one entry: the logged-in
                                    // user id, this activity id and an empty applyInfo string.
                                    List<Map> list = new ArrayList<>();
                                    Map<String,Object> map = new HashMap<>();
                                    map.put("customerUserId" , AppDataCache.getInstance().getUserInfo().getUserId());
                                    map.put("activityId" , communityActivityId);
                                    map.put("applyInfo" , "");
                                    list.add(map);
                                    requestParam.put("requestDataList", list);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ApiClient.postJsonMap("https://api.community-rental.example/api/public/app/communityActivity/insertActivityApply", requestParam, new IResponseCallback2() {
                                    @Override
                                    public void onStart() {
                                        LoadingView.setLoading(CommunityActivityDetailsActivity.this, true);
                                    }

                                    @Override
                                    public void onFinish(String response) {
                                        LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
                                        if (!TextUtils.isEmpty(response)) {
                                            BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                                            if (bean.success) {
                                                // On success, initView is re-run to reload the
                                                // detail, so the button text and its onClick action
                                                // come from the new server state. Messages and
                                                // highlights are not reloaded.
                                                initView();
                                                ToastUtil.show(CommunityActivityDetailsActivity.this, bean.msg, Toast.LENGTH_SHORT);
                                            } else {
                                                ToastUtil.show(CommunityActivityDetailsActivity.this, bean.msg, Toast.LENGTH_SHORT);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
                                    }
                                });

                            }

                            @Override
                            public void noDo() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    } else if ("forwardApplyEditPage".equals(communityActivityBean.getData().getList().get(0).getApplyBtnAttr().get("onClick"))) {
                        // 跳转到报名信息填写页面
                        Intent signUpIntent = new Intent(CommunityActivityDetailsActivity.this, CommunityActivitySignUpActivity.class);
                        // The form screen gets the sign-up description from the detail so it can
                        // be shown without another request.
                        signUpIntent.putExtra("signupDescription", communityActivityBean.getData().getList().get(0).getSignupDescription());
                        signUpIntent.putExtra("communityActivityId", communityActivityId);
                        startActivity(signUpIntent);
                    } else if ("forwardApplyDetailPage".equals(communityActivityBean.getData().getList().get(0).getApplyBtnAttr().get("onClick"))) {
                        // 跳转到报名详情页面

                        Intent signUpDetailIntent = new Intent(CommunityActivityDetailsActivity.this, CommunityActivitySignUpDetailActivity.class);
                        // The detail page receives only the applyInfo of the user's existing apply
                        // record in the first detail item.
                        signUpDetailIntent.putExtra("applyInfo", communityActivityBean.getData().getList().get(0).getCommunityActivityApply().getApplyInfo());
                        startActivity(signUpDetailIntent);
                    }
                }
            }
        });

    }

    /**
     * Fills the screen from the first entry of the detail list. It runs only after a successful
     * detail response, so communityActivityBean is non-null here.
     */
    private void initData() {
        final CommunityActivityDetailBean bean = communityActivityBean.getData().getList().get(0);

        // 分享数据 //
        if (!TextUtils.isEmpty(bean.getAppShartActivityUrl())) {
            // The share button is added only when a share URL exists; otherwise the second right
            // toolbar image keeps whatever state it had.
            toolbar.setmRightSecondImgVisible(true);
            toolbar.setmRightSecondImg(R.mipmap.ic_share);
            toolbar.setmRightSecondImgOnClickLinster(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {
                    // The listener re-reads communityActivityBean at tap time, so after a reload
                    // it shares the latest detail rather than the bean captured when it was set.
                    CommunityActivityDetailBean communityActivityDetailBean = communityActivityBean.getData().getList().get(0);
                    String shareUrl = communityActivityDetailBean.getAppShartActivityUrl();
                    String shareImg = null;
                    // The share image is the first picture when the list has any, else null; the
                    // description argument is an empty string.
                    if (communityActivityDetailBean.getPicList().size() > 0) {
                        shareImg = communityActivityDetailBean.getPicList().get(0);
                    }

                    String shareTitle = communityActivityDetailBean.getTitle();
                    ShareUtils.trackClickEvent(ContextUtil.getContext(),"Youtha_Activity_share"); //统计点击分享次数

                    ShareUtils.shareWebLinkOrFile(CommunityActivityDetailsActivity.this,shareUrl,"",shareImg,shareTitle,"安居之家");
                }
            });
        }

        //banner
        bannerList = bean.getPicList();
        // The banner adapter and the preview list share the same picture list, so banner position
        // N and preview index N point to the same image.
        adapter.setBannerList(bannerList);

        //图片预览
        imgBean = new ImgBean();
        imgBean.setTitle("图片");
        imgBean.setImgList(bannerList);
        // Clearing before adding keeps exactly one ImgBean when initData runs again after a
        // reload.
        imgBeanList.clear();
        imgBeanList.add(imgBean);

        //版块基本信息
        tv_community_introduce.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_community_introduce.setText(bean.getTitle());
        tv_community_address.setText(bean.getActivityLocation());
        tv_community_date.setText(bean.getAppDateDescription());
        tv_community_expenses.setText(bean.getActivityFeeDes());

        //报名用户头像列表初始化
        int signedPeopleCount = Integer.valueOf(bean.getSignupedPeopleCount());
        // The avatar row is shown only when the server's module flag is "Y" and at least one
        // person has signed up; a count of 0 hides it even when the flag is "Y".
        if ("Y".equals(bean.getAppApplyModuleShowFlag()) && signedPeopleCount > 0){
            ll_head_list.setVisibility(View.VISIBLE);
        }else {
            ll_head_list.setVisibility(View.GONE);
        }

        //报名人数进行初始化
        tv_is_sign.setText(String.valueOf(bean.getSignupedPeopleCount()));
        // The label after the count depends on the limit. A limit of -1 or 0 gives just the
        // suffix, so 12 sign-ups show "12人已报名"; a limit of 30 gives "12/30人已报名".
        String totalSign = "";
        if (bean.getSignupLimit() == -1 || bean.getSignupLimit() == 0) {
            totalSign = "人已报名";
        } else {
            totalSign = "/" + bean.getSignupLimit() + "人已报名";
        }
        tv_total_sign.setText(totalSign);

        //报名用户头像列表初始化
        rv_header_picture.setNestedScrollingEnabled(false);
        // A horizontal list with nested scrolling turned off, so the row does not take over scroll
        // gestures from the surrounding NestedScrollView.
        rv_header_picture.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
        headerPictureAdapter = new CommunityDetailHeaderPictureAdapter(CommunityActivityDetailsActivity.this, bean.getLastApplyUserPhotoList());
        rv_header_picture.setAdapter(headerPictureAdapter);

        //评论进行初始化
        if (bean.getMessageStatus() == 3){
            // The write-message entry is hidden for message status 3. There is no else branch to
            // show it again, so a later reload with another status leaves it hidden.
            tv_write_message.setVisibility(View.GONE);
        }

        //详情初始化
        if (TextUtils.isEmpty(bean.getActivityDetailHtml())){ //如果数据为空，则隐藏线性布局
            // Only the container is hidden when the HTML is empty; the WebView below is still
            // configured and loaded with the empty content.
            ll_community_detail.setVisibility(View.GONE);
        }
        String html = bean.getActivityDetailHtml();
        // JavaScript and DOM storage are turned on because the detail HTML comes from the server
        // and may rely on scripts.
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Returning true for ACTION_MOVE keeps move events from the WebView's own touch handling,
        // so the page does not pan on its own. Down and up events still reach it, so taps on links
        // keep working.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE){
                    return true;
                }
                return false;
            }
        });
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  // 证书无效时拒绝加载
            }

            // Every navigation from the inline page opens in SimpleWebViewActivity. Returning true
            // stops this WebView from loading it, so the activity detail stays in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                SimpleWebViewActivity.startActivity(CommunityActivityDetailsActivity.this,url,"",false);
                return true;
            }
        });
        // With a null base URL, relative links and resources in the HTML have no origin to resolve
        // against, so only absolute URLs load.
        webview.loadDataWithBaseURL(null,html,"text/html","utf-8",null);

        // 中间按钮
        if ("Y".equals(bean.getApplyBtnAttr().get("disable"))) {
            // The disable flag only picks the background colour here. What a tap does is decided
            // by the onClick attribute read in the sign-up listener.
            tv_sign_up.setBackgroundColor(getResources().getColor(R.color.button_gray));
        } else {
            tv_sign_up.setClickable(true);
            tv_sign_up.setBackgroundColor(getResources().getColor(R.color.text_black6));
        }
        // A hidden sign-up button frees the middle of the bottom bar, so the message and photo
        // entries are given fixed left margins, converted from dp by DensityUtil, to space them
        // across it.
        if ("Y".equals(bean.getApplyBtnAttr().get("hidden"))) {
            tv_sign_up.setVisibility(View.GONE);
            LinearLayout.LayoutParams messageEntryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            messageEntryParams.setMargins(DensityUtil.dpToPx(65), DensityUtil.dpToPx(6), 0, 0);
            ll_message.setLayoutParams(messageEntryParams);
            LinearLayout.LayoutParams photoEntryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            photoEntryParams.setMargins(DensityUtil.dpToPx(156), DensityUtil.dpToPx(6), 0, 0);
            ll_photo.setLayoutParams(photoEntryParams);
        } else {
            tv_sign_up.setVisibility(View.VISIBLE);
        }
        // The button label always comes from the server's text attribute, whether the button is
        // shown or hidden.
        tv_sign_up.setText(bean.getApplyBtnAttr().get("text"));
    }

    /**
     * Loads the first 20 messages and fills the preview list. A tapped row opens its detail screen
     * with the chosen message and the activity id.
     */
    private void initMessageData() {
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("activityId", communityActivityId);
            object.put("page", 1);
            object.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.community-rental.example/api/public/app/communityActivity/queryActivityMessage", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);

                // An empty response leaves the section as laid out, with no toast.
                if (!TextUtils.isEmpty(response)) {
                    final CommunityActivityMessageBean messageBean = JsonUtils.fromJson(response, CommunityActivityMessageBean.class);
                    if (messageBean.success) {
                        // No rows shows the empty background and hides the list and the show-all
                        // entry. The next check then decides the show-all entry on its own: 3 rows
                        // hide it, 8 rows show it, since it appears only for more than 5.
                        if (messageBean.getData().getRows().size() == 0) {
                            message_rl_empty_bg.setVisibility(View.VISIBLE);
                            all_message.setVisibility(View.GONE);
                            rv_message.setVisibility(View.GONE);
                        } else {
                            message_rl_empty_bg.setVisibility(View.GONE);
                            all_message.setVisibility(View.VISIBLE);
                            rv_message.setVisibility(View.VISIBLE);
                        }
                        if (messageBean.getData().getRows().size() > 5) {
                            all_message.setVisibility(View.VISIBLE);
                        } else {
                            all_message.setVisibility(View.GONE);
                        }
                        // A new adapter is created on each call, replacing the old one rather than
                        // updating it.
                        messageBeanList = messageBean.getData().getRows();
                        messageAdapter = new CommunityActivityMessageAdapter(CommunityActivityDetailsActivity.this, messageBeanList,CommunityActivityMessageAdapter.TYPE_PREVIEW);
                        rv_message.setLayoutManager(new LinearLayoutManager(CommunityActivityDetailsActivity.this, RecyclerView.VERTICAL, false));
                        messageAdapter.setItemOnClickOnce(new CommunityActivityMessageAdapter.ItemOnClickOnce() {
                            @Override
                            public void onClick(int pos) {
                                //评论进行详情
                                Intent intent = new Intent(CommunityActivityDetailsActivity.this, CommunityActivityMessageDetail.class);
                                // The row is taken from the response captured by this callback, so
                                // positions match the list handed to the adapter.
                                intent.putExtra("messageBean", messageBean.getData().getRows().get(pos));
                                intent.putExtra("communityActivityId", communityActivityId);
                                startActivity(intent);
                            }
                        });
                        rv_message.setAdapter(messageAdapter);
                    } else {
                        ToastUtil.show(CommunityActivityDetailsActivity.this, messageBean.msg, Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
                // Shows the detail response's msg, not anything about this request. When the
                // detail has not been parsed yet, the error passes silently.
                if (communityActivityBean != null) {
                    ToastUtil.show(CommunityActivityDetailsActivity.this, communityActivityBean.msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Loads the first 6 highlight comments into a two-column grid. A successful like calls this
     * method again, so the grid and like counts are rebuilt from the server.
     */
    private void initReivceData() {
        JSONObject object = ApiClient.commonJsonParams();
        try {
            // The customer id is sent only for a logged-in user, as in the detail request.
            object.put("communityActivityId", communityActivityId);
            if (AppDataCache.getInstance().isLoggedIn()) {
                object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
            object.put("page", 1);
            object.put("pageSize", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.community-rental.example/api/public/app/communityActivity/queryCommentList", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
                if (!TextUtils.isEmpty(response)) {
                    final CommunityActivityReviceBean bean = JsonUtils.fromJson(response, CommunityActivityReviceBean.class);
                    if (bean.success) {
                        // The checks use the server's total rather than the size of the returned
                        // page. A total of 0 shows the empty background; the next check shows the
                        // show-all entry only when the total exceeds the page size of 6, so a
                        // total of 10 shows it and a total of 4 hides it.
                        if (bean.getData().getTotal() == 0) { //如果返回的数据为0，则将此部分数据隐藏
                            wonderful_rl_empty_bg.setVisibility(View.VISIBLE); //显示空数据背景
                            all_reivce.setVisibility(View.GONE); //隐藏全部精彩时刻按钮
                            rl_wonderful_list.setVisibility(View.GONE); //隐藏精彩时刻列表
                        } else {
                            wonderful_rl_empty_bg.setVisibility(View.GONE); //否则将数据显示
                            all_reivce.setVisibility(View.VISIBLE);
                            rl_wonderful_list.setVisibility(View.VISIBLE);
                        }
                        if (bean.getData().getTotal() > 6) {
                            all_reivce.setVisibility(View.VISIBLE);
                        } else {
                            all_reivce.setVisibility(View.GONE);
                        }

                        //精彩时刻列表初始化
                        reviceBeansList = bean.getData().getList();
                        // Two columns per row; with at most 6 items per page that is up to three
                        // rows.
                        GridLayoutManager layoutManager = new GridLayoutManager(getBaseContext(), 2);
                        final CommunityActivityWonderfulMomentAdapter adapter = new CommunityActivityWonderfulMomentAdapter(CommunityActivityDetailsActivity.this, reviceBeansList,CommunityActivityWonderfulMomentAdapter.TYPE_PREVIEW);
                        rl_wonderful_list.setLayoutManager(layoutManager);
                        // Each reload creates a new adapter and layout manager on the same
                        // RecyclerView, replacing the previous ones.
                        rl_wonderful_list.setHasFixedSize(true);
                        adapter.setItemOnclickOnce(new CommunityActivityWonderfulMomentAdapter.ItemOnclickOnce() {
                            @Override
                            public void onClickOnce(int pos) {
                                Intent intent = new Intent(CommunityActivityDetailsActivity.this, CommunityActivityReivceDetailActivity.class);
                                intent.putExtra("commentId", reviceBeansList.get(pos).getCommentId());
                                startActivity(intent);
                            }
                        });
                        // Liking needs a user. A guest is sent to login, and a logged-in user's
                        // like is posted with the comment id at the tapped position.
                        adapter.setOnLikeClick(new CommunityActivityWonderfulMomentAdapter.onLikeClick() {
                            @Override
                            public void Click(int pos) {
                                if (!AppDataCache.getInstance().isLoggedIn()) {
                                    Intent login = new Intent(CommunityActivityDetailsActivity.this, LoginActivity.class);
                                    login.putExtra("loginStatus",1);
                                    startActivity(login);
                                } else {
                                    // This body shadows the outer request object and carries only
                                    // the common parameters plus the customer and comment ids.
                                    JSONObject object = ApiClient.commonJsonParams();
                                    try {
                                        object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
                                        object.put("commentId", reviceBeansList.get(pos).getCommentId());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    ApiClient.postJson("https://api.community-rental.example/api/public/app/communityActivity/pressAgreeeButton", object, new IResponseCallback2() {
                                        @Override
                                        public void onStart() {
                                            LoadingView.setLoading(CommunityActivityDetailsActivity.this, true);
                                        }

                                        @Override
                                        public void onFinish(String response) {
                                            LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
                                            if (!TextUtils.isEmpty(response)) {
                                                BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                                                if (bean.success) {
                                                    // Only a successful like triggers a reload; a failed
                                                    // or empty reply leaves the grid unchanged and shows
                                                    // no message.
                                                    initReivceData();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
                                        }
                                    });
                                }
                            }
                        });
                        rl_wonderful_list.setAdapter(adapter);
                    } else {
                        ToastUtil.show(CommunityActivityDetailsActivity.this, bean.msg, Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CommunityActivityDetailsActivity.this, false);
            }
        });
    }
}
