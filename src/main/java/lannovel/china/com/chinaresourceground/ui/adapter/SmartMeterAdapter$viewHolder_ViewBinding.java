/*
 * Wires a SmartMeterAdapter.viewHolder to its two text views. The constructor finds the left and
 * right labels in the source view by id, checks that they are TextViews and stores them on the
 * holder. unbind nulls them again and may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SmartMeterAdapter$viewHolder_ViewBinding implements Unbinder {
  private SmartMeterAdapter.viewHolder target;

  @UiThread
  public SmartMeterAdapter$viewHolder_ViewBinding(SmartMeterAdapter.viewHolder target,
      View source) {
    this.target = target;

    target.smart_meter_item_left = Utils.findRequiredViewAsType(source, R.id.smart_meter_item_left, "field 'smart_meter_item_left'", TextView.class);
    target.smart_meter_item_right = Utils.findRequiredViewAsType(source, R.id.smart_meter_item_right, "field 'smart_meter_item_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartMeterAdapter.viewHolder target = this.target;
    // The nulled target marks the binding as released, so a repeated unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_meter_item_left = null;
    target.smart_meter_item_right = null;
  }
}
