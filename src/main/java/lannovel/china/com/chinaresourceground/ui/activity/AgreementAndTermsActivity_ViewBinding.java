/*
 * Connects AgreementAndTermsActivity to its layout. The constructor looks up each required view,
 * stores it in the matching activity field and wires the confirm text and back icon to
 * target.onClick through a DebouncingOnClickListener. unbind clears the fields and the two
 * listeners, and it may run only once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import lannovel.china.com.chinaresourceground.R;

public class AgreementAndTermsActivity_ViewBinding implements Unbinder {
  private AgreementAndTermsActivity target;

  /**
   * The click views are kept so that unbind can detach their listeners.
   */
  private View view7f080228;

  private View view7f08004d;

  @UiThread
  public AgreementAndTermsActivity_ViewBinding(AgreementAndTermsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementAndTermsActivity_ViewBinding(final AgreementAndTermsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.pdf_rl = Utils.findRequiredViewAsType(source, R.id.pdf_rl, "field 'pdf_rl'", FrameLayout.class);
    // This view is both a field and a click target, so it is found once and then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.lease_comfirm_tv, "field 'lease_comfirm_tv' and method 'onClick'");
    target.lease_comfirm_tv = Utils.castView(view, R.id.lease_comfirm_tv, "field 'lease_comfirm_tv'", TextView.class);
    view7f080228 = view;
    // Repeat clicks are ignored until the listener re-enables itself, which keeps a double tap
    // from submitting the change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pdfView is bound after the confirm view; the order of lookups does not affect the result.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f08004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementAndTermsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.pdf_rl = null;
    target.lease_comfirm_tv = null;
    target.pdfView = null;

    // Clearing the listeners drops the click views' references to the activity.
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
  }
}
