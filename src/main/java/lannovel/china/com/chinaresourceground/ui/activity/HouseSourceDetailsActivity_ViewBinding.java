/*
 * Binds the house detail screen's views into its activity and routes taps on eight views to the
 * activity's single OnClick method. The constructor looks each view up under the given root and
 * stores most of them on the activity's fields. For each clickable view it installs a debouncing
 * listener and keeps that view in its own field. unbind reverses both parts: it nulls every
 * activity field, then detaches and drops each stored click view. It can run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CircleImageView;
import lannovel.china.com.chinaresourceground.ui.view.CollapsibleTextView;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.ObservableScrollView;

public class HouseSourceDetailsActivity_ViewBinding implements Unbinder {
  private HouseSourceDetailsActivity target;

  /**
   * Each click-view field keeps the view that received a listener so unbind can detach it. Three
   * of them, for map_out_view, check_store_tv and call_iv, are held only here and have no activity
   * field.
   */
  private View houseImgIvClickView;

  private View payTypeTvClickView;

  private View bookingVisitLlClickView;

  private View houseBookingTvClickView;

  private View bookNowTvClickView;

  private View mapOutViewClickView;

  private View checkStoreTvClickView;

  private View callIvClickView;

  @UiThread
  public HouseSourceDetailsActivity_ViewBinding(HouseSourceDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSourceDetailsActivity_ViewBinding(final HouseSourceDetailsActivity target,
      View source) {
    this.target = target;

    // A single local reused for each click target across its find, cast and listener steps.
    View view;
    // Each required lookup fails with a message naming the field if the id is missing or has
    // another type. A failure stops binding, leaving the later fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.ob_sv = Utils.findRequiredViewAsType(source, R.id.ob_sv, "field 'ob_sv'", ObservableScrollView.class);
    target.house_img_viewpager = Utils.findRequiredViewAsType(source, R.id.house_img_viewpager, "field 'house_img_viewpager'", ViewPager.class);
    target.img_index_tv = Utils.findRequiredViewAsType(source, R.id.img_index_tv, "field 'img_index_tv'", TextView.class);
    target.rent_date_tv = Utils.findRequiredViewAsType(source, R.id.rent_date_tv, "field 'rent_date_tv'", TextView.class);
    target.house_title_tv = Utils.findRequiredViewAsType(source, R.id.house_title_tv, "field 'house_title_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.house_base_price_tv = Utils.findRequiredViewAsType(source, R.id.house_base_price_tv, "field 'house_base_price_tv'", TextView.class);
    target.house_area_tv = Utils.findRequiredViewAsType(source, R.id.house_area_tv, "field 'house_area_tv'", TextView.class);
    target.house_grand_tv = Utils.findRequiredViewAsType(source, R.id.house_grand_tv, "field 'house_grand_tv'", TextView.class);
    target.house_direction_tv = Utils.findRequiredViewAsType(source, R.id.house_direction_tv, "field 'house_direction_tv'", TextView.class);
    target.tag_gv = Utils.findRequiredViewAsType(source, R.id.tag_gv, "field 'tag_gv'", CustomGridView.class);
    target.location_map = Utils.findRequiredViewAsType(source, R.id.location_map, "field 'location_map'", TextureMapView.class);
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.collaps_tv = Utils.findRequiredViewAsType(source, R.id.collaps_tv, "field 'collaps_tv'", CollapsibleTextView.class);
    // For views that are both fields and click targets, the view is found once, cast to the
    // field's type, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.house_img_iv, "field 'house_img_iv' and method 'OnClick'");
    target.house_img_iv = Utils.castView(view, R.id.house_img_iv, "field 'house_img_iv'", ImageView.class);
    houseImgIvClickView = view;
    // DebouncingOnClickListener filters repeated quick taps before calling doClick. Every listener
    // here passes the tapped view to the same OnClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.asset_gv = Utils.findRequiredViewAsType(source, R.id.asset_gv, "field 'asset_gv'", CustomGridView.class);
    target.manager_photo_iv = Utils.findRequiredViewAsType(source, R.id.manager_photo_iv, "field 'manager_photo_iv'", CircleImageView.class);
    target.manager_name_tv = Utils.findRequiredViewAsType(source, R.id.manager_name_tv, "field 'manager_name_tv'", TextView.class);
    // The pay type text is also a click target, so a new clickable view needs both a listener here
    // and an id case in OnClick.
    view = Utils.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv' and method 'OnClick'");
    target.pay_type_tv = Utils.castView(view, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    payTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The whole LinearLayout is the tap target here, not a single text view.
    view = Utils.findRequiredView(source, R.id.booking_visit_ll, "field 'booking_visit_ll' and method 'OnClick'");
    target.booking_visit_ll = Utils.castView(view, R.id.booking_visit_ll, "field 'booking_visit_ll'", LinearLayout.class);
    bookingVisitLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.visit_iv = Utils.findRequiredViewAsType(source, R.id.visit_iv, "field 'visit_iv'", ImageView.class);
    target.visit_txt_tv = Utils.findRequiredViewAsType(source, R.id.visit_txt_tv, "field 'visit_txt_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_booking_tv, "field 'house_booking_tv' and method 'OnClick'");
    target.house_booking_tv = Utils.castView(view, R.id.house_booking_tv, "field 'house_booking_tv'", TextView.class);
    houseBookingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_now_tv, "field 'book_now_tv' and method 'OnClick'");
    target.book_now_tv = Utils.castView(view, R.id.book_now_tv, "field 'book_now_tv'", TextView.class);
    bookNowTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The two divider views are kept as plain View, with no cast.
    target.white_line1 = Utils.findRequiredView(source, R.id.white_line1, "field 'white_line1'");
    target.white_line2 = Utils.findRequiredView(source, R.id.white_line2, "field 'white_line2'");
    // The field tvAllowInDate is bound to the id allow_in_date_tv; because the names differ, a
    // rename has to change both sides.
    target.tvAllowInDate = Utils.findRequiredViewAsType(source, R.id.allow_in_date_tv, "field 'tvAllowInDate'", TextView.class);
    target.tvVR = Utils.findRequiredViewAsType(source, R.id.tvVR, "field 'tvVR'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tvPicture, "field 'tvPicture'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    // This view and the next two are tap targets only: the lookup message names just the method,
    // and nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.map_out_view, "method 'OnClick'");
    mapOutViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_store_tv, "method 'OnClick'");
    checkStoreTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The call icon is wired like the two before it and is reachable afterwards only through
    // callIvClickView.
    view = Utils.findRequiredView(source, R.id.call_iv, "method 'OnClick'");
    callIvClickView = view;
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
    HouseSourceDetailsActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, any activity code that reads the view fields after unbind will see
    // null.
    target.toolbar = null;
    target.ob_sv = null;
    target.house_img_viewpager = null;
    target.img_index_tv = null;
    target.rent_date_tv = null;
    target.house_title_tv = null;
    target.house_price_tv = null;
    target.house_base_price_tv = null;
    target.house_area_tv = null;
    target.house_grand_tv = null;
    target.house_direction_tv = null;
    target.tag_gv = null;
    target.location_map = null;
    target.house_name_tv = null;
    target.address_tv = null;
    target.collaps_tv = null;
    target.house_img_iv = null;
    target.asset_gv = null;
    target.manager_photo_iv = null;
    target.manager_name_tv = null;
    target.pay_type_tv = null;
    target.booking_visit_ll = null;
    target.visit_iv = null;
    target.visit_txt_tv = null;
    target.house_booking_tv = null;
    target.book_now_tv = null;
    target.white_line1 = null;
    target.white_line2 = null;
    target.tvAllowInDate = null;
    target.tvVR = null;
    target.tvPicture = null;
    target.llTag = null;
    target.ivDefault = null;

    // Each stored click view has its listener removed before its reference is dropped, because
    // every listener holds the activity through its captured target.
    houseImgIvClickView.setOnClickListener(null);
    houseImgIvClickView = null;
    payTypeTvClickView.setOnClickListener(null);
    payTypeTvClickView = null;
    bookingVisitLlClickView.setOnClickListener(null);
    bookingVisitLlClickView = null;
    houseBookingTvClickView.setOnClickListener(null);
    houseBookingTvClickView = null;
    bookNowTvClickView.setOnClickListener(null);
    bookNowTvClickView = null;
    mapOutViewClickView.setOnClickListener(null);
    mapOutViewClickView = null;
    checkStoreTvClickView.setOnClickListener(null);
    checkStoreTvClickView = null;
    callIvClickView.setOnClickListener(null);
    callIvClickView = null;
  }
}
