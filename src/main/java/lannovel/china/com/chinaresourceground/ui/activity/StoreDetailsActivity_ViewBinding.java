/*
 * Binds twenty-one view fields of a StoreDetailsActivity, among them image and environment pagers
 * with their indicators, a map view and a grid, and wires five clickable views. booking_visit_tv,
 * all_house_tv, map_out_view and contact_store_ll all call target.OnClick(v), so the activity has
 * to tell them apart by the passed view, while rlHotShort calls goHotRent. The five private View
 * fields keep those clickable views so unbind can detach their listeners after target is cleared.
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

import com.baidu.mapapi.map.TextureMapView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.CustomViewPager;
import lannovel.china.com.chinaresourceground.ui.view.ObservableScrollView;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  private StoreDetailsActivity target;

  /**
   * Like the four fields below, holds a clickable view only so unbind can remove its listener.
   */
  private View bookingVisitTvView;

  private View rlHotShortView;

  private View allHouseTvView;

  /**
   * map_out_view has no activity field, so this reference is the only one unbind can use to reach
   * it.
   */
  private View mapOutViewView;

  private View contactStoreLlView;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // The decor view is the root, so ids are searched across the whole window and the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.store_img_viewpager = Utils.findRequiredViewAsType(source, R.id.store_img_viewpager, "field 'store_img_viewpager'", ViewPager.class);
    target.store_img_indicator = Utils.findRequiredViewAsType(source, R.id.store_img_indicator, "field 'store_img_indicator'", ScrollIndicatorView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.assort_rv = Utils.findRequiredViewAsType(source, R.id.assort_rv, "field 'assort_rv'", RecyclerView.class);
    target.high_service_gv = Utils.findRequiredViewAsType(source, R.id.high_service_gv, "field 'high_service_gv'", CustomGridView.class);
    target.location_map = Utils.findRequiredViewAsType(source, R.id.location_map, "field 'location_map'", TextureMapView.class);
    target.environment_indicator = Utils.findRequiredViewAsType(source, R.id.environment_indicator, "field 'environment_indicator'", ScrollIndicatorView.class);
    target.environment_viewpager = Utils.findRequiredViewAsType(source, R.id.environment_viewpager, "field 'environment_viewpager'", CustomViewPager.class);
    // Found first as a plain View so the same object can take the listener; castView then throws
    // if it is not a TextView, naming the field.
    view = Utils.findRequiredView(source, R.id.booking_visit_tv, "field 'booking_visit_tv' and method 'OnClick'");
    target.booking_visit_tv = Utils.castView(view, R.id.booking_visit_tv, "field 'booking_visit_tv'", TextView.class);
    bookingVisitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared OnClick branch on which view was tapped.
        target.OnClick(v);
      }
    });
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tvVR = Utils.findRequiredViewAsType(source, R.id.tvVR, "field 'tvVR'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tvPicture, "field 'tvPicture'", TextView.class);
    target.llShortRent = Utils.findRequiredViewAsType(source, R.id.llShortRent, "field 'llShortRent'", LinearLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tvLayout, "field 'tvLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHotShort, "field 'rlHotShort' and method 'goHotRent'");
    // Stored as a plain View with no cast, so any view type under that id is accepted.
    target.rlHotShort = view;
    rlHotShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHotRent();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_house_tv, "field 'all_house_tv' and method 'OnClick'");
    target.all_house_tv = Utils.castView(view, R.id.all_house_tv, "field 'all_house_tv'", TextView.class);
    allHouseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.map_out_view, "method 'OnClick'");
    mapOutViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Like map_out_view, this view gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.contact_store_ll, "method 'OnClick'");
    contactStoreLlView = view;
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
    StoreDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder counts as unbound even if something below fails.
    this.target = null;

    // All twenty-one bound fields are nulled, so activity code that reads them after unbind gets
    // null.
    target.toolbar = null;
    target.store_img_viewpager = null;
    target.store_img_indicator = null;
    target.scrollView = null;
    target.store_name_tv = null;
    target.address_tv = null;
    target.assort_rv = null;
    target.high_service_gv = null;
    target.location_map = null;
    target.environment_indicator = null;
    target.environment_viewpager = null;
    target.booking_visit_tv = null;
    target.llTag = null;
    target.tvVR = null;
    target.tvPicture = null;
    target.llShortRent = null;
    target.tvIndex = null;
    target.ivDefault = null;
    target.tvLayout = null;
    target.rlHotShort = null;
    target.all_house_tv = null;

    // Each anonymous listener holds the final target reference; removing them lets the activity be
    // released even if the views outlive it.
    bookingVisitTvView.setOnClickListener(null);
    bookingVisitTvView = null;
    rlHotShortView.setOnClickListener(null);
    rlHotShortView = null;
    allHouseTvView.setOnClickListener(null);
    allHouseTvView = null;
    mapOutViewView.setOnClickListener(null);
    mapOutViewView = null;
    contactStoreLlView.setOnClickListener(null);
    contactStoreLlView = null;
  }
}
