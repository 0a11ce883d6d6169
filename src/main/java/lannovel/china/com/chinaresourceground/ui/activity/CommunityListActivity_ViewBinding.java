/*
 * Wires the views of CommunityListActivity into its fields and releases them again, using
 * ButterKnife's Unbinder contract. The two-argument constructor looks up each required ID under a
 * source view; the one-argument form uses the activity's window decor view as that source. Most
 * lookups also cast to the field's type, while vStatusFront is taken as a plain View. unbind
 * clears every field and the stored target, so a second call throws.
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

public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target) {
    // Searching from the decor view covers the whole content, so this only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.rv_community_acticity_list = Utils.findRequiredViewAsType(source, R.id.rv_community_acticity_list, "field 'rv_community_acticity_list'", RecyclerView.class);
    // No cast here: the field is declared as View, so any view type with this ID is accepted.
    target.vStatusFront = Utils.findRequiredView(source, R.id.vStatusFront, "field 'vStatusFront'");
    target.rl_empty_bg = Utils.findRequiredViewAsType(source, R.id.rl_empty_bg, "field 'rl_empty_bg'", RelativeLayout.class);
    // The layout ID differs from the field name; the quoted name is the one reported if the lookup
    // fails.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nl_community_activity, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_tip_background = Utils.findRequiredViewAsType(source, R.id.rl_tip_background, "field 'rl_tip_background'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListActivity target = this.target;
    // Nulling target first makes unbind one-shot: any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.title_right_tv = null;
    target.rv_community_acticity_list = null;
    target.vStatusFront = null;
    target.rl_empty_bg = null;
    target.swipeRefreshLayout = null;
    target.rl_tip_background = null;
  }
}
