/*
 * Fills the holder's tagTv field with the TextView whose id is tag_tv, and sets it back to null on
 * unbind. findRequiredViewAsType throws when the view is missing or has another type, and a second
 * unbind throws because target is already cleared.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class FilterConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterConditionAdapter.ViewHolder target;

    @UiThread
    public FilterConditionAdapter$ViewHolder_ViewBinding(FilterConditionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterConditionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagTv = null;
    }
}
