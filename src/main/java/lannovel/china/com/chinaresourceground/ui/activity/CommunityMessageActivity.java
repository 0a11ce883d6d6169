/*
 * Shows a form for leaving a message on a community activity, optionally with a star score, and
 * posts it to the server. onCreate reads the activity id and a mode flag from the launching
 * Intent, binds the views, then initView wires the back button, the submit handler, and two
 * listeners (text and rating) that share one rule for enabling submit. The mode flag is read by
 * the layout step, the enable rule and the request builder, so all three agree on whether a score
 * is needed. A successful post clears the text, closes the screen and shows the server's message.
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
import android.widget.RatingBar;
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
import lannovel.china.com.chinaresourceground.ui.view.BillRadioButton;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityMessageActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.et_submit)
    EditText et_submit;//提交留言
    @BindView(R.id.tv_submit_count)
    TextView tv_submit_count;//已输入字数
    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交
    @BindView(R.id.anonymous_rb)
    BillRadioButton anonymousRb;//匿名复选框
    @BindView(R.id.score_layout)
    View soreLayout;//评分view
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;//评分

    /**
     * Sent as activityId; when the extra is absent this is null, and JSONObject.put with a null
     * value leaves the key out of the request.
     */
    private String communityActivityId;//社区活动Id
    /**
     * Defaults to 1 when the Intent carries no value; only 2 adds a score to the request and makes
     * a nonzero rating the condition for submitting, while only exactly 1 hides the score layout.
     */
    private int messageStatus;//1 表示不带评分参数  2 表示需要评分

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_submit_message);
        communityActivityId = getIntent().getStringExtra("communityActivityId");
        messageStatus = getIntent().getIntExtra("messageStatus", 1);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_tv.setText("提交留言");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (messageStatus == 1) {//不需要评分
            soreLayout.setVisibility(View.GONE);
        }
        tv_submit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // The request is built from the screen state at click time, so the text and rating
                // as they are when submit is pressed are what gets sent.
                JSONObject params = ApiClient.commonJsonParams();
                try {
                    params.put("activityId", communityActivityId);
                    params.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
                    params.put("message", et_submit.getText());
                    params.put("isAnonymous", anonymousRb.isChecked() ? "Y" : "N");
                    // Only mode 2 adds a score; the cast drops the fraction, so a rating of 3.5 is
                    // sent as 3.
                    if (messageStatus == 2)
                        params.put("score", (int) ratingbar.getRating());
                } catch (JSONException e) {
                    // A JSONException here is only logged; the request below still goes out with
                    // whichever fields were put before it.
                    e.printStackTrace();
                }

                ApiClient.postJson("https://app-server.example/api/public/app/communityActivity/insertActivityMessage", params, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(CommunityMessageActivity.this, true);
                    }

                    @Override
                    public void onFinish(String response) {
                        LoadingView.setLoading(CommunityMessageActivity.this, false);
                        // The loading indicator is cleared before this check so that an empty
                        // response, which returns without a toast, still hides it.
                        if (TextUtils.isEmpty(response)) return;
                        BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                        // On success the text is cleared and the screen closed; the toast below
                        // shows bean.msg whether or not the post succeeded.
                        if (bean.success) {
                            et_submit.setText(null);
                            finish();
                        }
                        ToastUtil.show(CommunityMessageActivity.this, bean.msg, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Errors only hide the loading indicator; no message is shown and the form
                        // keeps its content.
                        LoadingView.setLoading(CommunityMessageActivity.this, false);
                    }
                });
            }
        });
        // setOnClickListener above makes the view clickable, so disabling it has to come after
        // that call; submit starts disabled and gray until one of the listeners below enables it.
        tv_submit.setClickable(false);
        tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
        et_submit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The counter never shows more than 300: with 320 characters it reads "300/300"
                // while the full text stays in the box and is sent.
                if (length <= 300) {
                    tv_submit_count.setText(length + "/" + 300);
                } else {
                    tv_submit_count.setText(300 + "/" + 300);
                }

                // In mode 2 the text length is ignored and a nonzero rating alone enables submit,
                // so an empty message can be posted with a score; in other modes any non-empty
                // text enables it.
                if (messageStatus == 2 && ratingbar.getRating() != 0) {
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.text_black6));
                    return;
                } else if (length != 0 && messageStatus != 2) {//输入框有内容 并且不需要评分
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.text_black6));
                    return;
                } else {
                    tv_submit.setClickable(false);
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
                }

            }
        });
        // Repeats the text watcher's rule so the button state follows whichever input changed
        // last; the rating comes from the callback argument, while the text is read from the
        // field.
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (messageStatus == 2 && rating != 0) {
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.text_black6));
                    return;
                } else if (messageStatus != 2 && et_submit.getText().toString().length() > 0) {//输入框有内容 并且不需要评分
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.text_black6));
                    return;
                } else {
                    tv_submit.setClickable(false);
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
                }
            }
        });
    }
}
