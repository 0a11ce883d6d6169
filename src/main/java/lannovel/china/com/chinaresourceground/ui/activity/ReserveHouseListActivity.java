/*
 * Shows the signed-in customer's reservations in a pull-to-refresh list that merges two server
 * queries. On each resume, refresh, or tap on the empty view, it first fetches short-term rental
 * orders and converts them into type-1 ReserveBean entries in shortRentList. Whether that
 * succeeded or failed, it then fetches page 1 of the regular orders, and the two are merged in
 * mList, sorted by date and shown through the adapter. Scrolling to the last row appends further
 * pages of regular orders. Row, sign and pay taps each route by entry type or flags, and sign and
 * pay first pass a server check.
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

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.order.ShortRentQueryBean;
import lannovel.china.com.chinaresourceground.bean.order.ValidateHouseBean;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveBean;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ReserveHouseListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 预定列表
 */

public class ReserveHouseListActivity extends BaseActivity {
    /**
     * Passed to the real-name dialog in validateHouse to identify this screen as the caller.
     */
    public static final String TAG = "ReserveHouseListActivity";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;

    ReserveHouseListAdapter mReserveHouseListAdapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place so
     * notifyDataSetChanged sees the changes, and positions from adapter callbacks index into it.
     */
    List<ReserveBean> mList = new ArrayList<>();
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Short-term orders converted to ReserveBean; filled by requestForShortRentList and merged
     * into mList only when page 1 is reloaded, never by getMoreData.
     */
    private List<ReserveBean> shortRentList = new ArrayList<>();

