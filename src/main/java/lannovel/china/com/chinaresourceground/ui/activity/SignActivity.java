/*
 * Collects a new or renewed lease's start date, lease term and payment plan for one house, fills
 * the shared creatContractBean, and passes it with the house to ConfirmContractinfoActivity.
 * onCreate binds views, then initData reads the intent extras, fixes or opens the start date,
 * wires both grids and requests the house. The house response shows the header and starts the
 * reserved-days, per-term amount and lease-term requests. Picking a term clears any payment choice
 * and loads payment plans, and picking a plan loads the fee breakdown. Each pick ends in
 * updateButtonBarInfo, which unlocks the next step only once a plan (non-zero assign id, non-empty
 * pay type) and a begin date are all set.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback;
import com.app.common.http.IResponseCallback2;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.JSONBean;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientBean;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientResponseBean;
import lannovel.china.com.chinaresourceground.bean.account.PayInfoBean;
import lannovel.china.com.chinaresourceground.bean.account.PayInfoResponseBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.LeaseCoefficientResponseBean;
import lannovel.china.com.chinaresourceground.bean.contract.LeaseCoefficientResponseBean.DataBean.LeaseCoefficient;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.parser.JSONBeanParser;
import lannovel.china.com.chinaresourceground.ui.adapter.BillLineAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.SignActivityAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.SignItemAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 签约
 */
