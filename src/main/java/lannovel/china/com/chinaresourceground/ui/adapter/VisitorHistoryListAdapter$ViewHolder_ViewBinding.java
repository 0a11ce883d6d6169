/*
 * Binds and unbinds the two text views of a visitor history row holder. The constructor finds each
 * view by id in the row and stores it in the holder, and unbind clears them.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class VisitorHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitorHistoryListAdapter.ViewHolder target;

  @UiThread
  public VisitorHistoryListAdapter$ViewHolder_ViewBinding(VisitorHistoryListAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; a null value later marks the bindings as already
    // cleared.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView, so a layout without these ids fails when the holder is created.
    target.visitorName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'visitorName'", TextView.class);
    target.planTime = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'planTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorHistoryListAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorName = null;
    target.planTime = null;
  }
}
