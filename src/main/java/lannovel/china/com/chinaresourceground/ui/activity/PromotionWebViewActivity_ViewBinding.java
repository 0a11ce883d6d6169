/*
 * Fills the seven view fields of PromotionWebViewActivity from a root view on the UI thread, and
 * keeps the four clickable views so their listeners can later be detached. The one-argument
 * constructor uses the activity window's decor view as the root. unbind nulls every field it set
 * and removes each listener, and refuses a second call.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

/**
 * Binds the WebView, progress bar and navigation views, and routes clicks on title_right_tv,
 * back_iv and the two navigation arrows to Onclick. Any missing id makes binding throw.
 */
public class PromotionWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means bindings are gone and any further unbind throws.
   */
  private PromotionWebViewActivity target;

  private View view2131231868;

  private View view2131230797;

  private View view2131232205;

  private View view2131232206;

  @UiThread
  public PromotionWebViewActivity_ViewBinding(PromotionWebViewActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionWebViewActivity_ViewBinding(final PromotionWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // title_right_tv is found once and used both as the field and as a click source.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'Onclick'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    // The field tvTitle is bound to the view with id title_tv; the field name and the id differ.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.llNav, "field 'llNav'", LinearLayout.class);
    // Both navigation arrows follow the same pattern: one lookup gives the field, the stored view
    // and the click source.
    view = Utils.findRequiredView(source, R.id.ivNavBack, "field 'ivNavBack' and method 'Onclick'");
    target.ivNavBack = Utils.castView(view, R.id.ivNavBack, "field 'ivNavBack'", ImageView.class);
    view2131232205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNavForward, "field 'ivNavForward' and method 'Onclick'");
    target.ivNavForward = Utils.castView(view, R.id.ivNavForward, "field 'ivNavForward'", ImageView.class);
    view2131232206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // back_iv only forwards clicks; it has no activity field, so this reference alone lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
    view2131230797 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionWebViewActivity target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title_right_tv = null;
    target.pbLoading = null;
    target.tvTitle = null;
    target.llNav = null;
    target.ivNavBack = null;
    target.ivNavForward = null;

    // Each stored clickable view has its listener removed and its reference dropped, so none keeps
    // the activity reachable.
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131232205.setOnClickListener(null);
    view2131232205 = null;
    view2131232206.setOnClickListener(null);
    view2131232206 = null;
  }
}
