/*
 * Shows the "wonderful moments" photo comments for one community activity in a two-column grid,
 * paged 20 at a time. The activity id comes from the "communityActivityId" Intent extra. initView
 * wires refresh, scroll, back and title-button handlers, and initData loads page 1. Scrolling near
 * the end calls getMoreData, which appends the next page to reviceBeansList and the existing
 * adapter. onCreate and onResume both call initView and initData. The first show therefore sends
 * two page-1 requests, and every return to the screen reloads page 1.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityReviceBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityReviceBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivityWonderfulMomentAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

/**
 * 所有的精彩瞬间页面
 */
public class CommunityActivityAllWMListActivity extends BaseActivity {
    @BindView(R.id.rl_wonderful_list)
    RecyclerView rl_wonderful_list;
    @BindView(R.id.srl_all_reivce)
    SwipeRefreshLayout srl_all_reivce;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.rl_empty_bg)
    RelativeLayout rl_empty_bg;
    private String communityActivityId;
    /**
     * Backs the adapter created in initData. getMoreData appends to this same list object, and
     * both click handlers index into it.
     */
    private List<CommunityReviceBean> reviceBeansList;
    CommunityActivityWonderfulMomentAdapter adapter;
    private int lastVisibleItem;
    /**
     * Next page to request. It is reset to 1 by initData and advanced after each successful load
     * that shows or appends rows.
     */
    private int pageIndex = 1;
    /**
     * Two columns per row. The scroll listener reads its item count and last visible position, but
     * it is attached to the RecyclerView only once page 1 has rows.
     */
    GridLayoutManager recycleViewGM = new GridLayoutManager(this, 2);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_community_activity_all_wf_moment);
        ButterKnife.bind(this);
        // Null if the extra is absent. It is sent as "communityActivityId" in both requests and
        // passed on to the photo submit screen.
        communityActivityId = getIntent().getStringExtra("communityActivityId");
        initView();
        initData();

    }

    private void initView() {
        srl_all_reivce.setColorSchemeColors(getResources().getColor(R.color.text_gold));
        srl_all_reivce.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initData's onStart turns the spinner off again right away, leaving LoadingView
                // as the progress indicator.
                srl_all_reivce.setRefreshing(true);
                // 刷新数据
                initData();

            }
        });
        // initView also runs from onResume. Clearing first keeps scroll listeners from piling up,
        // which would otherwise make one scroll trigger several getMoreData calls.
        rl_wonderful_list.clearOnScrollListeners();
        rl_wonderful_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int count = recycleViewGM.getItemCount();
                // In the two-column grid, the +2 margin covers about one row. For example, with 20
                // items a last visible position of 18 gives 20 >= 20 and loads more. A zero scroll
                // offset (list at the top) never triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 2) >= count
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    //加载更多功能的代码
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = recycleViewGM.findLastVisibleItemPosition();

            }
        });
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_tv.setText("精彩回顾");
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("我要晒照");
        title_right_tv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // Logged-in users go to CommunityActivitySubmitPhotoActivity with the activity id.
                // Everyone else goes to LoginActivity with loginStatus 1.
                if (AppDataCache.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(CommunityActivityAllWMListActivity.this, CommunityActivitySubmitPhotoActivity.class);
                    intent.putExtra("communityActivityId", communityActivityId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CommunityActivityAllWMListActivity.this, LoginActivity.class);
                    intent.putExtra("loginStatus", 1);
                    startActivity(intent);
                }
            }
        });

    }

    private void initData() {
        // Every refresh, and every onResume, restarts paging at page 1.
        pageIndex = 1;
        final JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("communityActivityId", communityActivityId);
            // customerId is sent only for a logged-in user. Anonymous requests carry just the
            // activity id and the paging fields.
            if (AppDataCache.getInstance().isLoggedIn()) {
                params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
            params.put("page", pageIndex);
            params.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/queryCommentList", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                // Clears the pull-to-refresh spinner as soon as the request starts.
                srl_all_reivce.setRefreshing(false);
                LoadingView.setLoading(CommunityActivityAllWMListActivity.this,true);

            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(CommunityActivityAllWMListActivity.this,false);
                if (!TextUtils.isEmpty(result)) {
                    CommunityActivityReviceBean bean = JsonUtils.fromJson(result, CommunityActivityReviceBean.class);
                    Log.i("tag", "CommunityActivityReviceBean：" + bean.getData().getList().toString());
                    if (bean.success) {
                        // An empty first page shows the empty background instead of the grid, and
                        // pageIndex stays at 1.
                        if (bean.getData().getList().size() < 1) {
                            rl_empty_bg.setVisibility(View.VISIBLE);
                            rl_wonderful_list.setVisibility(View.GONE);
                        } else {
                            rl_empty_bg.setVisibility(View.GONE);
                            rl_wonderful_list.setVisibility(View.VISIBLE);
                            reviceBeansList = bean.getData().getList();
                            rl_wonderful_list.setLayoutManager(recycleViewGM);
                            // A fresh adapter replaces any earlier one, so pages appended by
                            // getMoreData are dropped on each reload.
                            adapter = new CommunityActivityWonderfulMomentAdapter(getContext(), reviceBeansList, CommunityActivityWonderfulMomentAdapter.TYPE_ALL);
                            rl_wonderful_list.setHasFixedSize(true);
                            adapter.setItemOnclickOnce(new CommunityActivityWonderfulMomentAdapter.ItemOnclickOnce() {
                                @Override
                                public void onClickOnce(int position) {
                                    Intent intent = new Intent(CommunityActivityAllWMListActivity.this, CommunityActivityReivceDetailActivity.class);
                                    // The detail screen receives only the clicked item's
                                    // commentId, not the whole item.
                                    intent.putExtra("commentId", reviceBeansList.get(position).getCommentId());
                                    startActivity(intent);
                                }
                            });
                            rl_wonderful_list.setAdapter(adapter);
                            // After page 1 is shown, the next getMoreData call requests page 2.
                            pageIndex++;
                        }
                    } else {
                        // When success is false, the server's msg is shown as a short toast and
                        // the current grid is left as it is.
                        ToastUtil.show(CommunityActivityAllWMListActivity.this, bean.msg, Toast.LENGTH_SHORT);

                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network error only LoadingView is hidden. No toast is shown and the empty
                // state is not changed.
                LoadingView.setLoading(CommunityActivityAllWMListActivity.this,false);
            }
        });
    }

    /**
     * Requests the current pageIndex without resetting it, and relies on initData having already
     * set reviceBeansList and adapter.
     */
    private void getMoreData() {
        final JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("communityActivityId", communityActivityId);
            if (AppDataCache.getInstance().isLoggedIn()) {
                params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
            params.put("page", pageIndex);
            params.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/queryCommentList", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                srl_all_reivce.setRefreshing(false);
                LoadingView.setLoading(CommunityActivityAllWMListActivity.this,true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(CommunityActivityAllWMListActivity.this,false);
                if (!TextUtils.isEmpty(result)) {
                    CommunityActivityReviceBean bean = JsonUtils.fromJson(result, CommunityActivityReviceBean.class);
                    Log.i("tag", "CommunityActivityReviceBean：" + bean.getData().getList().toString());
                    if (bean.success) {
                        // Appends even an empty page, and pageIndex still advances afterwards.
                        reviceBeansList.addAll(bean.getData().getList());
                        // The new handler behaves the same as the one set in initData, reading the
                        // commentId from the now longer reviceBeansList.
                        adapter.setItemOnclickOnce(new CommunityActivityWonderfulMomentAdapter.ItemOnclickOnce() {
                            @Override
                            public void onClickOnce(int position) {
                                Intent intent = new Intent(CommunityActivityAllWMListActivity.this, CommunityActivityReivceDetailActivity.class);
                                intent.putExtra("commentId", reviceBeansList.get(position).getCommentId());
                                startActivity(intent);
                            }
                        });

                        adapter.notifyDataSetChanged();
                        pageIndex++;
                    } else {
                        ToastUtil.show(CommunityActivityAllWMListActivity.this, bean.msg, Toast.LENGTH_SHORT);

                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // pageIndex is not advanced on failure, so the next scroll to the end retries the
                // same page.
                LoadingView.setLoading(CommunityActivityAllWMListActivity.this,false);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        initData();
    }
}
