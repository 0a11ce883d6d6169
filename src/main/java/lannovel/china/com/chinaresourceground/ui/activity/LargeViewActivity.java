/*
 * Shows one image, whose address comes from the imgUrl intent extra, with a back button that
 * closes the screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class LargeViewActivity extends BaseActivity {

	@BindView(R.id.back_iv)
	ImageView back_iv;
	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.custom_iv)
	ImageView custom_iv;
	private String imgUrl;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_large_view);
		ButterKnife.bind(this);
		initView();
	}

	private void initView(){
		back_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LargeViewActivity.this.finish();
			}
		});
		// The extra is read after ButterKnife.bind, so custom_iv exists when Glide is given it as
		// the target; Glide loads the image asynchronously.
		imgUrl = getIntentStr(getIntent(),"imgUrl");
		Glide.with(this).load(imgUrl).into(custom_iv);
	}
}
