/*
 * Lets the user edit one profile value, the user name or the email, chosen by the "type" extra and
 * prefilled from the CustomInfoBean extra. A TextWatcher keeps the clear icon and the ok button in
 * step with whether the field is empty. Pressing ok validates the text and posts it as JSON
 * through ApiClient. On success the screen closes, and for a name the cached and saved login user
 * is updated first. A server refusal leaves the screen open and shows the returned message in
 * notice_tv.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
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
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.person.CustomInfoBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

/**
 * 修改个人资料
 */
public class ChangePersonInfoActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.original_et)
    EditText originalEt;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.notice_tv)
    TextView notice_tv;
    /**
     * Extra "type": "NICKNAME" selects name editing and "MIAL" selects email; onClick treats any
     * value other than "NICKNAME" as email.
     */
    private String type;
    /**
     * Used only as the source of the prefilled text; it is not written back after a change.
     */
    private CustomInfoBean customInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_person_info);
        // Bound before initview, which writes to the views.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        customInfoBean = (CustomInfoBean) getIntent().getSerializableExtra("customInfoBean");
        initview();
    }

    //初始化页面
    private void initview() {
        switch (type) {
            case "NICKNAME":
                titleTv.setText("用户名");
                originalEt.setText(customInfoBean.getUserName());
                // Places the cursor after the prefilled name; TextUtils.isEmpty skips this for a
                // null or empty name.
                if (!TextUtils.isEmpty(customInfoBean.getUserName())) {
                    originalEt.setSelection(customInfoBean.getUserName().length());
                }
                break;
            case "MIAL":
                titleTv.setText("邮箱");
                setMtaPageId("修改邮箱");
                originalEt.setText(customInfoBean.getEmail());
                if (!TextUtils.isEmpty(customInfoBean.getEmail())) {
                    originalEt.setSelection(customInfoBean.getEmail().length());
                }
                break;
            default:
                break;
        }


        // Added after the prefill, so the setText above does not trigger it; until the first edit,
        // clearIv and okTv keep the state given by the layout.
        originalEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                    okTv.setClickable(true);
                    okTv.setSelected(true);
                } else {
                    clearIv.setVisibility(View.INVISIBLE);
                    // An empty email stays submittable because onClick lets an empty string
                    // through to clear the address; only an empty name makes the button
                    // unclickable.
                    if (type.equals("NICKNAME")) {
                        okTv.setClickable(false);
                    }
                    okTv.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.back_iv, R.id.clear_iv, R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.clear_iv:
                // The watcher reacts to this empty text by hiding the icon and deselecting okTv.
                originalEt.setText("");
                break;
            case R.id.ok_tv:
                if (type.equals("NICKNAME")) {
                    // Names that StringValidator.isDigitsOnly accepts are refused with a toast and
                    // not sent.
                    if (StringValidator.isDigitsOnly(originalEt.getText().toString())) {
                        showToast("不能输入纯数字");
                        return;
                    }
                    changeUserName(originalEt.getText().toString());
                } else {
                    String s = originalEt.getText().toString();
                    // Empty text skips the format check and is sent as an empty email; non-empty
                    // text must pass StringValidator.isValidEmail.
                    if (!s.equals("") && !StringValidator.isValidEmail(s)) {
                        showToast("邮箱格式不对");
                        return;
                    }
                    changeMailInfo(s);
                }
                break;
        }
    }

    // 修改用户名的接口
    private void changeUserName(final String name) {
        // Common parameters from ApiClient plus userName and customerId. A JSONException is only
        // logged, and the request is still sent with whatever keys were added.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("userName", name);
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/customer/updatUserName", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                // An empty response is ignored: no toast, and the screen stays open.
                if (!TextUtils.isEmpty(result)) {
                    BaseBean base = JsonUtils.fromJson(result, BaseBean.class);
                    if (base.success) {
                        // The cached UserInfo gets the new name and is persisted through
                        // saveLoginUser, so the saved login user matches what the server accepted.
                        UserBean.UserInfo info = AppDataCache.getInstance().getUserInfo();
                        info.setUserName(name);
                        MyApplication.getApplication().saveLoginUser(info);
                        showToast("修改成功");
                        finish();
                    } else {
                        // On refusal the typed text is kept, the clear icon is shown and the
                        // server's msg appears in notice_tv.
                        clearIv.setVisibility(View.VISIBLE);
                        notice_tv.setText(base.msg);
                    }

                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    //修改邮箱的接口
    private void changeMailInfo(String email) {
        // Same request shape as changeUserName, but with email. Success here only shows a toast
        // and closes, leaving the cached UserInfo as it is.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            jsonObject.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/customer/userInfoUpdate", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                if (!TextUtils.isEmpty(result)) {
                    BaseBean base = JsonUtils.fromJson(result, BaseBean.class);
                    if (base.success) {
                        showToast("修改成功");
                        finish();
                    } else {
                        clearIv.setVisibility(View.VISIBLE);
                        notice_tv.setText(base.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }
}
