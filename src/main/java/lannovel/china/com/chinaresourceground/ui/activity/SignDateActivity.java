/*
 * Lets the user pick a lease term for a house, then shows the resulting start date, end date and
 * monthly price before moving on. initView reads the house, the order and an optional renewal
 * contract from the Intent. It then either shows the passed house at once or fetches the house by
 * id first; both paths go on to load the house's per-term amounts and the project's lease terms,
 * which fill the grid. A grid tap computes the end date, updates the price, stores the choice in
 * creatContractBean and enables the next button. That button submits a renewal request when a
 * source contract was passed, and otherwise hands the house and the chosen term to
 * SignPayTypeActivity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientBean;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientResponseBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.LeaseCoefficientResponseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseResponseBean;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SignDateItemAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class SignDateActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.house_iv)
    ImageView house_iv;
    @BindView(R.id.house_name_tv)
    TextView house_name_tv;
    @BindView(R.id.house_price_tv)
    TextView house_price_tv;
    @BindView(R.id.house_floor_tv)
    TextView house_floor_tv;
    @BindView(R.id.begin_date_tv)
    TextView begin_date_tv;
    @BindView(R.id.end_date_tv)
    TextView end_date_tv;
    @BindView(R.id.select_date_gridview)
    GridView select_date_gridview;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;
    @BindView(R.id.tvNote)
    TextView tvNote;
    /**
     * Either passed in or fetched by id; changeRentAmount overwrites its service amount for the
     * picked term before it is handed to SignPayTypeActivity.
     */
    private HouseBean houseBean;
    private int houseId;
    /**
     * Non-null only for a renewal: it moves the start date to the day after its end date and makes
     * the next button submit a change request.
     */
    private ContractBean mContractBean;
    /**
     * Date-time string whose first ten characters are read as the date with '-' separators;
     * substring(0, 10) throws if the string is shorter.
     */
    private String beginDate;
    private String endDate;
    private CreatContractBean creatContractBean;
    /**
     * Per-term actual rent and service amounts, matched by lease months in changeRentAmount.
     */
    private List<CoefficientBean> list;
    private List<LeaseCoefficientResponseBean.DataBean.LeaseCoefficient> leaseCoefficientList;
    private LeaseCoefficientResponseBean.DataBean.LeaseCoefficient currentLeaseCoefficient;
    private String orderId;
    private int orderAmount;
    /**
     * Upper bound on the offered terms, taken from the Intent; 0 means every term is offered.
     */
    private int LeaseMonths = 0;
    private int sDay = 0;
    int projectId = -1;
    private boolean inited = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_date);
        // Binding must come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        leaseCoefficientList = new ArrayList<>();
        title_tv.setText("租期信息");
        // The next button stays unclickable until a term is tapped.
        next_step_tv.setClickable(false);
        houseBean = getIntent().getParcelableExtra("houseBean");
        orderId = getIntentStr(getIntent(), "orderId");
        houseId = getIntent().getIntExtra("houseId", 0);
        orderAmount = getIntent().getIntExtra("orderAmount", 0);
        mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
        LeaseMonths = getIntent().getIntExtra("LeaseMonths", 0);
        // Without a passed house only houseId is known, so the house is fetched first and the term
        // list is loaded from that response.
        if (houseBean != null) {
            setHouseInfo(houseBean);
            getLeaseCoefficients(houseBean.getProjectId());
            inited = true;
        } else {
            projectId = getIntent().getIntExtra("projectId", -1);
            getHouseInfo(houseId);
        }

        // Start day of month, today's when the screen opens and reset from the start date on each
        // pick. Used in the end-date adjustment.
        sDay = Calendar.getInstance().get(Calendar.DATE);
        creatContractBean = new CreatContractBean();
        if (mContractBean != null) {
            next_step_tv.setText("确认合同并提交续租申请");
            // A renewal starts the day after the current contract ends; creatContractBean's begin
            // date is not set on this path, because submitChange sends beginDate directly as
            // changeDate.
            beginDate = DateUtils.addDays(mContractBean.getEndDate(), 1);
        } else {
            String res = getIntent().getStringExtra("startDate");
            // An empty or absent startDate extra falls back to the current date and time.
            if (TextUtils.isEmpty(res)) {
                beginDate = DateUtils.formatDate(new Date(), DateUtils.dateTimeFormat);
            } else {
                beginDate = res;
            }
            creatContractBean.setBeginDate(beginDate);
        }

        begin_date_tv.setText(beginDate.substring(0, 10).replace("-", ".") + "～");
    }

    private void initData() {
        select_date_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Lease months arrive as strings; a non-numeric value makes parseInt throw here.
                int month = Integer.parseInt(leaseCoefficientList.get(position).getLeaseMonths());
                creatContractBean.setLeaseMonths(month);
                tvNote.setText(leaseCoefficientList.get(position).getLeaseCoefficientSelectDesc());

                // In the other case the calendar keeps the current time, which matches the default
                // beginDate of now.
                Calendar c = Calendar.getInstance();
                if (mContractBean != null || !TextUtils.isEmpty(SignDateActivity.this.getIntent().getStringExtra("startDate"))) { //续租或指定起租日期时从起始日期计算
                    c.setTime(DateUtils.parseDate(beginDate));
                }
                sDay = c.get(Calendar.DATE);

                c.add(Calendar.MONTH, month);
                // The end date is the start plus the term, less one day. The exception is where
                // adding months had to clamp to a shorter month: a start day past February's
                // length, or a 31st landing in a 30-day month, keeps the clamped last day. For
                // example, Jan 15 plus 3 months is Apr 15, less a day gives Apr 14. Mar 31 plus 1
                // month clamps to Apr 30, and since 31 > 30 it stays Apr 30. Nov 30 plus 3 months
                // clamps to Feb 28 in a non-leap year and stays. Jan 31 plus 2 months is Mar 31,
                // which becomes Mar 30.
                if (!((sDay > c.getActualMaximum(Calendar.DATE) && c.get(Calendar.MONTH) == Calendar.FEBRUARY)
                        || (sDay > 30 && c.getActualMaximum(Calendar.DATE) == 30))) {
                    c.add(Calendar.DATE, -1);
                }
                endDate = DateUtils.formatMillis(c.getTime().getTime(), DateUtils.dateTimeFormat);
                end_date_tv.setText(endDate.substring(0, 10).replace("-", "."));
                creatContractBean.setEndDate(endDate);
                // Remembered for SignPayTypeActivity; it is only set by a tap.
                currentLeaseCoefficient = leaseCoefficientList.get(position);
                end_date_tv.setTextColor(ColorUtils.getColor(R.color.text_black));

                // Children exist only for visible items, so i minus the first visible position
                // maps an adapter index to a child, and off-screen items give null; the tapped
                // item is on screen, so its child is used without a check.
                for (int i = 0; i < parent.getCount(); i++) {

                    TextView tv = (TextView) parent.getChildAt(i - parent.getFirstVisiblePosition());

                    if (position == i) {
                        tv.setSelected(true);
                        next_step_tv.setSelected(true);
                        next_step_tv.setClickable(true);
                        // Returns the house rent when no quote matches the term. As a side effect it also
                        // changes houseBean's service amount.
                        house_price_tv.setText("¥" + ValueUtils.trimDecimal(String.valueOf(changeRentAmount(month))) + "/月起");
                    } else if (tv != null) {
                        tv.setSelected(false);
                    }
                }
            }
        });
    }

    private void getRentMoneyInfo(HouseBean houseBean) {
        // list is replaced with an empty one before the request, so a tap while the request is
        // pending prices the term from the house's own values.
        list = new ArrayList<>();
        JSONObject commonParams = ApiClient.commonJsonParams();
        // A JSONException here is only printed, and the request is still sent with whatever was
        // put.
        try {
            commonParams.put("rentalAmount", houseBean.getRentalAmount());
            commonParams.put("projectId", houseBean.getProjectId());
            commonParams.put("houseId", houseBean.getHouseId());
            commonParams.put("serviceAmount", houseBean.getServiceAmount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.leasing.example/api/public/app/contract/computeDifferentLeaseMonthsAmount", commonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SignDateActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(SignDateActivity.this, false);
                CoefficientResponseBean coefficientResponseBean = JsonUtils.fromJson(result, CoefficientResponseBean.class);
                // On failure list stays empty and the server message is shown; onError only hides
                // the loading view.
                if (coefficientResponseBean.success) {
                    list = coefficientResponseBean.getData().getList();
                } else {
                    showToast(coefficientResponseBean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SignDateActivity.this, false);
            }
        });
    }

    private void getHouseInfo(int houseId) {
        JSONObject commonParams = ApiClient.commonJsonParams();
        try {
            commonParams.put("houseId", String.valueOf(houseId));
            // customerUserId is added only for a logged-in user.
            if (AppDataCache.getInstance().isLoggedIn()) {
                commonParams.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.leasing.example/api/public/app/house/queryById", commonParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                HouseResponseBean houseResponseBean = JsonUtils.fromJson(result, HouseResponseBean.class);
                if (houseResponseBean.success) {
                    // The fetched house replaces houseBean before rendering, so later taps and the
                    // next screen use it.
                    houseBean = houseResponseBean.getData();
                    setHouseInfo(houseBean);
                    inited = true;
                    getLeaseCoefficients(houseBean.getProjectId());
                } else {
                    showToast(houseResponseBean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                showToast("房源信息加载失败");
            }
        });
    }

    private void setHouseInfo(HouseBean bean) {
        // The name joins project, building and house number with no separator.
        String houseStr = bean.getProjectName() + bean.getBuildingName() + bean.getHouseNumber();
        house_name_tv.setText(houseStr);
        // Glide.with rejects a destroyed activity, and this also runs from the house response,
        // which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        Glide.with(this)
                .load(bean.getHeadFigureImageUrl())
                .placeholder(R.mipmap.house_defult)
                .error(R.mipmap.house_defult)
                .crossFade()
                .into(house_iv);
        // Shows the base rent until a term tap replaces it with that term's actual rent.
        house_price_tv.setText("¥" + ValueUtils.trimDecimal(String.valueOf(bean.getRentalAmount())) + "/月起");
        house_floor_tv.setText(ValueUtils.trimDecimal(bean.getHouseArea()) + "㎡-" + bean.getFloor() + "层");

        // The amount fetch also runs only while the activity is alive, since the early return
        // above skips it too.
        getRentMoneyInfo(bean);
    }

    private double changeRentAmount(int month) {
        // Starts from the house's current values; the last list entry whose lease months equal
        // month then overrides both, and an unparsable rent becomes 0. With no match, the rent
        // comes back as it was and the service amount is written back unchanged. Example: an entry
        // for 12 months with rent 3000 and service 200 makes a 12-month tap return 3000 and set
        // the house's service amount to 200.
        double serviceAmount = houseBean.getServiceAmount();
        double rentalAmount = ValueUtils.parseDoubleOr(houseBean.getRentalAmount(), 0);
        if (!ValueUtils.isListEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLeaseMonths() == month) {
                    serviceAmount = list.get(i).getActualServiceAmount();
                    rentalAmount = list.get(i).getActualRentalAmount();
                }
            }
        }
        houseBean.setServiceAmount(serviceAmount);
        return rentalAmount;
    }

    private void submitChange() {
        JSONObject json = ApiClient.commonJsonParams();

        HashMap<String, Object> map = new HashMap<>();
        try {
            // Copies the shared request fields out of the common JSON params. get throws
            // JSONException for a missing key, which ends the copying early, and the request is
            // still sent with the entries already put.
            map.put("token", json.get("token").toString());
            map.put("equipmentId", json.get("equipmentId").toString());

            map.put("userId", json.get("userId"));
            map.put("cityName", json.get("cityName"));
            map.put("cityId", json.get("cityId"));
            map.put("cityDataId", json.get("cityDataId"));
            map.put("latitude", json.get("latitude"));
            map.put("longitude", json.get("longitude"));

            // The same RELET value is passed on as type to the finish screen.
            map.put("changeType", "RELET");
            map.put("sourceContractId", mContractBean.getContractId());
            map.put("sourceContractVersion", mContractBean.getContractVersion());
            map.put("sourceHouseId", mContractBean.getHouseId());
            // changeDate is the date part of beginDate, the day after the old contract's end.
            map.put("changeDate", beginDate.substring(0, 10));
            map.put("targetLeaseMonths", creatContractBean.getLeaseMonths());
            map.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            map.put("storeUnitId", mContractBean.getStoreUnitId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent with a null file, so the request carries only map.
        ApiClient.uploadFileWithParams("https://api.leasing.example/api/public/app/contract/change/insert/form", null, map, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SignDateActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(SignDateActivity.this, false);
                // An empty response hides the loading view and does nothing else; on success the
                // finish screen opens for this contract and this screen closes.
                if (!result.equals("")) {
                    BaseBean res = JsonUtils.fromJson(result, BaseBean.class);
                    if (res.success) {
                        Intent intent = new Intent();
                        intent.setClass(SignDateActivity.this, SubmitLeaseFinishActivity.class);
                        intent.putExtra("type", "RELET");
                        intent.putExtra("contractId", mContractBean.getContractId());
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(res.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SignDateActivity.this, false);
            }
        });
    }

    private void nextStep() {
        Intent in = new Intent(this, ConfirmContractinfoActivity.class);
        in.putExtra("changeDate", beginDate);
        in.putExtra("targetLeaseMonths", creatContractBean.getLeaseMonths());
        in.putExtra("mContractBean", mContractBean);

        in.putExtra(ConfirmContractinfoActivity.TYPE, "RELET");
        startActivity(in);
        finish();
    }

    @OnClick({R.id.back_iv, R.id.next_step_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_step_tv:
                // A renewal submits from here. A new contract opens SignPayTypeActivity without
                // finishing this screen, so going back returns here with the pick intact.
                if (mContractBean != null) { //续租
                    submitChange();
                } else {
                    Intent intent = new Intent(this, SignPayTypeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("houseBean", houseBean);
                    bundle.putParcelable("creatContractBean", creatContractBean);
                    bundle.putString("orderId", orderId);
                    bundle.putParcelable("currentLeaseCoefficient", currentLeaseCoefficient);
                    bundle.putInt("orderAmount", orderAmount);
                    // contractId is forwarded from this activity's Intent and is 0 when absent.
                    bundle.putInt("contractId", getIntent().getIntExtra("contractId", 0));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected String getMtaPageId() {
        return "租期信息";
    }

    private void getLeaseCoefficients(int projectId) {
        JSONObject commonParams = ApiClient.commonJsonParams();
        try {
            commonParams.put("projectId", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
            // If the project id cannot be put, nothing is requested and the grid and
            // leaseCoefficientList stay as they were.
            return;
        }

        // leaseCoefficientList and mData are filled together, so a grid position indexes
        // leaseCoefficientList directly.
        leaseCoefficientList.clear();
        ApiClient.postJson("https://api.leasing.example/api/public/app/contract/getLeaseCoefficient", commonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SignDateActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LeaseCoefficientResponseBean leaseCoefficientResponseBean = JsonUtils.fromJson(result, LeaseCoefficientResponseBean.class);
                List<Integer> mData = new ArrayList<>();
                LoadingView.setLoading(SignDateActivity.this, false);
                if (leaseCoefficientResponseBean.success) {
                    List<LeaseCoefficientResponseBean.DataBean.LeaseCoefficient> leaseCoefficients = leaseCoefficientResponseBean.getData().getLeaseCoefficient();

                    for (LeaseCoefficientResponseBean.DataBean.LeaseCoefficient leaseCoefficient : leaseCoefficients) {
                        int month = Integer.parseInt(leaseCoefficient.getLeaseMonths());
                        // With a LeaseMonths cap, only terms up to the cap are kept: a cap of 12
                        // over terms 3, 6, 12 and 24 shows 3, 6 and 12.
                        if (LeaseMonths > 0) {
                            if (LeaseMonths >= month) {
                                leaseCoefficientList.add(leaseCoefficient);
                                mData.add(month);
                            }
                        } else {
                            leaseCoefficientList.add(leaseCoefficient);
                            mData.add(month);
                        }
                    }
                    if (leaseCoefficients.size() > 0) {
                        // The note shows the first term's description from the unfiltered
                        // response, even if the cap filtered that term out.
                        tvNote.setText(leaseCoefficients.get(0).getLeaseCoefficientSelectDesc());
                    }
                    // Each response sets a new adapter on the grid; on failure the grid is left
                    // unchanged and no message is shown.
                    select_date_gridview.setAdapter(new SignDateItemAdapter(SignDateActivity.this, mData));
                }

            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SignDateActivity.this, false);
            }
        });
    }
}
