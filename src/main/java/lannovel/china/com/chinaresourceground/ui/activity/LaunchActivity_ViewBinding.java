/*
 * Attaches LaunchActivity's launchIv and tvSkip views, found by id under a source view, and unbind
 * nulls both fields again.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import lannovel.china.com.chinaresourceground.R;

public class LaunchActivity_ViewBinding implements Unbinder {

	private LaunchActivity target;

	@UiThread
	public LaunchActivity_ViewBinding(LaunchActivity target) {
		// With no source view given, the lookup runs under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
		this.target = target;

		target.launchIv = Utils.findRequiredViewAsType(source, R.id.launch_iv,
				"field 'launchIv'", ImageView.class);
		target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip,
				"field 'tvSkip'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		LaunchActivity target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.launchIv = null;
		target.tvSkip = null;

	}
}
