/*
 * Binds the seven views of a chart row onto a ChartRecyclerAdapter.ViewHolder by id, and later
 * releases them through the ButterKnife Unbinder contract. The constructor fills the holder's
 * fields from the row view, and unbind clears them again; only one unbind is allowed per binding.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ChartRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which also marks the bindings as released.
   */
  private ChartRecyclerAdapter.ViewHolder target;

  @UiThread
  public ChartRecyclerAdapter$ViewHolder_ViewBinding(ChartRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id. The required variants fail here if an id is
    // absent, and the typed ones also check the view class, so a layout change shows up at bind
    // time rather than as a later null.
    target.vMain = Utils.findRequiredViewAsType(source, R.id.vMain, "field 'vMain'", LinearLayout.class);
    target.vValley = Utils.findRequiredView(source, R.id.vValley, "field 'vValley'");
    target.vFlat = Utils.findRequiredView(source, R.id.vFlat, "field 'vFlat'");
    target.vPeak = Utils.findRequiredView(source, R.id.vPeak, "field 'vPeak'");
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.sign_up = Utils.findRequiredViewAsType(source, R.id.sign_up, "field 'sign_up'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartRecyclerAdapter.ViewHolder target = this.target;
    // The field is read and nulled before the holder fields are cleared, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMain = null;
    target.vValley = null;
    target.vFlat = null;
    target.vPeak = null;
    target.tvLabel = null;
    target.tvTag = null;
    target.sign_up = null;
  }
}
