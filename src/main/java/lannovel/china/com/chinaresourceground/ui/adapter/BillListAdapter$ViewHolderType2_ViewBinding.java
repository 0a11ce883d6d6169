/*
 * Attaches the title, refund date and refund amount TextViews of a BillListAdapter.ViewHolderType2
 * by id, and unbind later sets those three fields back to null.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class BillListAdapter$ViewHolderType2_ViewBinding implements Unbinder {
  private BillListAdapter.ViewHolderType2 target;

  @UiThread
  public BillListAdapter$ViewHolderType2_ViewBinding(BillListAdapter.ViewHolderType2 target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the layout
    // inflated for this holder must provide all three ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refundDateTv = Utils.findRequiredViewAsType(source, R.id.refund_date_tv, "field 'refundDateTv'", TextView.class);
    target.refundAmountTv = Utils.findRequiredViewAsType(source, R.id.refund_amount_tv, "field 'refundAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListAdapter.ViewHolderType2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared makes any later unbind throw.
    this.target = null;

    target.titleTv = null;
    target.refundDateTv = null;
    target.refundAmountTv = null;
  }
}
