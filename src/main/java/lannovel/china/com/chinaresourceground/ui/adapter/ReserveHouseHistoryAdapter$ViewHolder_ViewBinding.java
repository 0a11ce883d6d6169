/*
 * Fills the five view fields of ReserveHouseHistoryAdapter.ViewHolder from a reserve-history row,
 * and clears them in unbind.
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

public class ReserveHouseHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReserveHouseHistoryAdapter.ViewHolder target;

  @UiThread
  public ReserveHouseHistoryAdapter$ViewHolder_ViewBinding(ReserveHouseHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with the class given, or the constructor throws an
    // IllegalStateException.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveHouseHistoryAdapter.ViewHolder target = this.target;
    // A cleared binding throws on any further unbind instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.nameTv = null;
    target.dateTv = null;
    target.statusTv = null;
    target.priceTv = null;
  }
}
