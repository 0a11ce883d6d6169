/*
 * Fills the three view fields of PropertyDeliveryNoteAdapter.viewHolderTwo from an appliance_item
 * row, and clears them again in unbind. The binding keeps its holder only until unbind.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PropertyDeliveryNoteAdapter$viewHolderTwo_ViewBinding implements Unbinder {
  private PropertyDeliveryNoteAdapter.viewHolderTwo target;

  @UiThread
  public PropertyDeliveryNoteAdapter$viewHolderTwo_ViewBinding(
      PropertyDeliveryNoteAdapter.viewHolderTwo target, View source) {
    this.target = target;

    target.tv_appliance_title = Utils.findRequiredViewAsType(source, R.id.tv_appliance_title, "field 'tv_appliance_title'", TextView.class);
    // The view is cast to the support-library RecyclerView, so the layout must hold that class
    // under rv_rooms, or the constructor throws.
    target.rv_rooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rv_rooms'", RecyclerView.class);
    target.l_rooms_layout = Utils.findRequiredViewAsType(source, R.id.l_rooms_layout, "field 'l_rooms_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDeliveryNoteAdapter.viewHolderTwo target = this.target;
    // Any unbind after the first one throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_appliance_title = null;
    target.rv_rooms = null;
    target.l_rooms_layout = null;
  }
}
