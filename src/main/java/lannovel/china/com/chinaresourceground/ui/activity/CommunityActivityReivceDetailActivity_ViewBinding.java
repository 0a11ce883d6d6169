/*
 * Wires the detail screen's views into fields of CommunityActivityReivceDetailActivity. The
 * constructor looks up each view by resource id inside a root view and stores it, cast to the
 * field's type. unbind() sets every one of those fields back to null. The one-argument constructor
 * only picks the window's decor view as root and then follows the same path. The target is held in
 * a single field that unbind() empties, so each instance can be unbound once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.CustomVideoView;

public class CommunityActivityReivceDetailActivity_ViewBinding implements Unbinder {
  private CommunityActivityReivceDetailActivity target;

  @UiThread
  public CommunityActivityReivceDetailActivity_ViewBinding(
      CommunityActivityReivceDetailActivity target) {
    // The decor view spans the whole window, so this form works only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivityReivceDetailActivity_ViewBinding(
      CommunityActivityReivceDetailActivity target, View source) {
    // Each lookup below throws if the id is absent from source or the view is not of the requested
    // class. The quoted field name only appears in that error message, and one missing view stops
    // the remaining fields from being bound.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.reivce_img_viewpager = Utils.findRequiredViewAsType(source, R.id.reivce_img_viewpager, "field 'reivce_img_viewpager'", ViewPager.class);
    // Field name and id differ here: indicatorView is filled from banner_indicator, so renaming
    // either side means updating this line.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicatorView'", FixedIndicatorView.class);
    target.iv_detail_author = Utils.findRequiredViewAsType(source, R.id.iv_detail_author, "field 'iv_detail_author'", ImageView.class);
    target.tv_detail_author = Utils.findRequiredViewAsType(source, R.id.tv_detail_author, "field 'tv_detail_author'", TextView.class);
    target.tv_detail_date = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tv_detail_date'", TextView.class);
    target.tv_detail_conment = Utils.findRequiredViewAsType(source, R.id.tv_detail_conment, "field 'tv_detail_conment'", TextView.class);
    target.is_like = Utils.findRequiredViewAsType(source, R.id.is_like, "field 'is_like'", ImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", RelativeLayout.class);
    target.is_like_count = Utils.findRequiredViewAsType(source, R.id.is_like_count, "field 'is_like_count'", TextView.class);
    // Custom types such as CustomToolbar and CustomVideoView are checked by class, so the layout
    // must use these classes or subclasses of them.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CustomVideoView.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    target.ivDefault_pic = Utils.findRequiredViewAsType(source, R.id.ivDefault_pic, "field 'ivDefault_pic'", ImageView.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.iv_activity_img = Utils.findRequiredViewAsType(source, R.id.iv_activity_img, "field 'iv_activity_img'", ImageView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_location = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'tv_activity_location'", TextView.class);
    target.tv_is_end = Utils.findRequiredViewAsType(source, R.id.tv_is_end, "field 'tv_is_end'", TextView.class);
    target.tv_activity_date = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tv_activity_date'", TextView.class);
    target.tv_activity_account = Utils.findRequiredViewAsType(source, R.id.tv_activity_account, "field 'tv_activity_account'", TextView.class);
    target.rl_recommend_list = Utils.findRequiredViewAsType(source, R.id.rl_recommend_list, "field 'rl_recommend_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity while any later call finds the field empty and throws.
    CommunityActivityReivceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the assignments in the constructor; a field left out here keeps its
    // view reference after unbind.
    target.toolbar = null;
    target.reivce_img_viewpager = null;
    target.indicatorView = null;
    target.iv_detail_author = null;
    target.tv_detail_author = null;
    target.tv_detail_date = null;
    target.tv_detail_conment = null;
    target.is_like = null;
    target.like = null;
    target.is_like_count = null;
    target.videoView = null;
    target.rl_photo = null;
    target.ivDefault = null;
    target.ivDefault_pic = null;
    target.ll_activity = null;
    target.iv_activity_img = null;
    target.tv_activity_title = null;
    target.tv_activity_location = null;
    target.tv_is_end = null;
    target.tv_activity_date = null;
    target.tv_activity_account = null;
    target.rl_recommend_list = null;
  }
}
