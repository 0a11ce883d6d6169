/*
 * Binds a StoreHouseListActivity's views to its fields and sends clicks on six of them to the
 * activity's onClick. The constructor does all the binding at once, looking each view up by id
 * under a root view. Views that take clicks are also kept in fields here, so that unbind can
 * remove their listeners. unbind may run only once; afterwards the activity's bound fields and
 * this object's references are null.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class StoreHouseListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it becomes null on unbind, which is how a second unbind is
   * detected.
   */
  private StoreHouseListActivity target;

  /**
   * Clickable views are held only so that unbind can clear their listeners; each one is set in the
   * constructor right after its lookup.
   */
  private View view2131230797;

  private View view2131231873;

  private View view2131231054;

  private View view2131231055;

  private View view2131231056;

  private View view2131231789;

  @UiThread
  public StoreHouseListActivity_ViewBinding(StoreHouseListActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHouseListActivity_ViewBinding(final StoreHouseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230797 = view;
    // The debouncing base class drops rapid repeat clicks before calling doClick, which passes the
    // clicked view to the shared onClick so the activity can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener use findRequiredViewAsType, which looks up and casts in one step.
    target.filterType1Ll = Utils.findRequiredViewAsType(source, R.id.filter_type1_ll, "field 'filterType1Ll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    view2131231873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type2_ll, "field 'filterType2Ll' and method 'onClick'");
    target.filterType2Ll = Utils.castView(view, R.id.filter_type2_ll, "field 'filterType2Ll'", LinearLayout.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type3_ll, "field 'filterType3Ll' and method 'onClick'");
    target.filterType3Ll = Utils.castView(view, R.id.filter_type3_ll, "field 'filterType3Ll'", LinearLayout.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type4_ll, "field 'filterType4Ll' and method 'onClick'");
    target.filterType4Ll = Utils.castView(view, R.id.filter_type4_ll, "field 'filterType4Ll'", LinearLayout.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'filterRv'", RecyclerView.class);
    target.moneyFilterTv = Utils.findRequiredViewAsType(source, R.id.money_filter_tv, "field 'moneyFilterTv'", TextView.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
    // sort_iv gets only a click handler and no activity field, so this binding holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.sort_iv, "method 'onClick'");
    view2131231789 = view;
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
    StoreHouseListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind will get null.
    target.backIv = null;
    target.filterType1Ll = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.titleTv = null;
    target.filterType2Ll = null;
    target.filterType3Ll = null;
    target.filterType4Ll = null;
    target.filterLl = null;
    target.filterRv = null;
    target.moneyFilterTv = null;
    target.nodata_view = null;

    // Each listener captures the activity through target, so it is removed to stop the views from
    // keeping the activity reachable.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231873.setOnClickListener(null);
    view2131231873 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
  }
}
