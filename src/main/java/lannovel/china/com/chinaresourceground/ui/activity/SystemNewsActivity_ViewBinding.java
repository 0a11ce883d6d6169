/*
 * Assigns SystemNewsActivity's five @BindView fields from views found by id under a root view, and
 * unbind clears them again. No click listeners are attached here; the activity sets its own in
 * initView. Each lookup throws if the id is missing or the view has a different type, and the
 * quoted text names the field in that error.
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

public class SystemNewsActivity_ViewBinding implements Unbinder {
  private SystemNewsActivity target;

  @UiThread
  public SystemNewsActivity_ViewBinding(SystemNewsActivity target) {
    // The decor view as root lets every id be found across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNewsActivity_ViewBinding(SystemNewsActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.news_recyclerview = Utils.findRequiredViewAsType(source, R.id.news_recyclerview, "field 'news_recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.back_iv = null;
    target.news_recyclerview = null;
    target.swipeLayout = null;
    target.nodata_view = null;
  }
}
