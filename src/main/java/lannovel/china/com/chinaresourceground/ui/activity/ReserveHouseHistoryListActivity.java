/*
 * Shows the logged-in user's reservation history as a paged list, with pull-to-refresh and loading
 * more on scroll. getNewData resets to page 1 and replaces the list. It runs on every onResume, on
 * swipe refresh, and when the empty-data tip is tapped while a network is available. getMoreData
 * appends the next page when scrolling settles near the end. Both post the same query (page size
 * 20, flag "N", customer id) and share pageIndex, totalPage and mList; the adapter reads mList
 * directly. Tapping a row opens ReservehouseDetailActivity with that row's order id.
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveBean;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveListBean;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ReserveHouseHistoryAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;

public class ReserveHouseHistoryListActivity extends BaseActivity {

    /**
     * The adapter is given this instance in initview, so it is always changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    List<ReserveBean> mList = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;

    /**
     * Next page to request, 1-based; after a successful first load it is 2.
     */
    private int pageIndex = 1;
    /**
     * Set only from the first-page response. Example: totalPage 3 lets pages 2 and 3 load, then
     * pageIndex 4 > 3 stops further requests.
     */
    private int totalPage = 1;

    ReserveHouseHistoryAdapter mReserveHouseHistoryAdapter;
    LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Refreshed from the layout manager on each scroll event and read when scrolling comes to
     * rest.
     */
    private int lastVisibleItem;
    /**
     * True while a load-more request is in flight; it is cleared in both onFinish and onError.
     */
    private boolean isLoadingMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_house_list);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the front, e.g. on return from the
        // detail screen, discarding any extra pages loaded before.
        getNewData();
    }

    private void getNewData() {
        // Reset before the request is built so that the first page is fetched.
        pageIndex = 1;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("page",pageIndex);
            jsonObject.put("pageSize",20);
            jsonObject.put("flag","N");
            jsonObject.put("customerId",AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/order/hlOrderQuery", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ReserveHouseHistoryListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(ReserveHouseHistoryListActivity.this, false);
                // Stops the swipe spinner when this load was started by pull-to-refresh.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty response string is ignored, leaving the list and paging state as they
                // were.
                if (!response.equals("")) {
                    ReserveListBean mReserveListBean = JsonUtils.fromJson(response, ReserveListBean.class);
                    if (mReserveListBean.success) {
                        // totalPage is taken from this first-page response only; getMoreData never
                        // updates it.
                        totalPage = mReserveListBean.getData().getTotalPage();
                        // Clear then addAll keeps the same list instance that the adapter holds.
                        mList.clear();
                        mList.addAll(mReserveListBean.getData().getOrderQuery());
                        mReserveHouseHistoryAdapter.notifyDataSetChanged();
                        // Moves from 1 to 2, so the next load-more asks for page 2.
                        pageIndex++;
                        // The empty-data view appears only when the first page brings no items.
                        if (ValueUtils.isListEmpty(mList)) {
                            nodata_view.setVisibility(View.VISIBLE);
                        } else {
                            nodata_view.setVisibility(View.GONE);
                        }
                    } else {
                        // On an unsuccessful result the server message is shown and the current
                        // list is left untouched.
                        showToast(mReserveListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // On error only the loading indicators are cleared; the list keeps its old content
                // and no message is shown.
                LoadingView.setLoading(ReserveHouseHistoryListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    private void getMoreData() {
        // Returns when every page is loaded or a request is running. Example: totalPage 2 and
        // pageIndex 3 returns without a request.
        if (totalPage < pageIndex || isLoadingMore) {
            // 已经是最后一页
            return;
        }
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("page",pageIndex);
            jsonObject.put("pageSize",20);
            jsonObject.put("flag","N");
            jsonObject.put("customerId",AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set before posting, so scroll-idle events during the request are turned away by the
        // guard above.
        isLoadingMore = true;
        ApiClient.postJson("https://api.example/api/public/app/order/hlOrderQuery", jsonObject, new IResponseCallback2() {
            // No loading overlay is shown for load-more.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                // Cleared before parsing so that later scrolling can start another request.
                isLoadingMore = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (!response.equals("")) {
                    ReserveListBean mReserveListBean = JsonUtils.fromJson(response, ReserveListBean.class);
                    if (mReserveListBean.success) {
                        // Items are appended. pageIndex advances only on success, so a failed page
                        // is requested again next time.
                        mList.addAll(mReserveListBean.getData().getOrderQuery());
                        mReserveHouseHistoryAdapter.notifyDataSetChanged();
                        pageIndex++;
                    } else {
                        showToast(mReserveListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Only the flag is reset; pageIndex stays, so the next trigger retries the same
                // page.
                isLoadingMore = false;
            }
        });
    }

    private void initview(){
        titleTv.setText("历史预定");
        nodata_view.setTipsInfo(R.mipmap.bg_no_reserve,"暂无预定内容～");
        // Tapping the empty-data view reloads the first page only when a network is available;
        // otherwise the tap does nothing.
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if(NetworkUtils.isNetworkAvailable(ReserveHouseHistoryListActivity.this)){
                    getNewData();
                }
            }
        });
        mReserveHouseHistoryAdapter = new ReserveHouseHistoryAdapter(this,mList);
        mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setAdapter(mReserveHouseHistoryAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        mReserveHouseHistoryAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ReserveHouseHistoryListActivity.this,ReservehouseDetailActivity.class);
                // position indexes mList directly, which is the same list the adapter displays.
                intent.putExtra("OrderId",mList.get(position).getOrderId());
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more when scrolling settles, the last visible item is within two of the
                // end, and the list is scrolled off the top. Example: 20 items with last visible
                // index 18 gives 20 >= 20 and triggers. The offset check stops a short list that
                // never scrolls from triggering it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 2 >= mLinearLayoutManager.getItemCount() && recyclerView.computeVerticalScrollOffset() > 0) {
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // 下拉刷新
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeLayout.setRefreshing(true);
                // Pull-to-refresh reloads page 1; the spinner is stopped in getNewData's onFinish
                // or onError.
                getNewData();
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        // title_right_tv is also routed here but has no branch, so its clicks do nothing.
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected String getMtaPageId() {
        // Page identifier handed to BaseActivity; it is the same text as the screen title.
        return "历史预定";
    }
}
