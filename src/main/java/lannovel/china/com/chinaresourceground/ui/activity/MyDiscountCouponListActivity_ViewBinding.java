/*
 * Connects the activity's annotated view fields and its onClick handler to views in the layout.
 * The constructor looks up each view by id under the source view (the window's decor view by
 * default) and assigns it to the target's field. It attaches debouncing listeners that forward
 * taps to target.onClick on three views. unbind undoes this: it nulls the fields, detaches the
 * listeners and throws if called twice.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class MyDiscountCouponListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there is what detects a second unbind.
     */
    private MyDiscountCouponListActivity target;

    /**
     * The click views are kept only so unbind can detach their listeners.
     */
    private View view2131231315;
    private View view2131231868;
    private View view2131230797;

    @UiThread
    public MyDiscountCouponListActivity_ViewBinding(MyDiscountCouponListActivity target) {
        // Searches the decor view, so it must run after setContentView, as the activity's onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDiscountCouponListActivity_ViewBinding(final MyDiscountCouponListActivity target, View source) {
        this.target = target;

        View view;
        target.ivIconMore = Utils.findRequiredViewAsType(source, R.id.ivIconMore, "field 'ivIconMore'", ImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        // The same view serves as a field, a click source and later as titleLayouts index 3.
        view = Utils.findRequiredView(source, R.id.llUnavailableMore, "field 'llUnavailableMore' and method 'onClick'");
        target.llUnavailableMore = Utils.castView(view, R.id.llUnavailableMore, "field 'llUnavailableMore'", LinearLayout.class);
        view2131231315 = view;
        // The debouncing listener drops a repeat tap that comes too fast, which keeps double taps
        // from firing onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ndvEmpty = Utils.findRequiredViewAsType(source, R.id.ndvEmpty, "field 'ndvEmpty'", NoDataView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onClick'");
        target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        view2131231868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view2131230797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The order of these lists fixes the indexes the activity uses for the usable, unusable
        // and expired sections.
        target.titleLayouts = Utils.listOf(
          Utils.findRequiredViewAsType(source, R.id.llUseful, "field 'titleLayouts'", LinearLayout.class)
          , Utils.findRequiredViewAsType(source, R.id.llUseless, "field 'titleLayouts'", LinearLayout.class)
          , Utils.findRequiredViewAsType(source, R.id.llUnavailable, "field 'titleLayouts'", LinearLayout.class)
          , Utils.findRequiredViewAsType(source, R.id.llUnavailableMore, "field 'titleLayouts'", LinearLayout.class)
        );
        target.listLayouts = Utils.listOf(
          Utils.findRequiredViewAsType(source, R.id.lvUseful, "field 'listLayouts'", ListView.class)
          , Utils.findRequiredViewAsType(source, R.id.lvUseless, "field 'listLayouts'", ListView.class)
          , Utils.findRequiredViewAsType(source, R.id.lvUnavailable, "field 'listLayouts'", ListView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDiscountCouponListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIconMore = null;
        target.tvMore = null;
        target.llUnavailableMore = null;
        target.ndvEmpty = null;
        target.title_right_tv = null;
        target.titleLayouts = null;
        target.listLayouts = null;

        // Detaching listeners lets the views stop referring to the activity after unbind.
        view2131231315.setOnClickListener(null);
        view2131231315 = null;
        view2131231868.setOnClickListener(null);
        view2131231868 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
    }
}
