/*
 * Shows one community material item, chosen by the "CommunityMaterialId" intent extra, and a list
 * of recommended activities under it. onCreate binds the views, wires the back and like controls,
 * then starts two independent POST requests. The detail request fills the header, the HTML body in
 * a WebView, the like icon and count, and an optional linked activity card. The list request drops
 * ended entries before handing the rest to the recommend adapter. A successful like request calls
 * initData again, so the icon and count are redrawn from a fresh detail response. Each request
 * turns the shared LoadingView on in onStart and off in onFinish or onError.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityMaterialBean;
import lannovel.china.com.chinaresourceground.constants2.AppConstants;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivitiesListRecommendAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityActivityOfficialDetailActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_bottom)
    View v_bottom;

    @BindView(R.id.iv_detail_author)
    ImageView iv_detail_author;
    @BindView(R.id.tv_detail_author)
    TextView tv_detail_author;
    @BindView(R.id.tv_detail_date)
    TextView tv_detail_date;

    @BindView(R.id.ll_webview)
    LinearLayout ll_webview;
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.like)
    RelativeLayout rl_like;
    @BindView(R.id.is_like)
    ImageView is_like;
    @BindView(R.id.is_like_count)
    TextView is_like_count;

    @BindView(R.id.tv_relation_activity)
    TextView tv_relation_activity;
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

    /**
     * Created with the activity as context when the field is initialised, but attached to
     * rl_recommend_list only after the recommend response arrives with a non-zero total.
     */
    private LinearLayoutManager recycleLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    private CommunityActivitiesListRecommendAdapter activitiesListAdapter;

    private int lastVisibleItem;
    /**
     * Holds the last recommend response; the item click handler reads titles and ids from it by
     * adapter position.
     */
    private CommunityActivityBean communityActivityBean;

    /**
     * The list taken from communityActivityBean, which is filtered in place to remove "END"
     * entries before it reaches the adapter.
     */
    private List<CommunityActivityDetailBean> communityDetailBeans;
    /**
     * Set to 1 at the start of getRecommends and raised to 2 after a non-empty load; only page 1
     * is ever requested here.
     */
    private int pageIndex;
    /**
     * Read once in onCreate and sent as "materialId" by both the detail and the like request. If
     * the extra is absent this is null, and org.json's put with a null value leaves the key out of
     * the request.
     */
    private String communityMaterialId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_official_details);
        ButterKnife.bind(this);
        // Must be read before initData runs, because the detail request sends it straight away.
        communityMaterialId = getIntent().getStringExtra("CommunityMaterialId");
        initView();
        initData();
        getRecommends();
    }

    private void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityActivityOfficialDetailActivity.this.finish();
            }
        });

        // The bottom bar from the shared layout stays hidden on this screen.
        v_bottom.setVisibility(View.GONE);

        rl_like.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // A logged-out tap only opens LoginActivity. Nothing is sent, and the screen is
                // not refreshed when the user comes back.
                if (!AppDataCache.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(CommunityActivityOfficialDetailActivity.this, LoginActivity.class);
                    intent.putExtra("loginStatus", 1);
                    CommunityActivityOfficialDetailActivity.this.startActivity(intent);
                } else {
                    // getUserInfo is dereferenced only in this logged-in branch, so a logged-out
                    // user never reaches it.
                    JSONObject params = ApiClient.commonJsonParams();
                    try {
                        params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
                        params.put("materialId", CommunityActivityOfficialDetailActivity.this.communityMaterialId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String url = "https://api.example/api/public/app/communityActivity/pressAgreeeButton";
                    ApiClient.postJson(url, params, new IResponseCallback2() {
                        @Override
                        public void onStart() {
                            LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, true);
                        }

                        @Override
                        public void onFinish(String data) {
                            LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, false);
                            // An empty body or success == false leaves the like icon and count as
                            // they were.
                            if (!TextUtils.isEmpty(data)) {
                                BaseBean baseBean = JsonUtils.fromJson(data, BaseBean.class);
                                if (baseBean.success) {
                                    // The icon is not flipped locally. The whole detail is
                                    // requested and rendered again, including reloading the
                                    // WebView, so the screen shows the server's new like state and
                                    // count.
                                    initData();
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, false);
                        }
                    });
                }
            }
        });

    }

    private void initData() {
        JSONObject params = ApiClient.commonJsonParams();
        try {

            params.put("materialId", communityMaterialId);
            // customerId is sent only for a logged-in user, so getUserInfo is never called for a
            // guest viewing the page.
            if (AppDataCache.getInstance().isLoggedIn()) {
                params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example/api/public/app/communityActivity/queryMaterialDetail";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, true);
            }

            @Override
            public void onFinish(String data) {
                // The spinner is hidden before parsing, so a parse failure below cannot leave it
                // showing.
                LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, false);
                if (!TextUtils.isEmpty(data)) {
                    CommunityActivityMaterialBean material = null;
                    try {
                        // Only the first element of data.list is used. A missing "data" or "list",
                        // or an empty list, throws JSONException here, which leaves material null so
                        // nothing is rendered.
                        JSONObject dataObject = new JSONObject(data).getJSONObject("data");
                        JSONArray list = dataObject.getJSONArray("list");
                        material = JsonUtils.fromJson(((JSONObject) list.get(0)).toString(), CommunityActivityMaterialBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //渲染
                    if (material != null) {

                        tv_title.setText(material.getTitle());
                        tv_detail_author.setText(material.getUserName());
                        tv_detail_date.setText(material.getCreationDate());
                        // Glide.with rejects a destroyed activity, and the queryMaterialDetail
                        // response can arrive after the screen has closed. This also covers the
                        // activity image below.
                        if (isDestroyed()) {
                            return;
                        }
                        // Loads the author avatar as a centre-cropped bitmap. Only a loaded bitmap
                        // passes through setResource, which replaces it with a circular drawable;
                        // the placeholder and the error image are shown unrounded.
                        Glide.with(CommunityActivityOfficialDetailActivity.this).load(material.getHeadPicUrl())
                                .asBitmap().centerCrop()
                                .error(R.mipmap.community_default_head)
                                .placeholder(R.mipmap.community_default_head)
                                .into(new BitmapImageViewTarget(iv_detail_author) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        iv_detail_author.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                        // An empty body only hides the container. The WebView is still configured
                        // and loaded below.
                        if (TextUtils.isEmpty(material.getMaterialDetailHtml())) {
                            ll_webview.setVisibility(View.GONE);
                        } else {
                            ll_webview.setVisibility(View.VISIBLE);
                        }
                        // JavaScript and DOM storage are enabled for the body HTML. SINGLE_COLUMN
                        // with overview mode fits the content to the view width.
                        webview.getSettings().setDefaultTextEncodingName("utf-8");
                        webview.getSettings().setJavaScriptEnabled(true);
                        webview.getSettings().setDomStorageEnabled(true);
                        webview.getSettings().setLoadWithOverviewMode(true);
                        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        // Returning true for ACTION_MOVE consumes drags, so the WebView never
                        // scrolls itself. Down and up events still reach it, so taps on links keep
                        // working.
                        webview.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                    return true;
                                }
                                return false;
                            }

                        });

                        webview.setWebViewClient(new WebViewClient() {

                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                // On any SSL error the load is cancelled, so that resource is not
                                // shown.
                                handler.cancel();
                            }


                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                                SimpleWebViewActivity.startActivity(CommunityActivityOfficialDetailActivity.this, s, "", false);
                                return true;
                            }
                        });

                        String data_html = material.getMaterialDetailHtml();
                        // A fragment without the exact text "<html>" is wrapped in a page whose
                        // CSS forces images to full width and removes body margins. For example,
                        // "<p>a</p><img src=x>" is wrapped, while a full document containing
                        // "<html>" is loaded as is. The check is case-sensitive, so "<HTML>" or
                        // "<html lang=x>" is also wrapped.
                        if (!TextUtils.isEmpty(data_html) && !data_html.contains("<html>")) {
                            data_html = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>" +
                                    data_html + "</body></html>";
                        }
                        webview.loadDataWithBaseURL("", data_html, "text/html", "utf-8", null);

                        // The constant comes first, so a null flag counts as not liked.
                        if ("Y".equals(material.getIsCurrentUserAgree())) {
                            is_like.setImageResource(R.mipmap.ic_is_like);
                        } else {
                            is_like.setImageResource(R.mipmap.ic_dis_like);
                        }

                        is_like_count.setText(material.getAgreeCount());
                        // The linked activity, if any. When it is null, the card and its heading
                        // are both hidden.
                        final CommunityActivityDetailBean finalCaBean = material.getBean();

                        if (finalCaBean != null) {
                            //渲染
                            ll_activity.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Records which activity title was opened from the card before
                                    // navigating.
                                    ShareUtils.trackEvent(CommunityActivityOfficialDetailActivity.this, "yt_communityActivity", "ActivityName", finalCaBean.getTitle());
                                    Intent intent = new Intent(CommunityActivityOfficialDetailActivity.this, CommunityActivityDetailsActivity.class);
                                    // Concatenating with "" sends the id as a String extra,
                                    // whatever type getCommunityActivityId returns.
                                    intent.putExtra("communityActivityId", "" + finalCaBean.getCommunityActivityId());
                                    startActivity(intent);
                                }
                            });

                            Glide.with(CommunityActivityOfficialDetailActivity.this).load(finalCaBean.getFirstPicUrl())
                                    .error(R.mipmap.community_banner)
                                    .placeholder(R.mipmap.community_banner)
                                    .into(iv_activity_img);
                            tv_activity_title.setText(finalCaBean.getTitle());
                            tv_activity_location.setText(finalCaBean.getActivityLocation());

                            // Only status "END" shows the ended badge; any other value, including
                            // null, hides it.
                            if ("END".equals(finalCaBean.getStatus())) {
                                tv_is_end.setVisibility(View.VISIBLE);
                            } else {
                                tv_is_end.setVisibility(View.GONE);
                            }

                            tv_activity_date.setText(finalCaBean.getAppDateDescription());
                            tv_activity_account.setText(finalCaBean.getActivityFeeDes());
                        } else {
                            ll_activity.setVisibility(View.GONE);
                            tv_relation_activity.setVisibility(View.GONE);
                        }


                    }
                }


            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, false);
            }
        });
    }


    private void getRecommends() {
        // Each call starts again from page 1.
        pageIndex = 1;
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // Asks for up to 20 activities of the recommend type; fewer may be shown after "END"
            // items are removed below.
            params.put("pageSize", 20);
            params.put("page", pageIndex);
            params.put("type", AppConstants.recommendTab);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example/api/public/app/communityActivity/activityList";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, true);
            }

            @Override
            public void onFinish(String data) {
                LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, false);
                if (!TextUtils.isEmpty(data)) {

                    // Parses the whole response. When success is false, the list is left without
                    // an adapter.
                    communityActivityBean = JsonUtils.fromJson(data, CommunityActivityBean.class);
                    Log.i("communityActivityBean:", "communityActivityBean:" + communityActivityBean);
                    if (communityActivityBean.success) {
                        communityDetailBeans = communityActivityBean.getData().getList();
                        // A total of 0 skips adapter setup, so the list area stays empty.
                        if (communityActivityBean.getData().getTotal() != 0) {
                            //去掉end数据元素
                            Iterator<CommunityActivityDetailBean> iterator = communityDetailBeans.iterator();
                            while (iterator.hasNext()) {
                                CommunityActivityDetailBean detail = iterator.next();
                                if ("END".equals(detail.getStatus())) {
                                    iterator.remove();
                                }
                            }


                            // The adapter receives the filtered list, so its positions count only
                            // non-ended activities.
                            activitiesListAdapter = new CommunityActivitiesListRecommendAdapter(CommunityActivityOfficialDetailActivity.this, communityDetailBeans);
                            rl_recommend_list.setAdapter(activitiesListAdapter);
                            rl_recommend_list.setLayoutManager(recycleLM);


                            activitiesListAdapter.setItemOnClickListener(new CommunityActivitiesListRecommendAdapter.ItemOnClickListenerOne() {
                                @Override
                                public void itemOnClick(int position) {
                                    // Positions index communityActivityBean.getData().getList().
                                    // communityDetailBeans came from the same call and was
                                    // filtered in place, so the two line up as long as getList
                                    // returns that stored list each time.
                                    ShareUtils.trackEvent(CommunityActivityOfficialDetailActivity.this, "yt_communityActivity", "ActivityName"
                                            , communityActivityBean.getData().getList().get(position).getTitle());

                                    Intent intent = new Intent(CommunityActivityOfficialDetailActivity.this, CommunityActivityDetailsActivity.class);
                                    intent.putExtra("communityActivityId", "" + communityActivityBean.getData().getList().get(position).getCommunityActivityId());
                                    // The bean travels both as an id string and as a Serializable
                                    // extra.
                                    intent.putExtra("communityActivityDetailBean", communityActivityBean.getData().getList().get(position));
                                    startActivity(intent);
                                }
                            });
                            // Raised only after a successful non-empty load; nothing in this class
                            // reads it afterwards.
                            pageIndex = pageIndex + 1;
                        }

                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CommunityActivityOfficialDetailActivity.this, false);
            }
        });
    }


}
