/*
 * Binds MyContractHistoryListActivity to its layout. It stores seven required views in the
 * activity's fields and sends clicks on the back and right-title views to the activity's onClick
 * through debouncing listeners. Those two clickable views are also kept here so unbind can remove
 * their listeners. unbind then clears every field and throws if it runs a second time.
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

public class MyContractHistoryListActivity_ViewBinding implements Unbinder {
  private MyContractHistoryListActivity target;

  /**
   * Kept only so unbind can detach the listeners. They are the same instances stored in backIv and
   * titleRightTv.
   */
  private View viewBackIv;

  private View viewTitleRightTv;

  @UiThread
  public MyContractHistoryListActivity_ViewBinding(MyContractHistoryListActivity target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractHistoryListActivity_ViewBinding(final MyContractHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here with the quoted description, instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detailIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail at once with the exception above.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.detailIv = null;
    target.titleRightTv = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.nodata_view = null;

    // Removing the listeners drops their captured reference to the activity before the view fields
    // are cleared.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
  }
}
