/*
 * Drives a form that opens a network-fee bill by walking the user through three dependent server
 * lookups: store unit, then house, then contract. Each lookup posts a JSON body built from the
 * common parameters plus the customer id and the previous choice, fills a single-choice dialog
 * from the returned list, and copies the chosen row's fields into the private selection state and
 * the text views. Choosing an earlier level wipes every later level and enables only the next
 * picker, so the state describes one store-house-contract path. Submitting checks that state,
 * posts it with the remark, and closes the screen when the server reports success.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.NetworkCreateQueryContractBean;
import lannovel.china.com.chinaresourceground.bean.bill.NetworkCreateQueryHouseBean;
import lannovel.china.com.chinaresourceground.bean.bill.NetworkCreateQueryStoreBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class NetworkCreateActivity extends BaseActivity {
    private static final String TAG = "NetworkCreateActivity";
    /**
     * Selected ids; each stays null until its picker is used and is reset to null when an earlier
     * level is re-picked, which checkData relies on.
     */
    private Long chooseStoreUnitId;
    private Long chooseHouseId;
    private Long chooseContractId;
    private Long serviceLife;
    private String endDate;
    /**
     * Taken from the chosen house row; cleared whenever a new store is picked.
     */
    private BigDecimal feeScale;
    /**
     * Taken from the chosen contract row, together with serviceLife and endDate; cleared by
     * clearContract.
     */
    private BigDecimal totalAmount;
    /**
     * Shows the current remark length against 300, updated by the watcher set up in initView.
     */
    @BindView(R.id.text_count_tv)
    TextView textCountTv;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_house_number)
    TextView tv_house_number;
    @BindView(R.id.tv_contract_number)
    TextView tv_contract_number;
    @BindView(R.id.tv_serviceLife)
    TextView tv_serviceLife;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_fee_scale)
    TextView tv_fee_scale;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.ed_remark)
    EditText ed_remark;
    @BindView(R.id.checkbox_agreement)
    CheckBox checkbox_agreement;
    @BindView(R.id.tv_network_agreement)
    TextView tv_network_agreement;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.title_tv)
    TextView titleTv;


    /**
     * Rows from the latest lookup at each level, kept in the same order as the dialog entries so
     * the index a dialog returns selects the matching row.
     */
    private List<NetworkCreateQueryStoreBean.DataBean.ResultBean> storeUnitList;
    private List<NetworkCreateQueryHouseBean.DataBean.ResultBean> houseList;
    private List<NetworkCreateQueryContractBean.DataBean.ResultBean> contractList;

    /**
     * A new dialog is built on every successful lookup, replacing the previous reference.
     */
    private SingleChooseDialog storeChooseDialog;
    private SingleChooseDialog houseChooseDialog;
    private SingleChooseDialog contractChooseDialog;

    /**
     * Views are bound before initView, because attaching a click listener makes a view clickable
     * again and initView must then switch the house and contract pickers off.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_create);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Every bound click ends here; title_right_tv and the agreement checkbox fall through with no
     * action, since the checkbox toggles its own state and is only read by checkData at submit
     * time.
     */
    @OnClick({R.id.back_iv, R.id.title_right_tv,R.id.tv_contract_number, R.id.tv_house_number, R.id.tv_network_agreement,
            R.id.tv_store_name, R.id.tv_submit, R.id.checkbox_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_store_name:
                getStoreUnitData();
                break;
            case R.id.tv_house_number:
                getHouseData();
                break;
            case R.id.tv_contract_number:
                getContractData();
                break;
            case R.id.checkbox_agreement:
                break;
            case R.id.tv_network_agreement:
                goToNetworkAgreement();
                break;
            case R.id.tv_submit:
                createNetworkBill();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        titleTv.setText("开通网络费");
        // Until a store is chosen the house picker ignores taps, and the contract picker waits for
        // a house, so the lookups below are not sent with a null parent id from these views.
        tv_house_number.setClickable(false);
        tv_contract_number.setClickable(false);
        ed_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                textCountTv.setText(length + "/300");
            }
        });
    }

    /**
     * Fetches the store units for the logged-in customer and opens a picker; choosing a row calls
     * chooseStoreUnit.
     */
    private void getStoreUnitData() {
        JSONObject object = ApiClient.commonJsonParams();
        // If building the body fails the error is only printed, and the request is still sent with
        // whatever fields were already set.
        try {
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onStart shows the loading view, and both onFinish and onError hide it, so every finished
        // request clears it.
        ApiClient.postJson("https://api.example/api/public/app/getContractUnitList", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(NetworkCreateActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(NetworkCreateActivity.this, false);
                // An empty body is ignored with no message once loading is hidden.
                if (!response.equals("")) {
                    NetworkCreateQueryStoreBean bean = JsonUtils.fromJson(response, NetworkCreateQueryStoreBean.class);
                    if (bean.success) {
                        // Saved so that the dialog index passed to chooseStoreUnit points into
                        // this same list.
                        storeUnitList = bean.getData().getList();
                        ArrayList<String> storeNames = new ArrayList<>();
                        for (NetworkCreateQueryStoreBean.DataBean.ResultBean item : storeUnitList) {
                            storeNames.add(item.getUnitName());
                        }
                        storeChooseDialog = new SingleChooseDialog(getContext(), storeNames, "选择门店");
                        storeChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
                            @Override
                            public void choose(int which) {
                                chooseStoreUnit(which);
                            }
                        });
                        storeChooseDialog.showDialog();
                    } else {
                        // The server's msg is shown when present, otherwise its message field.
                        showToast(TextUtils.isEmpty(bean.msg) ? bean.message : bean.msg);
                    }
                }
            }

            // A transport failure only hides the loading view; the user sees no message.
            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(NetworkCreateActivity.this, false);
            }
        });
    }

    /**
     * Re-picking a store invalidates everything below it: the house id, fee scale and their text
     * are cleared, the contract picker is disabled and its data wiped, and only the house picker
     * is enabled.
     */
    private void chooseStoreUnit(int which) {
        chooseStoreUnitId = storeUnitList.get(which).getStoreUnitId();
        tv_store_name.setText(storeUnitList.get(which).getUnitName());
        chooseHouseId = null;
        feeScale = null;
        tv_house_number.setText("");
        tv_fee_scale.setText("");
        tv_contract_number.setClickable(false);
        clearContract();
        tv_house_number.setClickable(true);
    }

    /**
     * Resets every value that comes from a contract row; used by both store and house selection,
     * so a stale contract never survives a change higher up.
     */
    private void clearContract() {
        chooseContractId = null;
        endDate = null;
        serviceLife = null;
        totalAmount = null;
        tv_contract_number.setText("");
        tv_end_date.setText("");
        tv_serviceLife.setText("");
        tv_total_amount.setText("");
    }

    /**
     * Same request and picker flow as the store lookup, with the chosen storeUnitId added to the
     * body.
     */
    private void getHouseData() {
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            object.put("storeUnitId", chooseStoreUnitId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/getContractHouseList", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(NetworkCreateActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(NetworkCreateActivity.this, false);
                if (!response.equals("")) {
                    NetworkCreateQueryHouseBean bean = JsonUtils.fromJson(response, NetworkCreateQueryHouseBean.class);
                    if (bean.success) {
                        houseList = bean.getData().getList();
                        ArrayList<String> houseNames = new ArrayList<>();
                        for (NetworkCreateQueryHouseBean.DataBean.ResultBean item : houseList) {
                            houseNames.add(item.getHouseNumber());
                        }
                        houseChooseDialog = new SingleChooseDialog(getContext(), houseNames, "选择房屋");
                        houseChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
                            @Override
                            public void choose(int which) {
                                chooseHouse(which);
                            }
                        });
                        houseChooseDialog.showDialog();
                    } else {
                        showToast(TextUtils.isEmpty(bean.msg) ? bean.message : bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(NetworkCreateActivity.this, false);
            }
        });
    }

    /**
     * Stores the house id and its fee scale, then clears the contract because contracts are
     * fetched per house, and enables the contract picker.
     */
    @SuppressLint("SetTextI18n")
    private void chooseHouse(int which) {
        chooseHouseId = houseList.get(which).getHouseId();
        tv_house_number.setText(houseList.get(which).getHouseNumber());
        feeScale = houseList.get(which).getFeeScale();
        // The fee's string form is passed through trimDecimal and shown after a currency sign.
        tv_fee_scale.setText("¥ " + ValueUtils.trimDecimal(String.valueOf(feeScale)));
        clearContract();
        tv_contract_number.setClickable(true);
    }

    /**
     * Same request and picker flow as the other lookups, with the chosen houseId added to the
     * body.
     */
    private void getContractData() {
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            object.put("houseId", chooseHouseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/getContractExtraBill", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(NetworkCreateActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(NetworkCreateActivity.this, false);
                if (!response.equals("")) {
                    NetworkCreateQueryContractBean bean = JsonUtils.fromJson(response, NetworkCreateQueryContractBean.class);
                    if (bean.success) {
                        contractList = bean.getData().getList();
                        ArrayList<String> contractNumbers = new ArrayList<>();
                        for (NetworkCreateQueryContractBean.DataBean.ResultBean item : contractList) {
                            contractNumbers.add(item.getContractNumber());
                        }
                        contractChooseDialog = new SingleChooseDialog(getContext(), contractNumbers, "选择合同");
                        contractChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
                            @Override
                            public void choose(int which) {
                                chooseContract(which);
                            }
                        });
                        contractChooseDialog.showDialog();
                    } else {
                        showToast(TextUtils.isEmpty(bean.msg) ? bean.message : bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(NetworkCreateActivity.this, false);
            }
        });
    }

    /**
     * Fills the remaining fields from the contract row; the contract picker stays enabled, so
     * picking again simply overwrites these values without touching store or house.
     */
    @SuppressLint("SetTextI18n")
    private void chooseContract(int which) {
        chooseContractId = contractList.get(which).getContractId();
        tv_contract_number.setText(contractList.get(which).getContractNumber());
        endDate = contractList.get(which).getEndDate();
        tv_end_date.setText(endDate);
        serviceLife = contractList.get(which).getServiceLife();
        // A serviceLife of 12 shows as "12" followed by the month suffix.
        tv_serviceLife.setText(String.format("%d个月", serviceLife));
        totalAmount = contractList.get(which).getTotalAmount();
        tv_total_amount.setText("¥ " + ValueUtils.trimDecimal(String.valueOf(totalAmount)));
    }

    /**
     * Checks the fields in a fixed order, store, house, contract, service life, end date, fee
     * scale, total amount, agreement, and shows the toast for the first one missing, so only one
     * problem is reported per tap.
     */
    private boolean checkData() {
        if (chooseStoreUnitId == null) {
            showToast("请选择门店");
            return Boolean.FALSE;
        }
        if (chooseHouseId == null) {
            showToast("请选择房屋");
            return Boolean.FALSE;
        }
        if (chooseContractId == null) {
            showToast("请选择合同");
            return Boolean.FALSE;
        }
        if (serviceLife == null) {
            showToast("请确认开通时长");
            return Boolean.FALSE;
        }
        // An empty end date is rejected like a null one.
        if (endDate == null || endDate.isEmpty()) {
            showToast("请确认结束时间");
            return Boolean.FALSE;
        }
        if (feeScale == null) {
            showToast("请确认收费标准");
            return Boolean.FALSE;
        }
        if (totalAmount == null) {
            showToast("请确认合计收费");
            return Boolean.FALSE;
        }
        if (!checkbox_agreement.isChecked()) {
            showToast("请勾选并同意《网络费协议》");
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Submission stops here when checkData fails, so no request is sent for an incomplete form.
     */
    private void createNetworkBill() {
        if (!checkData()) return;
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            object.put("storeUnitId", chooseStoreUnitId);
            object.put("houseId", chooseHouseId);
            object.put("contractId", chooseContractId);
            object.put("serviceLife", serviceLife);
            object.put("endDate", endDate);
            object.put("feeScale", feeScale);
            object.put("totalAmount", totalAmount);
            // The remark is sent as typed and may be an empty string.
            object.put("pcDescription", ed_remark.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/saveNetWork", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(NetworkCreateActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(NetworkCreateActivity.this, false);
                if (!response.equals("")) {
                    BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                    // On success the server message is shown and the screen closes; on failure the
                    // form stays filled so the user can retry.
                    if (bean.success) {
                        showToast(bean.msg);
                        finish();
                    } else {
                        showToast(TextUtils.isEmpty(bean.msg) ? bean.message : bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(NetworkCreateActivity.this, false);
            }
        });
    }

    /**
     * Opens the agreement screen on top of this one; returning keeps the form state.
     */
    private void goToNetworkAgreement() {
        Intent intent = new Intent(NetworkCreateActivity.this, NetworkAgreementActivity.class);
        startActivity(intent);
    }
}
