/*
 * Binds each view of the payment result layout to its field by id, and clears those fields again
 * on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type, and the
 * quoted field name is used in the error. No click listeners are attached here, so the screen's
 * handlers are set by the activity itself.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PayAccountResultActivity_ViewBinding implements Unbinder {
  private PayAccountResultActivity target;

  @UiThread
  public PayAccountResultActivity_ViewBinding(PayAccountResultActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAccountResultActivity_ViewBinding(PayAccountResultActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.pay_result_iv = Utils.findRequiredViewAsType(source, R.id.pay_result_iv, "field 'pay_result_iv'", ImageView.class);
    target.pay_result_tv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'pay_result_tv'", TextView.class);
    target.account_type_tv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'account_type_tv'", TextView.class);
    target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);
    target.account_price_tv = Utils.findRequiredViewAsType(source, R.id.account_price_tv, "field 'account_price_tv'", TextView.class);
    target.return_iv = Utils.findRequiredViewAsType(source, R.id.return_iv, "field 'return_iv'", ImageView.class);
    target.repay_iv = Utils.findRequiredViewAsType(source, R.id.repay_iv, "field 'repay_iv'", ImageView.class);
    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.order_tip, "field 'tv_order_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAccountResultActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds views after unbind.
    target.titleTv = null;
    target.pay_result_iv = null;
    target.pay_result_tv = null;
    target.account_type_tv = null;
    target.account_name_tv = null;
    target.account_price_tv = null;
    target.return_iv = null;
    target.repay_iv = null;
    target.ok_tv = null;
    target.backIv = null;
    target.tv_order_tip = null;
  }
}
