/*
 * Connects AccountCancellationActivity to its layout. The constructor finds each required view,
 * stores the four display views in the activity's fields and gives the back icon and both buttons
 * a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by clearing
 * the fields and listeners, and it may run once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private AccountCancellationActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners later.
   */
  private View view7f08004d;

  private View view7f080080;

  private View view7f08007f;

  @UiThread
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the string names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f08004d = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
    // which stops a double tap on btn_next from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f08007f = view;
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
    AccountCancellationActivity target = this.target;
    // This guard makes a second unbind fail instead of clearing the bindings silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.llCheck = null;
    target.llCancel = null;
    target.tvContent = null;

    // Removing the listeners drops the click views' references to the activity.
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
  }
}
