/*
 * Finds the six views of a community activity row, one image and five text views, and assigns them
 * to the row holder's fields. Unbind clears the same fields and releases the holder.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyCommunityActivitiesListAdapter$viewHolder_ViewBinding implements Unbinder {
  private MyCommunityActivitiesListAdapter.viewHolder target;

  @UiThread
  public MyCommunityActivitiesListAdapter$viewHolder_ViewBinding(
      MyCommunityActivitiesListAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the named
    // class. The quoted field name is the one that appears in that error.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_community_list_img, "field 'iv_img'", ImageView.class);
    target.tv_community_titlt = Utils.findRequiredViewAsType(source, R.id.tv_community_titlt, "field 'tv_community_titlt'", TextView.class);
    target.tv_community_location = Utils.findRequiredViewAsType(source, R.id.tv_community_location, "field 'tv_community_location'", TextView.class);
    target.tv_is_end = Utils.findRequiredViewAsType(source, R.id.tv_is_end, "field 'tv_is_end'", TextView.class);
    target.tv_community_date = Utils.findRequiredViewAsType(source, R.id.tv_community_date, "field 'tv_community_date'", TextView.class);
    target.tv_community_account = Utils.findRequiredViewAsType(source, R.id.tv_community_account, "field 'tv_community_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityActivitiesListAdapter.viewHolder target = this.target;
    // Unbinding twice is an error, because the target reference is nulled before the view fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_community_titlt = null;
    target.tv_community_location = null;
    target.tv_is_end = null;
    target.tv_community_date = null;
    target.tv_community_account = null;
  }
}
