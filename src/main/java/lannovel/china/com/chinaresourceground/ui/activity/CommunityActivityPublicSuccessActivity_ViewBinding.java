/*
 * Binds the activity's back_iv field to the ImageView with id back_iv when constructed, and
 * unbind() clears it again; each instance serves one activity and can be unbound once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityActivityPublicSuccessActivity_ViewBinding implements Unbinder {
  private CommunityActivityPublicSuccessActivity target;

  @UiThread
  public CommunityActivityPublicSuccessActivity_ViewBinding(
      CommunityActivityPublicSuccessActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivityPublicSuccessActivity_ViewBinding(
      CommunityActivityPublicSuccessActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivityPublicSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes a second unbind fail at the check above.
    this.target = null;

    target.back_iv = null;
  }
}
