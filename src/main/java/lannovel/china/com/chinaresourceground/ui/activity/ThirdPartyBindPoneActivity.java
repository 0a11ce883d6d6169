/*
 * Links an account from a third-party login to a phone number through three server calls. A caller
 * starts it for a result with the login type, login id and avatar URL. sendCode validates the
 * number and asks for an SMS code, and on success it remembers the number and locks the phone
 * field for a 60-second countdown. bindPhone checks the typed code against the remembered number,
 * and if it passes, bondThirdPartyAccount registers the account, stores the returned user and
 * finishes with RESULT_OK. mPhoneNumber is shared across these steps and holds the number the code
 * was sent to, not what the phone field shows now.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

public class ThirdPartyBindPoneActivity extends BaseActivity {

  @BindView(R.id.etPhone)
  EditText etPhone;

  @BindView(R.id.tvSendCode)
  TextView tvSendCode;

  @BindView(R.id.etCode)
  EditText etCode;

  @BindView(R.id.title_tv)
  TextView tvTitle;

  @BindView(R.id.tvBind)
  TextView tvBind;

  /**
   * Kept so onDestroy can cancel a running countdown; replaced on each successful send.
   */
  private CountDownTimer timer;
  private String thirdPartyLoginType;
  private String thirdPartyLoginId;
  /**
   * Written only when the server accepts a send request and empty until then. bindPhone sends
   * whatever it holds.
   */
  private String mPhoneNumber = "";
  private String avatarUrl = "";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_third_party_bind_phone);
    ButterKnife.bind(this);
    thirdPartyLoginType = getIntent().getStringExtra("thirdPartyLoginType");
    thirdPartyLoginId = getIntent().getStringExtra("thirdPartyLoginId");
    avatarUrl = getIntent().getStringExtra("avatarUrl");

    // Must come after ButterKnife.bind. Attaching a click listener makes a view clickable again,
    // so disabling it earlier would be undone.
    tvBind.setClickable(false);
    etCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs only when the code field changes, so editing the phone field alone does not update
        // the button. The phone check counts raw characters. Example: an 11-character phone and
        // code "1234" enable binding; a 10-character phone disables it whatever the code is.
        if (etPhone.getText().toString().length()==11&&etCode.getText().toString().trim().length() > 0) {
          tvBind.setClickable(true);
          tvBind.setSelected(true);
        } else {
          tvBind.setClickable(false);
          tvBind.setSelected(false);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etPhone.requestFocus();
  }

  /**
   * The extra keys must match the ones onCreate reads. The caller's onActivityResult gets
   * requestCode with RESULT_OK after a successful bind or RESULT_CANCELED from the back button.
   */
  public static void startActivity(Activity activity, String thirdPartyLoginType, String thirdPartyLoginId, String avatarUrl, int requestCode) {
    Intent intent = new Intent(activity, ThirdPartyBindPoneActivity.class);
    intent.putExtra("thirdPartyLoginType", thirdPartyLoginType);
    intent.putExtra("thirdPartyLoginId", thirdPartyLoginId);
    intent.putExtra("avatarUrl", avatarUrl);
    activity.startActivityForResult(intent, requestCode);

  }

  @OnClick(R.id.back_iv)
  public void onBack(View view) {
    // The result is set before leaving so the caller sees a cancel rather than a missing result.
    setResult(RESULT_CANCELED);
    onBackPressed();

  }

  @OnClick(R.id.tvSendCode)
  public void sendCode(View view) {
    String phoneNumber = etPhone.getText().toString().trim();
    // A number that fails StringValidator triggers a toast asking for a valid number, and no
    // request is sent.
    if (!StringValidator.isMobileNumber(phoneNumber)) {
      showToast("请输入正确的手机号码");

      return;
    }

    requestMsgCode(phoneNumber);
  }

  @OnClick(R.id.tvBind)
  public void bindPhone(View view) {

    String code = etCode.getText().toString().trim();
    // Only an empty code is rejected here; the watcher decides whether this handler can be reached
    // at all.
    if (code.length() == 0) {
      showToast("动态码不能为空");
      return;
    }

    // Passes the remembered number, not the field's text. The number checked is the one the code
    // went to, even if the field was edited after the countdown re-enabled it.
    judgeMsgCode(mPhoneNumber, code);
  }

  private void requestMsgCode(final String phoneNumber) {
    // Starts from ApiClient's shared parameters and adds the phone and the operation type.
    JSONObject json = ApiClient.commonJsonParams();

    try {
      json.put("phoneNo", phoneNumber);
      json.put("operateType", "R");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/sendMessageCode", json, new IResponseCallback2() {

      @Override
      public void onFinish(String response) {
        BaseBean resultBean = JsonUtils.fromJson(response, BaseBean.class);
        // Only a successful reply stores the number and starts the countdown. On failure the
        // server's message is shown and the send button stays usable.
        if (resultBean.success) {
          showToast("发送成功");

          mPhoneNumber = phoneNumber;
          startTimer();
        } else {
          showToast(resultBean.msg);
        }
      }

      @Override
      public void onError(Exception e) {
        showNetworkErrorToast();
      }

      // This request shows no loading indicator.
      @Override
      public void onStart() {

      }
    });
  }

  private void startTimer() {
    // Locks the send button and the phone field so neither can change while the countdown runs.
    tvSendCode.setClickable(false);
    etPhone.setEnabled(false);
    tvSendCode.setText("重发60s");
    // Counts down 60000 ms in 1000 ms steps. Integer division shows whole seconds, so 59400 ms
    // left displays as 59s.
    timer = new CountDownTimer(60 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        tvSendCode.setText(String.format(Locale.US, "重发%ds", millisUntilFinished / 1000));
      }

      @Override
      public void onFinish() {
        tvSendCode.setClickable(true);
        tvSendCode.setText("获取动态码");
        etPhone.setEnabled(true);
        // Clearing the code fires the watcher, which turns the bind button off again.
        etCode.setText("");
      }
    };
    timer.start();
  }

  @Override
  protected void onDestroy() {
    // timer is null if no code was ever sent. Cancelling stops ticks from updating views after the
    // activity is gone.
    if (timer != null) {
      timer.cancel();
    }
    super.onDestroy();
  }

  private void judgeMsgCode(final String phoneNumber, final String code) {
    JSONObject json = ApiClient.commonJsonParams();
    try {
      json.put("phoneNo", phoneNumber);
      json.put("messageCode", code);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/judgeMessageCode", json, new IResponseCallback2() {
      @Override
      public void onStart() {
        // Loading is switched on here and switched off in both onFinish and onError.
        LoadingView.setLoading(ThirdPartyBindPoneActivity.this, true);
      }

      @Override
      public void onFinish(String response) {
        // Any exception while parsing or handling the reply ends in a generic wrong-code toast.
        // That includes an exception from starting the bind request.
        try {
          LoadingView.setLoading(ThirdPartyBindPoneActivity.this, false);

          BaseBean resultBean = JsonUtils.fromJson(response, BaseBean.class);

          if (resultBean.success) {
            bondThirdPartyAccount(phoneNumber);
          } else {
            showToast(resultBean.msg);
            // Clearing the wrong code also disables the bind button through the watcher.
            etCode.setText("");
          }
        } catch (Exception e) {
          ToastUtil.show(getContext(), "验证码错误");
        }
      }

      @Override
      public void onError(Exception e) {
        LoadingView.setLoading(ThirdPartyBindPoneActivity.this, false);
        showNetworkErrorToast();
      }
    });
  }

  /**
   * Receives the number that has just passed code verification; the login id goes to the server
   * under the key thirdPartySourceId.
   */
  private void bondThirdPartyAccount(String phoneNo) {
    JSONObject jsonObject = ApiClient.commonJsonParams();
    try {
      jsonObject.put("phoneNo", phoneNo);
      jsonObject.put("thirdPartyLoginType", thirdPartyLoginType);
      jsonObject.put("thirdPartySourceId", thirdPartyLoginId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/thirdPartyRegistered", jsonObject, new IResponseCallback2() {

      @Override
      public void onStart() {
        LoadingView.setLoading(ThirdPartyBindPoneActivity.this, true);
      }

      @Override
      public void onFinish(String response) {
        LoadingView.setLoading(ThirdPartyBindPoneActivity.this, false);

        // An empty reply gets a try-later toast; anything else is parsed as a UserBean.
        if (!response.equals("")) {
          UserBean resultBean = JsonUtils.fromJson(response, UserBean.class);
          if (resultBean.success) {
            // The avatar from the intent is applied to the returned user before that user is saved
            // to the application and to AppDataCache.
            AppUtils.fillAvatarUrl(resultBean.getData(), avatarUrl);
            mApplication.saveLoginUser(resultBean.getData());
            AppDataCache.getInstance().setUserInfo(resultBean.getData());

            // The result is set before finish so the caller receives RESULT_OK.
            ThirdPartyBindPoneActivity.this.setResult(RESULT_OK);
            ThirdPartyBindPoneActivity.this.finish();
          } else {
            showToast(resultBean.msg);

          }
        } else {
          showToast("数据错误,请稍后再试");
        }
      }

      @Override
      public void onError(Exception e) {
        LoadingView.setLoading(ThirdPartyBindPoneActivity.this, false);
        showNetworkErrorToast();
      }
    });
  }


}
