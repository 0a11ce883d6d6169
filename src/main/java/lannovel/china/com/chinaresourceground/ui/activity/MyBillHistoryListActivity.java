/*
 * Shows a paged list of the signed-in customer's paid bills. When started with billType
 * CONTRACT_INITIAL and a contractId, the list is narrowed to that contract's initial bills.
 * getNewData fetches page 1 and replaces the list; it runs on every onResume, on pull-to-refresh
 * and on tapping the empty-state view. getMoreData appends the page held in pageIndex when
 * scrolling stops near the end. Both post the same query and share mList, which the adapter
 * renders, along with pageIndex, totalPage and isLoadingMore as paging state. Tapping a row opens
 * a detail screen chosen by the bill's type.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.BillBean;
import lannovel.china.com.chinaresourceground.bean.bill.BillListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BillListHistoryAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MyBillHistoryListActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    BillListHistoryAdapter mBillListAdapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Index of the last visible row, refreshed on every scroll and read when scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * The adapter renders this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<BillBean> mList=new ArrayList<>();
    /**
     * Next page to request; getNewData always fetches page 1 and sets this to 2 on success.
     */
    private int pageIndex=1;
    /**
     * Page count from the last successful first-page load; it starts at 1, so no second page is
     * asked for before that load.
     */
    private int totalPage = 1;
    /**
     * Set while a getMoreData request is in flight, so repeated idle scroll events do not send the
     * same page twice.
     */
    private boolean isLoadingMore = false;
    private String billType ="";
    private String contractId="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        // Either extra may be absent and leave these null; the filter checks below still work,
        // since TextUtils.isEmpty and the constant-first equals both accept null.
        billType= getIntent().getStringExtra("billType");
        contractId= getIntent().getStringExtra("contractId");
        // Binding must follow setContentView, and initview needs the bound views.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen returns to the front, such as
        // after a bill detail screen closes.
        getNewData();
    }
    private void getNewData(){
        // A reload always asks for page 1; paging restarts only when it succeeds.
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("page", 1);
            json.put("pageSize", 20);
            json.put("status", "PAID");
            json.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            // Only the CONTRACT_INITIAL type adds the billType and contractId filters; any other
            // or missing type queries all of the customer's paid bills.
            if(!TextUtils.isEmpty(billType) && "CONTRACT_INITIAL".equals(billType)) {
                json.put("billType", billType);
                json.put("contractId", contractId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/bill/header/queryContract", json, new IResponseCallback2() {
            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyBillHistoryListActivity.this,false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty response leaves the list unchanged; only the loading indicators are
                // reset.
                if(!response.equals("")){
                     BillListBean billListBean = JsonUtils.fromJson(response, BillListBean.class);
                     if(billListBean.success){
                         totalPage = billListBean.getData().getTotalPage();
                         // Clearing and then adding keeps the adapter's list reference; pageIndex
                         // becomes 2, so the next getMoreData asks for page 2.
                         mList.clear();
                         mList.addAll(billListBean.getData().getRows());
                         mBillListAdapter.notifyDataSetChanged();
                         pageIndex=2;
                         // The empty-state view appears only after a successful load that returned
                         // no rows.
                         if(ValueUtils.isListEmpty(mList)){
                             nodata_view.setVisibility(View.VISIBLE);
                         }else{
                             nodata_view.setVisibility(View.GONE);
                         }
                     }else{
                         showToast(billListBean.msg);
                     }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyBillHistoryListActivity.this,false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onStart() {
                LoadingView.setLoading(MyBillHistoryListActivity.this,true);
            }
        });
    }

    private void getMoreData() {
        // Stops once every page is loaded or while a request is pending. Example: with totalPage
        // 3, loading pages 2 and 3 raises pageIndex to 4, and 3 < 4 then returns at once. With
        // totalPage 1, the first load already leaves pageIndex at 2, so nothing more is fetched.
        if (totalPage < pageIndex || isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("page", pageIndex);
            json.put("pageSize", 20);
            json.put("status", "PAID");
            json.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            if(!TextUtils.isEmpty(billType) && "CONTRACT_INITIAL".equals(billType)) {
                json.put("billType", billType);
                json.put("contractId", contractId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/bill/header/queryContract", json, new IResponseCallback2() {
            @Override
            public void onFinish(String response) {
                // Cleared on any finished response, failed or not, so the next scroll can page
                // again.
                isLoadingMore = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if(!response.equals("")){
                    BillListBean billListBean = JsonUtils.fromJson(response, BillListBean.class);
                    if(billListBean.success){
                        mList.addAll(billListBean.getData().getRows());
                        mBillListAdapter.notifyDataSetChanged();
                        // pageIndex advances only on success, so a failed page is requested again
                        // on the next trigger.
                        pageIndex++;
                    }else{
                        showToast(billListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                isLoadingMore = false;
            }

            @Override
            public void onStart() {

            }
        });
    }
    private void initview() {
        titleTv.setText("历史账单");
        nodata_view.setTipsInfo(R.mipmap.bg_no_bill,"暂无账单数据～");
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkAvailable(MyBillHistoryListActivity.this)) {
                    getNewData();
                }
            }
        });
        // Uses the same contract filter as the request, here to choose the title text.
        if(!TextUtils.isEmpty(billType) && "CONTRACT_INITIAL".equals(billType))
        {
            titleTv.setText("合同历史账单");
        }
        mBillListAdapter=new BillListHistoryAdapter(MyBillHistoryListActivity.this,mList);
        mLinearLayoutManager=new LinearLayoutManager(MyBillHistoryListActivity.this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setAdapter(mBillListAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mBillListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                 BillBean bean = mList.get(position);
                Class goClass=MyBillDetailActivity.class;
                // Heating bills open CNFBillActivity, network bills open NetworkBillActivity, and
                // every other type opens MyBillDetailActivity. Each gets ISGOTOPAY false, since
                // the list only requests PAID bills.
                if(bean.getBillType().equals("HEAT_COSTS")){
                    goClass= CNFBillActivity.class;
                }else if(bean.getBillType().equals("NET_WORK")){
                    goClass=NetworkBillActivity.class;
                }
                Intent intent=new Intent(MyBillHistoryListActivity.this, goClass);
                intent.putExtra("STATUS",bean.getStatus());
                intent.putExtra("BILLID",bean.getBillId());
                intent.putExtra("ISGOTOPAY",false);
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = mLinearLayoutManager.getItemCount();
                // Loads more when scrolling stops within two rows of the end. Example: with 20
                // rows, a last visible index of 18 gives 18 + 2 >= 20, so the next page is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= totalItemCount) {
                    // An offset of zero means the list has not moved from the top, as when every
                    // row fits on screen, so no extra page is requested.
                    if(recyclerView.computeVerticalScrollOffset() <= 0) {
                        return;
                    }
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager
                        .findLastVisibleItemPosition();
            }
        });

        mSwipeLayout.setColorSchemeColors(getResources()
                .getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });
    }

    @Override
    protected String getMtaPageId() {
        return "历史账单";
    }

    /**
     * Clicks on title_right_tv also arrive here, but no branch handles them, so tapping it does
     * nothing; only back_iv finishes the activity.
     */
    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        if(view.getId()==R.id.back_iv){
            finish();
        }
    }
}
