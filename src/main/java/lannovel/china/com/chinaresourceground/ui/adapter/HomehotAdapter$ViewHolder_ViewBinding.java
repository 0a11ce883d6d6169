/*
 * Looks up the six views of a HomehotAdapter.ViewHolder in its row view, casts each to its
 * declared type, and nulls them again on unbind. Each lookup is required, so both row layouts that
 * HomehotAdapter inflates must contain all six ids of the right types. Unbind may run only once; a
 * second call throws IllegalStateException.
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

public class HomehotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomehotAdapter.ViewHolder target;

  @UiThread
  public HomehotAdapter$ViewHolder_ViewBinding(HomehotAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted name labels the field in the exception thrown when a lookup fails.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.towardTv = Utils.findRequiredViewAsType(source, R.id.toward_tv, "field 'towardTv'", TextView.class);
    target.roomTv = Utils.findRequiredViewAsType(source, R.id.room_tv, "field 'roomTv'", TextView.class);
    target.originPriceTv = Utils.findRequiredViewAsType(source, R.id.origin_price_tv, "field 'originPriceTv'", TextView.class);
    target.ivVr = Utils.findRequiredViewAsType(source, R.id.ivVr, "field 'ivVr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomehotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind finds null and throws.
    this.target = null;

    target.picIv = null;
    target.priceTv = null;
    target.towardTv = null;
    target.roomTv = null;
    target.originPriceTv = null;
    target.ivVr = null;
  }
}
