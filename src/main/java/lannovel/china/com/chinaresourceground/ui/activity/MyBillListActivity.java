/*
 * Shows the logged-in customer's unpaid bills (status NEED_PAY) in a paged, pull-to-refresh list.
 * The list is narrowed to one contract when the launching intent passes billType CONTRACT_INITIAL
 * with a contractId. onCreate reads those extras, binds views, wires the list in initview and
 * starts the emergency-contact check, while onResume reloads the first page whenever the user is
 * logged in. getNewData replaces the shared mList and getMoreData appends to it; both advance
 * pageIndex against totalPage and drop bills whose locally stored confirmation flag is false
 * before notifying the adapter, which reads the same list. Tapping a row opens a bill screen
 * picked by the bill's type.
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.EmergencyContactBean;
import lannovel.china.com.chinaresourceground.bean.bill.BillBean;
import lannovel.china.com.chinaresourceground.bean.bill.BillListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BillListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 我的账单列表&&合同账单列表
 */
public class MyBillListActivity extends BaseActivity {

    /**
     * Passed as the INDEX_TAG extra when a HEAT_COSTS bill is opened.
     */
    public static final String TAG = "MyBillListActivity";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    BillListAdapter mBillListAdapter;
    LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    /**
     * Backing list shared with mBillListAdapter. getNewData clears and refills it and getMoreData
     * appends to it; both filter it in place before calling notifyDataSetChanged.
     */
    List<BillBean> mList = new ArrayList<>();
    /**
     * Position of the last visible row, refreshed on every scroll movement and compared with the
     * item count when scrolling stops to decide whether to load the next page.
     */
    private int lastVisibleItem;// RecyclerView滑动到底自动加载

