/*
 * Binds the label text and bottom indicator image of a filter tab into its holder and clears them
 * again on unbind.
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

public class InvoiceApplayFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceApplayFilterAdapter.ViewHolder target;

  @UiThread
  public InvoiceApplayFilterAdapter$ViewHolder_ViewBinding(
      InvoiceApplayFilterAdapter.ViewHolder target, View source) {
    // Stored so unbind can reach the holder; null later marks the bindings as cleared.
    this.target = target;

    // Throws when the tab layout lacks an id or the view has a different type.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplayFilterAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.iv_bottom = null;
  }
}
