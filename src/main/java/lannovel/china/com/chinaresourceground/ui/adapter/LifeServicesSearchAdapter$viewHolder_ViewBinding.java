/*
 * Binds the icon, title and right-hand image of a LifeServicesSearchAdapter.viewHolder from the
 * row's root view, and clears all three fields on unbind. The binding is single use: unbind a
 * second time and it throws.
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

public class LifeServicesSearchAdapter$viewHolder_ViewBinding implements Unbinder {
  private LifeServicesSearchAdapter.viewHolder target;

  @UiThread
  public LifeServicesSearchAdapter$viewHolder_ViewBinding(
      LifeServicesSearchAdapter.viewHolder target, View source) {
    this.target = target;

    target.life_pic_iv = Utils.findRequiredViewAsType(source, R.id.life_pic_iv, "field 'life_pic_iv'", ImageView.class);
    target.life_title_tv = Utils.findRequiredViewAsType(source, R.id.life_title_tv, "field 'life_title_tv'", TextView.class);
    // iv_right is bound although the adapter never touches it; it is still required, so the layout
    // must contain R.id.iv_right or binding fails.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServicesSearchAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the view fields are cleared, so the null check above catches any
    // repeat call.
    this.target = null;

    target.life_pic_iv = null;
    target.life_title_tv = null;
    target.iv_right = null;
  }
}
