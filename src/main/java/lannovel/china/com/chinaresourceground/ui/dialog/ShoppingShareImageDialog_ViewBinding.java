/*
 * Wires a ShoppingShareImageDialog's views once its layout exists. The constructor finds the
 * cancel and confirm text views, the image pager and the indicator under a root view, and stores
 * them into the dialog's fields. Taps on both text views go to the dialog's onClick through a
 * debouncing listener. unbind may run only once: it clears those fields and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;

import lannovel.china.com.chinaresourceground.R;

/**
 * 图片分享
 */

public class ShoppingShareImageDialog_ViewBinding implements Unbinder {
  private ShoppingShareImageDialog target;

  /**
   * Keeps the view found for cancel_tv, so unbind can still detach its listener after the dialog's
   * own field is nulled.
   */
  private View view2131230854;
  private View view2131231824;

  @UiThread
  public ShoppingShareImageDialog_ViewBinding(ShoppingShareImageDialog target) {
    // Searches under the dialog window's decor view, so the dialog's content must be set before
    // this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingShareImageDialog_ViewBinding(final ShoppingShareImageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.cancel_tv, "field 'tv_cancel'", TextView.class);
    view2131230854 = view;
    // Both text views forward to the same onClick, which receives the tapped view so it can tell
    // cancel from confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.sure_tv, "field 'tv_sure'", TextView.class);
    view2131231824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgViewPager = Utils.findRequiredViewAsType(source, R.id.img_viewpager, "field 'imgViewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'banner'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingShareImageDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
    target.imgViewPager = null;
    target.banner = null;

    // Uses this class's own references, because the dialog's fields were nulled just above.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131231824.setOnClickListener(null);
    view2131231824 = null;
  }
}
