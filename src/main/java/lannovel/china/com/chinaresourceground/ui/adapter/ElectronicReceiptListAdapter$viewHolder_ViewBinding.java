/*
 * Binds the single title text view of an electronic-receipt row holder. unbind() clears it and the
 * stored holder; a second call throws IllegalStateException.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ElectronicReceiptListAdapter$viewHolder_ViewBinding implements Unbinder {
  private ElectronicReceiptListAdapter.viewHolder target;

  @UiThread
  public ElectronicReceiptListAdapter$viewHolder_ViewBinding(ElectronicReceiptListAdapter.viewHolder target, View source) {
    this.target = target;

    // The holder's item field is not set here; the holder's constructor assigns it before binding
    // runs.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_ele_receipter_left, "field 'tv_left'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicReceiptListAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
  }
}
