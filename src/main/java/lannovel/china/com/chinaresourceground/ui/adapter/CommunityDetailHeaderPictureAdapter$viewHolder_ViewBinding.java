/*
 * Connects the header-picture view holder to its layout. The constructor finds the image view by
 * id in the item view and stores it on the holder. unbind clears that field and the stored target,
 * so the holder stops pointing at the view.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityDetailHeaderPictureAdapter$viewHolder_ViewBinding implements Unbinder {
  private CommunityDetailHeaderPictureAdapter.viewHolder target;

  @UiThread
  public CommunityDetailHeaderPictureAdapter$viewHolder_ViewBinding(CommunityDetailHeaderPictureAdapter.viewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id, or if that view is not an
    // ImageView, so the item layout must keep this id.
    target.iv_header_picture = Utils.findRequiredViewAsType(source, R.id.iv_header_picture, "field 'iv_header_picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailHeaderPictureAdapter.viewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header_picture = null;
  }
}
