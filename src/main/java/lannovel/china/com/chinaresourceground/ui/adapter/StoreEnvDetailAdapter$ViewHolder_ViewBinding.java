/*
 * Finds the icon, name and distance views of a facility row and stores them in a
 * StoreEnvDetailAdapter.ViewHolder. unbind nulls those fields and can run only once.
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

public class StoreEnvDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreEnvDetailAdapter.ViewHolder target;

  @UiThread
  public StoreEnvDetailAdapter$ViewHolder_ViewBinding(StoreEnvDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another class.
    target.item_icon_iv = Utils.findRequiredViewAsType(source, R.id.item_icon_iv, "field 'item_icon_iv'", ImageView.class);
    target.env_name_tv = Utils.findRequiredViewAsType(source, R.id.env_name_tv, "field 'env_name_tv'", TextView.class);
    target.env_distance_tv = Utils.findRequiredViewAsType(source, R.id.env_distance_tv, "field 'env_distance_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEnvDetailAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_icon_iv = null;
    target.env_name_tv = null;
    target.env_distance_tv = null;
  }
}
