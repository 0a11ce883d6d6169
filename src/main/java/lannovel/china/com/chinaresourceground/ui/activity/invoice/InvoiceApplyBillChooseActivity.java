/*
 * A screen for choosing billing lines to put on an invoice application, identified by the
 * contractId and headerId intent extras. Each onResume posts lineInit, and on a code of 200 it
 * posts lineQuery; the returned lines refill applayLineBeanList, which the adapter shows and both
 * selection paths change in place. setTotalAmount recomputes the footer total from the selected
 * flags after every change. Start-date and end-date filters from a popup are kept in four fields
 * and sent with each lineQuery. Confirming posts the selected lineIds with headerId and closes the
 * screen on a code of 200.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.FilterItemBean;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplayLineBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceApplayBillListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.popwindow.InvoiceApplayBillWindow;
import lannovel.china.com.chinaresourceground.ui.popwindow.InvoiceApplayDatePopWindow;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class InvoiceApplyBillChooseActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.filter_ll)
    LinearLayout filter_ll;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.rl_select_all)
    RelativeLayout rl_select_all;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rlv_list)
    RecyclerView rlv_list;

    /**
     * True while the select-all toggle is on. The select-all row flips it, and setTotalAmount
     * clears it when the total is zero; single-row clicks never set it.
     */
    private boolean isSelectAll = false;
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    InvoiceApplayBillListAdapter billListAdapter = new InvoiceApplayBillListAdapter(this);
    /**
     * The one list that holds each line's selection state. getNewData refills this same instance
     * in place, so the adapter and the click handlers keep pointing at it.
     */
    List<InvoiceApplayLineBean> applayLineBeanList = new ArrayList<>();
    InvoiceApplayBillWindow billWindow;
    List<FilterItemBean> filterList = new ArrayList<>();
    InvoiceApplayDatePopWindow datePopWindow;
    /**
     * Read from intent extras in initView, where 0 stands for a missing extra.
     */
    Long contractId = null;
    Long headerId = null;
    /**
     * Comma-separated expense types. They are sent as expenseTypeList only when the string is
     * non-empty.
     */
    private String types;
    /**
     * lineDateForm and lineDateTo bound the line start date, and the two endLine fields bound the
     * end date. Each is null until a dialog confirm and becomes "" after a reset.
     */
    private String lineDateForm;
    private String lineDateTo;
    private String endLineDateForm;
    private String endLineDateTo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applay_bill_choose);
        // Binding has to come before initView and initData, because both touch bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The empty placeholder stays visible until lineQuery returns at least one line.
        ll_empty.setVisibility(View.VISIBLE);
        rlv_list.setVisibility(View.GONE);
        title_tv.setText("单据选择");
        rlv_list.setLayoutManager(layoutManager);
        rlv_list.setAdapter(billListAdapter);
        rlv_list.setNestedScrollingEnabled(false);
        contractId = getIntent().getLongExtra("contractId", 0L);
        headerId = getIntent().getLongExtra("headerId", 0L);
        // finish() returns normally, so initData below still runs when an extra is missing.
        if (contractId == 0 || headerId == 0) {
            finish();
        }
    }

    private void initData() {
        // Toggles every line to the opposite of the current isSelectAll state, pushes the list
        // back to the adapter and recomputes the total.
        rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectAll) {
                    iv_select_all.setImageResource(R.mipmap.invoice_applay_bill_choose);
                    for (int i = 0; i < applayLineBeanList.size(); i++) {
                        applayLineBeanList.get(i).setSelect(false);
                    }
                    isSelectAll = false;
                } else {
                    iv_select_all.setImageResource(R.mipmap.invoice_applay_bill_is_choose);
                    for (int i = 0; i < applayLineBeanList.size(); i++) {
                        applayLineBeanList.get(i).setSelect(true);
                    }
                    isSelectAll = true;
                }
                billListAdapter.setmList(applayLineBeanList);
                setTotalAmount();
            }
        });
        // The adapter reports a row index and that row's new state. The index addresses
        // applayLineBeanList because the adapter was given that same list.
        billListAdapter.setItemOnClickListener(new InvoiceApplayBillListAdapter.itemOnClickListener() {
            @Override
            public void itemOnClick(int i, boolean isSelect) {
                applayLineBeanList.get(i).setSelect(isSelect);
                setTotalAmount();
            }
        });

        // Runs once from onCreate, separately from the bill loading started in onResume.
        getExpenseFilterSysCode();
    }

    /**
     * Sums getInvoiceAmount over the selected lines and shows the result with two decimals. For
     * example, selected amounts of 10.5 and 1.845 give 12.345, which displays as ￥12.34.
     */
    private void setTotalAmount() {
        BigDecimal totalAmount = new BigDecimal(0);
        for (int j = 0; j < applayLineBeanList.size(); j++) {
            if (applayLineBeanList.get(j).isSelect()) {
                totalAmount = totalAmount.add(applayLineBeanList.get(j).getInvoiceAmount());
            }
        }
        // BigDecimal.equals also compares scale. This therefore holds when no selected line added
        // to the scale-0 starting value, but not for a selected sum such as 0.00.
        if (totalAmount.equals(BigDecimal.ZERO)) {
            isSelectAll = false;
            iv_select_all.setImageResource(R.mipmap.invoice_applay_bill_choose);
        }
        // ROUND_HALF_DOWN rounds an exact tie toward zero: 12.345 becomes 12.34, while 12.346
        // becomes 12.35.
        tv_total_amount.setText(String.format("￥%s", totalAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString()));
    }

    // Loads the expense type filter options into filterList
    private void getExpenseFilterSysCode() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("code", "EXPENSE_ITEM_INVOICE_FILTER");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is expected under data.EXPENSE_ITEM_INVOICE_FILTER as an array of objects:
        // meaning becomes each bean's key and value becomes its value. A malformed element stops
        // the loop, leaving the beans read before it in the list.
        ApiClient.postJson("https://app.example/api/public/app/common/qureySysCodes", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, true);
            }

            @Override
            public void onFinish(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject responseJson = new JSONObject(s);
                        JSONArray jsonArray = responseJson.getJSONObject("data").getJSONArray("EXPENSE_ITEM_INVOICE_FILTER");
                        // Cleared before refilling, so a repeated call does not duplicate entries.
                        filterList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            FilterItemBean bean = new FilterItemBean();
                            bean.setKey(item.getString("meaning"));
                            bean.setValue(item.getString("value"));
                            filterList.add(bean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, false);
            }
        });
    }

    /**
     * Posts lineInit for this customer, contract and header. Only a code of 200 chains into
     * getNewData, so a failed init leaves the list as it was. It is called from onResume, so every
     * return to this screen repeats both requests and reloads the lines.
     */
    private void initServerData() {
        // envelope holds the common params, payload and timestamp. If the common params lack
        // userId, get throws and the remaining fields are never set.
        JSONObject envelope = ApiClient.commonJsonParams();
        // The payload also starts from the common params. Only envelope's userId is copied into it
        // as customerId.
        JSONObject payload = ApiClient.commonJsonParams();
        try {
            payload.put("customerId", envelope.get("userId"));
            payload.put("contractId", contractId);
            payload.put("headerId", headerId);
            envelope.put("payload", payload);
            envelope.put("timestamp", new Date().getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/invoice/app/apply/lineInit", envelope, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, true);
            }

            @Override
            public void onFinish(String s) {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, false);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject responseJson = new JSONObject(s);
                        if (responseJson.getInt("code") == 200) {
                            getNewData();
                        } else {
                            ToastUtil.show(InvoiceApplyBillChooseActivity.this, responseJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reached when the response has no numeric code or no msg, or is not JSON
                        // at all.
                        ToastUtil.show(InvoiceApplyBillChooseActivity.this, "初始化可选账单异常，返回重试！");
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, false);
            }
        });
    }

    /**
     * Posts lineQuery with the customer, contract, header, optional expense types and both date
     * ranges. On a code of 200 it replaces the lines, switches between the empty view and the
     * list, and refreshes the total and the adapter. As in initServerData, a missing userId
     * throws, and the later fields and the timestamp are not set.
     */
    private void getNewData() {
        JSONObject envelope = ApiClient.commonJsonParams();
        JSONObject payload = ApiClient.commonJsonParams();
        try {
            payload.put("customerId", envelope.get("userId"));
            payload.put("contractId", contractId);
            payload.put("headerId", headerId);
            if (types != null && types.length() > 0) {
                // Empty pieces are dropped: for example, "A,,B" splits into A, "" and B and sends
                // ["A","B"].
                String[] split = TextUtils.split(types, ",");
                JSONArray jsonArray = new JSONArray();
                for (String type : split) {
                    if (!type.equals("")){
                        jsonArray.put(type);
                    }
                }
                payload.put("expenseTypeList", jsonArray);
            }
            // org.json's put with a null value removes the key, so a range never set is left out
            // of the request, while a reset range is sent as "".
            payload.put("startDateFrom", lineDateForm);
            payload.put("startDateTo", lineDateTo);
            payload.put("endDateFrom", endLineDateForm);
            payload.put("endDateTo", endLineDateTo);
            envelope.put("payload", payload);
            envelope.put("timestamp", new Date().getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/invoice/app/apply/lineQuery", envelope, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, true);
            }

            @Override
            public void onFinish(String s) {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, false);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject responseJson = new JSONObject(s);
                        if (responseJson.getInt("code") == 200) {
                            // result holds a JSON array string that is parsed into line beans. Any
                            // selection the user made before this query is replaced by whatever
                            // the new beans carry.
                            List<InvoiceApplayLineBean> lineList = JsonUtils.fromJsonArray(responseJson.getString("result"), InvoiceApplayLineBean.class);
                            applayLineBeanList.clear();
                            applayLineBeanList.addAll(lineList);
                            if (applayLineBeanList == null ||applayLineBeanList.size() == 0) {
                                ll_empty.setVisibility(View.VISIBLE);
                                rlv_list.setVisibility(View.GONE);
                            }else {
                                ll_empty.setVisibility(View.GONE);
                                rlv_list.setVisibility(View.VISIBLE);
                            }
                            // The total is recomputed before the adapter refresh; both read the
                            // same refilled list.
                            setTotalAmount();
                            billListAdapter.setmList(applayLineBeanList);
                        } else {
                            ToastUtil.show(InvoiceApplyBillChooseActivity.this, responseJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, false);
            }
        });
    }

    /**
     * isStart chooses which range the bounds go to: true sets the line start-date range
     * (startDateFrom/To), false sets the end-date range (endDateFrom/To).
     */
    private void setDataRange(boolean isStart, String form, String to) {
        if (isStart) {
            lineDateForm = form;
            lineDateTo = to;
        } else {
            endLineDateForm = form;
            endLineDateTo = to;
        }
    }

    /**
     * Opens a date-range popup for the start-date range (isStart true) or the end-date range.
     * Confirm and reset each write the chosen bounds back through setDataRange and then run
     * lineQuery again.
     */
    private void showDateFilterDialog(final boolean isStart) {
        String startDate;
        String endDate;
        if (isStart) {
            startDate = lineDateForm;
            endDate = lineDateTo;
        } else {
            startDate = endLineDateForm;
            endDate = endLineDateTo;
        }

        // A new popup is built on every open, anchored to filter_ll and seeded with the range
        // stored for that side.
        datePopWindow = new InvoiceApplayDatePopWindow(filter_ll, startDate, endDate, this);
        datePopWindow.isShowing = true;
        datePopWindow.setConfirmListener(new InvoiceApplayDatePopWindow.ConfirmListener() {
            @Override
            public void confirm(String startTime, String endTime) {
                setDataRange(isStart, startTime, endTime);
                // The label changes only when both ends are non-empty, as in "start-end". The
                // query runs again either way, using whatever bounds were stored.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    String format = String.format("%s-%s", startTime, endTime);
                    if (isStart) {
                        tv_start_date.setText(format);
                    } else {
                        tv_end_date.setText(format);
                    }
                }
                getNewData();
            }
        });
        datePopWindow.setResetListener(new InvoiceApplayDatePopWindow.ResetListener() {
            @Override
            public void reset() {
                // Clears both bounds to "", puts back the placeholder label, hides and drops the
                // popup, then queries again.
                setDataRange(isStart, "", "");
                if (isStart) {
                    tv_start_date.setText("开始时间");
                } else {
                    tv_end_date.setText("结束时间");
                }
                datePopWindow.hiddenWindow();
                datePopWindow = null;
                getNewData();
            }
        });
    }

    /**
     * Collects the lineId of each selected line and posts them with headerId to chooseSubmit; a
     * code of 200 closes the screen.
     */
    private void submit() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < applayLineBeanList.size(); i++) {
            if (applayLineBeanList.get(i).isSelect()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lineId", applayLineBeanList.get(i).getLineId());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Nothing selected: a toast is shown and no request is sent.
        if (jsonArray.length() == 0) {
            ToastUtil.show(this, "请选择单据！", Toast.LENGTH_SHORT);
            return;
        }
        // The outer object here is plain JSON, and only the payload carries the common params.
        // payload is stored by reference, so invoiceLines and headerId, put after it, still go
        // out.
        JSONObject paramObject = new JSONObject();
        JSONObject payload = ApiClient.commonJsonParams();
        try {
            paramObject.put("timestamp", new Date().getTime());
            paramObject.put("payload", payload);
            payload.put("invoiceLines", jsonArray);
            payload.put("headerId", headerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://app.example/api/public/invoice/app/apply/chooseSubmit", paramObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, true);
            }

            @Override
            public void onFinish(String s) {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, false);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject responseJson = new JSONObject(s);
                        // Checked before getInt, which would throw on a missing or null code. The
                        // server's msg is shown in that case instead.
                        if (responseJson.isNull("code")) {
                            ToastUtil.show(InvoiceApplyBillChooseActivity.this, responseJson.getString("msg"));
                            return;
                        }
                        if (responseJson.getInt("code") == 200) {
                            finish();
                        } else {
                            ToastUtil.show(InvoiceApplyBillChooseActivity.this, responseJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyBillChooseActivity.this, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initServerData();
    }

    @OnClick({R.id.back_iv, R.id.ll_bill_start_date, R.id.ll_bill_end_date, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_bill_start_date:
                showDateFilterDialog(true);
                break;
            case R.id.ll_bill_end_date:
                showDateFilterDialog(false);
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }
}
