/*
 * Fills the six view fields of CommunityActivityAllMessageActivity by looking up each id under a
 * root view and casting it to the field's type, so ButterKnife.bind in onCreate leaves them ready
 * before initView. unbind clears the same fields and allows only one call.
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

public class CommunityActivityAllMessageActivity_ViewBinding implements Unbinder {
  private CommunityActivityAllMessageActivity target;

  @UiThread
  public CommunityActivityAllMessageActivity_ViewBinding(CommunityActivityAllMessageActivity target) {
    // When only the activity is given, its window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivityAllMessageActivity_ViewBinding(CommunityActivityAllMessageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type. The quoted field
    // name is used in that failure message.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.rl_all_message = Utils.findRequiredViewAsType(source, R.id.rl_all_message, "field 'rl_all_message'", RecyclerView.class);
    target.srl_all_message = Utils.findRequiredViewAsType(source, R.id.srl_all_message, "field 'srl_all_message'", SwipeRefreshLayout.class);
    target.rl_empty_bg = Utils.findRequiredViewAsType(source, R.id.rl_empty_bg, "field 'rl_empty_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivityAllMessageActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference before nulling the fields is what makes the check above work
    // on any later call.
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.title_right_tv = null;
    target.rl_all_message = null;
    target.srl_all_message = null;
    target.rl_empty_bg = null;
  }
}
