/*
 * Visitor registration form. The user picks a house, a document type, a validity period and a
 * visit time, types the visitor's name, phone and document number, and submits; on success the
 * visitor history list opens. On create, two requests run at once and fill keysMap and valuesMap
 * with index-aligned lists under "HOUSE" and "ROOMMATE_IDENTITY_TYPE": display labels in keysMap
 * and the matching bean or code in valuesMap. Each picker shows the labels and copies the value at
 * the chosen index into form state. Choosing a house resets the visit-time picker, whose latest
 * allowed date comes from that house.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.visitor.HouseBean;
import lannovel.china.com.chinaresourceground.bean.visitor.VisitorBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ResideInfoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * <p> 描述:访客登记	</p>
 */

public class VisitorRegistrationActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.title_right_tv)
    TextView  title_right_tv;

    @BindView(R.id.visitor_time_range_tv)
    TextView   visitorTimeRangeTv;


    @BindView(R.id.visitor_plan_time_tv)
    TextView  visitorPlanTimeTv;


    @BindView(R.id.visitor_certificate_type_tv)
    TextView  visitorCertificateTypeTv;

    @BindView(R.id.visitor_name_et)
    EditText  visitorNameEt;


    @BindView(R.id.visitor_phone_et)
    EditText   visitorPhoneEt;

    @BindView(R.id.visitor_certificate_number_et)
    EditText  visitorCertificateNumberEt;


    @BindView(R.id.address_tv)
    TextView addressTv;

    /**
     * 访客时间段
     */
    Long  validateRange=0l;

    /**
     * 时间范围控制
     */
    Date  startDate=new Date();

    /**
     * Latest selectable visit time. It starts as the creation time and is replaced by the chosen
     * house's end date in showHouseView; showPickerDate refuses to open once the current time is
     * after it.
     */
    Date  endDate=new Date();


    /**
     * Text of the last time picked, also shown in visitorPlanTimeTv.
     */
    String  timeString="";

    /**
     * Last date picked, used to reopen the picker at that date; it is set to null whenever the
     * house changes.
     */
    Date  selectDate=new Date();

    /**
     * 时间选择对话框
     */
    TimePickerView pvTime;

    /**
     * Shared by the three list pickers; every tap replaces it with a new dialog built from the
     * current label list.
     */
    ResideInfoDialog  dialog;

    /**
     * 证件类型
     */
    String   idCardTypeValue="";

    /**
     * Null until a house is picked; showPickerDate checks it before reading dates from it.
     */
    HouseBean houseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_registration);
        ButterKnife.bind(this);//绑定ButterKnife
        // Starts the two lookups that the pickers read from. Until they return, the pickers show
        // the empty lists that initData stores first.
        initData();
        initView();
    }

    /**
     * 两个Map
     */
    HashMap<String, ArrayList<String>>  keysMap = new HashMap<>();

    /**
     * Uses the same keys as keysMap, and the entry at index i belongs to the label at index i:
     * HouseBean objects under HOUSE, code strings under ROOMMATE_IDENTITY_TYPE.
     */
    HashMap<String,ArrayList<Object>> valuesMap = new HashMap<>();

    private void initData(){
        //由于请求数据是异步的 这里需要使用标志 判断所有的接口都请求完毕了
        //证件类型
        keysMap.put("ROOMMATE_IDENTITY_TYPE", new ArrayList<>());
        // Empty lists are stored before any request, so a picker opened early gets an empty list
        // rather than null.
        valuesMap.put("ROOMMATE_IDENTITY_TYPE", new ArrayList<>());
        //房屋名称
        keysMap.put("HOUSE", new ArrayList<>());
        valuesMap.put("HOUSE", new ArrayList<>());
        // Both requests are started without waiting for each other; closeLoading counts their
        // completions.
        getHouses();
        getCertificateType();
    }


    /**
     * 房屋列表
     */
    private void getHouses() {
        ApiClient.postJson("https://api.rental.example/api/public/app/visitor/arrive/getCustomerHouseList", ApiClient.customerJsonParams(), new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(VisitorRegistrationActivity.this, true);
            }

            @Override
            public void onFinish(String responseData) {
                // closeLoading runs once per finish or error, before parsing, so each request
                // counts exactly once toward hiding the overlay.
                closeLoading();
                if (!TextUtils.isEmpty(responseData)) {
                    ArrayList<String> keys = new ArrayList<>();
                    ArrayList<Object> values = new ArrayList<>();
                    try {
                        JSONObject object = new JSONObject(responseData);
                        boolean suceess=object.getBoolean("success");
                        if (suceess){
                            // Houses are read from the "data" array nested inside the response's
                            // "data" object; each HouseBean gives its house name as the label and
                            // is itself stored as the value.
                            JSONArray dataArray = object.getJSONObject("data").getJSONArray("data");
                            for (HouseBean bean : JsonUtils.fromJsonArray(dataArray.toString(), HouseBean.class)) {
                                keys.add(bean.getHouseName());
                                //存bean
                                values.add(bean);
                            }
                            // An empty result is still stored, so the house picker shows no
                            // entries and the user gets a notice.
                            if (keys.isEmpty()) {
                                //房屋信息为空
                                showToast("合同租期之内没有可选房屋");
                            }
                            keysMap.put("HOUSE", keys);
                            valuesMap.put("HOUSE", values);
                        }else {
                            showToast("合同租期之内没有可选房屋");
                            // A response with success false leaves both HOUSE lists as they were
                            // before.
                            return;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(Exception e) {
                // A failed request resets the house lists to empty.
                keysMap.put("HOUSE", new ArrayList<>());
                valuesMap.put("HOUSE", new ArrayList<>());
                closeLoading();
            }
        });
    }

    /**
     * 证件类型
     */
    private void getCertificateType() {
        // The same key is sent as the code to look up and is then used as the name of the result
        // array under "data".
        final String key = "HR.CERTIFICATE_TYPE";
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("code", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/common/qureySysCodes", json, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(VisitorRegistrationActivity.this, true);
            }

            @Override
            public void onFinish(String responseData) {
                closeLoading();
                if (!TextUtils.isEmpty(responseData)) {
                    ArrayList<String> keys = new ArrayList<>();
                    ArrayList<Object> values = new ArrayList<>();
                    try {
                        JSONObject object = new JSONObject(responseData);
                        // Each array item gives "meaning" as the label and "value" as the code
                        // sent on submit, so keys[i] and values[i] describe the same document
                        // type.
                        JSONArray dataArray = object.getJSONObject("data").getJSONArray(key);
                        for (int i = 0; i < dataArray.length(); ++i) {
                            JSONObject obj = dataArray.getJSONObject(i);
                            keys.add(obj.getString("meaning"));
                            values.add(obj.getString("value"));
                        }
                        keysMap.put("ROOMMATE_IDENTITY_TYPE", keys);
                        valuesMap.put("ROOMMATE_IDENTITY_TYPE", values);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                closeLoading();
            }
        });
    }

    /**
     * Counts finished lookups. The overlay is hidden only when the count equals SHOULD_FETCH, so
     * the first request to finish leaves it showing until the second one reports.
     */
    int fetchCount = 0;
    final int SHOULD_FETCH = 2;

    private void closeLoading() {
        this.fetchCount++;
        if (SHOULD_FETCH == fetchCount) {
            LoadingView.setLoading(VisitorRegistrationActivity.this, false);
        }
    }

    private void initView() {
        title_tv.setText("访客登记");
        title_right_tv.setText("我的访客");
        title_right_tv.setVisibility(View.VISIBLE);
    }

    /**
     * 查看已录入访客信息
     */
    @OnClick(R.id.title_right_tv)
    public void goToHistory() {
        startActivity(new Intent(VisitorRegistrationActivity.this, VisitorListActivity.class));
    }

    /**
     * 证件类型选择
     */
    @OnClick(R.id.visitor_certificate_type_ll)
    public void showIdCardView() {
        // The dialog shows the document type labels, and its callback index selects from both maps
        // at the same position.
        dialog = new ResideInfoDialog(this, keysMap.get("ROOMMATE_IDENTITY_TYPE"), "证件类型");
        dialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int index) {
                visitorCertificateTypeTv.setText(keysMap.get("ROOMMATE_IDENTITY_TYPE").get(index));
                // Entries under this key are the "value" strings added in getCertificateType,
                // which is why the String cast fits.
                idCardTypeValue = (String) valuesMap.get("ROOMMATE_IDENTITY_TYPE").get(index);
            }
        });
        // The keyboard is hidden first so it does not stay over the picker.
        hideKeyBoard();
        dialog.showDialog();

    }


    @OnClick(R.id.address_ll)
    public void showHouseView(){
        dialog = new ResideInfoDialog(this, keysMap.get("HOUSE"), "房屋选择");
        dialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int index) {
                addressTv.setText(keysMap.get("HOUSE").get(index));
                 houseBean= (HouseBean) valuesMap.get("HOUSE").get(index);
                 //切换房间之后重置之前的时间选择的内容
                 selectDate=null;
                 pvTime=null;
                visitorPlanTimeTv.setText("");
                 // The house's end date becomes the picker's upper bound and the cut-off checked
                 // in showPickerDate.
                 endDate= DatePickerDialog.getDate(houseBean.getFactEndDate());
            }
        });
        hideKeyBoard();
        dialog.showDialog();
    }



    /**
     * 提交表单
     */
    @OnClick(R.id.submit_btn)
    public void submit() {
        //检查表单
        if (!checkForm()){
            return;
        }
        VisitorBean  visitorBean=getFormData();
        Log.d("AAA",  "submit:"+visitorBean.getVisitorName());
        // The customer base parameters are extended with the form fields read from the bean.
        JSONObject  jsonObject=ApiClient.customerJsonParams();
        try {
            jsonObject.put("storeUnitId",visitorBean.getStoreUnitId());
            jsonObject.put("houseId",visitorBean.getHouseId());
            jsonObject.put("visitorName",visitorBean.getVisitorName());
            jsonObject.put("visitorTelephone",visitorBean.getVisitorTelephone());
            jsonObject.put("visitorCertificateType",visitorBean.getVisitorCertificateType());
            jsonObject.put("visitorCertificateNo",visitorBean.getVisitorCertificateNo());
            jsonObject.put("visitorPlanTime",visitorBean.getVisitorPlanTime());
            jsonObject.put("termOfValidate",visitorBean.getTermOfValidate());
            jsonObject.put("houseName",visitorBean.getHouseName());

        }catch (JSONException e){
            e.printStackTrace();
            // If a field cannot be added, the request is not sent.
            showToast("发生异常！");
            return;
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/visitor/arrive/submit", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(VisitorRegistrationActivity.this,true);
            }

            @Override
            public void onFinish(String responseData) {
                LoadingView.setLoading(VisitorRegistrationActivity.this,false);
                // An empty body hides the overlay and then ends silently, with no message.
                if (TextUtils.isEmpty(responseData)){
                    return;
                }
                BaseBean baseBean=JsonUtils.fromJson(responseData,BaseBean.class);
                if (!baseBean.success){
                    showToast(baseBean.msg);
                }else {
                    showToast("创建成功");
                    // Opens the history list on top of this screen, which stays open underneath.
                    goToHistory();
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(VisitorRegistrationActivity.this,false);
            }
        });

    }


    @OnClick(R.id.back_iv)
    public  void  onClick(){
        finish();
    }

    private  Boolean checkForm(){
        List<CheckItem> checkItems = new ArrayList<>();
        // List order decides which message is shown, because only the first empty value is
        // reported; for example, with both the name and the phone empty, only the name message
        // appears.
        checkItems.add(new CheckItem(addressTv.getText().toString(), "请选择地址"));
        checkItems.add(new CheckItem(visitorNameEt.getText().toString(), "请填写访客姓名"));
        checkItems.add(new CheckItem(visitorPhoneEt.getText().toString(), "请填写访客手机号"));
        // idCardTypeValue stays empty until a document type is chosen, so the empty check covers
        // the type picker.
        checkItems.add(new CheckItem(idCardTypeValue, "请选择证件类型"));
        checkItems.add(new CheckItem(visitorCertificateNumberEt.getText().toString(),"请填写证件号"));
        checkItems.add(new CheckItem(visitorPlanTimeTv.getText().toString(),"请选择来访时间"));
        for (CheckItem item : checkItems) {
            if (item.value.isEmpty()) {
                showToast(item.errMsg);
                return false;
            }
        }
        // Checked after all text fields. Every option in showPickRange is positive, so 0 means no
        // period was picked.
        if (validateRange==0l){
            showToast("请选择有效期");
            return false;
        }
        return true;
    }

    private VisitorBean getFormData(){
        VisitorBean  visitorBean=new VisitorBean();
        visitorBean.setVisitorName(visitorNameEt.getText().toString());
        visitorBean.setVisitorTelephone(visitorPhoneEt.getText().toString());
        visitorBean.setVisitorCertificateType(idCardTypeValue);
        visitorBean.setVisitorCertificateNo(visitorCertificateNumberEt.getText().toString());
        visitorBean.setVisitorPlanTime(visitorPlanTimeTv.getText().toString());
        // Sent in seconds, the unit of the values offered in showPickRange.
        visitorBean.setTermOfValidate(validateRange);
        visitorBean.setHouseId(houseBean.getHouseId());
        visitorBean.setHouseName(houseBean.getHouseName());
        visitorBean.setStoreUnitId(houseBean.getStoreUnitId());
        return visitorBean;
    }

    /**
     * Pairs a field's current value with the message shown when that value is empty.
     */
    private class CheckItem {
        private String value;
        private String errMsg;
        public CheckItem(String value, String errMsg) {
            this.value = value;
            this.errMsg = errMsg;
        }
    }


    @OnClick(R.id.visitor_time_range_ll)
    public void showPickRange() {
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<Object> values = new ArrayList<>();
        keys.add("6小时");
        keys.add("12小时");
        keys.add("24小时");
        keys.add("3天");
        keys.add("7天");
        // 有效期以秒为单位
        values.add(60l*60*6l);
        // For example, 60*60*12 gives 43200 seconds for twelve hours.
        values.add(60l*60*12l);
        values.add(60l*60*24l);
        values.add(60l*60*24l*3l);
        // 60*60*24*7 gives 604800 seconds for seven days.
        values.add(60l*60*24l*7l);
        dialog= new ResideInfoDialog(VisitorRegistrationActivity.this,keys,"有效期选择");
        dialog.setOnChooseBack(new ResideInfoDialog.onChooseBack() {
            @Override
            public void chooseBack(int index) {
                //选择的有效期
                visitorTimeRangeTv.setText(keys.get(index));
                // The l suffixes make every entry a Long, which matches this cast; index 3, for
                // example, gives 259200 seconds for three days.
                validateRange= (Long) values.get(index);
            }
        });
        hideKeyBoard();
        dialog.showDialog();
    }


    @OnClick(R.id.visitor_pick_date_ll)
    public void showPickerDate() {
        // A house is required first, because endDate, the picker's upper bound, comes from it.
        if (null==houseBean){
            showToast("请先预计到访时间");
            return;
        }
        Date  current=new Date();
        // The house's end date has already passed, so no visit time can be offered.
        if (current.after(endDate)){
            showToast("房屋已经失效，无法邀请访客");
            return;
        }
        // The picker is built once per chosen house and reused on later taps.
        if (pvTime==null){
            // The picker allows times from startDate, the activity's creation time, up to the
            // house's end date.
            pvTime = DatePickerDialog.getDateTime(VisitorRegistrationActivity.this, startDate, endDate);

            // The callback stores the chosen text and date and shows the text, which checkForm
            // then requires to be non-empty.
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String time, Date date) {
                    timeString= time;
                    selectDate=date;
                    visitorPlanTimeTv.setText(timeString);

                }
            });
            pvTime.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    // On dismiss the picker is moved to the last chosen date, so reopening it
                    // shows that choice.
                    if (selectDate!=null){
                        Calendar cal=Calendar.getInstance();
                        cal.setTime(selectDate);
                        pvTime.setDate(cal);
                    }
                }
            });
        }
        pvTime.show();
    }
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
