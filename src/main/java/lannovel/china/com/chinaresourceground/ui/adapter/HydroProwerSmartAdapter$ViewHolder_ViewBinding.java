/*
 * Connects the four text views of a smart-device pricing row to HydroProwerSmartAdapter's holder
 * fields with Butter Knife. The constructor finds each view by id and stores it, so the holder can
 * read the label's layout text right after binding. unbind() clears the fields once and throws on
 * any later call.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HydroProwerSmartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HydroProwerSmartAdapter.ViewHolder target;

  @UiThread
  public HydroProwerSmartAdapter$ViewHolder_ViewBinding(HydroProwerSmartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.expenseTypeName = Utils.findRequiredViewAsType(source, R.id.tv_expenseTypeName, "field 'expenseTypeName'", TextView.class);
    target.intervalCount = Utils.findRequiredViewAsType(source, R.id.tv_intervalCount, "field 'intervalCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // The label view is bound like the others, but the adapter also captures its initial layout
    // text as a default.
    target.intervalCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_intervalCount_label, "field 'intervalCountLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HydroProwerSmartAdapter.ViewHolder target = this.target;
    // Calling unbind() a second time fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expenseTypeName = null;
    target.intervalCount = null;
    target.price = null;
    target.intervalCountLabel = null;
  }
}