    /**
     * Page of regular orders last requested; reset to 1 on each full reload and advanced by
     * getMoreData.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last successful page-1 response; getMoreData compares pageIndex against
     * it and nothing else updates it.
     */
    private int totalPage = 1;
    /**
     * Adapter position of the last visible row, updated in onScrolled and read when scrolling
     * stops.
     */
    private int lastVisibleItem;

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
        // Runs the whole load chain on every return to the screen, not only on creation; the
        // short-rent request always ends by starting the regular-order request.
        requestForShortRentList();
    }

    /**
     * 获取预定房源
     * 根据客户Id找到预定的房源
     */
    private void getReserveHouseList() {
        // Restarts paging at page 1 because the response replaces mList rather than appending to
        // it.
        pageIndex = 1;
        JSONObject jsonparams = ApiClient.commonJsonParams();

        try {
            jsonparams.put("page", pageIndex);
            jsonparams.put("pageSize", 20);
            jsonparams.put("flag", "Y");
            // Assumes a logged-in user, since the customer id is read from cached user info.
            jsonparams.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //预定接口
        ApiClient.postJson("https://rental.example/api/public/app/order/hlOrderQuery", jsonparams, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ReserveHouseListActivity.this, true);

            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(ReserveHouseListActivity.this, false);
                // Clears the pull-to-refresh spinner whether this load came from a swipe, from
                // resume or from the empty view.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                //解析数据
                if (!response.equals("")) {
                    // An empty response skips parsing and leaves mList as it was.
                    ReserveListBean mReserveListBean = JsonUtils.fromJson(response, ReserveListBean.class);
                    if (mReserveListBean.success) {
                        //成功
                        totalPage = mReserveListBean.getData().getTotalPage();
                        // Replacing the list discards pages loaded by getMoreData; the short-rent
                        // entries are added after the first page so both kinds sort together.
                        // Example: 20 regular orders and 2 short-rent orders give 22 rows ordered
                        // by date.
                        mList.clear();
                        mList.addAll(mReserveListBean.getData().getOrderQuery());
                        mList.addAll(shortRentList);
                        //按照时间排序
                        AppUtils.sortReservesByDate(mList, true);
                        mReserveHouseListAdapter.notifyDataSetChanged();
                    } else {
                        showToast(mReserveListBean.msg);
                    }
                }
                // The empty view follows mList after any outcome, so a rejected or empty response
                // still shows earlier rows.
                if (ValueUtils.isListEmpty(mList)) {
                    nodata_view.setVisibility(View.VISIBLE);
                } else {
                    nodata_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network error the previous rows stay; only the overlay, spinner and empty
                // view are updated.
                LoadingView.setLoading(ReserveHouseListActivity.this, false);
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (ValueUtils.isListEmpty(mList)) {
                    nodata_view.setVisibility(View.VISIBLE);
                } else {
                    nodata_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void getMoreData() {
        // Returns once pageIndex has passed totalPage, which only the page-1 load sets.
        if (totalPage < pageIndex) {
            return;
        }
        // It is rolled back if the request fails, so that page number is requested again on the
        // next load.
        pageIndex++;
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            jsonParams.put("page", pageIndex);
            jsonParams.put("pageSize", 20);
            jsonParams.put("flag", "Y");
            jsonParams.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No loading overlay for paging; the request uses the same filters and page size as the
        // page-1 load.
        ApiClient.postJson("https://rental.example/api/public/app/order/hlOrderQuery", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (!response.equals("")) {
                    ReserveListBean mReserveListBean = JsonUtils.fromJson(response, ReserveListBean.class);
                    if (mReserveListBean.success) {
                        // Appends the new page and re-sorts the whole list, so new rows can land
                        // anywhere rather than only at the end; short-rent entries are not added
                        // again here.
                        mList.addAll(mReserveListBean.getData().getOrderQuery());
                        AppUtils.sortReservesByDate(mList, true);
                        mReserveHouseListAdapter.notifyDataSetChanged();
                    } else {
                        showToast(mReserveListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Only a network error rolls the page back; a response with success false keeps
                // the advanced page number.
                pageIndex--;
            }
        });
    }

    /**
     * 请求短租合同列表
     */
    public void requestForShortRentList() {
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every outcome (success, failure flag or network error) ends by calling
        // getReserveHouseList, so shortRentList is settled before the merge.
        ApiClient.postJson("https://rental.example/api/public/app/QueryShorttermOrderList", object, new IResponseCallback2() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {

                ShortRentQueryBean data = JsonUtils.fromJson(response, ShortRentQueryBean.class);
                if (data.success) {
                    List<ShortRentQueryBean.DataBean.ShortOrderQueryBean> list = data.getData()
                            .getShortOrderQuery();
                    // Cleared only on success, so after a failed response the previous short-rent
                    // entries are merged again.
                    shortRentList.clear();
                    ReserveBean reserveBean;
                    for (ShortRentQueryBean.DataBean.ShortOrderQueryBean bean : list) {
                        reserveBean = new ReserveBean();
                        String storeName = bean.getStoreName();
                        String bookDateFrom = bean.getBookDateFrom();
                        String bookDateTo = bean.getBookDateTo();
                        String status = bean.getOrderStatus();
                        // Concatenating with an empty string turns the amount into its text form
                        // for setOrderAmount.
                        String orderAmount = bean.getAmount() + "";
                        String creationDate = bean.getCreationDate();
                        String orderNumber = bean.getOrderNumber();
                        String customerName = bean.getOrderPersonName();
                        String customerPhone = bean.getOrderPersonTel();

                        reserveBean.setCustomerName(customerName);
                        reserveBean.setCustomerPhone(customerPhone);
                        reserveBean.setOrderNumber(orderNumber);
                        reserveBean.setStatus(status);
                        reserveBean.setKeepDateFrom(bookDateFrom);
                        reserveBean.setKeepDateTo(bookDateTo);
                        reserveBean.setCreationDate(creationDate);
                        reserveBean.setDownloadUrl(bean.getImageUrl());
                        reserveBean.setFixedTelephone(bean.getFixedTelePhone());
                        reserveBean.setStoreUnitName(storeName);
                        reserveBean.setOrderAmount(orderAmount);
                        reserveBean.setOrderId(bean.getOrderId());
                        reserveBean.setClientType(bean.getSourceCode());
                        reserveBean.setOriginAmount(bean.getOriginAmount());
                        reserveBean.setIdNumber(bean.getIdNumber());
                        // The house id must parse as an int here; validateHouse later sends it as
                        // houseId when this entry is signed.
                        reserveBean.setHouseId(Integer.valueOf(bean.getHouseId()));
                        // Type 1 marks a short-term order; the row-click and pay handlers branch
                        // on it to choose short-rent screens.
                        reserveBean.setType(1);
                        reserveBean.setCommentFlag(bean.getCommentFlag());
                        reserveBean.setStatusMeaning(bean.getStatusMeaning());
                        reserveBean.setOrderType(bean.getOrderType());
                        reserveBean.setOrderName(bean.getOrderName());
                        reserveBean.setShortDailyRent(bean.getShortDailyRent());
                        reserveBean.setFactRentAmount(bean.getFactRentAmount());
                        reserveBean.setExpenseInfoList(bean.getExpenseInfoList());

                        shortRentList.add(reserveBean);

                    }
                } else {
                    showToast(data.msg);
                }
                // Chained here, not in parallel, so the regular-order merge sees the freshly
                // filled shortRentList.
                getReserveHouseList();
            }

            @Override
            public void onError(Exception e) {
                getReserveHouseList();

            }
        });
    }

    /**
     * Sets the title bar, the empty view, the adapter and its three click listeners, paging on
     * scroll, and pull-to-refresh.
     */
    private void initview() {
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("历史预定单");
        titleTv.setText("我的预定");
        nodata_view.setTipsInfo(R.mipmap.bg_no_reserve, "暂无预定内容～");
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // Retries the full load only when the network is available; otherwise the tap does
                // nothing.
                if (NetworkUtils.isNetworkAvailable(ReserveHouseListActivity.this)) {
                    requestForShortRentList();
                }
            }
        });
        // The adapter receives mList itself, so later in-place changes need only
        // notifyDataSetChanged.
        mReserveHouseListAdapter = new ReserveHouseListAdapter(ReserveHouseListActivity.this, mList);
        mLinearLayoutManager = new LinearLayoutManager(ReserveHouseListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(mReserveHouseListAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        //recyclerveiw item点击事件
        mReserveHouseListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ReserveBean reserveBean = mList.get(position);
                // Type 0 is a regular order opened by id; type 1 is a short-term order whose
                // screen gets the whole bean and its expense list.
                if (reserveBean.getType() == 0) {
                    Intent intent = new Intent(ReserveHouseListActivity.this, ReservehouseDetailActivity.class);
                    intent.putExtra("OrderId", mList.get(position).getOrderId());
                    startActivity(intent);
                } else if (reserveBean.getType() == 1) {//短租订单详情
                    ShortRentDetailActivity.startActivity(ReserveHouseListActivity.this, reserveBean, (ArrayList) reserveBean.getExpenseInfoList());
                }
            }
        });

        //签约点击事件
        mReserveHouseListAdapter.setOnSignClickListener(new ReserveHouseListAdapter.OnSignClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ShareUtils.trackClickEvent(ReserveHouseListActivity.this, "MePredestinate_Signing");
                ReserveBean reserveBean = mList.get(position);

                String keepDateTo = reserveBean.getKeepDateTo();

                // Today is formatted and parsed back with a date-only pattern so it compares with
                // the keep-until date; a reservation whose keep-until day is before today ignores
                // the sign tap with no message.
                String currDate = DateUtils.formatDate(new Date(), DateUtils.dateTimeFormat);

                Long curr = DateUtils.parseTime(currDate, "yyyy-MM-dd");

                Long keep = DateUtils.parseTime(keepDateTo, "yyyy-MM-dd");


                if (keep < curr) {

                    return;
                }

                // Checks run in order: a reference flag of Y shows the go-to-bills dialog, an
                // assign flag of N shows the server's message, and only otherwise is the house
                // validated.
                if ("Y".equals(reserveBean.getReferenceFlag())) {
                    showTips();
                    return;
                } else if ("N".equals(reserveBean.getAssignConFlag())) {
                    String msg = reserveBean.getAssignConMeg();
                    showToast(msg);
                    return;
                } else {
                    validateHouse(reserveBean);
                }
            }
        });
        //支付点击事件
        mReserveHouseListAdapter.setOnPayClickListener(new ReserveHouseListAdapter.OnPayClickListener() {
            @Override
            public void onPayClick(View view, int position) {
                final ReserveBean reserveBean = mList.get(position);
                // Both branches send the same age check; they differ only in which payment screen
                // opens on success.
                if (reserveBean.getType() == 0) {
                    JSONObject commonJsonParams = ApiClient.commonJsonParams();
                    // A fresh object is sent holding only customerUserId, copied from the common
                    // parameters, rather than the common parameters themselves.
                    JSONObject jsonParams = new JSONObject();
                    try {
                        jsonParams.put("customerUserId", commonJsonParams.get("userId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient.postJson("https://rental.example/api/public/app/customer/judgeAge", jsonParams, new IResponseCallback2() {

                        @Override
                        public void onStart() {
                            LoadingView.setLoading(ReserveHouseListActivity.this, true);
                        }

                        @Override
                        public void onFinish(String response) {
                            LoadingView.setLoading(ReserveHouseListActivity.this, false);
                            if (!response.equals("")) {
                                BaseBean originalBean = JsonUtils.fromJson(response, BaseBean.class);
                                // Only a successful age check opens the payment screen with the
                                // order id; otherwise the server's reply is shown in a dialog.
                                if (originalBean.success) {
                                    Intent intent = new Intent(ReserveHouseListActivity.this, PayOrderActivity.class);
                                    intent.putExtra("orderId", mList.get(position).getOrderId());
                                    intent.putExtra("INDEX_TAG", "ReserveHouseListActivity");

                                    startActivity(intent);
                                } else {
                                    AppUtils.showMessageDialog(ReserveHouseListActivity.this, originalBean);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            LoadingView.setLoading(ReserveHouseListActivity.this, false);
                            ToastUtil.showNetworkErrorToast(ReserveHouseListActivity.this);

                        }
                    });
                } else {

                    JSONObject commonJsonParams = ApiClient.commonJsonParams();
                    JSONObject jsonParams = new JSONObject();
                    try {
                        jsonParams.put("customerUserId", commonJsonParams.getString("userId"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient.postJson("https://rental.example/api/public/app/customer/judgeAge", jsonParams, new IResponseCallback2() {

                        @Override
                        public void onStart() {
                            LoadingView.setLoading(ReserveHouseListActivity.this, true);
                        }

                        @Override
                        public void onFinish(String response) {
                            LoadingView.setLoading(ReserveHouseListActivity.this, false);
                            if (!response.equals("")) {
                                BaseBean originalBean = JsonUtils.fromJson(response, BaseBean.class);
                                if (originalBean.success) {
                                    // Short-term payment gets the ReserveBean itself, this
                                    // screen's name and its expense list instead of an order id.
                                    PayOrderShortRentActivity.startFromList(ReserveHouseListActivity.this, reserveBean, "ReserveHouseListActivity",
                                            (ArrayList) reserveBean.getExpenseInfoList());
                                } else {
                                    AppUtils.showMessageDialog(ReserveHouseListActivity.this, originalBean);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            LoadingView.setLoading(ReserveHouseListActivity.this, false);
                            ToastUtil.showNetworkErrorToast(ReserveHouseListActivity.this);

                        }
                    });
                }

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the last row visible and the
                // list is scrolled away from offset 0, so a list that fits on screen never
                // triggers paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mLinearLayoutManager.getItemCount()) {
                    if (recyclerView.computeVerticalScrollOffset() > 0) {

                        getMoreData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept up to date while scrolling because onScrollStateChanged reads it after the
                // list settles.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe runs the same chain as onResume, replacing the list from page 1.
                mSwipeLayout.setRefreshing(true);
                requestForShortRentList();
            }
        });
    }

    private void showTips() {
        final CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("");
        mCommonYesNoDialog.setContentString("该房源合同已存在，请前往“我的-我的账单”进行支付");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                // Opens the bills list and closes this screen, so back does not return here.
                toOtherActivity(MyBillListActivity.class);
                finish();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
    }

    /**
     * Bound to the back and title-right views through the view binding's click listeners.
     */
    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // 统计点击历史预定按钮
                ShareUtils.trackClickEvent(this, "MePredestinate_Histroy");
                startActivity(new Intent(this, ReserveHouseHistoryListActivity.class));
                break;
        }
    }

    //校验房源
    private void validateHouse(ReserveBean data) {
        // Captured as finals because the callback reads them after this method returns.
        final int houseId = data.getHouseId();
        final String orderId = data.getOrderId();
        final String orderAmount = data.getOrderAmount();
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            jsonParams.put("houseId", houseId);
            jsonParams.put("orderId", orderId);
            // signType Contract asks the server to check the user and house for signing a
            // contract.
            jsonParams.put("signType", "Contract");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/order/judgeUserAndHouse", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (!response.equals("")) {
                    ValidateHouseBean mData = JsonUtils.fromJson(response, ValidateHouseBean.class);
                    if (mData.success) {
                        //校验房源成功
                        Intent intent = new Intent(ReserveHouseListActivity.this, SignActivity.class);
                        intent.putExtra("houseId", houseId);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderAmount", orderAmount);
                        intent.putExtra("range-start", data.getKeepDateFrom());
                        intent.putExtra("range-end", data.getKeepDateTo());
                        startActivity(intent);
                    } else {
                        // Code 100 leads to the real-name dialog; any other failure code is shown
                        // through showValidateResult.
                        if (mData.code.equals("100")) {
                            AppUtils.showRealNameDialog(ReserveHouseListActivity.this, TAG);
                        } else {
                            AppUtils.showValidateResult(ReserveHouseListActivity.this, mData);
                        }
                    }
                }
            }

            // A network error leaves the screen unchanged and shows no message.
            @Override
            public void onError(Exception e) {

            }
        });


    }

    @Override
    protected String getMtaPageId() {
        // Page name supplied to BaseActivity through getMtaPageId.
        return "我的预定";
    }
}
