/*
 * Fills the four view fields of PropertyDeliveryNoteAdapter.viewHolderOne from a row view, and can
 * later clear them. ButterKnife.bind, called in the holder's constructor, finds this class by its
 * name and runs the constructor. unbind undoes that work only once.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PropertyDeliveryNoteAdapter$viewHolderOne_ViewBinding implements Unbinder {
  private PropertyDeliveryNoteAdapter.viewHolderOne target;

  @UiThread
  public PropertyDeliveryNoteAdapter$viewHolderOne_ViewBinding(
      PropertyDeliveryNoteAdapter.viewHolderOne target, View source) {
    this.target = target;

    // Each lookup searches source by id and throws an IllegalStateException if the view is missing
    // or of another class. tv_count and tv_creation are read from the tv_electric_count and
    // tv_electric_creation ids, not from ids with their own names.
    target.tv_read_title = Utils.findRequiredViewAsType(source, R.id.tv_read_title, "field 'tv_read_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_electric_count, "field 'tv_count'", TextView.class);
    target.tv_creation = Utils.findRequiredViewAsType(source, R.id.tv_electric_creation, "field 'tv_creation'", TextView.class);
    target.l_layout = Utils.findRequiredViewAsType(source, R.id.l_layout, "field 'l_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDeliveryNoteAdapter.viewHolderOne target = this.target;
    // Clearing target first makes a second unbind fail here. Without that, it would write nulls
    // into a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_read_title = null;
    target.tv_count = null;
    target.tv_creation = null;
    target.l_layout = null;
  }
}
