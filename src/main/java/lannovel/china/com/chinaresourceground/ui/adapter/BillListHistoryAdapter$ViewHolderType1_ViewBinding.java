/*
 * Attaches the title, pay date and pay amount TextViews of a
 * BillListHistoryAdapter.ViewHolderType1 by id, and unbind sets them back to null once.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class BillListHistoryAdapter$ViewHolderType1_ViewBinding implements Unbinder {
  private BillListHistoryAdapter.ViewHolderType1 target;

  @UiThread
  public BillListHistoryAdapter$ViewHolderType1_ViewBinding(BillListHistoryAdapter.ViewHolderType1 target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the inflated
    // layout must hold all three ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.payDateTv = Utils.findRequiredViewAsType(source, R.id.pay_date_tv, "field 'payDateTv'", TextView.class);
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'payAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListHistoryAdapter.ViewHolderType1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind hits the check above and throws.
    this.target = null;

    target.titleTv = null;
    target.payDateTv = null;
    target.payAmountTv = null;
  }
}
