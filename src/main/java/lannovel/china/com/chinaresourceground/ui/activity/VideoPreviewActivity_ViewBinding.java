/*
 * Binds VideoPreviewActivity's four annotated view fields to the views with matching ids, and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any given root. Utils.findRequiredViewAsType fails
 * when an id is absent or the view has another type, so the layout must contain all four ids.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.CustomVideoView;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
  private VideoPreviewActivity target;

  @UiThread
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.videoView_preview = Utils.findRequiredViewAsType(source, R.id.videoView_preview, "field 'videoView_preview'", CustomVideoView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    target.iv_default_picture = Utils.findRequiredViewAsType(source, R.id.iv_default_picture, "field 'iv_default_picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPreviewActivity target = this.target;
    // unbind can run only once; a second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.videoView_preview = null;
    target.ivDefault = null;
    target.iv_default_picture = null;
  }
}
