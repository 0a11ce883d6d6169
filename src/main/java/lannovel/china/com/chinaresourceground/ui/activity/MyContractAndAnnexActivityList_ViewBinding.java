/*
 * Links the list screen's three annotated view fields to views found under a root view, and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as that root.
 * Each lookup fails with an error naming the field if the id is missing or the view has a
 * different type.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyContractAndAnnexActivityList_ViewBinding implements Unbinder {
  private MyContractAndAnnexActivityList target;

  @UiThread
  public MyContractAndAnnexActivityList_ViewBinding(MyContractAndAnnexActivityList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractAndAnnexActivityList_ViewBinding(MyContractAndAnnexActivityList target,
      View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractAndAnnexActivityList target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.title_tv = null;
    target.back_iv = null;
  }
}
