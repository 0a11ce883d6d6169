/*
 * Shows the lease details screen, where a signed-in user reviews the house, price, identity and
 * lease dates, picks a viewing channel and a housekeeper, and then moves on to electronic signing.
 * House data comes from the launching intent, or else from a house query whose result then runs
 * updateView. updateView starts the discount, channel, housekeeper and price requests; each
 * response fills shared lists or text views on this activity. The confirm button submits the
 * chosen channel and housekeeper, then asks for the signing address and opens ESignH5Activity with
 * the same contract state. goBack keeps a per-contract preference flag so that the reservation
 * notice is only offered until the user accepts it once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientBean;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientResponseBean;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.discount.DiscountBean;
import lannovel.china.com.chinaresourceground.bean.discount.DiscountResponseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseResponseBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.esign.ESignH5Activity;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.DiscountDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.HouseChannelDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

/**
 * Each network callback writes straight into this activity's views and lists, so all of that state
 * lives in fields rather than being passed between methods.
 */
public class LeaseInfoActivity extends BaseActivity {

    public static final String TAG="LeaseInfoActivity";

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;
    @BindView(R.id.house_iv)
    ImageView house_iv;
    @BindView(R.id.house_name_tv)
    TextView house_name_tv;
    @BindView(R.id.house_floor_tv)
    TextView house_floor_tv;
    @BindView(R.id.house_price_tv)
    TextView house_price_tv;
    @BindView(R.id.type_value_tv)
    TextView type_value_tv;
    @BindView(R.id.price_value_tv)
    TextView price_value_tv;
    @BindView(R.id.service_value_tv)
    TextView service_value_tv;
    @BindView(R.id.discount_rent_rl)
    RelativeLayout discount_rent_rl;
    @BindView(R.id.discount_service_rl)
    RelativeLayout discount_service_rl;
    @BindView(R.id.rent_name_tv)
    TextView rent_name_tv;
    @BindView(R.id.service_name_tv)
    TextView service_name_tv;
    @BindView(R.id.confirm_lease_tv)
    TextView tvConfirm;
    @BindView(R.id.name_value_tv)
    TextView name_value_tv;
    @BindView(R.id.identity_value_tv)
    TextView identity_value_tv;
    @BindView(R.id.number_value_tv)
    TextView number_value_tv;
    @BindView(R.id.date_value_tv)
    TextView date_value_tv;
    @BindView(R.id.service_rl)
    RelativeLayout service_rl;

    @BindView(R.id.tv_value_housekeeper)
    TextView tv_value_housekeeper;

    /**
     * Comes from the "houseBean" intent extra; when that extra is missing, it stays null until the
     * house query succeeds. Every later request reads it, so none of them may run before it is
     * set.
     */
    private HouseBean houseBean;

    /**
     * Read from the intent without a null check; updateView and the price code dereference it, so
     * the launcher must always supply it.
     */
    private CreatContractBean creatContractBean;

    /**
     * Filled from one discount response, split by discount target; the discount dialogs are built
     * from these same list objects.
     */
    private List<DiscountBean> rentList, serviceList;

    /**
     * Created on first tap and then reused, so each dialog keeps the list it was built with.
     */
    private DiscountDialog rentDialog, serviceDialog;

    /**
     * Set by the discount dialogs from the option the user picks.
     */
    private int rentDiscountId, serviceDiscountId;

    public static LeaseInfoActivity instance;

    /**
     * Passed through from the launching intent to the signing screen unchanged.
     */
    private String orderId;

    private int orderAmount;

    private List<String> discountIdList;

    /**
     * Zero means no contract id was given; confirm then leaves it out of the request, and it is
     * also part of the preference key used by goBack.
     */
    private int contractId;

    /**
     * Non-null exactly while a reservation notice built by goBack has not been cleared, which
     * decides what the next back press does.
     */
    CommonYesNoDialog dialog;

