/*
 * Looks up the home fragment's views inside a given root view, stores them in the fragment's
 * fields and sends clicks from several of them to the fragment's one onClick(View) handler.
 * unbind() later undoes both. The constructor runs once per root view. Every lookup is required,
 * so a layout missing any listed ID makes construction throw, and no view after that point gets
 * bound. Views that only need a listener are held in this object's own fields: the fragment has no
 * field for them, yet unbind() still has to detach their listeners. After unbind() the binding is
 * spent, and a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.AutofitViewPager;

public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind() sets it to null, which is also how a repeated unbind() is
   * detected.
   */
  private MainHomeFragment target;

  /**
   * Holds the view found under R.id.location_tv so its listener can be removed in unbind(). The
   * fields below do the same for the other clickable views.
   */
  private View view2131756225;
  private View view2131756228;
  private View view2131755440;
  private View view2131755442;
  private View view2131755444;
  private View view2131755446;

  /**
   * Must run on the main thread, because it touches views and installs listeners. The string
   * passed with each lookup only feeds the library's error message, which names the field or
   * method when the ID is missing or the view has the wrong type.
   */
  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    target.bannerViewpager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'bannerViewpager'", ViewPager.class);
    target.recommendViewpager = Utils.findRequiredViewAsType(source, R.id.recommend_viewpager, "field 'recommendViewpager'", AutofitViewPager.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", FixedIndicatorView.class);
    target.selectionRv = Utils.findRequiredViewAsType(source, R.id.selection_rv, "field 'selectionRv'", RecyclerView.class);
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hotRv'", RecyclerView.class);
    // Found as a plain View first, so the same instance can be cast into the fragment's field and
    // also get a listener.
    view2131756225 = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'onClick'");
    target.locationTv = Utils.castView(view2131756225, R.id.location_tv, "field 'locationTv'", TextView.class);
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once. The handler receives the tapped view and
    // must tell the views apart by it.
    view2131756225.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.red_point_iv = Utils.findRequiredViewAsType(source, R.id.red_point_iv, "field 'red_point_iv'", ImageView.class);
    target.contentNsv = Utils.findRequiredViewAsType(source, R.id.content_nsv, "field 'contentNsv'", NestedScrollView.class);
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.top_bar_ll, "field 'topBarLl'", LinearLayout.class);
    view2131756228 = Utils.findRequiredView(source, R.id.search_top_ll, "field 'topSearchll' and method 'onClick'");
    target.topSearchll = Utils.castView(view2131756228, R.id.search_top_ll, "field 'topSearchll'", LinearLayout.class);
    view2131756228.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vStatusFront = Utils.findRequiredView(source, R.id.vStatusFront, "field 'vStatusFront'");
    target.rlBannerLayout = Utils.findRequiredViewAsType(source, R.id.rlBannerLayout, "field 'rlBannerLayout'", RelativeLayout.class);
    // The fragment has no field for this view, so only this reference lets unbind() detach its
    // listener.
    view2131755440 = Utils.findRequiredView(source, R.id.search_ll, "method 'onClick'");
    view2131755440.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131755442 = Utils.findRequiredView(source, R.id.selection_more_ll, "method 'onClick'");
    view2131755442.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131755444 = Utils.findRequiredView(source, R.id.hot_more_ll, "method 'onClick'");
    view2131755444.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131755446 = Utils.findRequiredView(source, R.id.system_news_rl, "method 'onClick'");
    view2131755446.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so these references are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local, and this.target is cleared before any other work. A second call therefore
    // sees null and throws instead of clearing twice.
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment stops holding views from the dropped
    // layout; code reading them afterwards gets null.
    target.bannerViewpager = null;
    target.recommendViewpager = null;
    target.bannerIndicator = null;
    target.selectionRv = null;
    target.hotRv = null;
    target.locationTv = null;
    target.red_point_iv = null;
    target.contentNsv = null;
    target.topBarLl = null;
    target.topSearchll = null;
    target.vStatusFront = null;
    target.rlBannerLayout = null;

    // Each listener captured the fragment passed to the constructor, not this.target. Clearing
    // this.target alone would let a later click still reach the fragment, so each listener is
    // removed.
    view2131756225.setOnClickListener(null);
    view2131756225 = null;
    view2131756228.setOnClickListener(null);
    view2131756228 = null;
    view2131755440.setOnClickListener(null);
    view2131755440 = null;
    view2131755442.setOnClickListener(null);
    view2131755442 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
  }
}
