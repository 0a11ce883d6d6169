/*
 * Connects ReserveHouseHistoryListActivity's bound fields to views found under a root view. It
 * sends clicks on title_right_tv and back_iv to the activity's onClick through debouncing
 * listeners. Each lookup throws if its id is missing or the view has the wrong type, so the layout
 * must contain all six ids. The two clickable views are held here so that unbind can detach their
 * listeners. unbind nulls the activity's fields and throws IllegalStateException if it is called a
 * second time.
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

public class ReserveHouseHistoryListActivity_ViewBinding implements Unbinder {
  private ReserveHouseHistoryListActivity target;

  private View titleRightTvView;

  private View backIvView;

  @UiThread
  public ReserveHouseHistoryListActivity_ViewBinding(ReserveHouseHistoryListActivity target) {
    // The decor view is the lookup root, so this needs the content view set first, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveHouseHistoryListActivity_ViewBinding(final ReserveHouseHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // title_right_tv is both a field and a click source, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field names in the quoted text appear only in the exception thrown for a missing or
    // mistyped view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
    // back_iv has no field in the activity; only this binding keeps it, for removing its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveHouseHistoryListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRightTv = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.mSwipeLayout = null;
    target.nodata_view = null;

    // Listeners are detached so the views no longer reference the activity through them.
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