    /**
     * Names filled by the channel and housekeeper responses; the selection dialogs index into
     * these lists by position.
     */
    private List<String> channelList;
    private List<String> keeperList;

    /**
     * Rebuilt on every tap, so each time they show the lists as they stand at that moment.
     */
    HouseChannelDialog channelDialog, keeperDialog;
    /**
     * Counts finished signing-address queries, successful or failed; confirm resets it to zero
     * before each new submission.
     */
    private int retry = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_info);
        ButterKnife.bind(this);
        // onCreate points this static field at the newest instance, and onDestroy clears it while
        // it still points here.
        instance = this;
        // initView must run first, because initData decides between fetching and rendering by
        // checking the houseBean that initView reads.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Copies the launch extras into fields; missing int extras default to 0 and missing
     * parcelables to null.
     */
    private void initView() {
        title_tv.setText("信息确认");
        orderId = getIntentStr(getIntent(), "orderId");
        orderAmount = getIntent().getIntExtra("orderAmount", 0);
        houseBean = getIntent().getParcelableExtra("houseBean");
        creatContractBean = getIntent().getParcelableExtra("creatContractBean");
        contractId = getIntent().getIntExtra("contractId", 0);
    }

    /**
     * The lists are created here, before any request can add to them, because the callbacks append
     * without null checks.
     */
    private void initData() {
        rentList = new ArrayList<>();
        serviceList = new ArrayList<>();
        discountIdList = new ArrayList<>();
        channelList = new ArrayList<>();
        keeperList = new ArrayList<>();
        // With no house in the intent, the "houseId" extra (0 when absent) drives a query whose
        // success runs updateView later; otherwise the screen renders at once.
        if (houseBean == null) {
            getHouseInfo(getIntent().getIntExtra("houseId", 0));
        } else {
            updateView();
        }
    }

    /**
     * Starts every dependent request and then fills the static parts of the screen; it can run
     * twice as fast as the house response arrives, so it relies on houseBean already being set.
     */
    private void updateView() {
        getDiscountInfo();

        getChannelDefaultInfo();
        getChannelInfo();
        getKeeperListInfo();

        // A nonzero lease coefficient id means the prices come from the server's coefficient
        // table; otherwise they come from the intent extras or the contract bean.
        if (creatContractBean.getLeaseCoefficientId() != 0) {
            getSignInfo();
        } else {
            updatePriceView();
        }
        // Glide.with rejects a destroyed activity, and this also runs from the house response,
        // which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        Glide.with(this).load(houseBean.getHeadFigureImageUrl()).into(house_iv);
        // The display name is the project, building and house number joined with no separator.
        String houseName = houseBean.getProjectName() + houseBean.getBuildingName() + houseBean.getHouseNumber();
        house_name_tv.setText(houseName);
        // Area is passed through ValueUtils.trimDecimal, then followed by a square-metre sign, a
        // dash, the floor and a floor suffix.
        house_floor_tv.setText(ValueUtils.trimDecimal(houseBean.getHouseArea()) + "㎡-" + houseBean.getFloor()
                + "层");

        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        name_value_tv.setText(userInfo.getName());
        String idCard = userInfo.getIdNumber();
        // mask the middle part of the id number
        if (idCard.length() > 14) {
            // For an 18-character id this keeps characters 0–5, puts eight stars in place of
            // characters 6–13 and keeps the last four, so the output is still 18 characters long.
            identity_value_tv.setText(String.format("%s********%s", idCard.substring(0, 6), idCard.substring(14)));
        } else {
            // For shorter ids, characters 3–5 become three stars; a 10-character id shows its
            // first three and last four characters.
            identity_value_tv.setText(String.format("%s***%s", idCard.substring(0, 3), idCard.substring(6)));

        }
        // The number is only shown when it passes the mobile check; otherwise the view keeps its
        // layout text. For an 11-character number, positions 3–7 become five stars, leaving three
        // digits at each end.
        if (StringValidator.isMobileNumber(userInfo.getPhoneNo())) {
            String phone = userInfo.getPhoneNo().substring(0, 3) + "*****" + userInfo.getPhoneNo().substring(8);
            number_value_tv.setText(phone);
        }
        // The first ten characters of each date are taken as a date prefix, and its dashes become
        // dots, so yyyy-MM-dd is shown as yyyy.MM.dd.
        String beginDate = creatContractBean.getBeginDate().substring(0, 10).replace("-", ".");
        String endDate = creatContractBean.getEndDate().substring(0, 10).replace("-", ".");
        date_value_tv.setText(beginDate + "～" + endDate);

        // The listener is only attached here, so the confirm button does nothing until house data
        // is available. onClickOnce of ThrottledClickListener is the method that calls confirm.
        tvConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                confirm();
            }
        });

    }

    /**
     * Fills the pay type, rent and service fee from intent extras, falling back to the contract
     * and house beans.
     */
    private void updatePriceView() {
        String unit = "";
        // An empty or "N" trial flag gives a per-month suffix; any other value gives a per-day
        // suffix.
        if (TextUtils.isEmpty(creatContractBean.getIsTry()) || creatContractBean.getIsTry().equals("N")) {
            unit = "/月";
        } else {
            unit = "/天";
        }
        // A "coefficientName" extra, when present, is shown in place of the contract's pay type.
        String coefficientName = getIntent().getStringExtra("coefficientName");

        if (coefficientName != null) {
            type_value_tv.setText(coefficientName);
        } else {
            type_value_tv.setText(creatContractBean.getPayType());
        }
        // A zero value is treated as absent. A nonzero float is concatenated as is, so 2500 shows
        // as "2500.0", while the fallback goes through ValueUtils.trimDecimal.
        float actualRentalAmount = getIntent().getFloatExtra("monthRent", 0f);
        if (actualRentalAmount != 0) {
            price_value_tv.setText("¥" + actualRentalAmount + unit);
            house_price_tv.setText("¥" + actualRentalAmount + unit);
        } else {
            price_value_tv.setText("¥" + ValueUtils.trimDecimal(creatContractBean.getActualRentalAmount()) + unit);
            house_price_tv.setText("¥" + ValueUtils.trimDecimal(creatContractBean.getActualRentalAmount()) + unit);
        }
        // The same zero-means-absent rule applies to the service fee, and the fallback is the
        // house's service amount. The fee always carries the per-month suffix, even for trials.
        float actualServiceAmount = getIntent().getFloatExtra("monthService", 0f);
        if (actualServiceAmount != 0) {
            service_value_tv.setText("¥" + actualServiceAmount + "/月");
        } else {
            service_value_tv.setText("¥" + ValueUtils.trimDecimal(String.valueOf(houseBean.getServiceAmount())) + "/月");
        }
    }

    /**
     * Routes the back arrow, both discount pickers and both selection rows; the confirm button is
     * wired separately in updateView.
     */
    @OnClick({R.id.back_iv, R.id.rent_name_tv, R.id.service_name_tv, R.id.rl_look_channel, R.id.rl_look_housekeeper})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                goBack();
                break;
            case R.id.rent_name_tv:
                showRentDiscountDialog();
                break;
            case R.id.service_name_tv:
                showServiceDiscountDialog();
                break;
            case R.id.rl_look_channel:
                showChannelDialog();
                break;

            case R.id.rl_look_housekeeper:
                showKeeperDialog();
                break;
        }
    }

    /**
     * The preference flag defaults to true, so the reservation notice is offered until the user
     * accepts it once for this contract id.
     */
    public void goBack() {
        boolean isCanConfirm = SharedPrefsUtil.getBooleanPreference(this, "confirm_contract" + contractId,
                "is_confirm",
                true);
        // Back presses cycle through three states: with no dialog and the flag true, the notice is
        // built and shown; with a dialog present, it is dismissed and cleared; with the flag
        // false, the screen closes.
        if (dialog == null && isCanConfirm) {
            dialog = new CommonYesNoDialog(this);
            dialog.setTitleString("注意");
            dialog.setContentString("当前房源为您保留至今晚23:59:59，您可以在有效时间内前往“我的-我的合同”完成签约流程");
            // Accepting writes false into the flag, opens the home screen on tab 0 and finishes
            // this screen, so later visits for the same contract go straight back.
            dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                @Override
                public void yesDo() {
                    Intent intent = new Intent(LeaseInfoActivity.this, HomeActivity.class);
                    intent.putExtra("fragmentIndex", 0);
                    SharedPrefsUtil.putBooleanPreference(LeaseInfoActivity.this, "confirm_contract" + contractId,
                            "is_confirm",
                            false);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void noDo() {
                    dialog.dismiss();
                }
            });
            dialog.setSingleButton(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else {
            finish();
        }

    }

    /**
     * Unlike the other requests, this one is built with token parameters. It shows the loading
     * state until the response or error arrives.
     */
    private void getHouseInfo(int houseId) {
        JSONObject params = ApiClient.tokenJsonParams();
        try {
            params.put("houseId", houseId);
            // The customer id is only added for a signed-in user.
            if (AppDataCache.getInstance().isLoggedIn()) {
                params.put("customerUserId",
                        AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/house/queryById", params, new IResponseCallback2() {
            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(LeaseInfoActivity.this, false);
                HouseResponseBean houseResponseBean = JsonUtils.fromJson(response, HouseResponseBean.class);
                // The result of JsonUtils.fromJson is read without a null check. On success the
                // fetched house is stored before updateView runs, because updateView and every
                // request it starts read houseBean.
                if (houseResponseBean.success) {
                    LeaseInfoActivity.this.houseBean = houseResponseBean.getData();
                    LeaseInfoActivity.this.updateView();
                } else {
                    LeaseInfoActivity.this.showToast("请求房屋数据失败，请重试！");
                }
            }

            @Override
            public void onStart() {
                LoadingView.setLoading(LeaseInfoActivity.this, true);
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(LeaseInfoActivity.this, false);
                LeaseInfoActivity.this.showToast("error: 请求房屋数据失败，请重试！");
            }
        });
    }

    /**
     * Asks for the "channel" code list for the house's store unit and appends each entry's string
     * form to channelList.
     */
    private void getChannelInfo() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("code", "channel");
            params.put("unitId", houseBean.getStoreUnitId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/visitor/selectCodeList", params, new IResponseCallback2() {
            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(LeaseInfoActivity.this, false);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonpObject = new JSONObject(response);

                        JSONObject jsonObject = jsonpObject.getJSONObject("data");
                        // Expects data.code to be an array; any missing key or wrong type throws a
                        // JSONException, which is caught and leaves the list as it was.
                        JSONArray jsonArray = jsonObject.getJSONArray("code");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            channelList.add(jsonArray.get(i).toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStart() {
                LoadingView.setLoading(LeaseInfoActivity.this, true);
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(LeaseInfoActivity.this, false);
            }
        });
    }

    /**
     * Loads the housekeepers for the store unit, appending the "name" of each entry in
     * data.employeeVoList.
     */
    private void getKeeperListInfo() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("unitId", houseBean.getStoreUnitId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/visitor/query/steward", params, new IResponseCallback2() {
            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(LeaseInfoActivity.this, false);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonpObject = new JSONObject(response);

                        JSONObject jsonObject = jsonpObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject.getJSONArray("employeeVoList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            keeperList.add(object.getString("name"));
                        }

                        // A non-empty "steward" extra preselects the housekeeper, but only after
                        // the list loads successfully, so a failed load leaves the field empty.
                        String stewardGo = getIntentStr(getIntent(), "steward");
                        if (!stewardGo.equals("")) {
                            tv_value_housekeeper.setText(stewardGo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStart() {
                LoadingView.setLoading(LeaseInfoActivity.this, true);
            }

            @Override
            public void onError(Exception error) {
                LoadingView.setLoading(LeaseInfoActivity.this, false);
            }
        });
    }

    /**
     * A non-empty "channel" extra wins. Otherwise the visit record is looked up by the user's
     * phone number, and its channel is shown only when the response succeeds and the channel is
     * non-empty.
     */
    private void getChannelDefaultInfo() {
        String channelGo = getIntentStr(getIntent(), "channel");
        if (!channelGo.equals("")) {
            tv_channel_value.setText(channelGo);
        } else {
            JSONObject params = ApiClient.commonJsonParams();
            try {
                params.put("mobile", AppDataCache.getInstance().getUserInfo().getPhoneNo());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.postJson("https://rental.example/api/public/app/visitor/query/visit", params, new IResponseCallback2() {
                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(LeaseInfoActivity.this, false);
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jsonpObject = new JSONObject(response);
                            if (jsonpObject.getBoolean("success")) {
                                JSONObject jsonObject = jsonpObject.getJSONObject("data");
                                JSONObject mVisit = jsonObject.getJSONObject("visitor");
                                String channel = mVisit.getString("channel");
                                if (!TextUtils.isEmpty(channel)) {
                                    tv_channel_value.setText(channel);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    LoadingView.setLoading(LeaseInfoActivity.this, true);
                }

                @Override
                public void onError(Exception error) {
                    LoadingView.setLoading(LeaseInfoActivity.this, false);
                }
            });
        }
    }

    /**
     * Fetches the user's discounts for the store unit with no loading indicator; errors are
     * ignored without a message.
     */
    private void getDiscountInfo() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("customerId",
                    AppDataCache.getInstance().getUserInfo().getUserId());
            params.put("unitId", houseBean.getStoreUnitId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/discount/queryDiscount", params, new IResponseCallback2() {
            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    DiscountResponseBean discountResponseBean = JsonUtils.fromJson(response,
                            DiscountResponseBean.class);
                    if (discountResponseBean.success) {
                        List<DiscountBean> discountList = discountResponseBean.getData().getMktDiscountVoList();
                        if (!ValueUtils.isListEmpty(discountList)) {
                            // Discounts targeting "rental" go to the rent list and those targeting
                            // "fee" go to the service list; any other target is dropped.
                            for (DiscountBean discountBean : discountList) {
                                if (discountBean.getDiscountTarget().equals("rental")) {
                                    rentList.add(discountBean);
                                } else if (discountBean.getDiscountTarget().equals("fee")) {
                                    serviceList.add(discountBean);
                                }
                            }
                        }
                        // Each discount row is hidden when its list is empty, and the whole
                        // discount section is hidden when both lists are empty. On a failed
                        // response the rows stay visible with empty lists.
                        if (ValueUtils.isListEmpty(rentList)) {
                            discount_rent_rl.setVisibility(View.GONE);
                        }
                        if (ValueUtils.isListEmpty(serviceList)) {
                            discount_service_rl.setVisibility(View.GONE);
                        }
                        if (ValueUtils.isListEmpty(rentList) && ValueUtils.isListEmpty(serviceList)) {
                            service_rl.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(discountResponseBean.msg);
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception error) {
            }
        });
    }

    /**
     * Asks the server for coefficient-adjusted rent and service amounts for this house, lease
     * length and coefficient.
     */
    private void getSignInfo() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("rentalAmount", houseBean.getRentalAmount());
            params.put("tryAmount", houseBean.getTryAmount());
            params.put("leaseMonths", creatContractBean.getLeaseMonths());
            params.put("projectId", houseBean.getProjectId());
            params.put("leaseCoefficientId", creatContractBean.getLeaseCoefficientId());
            params.put("coefficientProjectAssignId", creatContractBean.getCoefficientProjectAssignId());
            params.put("houseId", houseBean.getHouseId());
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the parameters fails, no request is sent and the price views keep their
            // layout text.
            return;
        }
        ApiClient.postJson("https://rental.example/api/public/app/contract/getCoefficient", params, new IResponseCallback2() {
            @Override
            public void onFinish(String response) {
                CoefficientResponseBean coefficientResponseBean = JsonUtils.fromJson(response,
                        CoefficientResponseBean.class);
                if (coefficientResponseBean.success) {
                    // The pay type is shown before the list is checked, so it appears even when
                    // the list is empty.
                    type_value_tv.setText(creatContractBean.getPayType());
                    List<CoefficientBean> list = coefficientResponseBean.getData().getCoefficient();
                    if (list == null || list.size() == 0) {
                        ToastUtil.show(LeaseInfoActivity.this, "无签约详情信息");
                        return;
                    }
                    // Only coefficients whose name equals the contract's pay type update the
                    // prices; when several match, the last one wins, and when none match the
                    // prices stay unset.
                    for (CoefficientBean coefficientBean : list) {
                        if (coefficientBean.getCoefficientName().equals(creatContractBean.getPayType())) {
                            String unit = "";
                            // Same suffix rule as updatePriceView: a missing or "N" trial flag
                            // means per month, anything else per day.
                            if (TextUtils.isEmpty(creatContractBean.getIsTry()) || creatContractBean.getIsTry().equals("N")) {
                                unit = "/月";
                            } else {
                                unit = "/天";
                            }
                            price_value_tv.setText("¥" + ValueUtils.trimDecimal(String.valueOf(coefficientBean.getActualRentalAmount())) + unit);
                            service_value_tv.setText("¥" + ValueUtils.trimDecimal(String.valueOf(coefficientBean.getActualServiceAmount())) + "/月");
                            house_price_tv.setText("¥" + ValueUtils.trimDecimal(String.valueOf(coefficientBean.getActualRentalAmount())) + unit);
                        }
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception error) {
                ToastUtil.show(LeaseInfoActivity.this, "请求签约详情失败，请重试！");
            }
        });
    }

    /**
     * The chosen discount's name replaces the row label and its id is stored.
     */
    private void showRentDiscountDialog() {
        if (rentDialog == null) {
            rentDialog = new DiscountDialog(this, rentList);
            rentDialog.setChooseDiscountLinstener(new DiscountDialog.chooseDiscountLinstener() {
                @Override
                public void chooseDiscount(String discountName, int discountId) {
                    rent_name_tv.setText(discountName);
                    rentDiscountId = discountId;
                }
            });
        }
        rentDialog.showDialog();
    }

    private void showServiceDiscountDialog() {
        if (serviceDialog == null) {
            serviceDialog = new DiscountDialog(this, serviceList);
            serviceDialog.setChooseDiscountLinstener(new DiscountDialog.chooseDiscountLinstener() {
                @Override
                public void chooseDiscount(String discountName, int discountId) {
                    service_name_tv.setText(discountName);
                    serviceDiscountId = discountId;
                }
            });
        }
        serviceDialog.showDialog();
    }

    /**
     * The chosen position indexes channelList, and that entry replaces the channel text that
     * confirm checks.
     */
    private void showChannelDialog() {
        channelDialog = new HouseChannelDialog(this, channelList, "带看渠道");
        channelDialog.setChooseBack(new HouseChannelDialog.onChooseBack() {
            @Override
            public void chooseBack(int position) {
                tv_channel_value.setText(channelList.get(position));
            }
        });
        channelDialog.showDialog();
    }

    private void showKeeperDialog() {
        keeperDialog = new HouseChannelDialog(this, keeperList, "带看管家");
        keeperDialog.setChooseBack(new HouseChannelDialog.onChooseBack() {
            @Override
            public void chooseBack(int position) {
                tv_value_housekeeper.setText(keeperList.get(position));
            }
        });
        keeperDialog.showDialog();
    }

    /**
     * Fetches the signing address for contractId; once more than three attempts have finished, a
     * timeout toast is shown.
     */
    private void queryContractUrl() {
        if (retry > 3) {
            ToastUtil.show(this, "查询超时，请返回重试！");
        }
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/contract/queryExecuteUrl", params, new IResponseCallback2() {
            @Override
            public void onFinish(String response) {
                // Counted in both onFinish and onError, so every finished attempt adds one.
                retry++;
                LoadingView.setLoading(LeaseInfoActivity.this, false);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonpObject = new JSONObject(response);
                        // On success, data.executeUrl is handed to the signing screen; otherwise
                        // the server's "msg" is shown as a toast.
                        if (jsonpObject.getBoolean("success")) {
                            JSONObject jsonObject = jsonpObject.getJSONObject("data");
                            String executeUrl = jsonObject.getString("executeUrl");
                            gotoNextPage(executeUrl);
                        } else {
                            String msg = jsonpObject.getString("msg");
                            ToastUtil.show(LeaseInfoActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStart() {
                LoadingView.setLoading(LeaseInfoActivity.this, true);
            }

            @Override
            public void onError(Exception error) {
                retry++;
                LoadingView.setLoading(LeaseInfoActivity.this, false);
            }
        });
    }

    /**
     * Forwards the house, contract and order state together with the signing address; BILLID is
     * copied from this screen's own intent and defaults to 0.
     */
    private void gotoNextPage(String url) {
        Intent intent = new Intent(this, ESignH5Activity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("BILLID", getIntent().getIntExtra("BILLID", 0));
        bundle.putParcelable("houseBean", houseBean);
        bundle.putParcelable("creatContractBean", creatContractBean);
        bundle.putString("orderId", orderId);
        bundle.putInt("orderAmount", orderAmount);
        bundle.putInt("contractId", contractId);
        bundle.putString("eSignUrl", url);
        // INDEX_TAG carries this class's TAG, which lets the signing screen tell which screen
        // opened it.
        bundle.putString("INDEX_TAG", TAG);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A channel is required first, then a housekeeper; only when both text views are non-empty is
     * the selection submitted.
     */
    private void confirm() {
        if (TextUtils.isEmpty(tv_channel_value.getText())) {
            ToastUtil.show(this, "请选择房源渠道");
        } else if (TextUtils.isEmpty(tv_value_housekeeper.getText())) {
            ToastUtil.show(this, "请选择带看管家");
        } else {
            showToast("合同加载中，请耐心等待！");
            // Resetting here means each new submission starts counting signing-address attempts
            // from zero.
            retry = 0;
            JSONObject params = ApiClient.commonJsonParams();
            try {
                params.put("steward", tv_value_housekeeper.getText());
                params.put("channel", tv_channel_value.getText());
                // Zero is left out, so the request carries no contract id when none was passed in.
                if (contractId != 0) {
                    params.put("contractId", contractId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.postJson("https://rental.example/api/public/app/visitor/update/contract", params, new IResponseCallback2() {
                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(LeaseInfoActivity.this, false);
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jsonpObject = new JSONObject(response);
                            if (jsonpObject.getBoolean("success")) {
                                // The signing address is only requested after the update succeeds;
                                // a failed update shows no message.
                                queryContractUrl();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    LoadingView.setLoading(LeaseInfoActivity.this, true);
                }

                @Override
                public void onError(Exception error) {
                    LoadingView.setLoading(LeaseInfoActivity.this, false);
                }
            });
        }
    }

    /**
     * Returns the same text as the screen title set in initView.
     */
    @Override
    protected String getMtaPageId() {
        return "信息确认";
    }
}
