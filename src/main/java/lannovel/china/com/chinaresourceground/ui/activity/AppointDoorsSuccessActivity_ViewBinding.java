/*
 * Binds the title, ok and call views of AppointDoorsSuccessActivity, routes clicks on ok, call and
 * back to its onClick, and undoes all of this in unbind. The back image has no field in the
 * activity, so it is kept only here, which lets its listener be removed later. Each listener is a
 * DebouncingOnClickListener that forwards the clicked view to onClick, where the view id picks the
 * action.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class AppointDoorsSuccessActivity_ViewBinding implements Unbinder {

	private AppointDoorsSuccessActivity target;

	private View okTvView;

	private View connectStewardTvView;

	private View backIvView;
	
	@UiThread
	public AppointDoorsSuccessActivity_ViewBinding(
			AppointDoorsSuccessActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	
	@UiThread
	public AppointDoorsSuccessActivity_ViewBinding(
			final AppointDoorsSuccessActivity target, View source) {
		this.target = target;
		
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv,
				"field 'titleTv'", TextView.class);
		View view;
		// findRequiredView followed by castView is used where a field and a listener share one
		// view, so a single lookup serves both.
		view = Utils.findRequiredView(source, R.id.ok_tv,
				"field 'okTv' and method 'onClick'");
		target.okTv = Utils.castView(view, R.id.ok_tv,
				"field 'okTv'", TextView.class);
		okTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});	
		view = Utils.findRequiredView(source, R.id.connect_steward_tv,
				"field 'connectStewardTv' and method 'onClick'");
		target.connectStewardTv = Utils.castView(view, R.id.connect_steward_tv,
				"field 'connectStewardTv'", TextView.class);
		connectStewardTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});	
		
		view = Utils.findRequiredView(source, R.id.back_iv,
				"method 'onClick'");
		backIvView = view;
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
		AppointDoorsSuccessActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw. The stored views then let each click
		// listener be removed before the references are dropped.
		this.target = null;
		
		target.titleTv = null;
		target.okTv = null;
		target.connectStewardTv = null;
		
		okTvView.setOnClickListener(null);
		okTvView = null;
		connectStewardTvView.setOnClickListener(null);
		connectStewardTvView = null;
		backIvView.setOnClickListener(null);
		backIvView = null;
	}
}
