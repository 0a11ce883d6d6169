/*
 * Binds the twelve views of a contract list row into the fields of a
 * ContractHistoryListAdapter.ViewHolder, then releases them. The constructor looks up each view by
 * id in the row and assigns it to the holder. unbind nulls those same fields and works once per
 * binding object; a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ContractHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which is how it detects that the bindings
   * were already cleared.
   */
  private ContractHistoryListAdapter.ViewHolder target;

  @UiThread
  public ContractHistoryListAdapter$ViewHolder_ViewBinding(ContractHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", TextView.class);
    target.functionTv = Utils.findRequiredViewAsType(source, R.id.function_tv, "field 'functionTv'", TextView.class);
    target.cotenantTv = Utils.findRequiredViewAsType(source, R.id.tvCotenant, "field 'cotenantTv'", TextView.class);
    target.contactSellerTv = Utils.findRequiredViewAsType(source, R.id.contact_seller_tv, "field 'contactSellerTv'", TextView.class);
    target.infoRegistrationTv = Utils.findRequiredViewAsType(source, R.id.tv_rinfo_registration, "field 'infoRegistrationTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is cleared before any view is nulled, so a
    // repeated call sees null and throws instead of running twice.
    ContractHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These twelve nulls match the twelve assignments in the constructor and drop the holder's
    // references to the row's views.
    target.picIv = null;
    target.nameTv = null;
    target.dateTv = null;
    target.statusTv = null;
    target.priceTv = null;
    target.typeTv = null;
    target.transfer = null;
    target.functionTv = null;
    target.cotenantTv = null;
    target.contactSellerTv = null;
    target.infoRegistrationTv = null;
    target.bottomLl = null;
  }
}
