/*
 * Lists the user's cleaning work orders, 20 per page. onResume and pull-to-refresh call getNewData
 * for page 1, which replaces the list on success. Scrolling near the end while idle calls
 * getMoreData, which appends the page at pageIndex and advances it. Both share mlist (also the
 * adapter's data), pageIndex, totalPage, isLoading and requestGeneration. Each refresh increments
 * requestGeneration so replies to older requests are dropped, and isLoading blocks load-more while
 * any request is pending. Tapping a row opens the detail screen with that row's work order id.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.serviceorder.MyServiceItemBean;
import lannovel.china.com.chinaresourceground.bean.serviceorder.MyServiceListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.MyServiceListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;

/**
 * 我的预约保洁列表
 * lannovel.china.com.chinaresourceground.ui.activity
 */
public class MyAppointCleaningListActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_view)
    NoDataView nodataView;

    /**
     * The same list object is the adapter's data, so it is cleared and refilled in place before
     * the adapter is notified.
     */
    ArrayList<MyServiceItemBean> mlist = new ArrayList<>();

    MyServiceListAdapter mMyServiceListAdapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Updated on every scroll and read when scrolling stops, to decide whether to load more.
     */
    private int lastVisibleItem;
    /**
     * The next page to fetch: a successful refresh sets it to 2 and each successful load-more adds
     * one.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last successful refresh reply; load-more stops once pageIndex passes it.
     */
    private int totalPage = 1;
    private boolean isLoading;
    /**
     * Incremented by every refresh; each reply compares its captured value against it to tell
     * whether it is still current.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_list);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from the detail screen shows page 1 again, and
        // any further pages loaded earlier are dropped on success.
        getNewData();
    }

    private void initview() {
        titleTv.setText("我的预约");
        nodataView.setTipsInfo(R.mipmap.bg_no_cleanup, "暂无保洁记录～");
        nodataView.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // Tapping the empty-state view retries only when a network is available; otherwise
                // the tap does nothing.
                if(NetworkUtils.isNetworkAvailable(MyAppointCleaningListActivity.this)){
                    getNewData();
                }
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mMyServiceListAdapter = new MyServiceListAdapter(this, mlist);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mMyServiceListAdapter);
        mMyServiceListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyAppointCleaningListActivity.this, MyAppointCleaningDetailActivity.class);
                // Sent under the key the detail screen reads.
                intent.putExtra("workOrderId", mlist.get(position).getWorkOrderId());
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, the last visible row is within two
                // of the end and the list is not at its top. For example, with 20 rows and row 18
                // last visible, 18 + 2 >= 20 triggers a load. The offset check keeps a list that
                // fits on screen from loading on its own.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= mLinearLayoutManager.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {//向下滑动
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });
    }

    private void getNewData() {
        // Asks for page 1. The list and paging reset only after a successful reply, so a failed
        // refresh keeps the old items and the next page.
        final int generation = ++requestGeneration;
        // The generation captured above tags this request, so a later refresh makes its reply
        // stale. Setting isLoading also stops getMoreData from starting while the refresh is
        // pending.
        isLoading = true;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("pageNum", 1 );
            jsonObject.put("pageSize", 20 );
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId() );
            jsonObject.put("serviceType", "CLEANING");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/work/order/qureyWorkOrderInfo", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyAppointCleaningListActivity.this, true);
            }

            @Override
            public void onFinish(String s) {
                LoadingView.setLoading(MyAppointCleaningListActivity.this, false);
                // The spinner is stopped even for a stale reply.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // A stale reply changes nothing and leaves isLoading for the newer request to
                // clear.
                if (generation != requestGeneration) {
                    return;
                }
                isLoading = false;
                if(!s.equals("")){
                    MyServiceListBean myServiceListBean = JsonUtils.fromJson(s,MyServiceListBean.class);
                    if(myServiceListBean.success){
                        // The list and paging are replaced only here, after success.
                        totalPage = myServiceListBean.getData().getTotalPage();
                        mlist.clear();
                        mlist.addAll(myServiceListBean.getData().getHlWorkOrderVoList());
                        mMyServiceListAdapter.notifyDataSetChanged();
                        // Page 1 is now shown, so the next load-more asks for page 2.
                        pageIndex = 2;
                        // INVISIBLE hides the empty-state view but keeps its space in the layout.
                        if(ValueUtils.isListEmpty(mlist)){
                            nodataView.setVisibility(View.VISIBLE);
                        }else {
                            nodataView.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        showToast(myServiceListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyAppointCleaningListActivity.this, false);
                mSwipeLayout.setRefreshing(false);
                // Only the current request clears isLoading; the list keeps its old items.
                if (generation == requestGeneration) {
                    isLoading = false;
                }
            }
        });
    }

    private void getMoreData() {
        // Stops past the last page: with totalPage 3, loading page 3 leaves pageIndex at 4, and 3
        // < 4 returns here.
        if(totalPage < pageIndex){
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Load-more does not increment the generation. A refresh started while it is pending makes
        // this reply stale, and that refresh then clears isLoading itself.
        final int generation = requestGeneration;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("pageNum", pageIndex );
            jsonObject.put("pageSize", 20 );
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId() );
            jsonObject.put("serviceType", "CLEANING");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/work/order/qureyWorkOrderInfo", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String s) {
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // A stale page is discarded so it is not appended after a refreshed page 1.
                if (generation != requestGeneration) {
                    return;
                }
                isLoading = false;
                if(!s.equals("")){
                    MyServiceListBean myServiceListBean = JsonUtils.fromJson(s,MyServiceListBean.class);
                    if(myServiceListBean.success){
                        // The new page is appended after the rows already shown.
                        mlist.addAll(myServiceListBean.getData().getHlWorkOrderVoList());
                        mMyServiceListAdapter.notifyDataSetChanged();
                        // pageIndex advances only after a successful page, so a failed page is
                        // asked for again on the next load-more.
                        pageIndex ++;
                        if(ValueUtils.isListEmpty(mlist)){
                            nodataView.setVisibility(View.VISIBLE);
                        }else {
                            nodataView.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        showToast(myServiceListBean.msg);
                    }
                }
            }
            @Override
            public void onError(Exception e) {
                // As with refresh, an error clears isLoading only for the current generation and
                // leaves pageIndex unchanged.
                if (generation == requestGeneration) {
                    isLoading = false;
                }
            }
        });
    }

    /**
     * Bound to the back button; it closes the list.
     */
    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }
}
