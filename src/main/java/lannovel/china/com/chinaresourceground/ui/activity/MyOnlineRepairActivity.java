/*
 * Builds and sends a repair request made of a room, a visit date, a visit time period, a two-level
 * repair type, a description, a phone number, optional photos and an authorization flag. At
 * startup onCreate binds the views, wires the dialogs and callbacks in initview, and starts three
 * server requests: rooms, repair types and visit time periods. Each request fills a list that a
 * picker later shows. Each picker callback stores an index or value in a field, and submit checks
 * those fields before sending everything, photos included, as one upload. Photo files the user
 * picks are kept as paths in mImageList and deleted from storage when the activity is destroyed.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CategoryItemPicker;
import lannovel.china.com.chinaresourceground.ui.dialog.CustomerTimerPickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ImageDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.TextCodec;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MyOnlineRepairActivity extends BaseActivity {

    /**
     * svContent and nodataView are toggled against each other once the room list arrives: the form
     * shows if the user has rooms, the no-data view if not.
     */
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.nodata_view)
    NoDataView nodataView;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.text_count_tv)
    TextView textCountTv;
    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.switch_authorization)
    Switch aSwitch;

    @BindView(R.id.date_tv)
    TextView dateTv;

    @BindView(R.id.type_tv)
    TextView typeTv;

    SuggestPhotoAdapter mSuggestPhotoAdapter;
    LinearLayoutManager mLinearLayoutManager;


    SingleChooseDialog mHouseChooseDialog;
    /**
     * Room labels built in the same loop and order as roomBeanList, so houseSelected indexes both
     * lists; it is cleared and refilled in place because this same instance was handed to
     * mHouseChooseDialog at construction.
     */
    ArrayList<String> mHouseArrayList = new ArrayList<>();
    List<RoomBean> roomBeanList = new ArrayList();
    /**
     * -1 means no room chosen yet; submit stops with a prompt while it is negative.
     */
    int houseSelected = -1;


    private SingleChooseDialog datePeriodChooseDialog;

    PhotoPicker pictureSelector;
    /**
     * Paths of the picked photo files; the adapter shows them, submit uploads them, and both the
     * delete callback and onDestroy remove the files from storage.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    String mMessageString = "";
    String mPhoneNumberString = "";
    String mSelectdateString = "";
    /**
     * Stays empty until the switch is first toggled, then holds "Y" or "N"; submit sends whatever
     * it holds at that moment.
     */
    String authorization = "";


    CustomerTimerPickerDialog mCustomerTimerPickerDialog;
    TimePickerView pvDate;
    /**
     * Starts as the moment the activity is created; the date picker's dismiss listener moves the
     * wheel back to this date.
     */
    Date pvSelectDate = new Date();//选中的上门日期

    /**
     * Two-level repair types: each main entry carries its sub-entries as children, filled once by
     * init.
     */
    private List<CategoryItemPicker.DataBean> typeList = new ArrayList<>();

    /**
     * datePeriodMeaning holds the labels shown in the period dialog and datePeriodValue holds the
     * codes sent to the server, kept in the same order so one index selects both.
     */
    private ArrayList<String> datePeriodMeaning = new ArrayList<>();
    private ArrayList<String> datePeriodValue = new ArrayList<>();
    /**
     * Set by the period dialog; submit reads datePeriodValue at this index.
     */
    private int timePeriodSelectedIndex = -1;

    /**
     * Pattern used only to combine the chosen date with the time text when checking whether that
     * moment has already passed.
     */
    private SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Both stay null until a main type and a sub type are picked together; submit needs both.
     */
    private String typeValueMain;
    private String typeValueSub;

    /**
     * Initial positions handed to the type picker: the first main type with no sub type; each pick
     * overwrites them so the picker reopens where the user left it.
     */
    private int mainSelectedIndex = 0;
    private int subSelectedIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_repair);
        // Binding must come before initview, which reads and configures the bound views.
        ButterKnife.bind(this);
        // Created before any callback that needs it: the photo strip's select action opens it, and
        // onActivityResult asks it for the resulting path.
        pictureSelector = new PhotoPicker(MyOnlineRepairActivity.this);
        initview();
        gethouseData();
    }

    private void initview() {
        titleTv.setText("在线报修");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("我的报修");

        // Pre-fills the phone field with the account's number and puts the cursor after its last
        // digit.
        phoneNumberEt.setText(AppDataCache.getInstance().getUserInfo().getPhoneNo());
        phoneNumberEt.setSelection(AppDataCache.getInstance().getUserInfo().getPhoneNo().length());
        phoneNumberEt.requestFocus();

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the running length, e.g. 12 characters gives "12/300"; the counter only
                // displays the count and does not cut the text.
                int length = editable.toString().length();
                textCountTv.setText(length + "/300");
            }
        });


        mHouseChooseDialog = new SingleChooseDialog(MyOnlineRepairActivity.this, mHouseArrayList);
        mHouseChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override
            public void choose(int position) {
                // position is an index into mHouseArrayList and so also into roomBeanList, which
                // submit uses to find the house id.
                houseNameTv.setText(mHouseArrayList.get(position));
                houseSelected = position;
            }
        });

        /*
         * 报修服务时间 下拉框
         */
        datePeriodChooseDialog = new SingleChooseDialog(MyOnlineRepairActivity.this, datePeriodMeaning);
        datePeriodChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override
            public void choose(int position) {
                timeTv.setText(datePeriodMeaning.get(position));
                // Remembers the index so submit can send the period code, not the label shown in
                // timeTv.
                timePeriodSelectedIndex = position;
            }
        });

        /*
         * 添加图片rv
         */
        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, mImageList);
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void delete(int position) {
                // The file is deleted before the entry is removed, while its path can still be
                // read at position; the whole strip is then redrawn.
                ImageUtils.deleteFile(mImageList.get(position));
                mImageList.remove(position);
                mSuggestPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void select() {
                pictureSelector.showPicker();
            }

            @Override
            public void lookPic(int position) {
                // All photos go to the viewer as one ImgBean, and position tells it which image to
                // open first.
                ImgBean imgBean = new ImgBean();
                imgBean.setImgList(mImageList);
                imgBean.setTitle("图片");
                List<ImgBean> imgBeanLists = new ArrayList<>();
                imgBeanLists.add(imgBean);
                Intent intent = new Intent(MyOnlineRepairActivity.this, ImgDetailActivity.class);
                intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) imgBeanLists);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        photoRv.setLayoutManager(mLinearLayoutManager);
        photoRv.setAdapter(mSuggestPhotoAdapter);

        mCustomerTimerPickerDialog = new CustomerTimerPickerDialog(MyOnlineRepairActivity.this);
        mCustomerTimerPickerDialog.setmListener(new CustomerTimerPickerDialog.onChooseBack() {
            @Override
            public void choose(String result, String hourStr, String minuteStr) {
                //判断报修时间和当前时间的关系
                String selectDateStr = dateTv.getText().toString();
                // Turns the chosen date (or today, when none is chosen) plus the chosen hour and
                // minute into epoch milliseconds.
                long timeStamp = getTimeStamp(selectDateStr, result);
                // A time equal to or earlier than now is refused with a prompt naming the current
                // time, and timeTv keeps its previous text.
                if (timeStamp <= System.currentTimeMillis()) {
                    String currentDate = DateUtils.formatDate(new Date(), DateUtils.timeFormat);
                    showToast("请选择" + currentDate + "之后的时间");
                } else {
                    timeTv.setText(result);
                }

            }
        });


        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    authorization = "Y";
                }else {
                    authorization = "N";
                }
            }
        });

        // Starts the repair-type and period requests back to back; each one switches the loading
        // view on in onStart and off when it ends.
        init();
        //查询 报修服务上门时段（含意）
        queryServiceDatePeriod();

    }

    /**
     * 将 年月日  时分 拼接成完整的日期字符串，并转为时间戳
     */
    private long getTimeStamp(String selectDateStr, String result) {
        // With no date chosen, today's date in DateUtils.dateFormat is used, so the time is
        // compared against today.
        if (TextUtils.isEmpty(selectDateStr)) {
            selectDateStr = DateUtils.formatDate(new Date(), DateUtils.dateFormat);
        }

        // Adds seconds to match the parse pattern, e.g. the date followed by result "09:30" gives
        // "<date> 09:30:00".
        String dateString = selectDateStr +" "+ result + ":00";


        return DateUtils.parseTime(dateString, "yyyy-MM-dd HH:mm:ss");
    }

    private void init() {
        JSONObject json = ApiClient.commonJsonParams();
        try {
            // Asks the shared system-code endpoint for the code list named WORK_ORDER_REPAIR_TYPE;
            // queryServiceDatePeriod uses the same endpoint with a different code.
            json.put("code", "WORK_ORDER_REPAIR_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/common/qureySysCodes", json, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(MyOnlineRepairActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyOnlineRepairActivity.this, false);

                try {
                    JSONObject baseObj = new JSONObject(response);
                    if (baseObj.getBoolean("success")) {
                        // Expects
                        // {"success":true,"data":{"WORK_ORDER_REPAIR_TYPE":[{meaning,value,children:[{meaning,value}]}]}};
                        // a missing key throws, and the catch below shows the data-error toast.
                        JSONArray dataArray = baseObj.getJSONObject("data").getJSONArray("WORK_ORDER_REPAIR_TYPE");

                        int size = dataArray.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObj = dataArray.getJSONObject(i);
                            String meaning = jsonObj.getString("meaning");
                            String value = jsonObj.getString("value");
                            // children is read with getJSONArray, so every main type must have a
                            // children array, even an empty one.
                            JSONArray array = jsonObj.getJSONArray("children");

                            //二级类别
                            List<CategoryItemPicker.DataBean> children = new ArrayList<>();
                            int arraySize = array.length();

                            for (int j = 0; j < arraySize; j++) {
                                JSONObject childJson = array.getJSONObject(j);

                                String childMeaning = childJson.getString("meaning");
                                String childValue = childJson.getString("value");

                                CategoryItemPicker.DataBean dataBean = new CategoryItemPicker.DataBean(childMeaning, childValue);

                                children.add(dataBean);

                            }
                            CategoryItemPicker.DataBean dataBean = new CategoryItemPicker.DataBean(meaning, value);
                            dataBean.setChildren(children);

                            // Entries are appended without clearing first, so a failure partway
                            // through the loop leaves the types parsed up to that point in
                            // typeList.
                            typeList.add(dataBean);
                        }

                    } else {
                        // On success == false, the server's msg text is shown after a fixed
                        // prefix.
                        String msg = baseObj.optString("msg");
                        showToast("报修类型查询: " + msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }

            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyOnlineRepairActivity.this, false);
                showNetworkErrorToast();
            }

        });
    }


    private void queryServiceDatePeriod() {
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("code", "WORK_ORDER_SERVICE_DATE_PERIOD");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/common/qureySysCodes", json, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(MyOnlineRepairActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyOnlineRepairActivity.this, false);

                try {
                    JSONObject baseObj = new JSONObject(response);
                    if (baseObj.getBoolean("success")) {
                        // Same response shape as the repair-type list but flat: each element gives
                        // one label and one code.
                        JSONArray dataArray = baseObj.getJSONObject("data").getJSONArray("WORK_ORDER_SERVICE_DATE_PERIOD");

                        int size = dataArray.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObj = dataArray.getJSONObject(i);
                            String meaning = jsonObj.getString("meaning");
                            String value = jsonObj.getString("value");


                            // Both lists are appended together so their indexes stay aligned.
                            datePeriodMeaning.add(meaning);
                            datePeriodValue.add(value);
                        }

                    } else {
                        String msg = baseObj.optString("msg");
                        // Uses the same toast prefix as the repair-type request.
                        showToast("报修类型查询: " + msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }

            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyOnlineRepairActivity.this, false);
                showNetworkErrorToast();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = pictureSelector.handleResult(requestCode, resultCode, data);
        if (path != "") {
            // The new path becomes the last thumbnail; from here it is uploaded by submit and
            // deleted by onDestroy.
            mImageList.add(path);
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // 删除已选择的图片文件
        for (int i = 0; i < mImageList.size(); i++) {
            // Removes every picked photo file, whether or not the request was sent, since the
            // paths are kept only in this list.
            ImageUtils.deleteFile(mImageList.get(i));
        }
        super.onDestroy();
    }

    @Override
    protected String getMtaPageId() {
        return "在线报修";
    }

    private void gethouseData() {
        //获取房屋数据
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("userId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading view is switched on here rather than in onStart, which is left empty for
        // this request.
        LoadingView.setLoading(MyOnlineRepairActivity.this, true);
        ApiClient.postJson("https://api.example/api/public/app/house/room/queryRoomsUuid", json, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyOnlineRepairActivity.this, false);

                if (!TextUtils.isEmpty(response)) {

                    RoomResponseBean roomResponseBean = JsonUtils.fromJson(response, RoomResponseBean.class);
                    if (roomResponseBean.success) {
                        // roomBeanList is replaced outright, while the label list is refilled in
                        // place so the dialog's instance stays current.
                        roomBeanList = roomResponseBean.getData().getRooms();

                        mHouseArrayList.clear();
                        if (!ValueUtils.isListEmpty(roomBeanList)) {
                            for (int i = 0; i < roomBeanList.size(); i++) {
                                // A label is project name, building name and house number joined
                                // with no separator.
                                mHouseArrayList.add(roomBeanList.get(i).getProjectName() + roomBeanList.get(i).getBuildingName() + roomBeanList.get(i).getHouseNumber());
                            }

                            svContent.setVisibility(View.VISIBLE);
                            nodataView.setVisibility(View.INVISIBLE);
                        } else {
                            // No rooms means no valid contract, so the form is hidden and a tip is
                            // shown instead.
                            nodataView.setTipsInfo(R.mipmap.bg_no_complaint,
                                    "你尚未签订有效的合同～");
                            nodataView.setVisibility(View.VISIBLE);
                            svContent.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // success == false leaves both views at their layout defaults and shows
                        // the server message.
                        showToast(roomResponseBean.msg);
                    }
                }

            }

            @Override
            public void onError(Exception e) {
                // A network error only clears the loading view; no toast is shown and the views
                // keep their layout state.
                LoadingView.setLoading(MyOnlineRepairActivity.this, false);
            }
        });
    }

    /**
     * 提交报修
     */
    private void submit() {
        mMessageString = contentEt.getText().toString();
        // The description is encoded before the empty check and before sending, so
        // customerDescription carries the encoded text.
        mMessageString = TextCodec.encode(mMessageString);
        mPhoneNumberString = phoneNumberEt.getText().toString();


        // Checks run in form order and the first missing field shows its prompt and returns, so
        // nothing is sent until room, date, time, description, phone and both type levels are all
        // set.
        if (houseSelected < 0) {
            showToast("请选择房间！");
            return;
        }
        if (TextUtils.isEmpty(mSelectdateString)) {
            showToast("请选择上门日期！");
            return;
        }
        if (TextUtils.isEmpty(timeTv.getText())) {
            showToast("请选择上门时间！");
            return;
        }
        if (TextUtils.isEmpty(mMessageString)) {
            showToast("请填写详情描述！");
            return;
        }
        if (TextUtils.isEmpty(mPhoneNumberString)) {
            showToast("请填写联系电话！");
            return;
        }
        if (TextUtils.isEmpty(typeValueMain) || TextUtils.isEmpty(typeValueSub)) {
            showToast("请完善报修类型!");
            return;
        }

        List<File> fileSendList = new ArrayList<>();
        for (int i = 0; i < mImageList.size(); i++) {
            // Each stored path becomes a File for the multipart upload; with no photos the list is
            // empty.
            fileSendList.add(new File(mImageList.get(i)));
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppDataCache.getInstance().getUserInfo().getToken());
        params.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
        params.put("serviceType", "REPAIRING");

        // houseSelected indexes roomBeanList, which is valid while the room list has not been
        // reloaded since the choice.
        params.put("houseId", String.valueOf(roomBeanList.get(houseSelected).getHouseId()));
        params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        params.put("serviceDate", mSelectdateString);
        // Sends the period code that matches the label the user picked, not the displayed text.
        params.put("serviceDatePeriod", datePeriodValue.get(timePeriodSelectedIndex));
        params.put("storeUnitId", roomBeanList.get(houseSelected).getStoreUnitId());
        params.put("customerDescription", mMessageString);
        params.put("mobilPhone", mPhoneNumberString);
        params.put("repairType", typeValueMain);
        params.put("repairItem", typeValueSub);
        params.put("authorization", authorization);

        // Posts the form fields and photo files together; the server answer is parsed as BaseBean.
        ApiClient.uploadFileWithParams("https://api.example/api/public/app/work/order/insertWorkOrderFromApp", fileSendList, params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyOnlineRepairActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyOnlineRepairActivity.this, false);
                // An empty response string leaves the form as it is and shows nothing.
                if (!response.equals("")) {
                    BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                    if (baseBean.success) {
                        // On success the list of the user's repairs opens and this screen
                        // finishes, so onDestroy then deletes the photo files that were uploaded.
                        toOtherActivity(MyOnlineRepairListActivity.class);
                        finish();
                    } else {
                        showToast(baseBean.message);
                    }
                }

            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyOnlineRepairActivity.this, false);
                showNetworkErrorToast();
            }
        });

    }

    /**
     * 显示上门日期选择器
     */
    private void showPickerDate() {
        // The picker is built once, on first use, so its range runs from the first time it is
        // shown until seven days after that.
        if (pvDate == null) {
            Date now = new Date();
            Calendar aCalendar = Calendar.getInstance();
            aCalendar.add(Calendar.DATE, 7);
            Date endDate = aCalendar.getTime();
            pvDate = DatePickerDialog.getDate(MyOnlineRepairActivity.this, now, endDate);
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {

                @Override
                public void choose(String date, Date pvdate) {
                    dateTv.setText(date);
                    pvSelectDate = pvdate;
                    // mSelectdateString is set only here, and submit treats it as the proof that a
                    // date was picked.
                    mSelectdateString = date;

                    //当上门日期已选，但是上门时间已选，并且上门时间在此刻之前的，就要重新选择时间
                    if (!TextUtils.isEmpty(timeTv.getText())) {

                        try {
                            // Combines the new date with the time text using simpleDateFormat;
                            // text that does not match HH:mm throws ParseException, which is only
                            // printed, so the time stays.
                            Date parse = simpleDateFormat.parse(mSelectdateString+" "+ timeTv.getText());
                            if (parse.getTime()< System.currentTimeMillis() ){
                                // Clearing the time makes submit prompt for it again.
                                timeTv.setText("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
            // 选择器关闭时重新定位到已选中的日期
            pvDate.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    // Every close moves the wheel back to the last confirmed date, so a scroll
                    // that was not confirmed is not shown the next time.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(pvSelectDate);
                    pvDate.setDate(calendar);
                }
            });
        }

        pvDate.show();
    }


    @OnClick({R.id.back_iv, R.id.submit_tv, R.id.phone_number_et, R.id.date_tv,
            R.id.photo_rv, R.id.time_tv, R.id.house_name_tv, R.id.title_right_tv, R.id.tv_examples, R.id.content_et,
            R.id.type_tv})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_iv:
                MyOnlineRepairActivity.this.finish();
                break;
            case R.id.photo_rv:
                ShareUtils.trackClickEvent(MyOnlineRepairActivity.this, "Repair_Picture");
                break;
            case R.id.house_name_tv:
                ShareUtils.trackClickEvent(MyOnlineRepairActivity.this, "Repair_Room");
                hideSoftKeyboard(phoneNumberEt);
                mHouseChooseDialog.showDialog();
                break;
            case R.id.type_tv:
                hideSoftKeyboard(phoneNumberEt);
                showRepairTypePicker();
                break;
            case R.id.time_tv:
                // A visit period can be chosen only after a date; otherwise a prompt appears and
                // no dialog opens.
                if (TextUtils.isEmpty(dateTv.getText())) {
                    showToast("请先选择上门日期");
                    break;
                }
                // Hides the keyboard before a dialog opens over the form.
                hideSoftKeyboard();
                datePeriodChooseDialog.showDialog();
                break;
            case R.id.date_tv:
                ShareUtils.trackClickEvent(MyOnlineRepairActivity.this, "Repair_Time");
                hideSoftKeyboard(phoneNumberEt);
                showPickerDate();//点击显示选择上门日期
                break;
            case R.id.submit_tv:
                ShareUtils.trackClickEvent(MyOnlineRepairActivity.this, "Repair_Commit");
                submit();
                break;
            case R.id.title_right_tv:
                ShareUtils.trackClickEvent(MyOnlineRepairActivity.this, "Repair_MyRepair_");
                toOtherActivity(MyOnlineRepairListActivity.class);
                break;
            case R.id.content_et:
                ShareUtils.trackClickEvent(MyOnlineRepairActivity.this, "Repair_Sec");
                break;
            case R.id.phone_number_et:
                ShareUtils.trackClickEvent(MyOnlineRepairActivity.this, "Repair_Link");
                break;
            case R.id.tv_examples:
                showExamples();
                break;

        }
    }

    private void showRepairTypePicker() {

        // typeList stays empty until init's request succeeds, so the picker is not opened before
        // the repair types arrive.
        if (typeList.size() ==0){
            showToast("当前没有报修类型可以选择~");
            return;
        }

        CategoryItemPicker categoryItemPicker = new CategoryItemPicker(MyOnlineRepairActivity.this);
        // Opens on the last saved positions, 0 and -1 on first use.
        categoryItemPicker.data(typeList,mainSelectedIndex, subSelectedIndex).listener(new CategoryItemPicker.ResultPickerListener() {


            @Override
            public void onPicked(int mainIndex, int subselectedIndex) {
                mainSelectedIndex =  mainIndex;
                subSelectedIndex = subselectedIndex;

                // Only a pair of non-negative indexes counts as a full choice; it shows "Main-Sub"
                // and stores both codes for submit.
                if (mainIndex >=0 && subselectedIndex>=0){
                    CategoryItemPicker.DataBean mainDataBean = typeList.get(mainIndex);
                    CategoryItemPicker.DataBean subDataBean = mainDataBean.getChildren().get(subselectedIndex);

                    typeTv.setText(String.format("%s-%s", mainDataBean.getTitle(), subDataBean.getTitle()));
                    typeValueMain = mainDataBean.getValue();
                    typeValueSub = subDataBean.getValue();
                }else {
                    // Any negative index clears the text and both codes, so submit asks again for
                    // the repair type.
                    typeTv.setText("");
                    typeValueMain = null;
                    typeValueSub = null;
                }

            }
        }).show();


    }

    private void showExamples() {
        // The callback dismisses the example dialog from its own noDo action.
        ImageDialog imageDialog = new ImageDialog(getContext(), this);
        imageDialog.setDialogCallback(new ImageDialog.dialogDo() {

            @Override
            public void noDo() {
                imageDialog.dismiss();
            }
        });
        imageDialog.show();
    }

}
