/*
 * Adds the short-rent screen's own views to everything the base binder already binds. The date
 * chooser goes both into a field and to chooseDate, and four text views are bound as fields. The
 * super constructor runs first, so the base fields exist before these are set. unbind clears this
 * class's fields and listener, then calls the base unbind.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HouseTypeDetailsShortRentActivity_ViewBinding extends HouseTypeDetailsActivity_ViewBinding {
  /**
   * A separate field typed as the subclass, because the base binder's target is private and typed
   * as the base activity.
   */
  private HouseTypeDetailsShortRentActivity target;

  private View view2131231299;

  @UiThread
  public HouseTypeDetailsShortRentActivity_ViewBinding(HouseTypeDetailsShortRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseTypeDetailsShortRentActivity_ViewBinding(final HouseTypeDetailsShortRentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llChooseDate, "field 'llChooseDate' and method 'chooseDate'");
    target.llChooseDate = Utils.castView(view, R.id.llChooseDate, "field 'llChooseDate'", LinearLayout.class);
    // Kept so unbind can remove the listener from the date chooser.
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDate(v);
      }
    });
    target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.check_in_tv, "field 'tvCheckIn'", TextView.class);
    target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.check_out_tv, "field 'tvCheckOut'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.check_num_tv, "field 'tvCheckNum'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.house_rent_price_tv, "field 'tvRentPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseTypeDetailsShortRentActivity target = this.target;
    // Guards against a second unbind in the same way the base binder does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseDate = null;
    target.tvCheckIn = null;
    target.tvCheckOut = null;
    target.tvCheckNum = null;
    target.tvRentPrice = null;

    view2131231299.setOnClickListener(null);
    view2131231299 = null;

    // Called last, so the shared fields and listeners are cleared after this class's own, and the
    // base class's guard also runs.
    super.unbind();
  }
}
