/*
 * Shows a paged, filterable list of the signed-in customer's invoice applications and lets the
 * user open, create or delete them. onCreate binds the views, wires pull-to-refresh and
 * scroll-to-load-more, fetches the start-date notice and loads the status filter options, and
 * every onResume reloads page 1 through getNewData. Four filter popups (ticket kind, title type,
 * status, date range) store their selections as comma-joined strings or date fields, which
 * getNewData turns into request arrays; confirming any filter resets to page 1 and reloads. The
 * fields pageIndex, totalSize, isFetch and applyBeanList are shared between the scroll listener
 * and the response callbacks to decide when another page may be requested and whether the list is
 * replaced or appended.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.FilterItemBean;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplyBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceApplyListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.popwindow.InvoiceApplayDatePopWindow;
import lannovel.china.com.chinaresourceground.ui.popwindow.InvoiceApplayPopWindow;
import lannovel.china.com.chinaresourceground.ui.popwindow.InvoiceApplayStatusPopWindow;
import lannovel.china.com.chinaresourceground.ui.popwindow.InvoiceApplayTypePopWindow;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * @desc 发票申请列表
 */

public class InvoiceApplyListActivity extends BaseActivity {
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.nsv_list)
    SwipeRefreshLayout nsv_list;
    @BindView(R.id.ll_invoice_line)
    LinearLayout ll_invoice_line;
    @BindView(R.id.tv_invoice_line)
    TextView tv_invoice_line;
    @BindView(R.id.ll_invoice_titlle_type)
    LinearLayout ll_invoice_titlle_type;
    @BindView(R.id.tv_invoice_titlle_type)
    TextView tv_invoice_titlle_type;
    @BindView(R.id.ll_invoice_status)
    LinearLayout ll_invoice_status;
    @BindView(R.id.tv_invoice_status)
    TextView tv_invoice_status;
    @BindView(R.id.ll_invoice_date)
    LinearLayout ll_invoice_date;
    @BindView(R.id.tv_invoice_date)
    TextView tv_invoice_date;
    @BindView(R.id.rl_applay_list)
    RecyclerView rl_applay_list;
    @BindView(R.id.detail_iv)
    ImageView detail_iv;
    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.iv_add_applay)
    ImageView iv_add_applay;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.filter_ll)
    LinearLayout filter_ll;
    @BindView(R.id.invoice_tip)
    TextView invoiceTip;

    /**
     * Created on the first tap of the ticket-kind filter and then reused, toggled between shown
     * and hidden through its isShowing flag.
     */
    InvoiceApplayPopWindow applySpecialPopWindow;

    InvoiceApplayDatePopWindow datePopWindow;
    InvoiceApplayStatusPopWindow statusPopWindow;
    InvoiceApplayTypePopWindow typePopWindow;

    /**
     * Date bounds chosen in the date popup; null or empty means no bound, and getNewData sends
     * each bound only when it is non-empty.
     */
    private String invoiceApplyDateTo;
    private String invoiceApplyDateFrom;
    /**
     * Comma-joined values of the selected ticket kinds, for example "A,B," for two selected items;
     * empty or null means no ticket filter.
     */
    private String ticket;

    /**
     * Option lists handed to the popups when they are built; each is replaced by the list a popup
     * confirms, so selections survive reopening.
     */
    List<FilterItemBean> filterSpecialList = new ArrayList<>();
    List<FilterItemBean> typeFilterList = new ArrayList<>();
    List<FilterItemBean> statusFilterList = new ArrayList<>();
    InvoiceApplyListAdapter adapter = new InvoiceApplyListAdapter(this);
    /**
     * Holds every loaded page in order; cleared only when a page-1 response arrives, and handed to
     * the adapter after each successful load.
     */
    List<InvoiceApplyBean> applyBeanList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    /**
     * Comma-joined selected title-type values and status values, built the same way as ticket.
     */
    private String type;
    private String appStatus;
    /**
     * Total record count from the last successful list response. Starting at 1 keeps totalSize >
     * applyBeanList.size() true before any response, so load-more is not blocked by it.
     */
    int totalSize = 1;
    /**
     * Page most recently requested; reset to 1 by refresh, filters and onResume, increased by
     * load-more, and rolled back by one when a later page fails.
     */
    int pageIndex = 1;
    //是否正在拉取数据
    boolean isFetch = false;
    /**
     * Updated on every scroll event and read when scrolling stops to decide whether the end of the
     * list is near.
     */
    private int lastVisibleItem;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_applay_list);

        // Binding must come before initView and initData, because both use the bound views
        // straight away.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * If the popup exists it is toggled by its isShowing flag; otherwise it is built over
     * filter_ll with filterSpecialList and marked as showing. The confirm listener is set again on
     * every call, replacing the previous one.
     */
    private void showFilterDialog() {
        if (applySpecialPopWindow != null) {
            if (applySpecialPopWindow.isShowing) {
                applySpecialPopWindow.hiddenWindow();
                applySpecialPopWindow.isShowing = false;
            } else {
                applySpecialPopWindow.showWindow();
                applySpecialPopWindow.isShowing = true;
            }
        } else {
            applySpecialPopWindow = new InvoiceApplayPopWindow(filter_ll, this, filterSpecialList);
            applySpecialPopWindow.isShowing = true;
        }

        applySpecialPopWindow.setConfirmListener(new InvoiceApplayPopWindow.ConfirmListener() {
            @Override
            public void confirm(List<FilterItemBean> mList) {
                // Each selected item adds its value to ticket and its key to the label text, each
                // followed by a comma, so two selected items give "v1,v2," and "k1,k2,".
                filterSpecialList = mList;
                String key = "";
                ticket = "";
                for (FilterItemBean bean : mList) {
                    if (bean.isSelect()) {
                        ticket += bean.getValue() + ",";
                        key += bean.getKey() + ",";
                    }
                }
                // With nothing selected ticket stays empty, the label falls back to its
                // placeholder text and getNewData sends no ticketList.
                if (!TextUtils.isEmpty(ticket)) {
                    tv_invoice_line.setText(key);
                } else {
                    tv_invoice_line.setText("票种");
                }
                // Going back to page 1 makes the response clear applyBeanList instead of appending
                // to the current results.
                pageIndex = 1;
                getNewData(pageIndex);
            }
        });

    }

    /**
     * Same toggle-or-build pattern as showFilterDialog, using typeFilterList and writing the
     * selection to type.
     */
    private void showTypeFilterDialog() {
        if (typePopWindow != null) {
            if (typePopWindow.isShowing) {
                typePopWindow.hiddenWindow();
                typePopWindow.isShowing = false;
            } else {
                typePopWindow.showWindow();
                typePopWindow.isShowing = true;
            }
        } else {
            typePopWindow = new InvoiceApplayTypePopWindow(filter_ll, this, typeFilterList);
            typePopWindow.isShowing = true;
        }


        typePopWindow.setConfirmListener(new InvoiceApplayTypePopWindow.ConfirmListener() {
            @Override
            public void confirm(List<FilterItemBean> mList) {
                typeFilterList = mList;
                String key = "";
                type = "";
                for (FilterItemBean bean : mList) {
                    if (bean.isSelect()) {
                        type += bean.getValue() + ",";
                        key += bean.getKey() + ",";
                    }
                }

                // Empty type means no title-type filter: the label shows its placeholder and
                // typeList is left out of the request.
                if (!TextUtils.isEmpty(type)) {
                    tv_invoice_titlle_type.setText(key);
                } else {
                    tv_invoice_titlle_type.setText("类型");
                }
                pageIndex = 1;
                getNewData(pageIndex);
            }
        });

    }

    //筛选状态
    private void showStatusFilterDialog() {
        // Same toggle-or-build pattern; the options in statusFilterList come from
        // getStatusSysCode, so it holds nothing until that response has been parsed.
        if (statusPopWindow != null) {
            if (statusPopWindow.isShowing) {
                statusPopWindow.hiddenWindow();
                statusPopWindow.isShowing = false;
            } else {
                statusPopWindow.showWindow();
                statusPopWindow.isShowing = true;
            }
        } else {
            statusPopWindow = new InvoiceApplayStatusPopWindow(filter_ll, this, statusFilterList);
            statusPopWindow.isShowing = true;
        }
        statusPopWindow.setConfirmListener(new InvoiceApplayStatusPopWindow.ConfirmListener() {
            @Override
            public void confirm(List<FilterItemBean> mList) {
                statusFilterList = mList;
                String key = "";
                // appStatus is rebuilt from scratch on each confirm, so items deselected in the
                // popup drop out of the next request.
                appStatus = "";
                for (FilterItemBean bean : mList) {
                    if (bean.isSelect()) {
                        appStatus += bean.getValue() + ",";
                        key += bean.getKey() + ",";
                    }
                }
                if (!TextUtils.isEmpty(appStatus)) {
                    tv_invoice_status.setText(key);
                } else {
                    tv_invoice_status.setText("状态");
                }
                pageIndex = 1;
                getNewData(pageIndex);
            }
        });
    }


    /**
     * The date popup is built with the current from/to values, so after a reset nulls it, the next
     * tap builds a fresh popup with empty dates.
     */
    private void showDateFilterDialog() {
        if (datePopWindow != null) {
            if (datePopWindow.isShowing) {
                datePopWindow.hiddenWindow();
                datePopWindow.isShowing = false;
            } else {
                datePopWindow.showWindow();
                datePopWindow.isShowing = true;
            }
        } else {
            datePopWindow = new InvoiceApplayDatePopWindow(filter_ll, invoiceApplyDateFrom, invoiceApplyDateTo, this);
            datePopWindow.isShowing = true;
        }
        datePopWindow.setConfirmListener(new InvoiceApplayDatePopWindow.ConfirmListener() {
            @Override
            public void confirm(String mInvoiceApplyDateFrom, String mInvoiceApplyDateTo) {
                invoiceApplyDateFrom = mInvoiceApplyDateFrom;
                invoiceApplyDateTo = mInvoiceApplyDateTo;
                // The label changes only when both bounds are set; a single bound is still stored
                // and sent, but the label keeps its previous text.
                if (!TextUtils.isEmpty(invoiceApplyDateFrom) && !TextUtils.isEmpty(invoiceApplyDateTo)) {
                    tv_invoice_date.setText(invoiceApplyDateFrom + "-" + invoiceApplyDateTo);
                }
                pageIndex = 1;
                getNewData(pageIndex);
            }
        });
        datePopWindow.setResetListener(new InvoiceApplayDatePopWindow.ResetListener() {
            @Override
            public void reset() {
                // Reset clears both bounds, hides the popup and drops it, then reloads page 1 with
                // no date filter.
                tv_invoice_date.setText("开始日期");
                invoiceApplyDateFrom = "";
                invoiceApplyDateTo = "";
                datePopWindow.hiddenWindow();
                datePopWindow.isShowing = false;
                datePopWindow = null;
                pageIndex = 1;
                getNewData(pageIndex);
            }
        });

    }

    private void updateTipText(String date) {
        String text = "请知悉：账单开始日期在%s之后的账单支持从App端申请开票，在此日期之前的账单请您联系管家进行线下开票！";
        // The server-supplied date fills the single %s in the notice text.
        invoiceTip.setText(String.format(text, date));
    }

    private void updateStartDate() {
        // Request envelope used by most calls here: a timestamp plus the shared common parameters
        // under "payload".
        JSONObject json = new JSONObject();
        //请求公共参数
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            json.put("timestamp", new Date().getTime());
            json.put("payload", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://api.example/api/public/invoice/app/apply/startDate";
        ApiClient.postJson(url, json, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(InvoiceApplyListActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(InvoiceApplyListActivity.this, false);
                // An empty body is ignored. A body whose "result" is missing, which makes
                // getString throw, or empty shows the same error toast.
                if (!TextUtils.isEmpty(result)) {
                    String resultStr = null;
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        resultStr = jsonObj.getString("result");
                        if (!TextUtils.isEmpty(resultStr)) {
                            updateTipText(resultStr);
                        } else {
                            ToastUtil.show(InvoiceApplyListActivity.this, "日期返回异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show(InvoiceApplyListActivity.this, "日期返回异常");
                    }

                }
            }

            @Override
            public void onError(Exception exc) {
                LoadingView.setLoading(InvoiceApplyListActivity.this, false);
            }
        });
    }

    private void initView() {
        title_tv.setText("开票申请列表");
        title_right_tv.setVisibility(View.GONE);
        nsv_list.setColorSchemeColors(getResources().getColor(R.color.text_gold));
        // Pull-to-refresh always goes back to page 1, so the response replaces the list rather
        // than appending to it.
        nsv_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nsv_list.setRefreshing(true);
                //刷新则请求第一页 加载更多则请求下一页
                pageIndex = 1;
                getNewData(pageIndex);
            }
        });

        rl_applay_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, the last visible row is
                // within two of the end, the list is not at its top, no request is pending and the
                // server reports more records. Example: 20 loaded, total 35, last visible 18 gives
                // 18 + 2 >= 20, so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= linearLayoutManager.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0
                        && !isFetch
                        && totalSize > applyBeanList.size()) {
                    pageIndex++;
                    getNewData(pageIndex);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        updateStartDate();
        // The empty view shows until a list response brings at least one item.
        ll_empty.setVisibility(View.VISIBLE);
        nsv_list.setVisibility(View.GONE);
        rl_applay_list.setAdapter(adapter);
        rl_applay_list.setLayoutManager(linearLayoutManager);
        initFilter();
        // Drafts ("GENERATE") and applications refused by the housekeeper ("HOUSEKEEPER_REFUSE")
        // open the edit screen with headerId and orderNumber; every other status opens the
        // read-only detail screen with headerId only.
        adapter.setItemOnclickListener(new InvoiceApplyListAdapter.ItemOnclickListener() {
            @Override
            public void onClick(int position) {
                InvoiceApplyBean bean = applyBeanList.get(position);
                //判断是否为草稿或被管家拒绝状态
                if (bean.getAppStatus().equals("GENERATE") || bean.getAppStatus().equals("HOUSEKEEPER_REFUSE")) {
                    Intent intent = new Intent(InvoiceApplyListActivity.this, InvoiceApplyEditActivity.class);
                    intent.putExtra("headerId", bean.getHeaderId());
                    intent.putExtra("orderNumber", bean.getOrderNumber());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(InvoiceApplyListActivity.this, InvoiceApplyDetailActivity.class);
                    intent.putExtra("headerId", bean.getHeaderId());
                    startActivity(intent);
                }


            }
        });
        // Only the same two editable statuses offer deletion; the long press is reported as
        // handled in every case.
        adapter.setLongClickListener(new InvoiceApplyListAdapter.LongClickListener() {
            @Override
            public boolean onLongClick(int position) {
                //长按仅草稿或被管家拒绝状态可删除
                InvoiceApplyBean bean = applyBeanList.get(position);
                String appStatus = bean.getAppStatus();
                if ("GENERATE".equals(appStatus) || "HOUSEKEEPER_REFUSE".equals(appStatus)) {
                    showDialog(Long.valueOf(bean.getHeaderId()));
                }
                return true;
            }
        });

        // Loads the status options last, after the fixed ticket and type options have been filled
        // in by initFilter.
        getStatusSysCode();
    }

    /**
     * Ticket kind and title type use two fixed options each, built here; status options come from
     * the server instead.
     */
    private void initFilter() {
        filterSpecialList = new ArrayList<>();
        filterSpecialList.add(new FilterItemBean("Y", "专票"));
        filterSpecialList.add(new FilterItemBean("N", "普票"));

        typeFilterList = new ArrayList<>();
        typeFilterList.add(new FilterItemBean("personal", "个人"));
        typeFilterList.add(new FilterItemBean("company", "公司"));
    }


    private void createApply() {
        // No extras are passed, which is how the edit screen is opened for a new application
        // rather than an existing one.
        startActivity(new Intent(this, InvoiceApplyEditActivity.class));
    }


    /*
    中文状态meaning
    英文状态value*/
    private void getStatusSysCode() {
        // Unlike the other requests, the common parameters plus "code" are posted directly,
        // without the timestamp/payload envelope.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("code", "INVOICE_APPLICATION_STATUS");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://api.example/api/public/app/common/qureySysCodes";
        ApiClient.postJson(url, jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(InvoiceApplyListActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(InvoiceApplyListActivity.this, false);
                // Expects data.INVOICE_APPLICATION_STATUS as an array of {meaning, value}; meaning
                // becomes the key shown in the popup and value is what getNewData sends.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray statusList = data.getJSONArray("INVOICE_APPLICATION_STATUS");
                        // Clearing first avoids duplicate options if this runs more than once; a
                        // parse error partway through leaves only the items read before it.
                        statusFilterList.clear();
                        for (int i = 0; i < statusList.length(); i++) {
                            JSONObject item = statusList.getJSONObject(i);
                            FilterItemBean filterItemBean = new FilterItemBean();
                            filterItemBean.setKey(item.getString("meaning"));
                            filterItemBean.setValue(item.getString("value"));
                            statusFilterList.add(filterItemBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception exc) {
                LoadingView.setLoading(InvoiceApplyListActivity.this, false);
            }
        });
    }

    public void getNewData(final int pageIndex) {
        // Set before anything else so the scroll listener cannot start a second request while this
        // one is pending; every exit path below resets it.
        isFetch = true;
        JSONObject json = new JSONObject();
        //请求公共参数
        final JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            json.put("timestamp", new Date().getTime());
            json.put("payload", jsonObject);
            jsonObject.put("page", pageIndex);
            jsonObject.put("pageSize", 20);
            // customerId is copied from the common parameter userId; if userId is absent, get
            // throws and the outer catch clears isFetch without sending anything.
            jsonObject.put("customerId", jsonObject.get("userId"));
            // Splitting "a,b," gives ["a","b"]; the empty-string check also drops empty pieces
            // such as the one between two adjacent commas.
            if (!TextUtils.isEmpty(ticket)) {
                String[] ticketArr = ticket.split(",");
                JSONArray ticketArray = new JSONArray();
                for (String str : ticketArr) {
                    if (!str.equals("")) {
                        ticketArray.put(str);
                    }
                }
                jsonObject.put("ticketList", ticketArray);
            }
            if (!TextUtils.isEmpty(type)) {
                String[] typeArr = type.split(",");
                JSONArray typeArray = new JSONArray();
                for (String str : typeArr) {
                    if (!str.equals("")) {
                        typeArray.put(str);
                    }
                }
                jsonObject.put("typeList", typeArray);
            }
            if (!TextUtils.isEmpty(appStatus)) {
                String[] appStatusArr = appStatus.split(",");
                JSONArray appStatusArray = new JSONArray();
                for (String str : appStatusArr) {
                    if (!str.equals("")) {
                        appStatusArray.put(str);
                    }
                }
                jsonObject.put("appStatusList", appStatusArray);
            }
            if (!TextUtils.isEmpty(invoiceApplyDateFrom)) {
                jsonObject.put("invoiceApplyDateFrom", invoiceApplyDateFrom);
            }
            if (!TextUtils.isEmpty(invoiceApplyDateTo)) {
                jsonObject.put("invoiceApplyDateTo", invoiceApplyDateTo);
            }
            String url = "https://api.example/api/public/invoice/app/apply/list";
            // The envelope json holds a reference to jsonObject, so the fields put into jsonObject
            // after json.put("payload") are still part of the request.
            ApiClient.postJson(url, json, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(InvoiceApplyListActivity.this, true);
                }

                @Override
                public void onFinish(String result) {
                    // Clears the pending flag and both spinners before parsing, so a bad body does
                    // not leave the screen stuck in loading.
                    isFetch = false;
                    nsv_list.setRefreshing(false);
                    LoadingView.setLoading(InvoiceApplyListActivity.this, false);
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (jsonObject.getInt("code") == 200) {
                                JSONObject jsonObj = jsonObject.getJSONObject("result");
                                // Must be read before the list is filled, because the scroll
                                // listener compares totalSize with applyBeanList.size() to allow
                                // further pages.
                                totalSize = (int) jsonObj.get("total");

                                JSONArray jsonArray = jsonObj.getJSONArray("list");
                                // Uses the page captured for this request, not the field, so only
                                // a page-1 response replaces the list and later pages are
                                // appended.
                                if (pageIndex == 1) {
                                    applyBeanList.clear();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    InvoiceApplyBean bean = JsonUtils.fromJson(jsonArray.get(i).toString(), InvoiceApplyBean.class);
                                    applyBeanList.add(bean);
                                }
                                if (applyBeanList.size() != 0) {
                                    ll_empty.setVisibility(View.GONE);
                                    nsv_list.setVisibility(View.VISIBLE);
                                } else {
                                    ll_empty.setVisibility(View.VISIBLE);
                                    nsv_list.setVisibility(View.GONE);
                                }
                                adapter.setmList(applyBeanList);
                            } else {
                                // Any code other than 200 leaves the current list untouched and
                                // shows the server's msg.
                                ToastUtil.show(InvoiceApplyListActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onError(Exception exc) {
                    isFetch = false;
                    nsv_list.setRefreshing(false);
                    // Rolls the page back only if this failed page is still the latest request and
                    // is past page 1, so the next scroll asks for it again. Example: field 3,
                    // request 3 fails, field becomes 2; a page-1 failure or a newer request leaves
                    // it unchanged.
                    if (pageIndex > 1 && InvoiceApplyListActivity.this.pageIndex == pageIndex) {
                        InvoiceApplyListActivity.this.pageIndex = pageIndex - 1;
                    }
                    LoadingView.setLoading(InvoiceApplyListActivity.this, false);
                    ToastUtil.show(InvoiceApplyListActivity.this, "查询出现异常，请重试！");
                }
            });
        } catch (JSONException e) {
            // JSON building failed before any request was sent, so only the pending flag needs
            // clearing.
            isFetch = false;
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        getNewData(pageIndex);
    }

    @OnClick({R.id.back_iv, R.id.iv_add_applay, R.id.ll_invoice_line, R.id.ll_invoice_titlle_type, R.id.ll_invoice_status, R.id.ll_invoice_date})
    public void onClick(View view) {
        // Each filter row toggles its own popup; the popups are independent and can each hold a
        // selection at the same time.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
                //新增开票申请
            case R.id.iv_add_applay:
                createApply();
                break;
                //筛选发票票种
            case R.id.ll_invoice_line:
                showFilterDialog();
                break;
                //筛选申请开票类型
            case R.id.ll_invoice_titlle_type:
                showTypeFilterDialog();
                break;
                //筛选开票状态
            case R.id.ll_invoice_status:
                showStatusFilterDialog();
                break;
                //筛选开票日期
            case R.id.ll_invoice_date:
                showDateFilterDialog();
                break;
        }
    }


    /*删除草稿/被管家驳回状态 参数
    1、headerId
    2、customerId*/
    public void deleteInvoice(Long headerId) {
        // Payload sends the one headerId inside an invoiceHeaders array, along with customerId
        // copied from userId, wrapped in the usual timestamp envelope.
        JSONObject json = new JSONObject();
        JSONArray invoiceArr = new JSONArray();
        JSONObject childJson = new JSONObject();
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            json.put("timestamp", new Date().getTime());
            childJson.put("headerId", headerId);
            invoiceArr.put(childJson);
            jsonObject.put("invoiceHeaders", invoiceArr);
            jsonObject.put("customerId", jsonObject.get("userId"));
            json.put("payload", jsonObject);
            String url = "https://api.example/api/public/invoice/app/apply/deleteApplyHeader";
            ApiClient.postJson(url, json, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(InvoiceApplyListActivity.this, true);
                }

                @Override
                public void onFinish(String result) {
                    LoadingView.setLoading(InvoiceApplyListActivity.this, false);
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            //没有code只有msg时直接提示msg
                            if (jsonObject.isNull("code") && !jsonObject.isNull("msg")) {
                                ToastUtil.show(InvoiceApplyListActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                                return;
                            }
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.show(InvoiceApplyListActivity.this, "删除成功", Toast.LENGTH_SHORT);
                                // Reuses onResume to reset to page 1 and reload, so the deleted
                                // entry disappears from the list.
                                onResume();
                            } else {
                                ToastUtil.show(InvoiceApplyListActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Exception exc) {
                    LoadingView.setLoading(InvoiceApplyListActivity.this, false);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void showDialog(final Long headId) {
        // The confirmation dialog passes the captured headerId to deleteInvoice only on the
        // positive button; either button dismisses it.
        final CommonYesNoDialog dialog = new CommonYesNoDialog(getContext());
        dialog.setTitleString("是否删除该发票");
        dialog.setPositiveString("确认");
        dialog.setNegativeString("取消");
        dialog.show();
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                deleteInvoice(headId);
                dialog.dismiss();

            }

            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
    }
}
