/*
 * Binds the title and amount views of a bill line row holder by id and releases them. The
 * constructor fills titleTv and amountTv from the source view and fails through
 * findRequiredViewAsType when an id is absent or has another type. unbind drops the target before
 * nulling both fields, so calling it twice throws.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class BillLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillLineAdapter.ViewHolder target;

  @UiThread
  public BillLineAdapter$ViewHolder_ViewBinding(BillLineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillLineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.amountTv = null;
  }
}
