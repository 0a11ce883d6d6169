/*
 * Connects the activity-list view holder to its layout. The constructor finds the picture, title
 * and time views by id in the item view and stores them on the holder. unbind nulls all three
 * fields and the stored target, and throws if it is called again after that.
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

public class CommunityListTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityListTwoAdapter.ViewHolder target;

  @UiThread
  public CommunityListTwoAdapter$ViewHolder_ViewBinding(CommunityListTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type, and it fails
    // before any later field is set, so the layout must keep all three ids.
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tv_activity_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListTwoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_picture = null;
    target.tv_activity_title = null;
    target.tv_activity_time = null;
  }
}
