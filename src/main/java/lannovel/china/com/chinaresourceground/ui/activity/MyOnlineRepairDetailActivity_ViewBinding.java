/*
 * Connects MyOnlineRepairDetailActivity's annotated fields to views looked up by id under a source
 * view. It also attaches a debounced click listener on the back icon that forwards to
 * target.onClick. The required-view lookups throw when a view is missing or has the wrong type.
 * unbind reverses the wiring by nulling each field and detaching the listener. It can run only
 * once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyOnlineRepairDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private MyOnlineRepairDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the back icon.
     */
    private View view2131230797;

    @UiThread
    public MyOnlineRepairDetailActivity_ViewBinding(MyOnlineRepairDetailActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOnlineRepairDetailActivity_ViewBinding(final MyOnlineRepairDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
        target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
        target.processTitleTv = Utils.findRequiredViewAsType(source, R.id.process_title_tv, "field 'processTitleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'tvContact'", TextView.class);
        target.lvNode = Utils.findRequiredViewAsType(source, R.id.lvNode, "field 'lvNode'", ListView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view2131230797 = view;
        // The debouncing listener guards against rapid repeated taps before it calls the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOnlineRepairDetailActivity target = this.target;
        // Because target is cleared right after this check, a second unbind fails here instead of
        // acting on stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.houseNameTv = null;
        target.phoneNumberTv = null;
        target.tvType = null;
        target.contentTv = null;
        target.photoRv = null;
        target.processTitleTv = null;
        target.timeTv = null;
        target.tvContact = null;
        target.lvNode = null;
        target.tvPeriod = null;
        // Removing the listener drops its reference to the activity before the view field is
        // released.
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
    }
}
