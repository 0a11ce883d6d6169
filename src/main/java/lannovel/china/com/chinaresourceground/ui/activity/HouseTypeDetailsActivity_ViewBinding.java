/*
 * Binds the views of HouseTypeDetailsActivity's layout into the activity's fields and sends clicks
 * from four of those views to the activity's OnClick. The constructor looks up every view under
 * one source view. unbind reverses the binding: it nulls the fields and removes the listeners. The
 * clicked views are kept in this object's own fields so that unbind can reach them after the
 * activity's fields are cleared. The binder must be built after the layout is in place, and unbind
 * works only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CollapsibleTextView;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.ObservableScrollView;

public class HouseTypeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether this binding has already been cleared.
   */
  private HouseTypeDetailsActivity target;

  /**
   * This field and the next three hold the views that got click listeners, so unbind can detach
   * those listeners later.
   */
  private View view2131231442;

  private View view2131230836;

  private View view2131231938;

  private View view2131230917;

  @UiThread
  public HouseTypeDetailsActivity_ViewBinding(HouseTypeDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseTypeDetailsActivity_ViewBinding(final HouseTypeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // quoted field name goes into the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.ob_sv = Utils.findRequiredViewAsType(source, R.id.ob_sv, "field 'ob_sv'", ObservableScrollView.class);
    target.type_img_viewpager = Utils.findRequiredViewAsType(source, R.id.type_img_viewpager, "field 'type_img_viewpager'", ViewPager.class);
    target.img_index_tv = Utils.findRequiredViewAsType(source, R.id.img_index_tv, "field 'img_index_tv'", TextView.class);
    target.house_type_tv = Utils.findRequiredViewAsType(source, R.id.house_type_tv, "field 'house_type_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.collaps_tv = Utils.findRequiredViewAsType(source, R.id.collaps_tv, "field 'collaps_tv'", CollapsibleTextView.class);
    target.house_img_iv = Utils.findRequiredViewAsType(source, R.id.house_img_iv, "field 'house_img_iv'", ImageView.class);
    target.asset_gv = Utils.findRequiredViewAsType(source, R.id.asset_gv, "field 'asset_gv'", CustomGridView.class);
    target.renting_house_rv = Utils.findRequiredViewAsType(source, R.id.renting_house_rv, "field 'renting_house_rv'", RecyclerView.class);
    // The description names both the field and the method, so a lookup failure points at both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.more_house_tv, "field 'more_house_tv' and method 'OnClick'");
    target.more_house_tv = Utils.castView(view, R.id.more_house_tv, "field 'more_house_tv'", TextView.class);
    view2131231442 = view;
    // A debouncing listener ignores a quick repeat click, so one tap cannot start OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.renting_house_ll = Utils.findRequiredViewAsType(source, R.id.renting_house_ll, "field 'renting_house_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.booking_visit_tv, "field 'booking_visit_tv' and method 'OnClick'");
    target.booking_visit_tv = Utils.castView(view, R.id.booking_visit_tv, "field 'booking_visit_tv'", TextView.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShort, "field 'tvShort' and method 'OnClick'");
    target.tvShort = Utils.castView(view, R.id.tvShort, "field 'tvShort'", TextView.class);
    view2131231938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    // This view gets only a click listener and no field on the activity, so the reference kept
    // here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.contact_store_ll, "method 'OnClick'");
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeDetailsActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.ob_sv = null;
    target.type_img_viewpager = null;
    target.img_index_tv = null;
    target.house_type_tv = null;
    target.house_price_tv = null;
    target.collaps_tv = null;
    target.house_img_iv = null;
    target.asset_gv = null;
    target.renting_house_rv = null;
    target.more_house_tv = null;
    target.renting_house_ll = null;
    target.booking_visit_tv = null;
    target.tvShort = null;
    target.ivDefault = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131231938.setOnClickListener(null);
    view2131231938 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
  }
}
