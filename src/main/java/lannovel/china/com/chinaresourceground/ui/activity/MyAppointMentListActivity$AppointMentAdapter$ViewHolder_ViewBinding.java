/*
 * Binds the five views of one appointment row (image, name, time, status label and contact button)
 * to the fields of MyAppointMentListActivity.AppointMentAdapter.ViewHolder. Each view is looked up
 * by id under the row view that is passed in, and each lookup is required and typed. unbind nulls
 * the same fields and forgets the target. It throws IllegalStateException if it is called a second
 * time.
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

public class MyAppointMentListActivity$AppointMentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAppointMentListActivity.AppointMentAdapter.ViewHolder target;

  @UiThread
  public MyAppointMentListActivity$AppointMentAdapter$ViewHolder_ViewBinding(
      MyAppointMentListActivity.AppointMentAdapter.ViewHolder target, View source) {
    // The target is kept only so that unbind can reach the holder's fields later.
    this.target = target;

    target.house_img_iv = Utils.findRequiredViewAsType(source, R.id.house_img_iv, "field 'house_img_iv'", ImageView.class);
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.schedule_time_tv = Utils.findRequiredViewAsType(source, R.id.schedule_time_tv, "field 'schedule_time_tv'", TextView.class);
    target.done_tv = Utils.findRequiredViewAsType(source, R.id.done_tv, "field 'done_tv'", TextView.class);
    target.contract_tv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contract_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointMentListActivity.AppointMentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.house_img_iv = null;
    target.house_name_tv = null;
    target.schedule_time_tv = null;
    target.done_tv = null;
    target.contract_tv = null;
  }
}
