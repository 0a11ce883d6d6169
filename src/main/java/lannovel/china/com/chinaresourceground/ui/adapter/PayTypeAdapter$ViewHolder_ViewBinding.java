/*
 * Connects the name, price, check-mark and container fields of a pay-type row holder to views
 * found by id, and clears them on unbind. Each lookup fails with the field's name if its view is
 * missing or has the wrong type. A second unbind throws, because the first one nulls target.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTypeAdapter.ViewHolder target;

  @UiThread
  public PayTypeAdapter$ViewHolder_ViewBinding(PayTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    target.pay_price_tv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'pay_price_tv'", TextView.class);
    target.select_iv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'select_iv'", ImageView.class);
    // The row container is looked up as a LinearLayout, so the layout must use that type for
    // item_ll.
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeated call is caught by the null check
    // above.
    this.target = null;

    target.pay_type_tv = null;
    target.pay_price_tv = null;
    target.select_iv = null;
    target.item_ll = null;
  }
}
