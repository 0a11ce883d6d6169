/*
 * Connects MyBillListActivity's annotated fields to the views in its layout and sends clicks on
 * back_iv and title_right_tv to its onClick. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any given root. unbind reverses every
 * assignment, removes both click listeners and may run only once.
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

public class MyBillListActivity_ViewBinding implements Unbinder {
  private MyBillListActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back button.
   */
  private View view2131230797;

  private View view2131231868;

  @UiThread
  public MyBillListActivity_ViewBinding(MyBillListActivity target) {
    // Uses the whole window as the search root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillListActivity_ViewBinding(final MyBillListActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id, so a renamed view fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230797 = view;
    // The debouncing listener passes one click and ignores further ones until it re-enables itself
    // on the next main-thread cycle, so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillListActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.nodata_view = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
  }
}
