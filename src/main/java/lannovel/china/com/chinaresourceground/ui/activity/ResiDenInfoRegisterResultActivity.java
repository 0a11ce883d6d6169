/*
 * Shows a screen with a fixed title whose back arrow closes it.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class ResiDenInfoRegisterResultActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_residen_info_register_result);

        // Binding runs after setContentView so the views exist. It must also come before initView,
        // which would otherwise dereference null fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_tv.setText("居住登记申报信息");
        // finish() ends this activity, so the user returns to the screen below it.
        back_iv.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
