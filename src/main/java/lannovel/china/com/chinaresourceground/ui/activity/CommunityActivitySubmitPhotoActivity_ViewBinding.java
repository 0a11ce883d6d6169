/*
 * Wires the views of CommunityActivitySubmitPhotoActivity into its fields and releases them again,
 * using ButterKnife's Unbinder contract. The two-argument constructor looks up each required ID
 * under a source view and casts it to the field's type. The one-argument constructor uses the
 * activity's window decor view as that source. unbind clears every field and the stored target, so
 * a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityActivitySubmitPhotoActivity_ViewBinding implements Unbinder {
  private CommunityActivitySubmitPhotoActivity target;

  @UiThread
  public CommunityActivitySubmitPhotoActivity_ViewBinding(
      CommunityActivitySubmitPhotoActivity target) {
    // Searching from the decor view covers the activity's whole content, so this form only works
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivitySubmitPhotoActivity_ViewBinding(
      CommunityActivitySubmitPhotoActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the ID is missing or the view is
    // not the expected type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.et_submit = Utils.findRequiredViewAsType(source, R.id.et_submit, "field 'et_submit'", EditText.class);
    target.tv_submit_count = Utils.findRequiredViewAsType(source, R.id.tv_submit_count, "field 'tv_submit_count'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.rl_community_photo = Utils.findRequiredViewAsType(source, R.id.rl_community_photo, "field 'rl_community_photo'", RecyclerView.class);
    target.ll_submit_loading = Utils.findRequiredViewAsType(source, R.id.ll_submit_loading, "field 'll_submit_loading'", LinearLayout.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivitySubmitPhotoActivity target = this.target;
    // Nulling target first makes unbind one-shot: any later call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.back_iv = null;
    target.et_submit = null;
    target.tv_submit_count = null;
    target.tv_submit = null;
    target.rl_community_photo = null;
    target.ll_submit_loading = null;
    target.tv_loading = null;
  }
}
