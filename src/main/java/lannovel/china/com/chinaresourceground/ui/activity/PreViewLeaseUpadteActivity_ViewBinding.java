/*
 * Connects PreViewLeaseUpadteActivity to its layout. title_tv, lease_comfirm_tv, pdf_rl, pdfView
 * and detail_iv are found under the root view and cast to their field types. lease_comfirm_tv and
 * back_iv get debouncing listeners that call target.OnClick. unbind clears every field and
 * listener and throws if called twice.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import lannovel.china.com.chinaresourceground.R;

public class PreViewLeaseUpadteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private PreViewLeaseUpadteActivity target;

  /**
   * Holds the view bound as lease_comfirm_tv so unbind can remove its click listener.
   */
  private View view2131231272;

  /**
   * Holds the back_iv view so unbind can remove its click listener.
   */
  private View view2131230797;

  @UiThread
  public PreViewLeaseUpadteActivity_ViewBinding(PreViewLeaseUpadteActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewLeaseUpadteActivity_ViewBinding(final PreViewLeaseUpadteActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both so that a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.lease_comfirm_tv, "field 'lease_comfirm_tv' and method 'OnClick'");
    // The cast fails if the view found is not a TextView.
    target.lease_comfirm_tv = Utils.castView(view, R.id.lease_comfirm_tv, "field 'lease_comfirm_tv'", TextView.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // pdf_rl must be a FrameLayout, because the activity adds its TbsReaderView into it.
    target.pdf_rl = Utils.findRequiredViewAsType(source, R.id.pdf_rl, "field 'pdf_rl'", FrameLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.detail_iv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detail_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewLeaseUpadteActivity target = this.target;
    // A second unbind call throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.lease_comfirm_tv = null;
    target.pdf_rl = null;
    target.pdfView = null;
    target.detail_iv = null;

    // Listeners are removed so the views cannot call OnClick on a target whose fields are now
    // null.
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
