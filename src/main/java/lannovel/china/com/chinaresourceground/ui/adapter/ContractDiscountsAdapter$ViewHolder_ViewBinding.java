/*
 * Binds the expand toggle area, arrow icon, discount title and value texts, and the nested detail
 * list of a contract-discount row holder, and clears them on unbind.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ContractDiscountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractDiscountsAdapter.ViewHolder target;

  @UiThread
  public ContractDiscountsAdapter$ViewHolder_ViewBinding(ContractDiscountsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_down = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rl_down'", RelativeLayout.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.tv_discounts_title = Utils.findRequiredViewAsType(source, R.id.tv_discounts_title, "field 'tv_discounts_title'", TextView.class);
    target.tv_discounts_value = Utils.findRequiredViewAsType(source, R.id.tv_discounts_value, "field 'tv_discounts_value'", TextView.class);
    // Every lookup is required: a missing id or a view of another type throws with the quoted
    // field name, so rv_discount_detail must be a RecyclerView in the layout.
    target.rv_discount_detail = Utils.findRequiredViewAsType(source, R.id.rv_discount_detail, "field 'rv_discount_detail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDiscountsAdapter.ViewHolder target = this.target;
    // Unbind may run only once per binding; after it the holder's fields are null and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_down = null;
    target.iv_down = null;
    target.tv_discounts_title = null;
    target.tv_discounts_value = null;
    target.rv_discount_detail = null;
  }
}
