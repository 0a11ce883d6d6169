/*
 * Binds MyAppointMentListActivity's six annotated view fields by looking each one up as a
 * required, typed view under the given root: title, right-hand title text, back icon, swipe
 * layout, appointment list and empty-state view. It attaches no click listeners, because the
 * activity sets those itself in initView. The one-argument form searches the window's decor view,
 * so it succeeds only after setContentView. unbind nulls every field and throws
 * IllegalStateException if the binding has already been cleared.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class MyAppointMentListActivity_ViewBinding implements Unbinder{

    private MyAppointMentListActivity target;

    @UiThread
    public MyAppointMentListActivity_ViewBinding(MyAppointMentListActivity mTarget){
        this(mTarget, mTarget.getWindow().getDecorView());
    }

    @UiThread
    public MyAppointMentListActivity_ViewBinding(MyAppointMentListActivity mTarget,View source){
        this.target = mTarget;

        mTarget.title_tv = Utils.findRequiredViewAsType(source,R.id.title_tv,"field 'title_tv'",TextView.class);
        mTarget.title_right_tv = Utils.findRequiredViewAsType(source,R.id.title_right_tv,"field 'title_right_tv'",TextView.class);
        mTarget.back_iv = Utils.findRequiredViewAsType(source,R.id.back_iv,"field 'back_iv'", ImageView.class);
        mTarget.swipeLayout = Utils.findRequiredViewAsType(source,R.id.swipeLayout,"field 'swipeLayout'",SwipeRefreshLayout.class);
        mTarget.appointment_rv = Utils.findRequiredViewAsType(source,R.id.appointment_rv,"field 'appointment_rv'",RecyclerView.class);
        mTarget.nodata_view = Utils.findRequiredViewAsType(source,R.id.nodata_view,"field 'nodata_view'",NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before nulling it lets the fields still be cleared, while
        // the null check catches a repeated call.
        MyAppointMentListActivity mTarget = target;
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        mTarget.title_tv = null;
        mTarget.title_right_tv = null;
        mTarget.back_iv = null;
        mTarget.swipeLayout = null;
        mTarget.appointment_rv = null;
        mTarget.nodata_view = null;
    }
}
