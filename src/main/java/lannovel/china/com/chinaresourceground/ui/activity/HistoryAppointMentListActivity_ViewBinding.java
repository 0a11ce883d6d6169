/*
 * Connects the history list screen to its views. A constructor finds six views under the given
 * root by id, checks their types and assigns them to the activity's fields, and unbind clears them
 * again. The single-argument constructor searches the activity's whole window.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class HistoryAppointMentListActivity_ViewBinding implements Unbinder {
  private HistoryAppointMentListActivity target;

  @UiThread
  public HistoryAppointMentListActivity_ViewBinding(HistoryAppointMentListActivity target) {
    // The window's decor view is the root of everything setContentView inflated, so every id in
    // the activity layout is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryAppointMentListActivity_ViewBinding(HistoryAppointMentListActivity target,
      View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.appointment_rv = Utils.findRequiredViewAsType(source, R.id.appointment_rv, "field 'appointment_rv'", RecyclerView.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAppointMentListActivity target = this.target;
    // The stored target is cleared before the fields are, so calling unbind twice throws rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_tv = null;
    target.back_iv = null;
    target.swipeLayout = null;
    target.appointment_rv = null;
    target.nodata_view = null;
  }
}
