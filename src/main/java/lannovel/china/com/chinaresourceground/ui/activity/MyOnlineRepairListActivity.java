/*
 * Lists the current user's repair work orders page by page. getNewData restarts at page 1 and
 * replaces the list; it runs on create, on pull-to-refresh, and from the no-data view. getMoreData
 * appends the next page when scrolling stops near the end. Both loads share pageIndex, totalPage,
 * isLoadingMore and requestSeq. Each refresh bumps requestSeq, so a load-more reply started
 * earlier is dropped. A tapped row opens the detail screen. Its rating button opens the rate
 * screen with request code 1, and an OK result updates that row in place.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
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
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 我的报修列表
 */
public class MyOnlineRepairListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_view)
    NoDataView nodataView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Backing list shared with the adapter. A refresh replaces its contents and a load-more
     * appends to them. The positions passed to the click callbacks index into it.
     */
    ArrayList<MyServiceItemBean> mlist = new ArrayList<>();

    /**
     * Next page to request, starting at 1. A successful first-page load sets it to 2, and each
     * load-more that returns a list advances it by one.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last successful refresh; getMoreData sends nothing once pageIndex
     * exceeds it.
     */
    private int totalPage = 1;
    /**
     * Allows only one load-more at a time. Set when a load-more is sent, cleared when its
     * current-generation reply or error arrives, and reset by getNewData.
     */
    private boolean isLoadingMore = false;
    /**
     * Generation number of the list. getNewData increments it, and each load-more captures it so
     * that a reply belonging to an older generation is ignored.
     */
    private int requestSeq = 0;
    /**
     * Row whose rating button was tapped last, or -1 when no rating result is pending.
     */
    private int clickSuggestionIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_list);
        ButterKnife.bind(this);
        initview();
        getNewData();
    }
    MyServiceListAdapter mMyServiceListAdapter;
    LinearLayoutManager mLinearLayoutManager;

    private void initview() {
        titleTv.setText("我的报修");
        nodataView.setTipsInfo(R.mipmap.bg_no_repair, "暂无报修记录～");
        nodataView.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // Retrying from the no-data view only reloads when a network connection is
                // present; otherwise the tap does nothing.
                if (NetworkUtils.isNetworkConnected(MyOnlineRepairListActivity.this)) {
                    getNewData();
                }
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMyServiceListAdapter = new MyServiceListAdapter(this, mlist);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mMyServiceListAdapter);
        mMyServiceListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyOnlineRepairListActivity.this, MyOnlineRepairDetailActivity.class);
                // The detail screen reads this extra with getIntExtra under the same key.
                intent.putExtra("workOrderId", mlist.get(position).getWorkOrderId());
                startActivity(intent);
            }

        });
        mMyServiceListAdapter.setAdapterCallback(new MyServiceListAdapter.AdapterCallback() {
            @Override
            public void onButtonClicked(int index, MyOnlineRepairRateActivity.SummaryInformation information, boolean hasRated) {
                // The rate screen receives the order id as a string. Request code 1 is the one
                // onActivityResult checks, and the row index is stored so the result can update
                // that row.
                information.setWorkOrderId(mlist.get(index).getWorkOrderId() + "");
                MyOnlineRepairRateActivity.launch(MyOnlineRepairListActivity.this, 1, information, hasRated);
                clickSuggestionIndex = index;
            }
        });
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more once scrolling stops with the last visible position plus 2 at or past
                // the item count. For example, with 20 items and the last visible at 18, 18+2 >=
                // 20 triggers. The offset check skips unscrolled lists, such as short ones that
                // fit the screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= mLinearLayoutManager.getItemCount()) {
                    if (recyclerView.computeVerticalScrollOffset() > 0) {
                        getMoreData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks the last visible position on every scroll so the idle check above reads a
                // current value.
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
    /**
     * Last visible adapter position, updated in onScrolled and read when scrolling goes idle.
     */
    private int lastVisibleItem;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a rating returns OK, the stored row's comment star is set to 4 locally and only
        // that row is redrawn, with no refetch. The index is then reset so a later result does not
        // touch the same row.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (clickSuggestionIndex > -1) {
                mlist.get(clickSuggestionIndex).setCustomerCommentStar(4);
                mMyServiceListAdapter.notifyItemChanged(clickSuggestionIndex);
                clickSuggestionIndex = -1;
            }
        }
    }

    /**
     * Bumping requestSeq first makes any load-more still in flight drop its reply. Paging then
     * restarts at page 1 with 20 per page. On success, the list is replaced, totalPage is stored,
     * and pageIndex moves to 2. On failure, the server message is shown; a network error only
     * hides the loading view.
     */
    private void getNewData() {
        requestSeq++;
        isLoadingMore = false;
        pageIndex = 1;
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("pageNum", pageIndex);
            object.put("pageSize", 20);
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            object.put("serviceType", "REPAIRING");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/work/order/qureyWorkOrderInfo", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyOnlineRepairListActivity.this, true);

            }

            @Override
            public void onFinish(String json) {
                LoadingView.setLoading(MyOnlineRepairListActivity.this, false);
                // The refresh spinner is stopped whatever the reply contains, including an empty
                // body.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (!json.equals("")) {
                    MyServiceListBean bean = JsonUtils.fromJson(json, MyServiceListBean.class);
                    if (bean.success) {
                        totalPage = bean.getData().getTotalPage();
                        mlist.clear();
                        if (bean.getData().getHlWorkOrderVoList() != null) {
                            mlist.addAll(bean.getData().getHlWorkOrderVoList());
                        }
                        mMyServiceListAdapter.notifyDataSetChanged();
                        pageIndex++;
                        // The no-data view shows only when the refreshed list is empty, and is
                        // otherwise made invisible.
                        if (ValueUtils.isListEmpty(mlist)) {
                            nodataView.setVisibility(View.VISIBLE);
                        } else {
                            nodataView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyOnlineRepairListActivity.this, false);

            }
        });
    }

    /**
     * Returns without a request while a load-more is pending or once every page is loaded. For
     * example, with totalPage 3 and pageIndex 4 nothing is sent. The current generation is
     * captured for the reply check.
     */
    private void getMoreData() {
        if (isLoadingMore || totalPage < pageIndex)
            return;
        isLoadingMore = true;
        final int seq = requestSeq;
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("pageNum", pageIndex);
            object.put("pageSize", 20);
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            object.put("serviceType", "REPAIRING");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/work/order/qureyWorkOrderInfo", object, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String json) {
                // A refresh started after this request has changed requestSeq, so the stale page
                // is discarded and the flag is left as getNewData set it.
                if (seq != requestSeq) {
                    return;
                }
                isLoadingMore = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (!json.equals("")) {
                    MyServiceListBean bean = JsonUtils.fromJson(json, MyServiceListBean.class);
                    if (bean.success) {
                        // pageIndex advances only when the server returns a list, so a null list
                        // leaves it unchanged and the next scroll asks for the same page again.
                        if (bean.getData().getHlWorkOrderVoList() != null) {
                            mlist.addAll(bean.getData().getHlWorkOrderVoList());
                            mMyServiceListAdapter.notifyDataSetChanged();
                            pageIndex++;
                        }
                        if (ValueUtils.isListEmpty(mlist)) {
                            nodataView.setVisibility(View.VISIBLE);
                        } else {
                            nodataView.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        showToast(bean.msg);
                    }
                }

            }

            @Override
            public void onError(Exception e) {
                // The flag is cleared only for the current generation, so the next scroll can
                // retry; a stale error changes nothing.
                if (seq == requestSeq) {
                    isLoadingMore = false;
                }
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }

    /**
     * Page id handed to BaseActivity; it is the same text as the screen title.
     */
    @Override
    protected String getMtaPageId() {
        return "我的报修";
    }
}
