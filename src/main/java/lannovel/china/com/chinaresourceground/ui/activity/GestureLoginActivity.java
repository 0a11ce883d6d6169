/*
 * Shows a lock-pattern screen that checks a drawn gesture against the stored gesture password. On
 * creation it binds the views, reads the password bytes from ACache under "GesturePassword" and
 * registers a pattern listener. Each completed pattern is copied and compared with
 * LockPatternUtil.checkPattern, and the result goes to updateStatus. updateStatus sets the message
 * text and colour, then either clears a wrong pattern after a delay or opens AiLockingActivity on
 * a match. The forget button requests a message code for the current user's phone and, on a
 * success response, moves to MsgValidateActivity carrying the phone and request type.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternIndicator;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternUtil;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternView;
import lannovel.china.com.chinaresourceground.utils.ACache;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class GestureLoginActivity extends BaseActivity {
    public static final String TAG = "LoginGestureActivity";
    /**
     * Delay passed to postClearPatternRunnable before a wrong pattern is cleared.
     */
    private static final long DELAYTIME = 600L;
    private byte[] gesturePassword;//手势密码
    private ACache aCache;

    @BindView(R.id.lockPatterIndicator) LockPatternIndicator lockPatternIndicator;
    @BindView(R.id.lockPatternView) LockPatternView lockPatternView;
    @BindView(R.id.messageTv) TextView messageTv;
    @BindView(R.id.forgetGestureBtn) Button forgetGestureBtn;
    @BindView(R.id.title_tv) TextView titleTv;


    /**
     * Copy of the last completed pattern, null until one is drawn; updateLockPatternIndicator
     * reads it.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);
        // Must follow setContentView so the views exist, and must precede initview and init, which
        // use the bound fields.
        ButterKnife.bind(this);
        initview();
        init();
    }

    private void initview() {
        titleTv.setText("手势密码");
    }

    private void init() {
        aCache = ACache.getInstance(this);
        //获取手势密码
        gesturePassword = aCache.getAsBinary("GesturePassword");
        lockPatternView.setOnPatternListener(patternListener);
        // Starts with the default prompt in gray and the default display mode.
        updateStatus(Status.DEFAULT);
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // 删除掉之前的状态
            lockPatternView.removePostClearPatternRunnable();
        }
        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // A null pattern is ignored and the status stays unchanged.
            if (pattern != null) {
                lockPatternIndicator.setDefaultIndicator();
                // Copied so that mChosenPattern does not share the list object passed in by the
                // view.
                mChosenPattern = new ArrayList<>(pattern);
                if (LockPatternUtil.checkPattern(pattern,gesturePassword)) {
                    updateStatus(Status.CORRECT);
                } else {
                    updateStatus(Status.ERROR);
                }
            }
        }
    };


    // 更新状态
    private void updateStatus(Status status) {
        // The text and colour come from the resource ids held by the Status constant.
        messageTv.setText(status.strId);
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                updateLockPatternIndicator();
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.ERROR);
                // The pattern stays shown in error mode for DELAYTIME, then is cleared;
                // onPatternStart cancels this pending clear if the user starts drawing again
                // first.
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CORRECT:
                updateLockPatternIndicator();
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.DEFAULT);
                // On a match the screen is left, so no further input is taken here.
                loginGestureSuccess();  // 登录成功
                break;
        }
    }



    // 更新指示器
    private void updateLockPatternIndicator() {
        // ERROR and CORRECT are reached only after a pattern has been copied, so this guard only
        // matters for other callers.
        if (mChosenPattern == null)
            return;
        lockPatternIndicator.setIndicator(mChosenPattern);
    }


    private void loginGestureSuccess() {
        showToast("解锁密码成功");
        startActivity(new Intent(this, AiLockingActivity.class));
        // Finishing removes this screen, so Back from AiLockingActivity does not return to it.
        finish();
    }

    // 手势密码三种状态
    private enum Status {
        //默认
        DEFAULT(R.string.gesture_default, R.color.gray),
        //密码输入错误
        ERROR(R.string.gesture_error, R.color.red),
        //密码输入正确
        CORRECT(R.string.gesture_correct, R.color.gray);

        /**
         * strId is a string resource shown in messageTv, and colorId is the colour resource used
         * for that text.
         */
        private int strId;
        private int colorId;

        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    @OnClick({R.id.back_iv,R.id.forgetGestureBtn})public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.forgetGestureBtn:
                // "GP" is sent as operateType and is later passed to MsgValidateActivity as the
                // "type" extra.
                requestMsgCode("GP",AppDataCache.getInstance().getUserInfo().getPhoneNo());
                break;
        }
    }

    /**
     * 重置手势密码
     */
    private void requestMsgCode(final String requestType, final String phoneNumber) {
        // commonJsonParams supplies the shared request fields; the phone number and operation type
        // are added to them.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("phoneNo",phoneNumber);
            jsonObject.put("operateType",requestType);
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the request is still sent with whatever
            // fields were set.
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/sendMessageCode", jsonObject, new IResponseCallback2(){
            @Override
            public void onFinish(String result) {
                // The success flag decides between moving on and showing the server's msg text as
                // a toast.
                BaseBean baseBean = JsonUtils.fromJson(result, BaseBean.class);
                if (baseBean.success) {
                    Intent intent = new Intent();
                    intent.setClass(GestureLoginActivity.this, MsgValidateActivity.class);
                    intent.putExtra("phoneNumber",phoneNumber);
                    intent.putExtra("type",requestType);
                    startActivity(intent);
                    // This screen is closed so that validation replaces it in the back stack.
                    finish();
                } else {
                    showToast(baseBean.msg);
                }
            }
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onStart() {

            }
        });
    }
}
