/*
 * Fills NetworkFeeListActivity's bound fields with views found by id under a source view, and
 * routes clicks on back_iv and detail_iv to the activity's onClick. The two clickable views are
 * also kept here so that unbind can detach their listeners after setting the activity's fields to
 * null. It is used once per bind; a second unbind throws.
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

public class NetworkFeeListActivity_ViewBinding implements Unbinder {
  private NetworkFeeListActivity target;

  private View backIvClick;
  private View detailIvClick;

  @UiThread
  public NetworkFeeListActivity_ViewBinding(NetworkFeeListActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkFeeListActivity_ViewBinding(final NetworkFeeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout has no view with this id,
    // so a renamed id fails at bind time and not later with a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_iv, "field 'detailIv' and method 'onClick'");
    target.detailIv = Utils.castView(view, R.id.detail_iv, "field 'detailIv'", ImageView.class);
    detailIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFeeListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.detailIv = null;
    target.titleRightTv = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.nodata_view = null;

    backIvClick.setOnClickListener(null);
    backIvClick = null;
    detailIvClick.setOnClickListener(null);
    detailIvClick = null;
  }
}
