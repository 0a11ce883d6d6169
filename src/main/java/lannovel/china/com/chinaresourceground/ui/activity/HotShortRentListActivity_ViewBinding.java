/*
 * Connects HotShortRentListActivity's list, back icon and title fields to views in its layout, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup fails if the view is missing or has another type.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HotShortRentListActivity_ViewBinding implements Unbinder {
    private HotShortRentListActivity target;

    @UiThread
    public HotShortRentListActivity_ViewBinding(HotShortRentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotShortRentListActivity_ViewBinding(HotShortRentListActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotShortRentListActivity target = this.target;
        // Unbind works once. Nulling target makes a second call throw, and nulling the three
        // fields releases the views from the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.backIv = null;
        target.titleTv = null;
    }
}
