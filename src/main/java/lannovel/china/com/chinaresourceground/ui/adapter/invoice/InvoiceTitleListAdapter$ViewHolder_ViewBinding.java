/*
 * Wires the eight view fields of the invoice title row holder to views inside a row layout, and
 * clears them again. The constructor looks up each view by its resource id and casts it to the
 * declared widget type, and unbind releases the holder and nulls every field. ButterKnife.bind in
 * the holder finds this class by the holder's binary class name plus the binding suffix, so the
 * class name must stay as it is.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceTitleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceTitleListAdapter.ViewHolder target;

  @UiThread
  public InvoiceTitleListAdapter$ViewHolder_ViewBinding(InvoiceTitleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from the row or the view has
    // another type, and names the field in the message.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.iv_special_flag = Utils.findRequiredViewAsType(source, R.id.iv_special_flag, "field 'iv_special_flag'", ImageView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.tv_invoice_title = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tv_invoice_title'", TextView.class);
    target.iv_default_flag = Utils.findRequiredViewAsType(source, R.id.iv_default_flag, "field 'iv_default_flag'", ImageView.class);
    target.tv_tax_card = Utils.findRequiredViewAsType(source, R.id.tv_tax_card, "field 'tv_tax_card'", TextView.class);
    target.iv_invoice_edit = Utils.findRequiredViewAsType(source, R.id.iv_invoice_edit, "field 'iv_invoice_edit'", ImageView.class);
    target.iv_invoice_delete = Utils.findRequiredViewAsType(source, R.id.iv_invoice_delete, "field 'iv_invoice_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceTitleListAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot, so a second call hits the null check and throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.iv_special_flag = null;
    target.tv_special = null;
    target.tv_invoice_title = null;
    target.iv_default_flag = null;
    target.tv_tax_card = null;
    target.iv_invoice_edit = null;
    target.iv_invoice_delete = null;
  }
}
