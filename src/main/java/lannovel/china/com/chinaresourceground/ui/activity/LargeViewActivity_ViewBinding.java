/*
 * Copies the back button, title text and large image from a root view into LargeViewActivity's
 * fields, and nulls them again on unbind. The one-argument constructor uses the window's decor
 * view as that root.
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

public class LargeViewActivity_ViewBinding implements Unbinder {
  private LargeViewActivity target;

  @UiThread
  public LargeViewActivity_ViewBinding(LargeViewActivity target) {
    // The activity's layout must already be set here, because each required lookup below throws
    // when its id is missing from the tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargeViewActivity_ViewBinding(LargeViewActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.custom_iv = Utils.findRequiredViewAsType(source, R.id.custom_iv, "field 'custom_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeViewActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.custom_iv = null;
  }
}
