/*
 * Connects the photo-item view holder to its layout. The constructor finds the picture and
 * delete-button image views by id in the item view and stores them on the holder. unbind nulls
 * both fields and the stored target.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunitySubmitPhotoAdapter$viewHolder_ViewBinding implements Unbinder {
  private CommunitySubmitPhotoAdapter.viewHolder target;

  @UiThread
  public CommunitySubmitPhotoAdapter$viewHolder_ViewBinding(CommunitySubmitPhotoAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Either lookup fails at construction if the layout lacks the id or the view is not an
    // ImageView.
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySubmitPhotoAdapter.viewHolder target = this.target;
    // After the first unbind the target is null, so any later call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_picture = null;
    target.iv_delete = null;
  }
}
