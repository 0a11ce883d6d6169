/*
 * Loads and shows one moment post and, beside it, a list of recommended activities. onCreate reads
 * the id and wires the views in initView, then fires the queryCommentDetail and activityList
 * requests, whose callbacks fill their parts of the screen independently. showDetail sends the
 * post either to the video player or to the picture pager, and it rewrites the author, like and
 * activity rows each time it runs. A successful like calls initData again, so showDetail can run
 * several times on one screen; videoLoaded keeps later passes from resetting the player, and
 * imgBeanList is refilled so the preview sees the latest pictures.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;
import lannovel.china.com.chinaresourceground.constants2.AppConstants;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BannerCommunityWonderDetailAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivitiesListRecommendAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.CustomVideoView;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

/**
 * Detail of one wonderful-moment post ("commentId" extra): author, text, likes, the pictures in a
 * pager (or the video), the activity it belongs to and a list of recommended activities.
 * <p>
 * The detail is read from data.list[0] of queryCommentDetail, in the fields the moment lists use
 * (userName, headPicUrl, creationDate, content, agreeCount, isCurrentUserAgree, firstPicUrl) plus
 * picList (the picture urls), videoUrl (set for a video post, whose cover is firstPicUrl) and
 * activityBean (the activity).
 */
public class CommunityActivityReivceDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.reivce_img_viewpager)
    ViewPager reivce_img_viewpager;
    @BindView(R.id.banner_indicator)
    FixedIndicatorView indicatorView;
    @BindView(R.id.iv_detail_author)
    ImageView iv_detail_author;
    @BindView(R.id.tv_detail_author)
    TextView tv_detail_author;
    @BindView(R.id.tv_detail_date)
    TextView tv_detail_date;
    @BindView(R.id.tv_detail_conment)
    TextView tv_detail_conment;
    @BindView(R.id.is_like)
    ImageView is_like;
    @BindView(R.id.like)
    RelativeLayout like;
    @BindView(R.id.is_like_count)
    TextView is_like_count;
    @BindView(R.id.videoView)
    CustomVideoView videoView;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.ivDefault_pic)
    ImageView ivDefault_pic;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.iv_activity_img)
    ImageView iv_activity_img;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_location)
    TextView tv_activity_location;
    @BindView(R.id.tv_is_end)
    TextView tv_is_end;
    @BindView(R.id.tv_activity_date)
    TextView tv_activity_date;
    @BindView(R.id.tv_activity_account)
    TextView tv_activity_account;
    @BindView(R.id.rl_recommend_list)
    RecyclerView rl_recommend_list;

    private String commentId;
    /**
     * Fed to the pager through indicatorViewPager, which also drives the page dots; it is created
     * once and refilled with setBannerList on every detail pass.
     */
    private BannerCommunityWonderDetailAdapter bannerAdapter;
    private IndicatorViewPager indicatorViewPager;
    /**
     * One ImgBean holding every picture, for the full-screen preview.
     */
    private List<ImgBean> imgBeanList = new ArrayList<>();
    private CommunityActivityBean communityActivityBean;
    /**
     * Kept as a field because the recommend click listener looks up items by position after the
     * ended activities have been removed, so positions refer to the same filtered list the adapter
     * shows.
     */
    private List<CommunityActivityDetailBean> communityDetailBeans;
    private CommunityActivitiesListRecommendAdapter activitiesListAdapter;
    /**
     * Created when the activity is constructed and attached to the RecyclerView only once
     * recommendations arrive.
     */
    private LinearLayoutManager recycleLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    /**
     * Set on the first pass that gives the player a source and never reset, so later passes skip
     * showVideo's setup.
     */
    private boolean videoLoaded = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_reivce_detail);
        ButterKnife.bind(this);
        // The callers put the id as the list bean holds it, so it is read whatever its type.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("commentId");
        // String.valueOf turns a numeric id such as 123L into "123", which is what the request
        // params carry; with no extra, commentId stays null.
        commentId = id == null ? null : String.valueOf(id);
        // initView has to run before the two requests, because their callbacks use bannerAdapter
        // and the views and listeners set up there.
        initView();
        initData();
        getRecommends();
    }

    private void initView() {
        toolbar.setmRightFirstImgVisible(false);
        toolbar.setmRightSecondImgVisible(false);
        toolbar.setmLeftImgOnClickLinster(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                finish();
            }
        });

        bannerAdapter = new BannerCommunityWonderDetailAdapter(this);
        bannerAdapter.setItemOnceOnClick(new BannerCommunityWonderDetailAdapter.ItemOnceOnClick() {
            @Override
            public void onClick(int position) {
                ShareUtils.trackClickEvent(CommunityActivityReivceDetailActivity.this, "Community_Picture");
                Intent intent = new Intent(CommunityActivityReivceDetailActivity.this, ImgDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("showIndicator", false);
                // The cast holds because imgBeanList is created as an ArrayList and never
                // reassigned; the preview gets the whole list and opens at the tapped position.
                intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) imgBeanList);
                startActivity(intent);
            }
        });
        indicatorViewPager = new IndicatorViewPager(indicatorView, reivce_img_viewpager);
        indicatorViewPager.setAdapter(bannerAdapter);

        like.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                pressLike();
            }
        });

        // The video waits for a tap on the play button, as in the video preview.
        ivDefault.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // The cover is hidden on any tap, but playback starts only when the player is
                // idle; after onPause or completion, this button reappears and a tap starts play
                // again.
                ivDefault_pic.setVisibility(View.GONE);
                if (!videoView.isPlaying()) {
                    videoView.start();
                    ivDefault.setVisibility(View.GONE);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion only the play button comes back; the cover image stays hidden.
                ivDefault.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 精彩时刻详情
     * customerId is sent only when logged in, so the like state is the current user's.
     */
    private void initData() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("commentId", commentId);
            if (AppDataCache.getInstance().isLoggedIn()) {
                params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example/api/public/app/communityActivity/queryCommentDetail";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(CommunityActivityReivceDetailActivity.this, true);
            }

            @Override
            public void onFinish(String data) {
                LoadingView.setLoading(CommunityActivityReivceDetailActivity.this, false);
                // An empty body is dropped silently, after the loading indicator has been cleared.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject root = new JSONObject(data);
                    // When success is false, a toast shows the text from ApiClient.optMessage,
                    // with a fallback, and the screen is left as it was.
                    if (!root.optBoolean("success")) {
                        showToast(ApiClient.optMessage(root, "查询失败"));
                        return;
                    }
                    // getJSONObject and getJSONArray throw when data or list is missing, and
                    // getJSONObject(0) throws on an empty list; each of these ends in the
                    // data-error toast, not a crash.
                    JSONArray list = root.getJSONObject("data").getJSONArray("list");
                    showDetail(list.getJSONObject(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CommunityActivityReivceDetailActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Can run again after a like: it overwrites each view, except the video player, which
     * showVideo leaves alone after its first setup.
     */
    private void showDetail(JSONObject item) {
        // optString yields an empty string for a missing key, so a missing text field shows blank.
        // The texts are set before the isDestroyed check, since they need no Glide request.
        tv_detail_author.setText(item.optString("userName"));
        tv_detail_date.setText(item.optString("creationDate"));
        tv_detail_conment.setText(item.optString("content"));
        // Glide.with rejects a destroyed activity, and the comment detail response can arrive after
        // the screen has closed. This also covers the cover and activity images below.
        if (isDestroyed()) {
            return;
        }
        Glide.with(this).load(item.optString("headPicUrl"))
                .asBitmap().centerCrop()
                .error(R.mipmap.community_default_head)
                .placeholder(R.mipmap.community_default_head)
                .into(new BitmapImageViewTarget(iv_detail_author) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        // The square bitmap is shown first by super.setResource and then replaced
                        // with a circular drawable made from the same bitmap.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv_detail_author.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Only the exact string Y counts as liked; any other value, a missing field included,
        // shows the empty icon.
        if ("Y".equals(item.optString("isCurrentUserAgree"))) {
            is_like.setImageResource(R.mipmap.ic_is_like);
        } else {
            is_like.setImageResource(R.mipmap.ic_dis_like);
        }
        // A missing agreeCount shows 0.
        is_like_count.setText(item.optString("agreeCount", "0"));

        String videoUrl = item.optString("videoUrl");
        // A missing or empty videoUrl means a picture post.
        if (!TextUtils.isEmpty(videoUrl)) {
            // A video post: the player replaces the picture pager.
            reivce_img_viewpager.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
            rl_photo.setVisibility(View.VISIBLE);
            showVideo(videoUrl, item.optString("firstPicUrl"));
        } else {
            rl_photo.setVisibility(View.GONE);
            // Blank picList entries are skipped, so ["a", "", "b"] gives two pages. If none
            // remain, firstPicUrl alone is shown, and with neither, the pager gets an empty list.
            List<String> pictures = new ArrayList<>();
            JSONArray picList = item.optJSONArray("picList");
            if (picList != null) {
                for (int i = 0; i < picList.length(); i++) {
                    String picture = picList.optString(i);
                    if (!TextUtils.isEmpty(picture)) {
                        pictures.add(picture);
                    }
                }
            }
            if (pictures.isEmpty() && !TextUtils.isEmpty(item.optString("firstPicUrl"))) {
                pictures.add(item.optString("firstPicUrl"));
            }
            showPictures(pictures);
        }

        JSONObject activity = item.optJSONObject("activityBean");
        if (activity != null) {
            // The activity object is written back to a string and parsed by JsonUtils into the
            // bean type the recommend list uses; showActivity hides the row if that yields null.
            showActivity(JsonUtils.fromJson(activity.toString(), CommunityActivityDetailBean.class));
        } else {
            ll_activity.setVisibility(View.GONE);
        }
    }

    private void showPictures(List<String> pictures) {
        reivce_img_viewpager.setVisibility(View.VISIBLE);
        // A single picture needs no page dots.
        indicatorView.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
        bannerAdapter.setBannerList(pictures);
        ImgBean imgBean = new ImgBean();
        imgBean.setTitle("图片");
        imgBean.setImgList(pictures);
        // Cleared before adding, so a reload after a like replaces the previous ImgBean rather
        // than adding a second one.
        imgBeanList.clear();
        imgBeanList.add(imgBean);
    }

    private void showVideo(String videoUrl, String coverUrl) {
        // A reload after a like keeps the player as it is.
        if (videoLoaded) {
            return;
        }
        // The cover image sits over the player until the first tap on the play button.
        ivDefault_pic.setVisibility(View.VISIBLE);
        Glide.with(this).load(coverUrl).into(ivDefault_pic);
        videoLoaded = true;
        // A url starting with http goes through setVideoURI; any other string is passed on as a
        // file path.
        if (videoUrl.startsWith("http")) {
            videoView.setVideoURI(Uri.parse(videoUrl));
        } else {
            videoView.setVideoPath(videoUrl);
        }
        videoView.requestFocus();
        ivDefault.setVisibility(View.VISIBLE);
    }

    private void showActivity(final CommunityActivityDetailBean activityBean) {
        if (activityBean == null) {
            ll_activity.setVisibility(View.GONE);
            return;
        }
        ll_activity.setVisibility(View.VISIBLE);
        // The listener captures this activityBean; a later pass sets a new listener, which
        // replaces this one.
        ll_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.trackEvent(CommunityActivityReivceDetailActivity.this, "yt_communityActivity", "ActivityName", activityBean.getTitle());
                Intent intent = new Intent(CommunityActivityReivceDetailActivity.this, CommunityActivityDetailsActivity.class);
                // Joining with "" sends the id as a String extra, whatever its numeric type.
                intent.putExtra("communityActivityId", "" + activityBean.getCommunityActivityId());
                startActivity(intent);
            }
        });
        Glide.with(this).load(activityBean.getFirstPicUrl())
                .error(R.mipmap.community_banner)
                .placeholder(R.mipmap.community_banner)
                .into(iv_activity_img);
        tv_activity_title.setText(activityBean.getTitle());
        tv_activity_location.setText(activityBean.getActivityLocation());
        // Only the status END shows the ended label; any other status, or none, hides it.
        if ("END".equals(activityBean.getStatus())) {
            tv_is_end.setVisibility(View.VISIBLE);
        } else {
            tv_is_end.setVisibility(View.GONE);
        }
        tv_activity_date.setText(activityBean.getAppDateDescription());
        tv_activity_account.setText(activityBean.getActivityFeeDes());
    }

    /**
     * 点赞/取消点赞
     * Guests go to the login page. After a successful press the detail is fetched again, so the
     * icon and count come from the server.
     */
    private void pressLike() {
        if (!AppDataCache.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("loginStatus", 1);
            startActivity(intent);
            return;
        }
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            // commentId is the same id the detail request used, so the later reload shows this
            // post's new like state.
            params.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/pressAgreeeButton", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(CommunityActivityReivceDetailActivity.this, true);
            }

            @Override
            public void onFinish(String data) {
                LoadingView.setLoading(CommunityActivityReivceDetailActivity.this, false);
                if (!TextUtils.isEmpty(data)) {
                    // A non-empty body is parsed as a BaseBean, and only its success flag and msg
                    // are read.
                    BaseBean baseBean = JsonUtils.fromJson(data, BaseBean.class);
                    if (baseBean.success) {
                        initData();
                    } else {
                        showToast(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CommunityActivityReivceDetailActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * 推荐活动：第一页的20个，去掉已结束的
     */
    private void getRecommends() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // Asks for 20 items of the recommend tab on page 1; since ended ones are dropped
            // afterwards, the list can end up shorter than 20.
            params.put("pageSize", 20);
            params.put("page", 1);
            params.put("type", AppConstants.recommendTab);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/activityList", params, new IResponseCallback2() {
            // No loading indicator here, so the recommendations load quietly beside the detail
            // request.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                communityActivityBean = JsonUtils.fromJson(data, CommunityActivityBean.class);
                // A total of 0 leaves the list without an adapter, so the recommend area stays
                // empty; a non-zero total whose items have all ended gives an adapter with an
                // empty list.
                if (communityActivityBean.success && communityActivityBean.getData().getTotal() != 0) {
                    communityDetailBeans = communityActivityBean.getData().getList();
                    // Removing through the iterator lets the loop drop items while walking the
                    // list; statuses [ON, END, ON] leave two items.
                    Iterator<CommunityActivityDetailBean> iterator = communityDetailBeans.iterator();
                    while (iterator.hasNext()) {
                        if ("END".equals(iterator.next().getStatus())) {
                            iterator.remove();
                        }
                    }
                    activitiesListAdapter = new CommunityActivitiesListRecommendAdapter(CommunityActivityReivceDetailActivity.this, communityDetailBeans);
                    rl_recommend_list.setLayoutManager(recycleLM);
                    rl_recommend_list.setAdapter(activitiesListAdapter);
                    activitiesListAdapter.setItemOnClickListener(new CommunityActivitiesListRecommendAdapter.ItemOnClickListenerOne() {
                        @Override
                        public void itemOnClick(int position) {
                            // position indexes communityDetailBeans after filtering, the same list
                            // object the adapter was given, so the tapped row and the bean match.
                            CommunityActivityDetailBean bean = communityDetailBeans.get(position);
                            ShareUtils.trackEvent(CommunityActivityReivceDetailActivity.this, "yt_communityActivity", "ActivityName", bean.getTitle());
                            Intent intent = new Intent(CommunityActivityReivceDetailActivity.this, CommunityActivityDetailsActivity.class);
                            intent.putExtra("communityActivityId", "" + bean.getCommunityActivityId());
                            intent.putExtra("communityActivityDetailBean", bean);
                            startActivity(intent);
                        }
                    });
                }
            }

            // Errors are ignored here: the recommend area simply stays empty.
            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and brings back the play button, so a later tap
        // resumes it; the cover image stays hidden.
        if (videoView.isPlaying()) {
            videoView.pause();
            ivDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getMtaPageId() {
        return "精彩时刻详情";
    }
}
