/*
 * Fills the six view fields of MyCommunityListActivity by looking up their ids in a root view, and
 * sets them back to null on unbind. The single-argument constructor uses the activity window's
 * decor view as that root. Unbinding is allowed once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyCommunityListActivity_ViewBinding implements Unbinder {
    private MyCommunityListActivity target;

    @UiThread
    public MyCommunityListActivity_ViewBinding(MyCommunityListActivity target) {
        // Uses the whole window's decor view as the search root, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommunityListActivity_ViewBinding(MyCommunityListActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or has the wrong type; the quoted field name
        // identifies which field failed.
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        target.rv_community_acticity_list = Utils.findRequiredViewAsType(source, R.id.rv_community_acticity_list, "field 'rv_community_acticity_list'", RecyclerView.class);
        target.rl_empty_bg = Utils.findRequiredViewAsType(source, R.id.rl_empty_bg, "field 'rl_empty_bg'", RelativeLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.nl_my_community_activity, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommunityListActivity target = this.target;
        // The cleared target marks the binding as used, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so the binding no longer
        // holds the activity.
        this.target = null;

        target.back_iv = null;
        target.title_tv = null;
        target.title_right_tv = null;
        target.rv_community_acticity_list = null;
        target.rl_empty_bg = null;
        target.swipeLayout = null;
    }
}
