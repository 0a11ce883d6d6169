/*
 * Shows a paged list of community activities fetched from a JSON endpoint, with pull-to-refresh,
 * loading of the next page when scrolling stops near the bottom, and an empty layout when the
 * server reports none. initData requests page 1 and builds a new adapter; getMoreData requests
 * pageIndex and appends to the list that adapter was given. The two share pageIndex, isLoadingMore
 * and loadGeneration: each refresh bumps the generation, so a page load started earlier is dropped
 * when it returns. The title-bar link, the empty-state tip and the adapter's check button each
 * send users who are not logged in to LoginActivity first.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivitiesListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class CommunityListActivity extends BaseActivity {

    @BindView(R.id.vStatusFront)
    View vStatusFront;
    int statusBarHeight;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.rv_community_acticity_list)
    RecyclerView rv_community_acticity_list;
    @BindView(R.id.rl_empty_bg)
    RelativeLayout rl_empty_bg;
    @BindView(R.id.rl_tip_background)
    RelativeLayout rl_tip_background;
    @BindView(R.id.nl_community_activity)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request. A successful initData sets it to 2, and each successful load moves it
     * forward.
     */
    private int pageIndex ;
    /**
     * True from the moment getMoreData sends a request until either of its callbacks runs; the
     * scroll listener starts no other page load while it is set, so one page is not requested
     * twice.
     */
    private boolean isLoadingMore;
    /**
     * Counter bumped by each initData call. getMoreData captures it and drops its response if it
     * has changed, e.g. a load captured at 3 that returns after a refresh made it 4 neither
     * appends rows nor advances pageIndex.
     */
    private int loadGeneration;
    /**
     * Created with the field so the scroll listener can query it; it is attached to the list only
     * when initData gets a non-empty result, and the same instance is reattached on each such
     * refresh.
     */
    private LinearLayoutManager recycleLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    /**
     * Last visible adapter position, updated on every scroll step and read when scrolling stops.
     */
    private int lastVisibleItem;
    private CommunityActivitiesListAdapter adapter;
    /**
     * Latest parsed response from either load; each callback overwrites it.
     */
    private CommunityActivityBean communityActivityBean;
    /**
     * Row list from the first-page response. It is handed to the adapter, later pages are appended
     * to it in place, and click handlers index it by adapter position.
     */
    private List<CommunityActivityDetailBean> communityDetailBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_community);
        // Binding must precede initEvent, which touches the bound views at once.
        ButterKnife.bind(this);
        statusBarHeight = DensityUtil.getStatusBarHeight(this);//狀態欄高度

        // Listeners are in place before the first request, so refresh and paging work as soon as
        // data arrives.
        initEvent();
        initData();
    }

    protected void initEvent() {

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_gold));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);

                // A refresh restarts from page 1; both of initData's callbacks turn the spinner
                // back off.
                initData();
            }
        });
        title_tv.setText("全部活动");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("我的活动");
        title_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到我的活动列表
                if (!AppDataCache.getInstance().isLoggedIn()){
                    // Users who are not logged in go to the login screen with loginStatus 1, and
                    // the return keeps them from reaching their own activity list.
                    Intent intent =  new Intent(CommunityListActivity.this, LoginActivity.class);
                    intent.putExtra("loginStatus", 1);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(CommunityListActivity.this, MyCommunityListActivity.class);
                startActivity(intent);

            }
        });

        rv_community_acticity_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 滚动停止且接近列表底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= recycleLM.getItemCount()
                        && !isLoadingMore
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    // Reached only when scrolling has stopped, the last visible position is within
                    // two of the end, no page load is running and the list is scrolled off its
                    // top. With 20 items, positions 18 and 19 qualify because 18 + 2 >= 20; the
                    // offset check keeps a list resting at its top from firing.
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept on every scroll step because onScrollStateChanged reports only the new
                // state, not the position.
                lastVisibleItem = recycleLM.findLastVisibleItemPosition();
            }
        });

        // This tip is shown together with the empty layout; tapping it opens the feedback screen
        // behind the same login check.
        rl_tip_background.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //跳转到提交意见反馈界面
                if (!AppDataCache.getInstance().isLoggedIn()){
                    Intent intent =  new Intent(CommunityListActivity.this, LoginActivity.class);
                    intent.putExtra("loginStatus", 1);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(CommunityListActivity.this, SubmitFeedBackActivity.class);
                startActivity(intent);
            }
        });
    }

    protected void initData() {

        final int firstPage = 1;
        // Invalidates any page load still in flight; see loadGeneration.
        loadGeneration++;
        JSONObject commonJsonParams = ApiClient.commonJsonParams();
        Log.i("taggg", "tagggggg：" + commonJsonParams);
        try {
            commonJsonParams.put("pageSize", 20);
            // Always page 1 with 20 rows; pageIndex is not read here.
            commonJsonParams.put("page", firstPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/communityActivity/activityList", commonJsonParams, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(CommunityListActivity.this, true);
                    }

                    @Override
                    public void onFinish(String response) {
                        // Both indicators are cleared before the response is looked at, so they
                        // stop whatever the outcome.
                        LoadingView.setLoading(CommunityListActivity.this, false);
                        swipeRefreshLayout.setRefreshing(false);

                        // An empty response changes nothing else: the current list and pageIndex
                        // stay as they were.
                        if (!TextUtils.isEmpty(response)) {

                            communityActivityBean = JsonUtils.fromJson(response, CommunityActivityBean.class);
                            Log.i("communityActivityBean:", "communityActivityBean:" + communityActivityBean);


                            if (communityActivityBean.success) {
                                communityDetailBeans = communityActivityBean.getData().getList();//活动数据列表

                                // The choice rests on the total reported by the server, not on the
                                // size of the returned list.
                                if (communityActivityBean.getData().getTotal() == 0) {//社区活动为0时，展示暂无数据列表界面

                                    //展示空布局背景
                                    rl_empty_bg.setVisibility(View.VISIBLE);
                                    rv_community_acticity_list.setVisibility(View.GONE);
                                    rl_tip_background.setVisibility(View.VISIBLE);//空布局的背景

                                } else {
                                    rl_empty_bg.setVisibility(View.GONE);
                                    rl_tip_background.setVisibility(View.GONE);

                                    rv_community_acticity_list.setVisibility(View.VISIBLE);
                                    // A new adapter is built on every non-empty first-page load,
                                    // which discards any pages appended before the refresh.
                                    rv_community_acticity_list.setLayoutManager(recycleLM);
                                    adapter = new CommunityActivitiesListAdapter(CommunityListActivity.this, communityDetailBeans);
                                    rv_community_acticity_list.setAdapter(adapter);
                                    adapter.setItemOnClickListener(new CommunityActivitiesListAdapter.ItemOnClickListenerOne() {
                                        // Logs the tapped activity's title as a tracking event,
                                        // then opens its detail screen.
                                        @Override
                                        public void itemOnClick(final int pos) {
                                            //点击每一条item，监控事件
                                            ShareUtils.trackEvent(CommunityListActivity.this, "yt_communityActivity","ActivityName",communityDetailBeans.get(pos).getTitle());

                                            Intent intent = new Intent(CommunityListActivity.this, CommunityActivityDetailsActivity.class);
                                            // The id is sent as a string (the value plus an empty
                                            // string), alongside the whole bean.
                                            intent.putExtra("communityActivityId", communityDetailBeans.get(pos).getCommunityActivityId() + "");
                                            intent.putExtra("communityActivityDetailBean", communityDetailBeans.get(pos));
                                            startActivity(intent);
                                        }
                                    });
                                    //设置列表状态（就代表该适配器位于普通列表处）
                                    adapter.setType("LIST");
                                    //点击提交
                                    adapter.setCheckOnClickListener(new CommunityActivitiesListAdapter.checkOnClickListener() {
                                        @Override
                                        public void checkOnclick() {
                                            //跳转到提交意见反馈界面
                                            if (!AppDataCache.getInstance().isLoggedIn()){
                                                Intent intent =  new Intent(CommunityListActivity.this, LoginActivity.class);
                                                intent.putExtra("loginStatus", 1);
                                                startActivity(intent);
                                                return;
                                            }
                                            Intent intent = new Intent(CommunityListActivity.this, SubmitFeedBackActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    // Left unchanged when the total is 0 or the call fails.
                                    pageIndex = firstPage + 1;//返回数据不为空，索引页才能自增
                                }

                            } else {
                                //请求不成功提示
                                showToast(communityActivityBean.msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Errors only show the exception text; the list on screen stays as it was.
                        LoadingView.setLoading(CommunityListActivity.this, false);
                        swipeRefreshLayout.setRefreshing(false);
                        showToast(e.toString());
                    }
                }

        );
    }

    /**
     * Requests the page after the last one loaded and appends it. Example: after initData
     * pageIndex is 2, so this posts page 2 with pageSize 20 and, on success, leaves pageIndex at
     * 3.
     */
    private void getMoreData() {
        final int pageListSize = 20;//分页大小
        isLoadingMore = true;
        // Captured before sending so the callback can tell whether a refresh happened in between.
        final int generation = loadGeneration;

        JSONObject commonJsonParams = ApiClient.commonJsonParams();
        Log.i("taggg", "tagggggg：" + commonJsonParams);
        try {
            commonJsonParams.put("pageSize", pageListSize);
            commonJsonParams.put("page", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/communityActivity/activityList", commonJsonParams, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(CommunityListActivity.this, true);
                    }

                    @Override
                    public void onFinish(String response) {
                        LoadingView.setLoading(CommunityListActivity.this, false);
                        swipeRefreshLayout.setRefreshing(false);
                        // Cleared before the generation check, so even a dropped response lets a
                        // later scroll start a load.
                        isLoadingMore = false;
                        if (generation != loadGeneration) {
                            return;
                        }

                        if (!TextUtils.isEmpty(response)) {

                            communityActivityBean = JsonUtils.fromJson(response, CommunityActivityBean.class);

                            Log.i("communityActivityBean:", "communityActivityBean:" + communityActivityBean);

                            if (communityActivityBean.success) {
                                //将两个列表合起来
                                communityDetailBeans.addAll(communityActivityBean.getData().getList());
                                // Rows go onto the list the adapter was built with, and the whole
                                // list is redrawn.
                                adapter.notifyDataSetChanged();
                                // Click handlers are set again after each page; positions index
                                // communityDetailBeans, which now holds every loaded page.
                                adapter.setItemOnClickListener(new CommunityActivitiesListAdapter.ItemOnClickListenerOne() {
                                    @Override
                                    public void itemOnClick(final int pos) {

                                        Intent intent = new Intent(CommunityListActivity.this, CommunityActivityDetailsActivity.class);
                                        intent.putExtra("communityActivityId", communityDetailBeans.get(pos).getCommunityActivityId() + "");
                                        intent.putExtra("communityActivityDetailBean", communityDetailBeans.get(pos));
                                        startActivity(intent);
                                    }
                                });
                                adapter.setCheckOnClickListener(new CommunityActivitiesListAdapter.checkOnClickListener() {
                                    @Override
                                    public void checkOnclick() {
                                        //跳转到提交意见反馈界面
                                        if (!AppDataCache.getInstance().isLoggedIn()){
                                            Intent intent =  new Intent(CommunityListActivity.this, LoginActivity.class);
                                            intent.putExtra("loginStatus", 1);
                                            startActivity(intent);
                                            return;
                                        }
                                        Intent intent = new Intent(CommunityListActivity.this, SubmitFeedBackActivity.class);
                                        startActivity(intent);
                                    }
                                });

                                // Advances only on success, so a page that failed is requested
                                // again on the next trigger.
                                pageIndex++;//请求成功后页码自增
                            } else {
                                //请求不成功提示
                                showToast(communityActivityBean.msg);
                            }

                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(CommunityListActivity.this, false);
                        swipeRefreshLayout.setRefreshing(false);
                        // Reset so the next idle scroll near the end can retry the same pageIndex.
                        isLoadingMore = false;
                        showToast(e.toString());

                    }
                }
        );

    }
}
