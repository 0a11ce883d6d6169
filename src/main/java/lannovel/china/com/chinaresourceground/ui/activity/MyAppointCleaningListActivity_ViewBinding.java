/*
 * Wires a MyAppointCleaningListActivity to its layout. The constructor looks up the title, list,
 * empty-state and swipe-refresh views by id and stores each one in the activity's fields, failing
 * if an id is missing. It also puts a debounced click handler on the back button. The one-argument
 * form searches the activity window's decor view, so it can only succeed after the content view
 * has been set. unbind clears those fields and detaches the listener, and it may run once per
 * binding.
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

public class MyAppointCleaningListActivity_ViewBinding implements Unbinder {
  private MyAppointCleaningListActivity target;

  /**
   * Holds the back button so that unbind can remove the click listener set on it.
   */
  private View view2131230797;

  @UiThread
  public MyAppointCleaningListActivity_ViewBinding(MyAppointCleaningListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointCleaningListActivity_ViewBinding(final MyAppointCleaningListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", NoDataView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    // DebouncingOnClickListener passes the click to doClick, which calls the activity's
    // no-argument onClick and ignores the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointCleaningListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.nodataView = null;
    target.mSwipeLayout = null;

    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
