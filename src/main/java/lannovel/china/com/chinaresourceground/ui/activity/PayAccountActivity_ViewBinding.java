/*
 * Fills PayAccountActivity's bound fields with views found by id under a source view, and sends
 * clicks on the two payment rows, the pay button and the back icon to the activity's onClick. The
 * back icon has no field in the activity and is bound only for its click. The four clickable views
 * are also kept here, so unbind can remove their listeners after setting the activity's fields to
 * null. Each click goes through ButterKnife's debouncing listener, so rapid repeated taps, such as
 * a double tap on the pay button, are handled once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PayAccountActivity_ViewBinding implements Unbinder {
  private PayAccountActivity target;

  /**
   * These four views are the ones given click listeners; they are held only so unbind can detach
   * them.
   */
  private View alipayLlClick;
  private View weixinLlClick;
  private View goPayTvClick;
  private View backIvClick;

  @UiThread
  public PayAccountActivity_ViewBinding(PayAccountActivity target) {
    // Uses the window's decor view as the source, so the layout must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAccountActivity_ViewBinding(final PayAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this description if the id is absent or the view has a
    // different type, so a layout mismatch shows up at bind time.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.account_type_tv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'account_type_tv'", TextView.class);
    target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);
    target.account_number_tv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'account_number_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.deposit_price_tv = Utils.findRequiredViewAsType(source, R.id.deposit_price_tv, "field 'deposit_price_tv'", TextView.class);
    target.service_price_tv = Utils.findRequiredViewAsType(source, R.id.service_price_tv, "field 'service_price_tv'", TextView.class);
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    // A view that is both a field and a click target is looked up once, cast for the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'alipayLl' and method 'onClick'");
    target.alipayLl = Utils.castView(view, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    alipayLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_ll, "field 'weixinLl' and method 'onClick'");
    target.weixinLl = Utils.castView(view, R.id.weixin_ll, "field 'weixinLl'", LinearLayout.class);
    weixinLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.amountTotalTv = Utils.findRequiredViewAsType(source, R.id.amount_total_tv, "field 'amountTotalTv'", TextView.class);
    target.total_money_tv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'total_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay_tv, "field 'goPayTv' and method 'onClick'");
    target.goPayTv = Utils.castView(view, R.id.go_pay_tv, "field 'goPayTv'", TextView.class);
    goPayTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is wired here; the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClick = view;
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
    PayAccountActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.account_type_tv = null;
    target.account_name_tv = null;
    target.account_number_tv = null;
    target.house_price_tv = null;
    target.deposit_price_tv = null;
    target.service_price_tv = null;
    target.alipayCheckbox = null;
    target.weixinCheckbox = null;
    target.alipayLl = null;
    target.weixinLl = null;
    target.amountTotalTv = null;
    target.total_money_tv = null;
    target.goPayTv = null;

    // The listeners are removed so the views no longer call back into the activity after
    // unbinding.
    alipayLlClick.setOnClickListener(null);
    alipayLlClick = null;
    weixinLlClick.setOnClickListener(null);
    weixinLlClick = null;
    goPayTvClick.setOnClickListener(null);
    goPayTvClick = null;
    backIvClick.setOnClickListener(null);
    backIvClick = null;
  }
}
