/*
 * Binds the search fragment's views to its fields and sends clicks on seven views to the
 * fragment's one onClick method. Those seven are the sort icon, the four filter rows, the search
 * box and the clear icon. The constructor must run on the UI thread after the layout is inflated,
 * with source as the root that holds every id. unbind reverses the binding: it nulls the
 * fragment's fields and detaches each listener. It works only once; a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class MainSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks for that null to reject a second call.
   */
  private MainSearchFragment target;

  /**
   * The clickable views are kept in their own fields so unbind can remove their listeners even
   * after the fragment's fields are nulled.
   */
  private View sortIvView;

  private View filterType1LlView;

  private View filterType2LlView;

  private View filterType3LlView;

  private View filterType4LlView;

  private View searchEtView;

  private View clearIvView;

  @UiThread
  public MainSearchFragment_ViewBinding(final MainSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.searchBlankLl = Utils.findRequiredViewAsType(source, R.id.search_blank_ll, "field 'searchBlankLl'", LinearLayout.class);
    target.searchHeadLl = Utils.findRequiredViewAsType(source, R.id.search_head_ll, "field 'searchHeadLl'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // For views that fill a field and also get a listener, the lookup and the cast are separate
    // steps. This keeps the raw view available for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.sort_iv, "field 'sortIv' and method 'onClick'");
    target.sortIv = Utils.castView(view, R.id.sort_iv, "field 'sortIv'", ImageView.class);
    sortIvView = view;
    // A debouncing listener ignores a click that comes before the main thread has run the reset
    // posted by the previous click, so a fast double tap reaches onClick once. Each listener
    // passes the tapped view along, so onClick tells the seven views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type1_ll, "field 'filterType1Ll' and method 'onClick'");
    target.filterType1Ll = Utils.castView(view, R.id.filter_type1_ll, "field 'filterType1Ll'", LinearLayout.class);
    filterType1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type2_ll, "field 'filterType2Ll' and method 'onClick'");
    target.filterType2Ll = Utils.castView(view, R.id.filter_type2_ll, "field 'filterType2Ll'", LinearLayout.class);
    filterType2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type3_ll, "field 'filterType3Ll' and method 'onClick'");
    target.filterType3Ll = Utils.castView(view, R.id.filter_type3_ll, "field 'filterType3Ll'", LinearLayout.class);
    filterType3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_type4_ll, "field 'filterType4Ll' and method 'onClick'");
    target.filterType4Ll = Utils.castView(view, R.id.filter_type4_ll, "field 'filterType4Ll'", LinearLayout.class);
    filterType4LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'filterRv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.moneyFilterTv = Utils.findRequiredViewAsType(source, R.id.money_filter_tv, "field 'moneyFilterTv'", TextView.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
    // The search box gets a click listener as well, so a tap on the text field also goes through
    // onClick.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onClick'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    searchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    // No cast is made here, so the status-bar placeholder may be any kind of View.
    target.vStatusFront = Utils.findRequiredView(source, R.id.vStatusFront, "field 'vStatusFront'");
    // The clear icon gets only a listener and no fragment field, so the error text names only the
    // method. clearIvView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'onClick'");
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSearchFragment target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.backIv = null;
    target.searchBlankLl = null;
    target.searchHeadLl = null;
    target.mAppBarLayout = null;
    target.recyclerView = null;
    target.sortIv = null;
    target.filterType1Ll = null;
    target.filterType2Ll = null;
    target.filterType3Ll = null;
    target.filterType4Ll = null;
    target.filterLl = null;
    target.filterRv = null;
    target.mSwipeLayout = null;
    target.moneyFilterTv = null;
    target.nodata_view = null;
    target.searchEt = null;
    target.cityTv = null;
    target.vStatusFront = null;

    // Each anonymous listener captured the fragment. Removing the listeners stops the views from
    // holding onto it after unbind.
    sortIvView.setOnClickListener(null);
    sortIvView = null;
    filterType1LlView.setOnClickListener(null);
    filterType1LlView = null;
    filterType2LlView.setOnClickListener(null);
    filterType2LlView = null;
    filterType3LlView.setOnClickListener(null);
    filterType3LlView = null;
    filterType4LlView.setOnClickListener(null);
    filterType4LlView = null;
    searchEtView.setOnClickListener(null);
    searchEtView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
  }
}
