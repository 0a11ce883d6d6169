/*
 * ButterKnife Unbinder for ChoosePaymentDialog: it fills the two checkbox fields and two row
 * fields, and sends taps on both rows and on the OK button to the dialog's onClick. Each clickable
 * view is kept in its own field so unbind can remove its listener.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ChoosePaymentDialog_ViewBinding implements Unbinder {
  private ChoosePaymentDialog target;

  private View view2131230769;

  private View view2131232261;

  private View view2131231485;

  @UiThread
  public ChoosePaymentDialog_ViewBinding(ChoosePaymentDialog target) {
    // Starts the search at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePaymentDialog_ViewBinding(final ChoosePaymentDialog target, View source) {
    this.target = target;

    View view;
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
    // One lookup serves both the alipayLl field and the click listener; castView throws if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'alipayLl' and method 'onClick'");
    target.alipayLl = Utils.castView(view, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    view2131230769 = view;
    // Debounced: clicks that arrive before the main thread has handled the previous one are
    // ignored, so a fast double tap on OK reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_ll, "field 'weixinLl' and method 'onClick'");
    target.weixinLl = Utils.castView(view, R.id.weixin_ll, "field 'weixinLl'", LinearLayout.class);
    view2131232261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dialog has no field for OK, so this view is held only here, for unbind.
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClick'");
    view2131231485 = view;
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
    ChoosePaymentDialog target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinCheckbox = null;
    target.alipayCheckbox = null;
    target.alipayLl = null;
    target.weixinLl = null;

    // Listeners are removed so the views stop calling into the dialog after unbind.
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131232261.setOnClickListener(null);
    view2131232261 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
  }
}
