/*
 * ButterKnife binding for PayConfirmDialog, created by ButterKnife.bind(this) in the dialog's
 * onCreate. It binds no fields. It only finds the two buttons in the window's decor view and
 * routes their clicks to the dialog's onClick through a debouncing listener. unbind removes those
 * listeners.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PayConfirmDialog_ViewBinding implements Unbinder {
    private PayConfirmDialog target;

    /**
     * Kept only so unbind can detach the listeners.
     */
    private View view2131230966;
    private View view2131230970;

    @UiThread
    public PayConfirmDialog_ViewBinding(PayConfirmDialog target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayConfirmDialog_ViewBinding(final PayConfirmDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the message names the onClick method that
        // needs it.
        view = Utils.findRequiredView(source, R.id.dialog_no_tv, "method 'onClick'");
        view2131230966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_yes_tv, "method 'onClick'");
        view2131230970 = view;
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
        PayConfirmDialog target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131230966.setOnClickListener(null);
        view2131230966 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
    }
}
