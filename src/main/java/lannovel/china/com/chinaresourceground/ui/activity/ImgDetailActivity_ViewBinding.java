/*
 * Butter Knife binding for ImgDetailActivity: the constructor finds each of the five annotated
 * views in the given root and assigns it to the activity's field, and unbind sets those fields
 * back to null.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;

import lannovel.china.com.chinaresourceground.R;

public class ImgDetailActivity_ViewBinding implements Unbinder {
  private ImgDetailActivity target;

  @UiThread
  public ImgDetailActivity_ViewBinding(ImgDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgDetailActivity_ViewBinding(ImgDetailActivity target, View source) {
    this.target = target;

    // A missing ID, or a view of another type, makes the lookup throw instead of leaving the field
    // null.
    target.img_viewpager = Utils.findRequiredViewAsType(source, R.id.img_viewpager, "field 'img_viewpager'", ViewPager.class);
    target.img_indicator = Utils.findRequiredViewAsType(source, R.id.img_indicator, "field 'img_indicator'", ScrollIndicatorView.class);
    target.img_index_tv = Utils.findRequiredViewAsType(source, R.id.img_index_tv, "field 'img_index_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.room_name_tv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'room_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_viewpager = null;
    target.img_indicator = null;
    target.img_index_tv = null;
    target.back_iv = null;
    target.room_name_tv = null;
  }
}
