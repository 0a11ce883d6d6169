/*
 * Connects the six TextView fields of a bill-row holder to the views with matching ids in the row
 * layout, and clears them again on unbind. The constructor fills every field before the holder is
 * used, and unbind may run only once, because it nulls the stored target that it checks first.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class NetworkBillListAdapter$ViewHolderType_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled; a null value here marks the bindings as already
   * cleared.
   */
  private NetworkBillListAdapter.ViewHolderType target;

  @UiThread
  public NetworkBillListAdapter$ViewHolderType_ViewBinding(NetworkBillListAdapter.ViewHolderType target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent from
    // source or the view is not a TextView, so the layout and holder must stay in step.
    target.tv_bill_number = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tv_bill_number'", TextView.class);
    target.tv_bill_status = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tv_bill_status'", TextView.class);
    target.tv_need_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_date, "field 'tv_need_pay_date'", TextView.class);
    target.tv_serviceLife = Utils.findRequiredViewAsType(source, R.id.tv_serviceLife, "field 'tv_serviceLife'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkBillListAdapter.ViewHolderType target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bill_number = null;
    target.tv_bill_status = null;
    target.tv_need_pay_date = null;
    target.tv_serviceLife = null;
    target.tv_pay_amount = null;
    target.tv_go_pay = null;
  }
}
