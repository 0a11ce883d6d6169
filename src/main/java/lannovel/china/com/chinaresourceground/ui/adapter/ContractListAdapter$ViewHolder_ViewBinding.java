/*
 * Binds the views of one contract list item to the fields of a ContractListAdapter.ViewHolder and
 * releases them again. The constructor looks up each view by id inside the source view, casts it
 * to the field's type, stores it, and keeps the holder. unbind sets every one of those fields to
 * null and drops the holder, so it can succeed only once per binding.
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

public class ContractListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; null after unbind, which is how a second unbind is detected.
   */
  private ContractListAdapter.ViewHolder target;

  @UiThread
  public ContractListAdapter$ViewHolder_ViewBinding(ContractListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one: if the id is not found under source, the library throws and
    // uses the quoted field name in its message, so a layout change that removes an id fails here
    // at bind time.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", TextView.class);
    target.functionTv = Utils.findRequiredViewAsType(source, R.id.function_tv, "field 'functionTv'", TextView.class);
    target.contactSellerTv = Utils.findRequiredViewAsType(source, R.id.contact_seller_tv, "field 'contactSellerTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.endPayDateTv = Utils.findRequiredViewAsType(source, R.id.end_pay_date_tv, "field 'endPayDateTv'", TextView.class);
    target.tvCotenant = Utils.findRequiredViewAsType(source, R.id.tvCotenant, "field 'tvCotenant'", TextView.class);
    // The layout id and the field name differ here and on the next line (property_delivery to
    // tv_property_delivery), so a rename must keep the id, the field and the matching @BindView
    // annotation in step.
    target.tv_property_delivery = Utils.findRequiredViewAsType(source, R.id.property_delivery, "field 'tv_property_delivery'", TextView.class);
    target.tv_property_delivery_tip = Utils.findRequiredViewAsType(source, R.id.property_delivery_tip, "field 'tv_property_delivery_tip'", TextView.class);
    target.tv_rinfo_registration = Utils.findRequiredViewAsType(source, R.id.tv_rinfo_registration, "field 'tv_rinfo_registration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails fast instead of silently nulling fields of a holder it no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared; after this point the binding
    // can no longer reach it.
    this.target = null;

    target.picIv = null;
    target.nameTv = null;
    target.dateTv = null;
    target.statusTv = null;
    target.priceTv = null;
    target.typeTv = null;
    target.transfer = null;
    target.functionTv = null;
    target.contactSellerTv = null;
    target.bottomLl = null;
    target.endPayDateTv = null;
    target.tvCotenant = null;
    target.tv_property_delivery = null;
    target.tv_property_delivery_tip = null;
    target.tv_rinfo_registration=null;
  }
}
