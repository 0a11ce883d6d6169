/*
 * Links LeaseChangeActivity's layout to its fields and click handling, and releases both in
 * unbind. The constructor fills the title, sublease, exchange and renewal fields. It then attaches
 * listeners to those three rows plus the back and retire views, and each listener calls the
 * activity's onClick. unbind clears these fields, detaches all five listeners and may run only
 * once.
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

public class LeaseChangeActivity_ViewBinding implements Unbinder {
  private LeaseChangeActivity target;

  private View view2131231597;

  private View view2131231817;

  private View view2131231614;

  private View view2131230797;

  private View view2131231599;

  @UiThread
  public LeaseChangeActivity_ViewBinding(LeaseChangeActivity target) {
    // The decor view is the root of the whole window, so the lookups find what setContentView
    // installed. For that reason, binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseChangeActivity_ViewBinding(final LeaseChangeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sublease_ll, "field 'sublease_ll' and method 'onClick'");
    target.sublease_ll = view;
    view2131231817 = view;
    // DebouncingOnClickListener drops a click that arrives immediately after another, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_exchange_ll, "field 'rent_exchange_ll' and method 'onClick'");
    target.rent_exchange_ll = view;
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relet_ll, "field 'relet_ll' and method 'onClick'");
    target.relet_ll = view;
    view2131231597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_iv and retire_ll have no activity field; only this class holds them, so that unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retire_ll, "method 'onClick'");
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseChangeActivity target = this.target;
    // target is set to null just below, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.sublease_ll = null;
    target.rent_exchange_ll = null;
    target.relet_ll = null;

    // Removing each listener also drops the reference to the activity that the listener captured.
    view2131231817.setOnClickListener(null);
    view2131231817 = null;
    view2131231599.setOnClickListener(null);
    view2131231599 = null;
    view2131231597.setOnClickListener(null);
    view2131231597 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
  }
}
