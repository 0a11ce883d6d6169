/*
 * Fills each view field of a collection-list row holder from the row's view and clears them again
 * on unbind. The constructor looks up every view by its id in `source`, casts it to the field's
 * declared type and stores it on `target`. `unbind` then nulls the same fields so the holder no
 * longer references the row's views.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

/**
 * Holds the one holder it bound; `unbind` sets `target` to null, which marks this binding as
 * spent.
 */
public class MyCollectionListActivity$CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionListActivity.CollectionAdapter.ViewHolder target;

  @UiThread
  public MyCollectionListActivity$CollectionAdapter$ViewHolder_ViewBinding(MyCollectionListActivity.CollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` requires the id to exist in `source` with a matching view type, so
    // a layout lacking one of these ids fails here while the row is built. The quoted field name
    // is what its error message reports.
    target.selecte_rl = Utils.findRequiredViewAsType(source, R.id.selecte_rl, "field 'selecte_rl'", FrameLayout.class);
    target.selecte_iv = Utils.findRequiredViewAsType(source, R.id.selecte_iv, "field 'selecte_iv'", ImageView.class);
    target.house_img_iv = Utils.findRequiredViewAsType(source, R.id.house_img_iv, "field 'house_img_iv'", ImageView.class);
    target.useless_tv = Utils.findRequiredViewAsType(source, R.id.useless_tv, "field 'useless_tv'", TextView.class);
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.houseStandardTv = Utils.findRequiredViewAsType(source, R.id.house_standard_tv, "field 'houseStandardTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.tag1Tv = Utils.findRequiredViewAsType(source, R.id.tag1_tv, "field 'tag1Tv'", TextView.class);
    target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'tag2Tv'", TextView.class);
    target.tag3Tv = Utils.findRequiredViewAsType(source, R.id.tag3_tv, "field 'tag3Tv'", TextView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.point_iv, "field 'pointIv'", ImageView.class);
    target.originPriceTv = Utils.findRequiredViewAsType(source, R.id.origin_price_tv, "field 'originPriceTv'", TextView.class);
    target.tvAllowInTime = Utils.findRequiredViewAsType(source, R.id.tvAllowInTime, "field 'tvAllowInTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionListActivity.CollectionAdapter.ViewHolder target = this.target;
    // A second `unbind` call finds `target` already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selecte_rl = null;
    target.selecte_iv = null;
    target.house_img_iv = null;
    target.useless_tv = null;
    target.house_name_tv = null;
    target.house_price_tv = null;
    target.houseStandardTv = null;
    target.locationTv = null;
    target.tag1Tv = null;
    target.tag2Tv = null;
    target.tag3Tv = null;
    target.pointIv = null;
    target.originPriceTv = null;
    target.tvAllowInTime = null;
  }
}
