/*
 * Runs phone-and-SMS-code login with an optional image captcha. Watchers on the phone and SMS
 * boxes keep two flags that set the login button's clickable and selected state. A captcha image
 * is fetched, keyed by photoId, whenever the fragment resumes, the image is tapped, or a valid
 * 11-digit phone is typed. A null image hides the captcha row, which lets check() skip captcha
 * validation. Login runs check(), then validatePhotoCode() if the row is shown, then dologin(). On
 * success the user is stored, and the host either receives RESULT_OK or is replaced by the home
 * screen.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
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
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ResendCountDownTimer;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

public class LoginMessageFragment extends Fragment {
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.phone_clear_iv)
    ImageView phoneClearIv;
    @BindView(R.id.input_code_et)
    EditText inputCodeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.get_code_rl)
    LinearLayout getCodeRl;
    @BindView(R.id.image_code_et)
    EditText imageCodeEt;
    @BindView(R.id.image_code_iv)
    ImageView imageCodeIv;
    @BindView(R.id.image_code_ll)
    LinearLayout imageCodeLl;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.forgot_pw_tv)
    TextView forgotPwTv;
    @BindView(R.id.go_register_tv)
    TextView goRegisterTv;
    @BindView(R.id.login_by_password_checkbox)
    CheckBox loginPasswordCheckBox;


    /**
     * Snapshots of the three input boxes, refreshed by getConent(). They start empty so the
     * isEmpty() checks are valid before the first refresh.
     */
    private String imageCode = "";
    private String phoneNum = "";
    private String smsCode = "";

    /**
     * Timestamp that identifies one captcha image. It is regenerated on resume and on an image
     * tap, and the same value goes with the validation request, tying the typed code to the image
     * fetched under that id.
     */
    private long photoId;
    private View mContentView;

    /**
     * This flag tracks the SMS code box. The login button is enabled only when
     * both flags are true.
     */
    private boolean isPutPhone = false;
    /**
     * Set while the SMS code box holds at least one character.
     */
    private boolean isPutCode = false;

    /**
     * Read once from the arguments in initView(). A missing key yields 0, which takes the
     * home-screen route after login.
     */
    private int loginStatus;//1: return a result to the caller instead of opening the home screen

    public LoginMessageFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_message_login, container, false);
        // Binding must come before initView(), which dereferences the bound views straight away.
        ButterKnife.bind(this, mContentView);
        initView();
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh id on each resume means returning from another screen requests a new image,
        // though getPhotoCode() still returns early while the phone box is empty.
        photoId = System.currentTimeMillis();
        getPhotoCode();
    }

    private void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created with a Bundle;
        // getInt returns 0 when the key is absent.
        loginStatus = getArguments().getInt("loginStatus");
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text counts, so a single space still sets isPutPhone and shows the
                // clear icon.
                String phone = accountEt.getText().toString();
                if (phone.length() > 0) {
                    phoneClearIv.setVisibility(View.VISIBLE);
                    isPutPhone = true;
                } else {
                    phoneClearIv.setVisibility(View.GONE);
                    isPutPhone = false;
                }
                validateClickable();
                // Example: typing the eleventh digit of a number StringValidator accepts fetches a
                // captcha with the current photoId. Any later edit that still leaves 11 valid
                // digits, once trimmed, fetches again.
                if (phone.trim().length() == 11 && StringValidator.isMobileNumber(phone.trim())) {
                    getPhotoCode();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        accountEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Losing focus hides the clear icon even when text remains; the text watcher shows
                // it again on the next edit.
                if (b) {
                    phoneClearIv.setVisibility(View.VISIBLE);
                } else {
                    phoneClearIv.setVisibility(View.GONE);
                }
            }
        });

        inputCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only non-emptiness is tracked; the code's length and content are left to the
                // server.
                if (charSequence.length() > 0) {
                    isPutCode = true;
                } else {
                    isPutCode = false;
                }
                validateClickable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Seeds the snapshot fields before any click handler reads them.
        getConent();

    }


    private void validateClickable() {
        // Both flags must be true. setClickable(false) stops taps reaching onClick, while
        // setSelected changes only the view's selected state.
        if (isPutCode && isPutPhone) {
            loginTv.setClickable(true);
            loginTv.setSelected(true);
        } else {
            loginTv.setClickable(false);
            loginTv.setSelected(false);
        }
    }

    /**
     * One handler for all eight bound clickable views, switching on the clicked view's id.
     */
    @OnClick({R.id.phone_clear_iv, R.id.login_tv, R.id.forgot_pw_tv, R.id.go_register_tv, R.id.get_code_tv, R.id.image_code_iv, R.id.register_text_user_agreement, R.id.register_text_to_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_clear_iv:
                // Setting empty text fires the phone watcher, which hides the icon, clears
                // isPutPhone and disables login. phoneNum is reset here as well.
                accountEt.setText("");
                phoneNum = "";
                break;
            case R.id.login_tv:
                check();
                break;
            case R.id.forgot_pw_tv://忘记密码
                // This and the register case both open the phone-input screen and differ only in
                // the type extra passed.
                PhoneInputActivity.toPhoneInput(getContext(), "type", "BPR");
                break;
            case R.id.go_register_tv:
                PhoneInputActivity.toPhoneInput(getContext(), "type", "R");
                break;
            case R.id.get_code_tv://获取短信验证码
                // The snapshot must be refreshed first, because requestMsgCode() validates
                // phoneNum rather than the box itself.
                getConent();
                requestMsgCode("L");
                break;
            case R.id.image_code_iv:
                // A new photoId replaces the shown image's id, so the typed code is checked
                // against the newly fetched image.
                photoId = System.currentTimeMillis();
                getPhotoCode();
                break;
            case R.id.register_text_user_agreement:
                AgreementAvtivity.startActivity(getActivity());
                break;
            case R.id.register_text_to_policy:
                PolicyActivity.startActivity(getActivity());
                break;
        }
    }

    private void check() {
        getConent();
        if (StringValidator.isMobileNumber(phoneNum)) {
            // The row's visibility, left by the last getPhotoCode() result, decides whether
            // captcha validation runs. Example: row visible with an empty code gives a toast; row
            // hidden goes straight to dologin().
            if (imageCodeLl.getVisibility() == View.VISIBLE) {
                if (!imageCode.isEmpty()) {
                    validatePhotoCode();
                } else {
                    ToastUtil.show(getContext(), "验证码不能为空");
                }
            } else {
                dologin();
            }
        } else {
            ToastUtil.show(getContext(), "手机号格式不正确");
        }
    }


    private void getConent() {
        // Raw text is stored untrimmed, so check() validates phoneNum exactly as typed, whereas
        // the watcher trims first.
        phoneNum = accountEt.getText().toString();
        smsCode = inputCodeEt.getText().toString();
        imageCode = imageCodeEt.getText().toString();
    }


    private void requestMsgCode(String operateType) {
        // Invalid input returns before the countdown starts, so the resend view stays usable.
        if (!StringValidator.isMobileNumber(phoneNum)) {
            ToastUtil.show(getContext(), "手机号格式不正确");
            return;
        }
        // The 60-second countdown with 1-second ticks starts before the request is sent, and the
        // callbacks below never stop it, so it runs even when the request fails.
        ResendCountDownTimer timer = new ResendCountDownTimer(60 * 1000, 1000, getCodeTv);
        timer.start();
        // A JSONException from put is only printed, and the request is still sent with whatever
        // fields were added.
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("phoneNo", phoneNum);
            params.put("operateType", operateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/rent/csr/user/sendMessageCode", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String responsString) {
                BaseBean response = JsonUtils.fromJson(responsString, BaseBean.class);
                if (!response.success) {
                    // The success flag chooses between the server's msg and a fixed confirmation
                    // toast.
                    ToastUtil.show(getActivity(), response.msg);
                } else {
                    ToastUtil.show(getActivity(), "发送成功！");
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }
        });
    }


    private void dologin() {
        // This check comes after any captcha validation has already succeeded, so an unchecked box
        // stops login only after that round trip.
        if (!loginPasswordCheckBox.isChecked()) {
            ToastUtil.show(getActivity(), getString(R.string.please_agreement_first));
            return;
        }
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // phoneNum and smsCode come from the snapshot taken in check().
            params.put("loginType", "sms");
            params.put("phoneNo", phoneNum);
            params.put("messageCode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/rent/csr/user/login", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String responsString) {

                // An empty reply is ignored. A request error is shown to the user in onError.
                if (!responsString.equals("")) {
                    UserBean response = JsonUtils.fromJson(responsString, UserBean.class);
                    if (response.success) {
                        // The user is saved in both the application object and AppDataCache, and
                        // hasJustLogin is raised, before the activity finishes.
                        MyApplication.mApplication.saveLoginUser(response.getData());
                        AppDataCache.getInstance().setUserInfo(response.getData());
                        LoginActivity.hasJustLogin = true;
                        // When loginStatus is 1, the host gets RESULT_OK and closes. Any other
                        // value opens HomeActivity and closes the host.
                        if (loginStatus == 1) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), HomeActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.show(getContext(), response.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }
        });
    }

    private void getPhotoCode() {
        getConent();
        // No request goes out without a phone, which is why onResume fetches nothing on a blank
        // form.
        if (phoneNum.isEmpty()) {
            return;
        }
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("photoId", photoId);
            params.put("phoneNo", phoneNum);
            // Same operateType as the SMS request sent from this screen.
            params.put("operateType", "L");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.downloadImage("https://rental.example/api/public/rent/csr/user/sendPhotoCode", params, new IDownloadImgCallback() {
            @Override
            public void onStart() {
                // The loading overlay is hidden in both onFinish and onError, so each started
                // request clears it.
                LoadingView.setLoading(getActivity(), true);
            }

            @Override
            public void onFinish(Bitmap bitmap) {
                LoadingView.setLoading(getActivity(), false);
                // A null bitmap hides the captcha row, and check() then logs in without captcha
                // validation. A failed request leaves the row as it was.
                if (bitmap == null) {
                    imageCodeLl.setVisibility(View.GONE);
                } else {
                    imageCodeLl.setVisibility(View.VISIBLE);
                    imageCodeIv.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(getActivity(), false);
            }
        });
    }

    /**
     * Uses the same photoId the shown image was fetched with. Login continues only when the server
     * accepts the code.
     */
    private void validatePhotoCode() {

        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("imageVerificationCode", imageCode);
            params.put("photoId", photoId);
            params.put("phoneNo", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/rent/csr/user/judgePhotoCode", params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String responsString) {
                // An empty reply does nothing: no toast and no login.
                if (!responsString.isEmpty()) {
                    BaseBean response = JsonUtils.fromJson(responsString, BaseBean.class);
                    if (response.success) {
                        // Success chains straight into dologin(), which still requires the
                        // agreement checkbox.
                        dologin();
                    } else {
                        ToastUtil.show(getContext(), response.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }
        });
    }

    /**
     * Lets the host read the agreement checkbox. It is only valid while the views are bound.
     */
    public boolean getCheckBoxStatus() {
        return loginPasswordCheckBox.isChecked();
    }
}
