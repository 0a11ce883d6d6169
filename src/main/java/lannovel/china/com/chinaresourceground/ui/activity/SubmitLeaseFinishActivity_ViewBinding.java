/*
 * Wires SubmitLeaseFinishActivity's title field and routes clicks on the back and OK views to its
 * onClick. Each listener is ButterKnife's debouncing type, and the views are kept in fields so
 * unbind() can detach them.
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

public class SubmitLeaseFinishActivity_ViewBinding implements Unbinder {
  private SubmitLeaseFinishActivity target;

  /**
   * Kept only so unbind() can remove this view's listener, and likewise the field below it.
   */
  private View view2131230797;

  private View view2131231485;

  @UiThread
  public SubmitLeaseFinishActivity_ViewBinding(SubmitLeaseFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitLeaseFinishActivity_ViewBinding(final SubmitLeaseFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Lookups are required, so the layout must contain both ids or binding fails at once.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClick'");
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitLeaseFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity instance passed in
    // as target.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
  }
}
