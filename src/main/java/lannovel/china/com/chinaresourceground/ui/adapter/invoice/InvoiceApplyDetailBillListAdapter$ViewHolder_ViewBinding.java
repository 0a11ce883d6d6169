/*
 * Fills the four text fields of a detail-bill row holder from a row view, and empties them again
 * on unbind. The constructor is meant for the UI thread. unbind nulls the stored holder first, so
 * a second call throws instead of clearing twice.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceApplyDetailBillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceApplyDetailBillListAdapter.ViewHolder target;

  @UiThread
  public InvoiceApplyDetailBillListAdapter$ViewHolder_ViewBinding(
      InvoiceApplyDetailBillListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is absent or is not a TextView,
    // so the row layout must hold all four ids.
    target.tv_house_info = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'tv_house_info'", TextView.class);
    target.tv_contract_info = Utils.findRequiredViewAsType(source, R.id.tv_contract_info, "field 'tv_contract_info'", TextView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplyDetailBillListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_house_info = null;
    target.tv_contract_info = null;
    target.tv_section = null;
    target.tv_total = null;
  }
}
