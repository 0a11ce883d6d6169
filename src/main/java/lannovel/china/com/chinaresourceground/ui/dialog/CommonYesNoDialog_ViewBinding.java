/*
 * Connects CommonYesNoDialog's annotated fields and click handler to the views in its layout, and
 * clears them again. The constructor looks up the title, content, both buttons and the divider,
 * and Utils fails the binding if any required id is absent. It sets debounced listeners on the two
 * buttons that forward to onClick. unbind nulls every bound field and listener, and it throws if
 * called a second time.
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

public class CommonYesNoDialog_ViewBinding implements Unbinder {
  private CommonYesNoDialog target;

  private View view2131230966;

  private View view2131230970;

  @UiThread
  public CommonYesNoDialog_ViewBinding(CommonYesNoDialog target) {
    // Uses the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonYesNoDialog_ViewBinding(final CommonYesNoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks that it is a TextView.
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'dialogContentTv'", TextView.class);
    // The no button is both a field and a click target, so it is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.dialog_no_tv, "field 'dialogNoTv' and method 'onClick'");
    target.dialogNoTv = Utils.castView(view, R.id.dialog_no_tv, "field 'dialogNoTv'", TextView.class);
    // Kept so unbind can remove this button's listener.
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_yes_tv, "field 'dialogYesTv' and method 'onClick'");
    target.dialogYesTv = Utils.castView(view, R.id.dialog_yes_tv, "field 'dialogYesTv'", TextView.class);
    view2131230970 = view;
    // Same debounced forwarding as the no button; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineV is declared as a plain View, so no cast is needed.
    target.lineV = Utils.findRequiredView(source, R.id.line_v, "field 'lineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonYesNoDialog target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the dialog keeps no references to the views after unbinding.
    target.dialogTitleTv = null;
    target.dialogContentTv = null;
    target.dialogNoTv = null;
    target.dialogYesTv = null;
    target.lineV = null;

    // Listeners are detached before the held view references are dropped.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
