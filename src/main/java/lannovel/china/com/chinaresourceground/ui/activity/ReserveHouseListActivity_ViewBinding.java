/*
 * Binds the activity's view fields and click handlers to views found under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as root, and
 * each required lookup fails with an exception if the id is missing or has the wrong type. The
 * title-right and back views both forward clicks to the activity's onClick through debouncing
 * listeners. They are kept in fields so unbind can detach those listeners.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class ReserveHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private ReserveHouseListActivity target;

  private View view2131231868;

  private View view2131230797;

  @UiThread
  public ReserveHouseListActivity_ViewBinding(ReserveHouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveHouseListActivity_ViewBinding(final ReserveHouseListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Looked up once and used both as the titleRightTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
    // The back view is only a click source and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveHouseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails fast instead of touching released views.
    this.target = null;

    target.titleTv = null;
    target.titleRightTv = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.nodata_view = null;

    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
