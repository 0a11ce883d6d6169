/*
 * Binds the six views of a recommended-activity row to the fields of
 * CommunityActivitiesListRecommendAdapter.viewHolder, and clears them again on unbind. The
 * constructor looks up each view by id in the inflated row. It fails if a view is absent or has
 * the wrong type. unbind nulls every field and may run only once per binding.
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

public class CommunityActivitiesListRecommendAdapter$viewHolder_ViewBinding implements Unbinder {
  private CommunityActivitiesListRecommendAdapter.viewHolder target;

  @UiThread
  public CommunityActivitiesListRecommendAdapter$viewHolder_ViewBinding(
      CommunityActivitiesListRecommendAdapter.viewHolder target, View source) {
    this.target = target;

    target.iv_activity_img = Utils.findRequiredViewAsType(source, R.id.iv_activity_img, "field 'iv_activity_img'", ImageView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_location = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'tv_activity_location'", TextView.class);
    target.tv_is_end = Utils.findRequiredViewAsType(source, R.id.tv_is_end, "field 'tv_is_end'", TextView.class);
    target.tv_activity_date = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tv_activity_date'", TextView.class);
    // The layout id tv_activity_account fills the field tv_community_account, so renaming either
    // side must keep this pairing.
    target.tv_community_account = Utils.findRequiredViewAsType(source, R.id.tv_activity_account, "field 'tv_community_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivitiesListRecommendAdapter.viewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_activity_img = null;
    target.tv_activity_title = null;
    target.tv_activity_location = null;
    target.tv_is_end = null;
    target.tv_activity_date = null;
    target.tv_community_account = null;
  }
}