public class SignActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    // 租期信息
    @BindView(R.id.select_lease_gridview)
    GridView select_lease_gridview;

    @BindView(R.id.house_iv)
    ImageView house_iv;
    @BindView(R.id.house_name_tv)
    TextView house_name_tv;
    @BindView(R.id.house_price_tv)
    TextView house_price_tv;
    @BindView(R.id.house_floor_tv)
    TextView house_floor_tv;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.begin_date_tv)
    TextView begin_date_tv;// 开始时间
    @BindView(R.id.end_date_tv)
    TextView end_date_tv;
    /**
     * Visible only when the start date is user-selectable: initData shows it when no "startDate"
     * extra arrives and hides it otherwise.
     */
    @BindView(R.id.begin_arrow_tv)
    TextView begin_arrow_tv;
    // 支付方式
    @BindView(R.id.select_pay_type_gridview)
    GridView select_pay_type_gridview;
    // 支付息信息
    @BindView(R.id.pay_info_relativeLayout)
    RelativeLayout pay_info_relativeLayout;
    /**
     * Hidden by updateButtonBarInfo on every pick and shown again only by the fee_detail_iv
     * toggle, together with pay_info_relativeLayout.
     */
    @BindView(R.id.pay_info_linearLayout)
    LinearLayout pay_info_linearLayout;
    @BindView(R.id.payType_linearLayout)
    LinearLayout payType_linearLayout;
    /**
     * Filled in getPayInfoDate from the "营销活动" entry of the fee response's activeInfo map; its
     * container is hidden when that entry is absent.
     */
    @BindView(R.id.rvActivityDetailList)
    RecyclerView rvActivityDetailList;
    /**
     * Filled in getPayInfoDate from the "费用明细" entry of amountInfo, with one name and price row
     * per map.
     */
    @BindView(R.id.rvFeeDetail)
    RecyclerView rvFeeDetail;
    // 首期应付合计
    @BindView(R.id.first_amount_linearLayout)
    LinearLayout first_amount_linearLayout;
    @BindView(R.id.first_total_tv)
    TextView first_total_tv;
    @BindView(R.id.fee_detail_iv)
    ImageView fee_detail_iv;
    /**
     * Cleared on each term pick, set first to the picked plan's actualRentalAmount, then replaced
     * by payReal once the fee response arrives with data.
     */
    @BindView(R.id.initial_price_tv)
    TextView initial_price_tv;
    @BindView(R.id.activity_detail_linearLayout)
    LinearLayout activity_detail_linearLayout;
    @BindView(R.id.fee_detail_linearLayout)
    LinearLayout fee_detail_linearLayout;
    // 底部按钮
    @BindView(R.id.next_step_linerLayout)
    LinearLayout next_step_linerLayout;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;
    /**
     * Tapping it opens the date picker, but showDateDialog ignores the tap unless canChange is
     * true.
     */
    @BindView(R.id.llChooseDate)
    View chooseDate;
    /**
     * While it stays -1, every successful house response also triggers getLeaseCoefficients for
     * the house's project.
     */
    private int projectId = -1;

    /**
     * When positive, getLeaseCoefficients offers only terms of at most this many months. At 0,
     * every term in the response is offered.
     */
    private int LeaseMonths = 0;// 租期
    /**
     * True only when the intent carries no "startDate". A fixed start date keeps the picker
     * closed.
     */
    private boolean canChange = false;// 能否重新选开始时间
    /**
     * Set false when both range extras arrive, so getReservedDays leaves the caller's date window
     * in place.
     */
    private boolean useReservedDays = true;// 是否采用可预订天数控制可选日期范围
    private int reservedDays = -1;// 可预订天数

    /**
     * Null until the user picks a date or a "startDate" extra is parsed. The lease listener
     * derives endDate only when it is set.
     */
    private Date beginDate;// 开始日期
    private Date endDate;// 结束日期
    private HouseBean houseBean;
    /**
     * Picker bounds. Both start at creation time, then come from the range extras or from the
     * reserved-days response.
     */
    Date minDate = new java.util.Date();
    Date maxDate = new java.util.Date();
    /**
     * Holds the offered terms in grid order, so a tapped grid position indexes the matching
     * coefficient here.
     */
    private List<LeaseCoefficient> leaseCoefficientList = new ArrayList<>();
    /**
     * Replaced by each payment-plan response. Grid positions in the pay-type listener index into
     * it.
     */
    private List<CoefficientBean> coefficientBeanList = new ArrayList<>();
    /**
     * Per-term actual rent and service amounts from getRentMoneyInfo, searched by
     * changeRentAmount. It is empty until that response succeeds.
     */
    private List<CoefficientBean> list;
    private String originalRentalAmount;// 原始租金
    private TimePickerView pvDate;// 日期选择器
    /**
     * The "type" extra, forwarded to the confirmation screen. "RELET" adds extra fields there.
     */
    private String opType;// 重签操作类型
    private int sDay = 0;
    /**
     * Accumulates the start and end dates, term, coefficient ids, assign id, pay type and rent
     * amount that the confirmation screen receives.
     */
    private CreatContractBean creatContractBean = new CreatContractBean();
    /**
     * Set on each term pick. getPayTypeList reads its ids, so it must not run before a term is
     * chosen.
     */
    private LeaseCoefficient currentLeaseCoefficient;// 当前租期系数
    private String orderId;
    private int houseId;
    // 订单金额
    private int orderAmount;
    // 首期应付费用明细
    private boolean feeDetailSelect = false;

    @Override
    protected String getMtaPageId() {
        // Same text as the screen title set in initView.
        return "租期信息";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Must precede initData, which writes to bound views such as begin_date_tv and attaches
        // grid listeners. Unbound fields would still be null.
        ButterKnife.bind(this);
        creatContractBean = new CreatContractBean();
        initData();
        // Runs after initData. It leaves the next step unclickable until updateButtonBarInfo
        // enables it.
        initView();
    }

    private void initView() {
        title_tv.setText("租期信息");
        next_step_tv.setClickable(false);
        payType_linearLayout.setVisibility(View.VISIBLE);
        // Captures today's day of the month when the screen is built.
        sDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    @OnClick({R.id.back_iv, R.id.next_step_tv, R.id.fee_detail_iv, R.id.llChooseDate})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_step_tv:
                // The confirmation screen gets the house, the filled contract bean and the
                // operation type in one bundle.
                intent = new Intent(SignActivity.this, ConfirmContractinfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("houseBean", houseBean);
                bundle.putParcelable("creatContractBean", creatContractBean);
                bundle.putString("type", opType);
                // For a "RELET" operation, the contract from the incoming intent, the chosen
                // assign id, begin date and term also go on as plain intent extras beside the
                // bundle.
                if ("RELET".equals(opType)) {
                    intent.putExtra("mContractBean", (ContractBean) getIntent().getSerializableExtra("mContractBean"));
                    intent.putExtra("assignId", creatContractBean.getAssignId());
                    intent.putExtra("changeDate", creatContractBean.getBeginDate());
                    intent.putExtra("changeDate", creatContractBean.getBeginDate());
                    intent.putExtra("targetLeaseMonths", creatContractBean.getLeaseMonths());
                }
                bundle.putString("orderId", orderId);
                bundle.putInt("orderAmount", orderAmount);
                // Forwarded with default 0, the same default getPayInfoDate uses to choose NEWSIGN
                // over RENEW.
                bundle.putInt("contractId", getIntent().getIntExtra("contractId", 0));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.llChooseDate:
                showDateDialog();
                break;
            case R.id.fee_detail_iv:
                // Toggles the fee breakdown. updateButtonBarInfo and getPayInfoDate both reset
                // this flag to false, so a new pick always shows it collapsed.
                feeDetailSelect = !feeDetailSelect;
                fee_detail_iv.setSelected(feeDetailSelect);
                pay_info_linearLayout.setVisibility(feeDetailSelect ? View.VISIBLE : View.GONE);
                pay_info_relativeLayout.setVisibility(feeDetailSelect ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * 选择开始日期
     */
    private void showDateDialog() {
        // A start date fixed by the intent cannot be changed here.
        if (!canChange) {
            return;
        }
        // The window is whatever minDate and maxDate hold now. If the reserved-days response has
        // not arrived and no range extras came, both are still the creation time.
        pvDate = DatePickerDialog.getDate(this, minDate, maxDate);

        DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {

            @Override
            public void choose(String time, Date date) {
                // An empty display text is treated as no choice, and nothing in the bean changes.
                if (!TextUtils.isEmpty(time)) {
                    beginDate = date;
                    begin_date_tv.setText(time);
                    // The bean stores the dateTimeFormat form, while the label shows the picker's
                    // own text.
                    creatContractBean.setBeginDate(DateUtils.formatDate(beginDate, DateUtils.dateTimeFormat));

                    // The end date can only be derived once a term is picked. With 12 months
                    // chosen, it is the begin date moved forward 12 months by DateUtils.addMonths.
                    // Without a term, the lease listener fills it in later.
                    if (creatContractBean.getLeaseMonths() > 0) {
                        endDate = DateUtils.addMonths(beginDate, creatContractBean.getLeaseMonths());
                        end_date_tv.setText(DateUtils.formatDate(endDate, DateUtils.dateFormat));
                        // 创建合同结束时间
                        creatContractBean.setEndDate(DateUtils.formatDate(endDate, DateUtils.dateTimeFormat));
                    }
                    // A newly set begin date may be the last missing requirement, so the button
                    // state is rechecked.
                    updateButtonBarInfo();
                }
            }
        });
        pvDate.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {

            @Override
            public void onDismiss(Object o) {
            }
        });
        pvDate.show();

    }

    private void initData() {
        // getIntentStr comes from BaseActivity. The order id is only forwarded to the confirmation
        // screen.
        orderId = getIntentStr(getIntent(), "orderId");
        houseId = getIntent().getIntExtra("houseId", 0);
        // The presence of this extra picks between a user-chosen start date and a fixed one.
        String changeDate = getIntent().getStringExtra("startDate");
        opType = getIntent().getStringExtra("type");

        // 默认具有可选项
        if (TextUtils.isEmpty(changeDate)) {
            // With no begin date, the bean's begin date is null, which keeps updateButtonBarInfo
            // from enabling the next step until a date is picked.
            canChange = true;
            begin_arrow_tv.setVisibility(View.VISIBLE);
            beginDate = null;// 默认无时间
            begin_date_tv.setText("请选择");
            creatContractBean.setBeginDate(null);
            end_date_tv.setText("选择开始日期后自动带出");
            useReservedDays = true;
        } else {
            // A fixed start date is parsed with dateTimeFormat, stored in the bean in that form
            // and shown in dateFormat. The end date waits for a term pick.
            beginDate = DateUtils.parseDate(changeDate, DateUtils.dateTimeFormat);
            creatContractBean.setBeginDate(DateUtils.formatDate(beginDate, DateUtils.dateTimeFormat));
            begin_date_tv.setText(DateUtils.formatDate(beginDate, DateUtils.dateFormat));
            end_date_tv.setText("选择租期自动带出");
            begin_arrow_tv.setVisibility(View.INVISIBLE);
            canChange = false;
        }

        String changeDateStart = getIntent().getStringExtra("range-start");
        String changeDateEnd = getIntent().getStringExtra("range-end");
        // Only when both range extras are present do they become the picker window.
        // useReservedDays false then stops getReservedDays from overwriting them.
        if (changeDateStart != null && changeDateEnd != null) {
            minDate = DateUtils.parseDate(changeDateStart);
            maxDate = DateUtils.parseDate(changeDateEnd);
            useReservedDays = false;
        }

        // Starts the request chain. The grids below get listeners now but have no items until the
        // lease-term and plan responses set their adapters.
        getHouseInfo(houseId);

        // 租期信息
        select_lease_gridview.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The position indexes leaseCoefficientList, which was built in the same order as
                // the grid's names. A non-numeric month string throws NumberFormatException.
                int leaseMonths = Integer.parseInt(leaseCoefficientList.get(arg2).getLeaseMonths());
                creatContractBean.setLeaseMonths(leaseMonths);
                tvNote.setText(leaseCoefficientList.get(arg2).getLeaseCoefficientSelectDesc());
                // Without a begin date the end date stays unset here. The date picker's callback
                // computes it once a date is chosen.
                if (beginDate != null) {
                    endDate = DateUtils.addMonths(beginDate, leaseMonths);
                    end_date_tv.setText(DateUtils.formatDate(endDate, DateUtils.dateFormat));
                    // 创建合同结束时间
                    creatContractBean.setEndDate(DateUtils.formatDate(endDate, DateUtils.dateTimeFormat));

                }
                currentLeaseCoefficient = leaseCoefficientList.get(arg2);
                end_date_tv.setTextColor(ColorUtils.getColor(R.color.text_black));
                creatContractBean.setLeaseCoefficientId(currentLeaseCoefficient.getLeaseCoefficientId());
                creatContractBean.setCoefficientProjectAssignId(currentLeaseCoefficient.getCoefficientProjectAssignId());
                // A new term invalidates the earlier plan: assign id 0 and empty pay type force
                // updateButtonBarInfo to disable the next step until a plan is picked again.
                initial_price_tv.setText("");
                creatContractBean.setAssignId(0);
                creatContractBean.setPayType("");
                updateButtonBarInfo();
                // Only the tapped cell is marked selected. Cells are cast to TextView, which
                // matches what SignItemAdapter is expected to supply.
                for (int i = 0; i < arg0.getCount(); i++) {
                    TextView itemTextView = (TextView) arg0.getChildAt(i);
                    if (arg2 == i) {
                        itemTextView.setSelected(true);
                        // changeRentAmount also writes this term's service amount into houseBean,
                        // which later goes to the confirmation screen.
                        double leaseRentalAmount = changeRentAmount(leaseMonths);
                    } else {
                        itemTextView.setSelected(false);
                    }
                }
                // 立即调起支付方式请求
                getPayTypeList();
            }
        });
        // 支付方式
        select_pay_type_gridview.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The position indexes coefficientBeanList, whose order matches the names the grid
                // was built from.
                CoefficientBean coefficientBean = coefficientBeanList.get(arg2);
                int assignId = coefficientBean.getAssignId();
                String actualRentalAmount = String.valueOf(coefficientBean.getActualRentalAmount());
                creatContractBean.setPayType(coefficientBean.getCoefficientName());
                creatContractBean.setIsTry(coefficientBean.getIsTry());
                creatContractBean.setAssignId(assignId);
                creatContractBean.setActualRentalAmount(actualRentalAmount);
                // Shows the plan's rent amount at once. The fee response later replaces it with
                // payReal when it returns data.
                String initialPrice = ValueUtils.trimDecimal(actualRentalAmount);
                initial_price_tv.setText("¥ " + initialPrice);
                for (int i = 0; i < arg0.getCount(); i++) {
                    TextView itemTextView = (TextView) arg0.getChildAt(i);
                    if (arg2 == i) {
                        itemTextView.setSelected(true);
                    } else {
                        itemTextView.setSelected(false);
                    }
                }
                // Runs before the fee request, so the button reflects the new plan at once and the
                // breakdown collapses.
                updateButtonBarInfo();
                getPayInfoDate(coefficientBean);
            }
        });
    }

    /**
     * 房源信息
     */
    private void getHouseInfo(int houseId) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("houseId", String.valueOf(houseId));
            // The customer user id is added only for a logged-in user.
            if (AppDataCache.getInstance().isLoggedIn()) {
                params.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/house/queryById", params, new IResponseCallback2() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                HouseResponseBean bean = JsonUtils.fromJson(response, HouseResponseBean.class);
                // On failure nothing else is requested, so the terms grid stays empty and no
                // picker window is set from reserved days.
                if (bean.success) {
                    houseBean = bean.getData();
                    setHouseInfo(houseBean);
                    // The reserved-days lookup needs the store unit id, which only this response
                    // supplies.
                    getReservedDays(houseBean.getStoreUnitId());
                    originalRentalAmount = houseBean.getOriginalRentalAmount();
                    // getLeaseCoefficients is chained here because it needs the house's project
                    // id.
                    if (projectId == -1) {
                        getLeaseCoefficients(houseBean.getProjectId());
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void setHouseInfo(HouseBean bean) {
        // Project, building and house number are joined with no separator.
        String projectName = bean.getProjectName() + bean.getBuildingName() + bean.getHouseNumber();// 楼栋和门牌号一起显示
        house_name_tv.setText(projectName);
        // Glide.with rejects a destroyed activity, and this runs from the house response, which can
        // arrive after the screen has closed.
        if (isDestroyed()) {
            // Returning here also skips getRentMoneyInfo, so no per-term amounts are requested for
            // a closed screen.
            return;
        }
        Glide.with(SignActivity.this).load(bean.getHeadFigureImageUrl()).placeholder(R.mipmap.house_defult).error(R.mipmap.house_defult).crossFade().into(house_iv);
        String rentalAmount = ValueUtils.trimDecimal(String.valueOf(bean.getOriginalRentalAmount()));
        house_price_tv.setText("¥" + rentalAmount + "/月");
        String houseArea = ValueUtils.trimDecimal(bean.getHouseArea());
        house_floor_tv.setText(houseArea + "㎡-" + bean.getFloor() + "层");
        // The per-term amount request starts only after the header is shown.
        getRentMoneyInfo(bean);
    }

    /**
     * 获取单价租金
     */
    private void getRentMoneyInfo(HouseBean bean) {
        // The list is reset before the request, so a term picked before the response arrives finds
        // no match in changeRentAmount.
        list = new ArrayList<>();
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("rentalAmount", bean.getRentalAmount());
            params.put("projectId", bean.getProjectId());
            params.put("houseId", bean.getHouseId());
            params.put("serviceAmount", bean.getServiceAmount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/contract/computeDifferentLeaseMonthsAmount", params, new IResponseCallback2() {

            @Override
            public void onStart() {
                // The loading overlay is shown on start and removed on finish and on error.
                LoadingView.setLoading(SignActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(SignActivity.this, false);
                CoefficientResponseBean bean = JsonUtils.fromJson(response, CoefficientResponseBean.class);
                if (bean.success) {
                    list = bean.getData().getList();
                } else {
                    // On failure, list stays empty and changeRentAmount keeps the house's own
                    // service amount.
                    showToast(bean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SignActivity.this, false);
            }
        });
    }

    /**
     * 计算租金
     */
    private double changeRentAmount(int leaseMonths) {
        // Starts from the house's service amount and rent 0, then takes both from any entry whose
        // term matches. If several match, the last one wins. With leaseMonths 12 and an entry for
        // 12, that entry's actual service amount and actual rent are used. With no match, service
        // is unchanged and 0 is returned.
        double houseServiceAmount = houseBean.getServiceAmount();
        double leaseRentalAmount = 0;
        if (!ValueUtils.isListEmpty(list)) {
            for (CoefficientBean original : list) {
                if (original.getLeaseMonths() == leaseMonths) {
                    houseServiceAmount = original.getActualServiceAmount();
                    leaseRentalAmount = original.getActualRentalAmount();
                }
            }
        }
        // The result is stored back on houseBean, so a later term pick starts from the amount left
        // by the previous one.
        houseBean.setServiceAmount(houseServiceAmount);
        return leaseRentalAmount;
    }

    /**
     * 根据门店单元id查询可预订天数
     */
    private void getReservedDays(Integer storeUnitId) {
        // Range extras from the intent take precedence over the store's reserved days.
        if (!useReservedDays) {
            return;
        }
        Map<String, String> p = ApiClient.commonParams();
        p.put("storeUnitId", String.valueOf(storeUnitId));
        ApiClient.get("https://rental.example/api/public/app/keep/days/queryKeepDayForNewContract", p, new JSONBeanParser(), new IResponseCallback() {

            @Override
            public void onStart() {
                LoadingView.setLoading(SignActivity.this, true);
            }

            @Override
            public void onFinish(Object response) {
                LoadingView.setLoading(SignActivity.this, false);
                JSONBean bean = (JSONBean) response;
                if (bean.success) {
                    // Stays -1 if "data" cannot be read as an int from the response body.
                    int days = -1;// 接口异常默认值
                    try {
                        days = bean.data.getInt("data");
                        Log.i("getReservedDays", "onFinish: getReservedDays=" + days);

                    } catch (JSONException e) {
                    }
                    // The window runs from the response time to that many days later. For example,
                    // days 30 puts maxDate 30 days after minDate.
                    minDate = new java.util.Date();
                    maxDate = DateUtils.addDays(minDate, days);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SignActivity.this, false);
            }
        });
    }

    /**
     * 获取租期系数
     */
    private void getLeaseCoefficients(int projectId) {
        JSONObject httpJson = ApiClient.commonJsonParams();
        try {
            httpJson.put("projectId", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
            // If the parameter cannot be built, no request is sent and the grid keeps its current
            // adapter.
            return;
        }

        // Cleared before the request, so only this response's entries fill the list.
        leaseCoefficientList.clear();
        ApiClient.postJson("https://rental.example/api/public/app/contract/getLeaseCoefficient", httpJson, new IResponseCallback2() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                LeaseCoefficientResponseBean bean = JsonUtils.fromJson(response, LeaseCoefficientResponseBean.class);
                List<String> names = new ArrayList<String>();
                if (bean.success) {
                    List<LeaseCoefficient> ls = bean.getData().getLeaseCoefficient();
                    // Entries are appended to leaseCoefficientList and names together, so a grid
                    // position in the lease listener indexes the same coefficient in
                    // leaseCoefficientList. A non-numeric month string makes parseInt throw.
                    for (LeaseCoefficient coefficient : ls) {
                        String months = coefficient.getLeaseMonths();
                        int monthCount = Integer.parseInt(months);

                        // With LeaseMonths 6, terms of 3 and 6 months are kept and 12 is dropped.
                        if (LeaseMonths > 0) {
                            if (LeaseMonths >= monthCount) {
                                leaseCoefficientList.add(coefficient);
                                names.add(String.format("%s个月", months));
                            }
                        } else {
                            leaseCoefficientList.add(coefficient);
                            names.add(String.format("%s个月", months));
                        }
                    }

                    if (ls.size() > 0) {
                        // The note uses the first entry of the unfiltered response list, even if
                        // the filter dropped that entry.
                        tvNote.setText(ls.get(0).getLeaseCoefficientSelectDesc());
                    }

                    // The adapter gets only the month labels. Taps are mapped back through
                    // leaseCoefficientList by position.
                    select_lease_gridview.setAdapter(new SignItemAdapter(SignActivity.this, names));
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 获取当前系数下的支付方式
     */
    private void getPayTypeList() {
        JSONObject httpJson = ApiClient.commonJsonParams();
        try {
            // Reads houseBean and currentLeaseCoefficient directly, so it relies on the house
            // response and a term pick having already happened.
            httpJson.put("rentalAmount", houseBean.getRentalAmount());
            httpJson.put("tryAmount", houseBean.getTryAmount());
            httpJson.put("leaseMonths", creatContractBean.getLeaseMonths());
            httpJson.put("projectId", houseBean.getProjectId());
            httpJson.put("leaseCoefficientId", currentLeaseCoefficient.getLeaseCoefficientId());
            httpJson.put("coefficientProjectAssignId", currentLeaseCoefficient.getCoefficientProjectAssignId());
            httpJson.put("houseId", houseBean.getHouseId());

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        ApiClient.postJson("https://rental.example/api/public/app/contract/getCoefficient", httpJson, new IResponseCallback2() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                CoefficientResponseBean bean = JsonUtils.fromJson(response, CoefficientResponseBean.class);
                List<String> names = new ArrayList<String>();
                if (bean.success) {
                    coefficientBeanList.clear();
                    // The field now points at the response's list, and names are built from it in
                    // the same order, so grid positions line up.
                    coefficientBeanList = bean.getData().getCoefficient();
                    for (CoefficientBean coeffic : coefficientBeanList) {
                        names.add(coeffic.getCoefficientName());
                    }
                    // A failed response leaves the previous plans and adapter in place.
                    select_pay_type_gridview.setAdapter(new SignItemAdapter(SignActivity.this, names));
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

    /**
     * 支付费用信息
     */
    private void getPayInfoDate(CoefficientBean coefficientBean) {
        // A new plan collapses the breakdown toggle before its fee details load.
        feeDetailSelect = false;
        fee_detail_iv.setSelected(feeDetailSelect);
        String CONTRACTTYPE = "NEWSIGN";
        // A positive "contractId" extra marks a renewal and sends RENEW. Otherwise NEWSIGN is
        // sent.
        if (getIntent().getIntExtra("contractId", 0) > 0) {
            CONTRACTTYPE = "RENEW";
        }
        JSONObject httpJson = ApiClient.commonJsonParams();
        try {
            httpJson.put("contractType", CONTRACTTYPE);
            httpJson.put("houseId", houseBean.getHouseId());
            httpJson.put("paymentMonths", coefficientBean.getPaymentMonths());
            httpJson.put("leaseMonths", creatContractBean.getLeaseMonths());
            httpJson.put("depositMonths", coefficientBean.getDepositMonths());
            httpJson.put("assignId", coefficientBean.getAssignId());
            httpJson.put("coefficientName", coefficientBean.getCoefficientName());
            httpJson.put("projectId", houseBean.getProjectId());

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        ApiClient.postJson("https://rental.example/api/public/app/contract/getPayInfoForApp", httpJson, new IResponseCallback2() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                PayInfoResponseBean bean = JsonUtils.fromJson(response, PayInfoResponseBean.class);
                PayInfoBean payInfo = bean.getData();
                // Without data, the price label and both detail lists keep their previous
                // contents.
                if (payInfo == null) {
                    return;
                }
                // The real first payment replaces the provisional amount set in the pay-type
                // listener.
                initial_price_tv.setText("¥ " + ValueUtils.trimDecimal(String.valueOf(payInfo.getPayReal())));
                Map<String, Object> activeInfo = payInfo.getActiveInfo();
                Map<String, Object> amountInfo = payInfo.getAmountInfo();
                if (activeInfo != null && activeInfo.containsKey("营销活动")) {
                    List<SignActivityAdapter.SignActivityBean> data = new ArrayList<>();
                    // Unchecked casts: the value must be a list of maps whose "activitieTitle" is
                    // a String and "activities" a list of maps of Strings, or a ClassCastException is
                    // thrown.
                    List<Map> activities = (List<Map>) activeInfo.get("营销活动");

                    for (Map activitieInfo : activities) {
                        String activitieTitle = (String) activitieInfo.get("activitieTitle");
                        List<Map<String, String>> activitieList = (List<Map<String, String>>) activitieInfo.get("activities");
                        data.add(new SignActivityAdapter.SignActivityBean(activitieTitle, activitieList));
                    }
                    LinearLayoutManager activityLayoutManager = new LinearLayoutManager(SignActivity.this, LinearLayoutManager.VERTICAL, false);
                    rvActivityDetailList.setLayoutManager(activityLayoutManager);
                    rvActivityDetailList.setAdapter(new SignActivityAdapter(SignActivity.this, data));
                    activity_detail_linearLayout.setVisibility(View.VISIBLE);
                } else {
                    activity_detail_linearLayout.setVisibility(View.GONE);
                }
                if (amountInfo != null && amountInfo.containsKey("费用明细")) {
                    List<BillLineAdapter.BillLineViewBean> data = new ArrayList<>();
                    // The cast requires the value to be an ArrayList of maps, each holding String
                    // values under "activitiesPrice" and "activitiesName".
                    List<Map> feeDetails = (ArrayList<Map>) amountInfo.get("费用明细");

                    for (Map feeInfo : feeDetails) {
                        String price = (String) feeInfo.get("activitiesPrice");
                        String name = (String) feeInfo.get("activitiesName");
                        data.add(new BillLineAdapter.BillLineViewBean(name, price));
                    }
                    // Each response builds a fresh layout manager and adapter, replacing the
                    // earlier rows.
                    LinearLayoutManager feeDetailLayoutManager = new LinearLayoutManager(SignActivity.this, LinearLayoutManager.VERTICAL, false);
                    rvFeeDetail.setLayoutManager(feeDetailLayoutManager);
                    rvFeeDetail.setAdapter(new BillLineAdapter(SignActivity.this, data));
                    fee_detail_linearLayout.setVisibility(View.VISIBLE);
                } else {
                    fee_detail_linearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 更新“下一步，签署合同”按钮和首期应付费用状态
     */
    private void updateButtonBarInfo() {
        // The checks run in order: no plan (assign id 0), empty pay type, then no begin date.
        // Right after a term pick, the assign id is 0, so the button is disabled.
        boolean enable = false;
        if (creatContractBean.getAssignId() == 0) {
            enable = false;
        } else if ("".equals(creatContractBean.getPayType())) {
            enable = false;
        } else if (creatContractBean.getBeginDate() == null) {
            enable = false;
        } else {
            enable = true;
        }
        // Every call collapses the fee breakdown and clears its toggle, even when the state does
        // not change.
        pay_info_linearLayout.setVisibility(View.GONE);
        pay_info_relativeLayout.setVisibility(View.GONE);
        feeDetailSelect = false;
        fee_detail_iv.setSelected(feeDetailSelect);
        fee_detail_iv.setVisibility(enable ? View.VISIBLE : View.GONE);
        fee_detail_iv.setClickable(enable);
        // The first-payment total text turns black when enabled and white otherwise, matching the
        // selected state of its row.
        first_total_tv.setTextColor(enable ? Color.BLACK : Color.WHITE);
        first_amount_linearLayout.setSelected(enable);
        next_step_tv.setSelected(enable);
        // Clickability follows the same state, so OnClick only sees next_step_tv taps once all
        // three requirements hold.
        next_step_tv.setClickable(enable);
    }

}
