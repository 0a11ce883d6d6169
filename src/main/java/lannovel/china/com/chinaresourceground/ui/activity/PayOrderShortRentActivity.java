/*
 * Runs the payment screen for a short-term rental order, on top of the shared payment flow in
 * PayOrderActivity. A new booking arrives as separate extras, and getPreOrder posts it to create
 * the order. An existing reservation arrives as a ReserveBean plus its expense lines, which
 * getOrderDetail shows. Once an order id is known, getPayType chains requestForOrderDiscount and
 * then requestDiscountCoupon, which refresh the payable amount and the coupon rows. goPayment
 * first saves the booker and check-in person on the server, and only hands over to the parent's
 * payment step if that succeeds.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.BillDetailBean;
import lannovel.china.com.chinaresourceground.bean.order.ShortRentOrderBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BillDiscountAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.BillLineAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * Holds the booking fields, the fee rows and the coupon views that the parent class's abstract
 * steps fill in for a short-term rental bill.
 */
public class PayOrderShortRentActivity extends PayOrderActivity {


    @BindView(R.id.etPersonName)
    EditText etPersonName;
    @BindView(R.id.etPersonPhone)
    EditText etPersonPhone;
    @BindView(R.id.cbPersonIn)
    CheckBox cbPersonIn;

    /**
     * Check-in person fields, which mirror the booker's fields while cbPersonIn is checked.
     */
    @BindView(R.id.etInName)
    EditText etInName;
    @BindView(R.id.etInPhone)
    EditText etInPhone;

    @BindView(R.id.fee_rv)
    RecyclerView feeRv;

