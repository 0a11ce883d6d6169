/*
 * Connects the material-list view holder to its layout. The constructor finds each of the holder's
 * nine views by id in the item view, checks its type and assigns it to the matching field. unbind
 * then nulls all nine fields and the stored target, so the holder no longer keeps the views.
 * unbind is valid once after construction, and a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityMaterialListAdapter$viewHolder_ViewBinding implements Unbinder {
  private CommunityMaterialListAdapter.viewHolder target;

  @UiThread
  public CommunityMaterialListAdapter$viewHolder_ViewBinding(CommunityMaterialListAdapter.viewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail at construction, before any
    // later field is set, so the layout must keep every id looked up here.
    target.ll_material_all = Utils.findRequiredViewAsType(source, R.id.ll_material_all, "field 'll_material_all'", LinearLayout.class);
    target.iv_material = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'iv_material'", ImageView.class);
    target.tv_material_content = Utils.findRequiredViewAsType(source, R.id.tv_material_content, "field 'tv_material_content'", TextView.class);
    target.iv_author = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'iv_author'", ImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMaterialListAdapter.viewHolder target = this.target;
    // The target is read into a local and the field is nulled first, so a repeat call sees null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_material_all = null;
    target.iv_material = null;
    target.tv_material_content = null;
    target.iv_author = null;
    target.tv_author = null;
    target.rl_like = null;
    target.iv_like = null;
    target.tv_like_count = null;
    target.iv_top = null;
  }
}
