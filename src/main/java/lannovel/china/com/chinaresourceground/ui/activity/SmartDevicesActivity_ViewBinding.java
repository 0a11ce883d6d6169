/*
 * Connects SmartDevicesActivity's annotated fields and click method to its views. The constructors
 * look up each required view in the given root and assign it, failing with the quoted field or
 * method name if it is missing, and attach a debouncing listener that forwards back-button clicks
 * to onViewClick. unbind reverses this by clearing the fields and removing the listener, and it
 * may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SmartDevicesActivity_ViewBinding implements Unbinder {
    private SmartDevicesActivity target;

    /**
     * Keeps the back view so unbind can detach its listener.
     */
    private View view2131230797;

    @UiThread
    public SmartDevicesActivity_ViewBinding(SmartDevicesActivity target) {
        // The one-argument form uses the window's decor view as the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartDevicesActivity_ViewBinding(final SmartDevicesActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.lvDevices = Utils.findRequiredViewAsType(source, R.id.lvDevices, "field 'lvDevices'", ListView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
        view2131230797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartDevicesActivity target = this.target;
        // A second unbind throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.lvDevices = null;

        view2131230797.setOnClickListener(null);
        view2131230797 = null;
    }
}
