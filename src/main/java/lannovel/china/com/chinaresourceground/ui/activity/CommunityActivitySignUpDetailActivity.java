/*
 * Displays the applyInfo intent extra as read-only text under a fixed title, with a throttled back
 * button that closes the screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityActivitySignUpDetailActivity extends BaseActivity{
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.tv_submit_detail)
    TextView tv_submit_detail;
    /**
     * Text to display; null when the launching intent has no applyInfo extra.
     */
    private String applyInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_submit_sign_up_detail);
        ButterKnife.bind(this);
        applyInfo=getIntent().getStringExtra("applyInfo");
        // Logs the raw extra, including the text null when the extra is missing.
        Log.i("applyInfo","applyInfo："+applyInfo);
        initView();
    }

    private void initView() {
        title_tv.setText("报名详情");
        back_iv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                finish();
            }
        });
        // An empty or missing extra leaves the layout's own text in place instead of setting an
        // empty string.
        if(!TextUtils.isEmpty(applyInfo)){
            tv_submit_detail.setText(applyInfo);
        }
    }
}
