/*
 * Attaches the six TextView fields of a service-order row holder to their views by id. titleTv
 * reads the view tvTitle, while dateTv, statusTv and contentTv read ids in a different naming
 * style. Any missing view throws during construction. unbind releases the holder and nulls each
 * field, and calling it twice throws.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyServiceListAdapter.ViewHolder target;

  @UiThread
  public MyServiceListAdapter$ViewHolder_ViewBinding(MyServiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a later unbind fail at the check above.
    this.target = null;

    target.titleTv = null;
    target.dateTv = null;
    target.statusTv = null;
    target.contentTv = null;
    target.tvRate = null;
    target.tvType = null;
  }
}
