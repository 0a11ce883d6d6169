/*
 * Runs a phone-and-password login screen. Text watchers track whether both fields hold text and
 * enable the login button only then. A captcha image is fetched on resume, when the image is
 * tapped, and whenever a valid 11-character number is typed. Tapping login reads the fields
 * through getContent and checks the phone format. If the captcha row is showing, the typed code is
 * posted for checking first, and only its success leads to dologin, which posts the encrypted
 * password. The photoId timestamp is a shared field sent with both the image request and the code
 * check.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IDownloadImgCallback;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.AgreementAvtivity;
import lannovel.china.com.chinaresourceground.ui.activity.HomeActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LoginActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PhoneInputActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PolicyActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.EncryptUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

public class LoginPasswordFragment extends Fragment {
    private static final String TAG = "LoginPasswordFragment";
    /**
     * Copies of the inputs made by getContent; until another getContent call, they hold whatever
     * the fields contained at the last call.
     */
    private String imageCode = "";
    private String phoneNum = ""; // 手机号码
    /**
     * Holds the encrypted form after getContent, or an empty string right after the password clear
     * button is tapped.
     */
    private String passWord = "";
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.phone_clear_iv)
    ImageView phoneClearIv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password_clear_iv)
    ImageView passwordClearIv;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.image_code_et)
    EditText imageCodeEt;
    @BindView(R.id.image_code_iv)
    ImageView imageCodeIv;
    @BindView(R.id.image_code_ll)
    LinearLayout imageCodeLl;
    /**
     * Millisecond timestamp sent as photoId with both the captcha image request and the code
     * check. It is renewed on resume and when the image is tapped, but not when typing a number
     * triggers a fetch.
     */
    private long photoId;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_by_password_checkbox)
    CheckBox loginPasswordCheckBox;
    /**
     * Read from the fragment arguments in initView. A value of 1 makes a successful login finish
     * the activity with RESULT_OK; any other value opens HomeActivity instead.
     */
    private int loginStatus;
    /**
     * Set by the two text watchers; validateClickable enables the login button only when both
     * flags are true.
     */
    private boolean isPutPhone = false;
    private boolean isPutPassword = false;


    private View mContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_password_login, container, false);
        // Binding has to happen before initView, because initView attaches listeners to the bound
        // views.
        ButterKnife.bind(this, mContentView);
        initView();
        return mContentView;
    }

    /**
     * Requests the user's profile for the WEIXIN platform through the Umeng share API. The
     * listener only logs the start, the keys returned on completion, errors and cancellation;
     * nothing is stored.
     */
    private void startWxLogin() {
        UMShareAPI umShareAPI = UMShareAPI.get(getContext());
        umShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.d(TAG, "onStart: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d(TAG, "onComplete: " + action);
                // Only the keys are logged, not the values returned for them.
                Set<String> keys = data.keySet();
                for (Iterator itr = keys.iterator(); itr.hasNext(); ) {
                    String key = (String) itr.next();
                    Log.d(TAG, "onComplete: k=" + key);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                t.printStackTrace();
                Log.d(TAG, "onError: " + action);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d(TAG, "onCancel: " + action);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new id on each resume means every return to the screen asks for a fresh captcha;
        // getPhotoCode returns early while the phone field is empty.
        photoId = System.currentTimeMillis();
        getPhotoCode();
    }


    private void initView() {
        // getArguments() must be non-null here; a missing loginStatus key yields 0, which takes
        // the HomeActivity path after login.
        loginStatus = getArguments().getInt("loginStatus");
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = accountEt.getText().toString();
                // The untrimmed length counts here, so a field holding only spaces still marks the
                // phone as entered.
                if (phone.length() > 0) {
                    phoneClearIv.setVisibility(View.VISIBLE);
                    isPutPhone = true;
                } else {
                    phoneClearIv.setVisibility(View.GONE);
                    isPutPhone = false;
                }
                validateClickable();
                // A captcha is requested each time the trimmed text is 11 characters long and
                // passes the mobile-number check, reusing the current photoId.
                if (phone.trim().length() == 11) {
                    if (StringValidator.isMobileNumber(phone.trim())) {
                        getPhotoCode();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        accountEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone decides the icon here, so losing focus hides the clear icon even
                // when text remains, and gaining it shows the icon even on an empty field.
                if (hasFocus) {
                    phoneClearIv.setVisibility(View.VISIBLE);
                } else {
                    phoneClearIv.setVisibility(View.GONE);
                }
            }
        });

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon appears and disappears together with the clear icon, so the
                // visibility toggle is hidden while the field is empty.
                if (s.length() > 0) {
                    passwordClearIv.setVisibility(View.VISIBLE);
                    eyeIv.setVisibility(View.VISIBLE);
                    isPutPassword = true;
                } else {
                    passwordClearIv.setVisibility(View.GONE);
                    eyeIv.setVisibility(View.GONE);
                    isPutPassword = false;
                }
                validateClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordClearIv.setVisibility(View.VISIBLE);
                    eyeIv.setVisibility(View.VISIBLE);
                } else {
                    passwordClearIv.setVisibility(View.GONE);
                    eyeIv.setVisibility(View.GONE);
                }
            }
        });
        // Takes one snapshot at setup time. check and getPhotoCode call getContent again before
        // they use these values.
        getContent();

    }


    private void validateClickable() {
        // For example, a typed phone with an empty password leaves the button unclickable and
        // unselected; setSelected switches the button's selected look.
        if (isPutPassword && isPutPhone) {
            loginTv.setClickable(true);
            loginTv.setSelected(true);
        } else {
            loginTv.setClickable(false);
            loginTv.setSelected(false);
        }
    }


    private void getContent() {
        phoneNum = accountEt.getText().toString();
        passWord = passwordEt.getText().toString();
        imageCode = imageCodeEt.getText().toString();
        // From here on passWord holds the encrypted value, and that value is what dologin sends.
        passWord = EncryptUtils.encrypt(passWord);
    }


    @OnClick({R.id.eye_iv, R.id.forgot_pw_tv, R.id.go_register_tv, R.id.image_code_iv,
            R.id.login_tv, R.id.password_clear_iv, R.id.phone_clear_iv, R.id.register_text_to_policy,
            R.id.register_text_user_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eye_iv:
                // The eye icon's selected state means the password is currently shown. A tap on a
                // selected icon masks the text and clears the flag, while a tap on an unselected
                // icon reveals the text and sets it.
                boolean isSelected = eyeIv.isSelected();
                if (isSelected) {
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back after the last character once the input type has changed.
                passwordEt.setSelection(passwordEt.getText().length());
                eyeIv.setSelected(!isSelected);
                break;

            case R.id.forgot_pw_tv:
                // Opens the phone-input screen with type BPR from the forgot-password link, and
                // with type R from the register link below.
                PhoneInputActivity.toPhoneInput(getContext(), "type", "BPR");
                break;

            case R.id.go_register_tv:
                PhoneInputActivity.toPhoneInput(getContext(), "type", "R");
                break;

            case R.id.image_code_iv:
                photoId = System.currentTimeMillis();
                getPhotoCode();
                break;

            case R.id.login_tv:
                check();
                break;

            case R.id.password_clear_iv:
                // Clearing the text fires the password watcher, which hides both icons and
                // disables login.
                passwordEt.setText("");
                passWord = "";
                break;

            case R.id.phone_clear_iv:
                // Clearing the text fires the phone watcher, which disables login; an empty number
                // never triggers a captcha fetch.
                accountEt.setText("");
                phoneNum = "";
                break;

            case R.id.register_text_to_policy:
                PolicyActivity.startActivity(getActivity());
                break;

            // 用户协议
            case R.id.register_text_user_agreement:
                AgreementAvtivity.startActivity(getActivity());
                break;
        }
    }

    private void check() {
        // The phone format is checked first. A non-empty code is required only when the captcha
        // row is visible. dologin runs directly only when the row is hidden; otherwise it runs
        // from validatePhotoCode's success callback.
        getContent();
        if (!StringValidator.isMobileNumber(phoneNum)) {
            ToastUtil.show(getContext(), "手机号格式不正确");
            return;
        }
        if (imageCodeLl.getVisibility() == View.VISIBLE) {
            if (imageCode.isEmpty()) {
                ToastUtil.show(getContext(), "验证码不能为空");
                return;
            }
            validatePhotoCode();
        } else {
            dologin();
        }
    }


    /**
     * 获取验证码
     */
    private void getPhotoCode() {
        // The phone number is sent with the request, so an empty field requests no image and
        // leaves the captcha row's visibility as it was.
        getContent();
        if (phoneNum.isEmpty())
            return;
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("photoId", photoId);
            jsonObject.put("phoneNo", phoneNum);
            jsonObject.put("operateType", "L");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.downloadImage("https://api.rental.example/api/public/rent/csr/user/sendPhotoCode", jsonObject, new IDownloadImgCallback() {
            @Override
            public void onStart() {
                LoadingView.setLoading(getActivity(), true);
            }

            @Override
            public void onFinish(Bitmap bitmap) {
                LoadingView.setLoading(getActivity(), false);
                // A null bitmap hides the captcha row, which makes check skip the code step. A
                // returned image shows the row, and a code is then required before login.
                if (bitmap == null) {
                    imageCodeLl.setVisibility(View.GONE);
                } else {
                    imageCodeLl.setVisibility(View.VISIBLE);
                    imageCodeIv.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Exception e) {
                // Only the loading indicator is cleared; the captcha row keeps whatever visibility
                // it had before the request.
                LoadingView.setLoading(getActivity(), false);
            }
        });
    }


    /**
     * 登录操作
     */
    private void dologin() {
        // This agreement check runs after any captcha check has already succeeded, so an unchecked
        // box stops the flow only at this point.
        if (!loginPasswordCheckBox.isChecked()) {
            ToastUtil.show(getActivity(), getString(R.string.please_agreement_first));
            return;
        }
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("loginType", "password");
            jsonObject.put("phoneNo", phoneNum);
            // This is the encrypted value that getContent stored during check.
            jsonObject.put("password", passWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/login", jsonObject,
                new IResponseCallback2() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(String json) {
                        // An empty response body is ignored with no message; any other body is
                        // parsed as a UserBean.
                        if (!json.equals("")) {
                            UserBean bean = JsonUtils.fromJson(json, UserBean.class);
                            // getActivity() is checked because the response can arrive after the
                            // fragment has left its activity.
                            if (bean.success && getActivity() != null) {
                                MyApplication.mApplication.saveLoginUser(bean.getData());
                                AppDataCache.getInstance().setUserInfo(bean.getData());
                                LoginActivity.hasJustLogin = true;
                                // A value of 1 returns to the caller with RESULT_OK. Any other
                                // value starts HomeActivity, and in both cases the current
                                // activity closes.
                                if (loginStatus == 1) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), HomeActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }

                            } else {
                                ToastUtil.show(getActivity(), bean.msg);
                            }
                        }


                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.showNetworkErrorToast(getContext());
                    }
                });
    }


    /**
     * 校验验证码
     */
    private void validatePhotoCode() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("imageVerificationCode", imageCode);
            jsonObject.put("photoId", photoId);
            jsonObject.put("phoneNo", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/judgePhotoCode", jsonObject,
                new IResponseCallback2() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(String json) {
                        // An empty body ends the flow silently. On success, dologin runs with the
                        // fields that check has already read.
                        if (json.isEmpty())
                            return;
                        BaseBean bean = JsonUtils.fromJson(json, BaseBean.class);
                        if (bean.success)
                            dologin();
                        else
                            ToastUtil.show(getContext(), bean.msg);
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.showNetworkErrorToast(getContext());
                    }
                });
    }

    /**
     * Reads the bound checkbox, so it can be used only while the views are bound; unbinding sets
     * the checkbox field to null.
     */
    public boolean getCheckBoxStatus() {
        return loginPasswordCheckBox.isChecked();
    }
}
