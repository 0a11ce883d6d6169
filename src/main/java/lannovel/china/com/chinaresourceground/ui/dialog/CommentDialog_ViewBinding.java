/*
 * Connects CommentDialog's two click targets to its onClick method and removes that connection
 * again. The one-argument constructor searches the dialog window's decor view, so it must run
 * after the layout is set. unbind detaches both listeners and may run only once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  /**
   * Held so that unbind can detach the close view's listener.
   */
  private View view2131231218;

  private View view2131230850;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Looks views up from the window's decor view, which holds the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131231218 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the dialog's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_comment, "method 'onClick'");
    view2131230850 = view;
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
    CommentDialog target = this.target;
    // Because target is cleared on the first call, a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views no longer reach the dialog through this binding.
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
