/*
 * Handles the first step of password recovery for a phone number taken from the Intent. The user
 * enters a name, and the next button becomes active while the field has text. A click posts the
 * phone number and name for checking. Only if the server accepts them does checkName call
 * requestMsgCode, which asks for a message code with operate type "BPR". When that succeeds,
 * MsgValidateActivity opens with the same phone number and type, and errors from either request
 * appear as toasts.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class CheckEquipmentOwerActivity extends BaseActivity {

    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.input_name_et) EditText inputNameEt;
    @BindView(R.id.next_step_tv) TextView nextStepTv;

    /**
     * Read in onCreate before initview runs and sent unchanged in both requests.
     */
    private String phoneNumber;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_equipment_ower);
        ButterKnife.bind(this);
        phoneNumber=getIntent().getStringExtra("phoneNumber");
        initview();
    }

    private void initview() {
        titleTv.setText("找回密码");
        // Runs after binding has attached the click listener, so this flag keeps next inactive
        // until the watcher sees text.
        nextStepTv.setClickable(false);
        inputNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button, including text made only of spaces.
                if (s.length()>0){
                    nextStepTv.setClickable(true);
                    nextStepTv.setSelected(true);
                }else {
                    nextStepTv.setClickable(false);
                    nextStepTv.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back_iv,R.id.next_step_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_step_tv:
                checkName();
                break;
        }
    }

    private void checkName(){
        name=inputNameEt.getText().toString();
        // Stops a click that arrives with an empty field; no request is sent and no message is
        // shown.
        if (name.isEmpty()){
            return;
        }

        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("phoneNo", phoneNumber);
            object.put("userName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/judgeUserName", object, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                final BaseBean commonData = JsonUtils.fromJson(response, BaseBean.class);

                // On rejection the server's message is shown and no code is requested.
                if (!commonData.success) {
                    showToast(commonData.msg);
                    return;
                }
                showToast("校验通过");
                // The two requests are chained, so a code is requested only after the name check
                // succeeds.
                requestMsgCode("BPR",phoneNumber);
            }

            @Override
            public void onError(Exception e) {
                // The exception's message is shown unchanged.
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Asks the server to send a message code to phoneNumber for the given operation type. On
     * success it opens the validation screen.
     */
    private void requestMsgCode(String operateType,String phoneNumber){

        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("phoneNo", phoneNumber);
            object.put("operateType", operateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/sendMessageCode", object, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                final BaseBean commonData = JsonUtils.fromJson(response, BaseBean.class);

                if (!commonData.success) {
                    showToast(commonData.msg);
                    return;
                }

                Intent intent=new Intent();
                intent.setClass(CheckEquipmentOwerActivity.this,MsgValidateActivity.class);
                intent.putExtra("type","BPR");
                intent.putExtra("phoneNumber",phoneNumber);
                // This activity does not finish, so back from the validation screen returns to the
                // name form.
                toOtherActivity(intent);
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

}
