/*
 * Fills the result activity's back_iv and title_tv fields from its layout and clears them again in
 * unbind. No click listeners are installed here, so the activity wires its own back button.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ResiDenInfoRegisterResultActivity_ViewBinding implements Unbinder {
    private ResiDenInfoRegisterResultActivity target;

    @UiThread
    public ResiDenInfoRegisterResultActivity_ViewBinding(ResiDenInfoRegisterResultActivity target) {
        // Looks views up under the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResiDenInfoRegisterResultActivity_ViewBinding(ResiDenInfoRegisterResultActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if either id is missing or points to a view of another
        // type.
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResiDenInfoRegisterResultActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;
    }
}
