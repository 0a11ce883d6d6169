/*
 * Shows the signed-in customer's complaints in a paged list with pull-to-refresh and
 * scroll-to-load-more, and opens the detail screen for a tapped row. getNewData fetches page 1 on
 * every resume, on a swipe, or on a tap of the empty view, and replaces mlist. getMoreData appends
 * the page held in pageIndex when the user stops scrolling near the bottom. Both post the same
 * query with a page size of 20 and the customer id. They share mlist, pageIndex, totalPage and the
 * adapter, which draws mlist directly.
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

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.complaint.ComplainQueryDetailBean;
import lannovel.china.com.chinaresourceground.bean.complaint.ComplaintListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ComplainListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 我的投诉
 */
public class MyComplaintListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_view)
    NoDataView nodataView;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Index of the last visible row, updated on every scroll so that the idle check can test how
     * near the end the user is.
     */
    private int lastVisibleItem;
    ComplainListAdapter mComplainListAdapter;
    /**
     * The adapter is built on this list and is never given a new one, so it is always changed in
     * place and then notified.
     */
    ArrayList<ComplainQueryDetailBean> mlist = new ArrayList<>();
    /**
     * Next page for load-more: set to 2 after a successful refresh and raised by one after each
     * appended page.
     */
    private int pageIndex=1;
    /**
     * Page count taken from the refresh response; load-more stops once pageIndex goes past it.
     */
    private int totalPage=1;
    /**
     * Guards getMoreData so that only one load-more request runs at a time.
     */
    private boolean isLoadingMore=false;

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
        // Reloading on every resume makes a return from the detail screen show fresh data, and it
        // resets the list to page 1.
        getNewData();
    }

    private void initview() {
        titleTv.setText("我的投诉");
        nodataView.setTipsInfo(R.mipmap.bg_no_complaint, "暂无投诉记录～");
        nodataView.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // Retries only when the network is reachable; otherwise the tap does nothing.
                if (NetworkUtils.isNetworkAvailable(MyComplaintListActivity.this))  getNewData();
            }
        });
        mLinearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mComplainListAdapter=new ComplainListAdapter(this,mlist);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mComplainListAdapter);
        mComplainListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(MyComplaintListActivity.this,MyComplaintDetailActivity.class);
                // position indexes mlist, the same list the adapter draws, so the two must be kept
                // in step through notifyDataSetChanged.
                intent.putExtra("complainId",mlist.get(position).getComplainId());
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 20 rows loaded, stopping with row 18 last visible gives 18 + 2 >=
                // 20, so a load starts; stopping at row 17 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 2 >= mLinearLayoutManager.getItemCount()) {
                    // near the bottom and actually scrolled: load the next page
                    if (recyclerView.computeVerticalScrollOffset()>0){
                        getMoreData();
                    }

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
        // A refresh always asks for the first page; pageIndex is only reset once it succeeds.
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("page",1);
            object.put("pageSize",20);
            // Assumes a signed-in user: getUserInfo must return a non-null value here.
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/hlComplain/hlcomplainQuery", object,new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyComplaintListActivity.this,true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyComplaintListActivity.this,false);
                // The spinner is on only when a swipe started this refresh.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty response body skips every update and leaves the list as it was.
                if(!response.equals("")) {
                    ComplaintListBean obj = JsonUtils.fromJson(response, ComplaintListBean.class);
                    if (obj.success) {
                        totalPage=obj.getData().getTotalPage();
                        // Clearing first means a refresh replaces all pages already loaded instead
                        // of adding to them.
                        mlist.clear();
                        mlist.addAll(obj.getData().getComplainQuerys());
                        mComplainListAdapter.notifyDataSetChanged();
                        // Page 1 is now shown, so the next load-more asks for page 2.
                        pageIndex=2;

                        // The empty-state view is shown only when the server returned no
                        // complaints.
                        if(ValueUtils.isListEmpty(mlist)){
                            nodataView.setVisibility(View.VISIBLE);
                        }else {
                            nodataView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A failed refresh keeps the old list and shows the server's message.
                        showToast(obj.msg);
                    }


                }
            }

            @Override
            public void onError(Exception e) {
                // The loading overlay and the refresh spinner are hidden. The list and pageIndex
                // are unchanged, so the next refresh asks for page 1 again.
                LoadingView.setLoading(MyComplaintListActivity.this,false);
                mSwipeLayout.setRefreshing(false);
            }
        });
    }
    private void getMoreData() {
        // Example: totalPage is 3. After a refresh pageIndex is 2, and loading pages 2 and 3
        // raises it to 4. Then 3 < 4 returns early, so no further request is sent.
        if(totalPage<pageIndex||isLoadingMore)return;
        // Set before the request is posted, so scroll events that arrive while it runs return
        // early.
        isLoadingMore=true;
        JSONObject object = ApiClient.commonJsonParams();

        try {
            object.put("page",pageIndex);
            object.put("pageSize",20);
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/hlComplain/hlcomplainQuery", object,new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                // Cleared before the response is checked, so an empty or unsuccessful reply still
                // lets the next scroll try again.
                isLoadingMore=false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if(!response.equals("")) {
                    ComplaintListBean obj = JsonUtils.fromJson(response, ComplaintListBean.class);
                    if (obj.success) {
                        mlist.addAll(obj.getData().getComplainQuerys());
                        mComplainListAdapter.notifyDataSetChanged();
                        // pageIndex moves on only after a successful page, so a failed page is
                        // requested again on the next scroll.
                        pageIndex++;
                        if(ValueUtils.isListEmpty(mlist)){
                            nodataView.setVisibility(View.VISIBLE);
                        }else {
                            nodataView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showToast(obj.msg);
                    }
                }

            }

            @Override
            public void onError(Exception e) {
                // The flag is released so that the next scroll to the bottom can retry the same
                // page.
                isLoadingMore=false;

            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected String getMtaPageId() {
        // Fixed page id for this screen, handed to BaseActivity.
        return "我的投诉";
    }
}
