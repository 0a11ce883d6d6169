/*
 * Binds the eight views of an invoice bill row into its holder and releases them again. The
 * constructor looks up each view by id in the inflated row and writes it into the matching holder
 * field. unbind reverses this, and after it the binding cannot be used again.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceApplayBillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceApplayBillListAdapter.ViewHolder target;

  @UiThread
  public InvoiceApplayBillListAdapter$ViewHolder_ViewBinding(
      InvoiceApplayBillListAdapter.ViewHolder target, View source) {
    // Stored so unbind can reach the holder; null later means the bindings are gone.
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so the
    // layout must contain all eight ids.
    target.cb_choose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cb_choose'", CheckBox.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_house_info = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'tv_house_info'", TextView.class);
    target.tv_contract_info = Utils.findRequiredViewAsType(source, R.id.tv_contract_info, "field 'tv_contract_info'", TextView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplayBillListAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here instead of clearing an empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_choose = null;
    target.ll_all = null;
    target.iv_type = null;
    target.tv_type = null;
    target.tv_amount = null;
    target.tv_house_info = null;
    target.tv_contract_info = null;
    target.tv_section = null;
  }
}
