/*
 * Attaches the five TextViews of a BillListAdapter.ViewHolderType1 from its item view by id and
 * detaches them again. The constructor fills each field and unbind clears them, so each instance
 * makes one bind and unbind cycle.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class BillListAdapter$ViewHolderType1_ViewBinding implements Unbinder {
  private BillListAdapter.ViewHolderType1 target;

  @UiThread
  public BillListAdapter$ViewHolderType1_ViewBinding(BillListAdapter.ViewHolderType1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not a TextView, so the layout must contain all five ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.payDateTv = Utils.findRequiredViewAsType(source, R.id.pay_date_tv, "field 'payDateTv'", TextView.class);
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'payAmountTv'", TextView.class);
    target.goPayTv = Utils.findRequiredViewAsType(source, R.id.go_pay_tv, "field 'goPayTv'", TextView.class);
    target.endPayDateTv = Utils.findRequiredViewAsType(source, R.id.end_pay_date_tv, "field 'endPayDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListAdapter.ViewHolderType1 target = this.target;
    // A second unbind is rejected here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.payDateTv = null;
    target.payAmountTv = null;
    target.goPayTv = null;
    target.endPayDateTv = null;
  }
}
