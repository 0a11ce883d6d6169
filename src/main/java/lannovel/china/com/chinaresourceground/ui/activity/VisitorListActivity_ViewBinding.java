/*
 * Connects VisitorListActivity's annotated view fields and its back-button handler to the views
 * under a root view, and undoes that in unbind. The one-argument constructor uses the activity's
 * decor view as that root. Each view is looked up by id and must exist, and the lookup fails with
 * a message naming the field that needed it. unbind clears the fields and the click listener and
 * can succeed only once.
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

public class VisitorListActivity_ViewBinding implements Unbinder {
  private VisitorListActivity target;

  /**
   * Holds the back button so unbind can detach its click listener later.
   */
  private View view2131230797;

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorListActivity_ViewBinding(final VisitorListActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves both the back_iv field and the goBack click handler, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'goBack'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131230797 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call goBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorListActivity target = this.target;
    // target is set to null before the fields are cleared, which makes a second unbind call throw
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.noDataView = null;

    // Detaching the listener drops the reference that the anonymous listener holds to the
    // activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
