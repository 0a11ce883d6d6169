/*
 * Connects the fields of a property-item row holder to views found by id, and clears them on
 * unbind. The tap area slefall is looked up as a plain View, and the other six fields are checked
 * against their declared types. The field and id names differ for the name and count views, so a
 * rename must change both. A second unbind throws, because the first one nulls target.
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

public class PropertyApplianceAdapter$viewHolder_ViewBinding implements Unbinder {
  private PropertyApplianceAdapter.viewHolder target;

  @UiThread
  public PropertyApplianceAdapter$viewHolder_ViewBinding(PropertyApplianceAdapter.viewHolder target,
      View source) {
    this.target = target;

    // findRequiredView checks only that the id is present, with no type check, since the field is
    // declared as View.
    target.slefall = Utils.findRequiredView(source, R.id.slefall, "field 'slefall'");
    // The name field is bound to tv_proper_content, not to an id called tv_name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_proper_content, "field 'tv_name'", TextView.class);
    // The count field is bound to tv_proper_count.
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_proper_count, "field 'tv_count'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.iv_down_tip = Utils.findRequiredViewAsType(source, R.id.iv_down_tip, "field 'iv_down_tip'", ImageView.class);
    target.rl_specifications = Utils.findRequiredViewAsType(source, R.id.rl_specifications, "field 'rl_specifications'", RelativeLayout.class);
    target.tv_specification_name = Utils.findRequiredViewAsType(source, R.id.tv_specification_name, "field 'tv_specification_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyApplianceAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeated call is caught by the null check
    // above.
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
