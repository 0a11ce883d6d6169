/*
 * Shows one bill for payment, lets the user apply points and coupons, pick WeChat Pay or Alipay,
 * and then opens the matching payment activity. onCreate reads the bill id, order id and caller
 * tag from the intent, binds views, then starts getData and getPayType as two independent
 * requests. getData feeds setData, which redraws the bill and its discount groups and then chains
 * the coupon request and the point request. The point response and the point dialog in onClick
 * share currentPrice, reduceCash, usePointFlag and usePointReduce, which together decide the
 * payable amount shown. goPayment reads those fields plus chosen to build the intent, and
 * returning from coupon selection reruns getData.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.BillDetailBean;
import lannovel.china.com.chinaresourceground.bean.pay.PayTypeBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BillDiscountAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.BillLineAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.PointRuleDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ReduceDetailDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.pay.alipay.AlipayActivity;
import lannovel.china.com.chinaresourceground.ui.pay.weixinpay.WXPayActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 账单支付,含支付方式的调起
 */
public class PayBillCommonActivity extends BaseActivity {
    public static final String TAG = "PayBillCommonActivity";

    /**
     * Intent extra key under which the caller passes the bill id; onCreate reads it as an int.
     */
    public static final String BILLID = "BILLID";
    /**
     * Tag of the launching screen, read from the INDEX_TAG extra; backToActivity compares it, and
     * goPayment forwards it to the payment activity.
     */
    private String indexTag;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.account_name_tv)
    TextView accountNameTv;
    @BindView(R.id.account_number_tv)
    TextView accountNumberTv;
    @BindView(R.id.account_type_tv)
    TextView accountTypeTv;

    @BindView(R.id.account_date_ll)
    LinearLayout account_date_ll;
    @BindView(R.id.account_date_tv)
    TextView account_date_tv;

    @BindView(R.id.amount_total_tv)
    TextView amountTotalTv;
    @BindView(R.id.amount_total2_tv)
    TextView amountTotal2Tv;
    @BindView(R.id.fee_rv)
    RecyclerView feeRv;
    @BindView(R.id.go_pay_tv)
    TextView goPayTv;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.alipay_checkbox)
    CheckBox alipayCheckbox;
    @BindView(R.id.weixin_ll)
    LinearLayout weixinLl;
    @BindView(R.id.alipay_ll)
    LinearLayout alipayLl;

    @BindView(R.id.llDiscountCoupon)
    RelativeLayout llDiscountCoupon;

    @BindView(R.id.llDiscountPoint)
    RelativeLayout llDiscountPoint;

    @BindView(R.id.rvDiscountCoupon)
    RecyclerView rvDiscountCoupon;

    @BindView(R.id.llDiscountContainer)
    LinearLayout llDiscountContainer;

    @BindView(R.id.etBeforePayRemark)
    EditText etBeforePayRemark;

    @BindView(R.id.tvCouponValue)
    TextView tvCouponValue;

    @BindView(R.id.tvCouponTips)
    TextView tvCouponTips;

    @BindView(R.id.tvPointTips)
    TextView tvPointTips;

    @BindView(R.id.tvPointValue)
    TextView tvPointValue;

    @BindView(R.id.tvDiscountCouponHeader)
    TextView tvDiscountCouponHeader;

    //优惠券跳转页面返回标识
    private static final int REQUEST_DISCOUNT_COUPON = 10;

    /**
     * Set from billSupportPointRedeem in the point response and cleared on a non-200 code; decides
     * whether the point row is visible at all.
     */
    private boolean supportUsePoint;

    BillLineAdapter mBillLineAdapter;
    /**
     * Row list shared with mBillLineAdapter; setData clears it and the adapter refills it from
     * each new bill result.
     */
    List<BillLineAdapter.BillLineViewBean> mList = new ArrayList<>();
    /**
     * Falls back to 0 when the intent has no BILLID extra; every request and the coupon list
     * screen are keyed by this value.
     */
    int billId;
    /**
     * Starts as the intent's orderId extra and is replaced by the bill's order number after each
     * successful getData; only goPayment reads it.
     */
    private String orderId;

    LinearLayoutManager mLinearLayoutManager;

    int chosen = 0;//0未选，1微信，2支付宝
    private long reducePoint; //减免积分
    private long reduceCash; //减免金额
    private String pointRedeemRule; //积分规则
    /**
     * Payable amount as text. setData and requestPointParam store it formatted, while the point
     * dialog stores the raw double text, such as "80.0". onClick parses it back with parseDouble,
     * so it must stay numeric.
     */
    private String currentPrice = "";//当前价格

    private String billTypeString = "";//科目名称
    private String billNameString = "";//店铺名称
    private String billAmountString = "";//账单应付金额
    /**
     * Server pay amount kept without any point reduction; requestPointParam recomputes
     * currentPrice from it, and it is sent to the payment activity as totalFee.
     */
    private String totalFee = "";//当前实收金额
    private String billNumber = "";//账单编号
    private String title = "";//标题
    private String contractId;
    private String BeforePayRemark = "";//备注
    /**
     * Both channel flags are only set to true in setPayType; goPayment refuses to continue while
     * both are false.
     */
    private boolean canWxpay = false;//是否可以微信支付
    private boolean canAlipay = false;//是否可以支付宝支付
    private CommonYesNoDialog noticeDialog;

    private int usePointFlag = -1;//是否能使用积分标记 4能使用积分或包含积分过的,反之不可用
    private int usePointReduce = -1;//是否使用过积分标记，为4才是使用过.

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView and every later step use the
        // bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bill_common);
        billId = getIntent().getIntExtra(BILLID, 0);
        orderId = getIntentStr(getIntent(), "orderId");
        indexTag = getIntentStr(getIntent(), "INDEX_TAG");
        ButterKnife.bind(this);
        initView();
        // The two requests run in parallel: payment channels come from getPayType, and everything
        // else on screen comes from getData.
        getData();
        getPayType();

    }

    /**
     * 支付类型
     */
    private void getPayType() {
        // Asks the server which payment channels are open for this bill; only a successful
        // response reaches setPayType.
        JSONObject jsonObject = ApiClient.createRequestParams();
        try {
            jsonObject.put("billId", billId);
            jsonObject.put("billType", "BILL");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://api.example/api/public/alipay/getPayInfoByBillIdAndType", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                // An empty response or a failed request leaves both channels hidden and both flags
                // false.
                if (!response.equals("")) {
                    PayTypeBean payTypeBean = JsonUtils.fromJson(response, PayTypeBean.class);
                    if (payTypeBean.success) {
                        setPayType(payTypeBean);
                    } else {
                        showToast(payTypeBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 设置支付类型
     */
    private void setPayType(PayTypeBean payTypeBean) {
        // Only the exact value "Y" enables a channel. The flags are also written to the static
        // fields in Constant, and the WeChat app id is stored there before any payment screen is
        // opened.
        if ("Y".equals(payTypeBean.getData().getResult().getWeixinFlag())) {
            weixinLl.setVisibility(View.VISIBLE);
            Constant.setWxAppId(payTypeBean.getData().getResult().getWeixinAppid());
            canWxpay = true;
            Constant.canWxpay = true;
        }
        if ("Y".equals(payTypeBean.getData().getResult().getAlipayFlag())) {
            alipayLl.setVisibility(View.VISIBLE);
            canAlipay = true;
            Constant.canAlipay = true;
        }
    }

    /**
     * @function 初始化view
     */
    private void initView() {
        titleTv.setText("账单支付");
        mBillLineAdapter = new BillLineAdapter(this, mList);
        mLinearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        feeRv.setLayoutManager(mLinearLayoutManager);
        feeRv.setAdapter(mBillLineAdapter);
        // Tapping pay goes through the onClickOnce callback of ThrottledClickListener before
        // goPayment runs.
        goPayTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                goPayment();
            }
        });

        llDiscountCoupon.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                // Opens the coupon list for this bill with REQUEST_DISCOUNT_COUPON;
                // onActivityResult reloads the whole bill when it returns.
                MyDiscountCouponListActivity.startActivityForResult(PayBillCommonActivity.this, billId + "", null, REQUEST_DISCOUNT_COUPON);
            }
        });
    }

    /**
     * @function 获取数据
     */
    private void getData() {
        // The loading indicator turns on in onStart and off in both onFinish and onError, so a
        // failed request does not leave it showing.
        JSONObject jsonObject = ApiClient.createRequestParams();
        try {
            jsonObject.put("billId", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("https://api.example/api/public/app/bill/header/queryContractDetail", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PayBillCommonActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(PayBillCommonActivity.this, false);
                if (!response.equals("")) {
                    BillDetailBean billDetailBean = JsonUtils.fromJson(response, BillDetailBean.class);
                    if (billDetailBean.success) {
                        // setData runs before orderId is replaced, so the requests it starts do
                        // not depend on the new order number.
                        setData(billDetailBean);
                        orderId = billDetailBean.getData().getResult().getOrderNumber();
                    } else {
                        showToast(billDetailBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(PayBillCommonActivity.this, false);
            }
        });
    }

    /**
     * @param billDetailBean
     * @function 设置数据
     */
    private void setData(BillDetailBean billDetailBean) {
        // Redraws the whole screen from one bill result and can run many times, once per getData
        // call, so each step resets what an earlier call drew.
        BillDetailBean.DataBean.ResultBean resultBean = billDetailBean.getData().getResult();
        contractId = String.valueOf(resultBean.getContractId());
        // The list is cleared first; the adapter then builds the rows from resultBean into that
        // same list.
        mList.clear();
        mBillLineAdapter.setBillLineViewList(mList, resultBean);
        mBillLineAdapter.notifyDataSetChanged();
        accountTypeTv.setText(resultBean.getBillTypeName());
        accountNameTv.setText(String.format("%s%s%s", ValueUtils.nullToEmpty(resultBean.getStoreName()), ValueUtils.nullToEmpty(resultBean.getBuildName()), ValueUtils.nullToEmpty(resultBean.getHouseName())));
        accountNumberTv.setText(resultBean.getBillNumber());//订单编号
        String account_date = "";
        // The period row shows only when both dates are non-empty. Each date is cut to its first
        // ten characters, hyphens become dots, and the two are joined with a wave dash.
        if (!TextUtils.isEmpty(ValueUtils.nullToEmpty(resultBean.getStartDate())) && !TextUtils.isEmpty(ValueUtils.nullToEmpty(resultBean.getEndDate()))) {
            account_date_ll.setVisibility(View.VISIBLE);
            account_date = resultBean.getStartDate().substring(0, 10).replace("-", ".") + "～" + resultBean.getEndDate().substring(0, 10).replace("-", ".");
            account_date_tv.setText(account_date);//账期
        } else {
            account_date_ll.setVisibility(View.GONE);
        }

        amountTotal2Tv.setVisibility(View.VISIBLE);
        // When points are already applied (usePointReduce 4, for example after coming back from
        // the coupon list), the shown payable amount is payAmount minus reduceCash. Example:
        // payAmount "100.50" with reduceCash 20 gives 80.5, which is then formatted.
        // requestPointParam recomputes this amount later from totalFee.
        if (4 == usePointReduce) {
            Double dPayableAmt = sub(Double.valueOf(Double.parseDouble(resultBean.getPayAmount())), Double.valueOf(Double.parseDouble(String.valueOf(reduceCash))));
            currentPrice = ValueUtils.formatAmount(String.valueOf(dPayableAmt));
            amountTotalTv.setText(String.format("¥%s", currentPrice));  // 应收金额

            amountTotal2Tv.setText(String.format("合计：¥%s", ValueUtils.formatAmount(resultBean.getTotalAmount()))); //合计
        } else {
            amountTotalTv.setText(String.format("¥%s", ValueUtils.formatAmount(resultBean.getPayAmount())));  // 应收金额

            amountTotal2Tv.setText(String.format("合计：¥%s", ValueUtils.formatAmount(resultBean.getTotalAmount())));
            currentPrice = ValueUtils.formatAmount(resultBean.getPayAmount());
        }


        // These fields are captured here only so goPayment can pass them to the payment activity.
        billTypeString = resultBean.getBillTypeName();
        billAmountString = "¥" + currentPrice;
        billNameString = resultBean.getProjectName() + resultBean.getBuildName() + resultBean.getHouseName();
        title = resultBean.getBillTypeName();
        billNumber = resultBean.getBillNumber();
        totalFee = resultBean.getPayAmount(); // 实收金额
        List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> group = resultBean.getDiscountRecordMaps().getGroup();
        List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> marActivity = resultBean.getDiscountRecordMaps().getMarActivity();
        List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> other = resultBean.getDiscountRecordMaps().getOther();
        // Section headers stay empty when the server sends no meaning map.
        String headerCoupon = "", headerGroup = "", headerMarActivity = "", headerOther = "";
        if (resultBean.getDiscountTypeMeaningMap() != null) {
            headerCoupon = resultBean.getDiscountTypeMeaningMap().getCoupon();
            headerGroup = resultBean.getDiscountTypeMeaningMap().getGroup();
            headerOther = resultBean.getDiscountTypeMeaningMap().getOther();
            headerMarActivity = resultBean.getDiscountTypeMeaningMap().getMarActivity();
        }

        // Old discount sections are removed before new ones are added, so a reload does not stack
        // duplicate groups. Groups are added in the order group, marketing activity, other.
        llDiscountContainer.removeAllViews();
        setDiscountItems(group, headerGroup);
        setDiscountItems(marActivity, headerMarActivity);
        setDiscountItems(other, headerOther);

        // Applied coupons are not shown as a generic section; they go to the dedicated coupon area
        // once the available-coupon count is known.
        requestDiscountCoupon(headerCoupon, resultBean.getDiscountRecordMaps().getCoupon());
        requestPointParam();//获取积分信息
    }

    /**
     * Inflates one titled section holding its own list for a discount group; a null or empty list
     * adds nothing.
     */
    private void setDiscountItems(List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> listData, String header) {
        if (listData != null && listData.size() > 0) {
            View viewRoot = LayoutInflater.from(this).inflate(R.layout.pay_discount_item_layout, llDiscountContainer, false);
            TextView tvHeader = (TextView) viewRoot.findViewById(R.id.tvHeader);
            RecyclerView rvDiscount = (RecyclerView) viewRoot.findViewById(R.id.rvDiscount);

            tvHeader.setText(header);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvDiscount.setLayoutManager(linearLayoutManager);
            BillDiscountAdapter billDiscountAdapter = new BillDiscountAdapter(this, listData);
            rvDiscount.setAdapter(billDiscountAdapter);

            llDiscountContainer.addView(viewRoot);
        }

    }

    /**
     * Fills the dedicated coupon area. Applied coupons replace the count and tip texts with a
     * list, and the adapter is reused through resetAll on later reloads. With none applied, the
     * count and tips come back and the old list is cleared.
     */
    private void setDiscountCouponItems(List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> listData, String header, int couponCount) {
        if (listData != null && listData.size() > 0) {
            tvCouponValue.setVisibility(View.GONE);
            tvCouponTips.setVisibility(View.GONE);


            if (rvDiscountCoupon.getLayoutManager() == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rvDiscountCoupon.setLayoutManager(linearLayoutManager);
            }

            if (rvDiscountCoupon.getAdapter() == null) {
                BillDiscountAdapter billDiscountAdapter = new BillDiscountAdapter(this, listData);
                rvDiscountCoupon.setAdapter(billDiscountAdapter);
            } else {
                ((BillDiscountAdapter) rvDiscountCoupon.getAdapter()).resetAll(listData);
            }

            rvDiscountCoupon.setVisibility(View.VISIBLE);
            tvDiscountCouponHeader.setText(header);
            llDiscountCoupon.setVisibility(View.VISIBLE);
        } else {
            tvCouponValue.setVisibility(View.VISIBLE);
            tvCouponTips.setVisibility(View.VISIBLE);

            rvDiscountCoupon.setVisibility(View.GONE);
            if (rvDiscountCoupon.getAdapter() != null)
                ((BillDiscountAdapter) rvDiscountCoupon.getAdapter()).clear();
        }

        // A positive available count shows the coupon row even when no coupon is applied; a zero
        // count leaves its visibility as it was.
        if (couponCount > 0) {
            llDiscountCoupon.setVisibility(View.VISIBLE);
        }
        // Locale.US keeps %d in plain ASCII digits whatever the device locale is.
        tvCouponValue.setText(String.format(Locale.US, "%d张优惠券可用", couponCount));

    }

    /**
     * Fetches point redemption data for this user and bill, then redraws the point row and, if
     * points are applied, the payable amount.
     */
    private void requestPointParam() {
        JSONObject jsonObject = ApiClient.createRequestParams();
        try {
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("billId", billId);
            jsonObject.put("expenseType", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.request("https://api.example/api/public/app/pointRedeemInfo", jsonObject, new IResponseCallback2() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    String recode = responseJson.getString("code");
                    // The code is compared as the string "200". Missing fields in data fall back
                    // to optInt/optLong/optBoolean defaults, which are 0, 0 and false.
                    if ("200".equals(recode)) {
                        JSONObject data = responseJson.optJSONObject("data");
                        usePointFlag = data.optInt("pointRedeemFlag");
                        reducePoint = data.optLong("redeemPoints");     //抵扣积分
                        reduceCash = data.optLong("redeemAmount");      //减免金额
                        supportUsePoint = data.optBoolean("billSupportPointRedeem");
                        // An empty rule text does not overwrite a rule kept from an earlier
                        // response.
                        if (!TextUtils.isEmpty(data.optString("pointRedeemRule"))) {
                            pointRedeemRule = data.optString("pointRedeemRule");
                        }

                    } else {
                        // Any other code clears all point state, so the finally block below treats
                        // points as unavailable.
                        supportUsePoint = false;
                        usePointFlag = -1;
                        reducePoint = 0;
                        reduceCash = 0;
                        String errorMsg = "";
                        if (!TextUtils.isEmpty(responseJson.optString("msg"))) {
                            errorMsg = responseJson.optString("msg");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                } finally {
                    // The finally block runs after success, a non-200 code or a parse error alike.
                    // If points were applied, the amount is rebuilt from totalFee: "100" minus
                    // reduceCash 20 gives 80, or, when points are no longer allowed,
                    // usePointReduce is cleared and the full totalFee is shown.
                    if (4 == usePointReduce) {
                        if (supportUsePoint && 4 == usePointFlag) {
                            currentPrice = ValueUtils.formatAmount(String.valueOf(sub(Double.valueOf(Double.parseDouble(totalFee)), Double.valueOf((double) reduceCash))));
                        } else {
                            usePointReduce = -1;
                            currentPrice = ValueUtils.formatAmount(totalFee);
                        }
                        amountTotalTv.setText(String.format("¥%s", currentPrice));  // 应收金额
                    }
                    // The point row shows only when the bill supports points. It reads "减¥" plus
                    // reduceCash in red only when points are allowed (flag 4) and applied;
                    // otherwise it reads "不使用" in grey.
                    if (supportUsePoint) {
                        llDiscountPoint.setVisibility(View.VISIBLE);
                        if (4 == usePointFlag) {
                            if ((-1 != usePointReduce) && (4 == usePointReduce)) {
                                setPointValue("减¥" + reduceCash, "#E9565A");
                            } else {
                                setPointValue("不使用", "#999999");
                            }
                        } else {
                            setPointValue("不使用", "#999999");
                        }

                    } else {
                        llDiscountPoint.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Counts the user's usable coupons for this bill, then draws the coupon area with the already
     * applied coupon records and the header passed in.
     */
    private void requestDiscountCoupon(final String header,
                                       final List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> couponRecord) {
        JSONObject jsonObject = ApiClient.createRequestParams();
        try {
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("billId", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.request("https://api.example/api/public/app/marCoupon/querCouponBeforePay", jsonObject, new IResponseCallback2() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                String errorMsg = "";
                int couponCount = 0;
                // The raw response is stored under "local_discount_coupon" before parsing, so the
                // stored value changes even when the response turns out to be a failure.
                SharedPrefsUtil.putString(PayBillCommonActivity.this, "local_discount_coupon", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject couponRecordMap = data.getJSONObject("couponRecordMap");

                        JSONArray canUse = couponRecordMap.optJSONArray("canUse");
                        // The available count is the length of couponRecordMap.canUse; a missing
                        // or empty array leaves it at 0.
                        if (canUse != null && canUse.length() > 0) {
                            couponCount = canUse.length();
                        }
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.optString("msg"))) {
                            errorMsg = jsonObject.optString("msg");
                        } else {
                            errorMsg = "获取优惠券信息失败";
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMsg = "优惠券数据解析错误";
                }
                // The text "null" counts as no error, because org.json's optString returns "null"
                // for a JSON null msg. On any error only a toast shows and the coupon area keeps
                // its previous state.
                if (TextUtils.isEmpty(errorMsg) || "null".equals(errorMsg)) {
                    setDiscountCouponItems(couponRecord, header, couponCount);
                } else {
                    showToast(errorMsg);
                }


            }

            @Override
            public void onError(Exception e) {
                showNetworkErrorToast();
            }
        });
    }

    private void backToActivity() {
        // When opened from the lease screen, leaving shows the signing notice instead of simply
        // closing.
        if (indexTag.equals("LeaseInfoActivity")) {
            showHomeDialog();
        } else {
            finish();
        }
    }

    /**
     * 合同签约提示
     */
    private void showHomeDialog() {
        // The dialog is created once and reused; its texts and callback are set again on each
        // show.
        if (noticeDialog == null) {
            noticeDialog = new CommonYesNoDialog(PayBillCommonActivity.this);
        }
        noticeDialog.setTitleString("注意");
        noticeDialog.setContentString("当前房源为您保留至今晚23:59:59，您可以在有效时间内前往“我的-我的合同”完成签约流程");
        noticeDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                // Confirming opens HomeActivity with fragmentIndex 1 and finishes this screen; the
                // dialog is single-button and ignores touches outside it.
                Intent intent = new Intent(PayBillCommonActivity.this, HomeActivity.class);
                intent.putExtra("fragmentIndex", 1);
                startActivity(intent);
                finish();
                noticeDialog.dismiss();
            }

            @Override
            public void noDo() {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.setSingleButton(true);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed here so that backToActivity decides between the notice and
        // finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backToActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected String getMtaPageId() {
        return "账单支付";
    }

    /**
     * The two channel rows act as a radio pair: each checks its own box, unchecks the other and
     * records the choice in chosen.
     */
    @OnClick({R.id.back_iv, R.id.weixin_ll, R.id.alipay_ll, R.id.llDiscountPoint, R.id.tvPointValue, R.id.tvPointTips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                backToActivity();
                break;
            case R.id.weixin_ll://微信
                weixinCheckbox.setChecked(true);
                alipayCheckbox.setChecked(false);
                chosen = 1;
                break;
            case R.id.alipay_ll:
                alipayCheckbox.setChecked(true);
                weixinCheckbox.setChecked(false);
                chosen = 2;
                break;
            case R.id.llDiscountPoint:
            case R.id.tvPointValue:
                // The dialog receives the point amount, cash reduction, permission flag and
                // whether points are applied now; its dismiss callback reports the user's choice.
                boolean isUsed = (4 == usePointReduce);
                ReduceDetailDialog reduceDetailDialog = new ReduceDetailDialog(this, reducePoint, reduceCash, usePointFlag, isUsed);
                reduceDetailDialog.setOnReducePointDialogDismiss(new ReduceDetailDialog.OnReducePointDialogDismiss() {
                    @Override
                    public void onReducePointDialogDismiss(boolean usePoint) {
                        if (usePoint) { //使用
                            // The reduction is subtracted only when points are not yet applied, so
                            // choosing "use" twice does not subtract twice. Example: "100.00" with
                            // reduceCash 20 stores "80.0" and shows the formatted value.
                            if ((usePointReduce != 4)) {
                                Double dPayableAmt = sub(Double.valueOf(Double.parseDouble(currentPrice)), Double.valueOf(Double.parseDouble(String.valueOf(reduceCash))));
                                currentPrice = String.valueOf(dPayableAmt);
                                amountTotalTv.setText(String.format("¥%s", ValueUtils.formatAmount(currentPrice)));  // 应收金额
                            }
                            setPointValue("减¥" + reduceCash, "#E9565A");
                            usePointReduce = 4;
                        } else {//不使用
                            // Declining adds reduceCash back only if it was subtracted before.
                            if ((usePointReduce == 4) ) {
                                Double dPayableAmt = add(Double.valueOf(Double.parseDouble(currentPrice)), Double.valueOf(Double.parseDouble(String.valueOf(reduceCash))));
                                currentPrice = String.valueOf(dPayableAmt);
                                amountTotalTv.setText(String.format("¥%s", ValueUtils.formatAmount(currentPrice)));
                            }
                            // With flag 4 the applied state resets to -1; otherwise usePointReduce
                            // copies the flag, which is not 4 in that branch.
                            if (4 == usePointFlag ) {
                                usePointReduce = -1;
                            } else {
                                usePointReduce = usePointFlag;
                            }

                            setPointValue("不使用", "#999999");
                        }

                    }
                });
                reduceDetailDialog.show();

                break;
            case R.id.tvPointTips:
                // Shows whatever rule text the last point response held; it is null if no
                // non-empty rule ever arrived.
                PointRuleDialog pointRuleDialog = new PointRuleDialog(this, pointRedeemRule);
                pointRuleDialog.show();
                break;
        }
    }

    /**
     * Each Double goes through Double.toString into BigDecimal, so the decimal text is subtracted
     * exactly: 0.3 minus 0.1 gives 0.2 instead of 0.19999999999999998.
     */
    public static double sub(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Same conversion as sub: 0.1 plus 0.2 gives 0.3 instead of 0.30000000000000004.
     */
    public static Double add(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return Double.valueOf(b1.add(b2).doubleValue());
    }

    private void setPointValue(String s, String color) {
        tvPointValue.setText(s);
        // Color.parseColor takes "#RRGGBB" strings such as the two used in this class.
        tvPointValue.setTextColor(Color.parseColor(color));
    }

    private void goPayment() {
        // Every space is removed from the remark before it is sent to the payment activity.
        BeforePayRemark = etBeforePayRemark.getText().toString().replace(" ", "");
        if (!canWxpay && !canAlipay) {
            showToast("未开通支付功能！");
            return;
        }
        // The display amount is refreshed from currentPrice, so it includes any point reduction,
        // while totalFee stays unreduced; usePointReduce is passed along as well. With chosen 0,
        // no screen opens.
        billAmountString = "¥" + currentPrice;
        if (2 == chosen) {//支付宝
            if (!canAlipay)
                return;
            Intent intent = new Intent(PayBillCommonActivity.this, AlipayActivity.class);
            intent.putExtra("BillNumber", billNumber);
            intent.putExtra("totalFee", totalFee); // 实收金额
            intent.putExtra("title", title); //账单标题
            intent.putExtra("isBillPay", true); //订单类型标志
            intent.putExtra("contractId", contractId);
            intent.putExtra("billId", billId);//账单ID
            intent.putExtra("orderId", orderId);//订单ID
            intent.putExtra("billTypeString", billTypeString);
            intent.putExtra("billAmountString", billAmountString);
            intent.putExtra("billNameString", billNameString);
            intent.putExtra("BeforePayRemark", BeforePayRemark);

            intent.putExtra("INDEX_TAG", indexTag);

            intent.putExtra("usePointReduce", usePointReduce);

            startActivity(intent);


        } else if (1 == chosen) {//微信
            // Selecting WeChat while it is disabled only writes a log line and opens nothing.
            if (!canWxpay) {
                AppLog.e(TAG, "goPayment: 支付方式未选");
                return;
            }

            Intent intent = new Intent(PayBillCommonActivity.this, WXPayActivity.class);
            intent.putExtra("BillNumber", billNumber);
            intent.putExtra("totalFee", totalFee); // 实收金额
            intent.putExtra("title", title); //账单标题
            intent.putExtra("isBillPay", true); //订单类型标志
            intent.putExtra("contractId", contractId);
            intent.putExtra("billId", billId);//账单ID
            intent.putExtra("orderId", orderId);//订单ID
            intent.putExtra("billTypeString", billTypeString);
            intent.putExtra("billAmountString", billAmountString);
            intent.putExtra("billNameString", billNameString);
            intent.putExtra("BeforePayRemark", BeforePayRemark);

            intent.putExtra("INDEX_TAG", indexTag);

            intent.putExtra("usePointReduce", usePointReduce);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the coupon screen, including a cancel, reloads the bill, which redraws
        // it and re-requests coupons and points.
        if (requestCode == REQUEST_DISCOUNT_COUPON) {
            getData();
        }
    }
}
