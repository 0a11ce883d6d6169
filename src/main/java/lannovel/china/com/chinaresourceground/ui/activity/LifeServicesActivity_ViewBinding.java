/*
 * Looks up four views of a LifeServicesActivity by resource id and stores them in the activity's
 * fields. unbind nulls those fields again, so the activity no longer holds them.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class LifeServicesActivity_ViewBinding implements Unbinder {
  private LifeServicesActivity target;

  @UiThread
  public LifeServicesActivity_ViewBinding(LifeServicesActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root, so
    // every bound id must be somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeServicesActivity_ViewBinding(LifeServicesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field that needed it.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.rl_recycler_view = Utils.findRequiredViewAsType(source, R.id.rl_recycler_view, "field 'rl_recycler_view'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServicesActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.back_iv = null;
    target.rl_recycler_view = null;
    target.search_et = null;
  }
}
