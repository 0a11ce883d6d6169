/*
 * Wires a SpecificationHouseholdAdapter.ViewHolder to its label view and its value view. The
 * constructor looks both up in the source view, checks that they are TextViews and assigns them to
 * the holder. unbind clears them, and calling it twice throws IllegalStateException.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SpecificationHouseholdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecificationHouseholdAdapter.ViewHolder target;

  @UiThread
  public SpecificationHouseholdAdapter$ViewHolder_ViewBinding(
      SpecificationHouseholdAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_specification_name = Utils.findRequiredViewAsType(source, R.id.tv_specification_name, "field 'tv_specification_name'", TextView.class);
    target.tv_specification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationHouseholdAdapter.ViewHolder target = this.target;
    // Nulling the target both releases the holder and marks the binding as spent for the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_specification_name = null;
    target.tv_specification = null;
  }
}
