/*
 * Binds SignDateActivity's layout views into its fields with ButterKnife and sends taps on
 * next_step_tv and back_iv to the activity's OnClick. The constructor looks up every required
 * view. unbind reverses each field assignment and detaches both listeners, and it may run only
 * once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SignDateActivity_ViewBinding implements Unbinder {
  private SignDateActivity target;

  /**
   * Held only so unbind can remove the listener set on next_step_tv.
   */
  private View view2131231468;

  /**
   * Held only so unbind can remove the listener set on back_iv.
   */
  private View view2131230797;

  @UiThread
  public SignDateActivity_ViewBinding(SignDateActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDateActivity_ViewBinding(final SignDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, so a layout mismatch fails at bind time rather than later.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.house_iv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'house_iv'", ImageView.class);
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.house_floor_tv = Utils.findRequiredViewAsType(source, R.id.house_floor_tv, "field 'house_floor_tv'", TextView.class);
    target.begin_date_tv = Utils.findRequiredViewAsType(source, R.id.begin_date_tv, "field 'begin_date_tv'", TextView.class);
    target.end_date_tv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
    target.select_date_gridview = Utils.findRequiredViewAsType(source, R.id.select_date_gridview, "field 'select_date_gridview'", GridView.class);
    // next_step_tv is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'next_step_tv' and method 'OnClick'");
    target.next_step_tv = Utils.castView(view, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    view2131231468 = view;
    // The debouncing listener keeps a quick double tap from calling OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    // back_iv has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDateActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.house_iv = null;
    target.house_name_tv = null;
    target.house_price_tv = null;
    target.house_floor_tv = null;
    target.begin_date_tv = null;
    target.end_date_tv = null;
    target.select_date_gridview = null;
    target.next_step_tv = null;
    target.tvNote = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
