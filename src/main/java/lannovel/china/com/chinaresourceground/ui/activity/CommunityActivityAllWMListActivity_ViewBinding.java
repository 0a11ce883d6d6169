/*
 * Fills CommunityActivityAllWMListActivity's six view fields from its layout and clears them
 * again. A constructor looks each view up by id under a root view and casts it to the field's
 * type, and unbind nulls the same fields once, after which the binding is spent.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityActivityAllWMListActivity_ViewBinding implements Unbinder {
  private CommunityActivityAllWMListActivity target;

  @UiThread
  public CommunityActivityAllWMListActivity_ViewBinding(CommunityActivityAllWMListActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivityAllWMListActivity_ViewBinding(CommunityActivityAllWMListActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the view isn't an ImageView; the quoted text
    // names the field in that error.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.rl_wonderful_list = Utils.findRequiredViewAsType(source, R.id.rl_wonderful_list, "field 'rl_wonderful_list'", RecyclerView.class);
    target.srl_all_reivce = Utils.findRequiredViewAsType(source, R.id.srl_all_reivce, "field 'srl_all_reivce'", SwipeRefreshLayout.class);
    target.rl_empty_bg = Utils.findRequiredViewAsType(source, R.id.rl_empty_bg, "field 'rl_empty_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivityAllWMListActivity target = this.target;
    // A second unbind fails here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.title_right_tv = null;
    target.rl_wonderful_list = null;
    target.srl_all_reivce = null;
    target.rl_empty_bg = null;
  }
}
