/*
 * Collects the details for a contract change request (move-out, sublet, house swap or renewal) and
 * either submits them or hands them to a confirmation screen. onCreate reads the change type and
 * contract from the intent, and initview sets labels, visible sections and the photo adapter for
 * that type. Taps open the bank and bank-city choosers, whose replies come back through
 * onActivityResult, or the date picker, or run gofinish. gofinish validates the form and then
 * routes the request: CHANGE_HOUSE goes to ConfirmContractinfoActivity, SUBLET first checks the
 * successor's phone with the server and then calls submitChange, and other types call submitChange
 * directly to post a multipart form. The photo path map, posion and DELETE_FILE are shared by the
 * adapter callbacks, the picker result and onDestroy.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.LeasePhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

/**
 * 填写申请或变更信息
 */
public class SubmitLeaseInfoActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.account_holder_tv)
    EditText accountHolderTv;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.address_tv)
    TextView addressCityTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.bank_number_et)
    EditText bankNumberEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.lv_photo)
    LinearLayout lv_photo;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.hint_bottom_tv)
    TextView hintBottomTv;
    @BindView(R.id.date_title_tv)
    TextView dateTitleTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    /**
     * Change type from the "type" extra. It picks the labels, the visible sections, the
     * instructions page, the submit route and the changeType sent to the server.
     */
    String type = "";
    /**
     * Set per type in initview and passed to ProtocolActivity when the title's right text is
     * tapped; it stays empty in the default case.
     */
    String protocolType = "";
    /**
     * Form values, read again from the views on each submit in gofinish; bankbranch and bankcity
     * are also set when a chooser returns.
     */
    String name, bankbranch, bankaccount, bankcity, customerName, customerPhone;
    ContractBean mContractBean;
    /**
     * The chosen change date as text. gofinish refuses to submit until it is set, either by the
     * picker or by the LEASE preset.
     */
    String timeString = "";
    /**
     * The last picked date, used to put the picker wheel back on it after the picker is dismissed.
     */
    Date selectDate = new Date();

    /**
     * True only when the contract's house status is NOT_CHECK_IN; a null status gives false. For
     * LEASE this fixes the date to the contract start and keeps the picker closed.
     */
    private boolean canChangeStartDate() {
        return mContractBean.getHouseStatus() != null &&
                mContractBean.getHouseStatus().equals("NOT_CHECK_IN");
    }

    public static final String CHOOSEBANK = "Bank";
    public static final String CHOOSEBANKCITY = "BankCity";
    PhotoPicker pictureSelector;
    LeasePhotoAdapter adapter;
    String bankCode = "";// 银行编码
    String bankCityID = "";// 银行所在城市id
    /**
     * Request codes for the two chooser screens; onActivityResult tells their replies apart by
     * result code, not by these values.
     */
    private final static int BANKCODE = 1201;
    private final static int BANKCITYCODE = 1202;
    /**
     * Photo paths keyed "positive" (front, adapter index 0) and "reverse" (back, any other index).
     * The adapter is built with this map, and it is the source of the paths that are uploaded,
     * forwarded or deleted.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Reused holder for the single path shown by lookPic; it is cleared on each call.
     */
    ArrayList<String> pList = new ArrayList<>();
    /**
     * Upload list that gofinish fills with both photos or leaves empty, then sent by submitChange.
     */
    List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_lease_info);
        // Type and contract are read before initview, which depends on both.
        type = getIntent().getStringExtra("type");
        mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
        ButterKnife.bind(this);
        pictureSelector = new PhotoPicker(this);
        initview();
    }

    private void initview() {
        titleRightTv.setVisibility(View.VISIBLE);
        accountHolderTv.setText(AppDataCache.getInstance().getUserInfo().getName());
        rv_photo.setNestedScrollingEnabled(false);
        lv_photo.setVisibility(View.GONE);
        rv_photo.setVisibility(View.GONE);
        switch (type) {
            case "LEASE":
                titleTv.setText("退租信息");
                titleRightTv.setText("退租说明");
                dateTitleTv.setText("退租日期");
                protocolType = "WD_INSTRUCTIONS";
                // Presets the date to the contract start, parsed and then reformatted with
                // dateFormat. Because timeString is now set, the date check in gofinish passes
                // without the picker ever opening.
                if (canChangeStartDate()) {
                    timeString = DateUtils.formatMillis(DateUtils.parseDate(mContractBean.getStartDate()).getTime(), DateUtils.dateFormat);
                    dateTv.setText(timeString);
                }
                lv_photo.setVisibility(View.VISIBLE);
                rv_photo.setVisibility(View.VISIBLE);
                break;
            case "SUBLET":
                titleTv.setText("转租信息");
                titleRightTv.setText("转租说明");
                bottomLl.setVisibility(View.VISIBLE);
                dateTitleTv.setText("转租日期");
                protocolType = "SL_INSTRUCTIONS";
                lv_photo.setVisibility(View.VISIBLE);
                rv_photo.setVisibility(View.VISIBLE);
                break;
            case "CHANGE_HOUSE":
                titleTv.setText("换租信息");
                titleRightTv.setText("换租说明");
                submitTv.setText("下一步");
                dateTitleTv.setText("换租日期");
                protocolType = "RF_INSTRUCTIONS";
                lv_photo.setVisibility(View.VISIBLE);
                rv_photo.setVisibility(View.VISIBLE);
                break;
            // RELET shows no photo section, so the map stays empty and no photos are added.
            case "RELET":
                titleTv.setText("续租信息");
                titleRightTv.setText("续租说明");
                bottomLl.setVisibility(View.VISIBLE);
                submitTv.setText("确认合同并提交续租申请");
                dateTitleTv.setText("续租日期");
                protocolType = "RL_INSTRUCTIONS";
                break;
            // Unknown types only get a title; protocolType stays empty.
            default:
                titleTv.setText("信息");
                break;
        }
        adapter = new LeasePhotoAdapter(this, map);
        rv_photo.setNestedScrollingEnabled(false);
        rv_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // In all three callbacks, index 0 means the front photo and any other index the back.
        adapter.setDealAction(new LeasePhotoAdapter.DealAction() {
            @Override
            public void select(int posion) {
                // Remembers which side is being picked; onActivityResult reads posion when the
                // picker returns to choose the key to store under.
                SubmitLeaseInfoActivity.this.posion = posion;
                pictureSelector.showPicker();
            }

            @Override
            public void delete(int posion) {
                // Deleting also removes the file from storage and clears the adapter's flag, so
                // the slot shows as empty again.
                if (posion == 0) {
                    ImageUtils.deleteFile(map.get("positive"));
                    map.remove("positive");
                    adapter.setPositive(false);
                } else {
                    ImageUtils.deleteFile(map.get("reverse"));
                    map.remove("reverse");
                    adapter.setReverse(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void lookPic(int posion) {
                // Wraps the one chosen path in a single ImgBean and opens the viewer with it,
                // passing the tapped index as "position".
                ImgBean bean = new ImgBean();
                List<ImgBean> list = new ArrayList<>();
                pList.clear();
                if (posion == 0) {
                    pList.add(map.get("positive"));
                } else {
                    pList.add(map.get("reverse"));
                }
                bean.setImgList(pList);
                list.add(bean);
                Intent intent = new Intent(SubmitLeaseInfoActivity.this, ImgDetailActivity.class);
                intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) list);
                intent.putExtra("position", posion);
                startActivity(intent);
            }
        });
        rv_photo.setAdapter(adapter);
    }

    @OnClick({R.id.back_iv, R.id.title_right_tv, R.id.bank_tv, R.id.address_tv, R.id.date_tv, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // Opens the instructions page for the current type using protocolType.
                Intent protocolIntent = new Intent(this, ProtocolActivity.class);
                protocolIntent.putExtra("protocolType", protocolType);
                startActivity(protocolIntent);
                break;
            case R.id.bank_tv:
                Intent intent = new Intent(this, ChooseBankAreaActivity.class);
                intent.putExtra("type", CHOOSEBANK);//选择银行
                // The reply arrives in onActivityResult with result code BANKRESULT and sets
                // bankCode and the shown bank name.
                startActivityForResult(intent, BANKCODE);
                break;
            case R.id.address_tv:
                Intent bankCityIntent = new Intent(this, ChooseBankAreaActivity.class);
                bankCityIntent.putExtra("type", CHOOSEBANKCITY);//选择银行卡的所属城市
                startActivityForResult(bankCityIntent, BANKCITYCODE);
                break;
            case R.id.date_tv:
                showPickerDate();
                break;
            case R.id.submit_tv:
                gofinish(type);
                break;
        }
    }

    private void showPickerDate() {
        // For LEASE with NOT_CHECK_IN the date is fixed to the contract start, so the picker is
        // never shown.
        if (type.equals("LEASE") && canChangeStartDate()) {
            return;
        }
        // The picker is built once and reused; later taps only call show.
        if (pvTime == null) {
            Date now = new Date();
            Date maxEndDate = null;
            // The bounds come from maxBillEndDate parsed with dateTimeFormat. A null or
            // unparseable value shows a toast instead of the picker and leaves pvTime null, so the
            // next tap tries again.
            String maxBillEndDate = mContractBean.getMaxBillEndDate();
            try {
                if (maxBillEndDate != null) {
                    maxEndDate = DateUtils.dateTimeFormat.parse(maxBillEndDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (maxEndDate == null) {
                showToast("暂无可选日期");
                return;
            }
            // The range runs from the earlier of today and the last billed day, up to that day. If
            // the last billed day is 30 days ahead, any day from today to then can be picked; if
            // it has already passed, only that one day can be picked.
            pvTime = DatePickerDialog.getDate(this, maxEndDate.before(now) ? maxEndDate : now, maxEndDate);
            // Each pick updates timeString, selectDate and the label together.
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String time, Date date) {
                    timeString = time;
                    selectDate = date;
                    dateTv.setText(timeString);
                }
            });
            // On dismiss the wheel is reset to selectDate, so reopening shows the last pick rather
            // than wherever the wheel was left.
            pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    Calendar selectedCalendar = Calendar.getInstance();
                    selectedCalendar.setTime(selectDate);
                    pvTime.setDate(selectedCalendar);
                }
            });

        }
        pvTime.show();
    }

    /**
     * Checks run in this order: date, then the bank card number only when one was typed, then the
     * photo pair, then routing by type. Any failed check shows a toast and stops.
     */
    private void gofinish(String type) {

        name = accountHolderTv.getText().toString();
        bankbranch = bankTv.getText().toString();
        bankcity = addressCityTv.getText().toString();
        bankaccount = bankNumberEt.getText().toString();
        customerName = nameEt.getText().toString();
        customerPhone = phoneNumberEt.getText().toString();
        if (TextUtils.isEmpty(timeString)) {
            // The message uses the date label, which initview set per type, so it names the date
            // the user is missing.
            showToast(String.format("请填写%s", dateTitleTv.getText()));
            return;
        }
        if (!TextUtils.isEmpty(bankaccount)) {
            if (!StringValidator.isValidBankCard(bankaccount)) {
                showToast("请输入正确的银行账号！");
                return;
            }
        }
        // Photos are optional but must come as a pair. With neither photo, none are sent; with
        // only one, submission stops with a toast; with both, the front and then the back are
        // added to files.
        if ("CHANGE_HOUSE".equals(type) || "SUBLET".equals(type) || "LEASE".endsWith(type)) {
            files.clear();
            // 银行卡照片可不传，但传了就需正反两面
            if (map.get("positive") == null || map.get("reverse") == null) {
                if (map.get("positive") != null || map.get("reverse") != null) {
                    showToast("请上传银行卡的正面和反面图片！");
                    return;
                }
            } else {
                files.add(new File(map.get("positive")));
                files.add(new File(map.get("reverse")));
            }
        }
        if ("CHANGE_HOUSE".equals(type)) {
            // The photo paths are handed to the next screen, so they must outlive this one;
            // clearing the flag keeps onDestroy from deleting the files.
            DELETE_FILE = false;
            Intent confirmIntent = new Intent(this, ConfirmContractinfoActivity.class);
            confirmIntent.putExtra("type", "CHANGE_HOUSE");
            confirmIntent.putExtra("name", name);
            confirmIntent.putExtra("bankbranch", bankbranch);
            confirmIntent.putExtra("bankaccount", bankaccount);
            confirmIntent.putExtra("time", timeString);
            confirmIntent.putExtra("ContractBean", mContractBean);
            confirmIntent.putExtra("bankcode", bankCode);
            confirmIntent.putExtra("bankcityId", bankCityID);
            confirmIntent.putExtra("positive", map.get("positive"));
            confirmIntent.putExtra("reverse", map.get("reverse"));
            startActivity(confirmIntent);
            finish();
        } else if ("SUBLET".equals(type)) {
            // A sublet needs the successor's name and phone before anything is sent.
            if (TextUtils.isEmpty(customerName) || TextUtils.isEmpty(customerPhone)) {
                showToast("请填写承接人姓名与手机号！");
                return;
            }
            // Only the phone number goes to the judgeAge check. A success answer runs
            // submitChange; a failure shows the server's message in a dialog and nothing is
            // submitted.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile", customerPhone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.postJson("https://rental.example/api/public/app/customer/judgeAge", jsonObject, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(SubmitLeaseInfoActivity.this, true);
                }

                @Override
                public void onFinish(String json) {
                    LoadingView.setLoading(SubmitLeaseInfoActivity.this, false);
                    if (!json.equals("")) {
                        BaseBean bean = JsonUtils.fromJson(json, BaseBean.class);
                        if (!bean.success) {
                            AppUtils.showMessageDialog(SubmitLeaseInfoActivity.this, bean);
                        } else {
                            submitChange();
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    LoadingView.setLoading(SubmitLeaseInfoActivity.this, false);
                    ToastUtil.showNetworkErrorToast(SubmitLeaseInfoActivity.this);
                }
            });
        } else {
            // LEASE, RELET and any other type submit directly.
            submitChange();
        }
    }

    /**
     * Builds a form of common session fields plus contract and payee data and uploads it with
     * files. On success it opens the finish screen.
     */
    private void submitChange() {
        // JSONObject.get throws when a key is missing, so a missing common key skips the remaining
        // common fields, but the request is still sent.
        JSONObject data = ApiClient.commonJsonParams();
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("token", data.get("token"));
            params.put("userId", data.get("userId"));
            params.put("cityName", data.get("cityName"));
            params.put("cityId", data.get("cityId"));
            params.put("cityDataId", data.get("cityDataId"));
            params.put("equipmentId", data.get("equipmentId"));
            params.put("deviceTypeYoutha", data.get("deviceTypeYoutha"));
            params.put("latitude", data.get("latitude"));
            params.put("longitude", data.get("longitude"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("changeType", type);
        params.put("sourceContractId", mContractBean.getContractId());
        params.put("sourceContractVersion", mContractBean.getContractVersion());
        params.put("sourceHouseId", mContractBean.getHouseId());
        params.put("changeDate", timeString);
        params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        // The successor's details are added only for SUBLET.
        if (type.equals("SUBLET")) {
            params.put("orderCustomerPhone", customerPhone);
            params.put("orderCustomerName", customerName);
        }
        params.put("storeUnitId", mContractBean.getStoreUnitId());
        params.put("payeeAccountName", name);
        params.put("payeeAccountNumber", bankaccount);
        // payeeBankName carries the bank code picked in the chooser, not the shown bank name.
        params.put("payeeBankName", bankCode);
        params.put("payeeBankCityId", bankCityID);
        ApiClient.uploadFileWithParams("https://rental.example/api/public/app/contract/change/insert/form", files, params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SubmitLeaseInfoActivity.this, true);
            }

            @Override
            public void onFinish(String json) {
                LoadingView.setLoading(SubmitLeaseInfoActivity.this, false);
                if (!json.equals("")) {
                    BaseBean bean = JsonUtils.fromJson(json, BaseBean.class);
                    // On success it opens SubmitLeaseFinishActivity with the same type and closes
                    // this screen; otherwise it shows the server's msg and stays.
                    if (bean.success) {
                        Intent intent = new Intent();
                        intent.setClass(SubmitLeaseInfoActivity.this, SubmitLeaseFinishActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                showNetworkErrorToast();
                LoadingView.setLoading(SubmitLeaseInfoActivity.this, false);
            }
        });
    }

    /**
     * Created lazily by showPickerDate and kept for the life of the activity.
     */
    TimePickerView pvTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser replies with BANKRESULT or BANKCITYRESULT, and that result code picks which
        // code and label to fill.
        switch (resultCode) {
            case ChooseBankAreaActivity.BANKRESULT://银行
                bankCode = data.getStringExtra("code");
                bankbranch = data.getStringExtra("name");
                bankTv.setText(bankbranch);
                break;
            case ChooseBankAreaActivity.BANKCITYRESULT://银行所在城市
                bankcity = data.getStringExtra("name");
                bankCityID = data.getStringExtra("code");
                addressCityTv.setText(bankcity);
                break;
            default:
                break;
        }
        // Every result is also passed to the photo picker. When it returns a path, the path is
        // stored under the side chosen by posion and the adapter flag is set so the slot shows the
        // photo.
        String path = pictureSelector.handleResult(requestCode, resultCode, data);
        if (!path.equals("")) {
            if (posion == 0) {
                adapter.setPositive(true);
                map.put("positive", path);
            } else {
                map.put("reverse", path);
                adapter.setReverse(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * True by default, so the photo files are removed when the screen is destroyed; only the
     * CHANGE_HOUSE handoff clears it.
     */
    private boolean DELETE_FILE = true;

    @Override
    protected void onDestroy() {
        // Deletes each stored photo file, including after a successful submit, because this screen
        // finishes once it is done.
        if (DELETE_FILE) {
            for (String val : map.values()) {
                ImageUtils.deleteFile(val);
            }
        }
        super.onDestroy();
    }

    /**
     * Index of the slot last tapped for picking: 0 is the front photo and any other value the
     * back.
     */
    private int posion = 0;//判断是正面还是反面照
}
