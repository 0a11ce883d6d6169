/*
 * Fills the seven view fields of PropertyHouseholdAdapter.viewHolder from a rooms_item row, and
 * clears them in unbind. slefall is kept as a plain View because it is only used for clicks.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PropertyHouseholdAdapter$viewHolder_ViewBinding implements Unbinder {
  private PropertyHouseholdAdapter.viewHolder target;

  @UiThread
  public PropertyHouseholdAdapter$viewHolder_ViewBinding(
      PropertyHouseholdAdapter.viewHolder target, View source) {
    this.target = target;

    // findRequiredView does no cast, so any view class under slefall is accepted. The other six
    // lookups cast to the class given and throw if the class differs.
    target.slefall = Utils.findRequiredView(source, R.id.slefall, "field 'slefall'");
    // The field names do not match the ids: tv_name reads tv_proper_content and tv_count reads
    // tv_proper_count.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_proper_content, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_proper_count, "field 'tv_count'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.iv_down_tip = Utils.findRequiredViewAsType(source, R.id.iv_down_tip, "field 'iv_down_tip'", ImageView.class);
    target.rl_specifications = Utils.findRequiredViewAsType(source, R.id.rl_specifications, "field 'rl_specifications'", RelativeLayout.class);
    target.tv_specification_name = Utils.findRequiredViewAsType(source, R.id.tv_specification_name, "field 'tv_specification_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyHouseholdAdapter.viewHolder target = this.target;
    // Once target is null, each further unbind throws. This keeps the cleanup to a single pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slefall = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_account = null;
    target.iv_down_tip = null;
    target.rl_specifications = null;
    target.tv_specification_name = null;
  }
}
