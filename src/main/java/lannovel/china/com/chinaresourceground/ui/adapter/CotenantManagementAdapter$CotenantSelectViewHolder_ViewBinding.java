/*
 * Binds and releases the row views of a co-tenant selection list holder: a selection icon, the
 * name, ID number, phone, approval status and document type texts, and the front and back ID
 * photos. The constructor finds each child by id in the row and assigns it to the holder. unbind()
 * clears every field and the stored holder, and throws if it is called again.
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

public class CotenantManagementAdapter$CotenantSelectViewHolder_ViewBinding implements Unbinder {
  private CotenantManagementAdapter.CotenantSelectViewHolder target;

  @UiThread
  public CotenantManagementAdapter$CotenantSelectViewHolder_ViewBinding(
      CotenantManagementAdapter.CotenantSelectViewHolder target, View source) {
    this.target = target;

    // The text ids here are the same ones used by the management-row binding, so both row layouts
    // must define them.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAgreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_agree_status, "field 'tvAgreeStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The two image views receive the ID photos that the adapter loads with Glide.
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CotenantManagementAdapter.CotenantSelectViewHolder target = this.target;
    // Clearing the target first makes any later unbind() fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvPhone = null;
    target.tvAgreeStatus = null;
    target.tvType = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
  }
}
