/*
 * Binds the pay-type screen's seven views into the activity's fields and releases them on unbind.
 * Each lookup is required, so a missing id stops binding. unbind may be called only once and nulls
 * every field it filled.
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

public class HousePayTypeActivity_ViewBinding implements Unbinder {
  private HousePayTypeActivity target;

  @UiThread
  public HousePayTypeActivity_ViewBinding(HousePayTypeActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousePayTypeActivity_ViewBinding(HousePayTypeActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.type_first_rv = Utils.findRequiredViewAsType(source, R.id.type_first_rv, "field 'type_first_rv'", RecyclerView.class);
    target.type_second_rv = Utils.findRequiredViewAsType(source, R.id.type_second_rv, "field 'type_second_rv'", RecyclerView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tvFirst, "field 'tvFirst'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousePayTypeActivity target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.type_first_rv = null;
    target.type_second_rv = null;
    target.tvFirst = null;
    target.tvNext = null;
    target.tvNote = null;
  }
}
