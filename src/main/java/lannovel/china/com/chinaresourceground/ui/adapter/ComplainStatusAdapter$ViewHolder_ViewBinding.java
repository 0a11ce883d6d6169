/*
 * Binds the title text, point image and process container of a complaint-status row holder by id,
 * and clears those references on unbind.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ComplainStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplainStatusAdapter.ViewHolder target;

  @UiThread
  public ComplainStatusAdapter$ViewHolder_ViewBinding(ComplainStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.process_title_tv, "field 'title_tv'", TextView.class);
    target.pointIV = Utils.findRequiredViewAsType(source, R.id.point1_iv, "field 'pointIV'", ImageView.class);
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.processListLl = Utils.findRequiredViewAsType(source, R.id.list_ll, "field 'processListLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainStatusAdapter.ViewHolder target = this.target;
    // Unbind works once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.pointIV = null;
    target.processListLl = null;
  }
}
