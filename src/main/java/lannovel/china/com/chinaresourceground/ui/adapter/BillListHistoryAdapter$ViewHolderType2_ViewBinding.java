/*
 * Attaches four TextViews, including the status view, to a BillListHistoryAdapter.ViewHolderType2
 * by id, and unbind sets all four back to null.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class BillListHistoryAdapter$ViewHolderType2_ViewBinding implements Unbinder {
  private BillListHistoryAdapter.ViewHolderType2 target;

  @UiThread
  public BillListHistoryAdapter$ViewHolderType2_ViewBinding(BillListHistoryAdapter.ViewHolderType2 target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refundDateTv = Utils.findRequiredViewAsType(source, R.id.refund_date_tv, "field 'refundDateTv'", TextView.class);
    target.refundAmountTv = Utils.findRequiredViewAsType(source, R.id.refund_amount_tv, "field 'refundAmountTv'", TextView.class);
    // The status_tv lookup is required like the others, so a layout without that id fails here
    // when the holder is built.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListHistoryAdapter.ViewHolderType2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line target is null, so calling unbind twice throws IllegalStateException.
    this.target = null;

    target.titleTv = null;
    target.refundDateTv = null;
    target.refundAmountTv = null;
    target.statusTv = null;
  }
}
