/*
 * Binds four clickable views of a RegisterAgreementDialog to the dialog's onClick method. The
 * constructor finds each required view in source, stores it and attaches a debouncing listener
 * that forwards the click to target.onClick. unbind clears the target and every listener, and it
 * must be called at most once.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class RegisterAgreementDialog_ViewBinding implements Unbinder {
  private RegisterAgreementDialog target;

  private View agreeView;
  private View noAgreeView;
  private View agreementLinkView;
  private View privacyLinkView;

  @UiThread
  public RegisterAgreementDialog_ViewBinding(RegisterAgreementDialog target) {
    // Uses the window's decor view as the search root, so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAgreementDialog_ViewBinding(final RegisterAgreementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing from source; the text describes the
    // binding for that error.
    view = Utils.findRequiredView(source, R.id.dialog_agree_tv, "method 'onClick'");
    agreeView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_no_agree_tv, "method 'onClick'");
    noAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_agreement_link_tv, "method 'onClick'");
    agreementLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_privacy_link_tv, "method 'onClick'");
    privacyLinkView = view;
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
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer hold references back to the dialog.
    agreeView.setOnClickListener(null);
    agreeView = null;
    noAgreeView.setOnClickListener(null);
    noAgreeView = null;
    agreementLinkView.setOnClickListener(null);
    agreementLinkView = null;
    privacyLinkView.setOnClickListener(null);
    privacyLinkView = null;
  }
}
