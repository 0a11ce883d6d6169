/*
 * Binds the store-environment fragment's only RecyclerView field from its layout and nulls it on
 * unbind. unbind throws if the binding was already cleared.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class StoreEnvironmentFragment_ViewBinding implements Unbinder {
  private StoreEnvironmentFragment target;

  @UiThread
  public StoreEnvironmentFragment_ViewBinding(StoreEnvironmentFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.environment_recyclerl = Utils.findRequiredViewAsType(source, R.id.environment_recycler, "field 'environment_recyclerl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEnvironmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.environment_recyclerl = null;
  }
}
