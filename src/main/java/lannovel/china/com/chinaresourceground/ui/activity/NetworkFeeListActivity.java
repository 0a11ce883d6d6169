/*
 * Shows the signed-in user's network-fee bills as a paged list, fetched 20 rows per request and
 * kept in mList, which the adapter draws. Paging state lives in pageIndex and totalPage. onResume,
 * pull-to-refresh and a successful delete each reset pageIndex to 1 and call getData, which
 * replaces the list. Scrolling near the bottom calls getData for the next page, which is appended.
 * Tapping a bill that is not in GENERATE status opens its detail screen; long-pressing a GENERATE
 * bill asks for confirmation and then posts a delete.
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

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.bill.BillBean;
import lannovel.china.com.chinaresourceground.bean.bill.BillListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.NetworkBillListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class NetworkFeeListActivity extends BaseActivity {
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
     * Built over mList in initView; getData changes mList and then calls notifyDataSetChanged so
     * the rows are redrawn.
     */
    NetworkBillListAdapter networkBillListAdapter;
    /**
     * Rows of every page loaded so far. It is cleared only when a page-1 response succeeds, so old
     * rows stay on screen during a reload and after a failed one.
     */
    List<BillBean> mList = new ArrayList<>();
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Refreshed by onScrolled on every scroll and read when scrolling stops to decide whether to
     * fetch the next page.
     */
    private int lastVisibleItem;

    /**
     * Page that the next getData call requests, counted from 1.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last successful page-1 response; it stays 1 until then.
     */
    private int totalPage = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the layout is set, because initView uses them. No data is
        // loaded here: onResume runs after onCreate and does the first load.
        setContentView(R.layout.activity_network_fee_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        System.out.println("TRACE onResume :");
        super.onResume();
        // Loads only when logged in, since getData reads the user id from the cached user info.
        // Resetting to page 1 on every resume reloads the list after returning from the detail or
        // create screen.
        if (AppDataCache.getInstance().isLoggedIn()) {
            pageIndex = 1;
            getData();
        }

    }

    @OnClick({R.id.back_iv,R.id.detail_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.detail_iv:
                startActivity(new Intent(this, NetworkCreateActivity.class));
                break;
        }
    }

    private void initView(){
        titleTv.setText("网络费账单");
        detailIv.setVisibility(View.VISIBLE);
        detailIv.setImageResource(R.mipmap.network_add);
        networkBillListAdapter=new NetworkBillListAdapter(this,mList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(networkBillListAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Bills in GENERATE status do not open a detail screen; those are the only bills the
        // long-press handler offers to delete.
        networkBillListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if("GENERATE".equals(mList.get(position).getStatus())){
                    return;
                }
                Intent intent = new Intent(NetworkFeeListActivity.this, NetworkBillActivity.class);
                intent.putExtra("BILLID",mList.get(position).getBillId());
                startActivity(intent);
            }
        });
        // Returns true in every case, so a long press is consumed even when no dialog is shown.
        networkBillListAdapter.setLongClickListener(new NetworkBillListAdapter.LongClickListener() {
            @Override
            public boolean onLongClick(int position) {
                BillBean bean = mList.get(position);
                if("GENERATE".equals(bean.getStatus())) {
                    showYesNoDialog(bean.getBillId());
                }
                return true;
            }
        });
        //设置recyclerView的滑动事件监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //newState可分为三种状态：
                //SCROLL_STATE_IDLE 空闲状态
                //SCROLL_STATE_DRAGGING 滚动状态
                //SCROLL_STATE_SETTLING 惯性移动状态

                //当newState 处于空闲状态时，并且最后可见的item接近适配器中最后一个item时，则开始加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 2 >= mLinearLayoutManager.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findLastVisibleItemPosition returns -1 when nothing is visible, which makes the
                // load check above fail.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull always restarts from page 1; onFinish or onError then turns the
                        // spinner off.
                        mSwipeLayout.setRefreshing(true);
                        pageIndex=1;
                        getData();
                    }
                });
    }

    private void getData(){

        // Stops once every page is loaded. pageIndex only advances on a successful response and
        // totalPage only changes from a page-1 response. With totalPage 3, after pages 1–3
        // pageIndex is 4 and scroll loads stop. Page 1 always goes through, so a reload still runs
        // after an empty result has set totalPage to 0.
        if (pageIndex > 1 && totalPage < pageIndex) {
            return;
        }
        // The common request parameters are extended with paging and the user id. If a put throws,
        // the error is only printed and the request is still sent.
        org.json.JSONObject pagejson = ApiClient.commonJsonParams();
        try {
            pagejson.put("page",pageIndex);
            pagejson.put("pageSize",20);
            pagejson.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String projectURL = "https://app-server.example/api/public/app/queryWorkBillList";
        ApiClient.postJson(projectURL, pagejson, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(NetworkFeeListActivity.this, true);
            }

            // Both the loading view and the refresh spinner are cleared before the body is
            // checked, so an empty response also ends them. On a page-1 success, totalPage is
            // taken and the list is cleared before rows are added. Example: page 1 returns 20 rows
            // and totalPage 3, so the list holds 20 and pageIndex becomes 2; the next scroll load
            // appends rows 21–40 and pageIndex becomes 3. If the server reports failure, its
            // message is shown and pageIndex stays the same, so the same page is asked for again.
            @Override
            public void onFinish(String responseInfo) {
                System.out.println("TRACE pageIndex:"+pageIndex+",totalPage:"+totalPage);
                LoadingView.setLoading(NetworkFeeListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (!responseInfo.equals("")) {
                    BillListBean bean = JsonUtils.fromJson(responseInfo, BillListBean.class);
                    if (bean.success) {
                        if (pageIndex == 1) {
                            totalPage = bean.getData().getTotalPage();
                            mList.clear();
                        }
                        mList.addAll(bean.getData().getRows());
                        networkBillListAdapter.notifyDataSetChanged();
                        pageIndex++;
                    } else {
                        showToast(bean.msg);
                    }
                }

            }
            // pageIndex is not advanced, so the next trigger retries the same page.
            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(NetworkFeeListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                showNetworkErrorToast();
            }
        });
    }

    //删除账单确认对话框
    private void showYesNoDialog(final Integer billId) {
        // A new dialog is built on each long press. Confirming starts the delete and closes the
        // dialog; cancelling only closes it.
        final CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("是否删除？");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                deleteData(billId);
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
    }

    /**
     * Sends only billId on top of the common parameters. The server message is shown whether or
     * not it succeeded. Only on success is page 1 reloaded, so the deleted row leaves the list. A
     * network error leaves the list as it was.
     */
    private void deleteData(Integer billId){
        org.json.JSONObject pagejson = ApiClient.commonJsonParams();
        try {
            pagejson.put("billId",billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String projectURL = "https://app-server.example/api/public/app/deleteNetWork";
        ApiClient.postJson(projectURL, pagejson, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(NetworkFeeListActivity.this, true);
            }

            @Override
            public void onFinish(String responseInfo) {
                LoadingView.setLoading(NetworkFeeListActivity.this, false);
                if (!responseInfo.equals("")) {
                    BaseBean bean = JsonUtils.fromJson(responseInfo, BaseBean.class);
                    showToast(bean.msg);
                    if(bean.success){
                        pageIndex=1;
                        getData();
                    }
                }

            }
            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(NetworkFeeListActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }
    /**
     * Supplies the page identifier that BaseActivity asks for, as a fixed string.
     */
    @Override
    protected String getMtaPageId() {
        return "我的合同";
    }
}
