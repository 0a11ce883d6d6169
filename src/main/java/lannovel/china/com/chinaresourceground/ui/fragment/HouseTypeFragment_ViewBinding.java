/*
 * Links HouseTypeFragment's five view fields to views found by id in the inflated layout, and
 * clears them in unbind. findRequiredViewAsType fails at bind time if any id is missing or has the
 * wrong view type, so all five views must exist in the layout. unbind may run once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HouseTypeFragment_ViewBinding implements Unbinder {
  private HouseTypeFragment target;

  @UiThread
  public HouseTypeFragment_ViewBinding(HouseTypeFragment target, View source) {
    this.target = target;

    target.type_view_ll = Utils.findRequiredViewAsType(source, R.id.type_view_ll, "field 'type_view_ll'", LinearLayout.class);
    target.type_img_iv = Utils.findRequiredViewAsType(source, R.id.type_img_iv, "field 'type_img_iv'", ImageView.class);
    target.type_name_tv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'type_name_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // bookable_iv is looked up and bound like the others, so the layout must contain it.
    target.bookable_iv = Utils.findRequiredViewAsType(source, R.id.bookable_iv, "field 'bookable_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_view_ll = null;
    target.type_img_iv = null;
    target.type_name_tv = null;
    target.price_tv = null;
    target.bookable_iv = null;
  }
}
