/*
 * Binds the four views of a HomeSelectionAdapter.ViewHolder by id from its row view and clears
 * them again on unbind. The constructor looks up each id and casts it to the declared field type.
 * Unbind nulls every field and may run only once.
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

public class HomeSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSelectionAdapter.ViewHolder target;

  @UiThread
  public HomeSelectionAdapter$ViewHolder_ViewBinding(HomeSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted name labels the field in that error.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.ivVr = Utils.findRequiredViewAsType(source, R.id.ivVr, "field 'ivVr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.nameTv = null;
    target.locationTv = null;
    target.ivVr = null;
  }
}
