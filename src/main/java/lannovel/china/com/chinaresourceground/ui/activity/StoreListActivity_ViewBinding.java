/*
 * Binds StoreListActivity's views by id into its fields and sends clicks on the back button and
 * the first three filter bars to target.onClick. The view fields keep the clickable views so that
 * unbind can detach their listeners. unbind clears every field it set and works only once.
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

public class StoreListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private StoreListActivity target;

  /**
   * Clickable views are kept only so unbind can remove their click listeners.
   */
  private View view2131230797;

  private View view2131231053;

  private View view2131231054;

  private View view2131231055;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The text names the field and
    // method that needed it for the error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230797 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type1_ll, "field 'filterType1Ll' and method 'onClick'");
    target.filterType1Ll = Utils.castView(view, R.id.filter_type1_ll, "field 'filterType1Ll'", LinearLayout.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type2_ll, "field 'filterType2Ll' and method 'onClick'");
    target.filterType2Ll = Utils.castView(view, R.id.filter_type2_ll, "field 'filterType2Ll'", LinearLayout.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type3_ll, "field 'filterType3Ll' and method 'onClick'");
    target.filterType3Ll = Utils.castView(view, R.id.filter_type3_ll, "field 'filterType3Ll'", LinearLayout.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are only found and cast to their field types.
    target.filterType4Ll = Utils.findRequiredViewAsType(source, R.id.filter_type4_ll, "field 'filterType4Ll'", LinearLayout.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.moneyFilterTv = Utils.findRequiredViewAsType(source, R.id.money_filter_tv, "field 'moneyFilterTv'", TextView.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.filterType1Ll = null;
    target.filterType2Ll = null;
    target.filterType3Ll = null;
    target.filterType4Ll = null;
    target.filterLl = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.cityTv = null;
    target.moneyFilterTv = null;
    target.nodata_view = null;

    // Detaching each listener stops later clicks from reaching the activity's onClick.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
  }
}
