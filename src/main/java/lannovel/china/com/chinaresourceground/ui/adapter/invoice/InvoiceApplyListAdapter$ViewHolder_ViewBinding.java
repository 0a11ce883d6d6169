/*
 * Fills the seven view fields of an application-list row holder, five text views and two image
 * views, from a row view, and empties them on unbind. The constructor is meant for the UI thread.
 * unbind clears the stored holder first, so a second call throws instead of clearing twice.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceApplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceApplyListAdapter.ViewHolder target;

  @UiThread
  public InvoiceApplyListAdapter$ViewHolder_ViewBinding(InvoiceApplyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, and the message
    // names the field.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.iv_special_flag = Utils.findRequiredViewAsType(source, R.id.iv_special_flag, "field 'iv_special_flag'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_invoice_number = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tv_invoice_number'", TextView.class);
    target.tv_invoice_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_invoice_apply_date, "field 'tv_invoice_apply_date'", TextView.class);
    target.tv_decimal_des = Utils.findRequiredViewAsType(source, R.id.tv_decimal_des, "field 'tv_decimal_des'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplyListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_number = null;
    target.iv_special_flag = null;
    target.tv_title = null;
    target.tv_invoice_number = null;
    target.tv_invoice_apply_date = null;
    target.tv_decimal_des = null;
    target.iv_status = null;
  }
}
