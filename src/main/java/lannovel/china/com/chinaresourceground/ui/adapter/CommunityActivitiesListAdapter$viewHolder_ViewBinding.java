/*
 * Binds the seven views of a community activity list row onto a
 * CommunityActivitiesListAdapter.viewHolder by id, and unbind releases them. The iv_img field is
 * bound from iv_community_list_img, not from an id of its own name.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityActivitiesListAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private CommunityActivitiesListAdapter.viewHolder target;

  @UiThread
  public CommunityActivitiesListAdapter$viewHolder_ViewBinding(
      CommunityActivitiesListAdapter.viewHolder target, View source) {
    this.target = target;

    // The required lookups fail here if the row layout lacks an id or holds a view of another
    // type, so layout changes show up at bind time.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_community_list_img, "field 'iv_img'", ImageView.class);
    target.tv_community_titlt = Utils.findRequiredViewAsType(source, R.id.tv_community_titlt, "field 'tv_community_titlt'", TextView.class);
    target.tv_community_location = Utils.findRequiredViewAsType(source, R.id.tv_community_location, "field 'tv_community_location'", TextView.class);
    target.tv_is_end = Utils.findRequiredViewAsType(source, R.id.tv_is_end, "field 'tv_is_end'", TextView.class);
    target.tv_community_date = Utils.findRequiredViewAsType(source, R.id.tv_community_date, "field 'tv_community_date'", TextView.class);
    target.tv_community_account = Utils.findRequiredViewAsType(source, R.id.tv_community_account, "field 'tv_community_account'", TextView.class);
    target.rl_tip_background = Utils.findRequiredViewAsType(source, R.id.rl_tip_background, "field 'rl_tip_background'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivitiesListAdapter.viewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_community_titlt = null;
    target.tv_community_location = null;
    target.tv_is_end = null;
    target.tv_community_date = null;
    target.tv_community_account = null;
    target.rl_tip_background = null;
  }
}
