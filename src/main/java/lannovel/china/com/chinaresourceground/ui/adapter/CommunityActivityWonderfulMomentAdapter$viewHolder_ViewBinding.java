/*
 * Binds the seven views of a post tile to the fields of
 * CommunityActivityWonderfulMomentAdapter.viewHolder and clears them on unbind. A missing id or a
 * wrong view type in the inflated tile makes the constructor fail.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityActivityWonderfulMomentAdapter$viewHolder_ViewBinding implements Unbinder {
  private CommunityActivityWonderfulMomentAdapter.viewHolder target;

  @UiThread
  public CommunityActivityWonderfulMomentAdapter$viewHolder_ViewBinding(
      CommunityActivityWonderfulMomentAdapter.viewHolder target, View source) {
    this.target = target;

    // The like icon is bound like the other views; the adapter attaches its own click listener to
    // it.
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_wonderful = Utils.findRequiredViewAsType(source, R.id.iv_wonderful, "field 'iv_wonderful'", ImageView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.iv_author = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'iv_author'", ImageView.class);
    // The layout id tv_wonderful_content fills the field tv_content.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_content, "field 'tv_content'", TextView.class);
    // ll_wm_all is the tile container whose layout params the adapter replaces at each bind.
    target.ll_wm_all = Utils.findRequiredViewAsType(source, R.id.ll_wm_all, "field 'll_wm_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivityWonderfulMomentAdapter.viewHolder target = this.target;
    // unbind may run once per binding; a second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_like = null;
    target.iv_wonderful = null;
    target.tv_like_count = null;
    target.tv_author = null;
    target.iv_author = null;
    target.tv_content = null;
    target.ll_wm_all = null;
  }
}
