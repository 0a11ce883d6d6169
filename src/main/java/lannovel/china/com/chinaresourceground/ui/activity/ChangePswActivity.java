/*
 * Lets the user set a new password for a phone number taken from the launching Intent. Each
 * password field shows its clear and eye buttons only while it holds text. The confirm button
 * becomes active when both fields are non-empty. A click on it validates the password, encrypts it
 * and posts it through resetPsw. ButterKnife binds the views in onCreate before initView runs, so
 * initView can configure them. On a successful reply the activity opens HomeActivity and finishes
 * itself, while rejections and network errors show toasts.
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
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.EncryptUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

public class ChangePswActivity extends BaseActivity {

    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.input_password_et) EditText input_password_et;
    @BindView(R.id.input_again_password_et) EditText input_again_password_et;
    @BindView(R.id.password_clear_iv) ImageView password_clear_iv;
    @BindView(R.id.eye_iv) ImageView eye_iv;
    @BindView(R.id.password_again_clear_iv) ImageView password_again_clear_iv;
    @BindView(R.id.eye_again_iv) ImageView eye_again_iv;
    @BindView(R.id.confirm_tv) TextView confirm_tv;

    /**
     * Read from the Intent extra "phoneNumber" in initView, and null if that extra is absent; sent
     * as the phoneNo value in the reset request.
     */
    private String phoneNumber;
    /**
     * Read from the Intent extra "type" in initView and passed along to resetPsw.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        // Must follow setContentView so the annotated views exist, and precede initView, which
        // uses every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        title_tv.setText("设置密码");

        // Binding has already attached a click listener, which marks the view clickable. Setting
        // the flag here leaves confirm inactive until the second field's watcher turns it on.
        confirm_tv.setClickable(false);

        phoneNumber = getIntent().getStringExtra("phoneNumber");
        type = getIntent().getStringExtra("type");

        input_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear and eye buttons follow this field's length. For example, deleting the
                // last character hides both, and typing one character shows them again.
                if (s.length()>0){
                    password_clear_iv.setVisibility(View.VISIBLE);
                    eye_iv.setVisibility(View.VISIBLE);
                }else {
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
                // Each edit first disables confirm, and onTextChanged below re-enables it when
                // both fields have text.
                confirm_tv.setClickable(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    // Only emptiness is checked here, so "abc" and "xyz" still enable confirm.
                    // Matching and strength are tested on click, and the selected state is kept in
                    // step with clickability.
                    if (input_password_et.getText().length()!=0){
                        confirm_tv.setClickable(true);
                        confirm_tv.setSelected(true);
                    } else {
                        confirm_tv.setClickable(false);
                        confirm_tv.setSelected(false);
                    }
                    password_again_clear_iv.setVisibility(View.VISIBLE);
                    eye_again_iv.setVisibility(View.VISIBLE);
                }else {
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

    /**
     * One handler serves every bound click target. A tap on either field only makes its cursor
     * visible again.
     */
    @OnClick({R.id.back_iv,R.id.input_password_et,R.id.input_again_password_et,R.id.password_clear_iv,R.id.eye_iv,R.id.password_again_clear_iv,R.id.eye_again_iv,R.id.confirm_tv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;

            case R.id.input_password_et:
                input_password_et.setCursorVisible(true);
                break;

            case R.id.password_clear_iv:
                input_password_et.setText("");
                break;

            case R.id.eye_iv:
                // The eye icon's selected state records whether the text is currently shown as
                // plain text, and each click flips both that state and the input type.
                boolean isPasswordShown = eye_iv.isSelected();
                if (isPasswordShown){
                    input_password_et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else {
                    //显示为明文
                    input_password_et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // After the input type changes, the cursor is placed after the last character so
                // typing continues at the end.
                input_password_et.setSelection(input_password_et.getText().length());
                eye_iv.setSelected(!isPasswordShown);
                break;

            case R.id.input_again_password_et:
                input_again_password_et.setCursorVisible(true);
                break;

            case R.id.password_again_clear_iv:
                input_again_password_et.setText("");
                break;

            case R.id.eye_again_iv:
                boolean isAgainPasswordShown = eye_again_iv.isSelected();
                //如果选中，显示为密文，否则显示为文本
                if (isAgainPasswordShown){
                    input_again_password_et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else {
                    //显示为明文
                    input_again_password_et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                input_again_password_et.setSelection(input_again_password_et.getText().length());
                eye_again_iv.setSelected(!isAgainPasswordShown);
                break;

            case R.id.confirm_tv:
                String password = input_password_et.getText().toString();
                String againPassword = input_again_password_et.getText().toString();

                // Checks run in order: empty, then mismatch, then strength. The first failure
                // shows a toast and stops, so "abc" against "abd" reports the mismatch without the
                // strength test running.
                if (password.equals("")){
                    showToast("密码不能为空");
                    return;
                }

                if (!password.equals(againPassword)){
                    showToast("两次输入的密码不一致");
                    return;
                }

                if (!StringValidator.isStrongPassword(password)){
                    showToast("密码格式不正确");
                    return;
                }

                // From here on only the encrypted form is used, so resetPsw never sees the typed
                // text.
                password = EncryptUtils.encrypt(password);

                resetPsw(phoneNumber,password,type);
                break;
        }
    }

    /**
     * Builds the body on top of ApiClient's common parameters and posts it. The loading overlay is
     * shown in onStart and hidden in both onFinish and onError, so it is cleared on every outcome.
     */
    private void resetPsw(String phoneNumber,String password,String type){
        JSONObject object = ApiClient.commonJsonParams();
        try {
            // A JSONException is only printed, so the request is still sent with whatever keys
            // were added before the failure.
            object.put("isLogin", AppDataCache.getInstance().isLoggedIn());
            object.put("phoneNo", phoneNumber);
            object.put("newPassword", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/resetPassword", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ChangePswActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(ChangePswActivity.this, false);
                final BaseBean commonData = JsonUtils.fromJson(response, BaseBean.class);

                // When success is false, the server's message is shown and the user stays on this
                // form to try again.
                if (!commonData.success) {
                    showToast(commonData.msg);
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(ChangePswActivity.this,HomeActivity.class);
                // HomeActivity receives fragmentIndex 2. This activity then finishes, so back does
                // not return to the password form.
                intent.putExtra("fragmentIndex",2);
                toOtherActivity(intent);
                finish();
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(ChangePswActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

}
