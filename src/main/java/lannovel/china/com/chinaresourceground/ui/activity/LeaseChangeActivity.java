/*
 * Shows the lease-change menu for one contract and sends each choice to the next screen once its
 * checks pass. The contract id and ContractBean come in as intent extras, and onClick reads the
 * bean again on every click. The RETIRE choice opens MyContractDetailActivity directly. Sublease
 * and exchange need the end date to be more than 30 days away. Renewal runs a chain: validateUser
 * calls judgeAge, then checkAdvanceOrder requires the end date to be within 30 days and asks
 * JudgeAdvanceOrder before opening SignActivity. Each forward navigation finishes this activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class LeaseChangeActivity extends BaseActivity {

    /**
     * Values for the "type" extra: RETIRE, SUBLEASE and EXCHANGE go with MyContractDetailActivity,
     * and RELET goes with SignActivity.
     */
    public static final String RETIRE = "LEASE";
    public static final String RELET = "RELET";
    public static final String EXCHANGE = "CHANGE_HOUSE";
    public static final String SUBLEASE = "SUBLET";

    @BindView(R.id.title_tv)
    TextView titleTv;
    private String TAG = "LeaseChangeActivity";
    @BindView(R.id.relet_ll)
    View relet_ll;
    @BindView(R.id.rent_exchange_ll)
    View rent_exchange_ll;
    @BindView(R.id.sublease_ll)
    View sublease_ll;
    /**
     * Replaced in onCreate by the "contractId" extra, which is null if the extra is absent. It is
     * forwarded in every outgoing intent and in the JudgeAdvanceOrder request.
     */
    private String contractId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_change);
        contractId = getIntent().getStringExtra("contractId");
        // Binding must come after setContentView, because ButterKnife looks the annotated views up
        // in that layout. initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("租约变更");
        ContractBean bean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
        // For a NOT_CHECK_IN house only the retire row stays visible, so the sublease, exchange
        // and renewal click paths are not offered. A null status leaves all rows shown.
        if (bean.getHouseStatus()!=null && bean.getHouseStatus().equals("NOT_CHECK_IN")) {
            sublease_ll.setVisibility(View.GONE);
            rent_exchange_ll.setVisibility(View.GONE);
            relet_ll.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back_iv, R.id.retire_ll, R.id.sublease_ll, R.id.rent_exchange_ll,R.id.relet_ll})
    public void onClick(View view) {
        // A new intent is made for each click and is filled only on a path that navigates. The
        // renewal path carries it through both network callbacks.
        Intent intent = new Intent();
        ContractBean bean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.retire_ll:
                intent.setClass(this, MyContractDetailActivity.class);
                intent.putExtra("type", RETIRE);
                intent.putExtra("contractId", contractId);
                intent.putExtra("ContractBean", bean);
                startActivity(intent);
                finish();
                break;

            case R.id.sublease_ll://转租
                checkSublet(intent, bean);
                break;
            case R.id.rent_exchange_ll://换租
                checkExchangeTime(intent, bean);
                break;
            case R.id.relet_ll://续租
                validateUser(intent, bean);
                 break;

            default:
                break;
        }

    }

    /**
     * Sublease is allowed only when the end date is strictly after now plus 30 days. For example,
     * an end date 45 days away opens the detail screen with SUBLEASE, while one 20 days away shows
     * the refusal toast. If parsing fails, endDate keeps the current time, which is before the
     * limit, so the request is refused.
     */
    private void checkSublet(Intent intent, ContractBean bean) {
        Calendar limit = Calendar.getInstance();
        limit.setTime(new Date()); //设置为当前系统时间
        limit.add(Calendar.DATE, 30); //加30天
        Date limitDate = limit.getTime();
        Date endDate = new Date();
        try {
            endDate = DateUtils.dateTimeFormat.parse(bean.getEndDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (endDate.after(limitDate)) {
            intent.setClass(this, MyContractDetailActivity.class);
            intent.putExtra("type", SUBLEASE);
            intent.putExtra("contractId", contractId);
            intent.putExtra("ContractBean", bean);
            startActivity(intent);
            finish();
        } else {
            showToast("本合同剩余使用期少于一个月,不可转租！");
        }
    }

    /**
     * Uses the same 30-day rule as checkSublet, but a passing contract opens the detail screen
     * with EXCHANGE.
     */
    private void checkExchangeTime(Intent intent, ContractBean bean) {
        Date endDate = new Date();
        Calendar limit = Calendar.getInstance();
        limit.setTime(new Date()); //设置为当前系统时间
        limit.add(Calendar.DATE, 30); //加30天
        Date limitDate = limit.getTime();
        try {
            endDate = DateUtils.dateTimeFormat.parse(bean.getEndDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (endDate.after(limitDate)) {
            intent.setClass(this, MyContractDetailActivity.class);
            intent.putExtra("type", EXCHANGE);
            intent.putExtra("contractId", contractId);
            intent.putExtra("ContractBean", bean);
            startActivity(intent);
            finish();
        } else {
            showToast("本合同剩余使用期少于一个月,不可换租！");
        }

    }

    /**
     * 续租判断高级订单接口
     */
    private void checkAdvanceOrder(Intent intent,ContractBean bean) {
        Date endDate = new Date();
        Calendar limit = Calendar.getInstance();
        limit.setTime(new Date()); //设置为当前系统时间
        limit.add(Calendar.DATE, 30); //加30天
        Date limitDate = limit.getTime();
        try {
            endDate = DateUtils.dateTimeFormat.parse(bean.getEndDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This window is the reverse of sublease and exchange: renewal goes ahead only when the
        // end date is no later than 30 days from now. For example, 45 days away shows the toast,
        // and 20 days away sends the request. A parse failure leaves endDate at now, which lets
        // the request through.
        if (endDate.after(limitDate)) {
            showToast("请在合同到期30天内进行续租合同办理！");
        } else {
            JSONObject params = ApiClient.commonJsonParams();
            try {
                params.put("contractId", contractId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.postJson("https://api.housing.example/api/public/app/contract/JudgeAdvanceOrder", params, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(LeaseChangeActivity.this, true);
                }

                @Override
                public void onFinish(String result) {
                    LoadingView.setLoading(LeaseChangeActivity.this, false);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // If "success" is missing or not a boolean, getBoolean throws and the
                        // data-error toast is shown.
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            intent.setClass(LeaseChangeActivity.this, SignActivity.class);
                            intent.putExtra("type", RELET);
                            intent.putExtra("contractId", contractId);
                            // Here the bean goes under "mContractBean", not the "ContractBean" key
                            // used for the detail screen.
                            intent.putExtra("mContractBean", bean);
                            intent.putExtra("houseId", bean.getHouseId());
                            //开始日期是到期日期的后一天
                            String startDate = DateUtils.addDays(bean.getEndDate(), 1);
                            intent.putExtra("startDate", startDate);
                            startActivity(intent);
                            finish();
                        } else {
                            // Falls back to the default refusal text when the reply has no "msg".
                            String msg = jsonObject.optString("msg","不能续租");
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showDataErrorToast();
                    }
                }

                @Override
                public void onError(Exception e) {
                    LoadingView.setLoading(LeaseChangeActivity.this, false);
                    showNetworkErrorToast();
                }
            });
        }
    }

    /**
     * First step of renewal. Only a successful judgeAge reply leads on to checkAdvanceOrder, with
     * the same intent and bean. A failed reply shows a dialog built from the response.
     */
    public void validateUser(Intent intent,ContractBean bean) {
        JSONObject reqParams = ApiClient.commonJsonParams();
        // This is a new object, so the body holds only customerUserId, copied from the common
        // parameters' "userId".
        JSONObject params = new JSONObject();
        try {
            params.put("customerUserId", reqParams.getString("userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.housing.example/api/public/app/customer/judgeAge", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(LeaseChangeActivity.this, true);

            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(LeaseChangeActivity.this, false);
                // An empty body only hides the spinner; neither the dialog nor the next step runs.
                if (!result.equals("")) {
                    BaseBean baseBean = JsonUtils.fromJson(result, BaseBean.class);
                    if (!baseBean.success) {
                        AppUtils.showMessageDialog(LeaseChangeActivity.this,baseBean);
                    } else {
                        checkAdvanceOrder(intent,bean);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(LeaseChangeActivity.this, false);
                ToastUtil.showNetworkErrorToast(LeaseChangeActivity.this);
            }
        });
    }
}
