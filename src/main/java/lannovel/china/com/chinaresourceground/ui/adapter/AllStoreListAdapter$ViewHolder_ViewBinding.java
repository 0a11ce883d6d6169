/*
 * Binds the eight view fields of an AllStoreListAdapter.ViewHolder to child views found by id
 * under a source view, and later sets them back to null. The constructor fills the fields, and
 * unbind clears them. unbind works once per binding: a second call throws because the first one
 * drops the target reference.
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

public class AllStoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings were already cleared.
   */
  private AllStoreListAdapter.ViewHolder target;

  @UiThread
  public AllStoreListAdapter$ViewHolder_ViewBinding(AllStoreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name identifies the field in that failure.
    target.houseIv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'houseIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.tag1Iv = Utils.findRequiredViewAsType(source, R.id.tag1_tv, "field 'tag1Iv'", ImageView.class);
    target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'tag2Tv'", TextView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.point_iv, "field 'pointIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.ivVr = Utils.findRequiredViewAsType(source, R.id.ivVr, "field 'ivVr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStoreListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeated unbind hit the check above
    // instead of touching the holder again.
    this.target = null;

    target.houseIv = null;
    target.houseNameTv = null;
    target.locationTv = null;
    target.tag1Iv = null;
    target.tag2Tv = null;
    target.pointIv = null;
    target.priceTv = null;
    target.ivVr = null;
  }
}
