/*
 * Connects the icon, title and red-dot fields of a personal-menu row holder to views found by id,
 * and clears them on unbind. A missing or wrongly typed view fails with the field's name, and a
 * second unbind throws.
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

public class PersonFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonFunctionAdapter.ViewHolder target;

  @UiThread
  public PersonFunctionAdapter$ViewHolder_ViewBinding(PersonFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The red dot is looked up under red_point_iv but stored in redPointImg; both names must be
    // kept when either one changes.
    target.redPointImg = Utils.findRequiredViewAsType(source, R.id.red_point_iv, "field 'redPointImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFunctionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.titleTv = null;
    target.redPointImg = null;
  }
}
