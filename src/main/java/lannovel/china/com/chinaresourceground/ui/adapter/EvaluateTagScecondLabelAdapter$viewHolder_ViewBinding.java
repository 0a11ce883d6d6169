/*
 * Fills the holder's tv_second_label field with the TextView of that id found in the item view,
 * and sets it back to null on unbind. ButterKnife's findRequiredViewAsType throws when the view is
 * missing or is not a TextView.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class EvaluateTagScecondLabelAdapter$viewHolder_ViewBinding implements Unbinder {
    private EvaluateTagScecondLabelAdapter.viewHolder target;

    @UiThread
    public EvaluateTagScecondLabelAdapter$viewHolder_ViewBinding(EvaluateTagScecondLabelAdapter.viewHolder target, View source) {
        this.target = target;

        target.tv_second_label = Utils.findRequiredViewAsType(source, R.id.tv_second_label, "field 'tv_second_label'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateTagScecondLabelAdapter.viewHolder target = this.target;
        // Clearing target first makes a second call to unbind fail here, so the binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_second_label = null;
    }
}
