/*
 * Points each view field of MainCommunityTwoFragment at its view inside the given root: a banner
 * pager with its indicator, a scroll container, the top bar, and two lists each with an "all" link
 * and an empty placeholder. unbind sets the same fifteen fields back to null. The constructor must
 * run before the fragment uses these fields, and unbind may be called only once.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;

import lannovel.china.com.chinaresourceground.R;

public class MainCommunityTwoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings have been cleared.
   */
  private MainCommunityTwoFragment target;

  @UiThread
  public MainCommunityTwoFragment_ViewBinding(MainCommunityTwoFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the layout lacks the id or the view is not
    // the requested class. The fragment can therefore rely on every field being non-null after
    // binding.
    target.rl_community_banner = Utils.findRequiredViewAsType(source, R.id.rl_community_banner, "field 'rl_community_banner'", RelativeLayout.class);
    target.vp_community = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'vp_community'", ViewPager.class);
    target.banner_indicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'banner_indicator'", FixedIndicatorView.class);
    target.ndv_all = Utils.findRequiredViewAsType(source, R.id.ndv_all, "field 'ndv_all'", NestedScrollView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // v_status is typed as a plain View, so it is fetched without a class check.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.rl_mes = Utils.findRequiredViewAsType(source, R.id.rl_mes, "field 'rl_mes'", RelativeLayout.class);
    target.iv_top_point = Utils.findRequiredViewAsType(source, R.id.iv_top_point, "field 'iv_top_point'", ImageView.class);
    target.tv_activity_more = Utils.findRequiredViewAsType(source, R.id.tv_activity_more, "field 'tv_activity_more'", TextView.class);
    target.rv_activity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rv_activity'", RecyclerView.class);
    target.rl_empty_activity = Utils.findRequiredViewAsType(source, R.id.rl_empty_activity, "field 'rl_empty_activity'", RelativeLayout.class);
    target.tv_material_more = Utils.findRequiredViewAsType(source, R.id.tv_material_more, "field 'tv_material_more'", TextView.class);
    target.rv_material = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rv_material'", RecyclerView.class);
    target.rl_empty_material = Utils.findRequiredViewAsType(source, R.id.rl_empty_material, "field 'rl_empty_material'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCommunityTwoFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment does not hold views
    // after unbind. A field added to the constructor needs a matching line here.
    target.rl_community_banner = null;
    target.vp_community = null;
    target.banner_indicator = null;
    target.ndv_all = null;
    target.rl_top = null;
    target.v_status = null;
    target.tv_location = null;
    target.rl_mes = null;
    target.iv_top_point = null;
    target.tv_activity_more = null;
    target.rv_activity = null;
    target.rl_empty_activity = null;
    target.tv_material_more = null;
    target.rv_material = null;
    target.rl_empty_material = null;
  }
}
