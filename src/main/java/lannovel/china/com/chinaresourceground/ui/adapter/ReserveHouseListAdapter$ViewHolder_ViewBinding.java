/*
 * Copies the twelve views that a ReserveHouseListAdapter.ViewHolder uses from an inflated row into
 * the holder's fields, finding each one by id and expected class, and unbind clears them again.
 * The constructor fills the fields, and unbind can run only once after that.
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

public class ReserveHouseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ReserveHouseListAdapter.ViewHolder target;

  @UiThread
  public ReserveHouseListAdapter$ViewHolder_ViewBinding(ReserveHouseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the quoted field if the id is missing from the
    // row or the view has a different class.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.signContractTv = Utils.findRequiredViewAsType(source, R.id.sign_contract_tv, "field 'signContractTv'", TextView.class);
    target.goPayTv = Utils.findRequiredViewAsType(source, R.id.go_pay_tv, "field 'goPayTv'", TextView.class);
    target.contactSellerTv = Utils.findRequiredViewAsType(source, R.id.contact_seller_tv, "field 'contactSellerTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.endPayDateTv = Utils.findRequiredViewAsType(source, R.id.end_pay_date_tv, "field 'endPayDateTv'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tvSignDate, "field 'tvSignDate'", TextView.class);
    target.tvGoComment = Utils.findRequiredViewAsType(source, R.id.tvGoComment, "field 'tvGoComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveHouseListAdapter.ViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer refers to the row's views.
    target.picIv = null;
    target.nameTv = null;
    target.dateTv = null;
    target.statusTv = null;
    target.priceTv = null;
    target.signContractTv = null;
    target.goPayTv = null;
    target.contactSellerTv = null;
    target.bottomLl = null;
    target.endPayDateTv = null;
    target.tvSignDate = null;
    target.tvGoComment = null;
  }
}
