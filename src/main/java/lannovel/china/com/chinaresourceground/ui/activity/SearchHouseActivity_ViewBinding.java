/*
 * Binds the search screen's header, filter bar, lists, refresh layout and empty-state view into
 * SearchHouseActivity fields and routes seven clickable views to its onClick. The constructor
 * stores every view it finds in the activity. Each clickable view is also kept in a view… field so
 * unbind can remove its debounced listener. clear_iv is the only clicked view not stored in the
 * activity. unbind must follow the constructor exactly once, and it nulls both the fields and the
 * listeners.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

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

public class SearchHouseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private SearchHouseActivity target;

    /**
     * One field for each view given a listener, kept only so unbind can detach it.
     */
    private View view2131230797;
    private View view2131231789;
    private View view2131231053;
    private View view2131231054;
    private View view2131231055;
    private View view2131231056;
    private View view2131230892;

    /**
     * Uses the activity's decor view as the root, so setContentView must already have run.
     */
    @UiThread
    public SearchHouseActivity_ViewBinding(SearchHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it. A required view that is missing
     * or of the wrong type makes the lookup throw, with the quoted field description in the
     * message.
     */
    @UiThread
    public SearchHouseActivity_ViewBinding(final SearchHouseActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and onClick, so an error for a missing back_iv
        // reports both of its uses.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131230797 = view;
        // All seven listeners call the same target.onClick with the clicked view, so the activity
        // tells them apart by the view it receives. A rapid second tap is dropped by the
        // debouncing listener until its posted reset has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchBlankLl = Utils.findRequiredViewAsType(source, R.id.search_blank_ll, "field 'searchBlankLl'", LinearLayout.class);
        target.searchHeadLl = Utils.findRequiredViewAsType(source, R.id.search_head_ll, "field 'searchHeadLl'", LinearLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sort_iv, "field 'sortIv' and method 'onClick'");
        target.sortIv = Utils.castView(view, R.id.sort_iv, "field 'sortIv'", ImageView.class);
        view2131231789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each of the four filter tabs gets its own stored field, kept view and listener,
        // following the same pattern.
        view = Utils.findRequiredView(source, R.id.filter_type1_ll, "field 'filterType1Ll' and method 'onClick'");
        target.filterType1Ll = Utils.castView(view, R.id.filter_type1_ll, "field 'filterType1Ll'", LinearLayout.class);
        view2131231053 = view;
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
        // filterLl, the container of the tabs, is only looked up and is not itself clickable here.
        target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
        target.hotTitleTv = Utils.findRequiredViewAsType(source, R.id.hot_title_tv, "field 'hotTitleTv'", TextView.class);
        target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'filterRv'", RecyclerView.class);
        // mSwipeLayout, searchEt and the other views below are only looked up; this binding
        // attaches no refresh or text listeners to them.
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.moneyFilterTv = Utils.findRequiredViewAsType(source, R.id.money_filter_tv, "field 'moneyFilterTv'", TextView.class);
        // nodata_view is checked against the NoDataView class, so the layout view with this id
        // must be of that class.
        target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
        // clear_iv is fetched only for its click, and no activity field receives it. unbind still
        // detaches its listener through view2131230892.
        view = Utils.findRequiredView(source, R.id.clear_iv, "method 'onClick'");
        view2131230892 = view;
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
        SearchHouseActivity target = this.target;
        // A second call throws. The local target is used because this.target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen stored views are nulled here; clear_iv has no field to clear.
        target.backIv = null;
        target.searchBlankLl = null;
        target.searchHeadLl = null;
        target.mAppBarLayout = null;
        target.mRecyclerView = null;
        target.sortIv = null;
        target.filterType1Ll = null;
        target.filterType2Ll = null;
        target.filterType3Ll = null;
        target.filterType4Ll = null;
        target.filterLl = null;
        target.hotTitleTv = null;
        target.filterRv = null;
        target.mSwipeLayout = null;
        target.searchEt = null;
        target.cityTv = null;
        target.moneyFilterTv = null;
        target.nodata_view = null;

        // Listeners are removed in the order they were installed. Each view field is nulled after
        // its listener is removed, so the view keeps no path back to the activity.
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        view2131231789.setOnClickListener(null);
        view2131231789 = null;
        view2131231053.setOnClickListener(null);
        view2131231053 = null;
        view2131231054.setOnClickListener(null);
        view2131231054 = null;
        view2131231055.setOnClickListener(null);
        view2131231055 = null;
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
    }
}
