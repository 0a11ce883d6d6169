/*
 * Shows the signed-in customer's history contracts as a paged, pull-to-refresh list that opens a
 * detail screen when an item is tapped. getNewData fetches page 1 and replaces mList, while
 * getMoreData appends the page held in pageIndex. Both post the same contract query with a page
 * size of 20 and the customer id from AppDataCache. The adapter shares mList, so every change to
 * the list is followed by notifyDataSetChanged. pageIndex, totalPage and isLoadingMore are shared
 * between the two loads and the scroll listener, which calls getMoreData near the end of the list.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ContractHistoryListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;

/**
 * 我的历史合同列表
 */

public class MyContractHistoryListActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.detail_iv)
    ImageView detailIv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    /**
     * Built in initview over mList itself, so the adapter always renders the current contents of
     * that list.
     */
    ContractHistoryListAdapter mContractHistoryListAdapter;
    List<ContractBean> mList = new ArrayList<>();

    LinearLayoutManager mLinearLayoutManager;
    /**
     * pageIndex is the next page getMoreData will request. totalPage comes from the last
     * successful first-page load.
     */
    private int pageIndex=1;
    private int totalPage=1;
    /**
     * True while a getMoreData request is in flight, so repeated idle-scroll events don't send a
     * second request for the same page.
     */
    private boolean isLoadingMore;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and initview relies on
        // those bound fields.
        setContentView(R.layout.activity_data_list);
        ButterKnife.bind(this);
        initview();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate reloads the list from page 1 each time the screen
        // comes back, for example after returning from the detail screen.
        getNewData();
    }

    private void getNewData() {
        // Asks for page 1; only a successful load sets pageIndex to 2 for the first getMoreData.
        JSONObject jsonObject = ApiClient.getBaseParams();
        try {
            jsonObject.put("page",1);
            jsonObject.put("pageSize",20);
            jsonObject.put("appContractType","history");
            jsonObject.put("customerId",AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://api.example/api/public/app/contract/queryContracts", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyContractHistoryListActivity.this,true);
            }

            @Override
            public void onFinish(String rsp) {
                LoadingView.setLoading(MyContractHistoryListActivity.this,false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty response skips parsing, so the list, the no-data view and the paging
                // state stay as they were.
                if(!rsp.equals("")) {
                    ContractListBean mBean = JsonUtils.fromJson(rsp,ContractListBean.class);
                    if (mBean.success) {
                        // For example, a first page reporting totalPage 3 leaves pages 2 and 3 for
                        // getMoreData.
                        totalPage=mBean.getData().getTotalPage();
                        mList.clear();
                        mList.addAll(mBean.getData().getContracts());
                        mContractHistoryListAdapter.notifyDataSetChanged();
                        pageIndex=2;
                        // The no-data view is toggled only after a successful first page, so a
                        // failed request leaves its visibility unchanged.
                        if(ValueUtils.isListEmpty(mList)){
                            nodata_view.setVisibility(View.VISIBLE);
                        } else {
                            nodata_view.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(mBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyContractHistoryListActivity.this,false);
                // On failure the loading view and refresh indicator stop, but mList and the paging
                // state are left unchanged.
                mSwipeLayout.setRefreshing(false);
            }
        });
    }
    private void getMoreData() {
        // Stops once the next page is past the last one. With totalPage 3, pages 2 and 3 load and
        // pageIndex becomes 4, so 3 < 4 returns early.
        if(totalPage<pageIndex || isLoadingMore){
            return;
        }
        isLoadingMore=true;
        JSONObject jsonObject = ApiClient.getBaseParams();
        try {
            jsonObject.put("page",pageIndex);
            jsonObject.put("pageSize",20);
            jsonObject.put("appContractType","history");
            jsonObject.put("customerId",AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://api.example/api/public/app/contract/queryContracts", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String rsp) {
                // Cleared first, so a later scroll can start another load whatever the outcome of
                // this one.
                isLoadingMore=false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if(!rsp.equals("")) {
                    ContractListBean mBean = JsonUtils.fromJson(rsp,ContractListBean.class);
                    if (mBean.success) {
                        // Appends without clearing. pageIndex advances only on success, so a page
                        // that failed is requested again on the next trigger.
                        mList.addAll(mBean.getData().getContracts());
                        mContractHistoryListAdapter.notifyDataSetChanged();
                        pageIndex+=1;
                    } else {
                        showToast(mBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Only the flag needs resetting here, because getMoreData never shows the loading
                // view.
                isLoadingMore=false;
            }
        });
    }

    private void initview() {
        titleTv.setText("历史合同");
        nodata_view.setTipsInfo(R.mipmap.bg_no_contract,"暂无合同内容～");
        //设置提示控件回到监听事件
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                //判断是否有网络
                if(NetworkUtils.isNetworkAvailable(MyContractHistoryListActivity.this)){
                    getNewData();
                }
            }
        });
        mContractHistoryListAdapter=new ContractHistoryListAdapter(this,mList);
        // The scroll listener below reads mLinearLayoutManager for item counts and visible
        // positions, so this must be the manager attached to recyclerView.
        mLinearLayoutManager= new LinearLayoutManager(MyContractHistoryListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(mContractHistoryListAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        //设置适配器的点击监听事件
        mContractHistoryListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(MyContractHistoryListActivity.this,MyContractDetailActivity.class);
                // The position indexes mList directly, which works because the adapter displays
                // that same list in the same order.
                intent.putExtra("contractId",mList.get(position).getContractId()+"");
                startActivity(intent);
            }

        });
        //设置滚动分页监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断滚动是否停止 ,滚动停止 && 拉到最后一个时候 && 还可以拉动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 2) >= mLinearLayoutManager.getItemCount()&& recyclerView.computeVerticalScrollOffset() > 0) {
                    // Example: with 20 items loaded and last visible position 18, 18 + 2 >= 20
                    // triggers a load. The offset check stops a list still at its top, such as one
                    // that fits on screen, from triggering.
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的ItemPosition
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
        //设置刷新时动画的颜色
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Pulling down reloads page 1, which replaces any appended pages and resets pageIndex to
        // 2.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });
    }
    /**
     * Written by onScrolled on every scroll and read when scrolling goes idle.
     */
    private int lastVisibleItem;
    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        // Only back_iv has a case, and it closes the activity.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected String getMtaPageId() {
        return "历史合同";
    }
}
