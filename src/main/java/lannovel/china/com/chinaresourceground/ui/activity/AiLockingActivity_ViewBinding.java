/*
 * Wires AiLockingActivity's view fields to its layout and sends clicks on four views (back, title,
 * change password and lock info) to the activity's single onClick, which tells them apart by view
 * id. The constructor looks up each view, fills the fields, and keeps each clickable view in a
 * field of its own. unbind clears the fields and removes the four listeners, and it may run only
 * once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class AiLockingActivity_ViewBinding implements Unbinder {
    private AiLockingActivity target;

    /**
     * The four view fields hold the back icon, the title, the change-password text and the
     * lock-info text, so unbind can detach their listeners.
     */
    private View view2131230797;

    private View view2131231873;

    private View view2131230877;

    private View view2131231380;

    @UiThread
    public AiLockingActivity_ViewBinding(AiLockingActivity target) {
        // Binding from the decor view searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AiLockingActivity_ViewBinding(final AiLockingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks the id; castView then checks the view's type
        // before it is stored in the field.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131230797 = view;
        // The debouncing listener drops a click that comes too soon after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
        target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        view2131231873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_lock_password_tv, "field 'changeLockPasswordTv' and method 'onClick'");
        target.changeLockPasswordTv = Utils.castView(view, R.id.change_lock_password_tv, "field 'changeLockPasswordTv'", TextView.class);
        view2131230877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are only stored in fields and get no listener.
        target.downIv = Utils.findRequiredViewAsType(source, R.id.down_iv, "field 'downIv'", ImageView.class);
        target.mDataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'mDataLl'", LinearLayout.class);
        target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
        // lock_info_tv gets a listener but no activity field, so only its view is kept here.
        view = Utils.findRequiredView(source, R.id.lock_info_tv, "method 'onClick'");
        view2131231380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AiLockingActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.changeLockPasswordTv = null;
        target.downIv = null;
        target.mDataLl = null;
        target.nodata_view = null;

        // Removing the listeners breaks the link from each view to the activity that its click
        // listener captured.
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        view2131231873.setOnClickListener(null);
        view2131231873 = null;
        view2131230877.setOnClickListener(null);
        view2131230877 = null;
        view2131231380.setOnClickListener(null);
        view2131231380 = null;
    }
}
