/*
 * Binds SignPayTypeActivity's title, payment list, notices, container and next button into its
 * fields with ButterKnife. It also sends taps on next_step_tv and back_iv to the activity's
 * OnClick. unbind nulls every bound field and detaches both listeners, and it works only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SignPayTypeActivity_ViewBinding implements Unbinder {
  private SignPayTypeActivity target;

  /**
   * Held so unbind can remove next_step_tv's listener.
   */
  private View view2131231468;

  /**
   * Held so unbind can remove back_iv's listener.
   */
  private View view2131230797;

  @UiThread
  public SignPayTypeActivity_ViewBinding(SignPayTypeActivity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPayTypeActivity_ViewBinding(final SignPayTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException at bind time if the id is missing or the view has another type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.pay_type_recyclerview = Utils.findRequiredViewAsType(source, R.id.pay_type_recyclerview, "field 'pay_type_recyclerview'", RecyclerView.class);
    // Fetched once as a View so the same instance serves both as the field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'next_step_tv' and method 'OnClick'");
    target.next_step_tv = Utils.castView(view, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    view2131231468 = view;
    // Debounced, so a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.list_notice_tv = Utils.findRequiredViewAsType(source, R.id.list_notice_tv, "field 'list_notice_tv'", TextView.class);
    target.bottom_notice_tv = Utils.findRequiredViewAsType(source, R.id.bottom_notice_tv, "field 'bottom_notice_tv'", TextView.class);
    target.list_ll = Utils.findRequiredViewAsType(source, R.id.list_ll, "field 'list_ll'", LinearLayout.class);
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
    SignPayTypeActivity target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.pay_type_recyclerview = null;
    target.next_step_tv = null;
    target.list_notice_tv = null;
    target.bottom_notice_tv = null;
    target.list_ll = null;

    // Removing the listeners drops their references to the activity.
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
