/*
 * Binds the title and value text views of a discount-detail row holder by id and clears them on
 * unbind.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ContractDiscountsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractDiscountsDetailAdapter.ViewHolder target;

  @UiThread
  public ContractDiscountsDetailAdapter$ViewHolder_ViewBinding(
      ContractDiscountsDetailAdapter.ViewHolder target, View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

    target.tv_discount_title = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tv_discount_title'", TextView.class);
    // Both lookups throw if the id is absent or the view is not a TextView.
    target.tv_discount_value = Utils.findRequiredViewAsType(source, R.id.tv_discount_value, "field 'tv_discount_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDiscountsDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discount_title = null;
    target.tv_discount_value = null;
  }
}
