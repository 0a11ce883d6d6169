/*
 * Attaches ConponGiveGetInfoDialog's title, buttons, divider and phone field to views in its
 * layout, and sends button taps to its onClick. Required lookups go through Utils, so a missing id
 * fails at binding time rather than on first use. unbind reverses everything: it nulls the fields,
 * including et_phone, detaches both listeners, and refuses a second call.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ConponGiveGetInfoDialog_ViewBinding implements Unbinder {
  private ConponGiveGetInfoDialog target;

  private View view2131230966;

  private View view2131230970;

  @UiThread
  public ConponGiveGetInfoDialog_ViewBinding(ConponGiveGetInfoDialog target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConponGiveGetInfoDialog_ViewBinding(final ConponGiveGetInfoDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    // Each button is found once, cast for its field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.dialog_no_tv, "field 'dialogNoTv' and method 'onClick'");
    target.dialogNoTv = Utils.castView(view, R.id.dialog_no_tv, "field 'dialogNoTv'", TextView.class);
    // Kept so unbind can detach the no button's listener.
    view2131230966 = view;
    // Debounced, so rapid repeat taps are dropped before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_yes_tv, "field 'dialogYesTv' and method 'onClick'");
    target.dialogYesTv = Utils.castView(view, R.id.dialog_yes_tv, "field 'dialogYesTv'", TextView.class);
    view2131230970 = view;
    // Same forwarding as the no button; onClick separates them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineV = Utils.findRequiredView(source, R.id.line_v, "field 'lineV'");
    // The phone field is checked to be an EditText, matching the field's declared type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConponGiveGetInfoDialog target = this.target;
    // target is cleared on the first call, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the dialog keeps no view references after unbinding.
    target.dialogTitleTv = null;
    target.dialogNoTv = null;
    target.dialogYesTv = null;
    target.lineV = null;
    target.et_phone = null;

    // Listeners are removed before the held view references are dropped.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
