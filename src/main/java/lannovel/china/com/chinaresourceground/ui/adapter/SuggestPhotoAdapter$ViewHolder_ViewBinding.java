/*
 * Finds the photo view and the delete view of a suggestion photo cell by their ids and stores them
 * in the holder. unbind nulls both fields and may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SuggestPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestPhotoAdapter.ViewHolder target;

  @UiThread
  public SuggestPhotoAdapter$ViewHolder_ViewBinding(SuggestPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestPhotoAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.deleteIv = null;
  }
}
