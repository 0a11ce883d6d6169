/*
 * Binds a life-service row's icon and name fields to the icon_iv and name_tv views of its layout,
 * and throws if either is absent or of another type. unbind clears both fields and the stored
 * target; a second call throws because target is already null.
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

public class MyLifeServiseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLifeServiseListAdapter.ViewHolder target;

  @UiThread
  public MyLifeServiseListAdapter$ViewHolder_ViewBinding(MyLifeServiseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLifeServiseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
  }
}
