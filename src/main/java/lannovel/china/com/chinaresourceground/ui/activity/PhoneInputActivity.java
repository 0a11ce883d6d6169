/*
 * Drives a phone-number entry screen whose mode comes from the "type" intent extra (R, BPR, L or
 * CB, as documented on the field). Typing eleven characters enables the next-step button and,
 * outside CB, fetches an image captcha keyed by a timestamp photoId, and the loaded image reveals
 * the captcha row. Next step then checks the captcha on the server, which leads to an SMS code
 * request, with a device check first for BPR; a successful request opens MsgValidateActivity. In
 * CB mode the server returns the SMS code itself, which is compared locally with the typed code
 * before the new mobile number is saved and the user is sent back to login.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IDownloadImgCallback;
import com.app.common.http.IResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.RegisterAgreementDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ResendCountDownTimer;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

public class PhoneInputActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.head_number_tv)
    TextView head_number_tv;
    @BindView(R.id.input_phone_et)
    EditText input_phone_et;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.notice_tv)
    TextView notice_tv;
    @BindView(R.id.image_code_et)
    EditText image_code_et;
    @BindView(R.id.image_code_iv)
    ImageView image_code_iv;

    @BindView(R.id.image_code_rl)
    RelativeLayout image_code_rl;
    @BindView(R.id.input_rl)
    RelativeLayout input_rl;
    @BindView(R.id.input_code_et)
    EditText input_code_et;
    @BindView(R.id.hr_logo_iv)
    ImageView hr_logo_iv;
    @BindView(R.id.msg_code_rl)
    RelativeLayout msg_code_rl;
    @BindView(R.id.wrap_rl)
    RelativeLayout wrap_rl;

    @BindView(R.id.down_iv)
    ImageView down_iv;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.login_by_password_checkbox)
    CheckBox agreementCheckBox;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;

    /**
     * Resend countdown on get_code_tv; it is cancelled before a replacement is created, in
     * onDestroy, and after a failed CB send, so at most one counts at a time.
     */
    private ResendCountDownTimer getCodeTimer;

    /**
     * R：注册 BPR：找回密码 L：手机验证登录 CB：绑定手机号
     */
    private String type;
    /**
     * Passed to setTvStyle each time a countdown starts; only CB mode switches it to 1.
     */
    private int styleCode=0;    //获取验证码按钮文字显示样式  0 1

    /**
     * Timestamp from System.currentTimeMillis() naming the latest image captcha; it is sent when
     * fetching and again when validating, so validation always carries the id of the most recent
     * fetch.
     */
    private long photoId;
    /**
     * SMS code returned by the server in CB mode; until a send succeeds it stays null, and since a
     * String never equals null the next-step comparison rejects any typed code.
     */
    private  String msgCodeRemote =null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_input);
        ButterKnife.bind(this);
        // initView touches the bound views, so it must run after ButterKnife.bind.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from writing to get_code_tv once the screen is gone.
        if (getCodeTimer != null) {
            getCodeTimer.cancel();
            getCodeTimer = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // The button stays unclickable until the text watcher sees exactly eleven characters.
        next_step_tv.setClickable(false);
        type = getIntent().getStringExtra("type");
        // A missing or unrecognised type leaves the layout's default title and styling untouched.
        if (null != type) {
            if (type.equals("R")) {  // 注册账号
                title_tv.setText("注册账号");
                setMtaPageId("注册_输入电话号码");
            } else if (type.equals("BPR")) {    //找回密码
                title_tv.setText("找回密码");
            }
            else if (type.equals("L")) {
                //手机验证快捷登录
                title_tv.setText("手机验证登录");
            } else if (type.equals("CB")) {     //修改绑定手机
                // CB reshapes the screen for binding a new number: it shows the notice and
                // SMS-code row, hides the captcha wrapper, logo and divider, switches to dark text
                // on white, and renames the button to save.
                title_tv.setText("手机绑定");
                notice_tv.setText("请输入您的新手机号码，点击“发送验证码”完成短信验证");
                notice_tv.setVisibility(View.VISIBLE);
                hr_logo_iv.setVisibility(View.INVISIBLE);
                msg_code_rl.setVisibility(View.VISIBLE);
                wrap_rl.setVisibility(View.GONE);
                input_rl.setBackgroundResource(R.drawable.white_dialog);
                msg_code_rl.setBackgroundResource(R.drawable.white_dialog);
                line_view.setVisibility(View.GONE);
                head_number_tv.setText("+86");
                down_iv.setImageResource(R.mipmap.down_balck_arrow);
                head_number_tv.setTextColor(ColorUtils.getColor(R.color.text_black));
                input_phone_et.setHintTextColor(ColorUtils.getColor(R.color.text_hint_gray));
                get_code_tv.setTextColor(ColorUtils.getColor(R.color.text_blue3));
                styleCode=1;
                next_step_tv.setText("保存");

            }
        }


        input_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Disabling before every edit lets onTextChanged decide afresh; for example, ten
                // characters leave it unclickable and unselected, and eleven make it clickable and
                // selected.
                next_step_tv.setClickable(false);

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here; whether the digits form a valid mobile number
                // is checked on click by StringValidator.
                if (s.length() == 11) {
                    next_step_tv.setClickable(true);
                    next_step_tv.setSelected(true);

                } else {
                    next_step_tv.setClickable(false);
                    next_step_tv.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取图形验证码
                if (s.length() == 11 && (!"CB".equals(type))) {
                    // Outside CB, each time the text reaches eleven characters a new photoId is
                    // taken and a fresh captcha requested, so deleting and retyping the last digit
                    // fetches another image.
                    photoId = System.currentTimeMillis();
                    getPhotoCode(s.toString(), type, photoId);
                }

            }
        });

    }



    //显示图形验证码
    @Override
    public void handBitmap(Bitmap  bitmap){
        // Only a non-null bitmap shows the captcha row, and that row's visibility later decides
        // whether next step validates a captcha or asks for SMS directly.
        super.handBitmap(bitmap);
        if(bitmap!=null){
            image_code_iv.setImageBitmap(bitmap);
            image_code_rl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ButterKnife routes taps on these views here; the switch dispatches by view id, and ids
     * without a case do nothing.
     */
    @OnClick({R.id.back_iv, 2131231532, R.id.input_phone_et, R.id.get_code_tv, R.id.next_step_tv,
            R.id.register_text_user_agreement, R.id.register_text_to_policy,
            R.id.image_code_et, R.id.image_code_iv, R.id.input_code_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.input_phone_et:    //点击进入输入电话号码
                input_phone_et.setCursorVisible(true);
                break;
            case R.id.get_code_tv://获取验证码
                // An empty field and a malformed number each end the tap with a toast before
                // anything is sent.
                String phone = input_phone_et.getText().toString();
                if (phone.equals("")) {
                    showToast("请输入手机号码!");
                    return;
                }
                if (!StringValidator.isMobileNumber(phone)) {
                    showToast("手机号不合法");
                    return;
                }
                // With the box ticked, the SMS request and a 60-second countdown with one-second
                // ticks start together and the phone field stays locked until onFinish unlocks it;
                // unticked, requestMsgCode only shows the agreement dialog and no countdown
                // starts.
                if (agreementCheckBox.isChecked()) {
                    //获取短信验证码
                    requestMsgCode(type, phone);

                    // Dropping the previous countdown keeps repeated taps from leaving two timers
                    // writing to the same button.
                    if (getCodeTimer != null) {
                        getCodeTimer.cancel();
                        getCodeTimer = null;
                    }
                    getCodeTimer = new ResendCountDownTimer(60 * 1000, 1000, get_code_tv) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            input_phone_et.setEnabled(true);
                        }
                    };
                      getCodeTimer.setTvStyle(styleCode);
                      getCodeTimer.start();
                      // Locking the field keeps the number from changing while its code is
                      // pending, which also stops the watcher from fetching new captchas.
                      input_phone_et.setEnabled(false);

                } else {
                    requestMsgCode(type, phone);
                }

                break;
            case R.id.image_code_et:
                image_code_et.setCursorVisible(true);

                break;
            case R.id.input_code_et:
                input_code_et.setCursorVisible(true);
                break;
            case R.id.next_step_tv:   //下一步
                String phoneNum = input_phone_et.getText().toString();
                if (phoneNum.equals("")) {
                    showToast("请输入手机号码!");
                    return;
                }
                if (!StringValidator.isMobileNumber(phoneNum)) {
                    showToast("手机号不合法");
                    return;
                }

                //修改手机号码
                if (type.equals("CB")) {
                    //CB 修改绑定手机
                    //输入的验证码是否正确
                     String inputMsgCode= AppUtils.getTextWithoutSpaces(input_code_et);
                    // CB checks the typed code locally against the one the server returned from
                    // the last successful send.
                    if (!inputMsgCode.equals(msgCodeRemote)) {   //是远程的验证码
                        showToast("验证码不一致");
                        return;
                    }

                    // Reached only after the number format and the SMS code both pass.
                    changePhoneInfo(phoneNum);

                }else {

                    // A visible captcha row means an image was loaded, so the server must accept
                    // the typed captcha before an SMS is requested; otherwise the SMS is requested
                    // at once.
                    if (image_code_rl.getVisibility() == View.VISIBLE) {
                        //验证图形验证码
                        String photoCode = AppUtils.getTextWithoutSpaces(image_code_et);
                        if (photoCode.isEmpty()) {
                            showToast("验证码不能为空");
                            return;
                        }

                        //验证图形验证码
                        validatePhotoCode(photoCode, phoneNum, photoId);
                    } else {
                        //获取短信验证码
                        requestMsgCode(type, phoneNum);
                    }
                }
                break;
            case R.id.image_code_iv://点击后重新获取验证码
                // Each refresh takes a new photoId so that validation sends the id of the image
                // now on screen.
                photoId = System.currentTimeMillis();
                getPhotoCode(input_phone_et.getText().toString(), type, photoId);
                break;
            case R.id.register_text_user_agreement://用户协议
                AgreementAvtivity.startActivity(getContext());
                break;
            case R.id.register_text_to_policy://隐私协议
                PolicyActivity.startActivity(getContext());
                break;
            default:
                break;
        }
    }


    /**
     * 检查是否为新设备,判断设备id
     */
    private void checkEquipmentId() {
        // Reached only after a BPR captcha passes; a successful reply with code "400" opens
        // CheckEquipmentOwerActivity with the typed phone, any other successful reply requests the
        // SMS, and a failure shows the server message.
        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/judgeEquipmentId", ApiClient.commonJsonParams(), new IResponseCallback2() {
            @Override
            public void onFinish(String result) {
                BaseBean bean = JsonUtils.fromJson(result, BaseBean.class);
                String phone = input_phone_et.getText().toString();
                if (bean.success) {
                    //进行短信验证
                    if ("400".equals(bean.code)) {
                        //change device
                        Intent intent = new Intent(PhoneInputActivity.this, CheckEquipmentOwerActivity.class);
                        intent.putExtra("phoneNumber", phone);
                        startActivity(intent);
                    } else {
                        requestMsgCode(type, phone);
                    }
                } else {
                    showToast(bean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                showNetworkErrorToast();
            }

            @Override
            public void onStart() {
            }
        });
    }


    /**
     * 启动手机号输入页，key 与 value 都不为空时作为 extra 传入
     */

    public static void toPhoneInput(Context cxt, String key, String value) {
        // initView reads the mode from the "type" extra, so the mode is set only when key is
        // "type"; if either argument is null, no extra is added.
        Intent intent = new Intent(cxt, PhoneInputActivity.class);
        if (null != key && null != value) {
            intent.putExtra(key, value);
        }
        cxt.startActivity(intent);
    }

    /**
     * 获取短信验证码
     */
    private void requestMsgCode(final String operateType, final String phoneNumber) {
        // Unticked, the dialog's agree button only ticks the box; nothing is sent, so the user
        // must tap again to request the code.
        if (!agreementCheckBox.isChecked()) {
            RegisterAgreementDialog dialog = new RegisterAgreementDialog(this);
            dialog.setOnBtnClickListener(new RegisterAgreementDialog.OnBtnClickListener() {
                @Override
                public void clickAgreeBtn() {
                    agreementCheckBox.setChecked(true);
                }
            });
            dialog.show();
            return;
        }
        // A JSONException while filling the body is only logged, and the request is still sent.
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("phoneNo", phoneNumber);
            json.put("operateType", operateType);//发送验证码类型 R是注册

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/sendMessageCode", json, new IResponseCallback2() {
            @Override
            public void onFinish(String result) {
                try {

                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.getBoolean("success")) {

                        // CB stays on screen and keeps the returned messageCode for comparison;
                        // other modes hand type and phone to MsgValidateActivity and close this
                        // screen.
                        if (type.equals("CB")) {
                           msgCodeRemote= jsonObject.getJSONObject("data").getString("messageCode");
                            showToast("短信获取成功");
                        }else {
                            Intent intent = new Intent();
                            intent.setClass(PhoneInputActivity.this, MsgValidateActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("phoneNumber", phoneNumber);

                            toOtherActivity(intent);
                            finish();
                        }

                    } else {
                        showToast(jsonObject.optString("msg", "操作失败"));
                        // A failed CB send calls onFinish by hand to reset the button and unlock
                        // the phone field, then cancels and drops the timer so a new tap starts
                        // clean.
                        if (type.equals("CB") && getCodeTimer!=null) {
                            //停止计时器
                            getCodeTimer.onFinish();
                            getCodeTimer.cancel();
                            getCodeTimer=null;
                        }

                    }
                } catch (Exception e) {
                    // Any parse problem, including a missing data object or messageCode, ends here
                    // as a data-error toast.
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                showNetworkErrorToast();
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 验证图片验证码
     */
    private void validatePhotoCode(final String photoCode, final String phoneNum, long photoId) {
        // The photoId goes as a string, matching how getPhotoCode sent it, so the server can pair
        // the typed code with the image it issued.
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("imageVerificationCode", photoCode);
            json.put("photoId", String.valueOf(photoId));
            json.put("phoneNo", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/judgePhotoCode", json, new IResponseCallback2() {
            @Override
            public void onFinish(String result) {
                // An empty response is ignored without a toast or a next step.
                if (result.isEmpty()){
                    return;
                }
                BaseBean bean = JsonUtils.fromJson(result, BaseBean.class);
                if (bean.success) {
                    // Password recovery goes through the device check, which decides between
                    // ownership verification and the SMS request; every other mode asks for the
                    // SMS right away.
                    if (type.equals("BPR")) {
                        //找回密码
                        checkEquipmentId();
                    } else {
                        requestMsgCode(type, phoneNum);
                    }
                } else {
                    showToast(bean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                showNetworkErrorToast();
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 更改个人信息
     */
    private void changePhoneInfo(final String mobile){
        JSONObject json = ApiClient.commonJsonParams();
        try {
            // The customer id comes from the cached login user, so this path needs a signed-in
            // user.
            json.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            json.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/app/customer/userInfoUpdate", json, new IResponseCallback2() {
            @Override
            public void onStart() {
                // The loading overlay shown here is cleared in both onFinish and onError, so it
                // never stays up after a reply or a network failure.
                LoadingView.setLoading(PhoneInputActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(PhoneInputActivity.this, false);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("success")) {
                        showToast("修改成功");
                        //关闭账号信息页面  跳登录
                        mApplication.clearLoginUser();
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(PhoneInputActivity.this, LoginActivity.class);
                        toOtherActivity(intent);
                        finish();

                    } else {

                        // Uses getString, so a failure reply without "msg" throws and shows the
                        // data-error toast instead.
                        String msg = jsonObject.getString("msg");
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(PhoneInputActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }


    /**
     * 获取图形验证码
     */
    protected void getPhotoCode(String phoneNo, String operateType, long photoId) {
        // The body carries the device id and operation type along with the phone and photoId, and
        // the returned image is handed straight to handBitmap.
        JSONObject json = ApiClient.commonJsonParams();
        try {
            json.put("photoId", String.valueOf(photoId));
            json.put("phoneNo", phoneNo);
            json.put("equipmentId", DeviceUtils.getDeviceId(mApplication));
            json.put("operateType", operateType);//发送验证码类型 R是注册

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.downloadImage("https://api.rental.example/api/public/rent/csr/user/sendPhotoCode", json, new IDownloadImgCallback() {
            @Override
            public void onFinish(Bitmap bitmap) {
                    // handBitmap ignores a null bitmap, so a failed decode leaves the captcha row
                    // as it was.
                    handBitmap(bitmap);
            }

            @Override
            public void onError(Exception e) {
                // A network failure only shows a toast; the captcha row keeps any earlier image,
                // and the photoId already points at the request that failed.
                showNetworkErrorToast();
            }

            @Override
            public void onStart() {
            }
        });
    }


}
