/*
 * Shows a sign-up form for one community activity and posts the entered text to the server.
 * onCreate reads the hint and the activity id from the launching intent, then initView wires the
 * back button, a text watcher and a throttled submit handler. The watcher keeps the character
 * counter and the submit button's enabled look in step. The handler copies common client fields
 * from ApiClient.customerJsonParams into a map, adds one entry holding user id, activity id and
 * the typed text, and posts it. IS_SIGN_UP is shared by the reply handler and the watcher.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityActivitySignUpActivity extends BaseActivity{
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

    /**
     * Hint for the empty input box, taken from the signupDescription extra; null when that extra
     * is absent.
     */
    private String signupDescription;
    private String communityActivityId;
    /**
     * Set only after a successful reply; once true, the watcher keeps the submit button disabled
     * whatever is typed.
     */
    private boolean IS_SIGN_UP =false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_submit_sign_up);
        ButterKnife.bind(this);
        // Both extras must be read before initView, which uses them for the hint and the request
        // body.
        signupDescription=getIntent().getStringExtra("signupDescription");
        communityActivityId=getIntent().getStringExtra("communityActivityId");
        initView();
    }

    private void initView() {
        et_submit.setHint(signupDescription);
        title_tv.setText("活动报名");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_submit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the chars of the whole text, and the counter is capped for display: 12
                // chars show 12/300, and 305 chars show 300/300.
                int l = s.toString().length();
                if (l<= 300) {
                    tv_submit_count.setText(l + "/300");
                } else {
                    tv_submit_count.setText("300/300");
                }
                // Empty text, or an earlier successful sign-up, gives the gray non-clickable
                // button; any other text re-enables it in the darker color.
                if(l==0||IS_SIGN_UP){
                    tv_submit.setClickable(false);
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
                }else {
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundColor(getResources().getColor(R.color.text_black6));
                }
            }
        });
        tv_submit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                // Raw Map because the values mix strings, other JSON values and the nested list
                // under requestDataList.
                Map params = new HashMap();
                JSONObject jo = ApiClient.customerJsonParams();
                try {
                    // token and equipmentId are turned into strings, while the other fields keep
                    // the type the JSON object holds. A missing key makes get throw JSONException;
                    // the trace is printed, and the request still goes out with only the entries
                    // added before it.
                    params.put("token", jo.get("token").toString());
                    params.put("equipmentId", jo.get("equipmentId").toString());
                    params.put("customerId", jo.get("customerId"));
                    params.put("version", jo.get("version"));
                    params.put("cityName", jo.get("cityName"));
                    params.put("cityId", jo.get("cityId"));
                    params.put("cityDataId", jo.get("cityDataId"));
                    params.put("latitude", jo.get("latitude"));
                    params.put("longitude", jo.get("longitude"));
                    List list = new ArrayList();
                    Map maps = new HashMap();
                    // Requires getUserInfo() to return an object here, since its user id is read
                    // directly.
                    maps.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
                    maps.put("activityId", communityActivityId);
                    maps.put("applyInfo", et_submit.getText().toString());
                    list.add(maps);
                    params.put("requestDataList", list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = "https://api.example/api/public/app/communityActivity/insertActivityApply";
                ApiClient.postJsonMap(url, params, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(CommunityActivitySignUpActivity.this, true);
                    }

                    @Override
                    public void onFinish(String response) {
                        LoadingView.setLoading(CommunityActivitySignUpActivity.this, false);
                        if (!TextUtils.isEmpty(response)) {
                            BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                            // On success the button is locked and relabelled, IS_SIGN_UP is set,
                            // and finish closes the screen. On failure only the server message is
                            // shown and the button is left as it was, so the user can retry.
                            if (bean.success) {
                                tv_submit.setClickable(false);
                                tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
                                tv_submit.setText("您已报名");
                                IS_SIGN_UP =true;
                                ToastUtil.show(CommunityActivitySignUpActivity.this,bean.msg,Toast.LENGTH_SHORT);
                                finish();
                            }else {
                                ToastUtil.show(CommunityActivitySignUpActivity.this,bean.msg,Toast.LENGTH_SHORT);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        LoadingView.setLoading(CommunityActivitySignUpActivity.this, false);
                    }

                });

            }
        });
        // setOnClickListener makes the view clickable, so the disabled state must be set after it;
        // without these lines an empty form could be submitted before the first edit.
        tv_submit.setClickable(false);
        tv_submit.setBackgroundColor(getResources().getColor(R.color.button_gray));
    }
}
