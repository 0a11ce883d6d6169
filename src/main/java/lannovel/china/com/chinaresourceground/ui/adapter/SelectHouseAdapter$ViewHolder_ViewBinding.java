/*
 * Connects the views of one select-house row to the fields of SelectHouseAdapter.ViewHolder and
 * releases them again. The constructor finds each of the ten views by resource id in the source
 * view and casts it. layout_select_house_item must therefore contain every id with the expected
 * view class, or ButterKnife throws while the holder is built. unbind nulls each field and the
 * stored holder, and it may run only once.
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

public class SelectHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a later unbind sees null and throws IllegalStateException.
   */
  private SelectHouseAdapter.ViewHolder target;

  @UiThread
  public SelectHouseAdapter$ViewHolder_ViewBinding(SelectHouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.houseIv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'houseIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.houseStandardTv = Utils.findRequiredViewAsType(source, R.id.house_standard_tv, "field 'houseStandardTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.tag1Tv = Utils.findRequiredViewAsType(source, R.id.tag1_tv, "field 'tag1Tv'", TextView.class);
    target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'tag2Tv'", TextView.class);
    target.tag3Tv = Utils.findRequiredViewAsType(source, R.id.tag3_tv, "field 'tag3Tv'", TextView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.point_iv, "field 'pointIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // selectedIv is the marker that onBindViewHolder shows only for the chosen row.
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHouseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseIv = null;
    target.houseNameTv = null;
    target.houseStandardTv = null;
    target.locationTv = null;
    target.tag1Tv = null;
    target.tag2Tv = null;
    target.tag3Tv = null;
    target.pointIv = null;
    target.priceTv = null;
    target.selectedIv = null;
  }
}
