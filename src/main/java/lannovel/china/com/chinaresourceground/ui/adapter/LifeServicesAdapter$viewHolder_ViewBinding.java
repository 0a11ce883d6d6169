/*
 * Binds the picture and title views of a LifeServicesAdapter.viewHolder from the item's root view,
 * and sets them back to null on unbind. Unbind works once; a second call throws.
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

public class LifeServicesAdapter$viewHolder_ViewBinding implements Unbinder {
  private LifeServicesAdapter.viewHolder target;

  @UiThread
  public LifeServicesAdapter$viewHolder_ViewBinding(LifeServicesAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Binding fails straight away if either id is missing from the layout or names a view of
    // another type.
    target.lif_pic_iv = Utils.findRequiredViewAsType(source, R.id.lif_pic_iv, "field 'lif_pic_iv'", ImageView.class);
    target.lif_title_tv = Utils.findRequiredViewAsType(source, R.id.lif_title_tv, "field 'lif_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServicesAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw instead of clearing the holder
    // twice.
    this.target = null;

    target.lif_pic_iv = null;
    target.lif_title_tv = null;
  }
}
