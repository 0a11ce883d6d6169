/*
 * Shows the signed-in user's profile and is the entry point for editing it. Each time the screen
 * resumes it posts the cached phone number to the profile query and fills the views from the
 * reply. It maps the student and group status codes through the static maps, and stores the reply
 * in customInfoBean while also updating and saving the cached login user. The click handlers read
 * customInfoBean and the saved status codes to open edit, verification and cotenant screens, or to
 * show a yes/no dialog that first requests an SMS code. Avatar changes go from PhotoPicker through
 * onActivityResult to a multipart upload whose returned preview URL replaces the cached avatar,
 * and back navigation closes any open dialog and loading view and can return to the home screen
 * instead.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.BaseResponseBean;
import lannovel.china.com.chinaresourceground.bean.person.CustomInfoBean;
import lannovel.china.com.chinaresourceground.bean.person.CustomInfoResponseBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChoosePhotoDialog;
import lannovel.china.com.chinaresourceground.ui.view.CircleImageView;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.LocalRecordUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

/**
 * Views marked with BindView are filled by ButterKnife.bind in onCreate, so they are null until
 * then; this includes the three bound near the end of the class.
 */
public class PersonCenterActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.nick_name_rl)
    RelativeLayout nickNameRl;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.nick_name_tv)
    TextView nick_name_tv;
    @BindView(R.id.password_tv)
    TextView passwordTv;
    @BindView(R.id.mail_tv)
    TextView mailTv;
    @BindView(R.id.real_name_tv)
    TextView realNameTv;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    @BindView(R.id.ll_real_auth)
    LinearLayout ll_real_auth;
    @BindView(R.id.tv_cohabitant_state)
    TextView tvCohabitantState;

    private String file_URL = "";
    private ProgressDialog mProgressDialog;
    private int progress = 0;
    /**
     * Counts taps on the title and is reset to zero on each fifth tap, so the version toast
     * appears on taps 5, 10, 15 and so on.
     */
    private int clickCount = 0;
    /**
     * Holds whichever yes/no dialog was shown last; each show method replaces it, and
     * onBackPressed dismisses it if it is still showing.
     */
    private CommonYesNoDialog mCommonYesNoDialog = null;
    private ConfirmChoosePhotoDialog mConfirmChoosePhotoDialog;
    /**
     * Read once from the launching intent in onCreate; when true, back navigation returns to the
     * home screen instead of the previous one.
     */
    private boolean backToMainActivity = false;

    public static final String EXTRA_BACK_TO_MAIN_ACTIVITY = "backToMainActivity";
    public static final String TAG = "PersonCenterActivity";

    /**
     * Created in onCreate and used both to open the picker from the avatar row and to turn the
     * activity result into a file path.
     */
    PhotoPicker pictureSelector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        // Binding must come before initveiw, which writes to titleTv.
        ButterKnife.bind(this);
        pictureSelector = new PhotoPicker(this);

        initveiw();
        backToMainActivity = getIntent().getBooleanExtra(EXTRA_BACK_TO_MAIN_ACTIVITY, false);
    }

    /**
     * Supplies the page name, which is the same text as the screen title.
     */
    @Override
    protected String getMtaPageId() {
        return "个人信息";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the profile after returning from the edit,
        // verification or cotenant screens started here.
        request();
    }

    private void request() {
        // Nothing is requested for a logged-out user, so the views keep their layout defaults.
        if (AppDataCache.getInstance().isLoggedIn()){
            queryUserInfo();
        }
    }

    private void initveiw() {
        titleTv.setText("个人信息");

        // Status codes from the profile response map to display labels. HashMap.put replaces an
        // existing key, so building these static maps again for each new instance still leaves
        // five and four entries.
        studentMap.put("WRZ","未认证");
        studentMap.put("RZZ","认证中");
        studentMap.put("YRZ","已认证");
        studentMap.put("RZSB","认证失败");
        studentMap.put("YSX","已失效");


        groupMap.put("VALID","认证成功");
        groupMap.put("INVALID","认证失败");
        groupMap.put("UNVERIFIED","未认证");
        groupMap.put("VALIDING","认证中");
    }
    /**
     * Last successfully loaded profile. It is null until the first successful query, and the click
     * handlers and dialogs read it to decide whether they can act.
     */
    private CustomInfoBean customInfoBean;
    private void queryUserInfo() {
        JSONObject jsonParam = ApiClient.commonJsonParams();
        try {
            // request already checks login, so this repeats that check; when it is false the call
            // goes out without a mobile field.
            if (AppDataCache.getInstance().isLoggedIn()) {
                jsonParam.put("mobile", AppDataCache.getInstance().getUserInfo().getPhoneNo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback runs onStart before the request and onFinish or onError after it; both end
        // paths hide the loading view first.
        ApiClient.postJson("https://service.example/api/public/app/customer/queryUser", jsonParam, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PersonCenterActivity.this,true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(PersonCenterActivity.this,false);
                // An empty response only hides the loading view; neither data nor the error view
                // is shown.
                if (!TextUtils.isEmpty(response)) {
                    // success is false for server rejections, which show the no-data view with a
                    // failure tip instead of profile data.
                    CustomInfoResponseBean bean = JsonUtils.fromJson(response, CustomInfoResponseBean.class);
                    if (bean.success) {
                        nodata_view.dismiss();
                        customInfoBean = bean.getData().getCustomInfoBean();
                        // The masked phone below keeps the first three digits and everything from
                        // index 7, so 12345678901 becomes 123****8901.
                        nick_name_tv.setText(customInfoBean.getUserName());
                        // 手机号中间四位用****遮挡
                        phoneTv.setText(customInfoBean.getMobile().substring(0, 3) + "****"
                                + customInfoBean.getMobile().substring(7));
                        mailTv.setText(customInfoBean.getEmail());
                        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
                        if (!TextUtils.isEmpty(customInfoBean.getName())) {
                        }
                        // Only the exact code VALID counts as verified and reveals ll_real_auth.
                        // Any other non-empty code shows the unverified label, and an empty code
                        // leaves the label unchanged.
                        if (!TextUtils.isEmpty(customInfoBean.getValidateStatus())) {
                            if (customInfoBean.getValidateStatus().equals("VALID")) {
                                realNameTv.setText("已认证");
                                ll_real_auth.setVisibility(View.VISIBLE);
                            }else {
                                realNameTv.setText("未认证");
                            }
                        }

                        // The raw codes are kept in fields because the student and group rows pass
                        // them to their screens; codes missing from the maps show an empty label.
                        studentStatus = customInfoBean.getStudentValidateStatus();
                        groupStatus = customInfoBean.getGrouValidateStatus();
                        realStudentTv.setText(studentMap.containsKey(studentStatus)?studentMap.get(studentStatus):"");
                        realGroupTv.setText(groupMap.containsKey(groupStatus)?groupMap.get(groupStatus):"");

                        // The cached login user gets the name, status and ID number from this
                        // response and is saved through the application, so other screens that
                        // read the cache see the same values.
                        if (userInfo != null) {
                            userInfo.setName(customInfoBean.getName());
                            userInfo.setValidateStatus(customInfoBean.getValidateStatus());
                            userInfo.setIdNumber(customInfoBean.getIdNumber());
                            ((MyApplication) getApplication()).saveLoginUser(userInfo);
                        }
                        if (!TextUtils.isEmpty(customInfoBean.getPreviewUrlHead())) {
                            // Glide.with rejects a destroyed activity, and the user info response
                            // can arrive after the screen has closed.
                            if (isDestroyed()) {
                                // Returning here also skips the cohabitant label below.
                                return;
                            }
                            Glide.with(PersonCenterActivity.this).load(customInfoBean.getPreviewUrlHead()).into(avatarIv);
                        }
                    } else {
                        nodata_view.setTipsInfo(R.mipmap.bg_no_network, "获取信息失败");
                        nodata_view.show();
                    }
                    // customInfoBean keeps the last successful value, so after a failed refresh
                    // this label still reflects the earlier data; only Y reads as added.
                    if (customInfoBean != null) {
                        tvCohabitantState.setText("Y".equals(customInfoBean.getHasRoommates()) ? getString(R.string.base_has_add) : getString(R.string.base_not_add));
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(PersonCenterActivity.this,false);
                // A transport error shows the same failure tip as a rejected response and keeps
                // any earlier profile in customInfoBean.
                nodata_view.setTipsInfo(R.mipmap.bg_no_network, "获取信息失败");
                nodata_view.show();
            }
        });
    }

    /**
     * Row handlers that need profile data stop quietly while customInfoBean is null. The student
     * and group rows instead send the status fields, which are empty strings before the first
     * load.
     */
    @OnClick({R.id.back_iv, R.id.avatar_rl, R.id.phone_rl, R.id.real_name_rl, R.id.real_student_rl, R.id.real_group_rl, R.id.password_rl
            , R.id.mail_rl, R.id.nick_name_rl, R.id.exit_tv, R.id.title_tv, R.id.tip_click_tv, R.id.emergency_contact_rl})
    public void onClick(View view) {
        // Used as the target for the email row; the other cases build their own intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.avatar_rl:
                ShareUtils.trackClickEvent(this, "MeInfo_Avatar");
                pictureSelector.showPicker();
                break;
            case R.id.phone_rl:
                ShareUtils.trackClickEvent(this, "MeInfo_PhoneNumer");
                showPhoneDiaglog();
                break;
            case R.id.password_rl:
                ShareUtils.trackClickEvent(this, "MeInfo_Password");
                showChangePswDiaglog();
                break;
            case R.id.mail_rl:
                ShareUtils.trackClickEvent(this, "MeInfo_Email");
                if (customInfoBean == null) {
                    break;
                }
                intent.setClass(PersonCenterActivity.this, ChangePersonInfoActivity.class);
                Bundle email = new Bundle();
                // ChangePersonInfoActivity receives the edit mode as the type string and the whole
                // profile as a Serializable extra; the nickname dialog uses the same keys with
                // NICKNAME.
                email.putString("type", "MIAL");
                email.putSerializable("customInfoBean", customInfoBean);
                intent.putExtras(email);
                startActivity(intent);
                break;
            case R.id.nick_name_rl:
                ShareUtils.trackClickEvent(this, "MeInfo_UserName");
                if (customInfoBean == null) {
                    break;
                }
                // An update count of exactly 1 blocks a second rename; any other value, such as 0,
                // goes to the confirmation dialog.
                if (customInfoBean.getAppUpdateCount() != 1) {
                    showUserNameDiaglog();
                } else {
                    showToast("无法再次修改用户名");
                }
                break;
            case R.id.exit_tv:
                showExitDialog();
                break;
            case R.id.title_tv:
                // 连续点击标题5次显示版本号
                clickCount++;
                if (clickCount == 5) {
                    clickCount = 0;
                    showToast("当前版本号:" + AppDataCache.getInstance().getVersionName());
                }
                break;
            case R.id.tip_click_tv:
                // The tap target on the no-data view retries the query.
                request();
                break;

            case R.id.real_name_rl:
                ShareUtils.trackClickEvent(this, "MeInfo_RealName");
                // Nothing opens while the profile or its status is missing. VALID opens the result
                // screen, and any other status opens ID card entry.
                if (customInfoBean != null && !TextUtils.isEmpty(customInfoBean.getValidateStatus())) {
                    if ("VALID".equals(customInfoBean.getValidateStatus())) {
                        intent = new Intent(PersonCenterActivity.this, CertificationResultActivity.class);
                        intent.putExtra("name", customInfoBean.getName());    // 姓名
                        intent.putExtra("idcard", customInfoBean.getIdNumber());    // 身份证号
                        intent.putExtra("pageFrom", getClass().getName());    // 上一页面的类名
                        intent.putExtra("status", customInfoBean.getValidateStatus());    // 认证状态"VALID"
                        // With no front-side preview URL the result screen is told that only the
                        // text info is verified; otherwise it is told that both are.
                        if (TextUtils.isEmpty(customInfoBean.getPreviewUrlPositive())) {
                            intent.putExtra(CertificationResultActivity.EXTRA_AUTH_STATUS, CertificationResultActivity.STATUS_ONLY_INFO);
                        } else {
                            intent.putExtra(CertificationResultActivity.EXTRA_AUTH_STATUS, CertificationResultActivity.STATUS_BOTH_VALID);
                        }
                        intent.putExtra(CertificationResultActivity.EXTRA_HAS_ROOMMATES, "Y".equalsIgnoreCase(customInfoBean.getHasRoommates()));    // 是否有合租者，true: 有，false：无
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, InPutIdCardActivity.class));
                    }
                }
                break;
            case R.id.real_student_rl:
                // The status goes inside a nested Bundle under the bean extra rather than as a
                // direct extra.
                intent = new Intent(this, StudentAuthActivity.class);
                Bundle data = new Bundle();
                data.putString("studentStatus",studentStatus);
                intent.putExtra("bean",data);
                startActivity(intent);
                break;
            case R.id.real_group_rl:
                intent = new Intent(PersonCenterActivity.this, GroupAuthActivity.class);
                data = new Bundle();
                data.putString("groupStatus",groupStatus);
                intent.putExtra("bean",data);
                startActivity(intent);
                break;
            case R.id.emergency_contact_rl:
                startActivity(new Intent(this, EmergencyContactActivity.class));
                break;
        }
    }

    @OnClick(R.id.ll_group_tip_click)
    void onCohabitantClick() {
        // The cohabitant label updates from the next query in onResume after that screen closes.
        CotenantManagementActivity.startActivityForResult(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker turns the request and result codes into a local image path, which is then
        // uploaded as the new avatar.
        String path = pictureSelector.handleResult(requestCode, resultCode, data);
        if (path != "") {
            upload(path);
        }

    }

    /**
     * Sends one file as a multipart upload with the user id, token and device id taken from the
     * cached login user, which must therefore exist. The parameter shadows the file_URL field.
     */
    private void upload(String file_URL) {
        File file = new File(file_URL);
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        HashMap<String, Object> param = new HashMap<>();
        UserBean.UserInfo loginUser = AppDataCache.getInstance().getUserInfo();
        param.put("fileType", "uploadHead");
        param.put("tableDataId", loginUser.getUserId());
        param.put("token", loginUser.getToken());
        param.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
        ApiClient.uploadFileWithParams("https://service.example/api/public/app/customer/Upload", fileList, param, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PersonCenterActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(PersonCenterActivity.this, false);
                if (!response.equals("")) {
                    // The data part is read as a HashMap, and its previewUrl entry is the server's
                    // address for the new avatar.
                    BaseResponseBean bean = JsonUtils.fromJsonResponse(response, HashMap.class);
                    if(bean.isSuccess()) {
                        HashMap data = (HashMap) bean.getData();
                        String url = (String) data.get("previewUrl");
                        if (!TextUtils.isEmpty(url)) {
                            // The URL goes into the cached user and is saved, so the new avatar
                            // outlasts this screen.
                            UserBean.UserInfo loginUser = AppDataCache.getInstance().getUserInfo();
                            loginUser.setAvaterUrl(url);
                            MyApplication.getApplication().saveLoginUser(loginUser);
                            // Glide.with rejects a destroyed activity, and the upload response can
                            // arrive after the screen has closed. The file below is deleted either
                            // way.
                            if (!isDestroyed()) {
                                Glide.with(PersonCenterActivity.this).load(url).into(avatarIv);
                            }
                        }
                        ImageUtils.deleteFile(PersonCenterActivity.this.file_URL);
                    }else{
                        // A rejected upload shows the server's message; a transport error in
                        // onError only hides the loading view.
                        showToast(bean.msg);
                    }
                }

            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(PersonCenterActivity.this, false);
            }
        });

    }

    @Override
    protected void onStop() {
        // Hiding the loading view here keeps it from staying up while another screen is in front;
        // a request still in flight hides it again when it ends.
        super.onStop();
        LoadingView.setLoading(this, false);
    }

    /**
     * Confirming asks the server for an SMS code of type CBV for the current mobile; without
     * loaded profile data the dialog just closes.
     */
    private void showPhoneDiaglog() {
        mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("确认修改绑定手机号？");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                if (customInfoBean != null) {
                    requestMsgCode("CBV", customInfoBean.getMobile());
                }
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
    }

    /**
     * Same flow as the phone dialog, with code type APR.
     */
    private void showChangePswDiaglog() {
        mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("确认修改密码？");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                if (customInfoBean != null) {
                    requestMsgCode("APR", customInfoBean.getMobile());
                }
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
    }

    /**
     * Confirming opens the edit screen in NICKNAME mode; the row handler has already made sure
     * customInfoBean is loaded.
     */
    private void showUserNameDiaglog() {
        mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("用户名只可修改一次,确认需要修改?");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                Intent intent = new Intent();
                Bundle usename = new Bundle();
                intent.setClass(PersonCenterActivity.this, ChangePersonInfoActivity.class);
                usename.putString("type", "NICKNAME");
                usename.putSerializable("customInfoBean", customInfoBean);
                intent.putExtras(usename);
                startActivity(intent);
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
    }

    /**
     * Confirming runs logout directly, which clears local login data and closes the screen.
     */
    private void showExitDialog() {
        mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setContentString("确认退出登录?");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                ShareUtils.trackClickEvent(PersonCenterActivity.this, "MeInfo_Exit");

                logout();
                mCommonYesNoDialog.dismiss();

            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
        // Title and content are set again after show, with the shorter text.
        mCommonYesNoDialog.setTitleString("确认退出");
        mCommonYesNoDialog.setContentString("确认退出");
    }

    /**
     * On success this moves to MsgValidateActivity with the same type and phone; on failure it
     * shows the server message, and on a transport error the exception message.
     */
    private void requestMsgCode(final String requestType, final String phoneNumber) {
        JSONObject jsonParam = ApiClient.commonJsonParams();
        try {
            jsonParam.put("operateType", requestType);// 验证码类型 APR : 修改密码 CBV : 修改绑定手机号
            jsonParam.put("phoneNo", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://service.example/api/public/rent/csr/user/sendMessageCode", jsonParam, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                if (!bean.success) {
                    showToast(bean.msg);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(PersonCenterActivity.this, MsgValidateActivity.class);
                    intent.putExtra("type", requestType);
                    intent.putExtra("phoneNumber", phoneNumber);
                    toOtherActivity(intent);
                }
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Asks the server to invalidate the token and clears local state only when success is true and
     * code is the string 200; anything else shows the message.
     */
    private void requestLogout() {
        JSONObject jsonParam = ApiClient.commonJsonParams();
        ApiClient.postJson("https://service.example/api/public/app/customer/invalidToken", jsonParam, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                if (bean.success && bean.code.equals("200")) {
                    logout();
                } else {
                    showToast(bean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Clears the cached login user and the local records, then closes this screen.
     */
    private void logout() {
        Intent intent = new Intent();
        mApplication.clearLoginUser();
        LocalRecordUtils.clearRecords(PersonCenterActivity.this);
        finish();

    }

    @Override
    public void onBackPressed() {
        // Open dialogs and the loading view are closed before leaving, whichever path follows.
        if (mCommonYesNoDialog != null && mCommonYesNoDialog.isShowing()) {
            mCommonYesNoDialog.dismiss();
        }

        if (mConfirmChoosePhotoDialog != null && mConfirmChoosePhotoDialog.isShowing()) {
            mConfirmChoosePhotoDialog.dismiss();
        }
        if (LoadingView.isShowing()) {
            LoadingView.setLoading(this, false);
        }

        // backToMainActivity comes from the launching intent, read in onCreate.
        if (backToMainActivity) {
            // 重新启动HomeActivity，并将fragmentIndex设置为：2
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragmentIndex", 2);
            // 清除页面栈的方式为 单一顶部模式(可以将其它的activity都finish掉)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Static, so shared by every instance and filled in initveiw; onFinish reads them to label the
     * student and group status codes.
     */
    public static final Map<String,String> studentMap = new HashMap<>();
    public static final Map<String,String> groupMap = new HashMap<>();


    @BindView(R.id.real_student_tv)
    TextView realStudentTv;
    @BindView(R.id.real_group_tv)
    TextView realGroupTv;
    @BindView(R.id.about_tv)
    TextView aboutTv;

    /**
     * Raw status codes from the last successful query, empty before it; passed to the student and
     * group screens.
     */
    String studentStatus = "";
    String groupStatus = "";

}
