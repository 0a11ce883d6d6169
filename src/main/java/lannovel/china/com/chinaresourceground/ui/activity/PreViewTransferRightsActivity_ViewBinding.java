/*
 * Connects PreViewTransferRightsActivity's annotated view fields to views found under a root view,
 * and routes clicks on confirm_tv and back_iv to its OnClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. Each required lookup throws
 * if an id is missing or has the wrong type. unbind clears the fields and detaches both listeners,
 * and may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import lannovel.china.com.chinaresourceground.R;

public class PreViewTransferRightsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected and rejected.
   */
  private PreViewTransferRightsActivity target;

  private View view2131230912;

  private View view2131230797;

  @UiThread
  public PreViewTransferRightsActivity_ViewBinding(PreViewTransferRightsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewTransferRightsActivity_ViewBinding(final PreViewTransferRightsActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    // confirm_tv is looked up once and serves both as the confirmTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'OnClick'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pdf_rl = Utils.findRequiredViewAsType(source, R.id.pdf_rl, "field 'pdf_rl'", FrameLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.detail_iv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detail_iv'", ImageView.class);
    // back_iv has no field on the activity; this stored reference is the only handle unbind has to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewTransferRightsActivity target = this.target;
    // Guards against double unbind; target is cleared before the fields so a repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.bottomRl = null;
    target.confirmTv = null;
    target.pdf_rl = null;
    target.pdfView = null;
    target.detail_iv = null;

    // Listeners are removed so the stored views no longer point back to the activity.
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
