/*
 * Binds ChangePersonInfoActivity's fields to its layout and sends taps on clear_iv, ok_tv and
 * back_iv to the activity's single onClick, which tells them apart by view id. clear_iv and ok_tv
 * are both fields and click sources, so each is found once and then cast; back_iv is only a click
 * source. Each clickable view is kept so unbind can remove its listener, and unbind works once per
 * instance.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ChangePersonInfoActivity_ViewBinding implements Unbinder {
  private ChangePersonInfoActivity target;

  /**
   * These three fields hold clear_iv, ok_tv and back_iv in that order, only so unbind can detach
   * their listeners.
   */
  private View view2131230892;

  private View view2131231485;

  private View view2131230797;

  @UiThread
  public ChangePersonInfoActivity_ViewBinding(ChangePersonInfoActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePersonInfoActivity_ViewBinding(final ChangePersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.originalEt = Utils.findRequiredViewAsType(source, R.id.original_et, "field 'originalEt'", EditText.class);
    // The view is looked up once without a type, then castView checks that it is an ImageView, so
    // one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onClick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notice_tv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'notice_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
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
    ChangePersonInfoActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.originalEt = null;
    target.clearIv = null;
    target.okTv = null;
    target.notice_tv = null;

    // Detaching the listeners releases the references to the activity held by the anonymous
    // listeners.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
