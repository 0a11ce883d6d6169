/*
 * Fills and sends a cleaning appointment form. The user's rooms are fetched at start and offered
 * in a single-choice dialog, a date within the next seven days comes from a picker built on first
 * use, and photos taken or chosen are kept as local file paths in a horizontal list. State lives
 * in fields shared across callbacks: houseSelected indexes both the room names and the room beans,
 * mSelectdateString holds the picked date text, and mImageList holds photo paths. onCreate binds
 * views before initview and the room request run, and submit checks the fields in order before
 * uploading the photos with the form values. Photo files are deleted when removed from the list,
 * and any still listed are deleted when the activity is destroyed.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 功能：预约保洁填单界面
 */
public class MyAppointCleaningActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.text_count_tv)
    TextView textCountTv;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.time_tv)
    TextView timeTv;
    //房间数据
    ArrayList<String> mHouseArrayList = new ArrayList<>();
    /**
     * Filled from the room response in the same order as mHouseArrayList, so one index picks both
     * a display name and the room whose ids are sent.
     */
    List<RoomBean> roomBeanList = new ArrayList<>();
    SingleChooseDialog mHouseChooseDialog;
    /**
     * Index of the chosen room; -1 means none has been chosen yet, and submit rejects that.
     */
    int houseSelected = -1;
    //adapter
    ArrayList<String> mImageList = new ArrayList<>();//提交图片的路径
    LinearLayoutManager mLinearLayoutManager;
    SuggestPhotoAdapter mSuggestPhotoAdapter;
    //选择器
    PhotoPicker pictureSelector;//拍照选择器

    String mMessageString = "";
    String mPhoneNumberString = "";
    /**
     * Stays empty until a date is confirmed in the picker; submit will not send while it is empty.
     */
    String mSelectdateString = "";
    TimePickerView pvDate;//时间选择器
    /**
     * Last confirmed date, starting at the current time; the picker is reset to it each time it is
     * dismissed.
     */
    Date pvSelectDate = new Date();//时间选择器显示的时间

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_cleaning);
        // Views must be bound here, before initview and the room request touch them.
        ButterKnife.bind(this);
        pictureSelector = new PhotoPicker(this);

        initview();
        gethouseData();
    }

    private void initview() {
        titleTv.setText("预约保洁");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("我的预约");

        // Prefills the contact field with the saved phone number and puts the cursor after its
        // last digit.
        phoneNumberEt.setText(AppDataCache.getInstance().getUserInfo().getPhoneNo());
        phoneNumberEt.setSelection(AppDataCache.getInstance().getUserInfo().getPhoneNo().length());
        phoneNumberEt.requestFocus();

        //输入框限制与监听
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 300, e.g. 12 characters typed gives "12/300";
                // it only displays the count and does not cut the text.
                int number = editable.toString().length();
                textCountTv.setText(number + "/300");
            }
        });

        //房间选择器
        mHouseChooseDialog = new SingleChooseDialog(this, mHouseArrayList);
        // Choosing entry i shows that name and records i, which submit later uses as an index into
        // roomBeanList.
        mHouseChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override
            public void choose(int i) {
                houseNameTv.setText(mHouseArrayList.get(i));
                houseSelected = i;
            }
        });

        //提交照片列表
        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, mImageList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void delete(int i) {
                // The photo file is deleted from storage before its path leaves the list, and the
                // adapter is then refreshed to match.
                ImageUtils.deleteFile(mImageList.get(i));
                mImageList.remove(i);
                mSuggestPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void select() {
                pictureSelector.showPicker();
            }

            @Override
            public void lookPic(int i) {
                // All photos go into one ImgBean and the tapped index is passed as position, so
                // the viewer opens at that photo and can page through the rest.
                ImgBean imgBean = new ImgBean();
                imgBean.setImgList(mImageList);
                imgBean.setTitle("图片");
                List<ImgBean> chooseBeanList = new ArrayList<>();
                chooseBeanList.add(imgBean);
                Intent intent = new Intent(MyAppointCleaningActivity.this, ImgDetailActivity.class);
                intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) chooseBeanList);
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });
        photoRv.setLayoutManager(mLinearLayoutManager);
        photoRv.setAdapter(mSuggestPhotoAdapter);
    }

    @Override
    protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);

        //照片选择
        String path = pictureSelector.handleResult(_requestCode, _resultCode, _data);
        // handleResult gives the path of a new photo; only a non-empty path is added and shown.
        if (!path.equals("")) {
            mImageList.add(path);
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        //删除缓存照片
        for (int i = 0; i < mImageList.size(); i++) {
            // Deletes every photo the user did not remove before leaving.
            ImageUtils.deleteFile(mImageList.get(i));
        }
        super.onDestroy();
    }

    /**
     * 获取房间数据
     */
    private void gethouseData() {
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            // If adding userId fails, the error is only printed and the request is still sent with
            // the common params.
            jsonParams.put("userId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app-server.example/api/public/app/house/room/queryRoomsUuid", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                // An empty response and any error are ignored, which leaves the room list as it
                // was.
                if (!TextUtils.isEmpty(response)) {
                    RoomResponseBean responseBean = JsonUtils.fromJson(response, RoomResponseBean.class);
                    if (responseBean.success) {
                        roomBeanList = responseBean.getData().getRooms();
                        // The name list is cleared and refilled in place rather than replaced, so
                        // the list object passed to the dialog in initview is the one filled here.
                        mHouseArrayList.clear();
                        if (!ValueUtils.isListEmpty(roomBeanList)) {
                            for (int i = 0; i < roomBeanList.size(); i++) {
                                // Each name joins the project, building and house number with no
                                // separator.
                                mHouseArrayList.add(roomBeanList.get(i).getProjectName()
                                        + roomBeanList.get(i).getBuildingName()
                                        + roomBeanList.get(i).getHouseNumber());
                            }
                        }
                    } else {
                        showToast(responseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        //获取数据
        mMessageString = contentEt.getText().toString();
        mPhoneNumberString = phoneNumberEt.getText().toString();

        // Checks run in this order and stop at the first failure with a toast: room, date,
        // details, then phone.
        if (houseSelected < 0) {
            showToast("请选择房间！");
            return;
        }
        if (TextUtils.isEmpty(mSelectdateString)) {
            showToast("请填选择时间！");
            return;
        }
        if (TextUtils.isEmpty(mMessageString)) {
            showToast("请填写详情！");
            return;
        }
        if (TextUtils.isEmpty(mPhoneNumberString)) {
            showToast("请填写联系电话！");
            return;
        }
        //图片处理
        List<File> fileList = new ArrayList<>();
        // Each listed photo path is sent as a file; with no photos the file list is empty.
        for (int i = 0; i < mImageList.size(); i++) {
            fileList.add(new File(mImageList.get(i)));
        }
        //其他数据处理
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", AppDataCache.getInstance().getUserInfo().getToken());
        params.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
        params.put("serviceType", "CLEANING");
        // houseSelected can index roomBeanList because the names in the dialog were built from it
        // in the same order.
        params.put("houseId", roomBeanList.get(houseSelected).getHouseId());
        params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        params.put("serviceDate", mSelectdateString);
        params.put("storeUnitId", roomBeanList.get(houseSelected).getStoreUnitId());
        params.put("customerDescription", mMessageString);
        params.put("mobilPhone", mPhoneNumberString);

        ApiClient.uploadFileWithParams("https://app-server.example/api/public/app/work/order/insertWorkOrderFromApp",
                fileList, params, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        // The loading view is shown while uploading and hidden in both onFinish
                        // and onError.
                        LoadingView.setLoading(MyAppointCleaningActivity.this, true);
                    }

                    @Override
                    public void onFinish(String response) {
                        LoadingView.setLoading(MyAppointCleaningActivity.this, false);
                        // On success the appointment list opens and this form closes; an empty
                        // response leaves the form open and unchanged.
                        if (!response.equals("")) {
                            BaseBean responseBean = JsonUtils.fromJson(response, BaseBean.class);
                            if (responseBean.success) {
                                toOtherActivity(MyAppointCleaningListActivity.class);
                                finish();
                            } else {
                                showToast(responseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(MyAppointCleaningActivity.this, false);
                        showToast("提交失败，请重试！");
                    }
                });
    }

    /**
     * 选择时间(七天内)
     */
    private void showPickerDate() {
        //日期选择器
        if (pvDate == null) {
            //时间选择器
            Date currDate = new Date();
            //七天后
            Calendar calendar = Calendar.getInstance();
            // The end of the range is now plus seven days, and adding to DAY_OF_MONTH rolls over
            // month ends, e.g. the 28th of a 30-day month gives the 5th of the next.
            calendar.add(Calendar.DAY_OF_MONTH, 7);//日为单位
            // pvDate is built only while it is null, so later taps reuse the same picker and its
            // callbacks.
            pvDate = DatePickerDialog.getDate(this, currDate, calendar.getTime());
            // A confirmed choice updates the shown text, the date to restore on dismiss, and the
            // string that submit sends.
            DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
                @Override
                public void choose(String dateText, Date date) {
                    timeTv.setText(dateText);
                    pvSelectDate = date;
                    mSelectdateString = dateText;
                }
            });
            pvDate.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    // On dismiss the wheels go back to the last confirmed date (the current time
                    // if none), so closing without confirming does not keep an unconfirmed
                    // position.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(pvSelectDate);
                    pvDate.setDate(calendar);
                }
            });

        }
        pvDate.show();
    }

    @OnClick({R.id.back_iv, R.id.title_right_tv, R.id.house_name_tv, R.id.time_tv, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // Opens the user's list of appointments without closing this form.
                toOtherActivity(MyAppointCleaningListActivity.class);
                break;
            case R.id.house_name_tv:
                // The soft keyboard is hidden first so it does not stay over the dialog or picker.
                hideSoftKeyboard(phoneNumberEt);
                mHouseChooseDialog.showDialog();
                break;
            case R.id.time_tv:
                hideSoftKeyboard(phoneNumberEt);
                showPickerDate();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }
}
