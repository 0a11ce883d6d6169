/*
 * Runs the two-step account cancellation screen, with the step chosen by the "step" intent extra.
 * In the check step, the next button posts a cancel check; when it passes, a verification code is
 * requested for the cached phone number and the user is handed to MsgValidateActivity. Any other
 * step shows the confirm panel, and the same button posts the cancellation itself. On success,
 * this clears the login user and local records and opens HomeActivity. A failed check or
 * cancellation shows a dialog that lists the conditions that block cancellation.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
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
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.LocalRecordUtils;

public class AccountCancellationActivity extends BaseActivity {
    /**
     * Holds the current step; initView overwrites this default with the intent extra, so a missing
     * extra leaves it null.
     */
    String step = "check";
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        // Binding has to come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back_iv, R.id.btn_next, R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_next:
                // Putting the constant first makes a null step take the cancellation branch
                // instead of throwing.
                if ("check".equals(step))
                {
                    requestCheck();
                }else
                {
                    requestCancellation();
                }

                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void initView() {
        titleTv.setText("账号注销");
        // With no extra, step becomes null and the cancel panel is shown, which matches the else
        // branch in onClick.
        step = getIntent().getStringExtra("step");
        if ("check".equals(step)) {
            llCheck.setVisibility(View.VISIBLE);
        } else {
            llCancel.setVisibility(View.VISIBLE);
            // The confirm text inserts the cached user name, so the user info must already be
            // cached when this screen opens.
            tvContent.setText(String.format("确认注销账号 %s",AppDataCache.getInstance().getUserInfo().getUserName()));
        }
    }

    /**
     * 注销条件校验
     */
    private void requestCheck() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // The check is keyed on the cached user id.
            params.put("userId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.rental.example/api/public/rent/csr/user/accountCancelCheck";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                // The code must be "200" and the success flag must be true before the verification
                // code is requested.
                if ("200".equals(baseBean.code) && baseBean.success){
                    requestMsgCode("AUTH", AppDataCache.getInstance().getUserInfo().getPhoneNo());

                }

                // The three checks are independent. For example, code "200" with success false
                // shows only the dialog. Code "500" with success false shows the dialog and a
                // toast. Code "500" with success true shows only the toast.
                if (!baseBean.success) {
                    showDialog();
                }
                if (!"200".equals(baseBean.code)) {
                    showToast(baseBean.message);
                }
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }
    /**
     * 获取验证码
     *
     * @param phoneNumber
     */
    private void requestMsgCode(String operateType, String phoneNumber) {
        // Requests an SMS code; the caller passes "AUTH" as the operate type, and the same value
        // is passed on to MsgValidateActivity.
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("operateType", operateType);
            params.put("phoneNo", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.rental.example/api/public/rent/csr/user/sendMessageCode";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                // On success the phone number is forwarded so the next screen can verify the code,
                // and this activity finishes. On failure the toast uses the bean's msg field, not
                // message.
                if (baseBean .success) {
                        Intent intent = new Intent();
                        intent.setClass(AccountCancellationActivity.this, MsgValidateActivity.class);
                        intent.putExtra("type", "AUTH");
                        intent.putExtra("phoneNumber", phoneNumber);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(baseBean.msg);
                    }
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }
    /**
     * 注销
     */
    private void requestCancellation() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // The user id is sent as a Long here, while the check request puts the getter's value
            // directly.
            params.put("userId", Long.valueOf(AppDataCache.getInstance().getUserInfo().getUserId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.rental.example/api/public/rent/csr/user/accountCancel";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                // Login data and local records are cleared before HomeActivity starts with
                // fragmentIndex 5, and finish removes this screen from the back stack.
                if ("200".equals(baseBean.code) && baseBean.success){
                    mApplication.clearLoginUser();
                    LocalRecordUtils.clearRecords(AccountCancellationActivity.this);
                    Intent intent = new Intent(getContext(), HomeActivity.class);
                    intent.putExtra("fragmentIndex", 5);
                    startActivity(intent);
                    finish();

                }
                if (!baseBean.success) {
                    showDialog();
                }
                if (!"200".equals(baseBean.code)) {
                    showToast(baseBean.message);
                }
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());

            }
        });
    }

    private void showDialog() {
        // The message lists the blocking conditions on separate lines, using CRLF breaks plus a
        // blank line after the heading.
        StringBuilder sb = new StringBuilder();
        sb.append("该账号存在以下一个或多个情况，无法注销：").append("\r\n").append("\r\n");
        sb.append("·有效期内的预定单").append(" ").append("\r\n");
        sb.append("·履行中的合同").append("  ").append("\r\n");
        sb.append("·未支付的账单").append(" ");
        CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(getContext());
        mCommonYesNoDialog.setTitleString("注销失败");
        mCommonYesNoDialog.setContentString(sb.toString());
        mCommonYesNoDialog.setContentGravity(Gravity.LEFT);
        // Only one button is shown, and both callbacks just dismiss the dialog.
        mCommonYesNoDialog.setSingleButton(true);
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                mCommonYesNoDialog.dismiss();
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.show();
    }

}
