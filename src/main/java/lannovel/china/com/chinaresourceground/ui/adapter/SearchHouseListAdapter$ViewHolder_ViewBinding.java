/*
 * Connects the views of one search-result row to the fields of SearchHouseListAdapter.ViewHolder
 * and later releases them. The constructor looks up each child of the source view by resource id
 * and casts it to the field's type. Every row layout must therefore contain all fifteen ids with
 * matching view classes, or ButterKnife throws while the holder is built. unbind nulls every field
 * and drops the stored holder, and it works only once per binding.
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

public class SearchHouseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private SearchHouseListAdapter.ViewHolder target;

  @UiThread
  public SearchHouseListAdapter$ViewHolder_ViewBinding(SearchHouseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife puts into its error message when the
    // id is absent or the view has another type.
    target.houseIv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'houseIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.houseStandardTv = Utils.findRequiredViewAsType(source, R.id.house_standard_tv, "field 'houseStandardTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.tag1Tv = Utils.findRequiredViewAsType(source, R.id.tag1_tv, "field 'tag1Tv'", TextView.class);
    target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'tag2Tv'", TextView.class);
    target.tag3Tv = Utils.findRequiredViewAsType(source, R.id.tag3_tv, "field 'tag3Tv'", TextView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.point_iv, "field 'pointIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.contractIv = Utils.findRequiredViewAsType(source, R.id.contract_iv, "field 'contractIv'", ImageView.class);
    target.price_flag_tv = Utils.findRequiredViewAsType(source, R.id.price_flag_tv, "field 'price_flag_tv'", TextView.class);
    target.price_txt_tv = Utils.findRequiredViewAsType(source, R.id.price_txt_tv, "field 'price_txt_tv'", TextView.class);
    target.originPriceTv = Utils.findRequiredViewAsType(source, R.id.origin_price_tv, "field 'originPriceTv'", TextView.class);
    target.tvAllowInTime = Utils.findRequiredViewAsType(source, R.id.tvAllowInTime, "field 'tvAllowInTime'", TextView.class);
    target.ivVr = Utils.findRequiredViewAsType(source, R.id.ivVr, "field 'ivVr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHouseListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared; the local copy keeps the holder
    // reachable for the assignments below.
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
    target.contractIv = null;
    target.price_flag_tv = null;
    target.price_txt_tv = null;
    target.originPriceTv = null;
    target.tvAllowInTime = null;
    target.ivVr = null;
  }
}
