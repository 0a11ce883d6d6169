/*
 * Links HouseTypeDisposeFragment's two text fields and its grid field to views found by id, and
 * clears them in unbind. findRequiredViewAsType fails at bind time if an id is missing or has the
 * wrong view type, and unbind may run once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HouseTypeDisposeFragment_ViewBinding implements Unbinder {
  private HouseTypeDisposeFragment target;

  @UiThread
  public HouseTypeDisposeFragment_ViewBinding(HouseTypeDisposeFragment target, View source) {
    this.target = target;

    target.area_value_tv = Utils.findRequiredViewAsType(source, R.id.area_value_tv, "field 'area_value_tv'", TextView.class);
    target.direction_value_tv = Utils.findRequiredViewAsType(source, R.id.direction_value_tv, "field 'direction_value_tv'", TextView.class);
    target.dispose_gridview = Utils.findRequiredViewAsType(source, R.id.dispose_gridview, "field 'dispose_gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeDisposeFragment target = this.target;
    // Because target is cleared first, calling unbind again throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.area_value_tv = null;
    target.direction_value_tv = null;
    target.dispose_gridview = null;
  }
}