    @BindView(R.id.tvCouponValue)
    TextView tvCouponValue;
    @BindView(R.id.llDealValue)
    LinearLayout llDealValue;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvCouponTips)
    TextView tvCouponTips;

    /**
     * Non-null only when started through startFromList. Its null check decides whether a refreshed
     * amount is written here or into orderBean, and whether a payment title extra is added.
     */
    private ReserveBean reserveBean;
    /**
     * Set only by a successful getPreOrder response.
     */
    private ShortRentOrderBean.DataBean.ShorttermOrderBean orderBean;
    /**
     * Booking parameters from the extras; getOrderDetail overwrites them from reserveBean.
     */
    private String bookDateFrom, bookDateTo, factRentAmount, storeUnitId;
    /**
     * Display range with dates joined by "~" and dashes turned into slashes; it is passed on to
     * the payment screen.
     */
    private String dateFromTo;
    private int houseId;
    private List<ShortRentOrderBean.DataBean.ExpenseInfo> expenseInfo;

    /**
     * Backing list shared with adapter; getOrderDetail and getPreOrder append to it without
     * clearing it first.
     */
    private List<BillLineAdapter.BillLineViewBean> mList = new ArrayList<>();
    private BillLineAdapter adapter;
    private UserBean.UserInfo user;

    /**
     * New-booking entry point. It passes no "bean" extra, so reserveBean stays null and
     * getPreOrder's server response supplies the order.
     */
    public static void startFromOriginal(Context context, int houseId, String unitId, String dateFrom, String dateTo, String fee, String titleStr) {
        Intent intent = new Intent(context, PayOrderShortRentActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("storeUnitId", unitId);
        intent.putExtra("bookDateFrom", dateFrom);
        intent.putExtra("bookDateTo", dateTo);
        intent.putExtra("factRentAmount", fee);
        intent.putExtra("INDEX_TAG", titleStr);
        context.startActivity(intent);
    }

    /**
     * Existing-order entry point, carrying the reservation and its already known expense lines so
     * no order has to be created.
     */
    public static void startFromList(Context context, ReserveBean bean, String titleStr, ArrayList<ShortRentOrderBean.DataBean.ExpenseInfo> expenseInfo) {
        Intent intent = new Intent(context, PayOrderShortRentActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("orderId", bean.getOrderId());
        intent.putExtra("INDEX_TAG", titleStr);
        intent.putParcelableArrayListExtra("expenseInfo", expenseInfo);
        context.startActivity(intent);
    }


    /**
     * The whole row is the click target, so the checkbox is toggled by hand here. When checked,
     * the booker's current name and phone are copied once, and later edits to the booker fields
     * are not mirrored. The check-in fields are disabled so the copy cannot drift, and focus is
     * cleared so the keyboard does not stay on a disabled field. Unchecking empties the fields and
     * enables them again.
     */
    @OnClick(R.id.cbPersonInLayout)
    public void changeOrderPersonStatus(LinearLayout view) {
        cbPersonIn.setChecked(!cbPersonIn.isChecked());
        etInName.setText(cbPersonIn.isChecked() ? etPersonName.getText() : "");
        etInPhone.setText(cbPersonIn.isChecked() ? etPersonPhone.getText() : "");

        etInName.setEnabled(!cbPersonIn.isChecked());
        etInPhone.setEnabled(!cbPersonIn.isChecked());

        if (cbPersonIn.isChecked()) {
            etInName.clearFocus();
            etInPhone.clearFocus();
        }
    }

    /**
     * Checks in this order: booker name, check-in name, check-in phone present, check-in phone
     * format. The first failure shows a toast and stops without any request.
     */
    @Override
    protected void goPayment() {
        // Spaces are stripped before the checks, so "138 0000 0000" is validated and sent as
        // "13800000000". The booker's phone is sent as typed.
        String inPerson = etInName.getText().toString().replace(" ", "");
        String inPhone = etInPhone.getText().toString().replace(" ", "");
        String orderPerson = etPersonName.getText().toString().replace(" ", "");
        if (orderPerson.length() == 0) {
            showToast("预订人姓名不能为空");
            return;
        }
        if (inPerson.length() == 0) {
            showToast("入住人姓名不能为空");
            return;
        }
        if (inPhone.length() == 0) {
            showToast("入住人手机号码不能为空");
            return;
        }
        if (!StringValidator.isMobileNumber(inPhone)) {
            showToast("入住人手机号码格式不正确");
            return;
        }

        // A JSONException while building params is only logged, and the request is still sent.
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("orderId", orderId);
            params.put("orderPersonName", orderPerson);
            params.put("orderPersonTel", etPersonPhone.getText().toString());
            // "Y" tells the server the booker is also the check-in person.
            params.put("selfFlag", cbPersonIn.isChecked() ? "Y" : "N");
            params.put("customerName", inPerson);
            params.put("telphone", inPhone);
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading view is shown in onStart and hidden again in both onFinish and onError.
        ApiClient.postJson("https://api.housing.example/api/public/app/orderPersonInfo", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PayOrderShortRentActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(PayOrderShortRentActivity.this, false);
                try {
                    JSONObject object = new JSONObject(response);
                    // getBoolean throws if "success" is missing, which lands in the data-error
                    // toast below.
                    if (!object.getBoolean("success")) {
                        showToast("设置入住人信息失败,请联系管理员: " + object.optString("msg"));
                        return;
                    }
                    // The parent's payment step runs only after the server accepts the person info.
                    // A failure keeps the user on this screen.
                    PayOrderShortRentActivity.super.goPayment();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(PayOrderShortRentActivity.this, false);
                showNetworkErrorToast("设置入住人信息");
            }
        });
    }

    /**
     * Labels, extras, expenseInfo and the fee adapter are all assigned before super.initData() is
     * called, so the overrides in this class find them already set.
     */
    @Override
    protected void initData() {
        tvFirstLabel.setText("订单类型：");
        tvSecondLabel.setText("预定日期：");
        tvThirdLabel.setText("交易金额：");

        llDealValue.setVisibility(View.GONE);
        // Null when launched through startFromOriginal.
        reserveBean = getIntent().getParcelableExtra("bean");
        bookDateFrom = getIntentStr(getIntent(), "bookDateFrom");
        bookDateTo = getIntentStr(getIntent(), "bookDateTo");
        factRentAmount = getIntentStr(getIntent(), "factRentAmount");
        storeUnitId = getIntentStr(getIntent(), "storeUnitId");
        // Defaults to 0 when the extra is absent, as on the startFromList path.
        houseId = getIntent().getIntExtra("houseId", 0);

        // Only startFromList supplies this list; otherwise it stays null until getPreOrder fills
        // it.
        if (getIntent().hasExtra("expenseInfo")) {
            expenseInfo = getIntent().getParcelableArrayListExtra("expenseInfo");
        }

        feeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BillLineAdapter(this, mList);
        feeRv.setAdapter(adapter);

        super.initData();

        // The booker's phone is always prefilled from the cached user. The name field is enabled
        // explicitly only when the cached name is empty; otherwise it is filled in.
        user = AppDataCache.getInstance().getUserInfo();
        etPersonPhone.setText(user.getPhoneNo());
        if (TextUtils.isEmpty(user.getName())) {
            etPersonName.setEnabled(true);
        } else {
            etPersonName.setText(user.getName());
        }

        // Opens the coupon picker with REQUEST_DISCOUNT_COUPON; onActivityResult then reloads the
        // discounted amount.
        llDiscountCoupon.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                MyDiscountCouponListActivity.startActivityForResult(PayOrderShortRentActivity.this, orderId + "", "SHORT_RENT", REQUEST_DISCOUNT_COUPON);
            }
        });
    }

    /**
     * Fills the header, amounts and fee rows from reserveBean, so it needs reserveBean and
     * expenseInfo to be non-null.
     */
    @Override
    protected void getOrderDetail() {
        orderNameTv.setText(reserveBean.getStoreUnitName());
        // Keeps only the text before the first space of the keep date, so a date-time value must
        // contain a space, or substring(0, -1) throws.
        String dateFrom = reserveBean.getKeepDateFrom() != null ? reserveBean.getKeepDateFrom().substring(0, reserveBean.getKeepDateFrom().indexOf(" ")) : "";
        String dateTo = reserveBean.getKeepDateTo() != null ? reserveBean.getKeepDateTo().substring(0, reserveBean.getKeepDateTo().indexOf(" ")) : "";
        dateFromTo = String.format(Locale.CHINA, "%s~%s", dateFrom.replace("-", "/"), dateTo.replace("-", "/"));
        orderTypeTv.setText(dateFromTo);
        bookDateFrom = reserveBean.getKeepDateFrom();
        bookDateTo = reserveBean.getKeepDateTo();
        factRentAmount = reserveBean.getOrderAmount();
        storeUnitId = reserveBean.getStoreUnitName();
        houseId = reserveBean.getHouseId();

        orderName = reserveBean.getOrderName();
        orderType = reserveBean.getOrderType();
        // The original amount goes to tvTotal as "应支付" and the current amount to amountTotalTv;
        // they can differ once a discount applies.
        setOriginAmount(reserveBean.getOriginAmount());
        setCurrentAmount(reserveBean.getOrderAmount());
        orderNumber = reserveBean.getOrderNumber();

        // Each expense becomes one row of item name and "¥"-prefixed amount.
        for (ShortRentOrderBean.DataBean.ExpenseInfo info : expenseInfo) {
            mList.add(new BillLineAdapter.BillLineViewBean(info.getExpenseItemName(), "¥" + info.getAmount()));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * trimDecimal formats the amount before it is shown after the "应支付：¥" prefix.
     */
    private void setOriginAmount(String amount) {
        tvTotal.setText(String.format("应支付：¥%s", ValueUtils.trimDecimal(String.valueOf(amount))));
    }

    /**
     * Keeps the raw amount in totalFee and the "¥"-prefixed display form in amountString, both
     * inherited fields, and shows the display form.
     */
    private void setCurrentAmount(String amount) {
        totalFee = amount;
        amountString = "¥" + ValueUtils.trimDecimal(String.valueOf(amount));
        amountTotalTv.setText(amountString);
    }

    /**
     * Creates the short-term order from the booking extras. On success it fills the fee rows, the
     * header, the ids and the amounts, then calls getPayType. On failure it leaves the screen and
     * toasts the server message. No loading view is shown for this request.
     */
    @Override
    protected void getPreOrder() {
        JSONObject params = ApiClient.commonJsonParams();

        try {
            //预定起始日期
            params.put("bookDateFrom", bookDateFrom + " 00:00:00");
            //预定结束日期
            params.put("bookDateTo", bookDateTo + " 00:00:00");
            //客户ID 短租订单对应客户
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            //创建人 短租订单对应客户
            params.put("createUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            //应收金额
            params.put("factRentAmount", factRentAmount);
            //产品 ID
            params.put("houseId", houseId);
            //订单关联商铺
            params.put("unitId", storeUnitId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.housing.example/api/public/app/shorttermOrder", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                ShortRentOrderBean bean = JsonUtils.fromJson(response, ShortRentOrderBean.class);
                if (bean.success) {
                    // The created order's bean and its expense lines replace whatever the launch
                    // intent provided.
                    orderBean = bean.getData().getShorttermOrder();
                    expenseInfo = bean.getData().getExpenseInfo();
                    for (ShortRentOrderBean.DataBean.ExpenseInfo info : expenseInfo) {
                        mList.add(new BillLineAdapter.BillLineViewBean(info.getExpenseItemName(), "¥" + info.getAmount()));
                    }
                    adapter.notifyDataSetChanged();

                    orderNameTv.setText(orderBean.getOrderName());
                    // Same date trimming as getOrderDetail: each value must contain a space before
                    // the time part.
                    String dateFrom = orderBean.getBookDateFrom() != null ? orderBean.getBookDateFrom().substring(0, orderBean.getBookDateFrom().indexOf(" ")) : "";
                    String dateTo = orderBean.getBookDateTo() != null ? orderBean.getBookDateTo().substring(0, orderBean.getBookDateTo().indexOf(" ")) : "";
                    dateFromTo = String.format(Locale.CHINA, "%s~%s", dateFrom.replace("-", "/"), dateTo.replace("-", "/"));
                    orderTypeTv.setText(dateFromTo);
                    orderId = orderBean.getOrderId();
                    orderName = orderBean.getStoreName();
                    orderType = orderBean.getOrderName();

                    // A new order starts with no discount, so the original and current amounts are
                    // both the order amount.
                    setOriginAmount(orderBean.getAmount());
                    setCurrentAmount(orderBean.getAmount());

                    PayOrderShortRentActivity.this.orderId = "" + orderBean.getOrderId();
                    orderNumber = orderBean.getOrderNumber();
                    // Called only after orderId is set, because it leads to
                    // requestForOrderDiscount, which posts orderId.
                    getPayType();
                } else {
                    // The screen is closed first, then the server's message is shown as a toast.
                    onBackPressed();
                    showToast(bean.msg);
                }

            }

            @Override
            public void onError(Exception error) {
                showNetworkErrorToast();
            }
        });

    }

    /**
     * After the parent loads the pay types, the discounted amount and the coupon rows are
     * refreshed as well.
     */
    @Override
    protected void getPayType() {
        super.getPayType();
        requestForOrderDiscount();
    }

    @Override
    protected void addPaymentExtra(int method, Intent intent) {
        if (reserveBean != null) {
            intent.putExtra("title", reserveBean.getOrderName());
        }

        if (method == 1) {
            intent.putExtra("dateFromTo", dateFromTo);
            intent.putExtra("otherBillType", "SHORTTERM");
        } else if (method == 2) {
            intent.putExtra("otherBillType", "SHORTTERM");
            intent.putExtra("dateFromTo", dateFromTo);
        }
    }

    /**
     * Bill type this screen reports for short-term rental orders.
     */
    @Override
    protected String getRequestBillType() {
        return "SHORTTERM";
    }

    @Override
    protected String getMtaPageId() {
        return null;
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_pay_order_short_rent;
    }


    /**
     * Asks which coupons the customer can use on this bill. A non-empty server message, or a parse
     * error, shows a toast instead of updating the rows. Otherwise the given list is rendered with
     * the count of "canUse" entries. It also clears the loading view that requestForOrderDiscount
     * left on.
     */
    private void requestDiscountCoupon(String title, List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> list) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            params.put("billId", orderId);
            params.put("businessRange", "SHORT_RENT");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.housing.example/api/public/app/marCoupon/querCouponBeforePay", params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                int availableCount = 0;
                String msg = "";

                // The raw response is stored under "local_discount_coupon" before parsing, even
                // when it reports failure.
                SharedPrefsUtil.putIntentData(PayOrderShortRentActivity.this, "local_discount_coupon", response);

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("success")) {
                        // A missing "canUse" array leaves availableCount at 0, while a missing
                        // "data" or "couponRecordMap" throws and becomes the parse-error message.
                        JSONArray availableJsonArray = object.getJSONObject("data").getJSONObject("couponRecordMap").optJSONArray("canUse");
                        if (availableJsonArray != null && availableJsonArray.length() > 0) {
                            availableCount = availableJsonArray.length();
                        }
                    } else {
                        if (!TextUtils.isEmpty(object.optString("msg"))) {
                            msg = object.optString("msg");
                        } else {
                            msg = "获取优惠券信息失败";
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    msg = "优惠券数据解析错误";
                }

                // A message equal to the text "null" counts as no message, so the coupon rows are
                // still rendered.
                if (!TextUtils.isEmpty(msg) && !"null".equals(msg)) {
                    showToast(msg);
                } else {
                    setDiscountCouponItems(list, title, availableCount);
                }

                LoadingView.setLoading(PayOrderShortRentActivity.this, false);
            }

            @Override
            public void onError(Exception error) {
                showNetworkErrorToast();
                LoadingView.setLoading(PayOrderShortRentActivity.this, false);
            }
        });
    }

    /**
     * Reloads the order to get its amount after discounts. The first entry of "shortOrderQuery" is
     * mapped to a ResultBean. Its amount is written into whichever of reserveBean or orderBean is
     * in use, and into the shown total. Its coupon records are then passed to
     * requestDiscountCoupon.
     */
    private void requestForOrderDiscount() {
        JSONObject params = ApiClient.tokenJsonParams();
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading view turned on in onStart is cleared here on failure, or by
        // requestDiscountCoupon on success.
        ApiClient.postJson("https://api.housing.example/api/public/app/queryOrderById", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PayOrderShortRentActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("success")) {
                        JSONArray jsonArray = object.getJSONObject("data").getJSONArray("shortOrderQuery");
                        BillDetailBean.DataBean.ResultBean resultBean = JsonUtils.fromJson(jsonArray.getJSONObject(0).toString(), BillDetailBean.DataBean.ResultBean.class);

                        if (resultBean.getDiscountTypeMeaningMap() != null) {
                            resultBean.getDiscountTypeMeaningMap().getCoupon();
                        }

                        String currentAmount = resultBean.getAmount();

                        // reserveBean is null on the new-booking path, so orderBean carries the
                        // amount there.
                        if (reserveBean != null) {
                            reserveBean.setOrderAmount(currentAmount);
                        } else {
                            orderBean.setAmount(currentAmount);
                        }

                        setCurrentAmount(currentAmount);

                        requestDiscountCoupon("优惠券", resultBean.getDiscountRecordMaps().getCoupon());
                        // Returning here skips the loading-off call below, leaving
                        // requestDiscountCoupon to clear it.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LoadingView.setLoading(PayOrderShortRentActivity.this, false);
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(PayOrderShortRentActivity.this, false);
            }
        });
    }

    @BindView(R.id.rvDiscountCoupon)
    RecyclerView rvDiscountCoupon;

    @BindView(R.id.llDiscountCoupon)
    LinearLayout llDiscountCoupon;

    @BindView(R.id.tvDiscountCouponHeader)
    TextView tvDiscountCouponHeader;

    /**
     * An empty or null list hides the coupon rows and shows the count text and tips, and an
     * existing adapter is cleared. A non-empty list hides them, and creates the layout manager and
     * adapter only once, later calls resetting the adapter's items. The coupon block is made
     * visible when there are records or availableCount > 0; otherwise its visibility is left as it
     * was.
     */
    private void setDiscountCouponItems(List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> list, String title, int availableCount) {
        if (list == null || list.size() <= 0) {
            tvCouponValue.setVisibility(View.VISIBLE);
            tvCouponTips.setVisibility(View.VISIBLE);
            rvDiscountCoupon.setVisibility(View.GONE);
            if (rvDiscountCoupon.getAdapter() != null) {
                ((BillDiscountAdapter) rvDiscountCoupon.getAdapter()).clear();
            }
        } else {
            tvCouponValue.setVisibility(View.GONE);
            tvCouponTips.setVisibility(View.GONE);
            if (rvDiscountCoupon.getLayoutManager() == null) {
                rvDiscountCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            }

            if (rvDiscountCoupon.getAdapter() == null) {
                BillDiscountAdapter adapter = new BillDiscountAdapter(this, list);
                // Tapping any coupon row acts like tapping the coupon block, which opens the
                // picker.
                adapter.setOnItemClickListener(new ThrottledClickListener() {
                    @Override
                    public void onClickOnce(View v) {
                        llDiscountCoupon.performClick();
                    }
                });
                rvDiscountCoupon.setAdapter(adapter);
            } else {
                ((BillDiscountAdapter) rvDiscountCoupon.getAdapter()).resetAll(list);
            }
            rvDiscountCoupon.setVisibility(View.VISIBLE);
            tvDiscountCouponHeader.setText(title);
            llDiscountCoupon.setVisibility(View.VISIBLE);
        }

        if (availableCount > 0) {
            llDiscountCoupon.setVisibility(View.VISIBLE);
        }

        // Always updated; for example availableCount 3 gives "3张优惠券可用". Locale.US keeps the digit
        // formatting the same on every device.
        tvCouponValue.setText(String.format(Locale.US, "%d张优惠券可用", availableCount));
    }


    /**
     * Request code that marks a result coming back from the coupon picker.
     */
    private static final int REQUEST_DISCOUNT_COUPON = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers a reload of the amount and the coupons.
        if (requestCode == REQUEST_DISCOUNT_COUPON) {
            requestForOrderDiscount();
        }
    }
}
