/*
 * Looks up the title and amount text views of a bill line row and stores them on that row's
 * holder, and unbind later clears them again. Each lookup throws if its view id is missing from
 * the row or the view is not a TextView.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyBillDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBillDetailListAdapter.ViewHolder target;

  @UiThread
  public MyBillDetailListAdapter$ViewHolder_ViewBinding(MyBillDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillDetailListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call nulls the target before it
    // clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.amountTv = null;
  }
}
