/*
 * Shows one bill's details and lets the user pay it or open its receipts. onCreate reads the bill
 * id, status and return tag from the Intent, binds the views and requests the bill. setData then
 * fills the header and builds either one card per shDetail entry for hydro-power bill types or a
 * single card for any other type. In both card builders the status field, taken from the Intent or
 * else from the response, picks between the pay button and a grayed paid or refund look, and
 * receivePayment carries the amount label chosen there. The pay button checks the user with a
 * second request before opening the payment screen, and the title-bar action requests receipt
 * PDFs.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.BillDetailBean;
import lannovel.china.com.chinaresourceground.bean.bill.ElectricWaterInfo;
import lannovel.china.com.chinaresourceground.bean.bill.ElectronicReceiptListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.MyBillDetailListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.HydroPowerDoubtDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class MyBillDetailActivity extends BaseActivity {
    private static final String TAG = "MyBillDetailActivity";
    @BindView(R.id.house_iv)
    ImageView houseIv;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.order_number_tv)
    TextView order_number_tv;
    @BindView(R.id.house_price_tv)
    TextView housePriceTv;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.go_pay_tv)
    TextView goPayTv;
    @BindView(R.id.pay_date_tv)
    TextView payDateTv;
    @BindView(R.id.flPayDateContainer)
    FrameLayout flPayDateContainer;
    @BindView(R.id.pay_date2_tv)
    TextView payDate2Tv;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView tv_right;
    /**
     * Bill id from the Intent, 0 when the extra is absent; every request on this screen and the
     * payment screen's extra use it.
     */
    int BillId;
    /**
     * Replaced in onCreate by the STATUS extra, which may be null, so the "NEED_PAY" default only
     * lasts until then.
     */
    String status = "NEED_PAY";
    private String indexTag;
    private ElectronicReceiptListBean erListBean;
    /**
     * Amount label shared by every card and by both builders. A status that no switch case matches
     * keeps whatever label was set last.
     */
    String receivePayment = "应付";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Extras are read before ButterKnife.bind, and the views must be bound before initView and
        // getData touch titleTv, goPayTv and the other fields.
        status = getIntent().getStringExtra("STATUS");
        BillId = getIntent().getIntExtra("BILLID", 0);
        indexTag = getIntent().getStringExtra("INDEX_TAG");
        Log.d(TAG, "onCreate: status=" + status + " billId=" + BillId);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    /**
     * Sends the bill id with the common parameters and passes a successful parsed response to
     * setData. Otherwise it shows the server's msg, or message when msg is empty.
     */
    private void getData() {
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            // If put fails, the exception is only printed and the request still goes out without
            // billId.
            jsonParams.put("billId", BillId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/bill/header/queryContractDetail", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyBillDetailActivity.this, true);
            }

            @Override
            public void onFinish(String resp) {
                LoadingView.setLoading(MyBillDetailActivity.this, false);
                // An empty response body is dropped without a toast; the loading view has already
                // been hidden above.
                if (!resp.equals("")) {
                    BillDetailBean billDetailBean = JsonUtils.fromJson(resp, BillDetailBean.class);
                    if (billDetailBean.success) {
                        setData(billDetailBean);
                    } else {
                        showToast(TextUtils.isEmpty(billDetailBean.msg) ? billDetailBean.message : billDetailBean.msg);
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyBillDetailActivity.this, false);
                ToastUtil.showNetworkErrorToast(MyBillDetailActivity.this);
            }
        });
    }

    private void setData(BillDetailBean billDetailBean) {
        // The response must carry data and result; nothing here checks them for null.
        BillDetailBean.DataBean.ResultBean resultBean = billDetailBean.getData().getResult();
        // Only an empty Intent status is filled from the response, so a status passed by the
        // caller always wins over the server's.
        if (TextUtils.isEmpty(status)) {
            status = resultBean.getStatus();
        }
        // Glide.with rejects a destroyed activity, and this runs from the bill detail response,
        // which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        Glide.with(this)
                .load(resultBean.getPictureUrl())
                .into(houseIv);
        // Store, building and house names are joined with no separator, and null parts become
        // empty. For example, store "A", a null building and house "101" give "A101".
        houseNameTv.setText(String.format("%s%s%s", ValueUtils.nullToEmpty(resultBean.getStoreName()), ValueUtils.nullToEmpty(resultBean.getBuildName()), ValueUtils.nullToEmpty(resultBean.getHouseName())));
        order_number_tv.setText(resultBean.getBillNumber());
        goPayTv.setText(String.format("去支付：¥%s", ValueUtils.trimDecimal(resultBean.getPayAmount())));
        // Only an empty value or the exact strings "0.00" and "0" hide the monthly price. "0.0"
        // would still be shown, as "¥" plus the trimmed value plus "/月".
        if (TextUtils.isEmpty(resultBean.getHouseAmount()) || "0.00".equals(resultBean.getHouseAmount()) || "0".equals(resultBean.getHouseAmount())) {
            housePriceTv.setVisibility(View.INVISIBLE);
        } else {
            housePriceTv.setVisibility(View.VISIBLE);
            housePriceTv.setText(String.format("¥%s/月", ValueUtils.trimDecimal(resultBean.getHouseAmount())));
        }

        // The two hydro-power bill types take the multi-card path. Every other type, including a
        // null type, gets the single summary card.
        if ("HYDRO_POWER".equals(resultBean.getBillType()) || "CHARTER_HYDRO_POWER".equals(resultBean.getBillType())) {
            flPayDateContainer.setVisibility(View.VISIBLE);
            // Takes the first ten characters of dueDate and turns hyphens into dots. A null
            // dueDate or one shorter than ten characters throws here, and this applies to every
            // substring(0, 10) on this screen.
            tvPayTime.setText(String.format("支付截止日期：%s", resultBean.getDueDate().substring(0, 10).replace("-", ".")));
            showHydroPowerBillTypeList(resultBean);
        } else {
            // The due-date texts are set before the list is built, so any text the list step puts
            // into payDate2Tv is kept.
            flPayDateContainer.setVisibility(View.GONE);
            payDateTv.setText(String.format("应付日期：%s", resultBean.getDueDate().substring(0, 10).replace("-", ".")));
            payDate2Tv.setText(String.format("应付日期：%s", resultBean.getDueDate().substring(0, 10).replace("-", ".")));
            showOtherBillTypeList(resultBean);
        }
        // The receipt button is only ever made visible here. setData never hides it again, so its
        // visibility must start from the layout.
        if ("Y".equals(resultBean.getDisplayReceipt())) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("查看收据");
        }
    }

    /**
     * Builds one card for a non-hydro bill. Clearing the container first keeps a repeated setData
     * from stacking cards.
     */
    private void showOtherBillTypeList(BillDetailBean.DataBean.ResultBean resultBean) {
        if (llContainer.getChildCount() > 0) {
            llContainer.removeAllViews();
        }
        RelativeLayout cardll = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.my_bill_detail_list_item, llContainer, false);
        TextView cardTitleTv = cardll.findViewById(R.id.card_title_tv);
        RecyclerView feeRv = cardll.findViewById(R.id.fee_rv);
        TextView amountTotalTv = cardll.findViewById(R.id.amount_total_tv);
        ImageView statusTagIv = cardll.findViewById(R.id.status_tag_iv);
        // The list starts empty. The rows shown depend on setBillLineViewList receiving
        // resultBean.
        List<MyBillDetailListAdapter.BillLineViewBean> billLineViewBeans = new ArrayList<>();
        MyBillDetailListAdapter adapter = new MyBillDetailListAdapter(this, billLineViewBeans);
        adapter.setBillLineViewList(billLineViewBeans, resultBean);
        feeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        feeRv.setAdapter(adapter);
        // The billing-cycle row is shown only when both dates are non-empty, and each date is cut
        // to its first ten characters.
        if (!TextUtils.isEmpty(resultBean.getStartDate()) && !TextUtils.isEmpty(resultBean.getEndDate())) {
            cardll.findViewById(R.id.bill_cycles).setVisibility(View.VISIBLE);
            String billCycleBTime = String.format("%s ~ %s", resultBean.getStartDate().substring(0, 10).replace("-", "."), resultBean.getEndDate().substring(0, 10).replace("-", "."));
            TextView billCycleTv = cardll.findViewById(R.id.bill_cycle);
            billCycleTv.setText(billCycleBTime);
        }
        cardTitleTv.setText("支付金额");
        // Every status other than "NEED_PAY", null included, takes the grayed branch: payDate2Tv
        // replaces payDateTv, the pay button and the status tag trade places, and the card's texts
        // turn gray.
        if (!"NEED_PAY".equals(status)) {
            payDate2Tv.setVisibility(View.VISIBLE);
            payDateTv.setVisibility(View.GONE);
            goPayTv.setVisibility(View.GONE);
            statusTagIv.setVisibility(View.VISIBLE);
            adapter.setGray(true);

            TextView billCycleTv = cardll.findViewById(R.id.bill_cycle);
            billCycleTv.setTextColor(getResources().getColor(R.color.text_gray2));
            TextView billCycleNameTv = cardll.findViewById(R.id.bill_cycle_name);
            billCycleNameTv.setTextColor(getResources().getColor(R.color.text_gray2));
            cardTitleTv.setTextColor(getResources().getColor(R.color.text_gray2));
            amountTotalTv.setTextColor(getResources().getColor(R.color.text_gray2));
            // nullToEmpty keeps a null status from throwing in the string switch. An unmatched
            // status sets no tag image and leaves receivePayment as it was.
            switch (ValueUtils.nullToEmpty(status)) {
                case "CASHIER_PAY":
                    statusTagIv.setImageResource(R.mipmap.refunded);
                    // Both refund statuses replace the due date that setData put into payDate2Tv
                    // before this method ran.
                    payDate2Tv.setText("退款日期：7-10个工作日内");
                    receivePayment = "应退";
                    break;
                case "CASHIER_NEED_PAY":
                    statusTagIv.setImageResource(R.mipmap.refunding);
                    payDate2Tv.setText("退款日期：7-10个工作日内");
                    receivePayment = "应退";
                    break;
                case "PAID":
                    statusTagIv.setImageResource(R.mipmap.paided);
                    receivePayment = "应付";
                    break;
            }
        } else {
            goPayTv.setVisibility(View.VISIBLE);
        }
        // The card total uses the bill's payAmount with the label picked above. In the pay state
        // that label is "应付" unless an earlier run set it to "应退".
        amountTotalTv.setText(String.format("%s：¥%s", receivePayment, ValueUtils.trimDecimal(resultBean.getPayAmount())));
        llContainer.addView(cardll);
    }

    /**
     * Builds one card per shDetail entry. A null or empty list leaves the container, the pay
     * button and the due-date views exactly as they were.
     */
    private void showHydroPowerBillTypeList(BillDetailBean.DataBean.ResultBean resultBean) {
        List<BillDetailBean.DataBean.ResultBean.ShDetail> shDetailList = resultBean.getShDetail();

        if (shDetailList != null && shDetailList.size() > 0) {
            if (llContainer.getChildCount() > 0) {
                llContainer.removeAllViews();
            }
            // Shown first so the pay state is the default. Each card's status branch below hides
            // it again when the bill is not "NEED_PAY".
            goPayTv.setVisibility(View.VISIBLE);

            for (BillDetailBean.DataBean.ResultBean.ShDetail shDetail : shDetailList) {
                RelativeLayout cardll = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.my_bill_detail_list_item, llContainer, false);
                TextView cardTitleTv = cardll.findViewById(R.id.card_title_tv);
                RecyclerView feeRv = cardll.findViewById(R.id.fee_rv);
                TextView amountTotalTv = cardll.findViewById(R.id.amount_total_tv);
                ImageView statusTagIv = cardll.findViewById(R.id.status_tag_iv);

                // Held in final locals because the anonymous click listener captures them per
                // card.
                final List<ElectricWaterInfo> electricWaterInfos = shDetail.getElectricWaterInfos();
                final String expenseType = shDetail.getExpenseType();
                // The doubt icon, which opens the usage dialog for that card, appears only for
                // electric or water entries that carry at least one ElectricWaterInfo.
                if (("ELECTRIC".equals(shDetail.getExpenseType()) || "WATER".equals(shDetail.getExpenseType()))
                        && electricWaterInfos != null && electricWaterInfos.size() > 0) {
                    ImageView imgDoubt = cardll.findViewById(R.id.img_doubt);
                    imgDoubt.setVisibility(View.VISIBLE);
                    imgDoubt.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onClickOnce(View view) {
                            showDoubtDialog(electricWaterInfos, expenseType);
                        }
                    });
                }
                cardTitleTv.setText(shDetail.getExpenseTypeName());
                // The per-entry amount, shown in the pay state; the grayed branch below overwrites
                // it.
                amountTotalTv.setText(String.format("支付：¥%s", ValueUtils.trimDecimal(shDetail.getAmount())));
                // Each hydro card gets five rows: unit price, quantity, fee period, previous
                // reading and current reading. The quantity label comes from getExpenseUnitMeaning
                // except in the per-hour case.
                List<MyBillDetailListAdapter.BillLineViewBean> billLineViewBeans = new ArrayList<>();
                // Air conditioning in store unit 10115 is billed per hour
                billLineViewBeans.add(new MyBillDetailListAdapter.BillLineViewBean("AIR_CONDITIONER".equals(shDetail.getExpenseType()) && 10115L == shDetail.getStoreUnitId() ? "单价（元/小时）" : "单价（元）", "¥" + ValueUtils.trimDecimal(shDetail.getPrice())));
                billLineViewBeans.add(new MyBillDetailListAdapter.BillLineViewBean("AIR_CONDITIONER".equals(shDetail.getExpenseType()) && 10115L == shDetail.getStoreUnitId() ? "用量（小时）" : shDetail.getExpenseUnitMeaning(), ValueUtils.trimDecimal(shDetail.getQuantity())));
                // Null period ends become empty strings before hyphens turn into dots. These dates
                // are not cut to ten characters.
                billLineViewBeans.add(new MyBillDetailListAdapter.BillLineViewBean("费用周期", String.format("%s~%S", ValueUtils.nullToEmpty(shDetail.getDateFrom()).replace("-", "."), ValueUtils.nullToEmpty(shDetail.getDateTo()).replace("-", "."))));
                billLineViewBeans.add(new MyBillDetailListAdapter.BillLineViewBean("上次读数", ValueUtils.trimDecimal(shDetail.getStartCount())));
                billLineViewBeans.add(new MyBillDetailListAdapter.BillLineViewBean("本次读数", ValueUtils.trimDecimal(shDetail.getEndCount())));
                MyBillDetailListAdapter adapter = new MyBillDetailListAdapter(this, billLineViewBeans);
                feeRv.setAdapter(adapter);
                feeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                llContainer.addView(cardll);
                // Runs once per card, so the page-level views (flPayDateContainer, payDate2Tv,
                // payDateTv, goPayTv) are set the same way on every pass. Only the tag, gray rows
                // and colors are per card.
                if (!"NEED_PAY".equals(status)) {
                    flPayDateContainer.setVisibility(View.GONE);
                    payDate2Tv.setVisibility(View.VISIBLE);
                    payDateTv.setVisibility(View.GONE);
                    goPayTv.setVisibility(View.GONE);
                    statusTagIv.setVisibility(View.VISIBLE);
                    adapter.setGray(true);

                    cardTitleTv.setTextColor(getResources().getColor(R.color.text_gray2));
                    amountTotalTv.setTextColor(getResources().getColor(R.color.text_gray2));
                    // Set before the switch, so any refund text the switch sets on payDate2Tv
                    // takes the place of the due date.
                    payDate2Tv.setText(String.format("应付日期：%s", resultBean.getDueDate().substring(0, 10).replace("-", ".")));
                    switch (ValueUtils.nullToEmpty(status)) {
                        case "CASHIER_PAY":
                            statusTagIv.setImageResource(R.mipmap.refunded);
                            payDate2Tv.setText("退款日期：7-10个工作日内");
                            receivePayment = "应退";
                            break;
                        case "CASHIER_NEED_PAY":
                            statusTagIv.setImageResource(R.mipmap.refunding);
                            payDate2Tv.setText("退款日期：7-10个工作日内");
                            receivePayment = "应退";
                            break;
                        case "PAID":
                            statusTagIv.setImageResource(R.mipmap.paided);
                            receivePayment = "应付";
                            break;
                    }
                    // In the grayed state every card's total shows the whole bill's payAmount with
                    // the status label, replacing that card's own amount.
                    amountTotalTv.setText(String.format("%s：¥%s", receivePayment, ValueUtils.trimDecimal(resultBean.getPayAmount())));
                    payDateTv.setText(String.format("应付日期：%s", resultBean.getDueDate().substring(0, 10).replace("-", ".")));

                } else {
                    // In the pay state both due-date texts are hidden, so only tvPayTime inside
                    // flPayDateContainer shows the deadline.
                    goPayTv.setVisibility(View.VISIBLE);
                    payDateTv.setVisibility(View.GONE);
                    payDate2Tv.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * The dialog receives the entry's readings list and its expense type, ELECTRIC or WATER, as
     * captured when the card was built.
     */
    private void showDoubtDialog(List<ElectricWaterInfo> electricWaterInfos, String expenseType) {
        HydroPowerDoubtDialog doubtDialog = new HydroPowerDoubtDialog(this, electricWaterInfos, expenseType);
        doubtDialog.show();
    }

    private void initView() {
        titleTv.setText("账单详情");
        // The pay action runs through onClickOnce of ThrottledClickListener. It first posts the
        // user id to the age check, and only a successful reply opens the payment screen.
        goPayTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {

                JSONObject commonParams = ApiClient.commonJsonParams();
                JSONObject params = new JSONObject();
                try {
                    // If the common parameters have no userId, getString throws. The exception is
                    // only printed, and the check is sent without customerUserId.
                    params.put("customerUserId", commonParams.getString("userId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient.postJson("https://app.example/api/public/app/customer/judgeAge", params, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(MyBillDetailActivity.this, true);
                    }

                    @Override
                    public void onFinish(String resp) {
                        LoadingView.setLoading(MyBillDetailActivity.this, false);
                        if (!resp.equals("")) {
                            BaseBean baseBean = JsonUtils.fromJson(resp, BaseBean.class);
                            if (!baseBean.success) {
                                // A failed check shows the server's message in a dialog and keeps
                                // the user on this screen.
                                AppUtils.showMessageDialog(MyBillDetailActivity.this, baseBean);
                            } else {
                                Intent intent = new Intent(MyBillDetailActivity.this, PayBillCommonActivity.class);
                                intent.putExtra("BILLID", BillId);
                                // Passes the caller's return tag along, or "MyBillListActivity"
                                // when none came in, so the payment screen always gets one.
                                if (!TextUtils.isEmpty(indexTag))
                                    intent.putExtra("INDEX_TAG", indexTag);
                                else
                                    intent.putExtra("INDEX_TAG", "MyBillListActivity");
                                startActivity(intent);
                                // This screen closes after starting the payment screen.
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(MyBillDetailActivity.this, false);
                        ToastUtil.showNetworkErrorToast(MyBillDetailActivity.this);
                    }
                });

            }
        });
    }

    /**
     * Handles the title-bar receipt action and the back arrow, both bound by ButterKnife.
     */
    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_tv:
                JSONObject jsonParams = ApiClient.commonJsonParams();
                try {
                    jsonParams.put("billId", BillId);
                    jsonParams.put("type", "FEE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Requests receipt PDFs of type "FEE" for this bill. The parsed reply is kept in
                // erListBean so it can be handed to the list screen.
                ApiClient.postJson("https://app.example/api/public/app/bill/createReceiptPdf", jsonParams, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(MyBillDetailActivity.this, true);
                    }

                    @Override
                    public void onFinish(String resp) {
                        LoadingView.setLoading(MyBillDetailActivity.this, false);
                        if (!resp.equals("")) {
                            erListBean = JsonUtils.fromJson(resp, ElectronicReceiptListBean.class);

                            if (erListBean.success) {

                                // More than one receipt opens the list screen with the whole bean.
                                // Exactly one opens the preview with its url and title. None only
                                // shows msg when msg is non-empty.
                                if (erListBean.getData().getList().size() > 1) {
                                    Intent intent = new Intent(MyBillDetailActivity.this, ElectronicReceiptListActivity.class);
                                    intent.putExtra("erListBean", erListBean);
                                    startActivity(intent);
                                } else if (erListBean.getData().getList().size() == 1) {
                                    Intent intent = new Intent(MyBillDetailActivity.this, PreViewContractActivity.class);
                                    intent.putExtra("contractPdfUrl", erListBean.getData().getList().get(0).getUrl());
                                    intent.putExtra("title", erListBean.getData().getList().get(0).getTitle());
                                    intent.putExtra("whichSDK", PreViewContractActivity.SDK_TENCENT_TBS);
                                    intent.putExtra("type", PreViewContractActivity.TYPE_RECEIPT);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(erListBean.msg)) {
                                    showToast(erListBean.msg);
                                }

                            } else {
                                showToast(erListBean.msg);
                            }


                        }
                    }

                    // A network error only clears the loading view; unlike the other requests
                    // here, no toast is shown.
                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(MyBillDetailActivity.this, false);

                    }
                });
                break;
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    private void addReduceView(long houseId) {
    }

}
