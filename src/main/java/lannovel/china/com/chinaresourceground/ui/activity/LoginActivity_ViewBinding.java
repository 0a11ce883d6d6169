/*
 * Wires LoginActivity's views. The constructor looks up each id under a source view, stores the
 * typed views in the target's fields, and attaches click listeners that call target.onClick.
 * unbind reverses that work: it nulls the fields and detaches every listener. Each clickable view
 * is also held in a field of its own, because three clickable ids (message_login_ll,
 * password_login_ll and back_iv) are not stored in a plain field, and unbind still has to reach
 * them.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.MyViewPager;
import lannovel.china.com.chinaresourceground.ui.view.MyViewPagerExpanded;

public class LoginActivity_ViewBinding implements Unbinder {

	private LoginActivity target;

	private View backIvView;

	private View messageLoginLlView;

	private View passwordLoginLlView;

	private View ivQQView;

	private View ivWechatView;

	private View ivWeiboView;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is absent from the source or its view is not
		// of the given class. A missing layout view therefore fails here, at bind time.
		target.messageFlagIv = Utils.findRequiredViewAsType(source, R.id.message_flag_iv,
				"field 'messageFlagIv'", ImageView.class);
		target.passwordFlagIv = Utils.findRequiredViewAsType(source, R.id.password_flag_iv,
				"field 'passwordFlagIv'", ImageView.class);
		target.loginVp = Utils.findRequiredViewAsType(source, R.id.login_vp,
				"field 'loginVp'", MyViewPagerExpanded.class);
		target.bannerViewpager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager,
				"field 'bannerViewpager'", MyViewPager.class);
		target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator,
				"field 'bannerIndicator'", FixedIndicatorView.class);
		// The description string only appears in the error message for a missing view.
		view = Utils.findRequiredView(source, R.id.back_iv,
				"field 'ivBack' and method 'onClick'");
		target.ivBack = Utils.castView(view, R.id.back_iv,
				"field 'ivBack'", ImageView.class);
		backIvView = view;
		// ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
		// until the pending click's re-enable runs. A fast double tap therefore calls onClick
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This view has no field on the target. Its only use is the click route, so backing field
		// messageLoginLlView is the sole reference unbind can use.
		view = Utils.findRequiredView(source, R.id.message_login_ll,
				"method 'onClick'");
		messageLoginLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.password_login_ll,
				"method 'onClick'");
		passwordLoginLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivQQ,
				"field 'ivQQ' and method 'onClick'");
		target.ivQQ = Utils.castView(view, R.id.ivQQ,
				"field 'ivQQ'", ImageView.class);
		ivQQView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivWechat,
				"field 'ivWechat' and method 'onClick'");
		target.ivWechat = Utils.castView(view, R.id.ivWechat,
				"field 'ivWechat'", ImageView.class);
		ivWechatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivWeibo,
				"field 'ivWeibo' and method 'onClick'");
		target.ivWeibo = Utils.castView(view, R.id.ivWeibo,
				"field 'ivWeibo'", ImageView.class);
		ivWeiboView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		LoginActivity target = this.target;
		// Clearing target first makes a second unbind fail with the exception.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivBack = null;
		target.messageFlagIv = null;
		target.passwordFlagIv = null;
		target.loginVp = null;
		target.bannerViewpager = null;
		target.bannerIndicator = null;
		target.ivQQ = null;
		target.ivWechat = null;
		target.ivWeibo = null;

		// Detaching the listeners drops their references to the activity. After unbind, a click on
		// a view that is still live no longer reaches the target.
		backIvView.setOnClickListener(null);
		backIvView = null;
		messageLoginLlView.setOnClickListener(null);
		messageLoginLlView = null;
		passwordLoginLlView.setOnClickListener(null);
		passwordLoginLlView = null;
		ivQQView.setOnClickListener(null);
		ivQQView = null;
		ivWechatView.setOnClickListener(null);
		ivWechatView = null;
		ivWeiboView.setOnClickListener(null);
		ivWeiboView = null;
	}
}
