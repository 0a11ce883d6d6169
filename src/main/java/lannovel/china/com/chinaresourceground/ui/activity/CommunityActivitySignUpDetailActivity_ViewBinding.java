/*
 * Fills the title, back button and detail text fields of CommunityActivitySignUpDetailActivity
 * from a root view by resource id, and unbind() clears all three. Each instance allows a single
 * unbind.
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

public class CommunityActivitySignUpDetailActivity_ViewBinding implements Unbinder {
  private CommunityActivitySignUpDetailActivity target;

  @UiThread
  public CommunityActivitySignUpDetailActivity_ViewBinding(
      CommunityActivitySignUpDetailActivity target) {
    // Takes the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivitySignUpDetailActivity_ViewBinding(
      CommunityActivitySignUpDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or a view is not of the requested class, with the field name in
    // the message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.tv_submit_detail = Utils.findRequiredViewAsType(source, R.id.tv_submit_detail, "field 'tv_submit_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivitySignUpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.title_tv = null;
    target.back_iv = null;
    target.tv_submit_detail = null;
  }
}
