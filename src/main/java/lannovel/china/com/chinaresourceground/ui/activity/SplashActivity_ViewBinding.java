/*
 * Binds the ad image and skip label of a SplashActivity and sends debounced taps on the skip label
 * to gotoHomeActivity. unbind nulls both fields, detaches that listener and marks the binder as
 * used.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept apart from target.tvSkip so unbind can still reach the view to remove its listener after
   * the activity's fields are cleared.
   */
  private View tvSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'ivAd'", ImageView.class);
    // One lookup serves both the field and the listener, so the error text names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'gotoHomeActivity'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // The debouncing listener ignores further clicks on bound views until the main thread
    // re-enables them, so a double tap calls gotoHomeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHomeActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvSkip = null;

    // Removing the listener drops the anonymous class, which holds the final target reference.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
