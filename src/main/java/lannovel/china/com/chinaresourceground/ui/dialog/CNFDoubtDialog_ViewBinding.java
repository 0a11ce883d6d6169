/*
 * ButterKnife Unbinder for CNFDoubtDialog: it sets the dialog's tvText field and routes taps on
 * the close icon to the dialog's onClick, then undoes both on unbind.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CNFDoubtDialog_ViewBinding implements Unbinder {
  private CNFDoubtDialog target;

  private View view2131231218;

  @UiThread
  public CNFDoubtDialog_ViewBinding(CNFDoubtDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CNFDoubtDialog_ViewBinding(final CNFDoubtDialog target, View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131231218 = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // previous one, so a fast double tap closes only once.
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
    CNFDoubtDialog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
