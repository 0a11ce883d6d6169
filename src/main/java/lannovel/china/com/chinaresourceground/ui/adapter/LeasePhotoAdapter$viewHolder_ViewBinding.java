/*
 * Binds the three views of a LeasePhotoAdapter.viewHolder by looking each one up by id in the
 * given root view, and sets those same fields back to null on unbind. The constructor fills the
 * holder; unbind may then run once, and a second call throws because target is already null.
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

public class LeasePhotoAdapter$viewHolder_ViewBinding implements Unbinder {
  private LeasePhotoAdapter.viewHolder target;

  @UiThread
  public LeasePhotoAdapter$viewHolder_ViewBinding(LeasePhotoAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is not of the
    // stated type, so the item layout must hold all three ids.
    target.tv_photp_tip = Utils.findRequiredViewAsType(source, R.id.tv_photp_tip, "field 'tv_photp_tip'", TextView.class);
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeasePhotoAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views marks this binding as spent, so any later unbind call stops
    // at the check above.
    this.target = null;

    target.tv_photp_tip = null;
    target.pic_iv = null;
    target.delete_iv = null;
  }
}
