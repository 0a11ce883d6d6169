/*
 * Displays the community_activity_submit_photo_success layout, whose only wired control is the
 * back icon, which finishes the activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityActivityPublicSuccessActivity extends BaseActivity{
    @BindView(R.id.back_iv)
    ImageView back_iv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_submit_photo_success);
        // Binding must follow setContentView, because back_iv is looked up in that layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The back icon goes through ThrottledClickListener's onClickOnce rather than a plain
        // OnClickListener.
        back_iv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                CommunityActivityPublicSuccessActivity.this.finish();
            }
        });
    }


}
