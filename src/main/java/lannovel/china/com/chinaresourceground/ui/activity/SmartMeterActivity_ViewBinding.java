/*
 * Binds fifteen view fields of a SmartMeterActivity to views found by id under a root view, and
 * sets the same fifteen fields back to null in unbind. The binder keeps the activity in target
 * only between construction and unbind, and none of these views get a click listener here.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class SmartMeterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private SmartMeterActivity target;

  @UiThread
  public SmartMeterActivity_ViewBinding(SmartMeterActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartMeterActivity_ViewBinding(SmartMeterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class; the
    // quoted text names the field in that error. The field name and id differ here (tvTitle from
    // title_tv), as they do for mTips, rvDaily and equipmentPriceList.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rgBottom, "field 'rgBottom'", RadioGroup.class);
    target.ndvEmpty = Utils.findRequiredViewAsType(source, R.id.ndvEmpty, "field 'ndvEmpty'", NoDataView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvRooms = Utils.findRequiredViewAsType(source, R.id.tvRooms, "field 'tvRooms'", TextView.class);
    target.price_title = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'price_title'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    // rvDaily is filled from meter_list_day, not from an id named after the field.
    target.rvDaily = Utils.findRequiredViewAsType(source, R.id.meter_list_day, "field 'rvDaily'", RecyclerView.class);
    target.rvChart =
        Utils.findRequiredViewAsType(source, R.id.rvChart, "field 'rvChart'", RecyclerView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.equipmentPriceList = Utils.findRequiredViewAsType(source, R.id.rv_equipmentPriceList, "field 'equipmentPriceList'", RecyclerView.class);
    target.imgDoubt = Utils.findRequiredViewAsType(source,R.id.img_doubt,"field 'imgDoubt'",ImageView.class);
    target.tvExplainInfo = Utils.findRequiredViewAsType(source, R.id.tv_explain_info, "field 'tvExplainInfo'",TextView.class);

    target.tvReadDosagetitle = Utils.findRequiredViewAsType(source,R.id.tv_readDosage_title,"field 'tvReadDosagetitle'",TextView.class);
    target.tvReadDosageLabel = Utils.findRequiredViewAsType(source,R.id.tv_readDosage_label,"field 'tvReadDosageLabel'",TextView.class);


  }

  @Override
  @CallSuper
  public void unbind() {
    SmartMeterActivity target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binder's own reference before touching the fields, so a failure below still
    // leaves the binder marked as unbound.
    this.target = null;

    // Nulling drops the activity's references to its views; any activity code that reads these
    // fields afterwards gets null.
    target.tvTitle = null;
    target.rgBottom = null;
    target.ndvEmpty = null;
    target.rlContent = null;
    target.tvRooms = null;
    target.price_title = null;
    target.mTips = null;
    target.rvDaily = null;
    target.rvChart = null;
    target.title_right_tv = null;
    target.equipmentPriceList = null;
    target.imgDoubt = null;
    target.tvExplainInfo = null;
    target.tvReadDosagetitle = null;
    target.tvReadDosageLabel = null;
  }
}
