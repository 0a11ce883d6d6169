/*
 * Binds and releases the row views of a co-tenant management list holder. The constructor finds
 * each child view by id in the row and stores it on the holder's fields. unbind() nulls the same
 * fields and drops the stored holder, so each binding can be released once.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CotenantManagementAdapter$CotenantManagementViewHolder_ViewBinding implements Unbinder {
  private CotenantManagementAdapter.CotenantManagementViewHolder target;

  @UiThread
  public CotenantManagementAdapter$CotenantManagementViewHolder_ViewBinding(
      CotenantManagementAdapter.CotenantManagementViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is absent from the row layout; the quoted field
    // name goes into that failure message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAgreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_agree_status, "field 'tvAgreeStatus'", TextView.class);
    // The divider is held as a plain View, so no type check is made for it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CotenantManagementAdapter.CotenantManagementViewHolder target = this.target;
    // A second unbind() reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdCard = null;
    target.tvPhone = null;
    target.tvAgreeStatus = null;
    target.vDivider = null;
  }
}
