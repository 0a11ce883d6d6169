/*
 * Collects and submits a student verification: school name, a validity date range, a chosen unit
 * and photos, which are sent together with the photo files in one upload request. initView fills
 * the form from an optional 'bean' bundle and locks it unless studentStatus is WRZ or RZSB.
 * initData then fetches the saved record and dealWithData copies it into the views, unless the
 * bundle set notQuery or the status is empty or WRZ. mImageList is one list shared by the adapter,
 * the photo counter and submit(), so each change to it is followed by an adapter refresh and a
 * counter update. Picking a unit goes through jump(), which hands the whole form over in a bundle
 * and closes this screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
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
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.StudentAuthBean;
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.StudentAuthResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CNFDoubtDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class StudentAuthActivity extends BaseActivity {
    public static final String TAG = "StudentAuthActivity";

    LinearLayoutManager mLinearLayoutManager;
    SuggestPhotoAdapter mSuggestPhotoAdapter;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_school)
    EditText etSchool;
    /**
     * The view with id tv_dateTo holds the start of the validity range, and tv_dateFrom, below,
     * holds the end. onClick, initView and jump() all use this same pairing, so each value stays
     * in its field across the bundle round trip.
     */
    @BindView(R.id.tv_dateTo)
    TextView tvValidFrom;
    @BindView(R.id.tv_dateFrom)
    TextView tvValidTo;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.tv_photoNum)
    TextView tvPhotoNum;
    @BindView(R.id.tv_unitName)
    TextView tvUnitName;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.privacy_tv)
    TextView privacyTv;


    /**
     * Set from the incoming bundle. When true, initData skips the server query, so values carried
     * back in the bundle are not overwritten.
     */
    boolean notQuery = false;
    /**
     * Status code read from the bundle. WRZ and RZSB leave the form editable and any other value
     * locks it. An empty value or WRZ also skips the query.
     */
    String studentStatus;
    String school, validFrom, validTo, unitName, photoNum, unitId;
    Long studentId;
    /**
     * Last date chosen in the picker. It starts as the time the activity object was created and is
     * put back into the picker each time the picker closes.
     */
    Date pvSelectDate = new Date();
    String mSelectdateString = "";
    /**
     * Photo paths or preview URLs. The adapter is built on this same instance, so after initView
     * creates the adapter the list must only be changed in place, never reassigned.
     */
    List<String> mImageList = new ArrayList<>();
    TimePickerView pvDate;
    PhotoPicker pictureSelector;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_auth);
        ButterKnife.bind(this);
        pictureSelector = new PhotoPicker(this);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty path from the picker is appended. The counter is refreshed even when nothing
        // was picked.
        String filePath = pictureSelector.handleResult(requestCode, resultCode, data);
        if (!filePath.equals("")) {
            mImageList.add(filePath);
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }
        tvPhotoNum.setText(String.valueOf(mImageList.size()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        titleTv.setText("学生认证");
        privacyTv.setText(Html.fromHtml("信息收集用于确认是否符合特殊优惠折扣条件，详情见<font color='#589DF6'>《隐私政策》</font"));
        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyActivity.startActivity(getContext());
            }
        });
        // Present when the screen is reopened with form state packed as jump() does it. The key
        // dateTo carries the start date and dateFrom the end date.
        Bundle bundle = getIntent().getBundleExtra("bean");
        if (bundle != null) {
            unitId = bundle.getString("unitId");
            unitName = bundle.getString("unitName");
            school = bundle.getString("schoolName");
            validFrom = bundle.getString("dateTo");
            validTo = bundle.getString("dateFrom");
            studentStatus = bundle.getString("studentStatus");
            notQuery = bundle.getBoolean("notQuery");
            List<String> dataList = bundle.getStringArrayList("files");
            // Keeps the default empty list when no files were passed, so the adapter below gets a
            // non-null list.
            this.mImageList = dataList == null ? this.mImageList : dataList;
        }
        etSchool.setText(school);
        tvValidFrom.setText(validFrom);
        tvValidTo.setText(validTo);
        tvUnitName.setText(unitName);
        tvPhotoNum.setText(String.valueOf(this.mImageList.size()));
        // The cast needs an ArrayList, and both the default list and getStringArrayList supply
        // one. The adapter shares this list instance.
        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, (ArrayList<String>) mImageList, 3);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void delete(int position) {
                // Deletes the file at that path, then removes the entry and refreshes both the
                // adapter and the count.
                ImageUtils.deleteFile(mImageList.get(position));
                mImageList.remove(position);
                mSuggestPhotoAdapter.notifyDataSetChanged();
                tvPhotoNum.setText(String.valueOf(mImageList.size()));
            }

            @Override
            public void select() {
                pictureSelector.showPicker();
            }

            @Override
            public void lookPic(int position) {
                // Wraps the whole list in one ImgBean titled 图片 and passes the tapped index, so
                // the viewer gets every photo plus the position to start from.
                ImgBean bean = new ImgBean();
                bean.setImgList(StudentAuthActivity.this.mImageList);
                bean.setTitle("图片");
                List<ImgBean> dataList = new ArrayList<>();
                dataList.add(bean);
                Intent intent = new Intent(StudentAuthActivity.this, ImgDetailActivity.class);
                intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) dataList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        photoRv.setLayoutManager(mLinearLayoutManager);
        photoRv.setAdapter(mSuggestPhotoAdapter);
        //不是WRZ且不是RZSB
        if (!"WRZ".equals(studentStatus) && !"RZSB".equals(studentStatus)) {
            //不可选择
            etSchool.setEnabled(false);
            // Together with the lines around it, this makes the form read-only for any status
            // other than WRZ or RZSB. A null status fails both equals checks, so it locks the form
            // too.
            tvValidFrom.setClickable(false);
            tvValidTo.setClickable(false);
            tvUnitName.setClickable(false);
            //提交认证申请按钮消失
            btnSubmit.setVisibility(View.GONE);
            //不可删除内容
            mSuggestPhotoAdapter.setCanDelete(false);
        }
    }


    private void initData() {
        // Returns early when the form came back through jump(), or when the status is empty or
        // WRZ.
        if (notQuery) {
            return;
        }
        if (TextUtils.isEmpty(studentStatus) || "WRZ".equals(studentStatus)) {
            return;
        }

        // Queries the saved verification for the current user by customerId. A JSONException on
        // put is only logged, and the request is still sent.
        String userId = AppDataCache.getInstance().getUserInfo().getUserId();
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            jsonParams.put("customerId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rent.example/api/public/student/queryStudent", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(StudentAuthActivity.this, true);
            }

            @Override
            public void onFinish(String s) {
                LoadingView.setLoading(StudentAuthActivity.this, false);
                // The loading view is cleared first on both the finish and error paths. On success
                // the nested data is applied and the adapter refreshed; otherwise the server
                // message is shown as a toast.
                StudentAuthResponseBean studentAuthResponseBean = JsonUtils.fromJson(s, StudentAuthResponseBean.class);
                if (studentAuthResponseBean.success) {
                    dealWithData(studentAuthResponseBean.getData().getData());
                    mSuggestPhotoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getContext(), studentAuthResponseBean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(StudentAuthActivity.this, false);
            }
        });

    }

    /**
     * Each date keeps only its first ten characters, the day part ahead of a time such as the '
     * 00:00:00' that submit() appends, so a non-null date must be at least ten characters long.
     * unitId is taken from the record so that a later submit sends it.
     */
    private void dealWithData(StudentAuthBean data) {
        String startDate = data.getValidityStartDate();
        startDate = startDate == null ? "" : startDate.substring(0, 10);
        String endDate = data.getValidityEndDate();
        endDate = endDate == null ? "" : endDate.substring(0, 10);
        unitId = data.getUnitId();

        etSchool.setText(TextUtils.isEmpty(data.getSchoolName()) ? "" : data.getSchoolName());
        tvValidFrom.setText(startDate);
        tvValidTo.setText(endDate);
        mImageList.addAll(data.getPreviewUrls());
        tvUnitName.setText(data.getUnitName());
        // Preview URLs were appended just above and are discarded again for RZSB. In that status
        // the list ends empty and the count shows 0.
        if ("RZSB".equals(studentStatus)) {
            mImageList.clear();
        }
        tvPhotoNum.setText(String.valueOf(mImageList.size()));

        // The photo strip is hidden only when it is empty and the form is locked. Editable
        // statuses keep the strip visible.
        if (mImageList.size() == 0 && !TextUtils.isEmpty(studentStatus) && !"WRZ".equals(studentStatus) && !"RZSB".equals(studentStatus)) {
            photoRv.setVisibility(View.GONE);
        }
    }


    /**
     * Handles taps bound by the view-binding class. The dateFrom view sets the end date and the
     * dateTo view sets the start date. title_right_tv has no case, so it falls to default and does
     * nothing. A tap on photo_rv is only tracked as Repair_Picture.
     */
    @OnClick({R.id.tv_dateTo, R.id.back_iv, R.id.tv_unitName, R.id.tv_dateFrom, R.id.photo_rv, R.id.title_right_tv, R.id.btnSubmit, R.id.img_doubt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_dateFrom:
                showPickerDate(tvValidTo);
                break;
            case R.id.tv_dateTo:
                showPickerDate(tvValidFrom);
                break;
            case R.id.tv_unitName:
                jump();
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.photo_rv:
                ShareUtils.trackClickEvent(this, "Repair_Picture");
                break;
            case R.id.img_doubt:
                showDoubtDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Packs the form, the status, the photo list and notQuery=true into a 'bean' bundle, using the
     * keys initView reads. It then opens SearchListActivity with type UNIT and INDEX_TAG naming
     * this screen, and finishes this one. No photo files are deleted here, so the paths in the
     * bundle still point at them. unitId is not put in the bundle.
     */
    private void jump() {
        Intent intent = new Intent(this, SearchListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("schoolName", etSchool.getText().toString());
        bundle.putString("dateTo", tvValidFrom.getText().toString());
        bundle.putString("dateFrom", tvValidTo.getText().toString());
        bundle.putString("studentStatus", this.studentStatus);
        bundle.putBoolean("notQuery", true);
        bundle.putStringArrayList("files", (ArrayList<String>) this.mImageList);
        intent.putExtra("INDEX_TAG", "StudentAuthActivity");
        intent.putExtra("type", "UNIT");
        intent.putExtra("bean", bundle);
        startActivity(intent);
        finish();

    }

    /**
     * Builds a new picker on each tap, limited to the fixed range set below. The choose callback
     * captures textView, so the chosen string lands in the view that was tapped and is also kept
     * in pvSelectDate and mSelectdateString.
     */
    private void showPickerDate(final TextView textView) {
        Calendar startDate = Calendar.getInstance(); //起始时间
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();  //终止时间
        endDate.set(2099, Calendar.DECEMBER, 31);
        pvDate = DatePickerDialog.getDate(this, startDate.getTime(), endDate.getTime());
        DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
            @Override
            public void choose(String selectdateString, Date date) {
                textView.setText(selectdateString);
                pvSelectDate = date;
                mSelectdateString = selectdateString;
            }
        });

        pvDate.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            //dialog消失之前
            @Override
            public void onDismiss(Object o) {
                // Resets the picker to the last chosen date, or to the activity's creation time if
                // nothing was chosen yet.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(pvSelectDate);
                pvDate.setDate(calendar);
            }
        });

        pvDate.show();
    }

    private void showDoubtDialog() {
        new CNFDoubtDialog(this, "附件上传要求 \r\n1、照片大小必须在10M以内，清晰度高\r\n2、上传的照片中必须包含姓名，在读（毕业）院校，入学时间、毕业时间、学生证钢戳或毕业证学校公章；").show();
    }


    /**
     * Reads every field back from the views, checks them in order and shows a toast only for the
     * first failure. The range check compares strings, which follows date order for fixed-width
     * dates. A start equal to the end gives 0 and is rejected. The photo count is parsed from
     * tvPhotoNum, which is always set from the list size.
     */
    private void submit() {
        school = etSchool.getText().toString();
        validFrom = tvValidFrom.getText().toString();
        validTo = tvValidTo.getText().toString();
        photoNum = tvPhotoNum.getText().toString();
        unitName = tvUnitName.getText().toString();
        if (TextUtils.isEmpty(school)) {
            showToast("【学校】为必填项，请填写！");
        } else if (TextUtils.isEmpty(validFrom)) {
            showToast("【有效时间从】为必填项，请填写！");
        } else if (TextUtils.isEmpty(validTo)) {
            showToast("【有效时间至】为必填项，请填写！");
        } else if (validFrom.compareTo(validTo) >= 0) {
            showToast("【有效时间至】日期要大于【有效时间从】！");
        } else if (TextUtils.isEmpty(unitName)) {
            showToast("【意向租住门店】为必填项，请填写！");
        } else if (Integer.parseInt(photoNum) <= 0) {
            showToast("请上传学生证或学信网注册照片！");
        } else {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < mImageList.size(); i++) {
                files.add(new File(mImageList.get(i)));
            }

            // The server gets date-time strings. The suffix is added to the fields only, and the
            // next submit re-reads the views, so it is never doubled.
            validFrom += " 00:00:00";
            validTo += " 00:00:00";

            // Sent alongside the files in one upload. Token, device id and customer id identify
            // the caller. unitId comes from the bundle or from the fetched record, and stays null
            // if neither set it.
            final HashMap<String, Object> urlParamsMap = new HashMap<>();
            urlParamsMap.put("token", AppDataCache.getInstance().getUserInfo().getToken());
            urlParamsMap.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
            urlParamsMap.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            urlParamsMap.put("validityStartDate", validFrom);
            urlParamsMap.put("validityEndDate", validTo);
            urlParamsMap.put("unitId", unitId);
            urlParamsMap.put("schoolName", school);


            ApiClient.uploadFileWithParams("https://rent.example/api/public/student/submitAuth", files, urlParamsMap, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(StudentAuthActivity.this, true);
                }

                @Override
                public void onFinish(String str) {
                    LoadingView.setLoading(StudentAuthActivity.this, false);
                    // An empty response is ignored without a toast. On success the local photo
                    // files are deleted before finish(). On failure the server message is shown
                    // and the photos are kept, so the user can submit again.
                    if (!str.equals("")) {
                        BaseBean bean = JsonUtils.fromJson(str, BaseBean.class);
                        if (bean.success) {
                            //删除缓存图片
                            for (int i = 0; i < mImageList.size(); i++) {
                                ImageUtils.deleteFile(mImageList.get(i));
                            }
                            finish();

                        } else {
                            showToast(bean.msg);
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    // An error only clears the loading view, and the form stays as it was.
                    LoadingView.setLoading(StudentAuthActivity.this, false);
                }
            });

        }
    }


}
