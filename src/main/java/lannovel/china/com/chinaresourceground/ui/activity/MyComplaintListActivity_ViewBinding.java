/*
 * Binds the complaint list screen's title, list, empty-state view and swipe layout to fields of
 * MyComplaintListActivity with Butter Knife, and routes back-button taps to its onClick. Each view
 * is looked up by id in the source hierarchy, and a missing or mistyped view fails at once. unbind
 * clears those fields, detaches the listener and may run only once.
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

public class MyComplaintListActivity_ViewBinding implements Unbinder {
  private MyComplaintListActivity target;

  private View view7f08004d;

  @UiThread
  public MyComplaintListActivity_ViewBinding(MyComplaintListActivity target) {
    // The decor view is the root, so setContentView must come before this, as it does in the
    // activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComplaintListActivity_ViewBinding(final MyComplaintListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", NoDataView.class);
    // The swipe layout must be a SwipeRefreshLayout, or the refresh setup in the activity cannot
    // bind.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f08004d = view;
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
    MyComplaintListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.nodataView = null;
    target.mSwipeLayout = null;

    // The listener is detached so the back button no longer refers to the cleared activity.
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
  }
}
