/*
 * Connects MyLifeServiseListActivity's fields to views found under a given root view, and forwards
 * clicks on the back icon, the search box and the clear icon to the activity's onClick. The
 * constructor fills the fields and attaches the listeners, keeping each clickable view in a
 * private field. unbind later nulls the activity's fields and detaches those listeners. It may be
 * called only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyLifeServiseListActivity_ViewBinding implements Unbinder {
    private MyLifeServiseListActivity target;

    private View view2131230797;
    private View view2131231724;
    private View view2131230892;

    /**
     * Uses the window's decor view as the root, so it must run after setContentView or the lookups
     * find nothing.
     */
    @UiThread
    public MyLifeServiseListActivity_ViewBinding(MyLifeServiseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLifeServiseListActivity_ViewBinding(final MyLifeServiseListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.searchBlankLl = Utils.findRequiredViewAsType(source, R.id.search_blank_ll, "field 'searchBlankLl'", LinearLayout.class);
        target.searchHeadLl = Utils.findRequiredViewAsType(source, R.id.search_head_ll, "field 'searchHeadLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131230797 = view;
        // Clicks are debounced so that rapid repeat taps are collapsed before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.detailIv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detailIv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
        view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onClick'");
        target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
        view2131231724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The clear icon has no field in the activity; it is looked up only to attach the click
        // handler, and the view is kept here so unbind can detach it.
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
        MyLifeServiseListActivity target = this.target;
        // A second unbind fails fast because the target reference was already cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBlankLl = null;
        target.searchHeadLl = null;
        target.backIv = null;
        target.titleTv = null;
        target.detailIv = null;
        target.recyclerView = null;
        target.mSwipeLayout = null;
        target.nodata_view = null;
        target.searchEt = null;

        // Listeners are removed from the saved views, because the activity's own fields are
        // already null at this point.
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        view2131231724.setOnClickListener(null);
        view2131231724 = null;
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
    }
}
