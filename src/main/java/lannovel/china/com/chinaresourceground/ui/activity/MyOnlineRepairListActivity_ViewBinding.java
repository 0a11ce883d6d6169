/*
 * Binds the repair-list screen's title text, recycler view, no-data view and swipe-refresh layout
 * from a root view into the activity's fields. It also routes clicks on the back image to the
 * activity's no-argument onClick. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the fields and the listener, and a second call throws.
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

public class MyOnlineRepairListActivity_ViewBinding implements Unbinder {
  private MyOnlineRepairListActivity target;

  private View viewBackIv;

  @UiThread
  public MyOnlineRepairListActivity_ViewBinding(MyOnlineRepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOnlineRepairListActivity_ViewBinding(final MyOnlineRepairListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", NoDataView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The back image is kept in viewBackIv only so that unbind can detach its listener. The
    // debouncing listener drops rapid repeat taps before they reach target.onClick.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOnlineRepairListActivity target = this.target;
    // A null target means unbind already ran, so each binding can be released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.nodataView = null;
    target.mSwipeLayout = null;

    // The listener holds a reference to the activity, so it is cleared along with the view
    // reference.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
