/*
 * Binds the two text views of one pay-type list row into its holder and clears them again on
 * unbind. The constructor looks both views up by id inside the row view. unbind, which may run
 * only once, nulls the holder's fields so the row's views are no longer reached through it.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HousePayTypeActivity$HousePayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousePayTypeActivity.HousePayTypeAdapter.ViewHolder target;

  @UiThread
  public HousePayTypeActivity$HousePayTypeAdapter$ViewHolder_ViewBinding(HousePayTypeActivity.HousePayTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    target.pay_price_tv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'pay_price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousePayTypeActivity.HousePayTypeAdapter.ViewHolder target = this.target;
    // A second unbind fails here rather than quietly nulling a holder that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_type_tv = null;
    target.pay_price_tv = null;
  }
}
