/*
 * Binds the key and value text views of an invoice detail row into its holder and clears them on
 * unbind; a second unbind throws.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceApplayDetailTopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceApplayDetailTopListAdapter.ViewHolder target;

  @UiThread
  public InvoiceApplayDetailTopListAdapter$ViewHolder_ViewBinding(
      InvoiceApplayDetailTopListAdapter.ViewHolder target, View source) {
    // Stored so unbind can reach the holder; null afterwards marks the bindings as cleared.
    this.target = target;

    // Throws at holder creation if the row lacks either id or the view is not a TextView.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplayDetailTopListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
    target.tv_value = null;
  }
}
