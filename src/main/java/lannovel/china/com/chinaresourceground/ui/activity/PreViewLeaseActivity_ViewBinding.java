/*
 * Connects PreViewLeaseActivity to its layout. The constructor finds title_tv and contract_tv by
 * id under the given root view, and puts debouncing click listeners on back_iv and
 * lease_comfirm_tv that both call target.OnClick. unbind undoes all of this and may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PreViewLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private PreViewLeaseActivity target;

  /**
   * Holds the lease_comfirm_tv view so unbind can remove its listener.
   */
  private View view2131231272;

  /**
   * Holds the back_iv view so unbind can remove its listener.
   */
  private View view2131230797;

  @UiThread
  public PreViewLeaseActivity_ViewBinding(PreViewLeaseActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewLeaseActivity_ViewBinding(final PreViewLeaseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is not under source.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.contract_tv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contract_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    view2131230797 = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so one tap
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_comfirm_tv, "method 'OnClick'");
    view2131231272 = view;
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
    PreViewLeaseActivity target = this.target;
    // A second unbind call throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.contract_tv = null;

    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
  }
}
