/*
 * Sets a password for a phone number, either to register a new account or to reset a forgotten
 * password. The mode comes from the "type" intent extra: "R" means register and "BPR" means reset,
 * and any other value leaves the title unchanged and makes confirm do nothing. Two watched fields
 * control the clear and eye icons and the confirm button. On confirm the password is checked,
 * encrypted with EncryptUtils and posted. A successful registration stores the user and restarts
 * the app at HomeActivity; a successful reset opens LoginActivity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.EncryptUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

/**
 * 设置密码
 */
public class SetPswActivity extends BaseActivity {

    private String phoneNumber;

    /**
     * Mode from the launching intent, read in initView; it picks both the title and which request
     * confirm sends.
     */
    private String type;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    @BindView(R.id.password_clear_iv)
    ImageView password_clear_iv;
    @BindView(R.id.eye_iv)
    ImageView eye_iv;
    @BindView(R.id.password_again_clear_iv)
    ImageView password_again_clear_iv;
    @BindView(R.id.eye_again_iv)
    ImageView eye_again_iv;
    @BindView(R.id.input_password_et)
    EditText input_password_et;
    @BindView(R.id.input_again_password_et)
    EditText input_again_password_et;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_psw);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Confirm starts disabled and is only enabled by the second field's watcher once both
        // fields hold text.
        confirm_tv.setClickable(false);

        phoneNumber = getIntent().getStringExtra("phoneNumber");
        type = getIntent().getStringExtra("type");
        if (type.equals("R")) {
            title_tv.setText("注册");
        } else if (type.equals("BPR")) {
            title_tv.setText("找回密码");
        }

        input_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear and eye icons are shown only while the first field has text.
                if (s.length() > 0) {
                    password_clear_iv.setVisibility(View.VISIBLE);
                    eye_iv.setVisibility(View.VISIBLE);
                } else {
                    password_clear_iv.setVisibility(View.GONE);
                    eye_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input_again_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Disabled before every change; onTextChanged enables it again only if both fields
                // are non-empty.
                confirm_tv.setClickable(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (input_password_et.getText().length() != 0) {
                        confirm_tv.setClickable(true);
                        confirm_tv.setSelected(true);
                    } else {
                        confirm_tv.setClickable(false);
                        confirm_tv.setSelected(false);
                    }
                    password_again_clear_iv.setVisibility(View.VISIBLE);
                    eye_again_iv.setVisibility(View.VISIBLE);
                } else {
                    confirm_tv.setClickable(false);
                    confirm_tv.setSelected(false);
                    password_again_clear_iv.setVisibility(View.GONE);
                    eye_again_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.confirm_tv, R.id.input_again_password_et, R.id.input_password_et,
            R.id.password_again_clear_iv, R.id.eye_again_iv, R.id.password_clear_iv, R.id.eye_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.confirm_tv:
                String pass = input_password_et.getText().toString();
                String passAgain = input_again_password_et.getText().toString();
                // Checks run in this order: empty, then mismatch, then strength. Because the two
                // values must be equal, an empty second field is covered too.
                if (pass.equals("")) {
                    showToast("密码不能为空");
                    return;
                }
                if (!pass.equals(passAgain)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                if (!StringValidator.isStrongPassword(pass)) {
                    showToast("密码格式不正确");
                    return;
                }
                // Only the encrypted password is sent, never the plain text.
                if (type.equals("R")) {
                    createUser(phoneNumber, EncryptUtils.encrypt(pass));
                } else if (type.equals("BPR")) {
                    resetPsw(phoneNumber, EncryptUtils.encrypt(pass), type);
                }
                break;
            case R.id.eye_again_iv:
                // A selected eye means the text is visible: tapping switches to the other input
                // type and flips the eye's state.
                boolean isAgainEyeSelected = eye_again_iv.isSelected();
                if (isAgainEyeSelected) {
                    input_again_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    input_again_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }

                // Moves the cursor back to the end after the input type change, so typing
                // continues where the text ends.
                input_again_password_et.setSelection(input_again_password_et.getText().length());
                eye_again_iv.setSelected(!isAgainEyeSelected);
                break;
            case R.id.eye_iv:
                boolean isSelected = eye_iv.isSelected();
                if (isSelected) {
                    input_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    input_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }

                input_password_et.setSelection(input_password_et.getText().length());
                eye_iv.setSelected(!isSelected);
                break;
            case R.id.input_again_password_et:
                input_again_password_et.setCursorVisible(true);
                break;
            case R.id.input_password_et:
                input_password_et.setCursorVisible(true);
                break;
            case R.id.password_again_clear_iv:
                input_again_password_et.setText("");
                break;
            case R.id.password_clear_iv:
                input_password_et.setText("");
                break;
        }
    }

    /**
     * 注册，创建用户
     */
    private void createUser(String phoneNumber, String password) {
        // Adds the phone number, the encrypted password and the client type to the shared request
        // parameters from ApiClient.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("phoneNo", phoneNumber);
            jsonObject.put("password", password);
            jsonObject.put("clientType", "APP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/createUser", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SetPswActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(SetPswActivity.this, false);
                // An empty response only hides the loading view, with no message and no
                // navigation.
                if (!response.equals("")) {
                    UserBean userBean = JsonUtils.fromJson(response, UserBean.class);
                    if (userBean.success) {
                        // The user is stored both in the application and in AppDataCache before
                        // leaving. CLEAR_TASK with NEW_TASK removes every earlier screen, so back
                        // from HomeActivity cannot return to the sign-up flow.
                        mApplication.saveLoginUser(userBean.getData());
                        AppDataCache.getInstance().setUserInfo(userBean.getData());
                        Intent homeActivity = new Intent();
                        homeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        homeActivity.setClass(SetPswActivity.this, HomeActivity.class);
                        toOtherActivity(homeActivity);
                        finish();

                    } else {
                        showToast(userBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(SetPswActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Posts the new encrypted password along with the current login state. The type argument is
     * not added to the request.
     */
    private void resetPsw(String phoneNumber, String newPassword, String type) {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("isLogin", AppDataCache.getInstance().isLoggedIn());
            jsonObject.put("phoneNo", phoneNumber);
            jsonObject.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/resetPassword", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(SetPswActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(SetPswActivity.this, false);
                // Unlike createUser, the response is parsed without an empty check.
                BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                // On success the user goes to LoginActivity to sign in with the new password; on
                // failure the server's message is shown and the user stays here.
                if (baseBean.success) {
                    Intent loginActivity = new Intent();
                    loginActivity.setClass(SetPswActivity.this, LoginActivity.class);
                    toOtherActivity(loginActivity);
                    finish();
                } else {
                    showToast(baseBean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                // Network failures hide the loading view and show the shared network error toast;
                // the user can tap confirm again.
                LoadingView.setLoading(SetPswActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

}
