/*
 * Connects HomeActivity's pager and indicator fields to views in its layout, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup fails if
 * the view is missing or has another type.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import lannovel.china.com.chinaresourceground.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.homeViewpager = Utils.findRequiredViewAsType(source, lannovel.china.com.chinaresourceground.R.id.home_viewpager, "field 'homeViewpager'", SViewPager.class);
        target.homeIndicator = Utils.findRequiredViewAsType(source, R.id.home_indicator, "field 'homeIndicator'", FixedIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // Unbind works once. A second call throws because target was already nulled, and nulling
        // the fields stops the activity from holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeViewpager = null;
        target.homeIndicator = null;
    }
}
