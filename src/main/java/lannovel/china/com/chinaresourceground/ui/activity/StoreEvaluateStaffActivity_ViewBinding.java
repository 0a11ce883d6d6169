/*
 * Connects StoreEvaluateStaffActivity's title, toolbar, staff list and top notice fields to their
 * views, and routes taps on the close icon and back area to closeTopView and onBackPressed. The
 * views are found once in the constructor. unbind undoes that work and may be called only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import lannovel.china.com.chinaresourceground.R;

public class StoreEvaluateStaffActivity_ViewBinding implements Unbinder {

	/**
	 * Holds the bound activity until unbind runs. After that it is null, which is how a second
	 * unbind is detected.
	 */
	private StoreEvaluateStaffActivity target;

	/**
	 * Kept only so that unbind can take away the listener set on this view.
	 */
	private View closeTopIconView;

	private View backImgLlView;

	@UiThread
	public StoreEvaluateStaffActivity_ViewBinding(StoreEvaluateStaffActivity target) {
		// Uses the window's decor view as the root for every view lookup below.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StoreEvaluateStaffActivity_ViewBinding(final StoreEvaluateStaffActivity target, View source) {
		this.target = target;

		View view;
		// The message string is only used to name the field in the exception raised when the id is
		// not in the layout.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv,
				"field 'tvTitle'", TextView.class);
		target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.title_right_tv,
				"field 'tvToolbarRight'", TextView.class);
		target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rvStaff,
				"field 'rvStaff'", RecyclerView.class);
		target.flTopNotice = Utils.findRequiredViewAsType(source, R.id.flTopNotice,
				"field 'flTopNotice'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.closeTopIcon,
				"method 'closeTopView'");
		closeTopIconView = view;
		// The debouncing listener drops a second click that arrives before the first has been
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeTopView();
			}
		});
		view = Utils.findRequiredView(source, R.id.back_img_ll,
				"method 'onBackPressed'");
		backImgLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackPressed();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		StoreEvaluateStaffActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// The field is cleared before the views are released, so a repeated call fails at the null
		// check above.
		this.target = null;

		target.tvTitle = null;
		target.tvToolbarRight = null;
		target.rvStaff = null;
		target.flTopNotice = null;

		// Removing the listeners stops the views from keeping a reference to the activity.
		closeTopIconView.setOnClickListener(null);
		closeTopIconView = null;
		backImgLlView.setOnClickListener(null);
		backImgLlView = null;
	}
}
