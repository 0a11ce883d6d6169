/*
 * Shows a screen where the signed-in user types free text and posts it to the server. A
 * TextWatcher on the input keeps a character counter current and makes the submit view clickable
 * only while the text is non-empty. A click, through ThrottledClickListener's onClickOnce, builds
 * a JSON body from ApiClient's common parameters plus the cached user id and the typed text. The
 * post's callbacks switch the loading indicator on and off, and a successful reply clears the
 * input and closes the screen.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class SubmitFeedBackActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.et_submit)
    EditText et_submit;
    @BindView(R.id.tv_submit_count)
    TextView tv_submit_count;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_submit_feedback);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_tv.setText("提交反馈");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_submit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the label is capped: at 305 characters it still reads "300/300". This code
                // never shortens the text itself.
                int count = s.toString().length();
                if (count <= 300) {
                    tv_submit_count.setText(count + "/300");
                } else {
                    tv_submit_count.setText("300/300");
                }

                // Enabling is tied to the current length, so deleting every character greys the
                // view out again and makes it unclickable.
                if (count != 0) {
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.text_black6));
                    tv_submit.setClickable(true);
                } else {
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
                    tv_submit.setClickable(false);
                }
            }
        });

        tv_submit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                final JSONObject jsonObject = ApiClient.commonJsonParams();
                try {
                    // Needs a cached user info object, which assumes a user is signed in before
                    // this screen opens.
                    jsonObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
                    jsonObject.put("needDescription", et_submit.getText());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient.postJson("https://app.example/api/public/app/communityActivity/insertActivityNeed", jsonObject, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(SubmitFeedBackActivity.this, true);
                    }

                    @Override
                    public void onFinish(String res) {
                        // The indicator is hidden before the reply is parsed, so it is cleared
                        // even when the body is empty and nothing else happens.
                        LoadingView.setLoading(SubmitFeedBackActivity.this, false);
                        if (!TextUtils.isEmpty(res)) {
                            BaseBean baseBean = JsonUtils.fromJson(res, BaseBean.class);
                            // On success the submit view is greyed and the input cleared before
                            // finish(). That blocks a second send while the screen closes.
                            if (baseBean.success) {
                                tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
                                tv_submit.setClickable(false);
                                et_submit.setText(null);
                                finish();
                            }
                          // The server's message is toasted for success and failure alike,
                          // whenever a non-empty body arrived.
                          ToastUtil.show(SubmitFeedBackActivity.this,baseBean.msg, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a transport error the only action is hiding the indicator, so the
                        // user gets no message and can tap again.
                        LoadingView.setLoading(SubmitFeedBackActivity.this, false);
                    }
                });
            }
        });
        // afterTextChanged runs only when the text changes, so the empty starting state has to be
        // set here by hand.
        tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
        tv_submit.setClickable(false);
    }
}
