/*
 * Binds PreViewContractActivity's title texts, viewer containers and share icon to their layout
 * views. It also wires contract_comfirm_tv and back_iv to the activity's OnClick method. Each
 * clickable view is kept in a field so unbind() can remove its listener. unbind() nulls the target
 * first and throws if called again.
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

public class PreViewContractActivity_ViewBinding implements Unbinder {
  private PreViewContractActivity target;

  private View viewContractComfirmTv;

  private View viewBackIv;

  @UiThread
  public PreViewContractActivity_ViewBinding(PreViewContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewContractActivity_ViewBinding(final PreViewContractActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    // contract_comfirm_tv is both a field on the activity and a click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.contract_comfirm_tv, "field 'contract_comfirm_tv' and method 'OnClick'");
    target.contract_comfirm_tv = Utils.castView(view, R.id.contract_comfirm_tv, "field 'contract_comfirm_tv'", TextView.class);
    viewContractComfirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicks go to OnClick with a capital O, the annotated method in the activity; renaming it
        // there means changing both call sites here.
        target.OnClick(v);
      }
    });
    target.pdf_rl = Utils.findRequiredViewAsType(source, R.id.pdf_rl, "field 'pdf_rl'", FrameLayout.class);
    // The view at pdfView must be a PDFView in the layout; any other class fails the cast here.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.detail_iv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detail_iv'", ImageView.class);
    // back_iv has no activity field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call fail on the null check above.
    this.target = null;

    target.title_tv = null;
    target.title_right_tv = null;
    target.contract_comfirm_tv = null;
    target.pdf_rl = null;
    target.pdfView = null;
    target.detail_iv = null;

    // Removing the listeners ends their hold on target, so the views no longer keep the activity
    // reachable.
    viewContractComfirmTv.setOnClickListener(null);
    viewContractComfirmTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
