/*
 * Connects the four text views of a utility charge row to the fields of HydroProwerDoubtAdapter's
 * holder with Butter Knife. The constructor looks up each view by id and stores it, and unbind()
 * clears the same fields once. A missing id or a view that is not a TextView makes the lookup
 * throw, with the field named in the message.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HydroProwerDoubtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HydroProwerDoubtAdapter.ViewHolder target;

  @UiThread
  public HydroProwerDoubtAdapter$ViewHolder_ViewBinding(HydroProwerDoubtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.expenseTypeItem = Utils.findRequiredViewAsType(source, R.id.tv_expenseTypeItem, "field 'expenseTypeItem'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.dosage = Utils.findRequiredViewAsType(source, R.id.tv_dosage, "field 'dosage'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HydroProwerDoubtAdapter.ViewHolder target = this.target;
    // Calling unbind() a second time fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expenseTypeItem = null;
    target.price = null;
    target.dosage = null;
    target.amount = null;
  }
}
