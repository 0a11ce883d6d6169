/*
 * Lets a user book a viewing of a house, a house layout or a project, with the listing details and
 * the store phone passed in through the launching Intent. On creation it fills the header from
 * those extras and pre-fills name, phone and sex from the cached user profile. The date picker,
 * the time picker and the submit button each check that the chosen date and time together are
 * still in the future. Submitting runs the field checks and then a yes/no confirmation, and only
 * "yes" posts the booking as JSON. A successful reply opens the success screen and closes this
 * one.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.ChooseSexDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.CustomerTimerPickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * Form state lives partly in fields and partly in the text of dateTv and timeTv, which the pickers
 * write and the submit path reads back.
 */
public class AppointmentInDoorsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.house_iv)
    ImageView houseIv;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.house_price_tv)
    TextView housePriceTv;
    @BindView(R.id.house_info_tv)
    TextView house_info_tv;
    @BindView(R.id.house_status_iv)
    ImageView house_status_iv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.message_et)
    EditText messageEt;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    /**
     * houseId, houseLayoutId and storeId come from int extras and are -1 when the extra is absent;
     * they are sent unchanged in the request.
     */
    private int houseId;
    private int houseLayoutId;
    private int storeId;
    /**
     * "M" or "F" once set from the profile or the sex dialog, otherwise null.
     */
    private String sexStatus;
    private String appointmentType;
    TimePickerView pvDate;
    /**
     * Last accepted date; starts at the current time so the date wheel has a value to return to
     * before any choice.
     */
    Date pvSelectDate = new Date();
    TimePickerView pvTime;
    CustomerTimerPickerDialog mCustomerTimerPickerDialog;
    private String storePhone;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appiont_doors);
        ButterKnife.bind(this);
        initveiw();
    }
    /**
     * Must run after ButterKnife.bind, because every bound view is used here.
     */
    private void initveiw() {
        titleTv.setText("预约看房");
       storeId = getIntent().getIntExtra("storeUnitId",-1);
        String imgUrl = getIntent().getStringExtra("mainImgUrl");
        String name = getIntentStr(getIntent(),"name");
        String price = getIntentStr(getIntent(),"price");
        String floor = getIntentStr(getIntent(),"floor");
        String area = getIntentStr(getIntent(),"area");
        getIntent().getStringExtra("status");
       appointmentType = getIntentStr(getIntent(),"appointmentType");

        houseLayoutId = getIntent().getIntExtra("houseLayoutId",-1);
        houseId = getIntent().getIntExtra("houseId",-1);
        storePhone = getIntentStr(getIntent(),"storePhone");
        Glide.with(this).load(imgUrl).into(houseIv);
        houseNameTv.setText(name);
        // A price with no '-' gets a trailing "起", so "3000" shows as "¥3000/月起", while a range
        // such as "3000-4000" keeps "¥3000-4000/月".
        housePriceTv.setText("¥"+price+"/月");

        if(price.indexOf("-")==-1)housePriceTv.setText("¥"+price+"/月起");

        // Only "HOUSE" shows area and floor; "HOUSELAYOUT" and "PROJECT" hide that line and show
        // the status image instead; any other type leaves both views as laid out.
        if(appointmentType.equals("HOUSE")){
            // Area is passed through trimDecimal before it is joined with the floor into a line
            // such as "<area>㎡-<floor>层".
            String house_info= ValueUtils.trimDecimal(area)  + "㎡-" + floor + "层";
            house_info_tv.setText(house_info);
        }else if (appointmentType.equals("HOUSELAYOUT")||appointmentType.equals("PROJECT")){
            house_info_tv.setVisibility(View.GONE);
            house_status_iv.setVisibility(View.VISIBLE);
        }

        UserBean.UserInfo info = AppDataCache.getInstance().getUserInfo();

        // The profile name is pre-filled only when the validation status is exactly "VALID"; the
        // phone number is filled in every case.
        if(!TextUtils.isEmpty(info.getValidateStatus())&&info.getValidateStatus().equals("VALID")) {
            nameEt.setText(info.getName());
            nameEt.setSelection(nameEt.getText().length());
        }
        phoneEt.setText(info.getPhoneNo());
        // Places the cursor after the pre-filled text so that typing appends to it.
        phoneEt.setSelection(phoneEt.getText().length());


        // Any sex value other than "F" or "M" leaves sexStatus null and the label unchanged.
        if(!TextUtils.isEmpty(info.getSex())){
            if(info.getSex().equals("F")){
                sexStatus = "F";
                sex_tv.setText("女士");
            }else  if (info.getSex().equals("M")){
                sexStatus = "M";
                sex_tv.setText("先生");
            }

        }
        messageEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent from taking over the drag so the multi-line message field can
                // scroll itself; returning false lets the field still handle the touch normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        mCustomerTimerPickerDialog = new CustomerTimerPickerDialog(this);
        mCustomerTimerPickerDialog.setmListener(new CustomerTimerPickerDialog.onChooseBack() {
            @Override
            public void choose(String chosenTime, String hour, String minute) {
                // If no date is chosen yet, dateTv is empty and getTimeStamp falls back to today's
                // date, so a time earlier than now is rejected until a later date is picked.
                String chooseDate = dateTv.getText().toString();
                long time = getTimeStamp(chooseDate,chosenTime);
                // A rejected time is not written, so timeTv keeps its previous value.
                if(time<=System.currentTimeMillis()){
                    String cdate = DateUtils.formatDate(new Date(),DateUtils.timeFormat);
                    showToast("请选择"+cdate+"之后的时间");
                    return;
                }
                timeTv.setText(chosenTime);

            }
        });
    }

    /**
     *
     * @param date 2017-12-12
     * @param time 12：12
     */
    private long getTimeStamp(String date,String time){
        // An empty date is replaced by today's date formatted with DateUtils.dateFormat.
        if(TextUtils.isEmpty(date))date = DateUtils.formatDate(new Date(),DateUtils.dateFormat);

        // Joins the parts into the "yyyy-MM-dd HH:mm:ss" shape, for example date "yyyy-MM-dd" plus
        // "14:30" gives "yyyy-MM-dd 14:30:00".
        String timeStr = date + " "+time+":00";
        return DateUtils.parseTime(timeStr,"yyyy-MM-dd HH:mm:ss");
    }



    /**
     * One handler for all clickable views; ButterKnife wires each id listed here to this method.
     */
    @OnClick({R.id.back_iv, R.id.time_tv,R.id.date_tv, R.id.ok_tv,R.id.sex_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.date_tv:
                showPickerDate("date");
                hideSoftKeyboard(view);

                break;
            case R.id.time_tv:
                mCustomerTimerPickerDialog.showDialog();
                hideSoftKeyboard(view);
                break;
            // Checks run in order and the first failure shows its toast and stops, so only one
            // message appears per tap.
            case R.id.ok_tv:
                if(TextUtils.isEmpty(nameEt.getText().toString())){
                    showToast("请输入姓名");
                    return;
                }
                if (phoneEt.getText().toString().equals("")) {
                    showToast("请输入手机号码!");
                    return;
                }
                if (!StringValidator.isMobileNumber(phoneEt.getText().toString())) {
                    showToast("手机号不合法");
                    return;
                }
                if(TextUtils.isEmpty(dateTv.getText().toString())){
                    showToast("请选择预约日期");
                    return;
                }
                if(TextUtils.isEmpty(timeTv.getText().toString())){
                    showToast("请选择预约时间");
                    return;
                }
                // The future-time check is repeated here because time may have passed since the
                // date and time were picked.
                String timeStr = dateTv.getText().toString() + " "+timeTv.getText().toString()+":00";
                long l = DateUtils.parseTime(timeStr,"yyyy-MM-dd HH:mm:ss");

                if(l<=System.currentTimeMillis()){
                    showToast("预约时间错误");
                    return;
                }
                // Nothing is sent yet; the request goes out only from the confirmation dialog's
                // "yes" button.
                showDialog();

                break;

            case R.id.sex_tv:
                showSexDialog();
                break;
        }
    }



    /**
     * Reads the form again at send time, so edits made after validation but before confirming are
     * what get sent.
     */
    private void appointmentCreate() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("appointmentProjectId",storeId);
            jsonObject.put("customerName",nameEt.getText().toString());
            jsonObject.put("customerId",AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("customerMobile",phoneEt.getText().toString());
            // With a null sexStatus, org.json's put removes the key, so customerSex is left out of
            // the request.
            jsonObject.put("customerSex",sexStatus);
            // Same "date time:00" string that the submit check parsed.
            jsonObject.put("appointmentDateFrom",dateTv.getText().toString()+ " "+timeTv.getText().toString()+":00");
            jsonObject.put("appointmentDescription",messageEt.getText().toString());
            jsonObject.put("appointmentType",appointmentType);
            jsonObject.put("houseLayoutId",houseLayoutId);
            jsonObject.put("houseId",houseId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://appointments.example/api/public/app/appointment/appointmentCreate",jsonObject,new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                // A network failure only shows a toast; the form stays filled so the user can
                // resubmit.
                showNetworkErrorToast();
            }

            @Override
            public void onFinish(String responds) {
                // An empty response leaves the form as is, with no toast.
                if(!TextUtils.isEmpty(responds)){
                    BaseBean baseBean = JsonUtils.fromJson(responds, BaseBean.class);
                    if(baseBean.success){
                        Intent intent = new Intent(AppointmentInDoorsActivity.this,AppointDoorsSuccessActivity.class);
                        intent.putExtra("storePhone",storePhone);
                        // storePhone is forwarded so the success screen has the store's number.
                        toOtherActivity(intent);
                        finish();
                    }else{
                        // On a non-success reply the server's msg is shown and the form stays
                        // open.
                        showToast(baseBean.msg);
                    }
                }
            }
        });


    }


    /**
     * Creates a new confirmation dialog on each submit; both buttons dismiss it.
     */
    private void showDialog() {
        final CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("确认");
        mCommonYesNoDialog.setContentString("确认提交信息？");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {

            @Override
            public void yesDo() {
                // The request starts before the dialog is dismissed and runs asynchronously, so
                // the result arrives later through the callback.
                appointmentCreate();
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
    }


    @Override
    protected String getMtaPageId() {
        return "预约看房";
    }




    /**
     * The picker and its callbacks are built only on the first call and reused afterwards, so the
     * listeners are registered once.
     */
    private void showPickerDate(String type) {
        if (pvDate == null) {
            pvDate = DatePickerDialog.get20DaysTPV(this);
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String date, Date mDate) {

                    String chooseTime = timeTv.getText().toString();

                    // Without a chosen time any date from the picker is taken as is; with a time,
                    // date and time together must still be in the future.
                    if(TextUtils.isEmpty(chooseTime)){
                        dateTv.setText(date);
                        pvSelectDate = mDate;
                        return;

                    }else {
                        long time = getTimeStamp(date,chooseTime);
                        if(time<=System.currentTimeMillis()){
                            // The hint shows today's date rather than the current time.
                            String cdate = DateUtils.formatDate(new Date(),DateUtils.dateFormat);
                            showToast("请选择"+cdate+"之后的日期");
                            return;
                        }else {
                            dateTv.setText(date);
                            // pvSelectDate is updated only when a date is accepted, so the dismiss
                            // listener below can reset the wheel to the last valid choice.
                            pvSelectDate = mDate;
                        }
                    }

                }
            });
            // restore the last chosen date when the picker is dismissed
            pvDate.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(pvSelectDate);
                    pvDate.setDate(calendar);

                }
            });
        }
        pvDate.show();
    }



    /**
     * Formats a date as "yyyy-MM-dd" using a new formatter on each call.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Maps a house status code to its display label; null and unrecognised codes both give an
     * empty string.
     */
    public static String changeText(String code) {
        String houseStatus = "";
        if (code == null) {
            return "";
        }
        switch (code) {
            case "RESERVING":
                houseStatus = "预定中";
                break;
            case "RESERVED":
                houseStatus = "已预定";
                break;
            case "RENTED":
                houseStatus = "已出租";
                break;
            case "IDEL":
                houseStatus = "可预定";
                break;
            case "REPAIR":
                houseStatus = "装修中";
                break;
        }

        return houseStatus;
    }

    private void showSexDialog(){
        // The listener is registered before the dialog is created, and the chosen option sets both
        // the stored code and the visible label.
        ChooseSexDialog.registerListener(new ChooseSexDialog.SexListener() {
            @Override
            public void man() {
                sexStatus = "M";
                sex_tv.setText("先生");
            }

            @Override
            public void feman() {
                sexStatus = "F";
                sex_tv.setText("女士");
            }
        });
        ChooseSexDialog mChooseSexDialog = new ChooseSexDialog(this);
        mChooseSexDialog.show();
    }


}
