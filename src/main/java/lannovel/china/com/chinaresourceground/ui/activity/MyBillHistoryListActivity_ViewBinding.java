/*
 * Binds MyBillHistoryListActivity's back button, title, list, swipe layout and empty-state view
 * from a source view using ButterKnife helpers. Clicks on back_iv and title_right_tv go through
 * debounced listeners to target.onClick. Each lookup is required, so the activity's layout must be
 * set before construction. The clicked views are kept in the view-prefixed fields so that unbind
 * can detach their listeners and then null the activity's bound fields; a second unbind throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class MyBillHistoryListActivity_ViewBinding implements Unbinder {
  private MyBillHistoryListActivity target;

  private View view2131230797;

  private View view2131231868;

  @UiThread
  public MyBillHistoryListActivity_ViewBinding(MyBillHistoryListActivity target) {
    // Using the decor view as the root lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillHistoryListActivity_ViewBinding(final MyBillHistoryListActivity target, View source) {
    this.target = target;

    View view;
    // back_iv feeds both the backIv field and onClick, so it is found once as a View and then cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
    // title_right_tv is only wired for clicks; no field receives it.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onClick'");
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.nodata_view = null;

    // Removing the listeners releases the activity they captured.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
  }
}
