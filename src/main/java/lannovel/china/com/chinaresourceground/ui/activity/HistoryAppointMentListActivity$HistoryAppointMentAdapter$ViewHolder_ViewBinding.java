/*
 * Connects a row holder of the history adapter to its inflated row layout. The constructor looks
 * up five views in the row by id, checks that each has the expected type, and stores it in the
 * holder's field of the same name; unbind later clears those same fields.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HistoryAppointMentListActivity$HistoryAppointMentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAppointMentListActivity.HistoryAppointMentAdapter.ViewHolder target;

  @UiThread
  public HistoryAppointMentListActivity$HistoryAppointMentAdapter$ViewHolder_ViewBinding(HistoryAppointMentListActivity.HistoryAppointMentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view in the row
    // layout can be traced to that field; all five views must exist in the layout.
    target.house_img_iv = Utils.findRequiredViewAsType(source, R.id.house_img_iv, "field 'house_img_iv'", ImageView.class);
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.schedule_time_tv = Utils.findRequiredViewAsType(source, R.id.schedule_time_tv, "field 'schedule_time_tv'", TextView.class);
    target.done_tv = Utils.findRequiredViewAsType(source, R.id.done_tv, "field 'done_tv'", TextView.class);
    target.contract_tv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contract_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAppointMentListActivity.HistoryAppointMentAdapter.ViewHolder target = this.target;
    // Reading and nulling target before clearing the fields makes a second unbind call throw
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.house_img_iv = null;
    target.house_name_tv = null;
    target.schedule_time_tv = null;
    target.done_tv = null;
    target.contract_tv = null;
  }
}
