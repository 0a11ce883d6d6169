/*
 * Shows the signed-in user's community activities as a paged list that loads more on scroll and
 * refreshes on pull. initData asks the server for page 1, rebuilds the adapter over the returned
 * list, and shows an empty background when the total is 0. getMoreData asks for the page in
 * pageIndex, appends it to that same list and notifies the adapter. The scroll listener calls
 * getMoreData when the list stops near its end. The two loaders share pageIndex, which initData
 * resets to 1 and each successful page advances, along with communityDetailBeans and the
 * isLoadingMore guard.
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

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivitiesListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class MyCommunityListActivity extends BaseActivity {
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
    @BindView(R.id.nl_my_community_activity)
    SwipeRefreshLayout swipeLayout;

    /**
     * Holds the most recently parsed response only: page 1 after initData, or the latest extra
     * page after getMoreData.
     */
    private CommunityActivityBean communityActivityBean;
    private CommunityActivitiesListAdapter adapter;
    /**
     * Serves two roles: it is the layout manager attached to the list, and it is the source of the
     * item count and last visible position that the load-more check reads.
     */
    private LinearLayoutManager recycleLM = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    /**
     * The accumulated items across pages; the adapter is built over this list, and the click
     * listeners look up positions in it.
     */
    private List<CommunityActivityDetailBean> communityDetailBeans;
    /**
     * The next page to request: set to 1 by initData and increased by one after each successful
     * non-empty load.
     */
    private int pageIndex;
    /**
     * Written on every scroll in onScrolled and read when scrolling stops, so the load-more check
     * uses the latest position.
     */
    private int lastVisibleItem;
    /**
     * True from the start of getMoreData until its callback finishes or fails, which stops a
     * second page request from starting while one is in flight.
     */
    private boolean isLoadingMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_community_activity_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_gold));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Keeps the spinner showing until the request's onFinish or onError clears it.
                swipeLayout.setRefreshing(true);
                initData();
            }
        });

        rv_community_acticity_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, no page request is pending, the last
                // visible row is within two of the end, and the list is scrolled away from the
                // top. For example, with 20 items and last visible position 18, 18 + 2 >= 20
                // triggers a load. The offset test keeps a list that rests at the top from
                // loading.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoadingMore
                        && lastVisibleItem + 2 >= recycleLM.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = recycleLM.findLastVisibleItemPosition();
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_tv.setText("我的活动");
    }

    private void initData() {
        // Resetting to page 1 makes a pull-to-refresh start over instead of continuing from the
        // current page.
        pageIndex = 1;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        Log.i("taggg", "tagggggg：" + jsonObject);
        try {
            jsonObject.put("pageSize", 20);
            jsonObject.put("page", pageIndex);
            // The customer id is sent only when a user is logged in; otherwise the request carries
            // just the common parameters and paging.
            if (AppDataCache.getInstance().isLoggedIn()) {
                jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/communityActivity/activityList", jsonObject,
                new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(MyCommunityListActivity.this, true);
                    }

                    @Override
                    public void onFinish(String result) {
                        LoadingView.setLoading(MyCommunityListActivity.this, false);
                        swipeLayout.setRefreshing(false);

                        // An empty body leaves the current list and views as they are.
                        if (!TextUtils.isEmpty(result)) {
                            communityActivityBean = JsonUtils.fromJson(result, CommunityActivityBean.class);
                            Log.i("communityActivityBean:" , "communityActivityBean:" + communityActivityBean);
                            if (communityActivityBean.success) {
                                communityDetailBeans = communityActivityBean.getData().getList();
                                // When the total is 0, the empty background replaces the list and
                                // pageIndex stays at 1.
                                if (communityActivityBean.getData().getTotal() == 0) {
                                    rl_empty_bg.setVisibility(View.VISIBLE);
                                    rv_community_acticity_list.setVisibility(View.GONE);
                                } else {
                                    rl_empty_bg.setVisibility(View.GONE);
                                    rv_community_acticity_list.setVisibility(View.VISIBLE);
                                    rv_community_acticity_list.setLayoutManager(recycleLM);
                                    // A new adapter is created on every first-page load, so a
                                    // refresh discards the items appended earlier.
                                    adapter = new CommunityActivitiesListAdapter(getContext(), communityDetailBeans);
                                    rv_community_acticity_list.setAdapter(adapter);

                                    adapter.setItemOnClickListener(new CommunityActivitiesListAdapter.ItemOnClickListenerOne() {
                                        @Override
                                        public void itemOnClick(int position) {
                                            Intent intent = new Intent(getContext(), CommunityActivityDetailsActivity.class);
                                            // The id is sent as a String by concatenating it with
                                            // an empty string, next to the whole item bean.
                                            intent.putExtra("communityActivityId", "" + communityDetailBeans.get(position).getCommunityActivityId());
                                            intent.putExtra("communityActivityDetailBean", communityDetailBeans.get(position));
                                            startActivity(intent);
                                        }
                                    });
                                    // After page 1 loads, pageIndex becomes 2, so the first
                                    // scroll-triggered load asks for page 2.
                                    pageIndex++;
                                }
                            } else {
                                showToast(communityActivityBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(MyCommunityListActivity.this, false);
                        swipeLayout.setRefreshing(false);
                        showToast(e.toString());
                    }
                });
    }

    // 加载更多
    private void getMoreData() {
        isLoadingMore = true;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        Log.i("taggg", "tagggggg：" + jsonObject);
        try {
            jsonObject.put("pageSize", 20);
            jsonObject.put("page", pageIndex);
            if (AppDataCache.getInstance().isLoggedIn()) {
                jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/communityActivity/activityList", jsonObject,
                new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(MyCommunityListActivity.this, true);
                    }

                    @Override
                    public void onFinish(String result) {
                        // The guard is cleared before the result is parsed, so an empty or failed
                        // page does not block later scroll loads.
                        isLoadingMore = false;
                        LoadingView.setLoading(MyCommunityListActivity.this, false);
                        swipeLayout.setRefreshing(false);

                        if (!TextUtils.isEmpty(result)) {
                            communityActivityBean = JsonUtils.fromJson(result, CommunityActivityBean.class);
                            Log.i("communityActivityBean:" , "communityActivityBean:" + communityActivityBean);
                            if (communityActivityBean.success) {
                                // Appends in place, so after two pages of 20 the adapter sees 40
                                // items.
                                communityDetailBeans.addAll(communityActivityBean.getData().getList());
                                adapter.notifyDataSetChanged();

                                // Replaces the first-page listener. communityActivityBean now
                                // holds only the newest page, so positions index the accumulated
                                // communityDetailBeans instead.
                                adapter.setItemOnClickListener(new CommunityActivitiesListAdapter.ItemOnClickListenerOne() {
                                    @Override
                                    public void itemOnClick(int position) {
                                        Intent intent = new Intent(getContext(), CommunityActivityDetailsActivity.class);
                                        intent.putExtra("communityActivityId", "" + communityDetailBeans.get(position).getCommunityActivityId());
                                        intent.putExtra("communityActivityDetailBean", communityDetailBeans.get(position));
                                        startActivity(intent);
                                    }
                                });
                                // Advances only on success; after a failure the next scroll asks
                                // for the same page again.
                                pageIndex++;

                            } else {
                                showToast(communityActivityBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        isLoadingMore = false;
                        LoadingView.setLoading(MyCommunityListActivity.this, false);
                        swipeLayout.setRefreshing(false);
                        showToast(e.toString());
                    }
                });
    }
}