    /**
     * Next page to request. getNewData sets it to 1 and increments it once page 1 arrives, so it
     * is 2 before the first load-more; getMoreData increments it after each appended page.
     */
    private int pageIndex = 1; // 当前页数
    /**
     * Replaced by the server's value on each first-page load; loading more stops once pageIndex
     * exceeds it.
     */
    private int totalPage = 1; // 总页数
    /**
     * Only the value CONTRACT_INITIAL switches the screen to contract mode: the title changes and
     * billType and contractId are added to every query.
     */
    private String billType = ""; // 合同-CONTRACT_INITIAL
    private String contractId = ""; // 合同-合同id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        // Either extra may be null. Every check puts the literal first, so a missing billType
        // falls through to the general bill list.
        billType = getIntent().getStringExtra("billType");
        if ("CONTRACT_INITIAL".equals(billType)) {
            setMtaPageId("合同账单");
        } else {
            setMtaPageId("我的账单");
        }
        contractId = getIntent().getStringExtra("contractId");
        // Views must be bound before initview, which touches titleTv, the list and the swipe
        // layout.
        ButterKnife.bind(this);
        initview();
        // Runs once per creation. The bill data itself is loaded in onResume, which follows
        // onCreate, so the first page also arrives on first display.
        checkEmergency();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is requested without a login, since the query needs the user id from the cached
        // user info.
        if (AppDataCache.getInstance().isLoggedIn()) {
            getNewData();
        }
    }

    /**
     * 紧急联系人
     */
    private void checkEmergency() {
        // Queries the user's emergency contacts; an empty result puts a dialog over the screen and
        // a failed query closes it.
        EmergencyContactProxy emergencyContactProxy = new EmergencyContactProxy();
        emergencyContactProxy.setOnCallback(new EmergencyContactProxy.OnCallback() {
            @Override
            public void onRequestStarted() {
                LoadingView.setLoading(MyBillListActivity.this, true);
            }

            @Override
            public void onUnexpectedError(String msg) {
                LoadingView.setLoading(MyBillListActivity.this, false);
                showToast(msg);
                // An unexpected error leaves the screen, so bills stay hidden without a completed
                // contact check.
                finish();
            }

            @Override
            public void onSelectResponse(List<EmergencyContactBean> emergencyContactBean, boolean isSuccessful, String error) {
                LoadingView.setLoading(MyBillListActivity.this, false);
                if (isSuccessful) {
                    // Only a successful but empty contact list prompts; with one or more contacts
                    // nothing happens and the list stays usable.
                    if (emergencyContactBean.size() == 0) {
                        final CommonYesNoDialog dialog = new CommonYesNoDialog(MyBillListActivity.this);
                        dialog.setTitleString("填写紧急联系人");
                        dialog.setContentString("根据国家相关安全规定，请先填写紧急联系人信息。填写后您可继续支付账单。");
                        dialog.setPositiveString("去填写");
                        dialog.setNegativeString("取消");
                        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                            @Override
                            public void yesDo() {
                                dialog.dismiss();
                                // Opens the contact form and keeps this screen, whose onResume
                                // reloads the bills on return.
                                EmergencyContactActivity.launch(MyBillListActivity.this, 0);
                            }

                            @Override
                            public void noDo() {
                                dialog.dismiss();
                                // Declining closes the bill list as well.
                                finish();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    showToast(error);
                    finish();
                }
            }

            // Left empty, so this outcome does nothing here.
            @Override
            public void onNotSelectResponse(String msg, boolean isSuccessful, String error) {

            }
        });
        emergencyContactProxy.select();
    }

    /**
     * 获取最新的账单数据
     */
    private void getNewData() {
        // Always asks for page 1 with 20 rows, however many pages were loaded before.
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("page", 1);
            params.put("pageSize", 20);
            params.put("status", "NEED_PAY");
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId()); // userId
            // Contract mode adds billType and contractId to the filter; otherwise only status and
            // customer id narrow the query.
            if (!TextUtils.isEmpty(billType) && "CONTRACT_INITIAL".equals(billType)) {
                params.put("billType", billType);
                params.put("contractId", contractId); // 合同id
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever fields were
            // set.
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/bill/header/queryContract", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyBillListActivity.this, true);
            }

            @Override
            public void onFinish(String responseString) {
                LoadingView.setLoading(MyBillListActivity.this, false);
                // Stops the pull-to-refresh spinner whether the reload came from a swipe, onResume
                // or the no-data tap.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }

                // An empty body ends here, leaving the current list and the no-data view
                // unchanged.
                if (responseString.equals("")) {
                    return;
                }
                BillListBean entity = JsonUtils.fromJson(responseString, BillListBean.class);
                if (entity.success) {
                    // The server's page count replaces the old one, so a shrinking result set also
                    // shortens how far getMoreData can go.
                    totalPage = entity.getData().getTotalPage();
                    pageIndex = 1;
                    mList.clear();
                    mList.addAll(entity.getData().getRows());
                    // 本地过滤确认数据
                    Iterator<BillBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        BillBean bill = iterator.next();
                        // A bill is dropped only when a flag stored under "confirm_contract" plus
                        // its bill id and "is_confirm" exists and is false. For example, a stored
                        // false hides the bill, while a stored true or no entry at all keeps it.
                        if (SharedPrefsUtil.hasPreference(MyBillListActivity.this, "confirm_contract" + bill.getBillId(), "is_confirm", null)) {
                            boolean isConfirm = SharedPrefsUtil.getBooleanPreference(MyBillListActivity.this, "confirm_contract" + bill.getBillId(), "is_confirm", false);
                            if (!isConfirm) {
                                iterator.remove();
                            }
                        }
                    }
                    mBillListAdapter.notifyDataSetChanged();
                    // After page 1 this makes pageIndex 2, the page getMoreData asks for next.
                    pageIndex++; // pageIndex + 1
                    // Checked after filtering, so a page whose rows are all filtered out still
                    // shows the no-data view.
                    if (ValueUtils.isListEmpty(mList)) {
                        nodata_view.setVisibility(View.VISIBLE);
                    } else {
                        nodata_view.setVisibility(View.GONE);
                    }
                } else {
                    showToast(entity.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyBillListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                showNetworkErrorToast();
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void getMoreData() {
        // 没有更多页时不再加载
        if (totalPage < pageIndex) {
            // With totalPage 3, pages 1 to 3 load and pageIndex reaches 4, so 3 < 4 stops further
            // requests until a refresh resets it.
            return;
        }
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // Requests the page after the last one loaded, 20 rows each, with the same filters as
            // getNewData.
            params.put("page", pageIndex);
            params.put("pageSize", 20);
            params.put("status", "NEED_PAY");
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId()); // userId
            if (!TextUtils.isEmpty(billType) && "CONTRACT_INITIAL".equals(billType)) {
                params.put("billType", billType);
                params.put("contractId", contractId); // 合同id
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/bill/header/queryContract", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyBillListActivity.this, true);
            }

            @Override
            public void onFinish(String responseString) {
                LoadingView.setLoading(MyBillListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }

                if (responseString.equals("")) {
                    return;
                }
                BillListBean entity = JsonUtils.fromJson(responseString, BillListBean.class);
                if (entity.success) {
                    // Appends without clearing and then filters the whole list again; rows kept
                    // earlier pass the same test again.
                    mList.addAll(entity.getData().getRows());
                    // 本地过滤确认数据
                    Iterator<BillBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        BillBean bill = iterator.next();
                        if (SharedPrefsUtil.hasPreference(MyBillListActivity.this, "confirm_contract" + bill.getBillId(), "is_confirm", null)) {
                            boolean isConfirm = SharedPrefsUtil.getBooleanPreference(MyBillListActivity.this, "confirm_contract" + bill.getBillId(), "is_confirm", false);
                            if (!isConfirm) {
                                iterator.remove();
                            }
                        }
                    }
                    mBillListAdapter.notifyDataSetChanged();
                    // Only a successful page advances pageIndex, so after an empty or failed
                    // response the next scroll asks for the same page again.
                    pageIndex++; // pageIndex + 1
                } else {
                    showToast(entity.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                // Only the loading indicator is cleared here; the list keeps what it had.
                LoadingView.setLoading(MyBillListActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    private void initview() {
        // Default title, replaced below in contract mode.
        titleTv.setText("我的账单");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("历史账单");

        nodata_view.setTipsInfo(R.mipmap.bg_no_bill, "暂无账单数据～");
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // A retry from the empty view needs a network connection; without one the tap does
                // nothing.
                if (NetworkUtils.isNetworkAvailable(MyBillListActivity.this)) {
                    getNewData();
                }
            }
        });

        if (!TextUtils.isEmpty(billType) && "CONTRACT_INITIAL".equals(billType)) {
            titleTv.setText("合同账单");
        }

        // 加载账单数据
        mBillListAdapter = new BillListAdapter(this, mList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(mBillListAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // 设置账单数据点击事件
        mBillListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList directly, the same list the adapter draws from.
                BillBean bill = mList.get(position);
                // 根据账单类型跳转不同的界面
                Class<?> cls = MyBillDetailActivity.class; // 物業、其他費用
                // Bills of any type other than HEAT_COSTS or NET_WORK keep the default
                // MyBillDetailActivity.
                if (bill.getBillType().equals("HEAT_COSTS")) { // 暖费
                    cls = CNFBillActivity.class;
                } else if (bill.getBillType().equals("NET_WORK")) { // 网络
                    cls = NetworkBillActivity.class;
                }
                Intent mIntent = new Intent(MyBillListActivity.this, cls);
                mIntent.putExtra("STATUS", bill.getStatus());
                mIntent.putExtra("BILLID", bill.getBillId());
                // Every screen opened from here gets ISGOTOPAY true, along with the bill's status
                // and id.
                mIntent.putExtra("ISGOTOPAY", true);
                if ("HEAT_COSTS".equals(bill.getBillType())) {
                    mIntent.putExtra("INDEX_TAG", TAG);
                }
                startActivity(mIntent);
            }
        });
        // 设置列表滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more once scrolling stops with the last visible row within two of the end.
                // With 20 items, last visible position 18 gives 18 + 2 >= 20 and triggers a
                // request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 2) >= mLinearLayoutManager.getItemCount()) {
                    // 列表已滚动过才加载更多
                    int scrollHeightOffset = recyclerView.computeVerticalScrollOffset();
                    // A zero offset means the list is still at its top, as when every row fits on
                    // screen, so no page is requested then.
                    if (scrollHeightOffset > 0) {
                        getMoreData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated only on actual scroll movement, so it stays 0 until the list first
                // moves.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // 加载新数据
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until getNewData's onFinish or onError turns it off.
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // Records the click under the event name "MeBill_Histroy" before opening history.
                ShareUtils.trackClickEvent(MyBillListActivity.this, "MeBill_Histroy");
                Intent intent = new Intent(this, MyBillHistoryListActivity.class);
                // Passes on the same billType and contractId extras this screen was opened with.
                intent.putExtra("billType", billType);
                intent.putExtra("contractId", contractId);
                startActivity(intent);
                break;
        }
    }
}
