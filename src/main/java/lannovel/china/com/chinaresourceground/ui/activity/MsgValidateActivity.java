/*
 * Screen where the user types an SMS code sent to a phone number, and the intent's "type" decides
 * the title, the notice text, the styling and where a verified code leads. initView reads
 * phoneNumber, INDEX_TAG and type from the launching intent, adapts the layout, lets the next
 * button work only at exactly six characters, and starts a 60-second countdown on the get-code
 * text without sending a request itself. Tapping get-code posts a send request with type as
 * operateType and starts a new countdown. Tapping next posts the phone and code to a check
 * endpoint and, on success, leaves for a screen chosen by type. phoneNumber, type and styleCode
 * are set once in initView and then read by both requests and the timers.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ResendCountDownTimer;

public class MsgValidateActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.input_code_et)
    EditText input_code_et;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;
    @BindView(R.id.hr_logo_iv)
    ImageView hr_logo_iv;
    @BindView(R.id.notice_tv)
    TextView notice_tv;
    @BindView(R.id.wrap_rl)
    RelativeLayout wrap_rl;
    @BindView(R.id.code_text_tv)
    TextView code_text_tv;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.input_code_rl)
    RelativeLayout input_code_rl;
    @BindView(R.id.msg_validate_ll)
    LinearLayout msg_validate_ll;

    private String phoneNumber = "";
    private String type = "";
    private String indexTag = "";

    private int styleCode = 0;//1：手机绑定样式（其UI和其他几个不一样）

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_validate);
        // Binding must come before initView: attaching the click listeners marks the views
        // clickable, so the setClickable(false) in initView would be undone if the order were
        // swapped.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        next_step_tv.setClickable(false);
        // Each value falls back to the field's "" default handling inside getIntentStr; an empty
        // phoneNumber skips every type-specific layout below, but type is still used later for
        // routing.
        phoneNumber = getIntentStr(getIntent(), "phoneNumber");
        indexTag = getIntentStr(getIntent(), "INDEX_TAG");
        type = getIntentStr(getIntent(), "type");
        if (!TextUtils.isEmpty(phoneNumber)) {
            // A type matching no case keeps the default layout and styleCode 0.
            switch (type) {
                case "R":
                    title_tv.setText("注册账号");
                    setMtaPageId("注册_输入验证码");
                    break;
                case "BPR":
                    title_tv.setText("找回密码");
                    break;
                case "L":
                    title_tv.setText("手机验证登录");
                    next_step_tv.setText("登录");
                    break;
                case "APR":
                    title_tv.setText("修改密码");
                    // substring(9) needs at least 9 characters, or it throws. Example:
                    // "13800001111" masks indexes 3 to 8, giving "138******11".
                    notice_tv.setText("已发送短信验证码至绑定手机" + phoneNumber.substring(0, 3) + "******" + phoneNumber.substring(9));
                    notice_tv.setVisibility(View.VISIBLE);
                    // The masked-notice types hide wrap_rl and make the logo invisible, so the
                    // notice line replaces them.
                    wrap_rl.setVisibility(View.GONE);
                    hr_logo_iv.setVisibility(View.INVISIBLE);
                    break;
                case "GP":
                    title_tv.setText("短信验证");
                    // Same masking as above: "13800001111" shows as "138******11".
                    notice_tv.setText("已发送短信到" + phoneNumber.substring(0, 3) + "******" + phoneNumber.substring(9));
                    notice_tv.setVisibility(View.VISIBLE);
                    hr_logo_iv.setVisibility(View.INVISIBLE);
                    wrap_rl.setVisibility(View.GONE);
                    break;
                case "AUTH":
                    title_tv.setText("账号注销");
                    notice_tv.setText("已发送短信验证码至绑定手机" + phoneNumber.substring(0, 3) + "******" + phoneNumber.substring(9));
                    notice_tv.setVisibility(View.VISIBLE);
                    wrap_rl.setVisibility(View.GONE);
                    hr_logo_iv.setVisibility(View.INVISIBLE);
                    break;
                case "CBV":
                    title_tv.setText("手机绑定");
                    notice_tv.setText("已发送短信到" + phoneNumber.substring(0, 3) + "******" + phoneNumber.substring(9));
                    notice_tv.setVisibility(View.VISIBLE);
                    hr_logo_iv.setVisibility(View.INVISIBLE);
                    wrap_rl.setVisibility(View.GONE);
                    // Only this type recolours the code label, get-code text, hint and input box
                    // and hides the divider, giving the lighter bind-phone look.
                    code_text_tv.setTextColor(ColorUtils.getColor(R.color.text_black));
                    get_code_tv.setTextColor(ColorUtils.getColor(R.color.text_blue3));
                    input_code_et.setHintTextColor(ColorUtils.getColor(R.color.text_hint_gray));
                    line_view.setVisibility(View.GONE);
                    input_code_rl.setBackgroundResource(R.drawable.white_dialog);
                    msg_validate_ll.setBackground(null);

                    // This value is handed to every countdown timer through setTvStyle, so the
                    // resend text matches this layout.
                    styleCode = 1;
                    break;
            }
        }
        input_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters are required; five or seven both leave the button
                // unclickable and unselected. Clearing the field after a rejected code also lands
                // here with length 0 and disables it again.
                if (s.length() == 6) {
                    next_step_tv.setClickable(true);
                    next_step_tv.setSelected(true);
                } else {
                    next_step_tv.setClickable(false);
                    next_step_tv.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 60000 ms total with a tick every 1000 ms, bound to the get-code text.
        ResendCountDownTimer myCountDownTimer = new ResendCountDownTimer(60000L, 1000L, get_code_tv);
        myCountDownTimer.setTvStyle(styleCode);
        myCountDownTimer.start();
    }

    /**
     * operateType is the screen's type passed in by onClick, so the server learns which flow the
     * code is for.
     */
    private void requestMsgCode(String operateType) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("phoneNo", phoneNumber);
            params.put("operateType", operateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rent-api.example/api/public/rent/csr/user/sendMessageCode", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String json) {
                // The server's success flag picks between its own msg and a fixed "success" toast;
                // no loading view is shown for this request.
                BaseBean baseBean = JsonUtils.fromJson(json, BaseBean.class);
                if (!baseBean.success) {
                    showToast(baseBean.msg);
                } else {
                    showToast("success");
                }
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Sends the typed code with the phone number; the loading view is shown in onStart and hidden
     * in both onFinish and onError.
     */
    private void judegeMsgCode(String code) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("phoneNo", phoneNumber);
            params.put("messageCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rent-api.example/api/public/rent/csr/user/judgeMessageCode", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MsgValidateActivity.this, true);
            }

            @Override
            public void onFinish(String json) {
                LoadingView.setLoading(MsgValidateActivity.this, false);
                BaseBean baseBean = JsonUtils.fromJson(json, BaseBean.class);
                // Any exception thrown while reading the result or launching the next screen is
                // caught and shown as the fixed wrong-code toast instead of the server message.
                try {
                    if (baseBean.success) {
                        Intent intent = new Intent();
                        switch (type) {
                            // Registration and forgotten-password share one path: both open the
                            // set-password screen with type and phone number.
                            case "R":
                            case "BPR":
                                intent.setClass(MsgValidateActivity.this, SetPswActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("phoneNumber", phoneNumber);
                                toOtherActivity(intent);
                                break;
                            case "L":
                                intent.setClass(MsgValidateActivity.this, HomeActivity.class);
                                toOtherActivity(intent);
                                break;
                            case "APR":
                                intent.setClass(MsgValidateActivity.this, ChangePswActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("phoneNumber", phoneNumber);
                                toOtherActivity(intent);
                                break;
                            case "GP":
                                // This case and the next two start their target directly and
                                // finish this screen, whereas the earlier cases go through
                                // toOtherActivity.
                                intent = new Intent(MsgValidateActivity.this, GestureCreateActivity.class);
                                startActivity(intent);

                                finish();
                                break;
                            case "AUTH":
                                intent = new Intent(MsgValidateActivity.this, AccountCancellationActivity.class);
                                intent.putExtra("step", "cancellation");
                                startActivity(intent);
                                finish();

                                break;
                            case "CBV":
                                // After checking the old binding, the flow moves to phone input
                                // with type "CB".
                                PhoneInputActivity.toPhoneInput(MsgValidateActivity.this, "type", "CB");
                                finish();
                                break;
                        }
                    } else {
                        showToast(baseBean.msg);
                        // Emptying the field triggers onTextChanged with length 0, which disables
                        // the next button until six characters are typed again.
                        input_code_et.setText("");
                    }

                } catch (Exception e) {
                    ToastUtil.show(getContext(), "验证码错误");
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MsgValidateActivity.this, false);
                showToast(e.getMessage());
            }
        });
    }


    @OnClick({R.id.back_iv, R.id.input_code_et, R.id.get_code_tv, R.id.next_step_tv})
    public void onClick(View view) {
        // Ids match the four views given click listeners in the binding class.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.input_code_et:
                input_code_et.setCursorVisible(true);
                break;
            case R.id.get_code_tv:
                // Each tap sends a new request and starts a fresh 60-second countdown with the
                // current styleCode.
                requestMsgCode(type);
                ResendCountDownTimer myCountDownTimer = new ResendCountDownTimer(60000L, 1000L, get_code_tv);
                myCountDownTimer.setTvStyle(styleCode);
                myCountDownTimer.start();
                break;
            case R.id.next_step_tv:
                // The button is clickable only at six characters, so this normally sends a
                // six-character code.
                judegeMsgCode(input_code_et.getText().toString());
                break;
        }
    }
}
