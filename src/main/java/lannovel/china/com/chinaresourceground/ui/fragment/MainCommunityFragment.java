/*
 * Shows a paged list of community activities that the user can pull to refresh and scroll to
 * extend. initEvent sets up the listeners: pull-to-refresh calls initData, and a scroll listener
 * records the last visible row and calls getMoreData when scrolling stops near the end. initData
 * asks for page 1 with 20 items per page and builds a new adapter over the returned list, or shows
 * the empty state when the total is 0. getMoreData asks for the page held in pageIndex and appends
 * to that same list. Both share pageIndex, communityDetailBeans and adapter, so getMoreData
 * depends on an earlier initData that succeeded with a nonzero total.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.common.http.IResponseCallback2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityDetailBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.CommunityActivityDetailsActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LoginActivity;
import lannovel.china.com.chinaresourceground.ui.activity.MyCommunityListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SubmitFeedBackActivity;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivitiesListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class MainCommunityFragment extends BaseFragment {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.rv_community_acticity_list)
    RecyclerView rv_community_acticity_list;
    @BindView(R.id.vStatusFront)
    View vStatusFront;
    @BindView(R.id.rl_empty_bg)
    RelativeLayout rl_empty_bg;
    @BindView(R.id.nl_community_activity)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_tip_background)
    RelativeLayout rl_tip_background;
    /**
     * Page number sent by the next request. initData resets it to 1 and raises it to 2 after a
     * nonempty first page, and each successful getMoreData adds 1. For example, after a refresh
     * and two appends it is 4. It stays at 1 when the server reports a total of 0.
     */
    private int pageIndex;
    /**
     * Holds the most recently parsed response; each load overwrites it, whether it is a refresh or
     * an append.
     */
    private CommunityActivityBean communityActivityBean;
    /**
     * The list the adapter shows. initData replaces it with the first page's list, while
     * getMoreData appends to it in place and then notifies the adapter. The adapter must therefore
     * be built on this same instance.
     */
    private List<CommunityActivityDetailBean> communityDetailBeans;
    /**
     * Set on the RecyclerView only in initData's nonempty branch. The scroll listener reads its
     * item count and its last visible position.
     */
    private LinearLayoutManager recycleLM = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    private CommunityActivitiesListAdapter adapter;
    /**
     * Written in onScrolled and read when scrolling goes idle to decide whether to load the next
     * page.
     */
    private int lastVisibleItem;


    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_main_community;
    }

    @Override
    protected void initEvent() {
        // Sets the spacer view's height to statusBarHeight so the content starts below the status
        // bar.
        ViewGroup.LayoutParams layoutFrom = vStatusFront.getLayoutParams();
        layoutFrom.height = statusBarHeight;
        vStatusFront.setLayoutParams(layoutFrom);

        //加载数据
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_gold));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned on here and turned off in both onFinish and onError of the
                // request that initData sends.
                swipeRefreshLayout.setRefreshing(true);
                initData();
            }
        });

        back_iv.setVisibility(View.GONE);
        title_tv.setText("热门活动");

        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("我的活动");
        // Without a login, this opens LoginActivity with loginStatus 1 instead of the user's own
        // activity list. The return keeps both screens from opening.
        title_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean loggedIn = AppDataCache.getInstance().isLoggedIn();
                if (!loggedIn){
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("loginStatus",1);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getContext(), MyCommunityListActivity.class);
                startActivity(intent);
            }
        });

        //上拉加载
        rv_community_acticity_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more once the list is idle within two rows of its end. With 20 items,
                // lastVisibleItem 18 gives 20 >= 20 and loads more, while 17 gives 19 and does
                // not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 2) >= recycleLM.getItemCount()) {
                    // A zero offset means the list has not scrolled from the top. A short list
                    // that fits on screen therefore never triggers an append.
                    if (recyclerView.computeVerticalScrollOffset() > 0){
                        getMoreData();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                lastVisibleItem = recycleLM.findLastVisibleItemPosition();
            }
        });

        // This tip is visible only in the empty state. It uses the same login check as the title
        // button, then opens the feedback screen.
        rl_tip_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean loggedIn = AppDataCache.getInstance().isLoggedIn();
                if (!loggedIn){
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("loginStatus",1);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getContext(), SubmitFeedBackActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Every refresh starts again at the first page, whatever was appended before.
        pageIndex = 1;
        JSONObject json = ApiClient.commonJsonParams();
        Log.i("taggg", "tagggggg：" + json);
        // If a put fails, the stack trace is printed and the request is still sent with whatever
        // parameters were set.
        try {
            json.put("pageSize", 20);
            json.put("page", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback shows the loading view in onStart. Both onFinish and onError hide it and
        // stop the refresh spinner, so neither stays on after a completed or failed request.
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/activityList", json, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(getActivity(), true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(getActivity(), false);
                swipeRefreshLayout.setRefreshing(false);

                // An empty response only clears the indicators; the list and pageIndex stay as
                // they were.
                if (!TextUtils.isEmpty(response)) {
                    communityActivityBean = JsonUtils.fromJson(response, CommunityActivityBean.class);
                    Log.i("communityActivityBean:", "communityActivityBean:" + communityActivityBean);

                    if (communityActivityBean.success) {
                        communityDetailBeans = communityActivityBean.getData().getList();
                        // A total of 0 hides the list and shows the empty background and tip. No
                        // adapter is created and pageIndex is not advanced in this case.
                        if (communityActivityBean.getData().getTotal() == 0){
                            rl_empty_bg.setVisibility(View.VISIBLE);
                            rv_community_acticity_list.setVisibility(View.GONE);
                            rl_tip_background.setVisibility(View.VISIBLE);
                        }else{
                            rl_empty_bg.setVisibility(View.GONE);
                            rl_tip_background.setVisibility(View.GONE);
                            rv_community_acticity_list.setVisibility(View.VISIBLE);
                            // Each successful nonempty refresh sets a fresh adapter, which
                            // replaces the old one along with its listeners.
                            rv_community_acticity_list.setLayoutManager(recycleLM);
                            adapter = new CommunityActivitiesListAdapter(getContext(), communityDetailBeans);
                            rv_community_acticity_list.setAdapter(adapter);

                            adapter.setItemOnClickListener(new CommunityActivitiesListAdapter.ItemOnClickListenerOne() {
                                @Override
                                public void itemOnClick(int position) {
                                    // Records an analytics event with the activity title before
                                    // opening its detail screen.
                                    ShareUtils.trackEvent(getContext(), "yt_communityActivity","ActivityName",communityDetailBeans.get(position).getTitle());
                                    Intent intent = new Intent(getContext(), CommunityActivityDetailsActivity.class);
                                    intent.putExtra("communityActivityId",""+communityDetailBeans.get(position).getCommunityActivityId());
                                    // Besides the id as a string, the whole bean is passed; this
                                    // requires CommunityActivityDetailBean to be Serializable.
                                    intent.putExtra("communityActivityDetailBean", communityDetailBeans.get(position));
                                    startActivity(intent);
                                }
                            });

                            adapter.setType("LIST");
                            // The check action uses the same login check as the title button, then
                            // opens the feedback screen.
                            adapter.setCheckOnClickListener(new CommunityActivitiesListAdapter.checkOnClickListener() {
                                @Override
                                public void checkOnclick() {
                                    boolean loggedIn = AppDataCache.getInstance().isLoggedIn();
                                    if (!loggedIn){
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        intent.putExtra("loginStatus",1);
                                        startActivity(intent);
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), SubmitFeedBackActivity.class);
                                    startActivity(intent);
                                }
                            });

                            //请求成功 再生成请求的下一页参数
                            pageIndex++;
                        }

                    } else {
                        // When success is false, the server's msg is shown and the current list is
                        // left untouched.
                        showToast(communityActivityBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(getActivity(), false);
                swipeRefreshLayout.setRefreshing(false);
                // Shows the exception's text to the user. pageIndex is unchanged, so the same page
                // is requested next time.
                showToast(e.toString());
            }
        });
    }


    /*
     上拉加载更多
     */
    private void getMoreData() {
        // Unlike initData, this does not reset pageIndex. It asks for the page recorded after the
        // last successful load, with the same page size of 20.
        JSONObject json = ApiClient.commonJsonParams();
        Log.i("taggg", "tagggggg：" + json);
        try {
            json.put("pageSize", 20);
            json.put("page", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/activityList", json, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(getActivity(), true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(getActivity(), false);
                // This also stops the refresh spinner, even though an append does not start it.
                swipeRefreshLayout.setRefreshing(false);
                if (!TextUtils.isEmpty(response)) {
                    communityActivityBean = JsonUtils.fromJson(response, CommunityActivityBean.class);
                    Log.i("communityActivityBean:", "communityActivityBean:" + communityActivityBean);

                    if (communityActivityBean.success) {
                        // Appends to the list the current adapter was built on and redraws every
                        // row. This requires that a successful, nonempty initData has already run.
                        communityDetailBeans.addAll(communityActivityBean.getData().getList());
                        adapter.notifyDataSetChanged();
                        // Both listeners are set again after every append. The item listener set
                        // here opens the detail screen without the analytics event that initData's
                        // listener records.
                        adapter.setItemOnClickListener(new CommunityActivitiesListAdapter.ItemOnClickListenerOne() {
                            @Override
                            public void itemOnClick(int position) {
                                Intent intent = new Intent(getContext(), CommunityActivityDetailsActivity.class);
                                intent.putExtra("communityActivityId",""+communityDetailBeans.get(position).getCommunityActivityId());
                                intent.putExtra("communityActivityDetailBean", communityDetailBeans.get(position));
                                startActivity(intent);
                            }
                        });
                        adapter.setCheckOnClickListener(new CommunityActivitiesListAdapter.checkOnClickListener() {
                            @Override
                            public void checkOnclick() {
                                boolean loggedIn = AppDataCache.getInstance().isLoggedIn();
                                if (!loggedIn){
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    intent.putExtra("loginStatus",1);
                                    startActivity(intent);
                                    return;
                                }
                                Intent intent = new Intent(getContext(), SubmitFeedBackActivity.class);
                                startActivity(intent);
                            }
                        });

                        //请求成功 再生成请求的下一页参数
                        pageIndex++;

                    } else {
                        showToast(communityActivityBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(getActivity(), false);
                swipeRefreshLayout.setRefreshing(false);
                showToast(e.toString());
            }
        });
    }
}
