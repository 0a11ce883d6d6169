/*
 * Fills the 28 view fields of CommunityActivityDetailsActivity from its layout and releases them.
 * The two-argument constructor runs one required lookup per field, matching a resource id to a
 * field and casting the view to that field's declared type, including library and custom types
 * such as FixedIndicatorView and CustomToolbar. unbind nulls exactly the same set. The
 * constructor's list and unbind's list must be kept in step when a view is added or removed, or a
 * field is either never set or left holding a view.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;

public class CommunityActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * released.
   */
  private CommunityActivityDetailsActivity target;

  @UiThread
  public CommunityActivityDetailsActivity_ViewBinding(CommunityActivityDetailsActivity target) {
    // Uses the activity's decor view as the search root, so call it only after setContentView,
    // since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivityDetailsActivity_ViewBinding(CommunityActivityDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the field, so a layout
    // change shows up at bind time rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", FixedIndicatorView.class);
    target.community_img_viewpager = Utils.findRequiredViewAsType(source, R.id.community_img_viewpager, "field 'community_img_viewpager'", ViewPager.class);
    // The cast fails if the layout puts anything other than a NestedScrollView under content_nsv.
    target.contentNsv = Utils.findRequiredViewAsType(source, R.id.content_nsv, "field 'contentNsv'", NestedScrollView.class);
    target.tv_write_message = Utils.findRequiredViewAsType(source, R.id.tv_write_message, "field 'tv_write_message'", TextView.class);
    target.tv_community_introduce = Utils.findRequiredViewAsType(source, R.id.tv_community_introduce, "field 'tv_community_introduce'", TextView.class);
    target.tv_community_address = Utils.findRequiredViewAsType(source, R.id.tv_community_address, "field 'tv_community_address'", TextView.class);
    target.tv_community_date = Utils.findRequiredViewAsType(source, R.id.tv_community_date, "field 'tv_community_date'", TextView.class);
    target.tv_community_expenses = Utils.findRequiredViewAsType(source, R.id.tv_community_expenses, "field 'tv_community_expenses'", TextView.class);
    // Field names and ids don't always match: tv_is_sign comes from is_sign_up and tv_total_sign
    // from total_sign_up, so search by id when tracing these in the layout.
    target.tv_is_sign = Utils.findRequiredViewAsType(source, R.id.is_sign_up, "field 'tv_is_sign'", TextView.class);
    target.tv_total_sign = Utils.findRequiredViewAsType(source, R.id.total_sign_up, "field 'tv_total_sign'", TextView.class);
    target.rv_header_picture = Utils.findRequiredViewAsType(source, R.id.rv_header_picture, "field 'rv_header_picture'", RecyclerView.class);
    target.ll_head_list = Utils.findRequiredViewAsType(source, R.id.ll_head_list, "field 'll_head_list'", LinearLayout.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.all_message = Utils.findRequiredViewAsType(source, R.id.all_message, "field 'all_message'", LinearLayout.class);
    target.message_rl_empty_bg = Utils.findRequiredViewAsType(source, R.id.message_rl_empty_bg, "field 'message_rl_empty_bg'", RelativeLayout.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    // rl_wonderful_list is a RecyclerView here, the same id and type the all-list screen binds
    // under its own layout.
    target.rl_wonderful_list = Utils.findRequiredViewAsType(source, R.id.rl_wonderful_list, "field 'rl_wonderful_list'", RecyclerView.class);
    target.all_reivce = Utils.findRequiredViewAsType(source, R.id.all_reivce, "field 'all_reivce'", LinearLayout.class);
    target.wonderful_rl_empty_bg = Utils.findRequiredViewAsType(source, R.id.wonderful_rl_empty_bg, "field 'wonderful_rl_empty_bg'", RelativeLayout.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.tv_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    target.ll_community_pohto = Utils.findRequiredViewAsType(source, R.id.ll_community_pohto, "field 'll_community_pohto'", LinearLayout.class);
    target.ll_community_message = Utils.findRequiredViewAsType(source, R.id.ll_community_message, "field 'll_community_message'", LinearLayout.class);
    // The WebView is held only through this field; unbind drops the reference but does not destroy
    // the WebView itself.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ll_community_detail = Utils.findRequiredViewAsType(source, R.id.ll_community_detail, "field 'll_community_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivityDetailsActivity target = this.target;
    // Guards against a second unbind. CallSuper means a subclass overriding unbind must still
    // reach this code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference in the order the views were bound, so the activity no longer
    // holds its old views.
    target.toolbar = null;
    target.bannerIndicator = null;
    target.community_img_viewpager = null;
    target.contentNsv = null;
    target.tv_write_message = null;
    target.tv_community_introduce = null;
    target.tv_community_address = null;
    target.tv_community_date = null;
    target.tv_community_expenses = null;
    target.tv_is_sign = null;
    target.tv_total_sign = null;
    target.rv_header_picture = null;
    target.ll_head_list = null;
    target.rv_message = null;
    target.all_message = null;
    target.message_rl_empty_bg = null;
    target.tv_photo = null;
    target.rl_wonderful_list = null;
    target.all_reivce = null;
    target.wonderful_rl_empty_bg = null;
    target.ll_collect = null;
    target.ll_message = null;
    target.ll_photo = null;
    target.tv_sign_up = null;
    target.ll_community_pohto = null;
    target.ll_community_message = null;
    target.webview = null;
    target.ll_community_detail = null;
  }
}
