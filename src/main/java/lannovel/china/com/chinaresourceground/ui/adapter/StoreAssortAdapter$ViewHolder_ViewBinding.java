/*
 * Looks up each required child view of a room-type card by id and stores it in the matching
 * StoreAssortAdapter.ViewHolder field, then nulls those fields in unbind. The constructor needs
 * the card's root view and runs on the UI thread; unbind works only once.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class StoreAssortAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StoreAssortAdapter.ViewHolder target;

  @UiThread
  public StoreAssortAdapter$ViewHolder_ViewBinding(StoreAssortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the layout or the
    // view has another class, so the layout must contain all ten views.
    target.type_img_iv = Utils.findRequiredViewAsType(source, R.id.type_img_iv, "field 'type_img_iv'", ImageView.class);
    target.type_name_tv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'type_name_tv'", TextView.class);
    target.area_floor_tv = Utils.findRequiredViewAsType(source, R.id.area_floor_tv, "field 'area_floor_tv'", TextView.class);
    target.bookable_iv = Utils.findRequiredViewAsType(source, R.id.bookable_iv, "field 'bookable_iv'", ImageView.class);
    target.price_value_tv = Utils.findRequiredViewAsType(source, R.id.price_value_tv, "field 'price_value_tv'", TextView.class);
    // bottom_line_view is fetched as a plain View, so no class check is made for it.
    target.bottom_line_view = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'bottom_line_view'");
    target.price_flag_tv = Utils.findRequiredViewAsType(source, R.id.price_flag_tv, "field 'price_flag_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.bookable_short = Utils.findRequiredViewAsType(source, R.id.bookable_short, "field 'bookable_short'", ImageView.class);
    target.ivVr = Utils.findRequiredViewAsType(source, R.id.ivVr, "field 'ivVr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAssortAdapter.ViewHolder target = this.target;
    // The first call already nulled target, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_img_iv = null;
    target.type_name_tv = null;
    target.area_floor_tv = null;
    target.bookable_iv = null;
    target.price_value_tv = null;
    target.bottom_line_view = null;
    target.price_flag_tv = null;
    target.price_tv = null;
    target.bookable_short = null;
    target.ivVr = null;
  }
}
