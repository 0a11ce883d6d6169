/*
 * Binds the three views of a discount row holder by id and releases them again. The constructor
 * looks up title_tv, amount_tv and ivHelp in the source view and assigns them to the holder's
 * fields, and Utils.findRequiredViewAsType fails if an id is missing or has another type. unbind
 * drops the held target before nulling those fields, so a second call finds no target and throws.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class BillDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillDiscountAdapter.ViewHolder target;

  @UiThread
  public BillDiscountAdapter$ViewHolder_ViewBinding(BillDiscountAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.amountTv = null;
    target.ivHelp = null;
  }
}
