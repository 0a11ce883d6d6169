/*
 * Fills the holder's tv_name field with the TextView whose id is name_tv, and sets it back to null
 * on unbind. findRequiredViewAsType throws when the view is missing or has another type, and a
 * second unbind throws because target is already cleared.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class FilterChildrenAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterChildrenAdapter.ViewHolder target;

    @UiThread
    public FilterChildrenAdapter$ViewHolder_ViewBinding(FilterChildrenAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterChildrenAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
    }
}
