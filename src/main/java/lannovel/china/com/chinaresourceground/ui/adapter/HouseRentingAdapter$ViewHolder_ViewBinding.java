/*
 * Connects the row views of the house renting list holder to its fields with Butter Knife. The
 * constructor looks up each view by id in the row layout and stores it on the holder, so the
 * holder's fields are usable as soon as the constructor returns. unbind() detaches the holder and
 * nulls the same fields, and it works once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HouseRentingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseRentingAdapter.ViewHolder target;

  @UiThread
  public HouseRentingAdapter$ViewHolder_ViewBinding(HouseRentingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is "required", so Butter Knife throws if the id is missing from the layout or
    // the view is not of the requested type, naming the field in the message.
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.house_info_tv = Utils.findRequiredViewAsType(source, R.id.house_info_tv, "field 'house_info_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.house_base_price_tv = Utils.findRequiredViewAsType(source, R.id.house_base_price_tv, "field 'house_base_price_tv'", TextView.class);
    target.house_sign_tv = Utils.findRequiredViewAsType(source, R.id.house_sign_tv, "field 'house_sign_tv'", TextView.class);
    target.house_book_tv = Utils.findRequiredViewAsType(source, R.id.house_book_tv, "field 'house_book_tv'", TextView.class);
    // The divider is only used for visibility changes, so it stays a plain View with no cast.
    target.bottom_line_view = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'bottom_line_view'");
    target.tvAllowInDate = Utils.findRequiredViewAsType(source, R.id.allow_in_date_tv, "field 'tvAllowInDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseRentingAdapter.ViewHolder target = this.target;
    // A second unbind() ends here with an exception, because the target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.house_name_tv = null;
    target.house_info_tv = null;
    target.house_price_tv = null;
    target.house_base_price_tv = null;
    target.house_sign_tv = null;
    target.house_book_tv = null;
    target.bottom_line_view = null;
    target.tvAllowInDate = null;
  }
}
