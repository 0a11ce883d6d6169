/*
 * Connects NetworkBillActivity's view fields to the views in its layout and routes clicks on four
 * views to the activity's onClick, then reverses all of it in unbind. Each lookup is a required
 * one through Utils and checks the view's type before assigning it. Every view that gets a
 * listener is also kept in a field of its own so unbind can detach that listener later.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class NetworkBillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and a second unbind then throws.
   */
  private NetworkBillActivity target;

  /**
   * Each of these view fields holds one clicked view only so unbind can clear its listener; the
   * names are used as they stand.
   */
  private View view2131232261;

  private View view2131230769;

  private View view2131230797;

  private View view2131231868;

  @UiThread
  public NetworkBillActivity_ViewBinding(NetworkBillActivity target) {
    // Uses the activity window's decor view as the root from which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkBillActivity_ViewBinding(final NetworkBillActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, whose result is then stored in both the target field and a
    // listener field.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv_bill_number = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tv_bill_number'", TextView.class);
    target.tv_contract_number = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tv_contract_number'", TextView.class);
    target.tv_store_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_store_unit_name, "field 'tv_store_unit_name'", TextView.class);
    target.tv_room_number = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tv_room_number'", TextView.class);
    target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
    target.tv_serviceLife = Utils.findRequiredViewAsType(source, R.id.tv_serviceLife, "field 'tv_serviceLife'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_create_date = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tv_create_date'", TextView.class);
    target.ll_pay_date = Utils.findRequiredViewAsType(source, R.id.ll_pay_date, "field 'll_pay_date'", LinearLayout.class);
    target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.network_statusByPay = Utils.findRequiredViewAsType(source, R.id.network_statusByPay, "field 'network_statusByPay'", ImageView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    // The message names both the field and the method, since this single view backs the weixin_ll
    // field and also feeds onClick.
    view = Utils.findRequiredView(source, R.id.weixin_ll, "field 'weixin_ll' and method 'onClick'");
    target.weixin_ll = Utils.castView(view, R.id.weixin_ll, "field 'weixin_ll'", LinearLayout.class);
    view2131232261 = view;
    // The DebouncingOnClickListener wrapper drops rapid repeat clicks before passing the view on
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'alipay_ll' and method 'onClick'");
    target.alipay_ll = Utils.castView(view, R.id.alipay_ll, "field 'alipay_ll'", LinearLayout.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
    // back_iv and title_right_tv have no field in the activity; they are looked up only so that
    // their clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onClick'");
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkBillActivity target = this.target;
    // Checks and clears target before anything else, so a second call fails at once instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views from the activity; they must not be used after
    // unbind.
    target.titleTv = null;
    target.tv_bill_number = null;
    target.tv_contract_number = null;
    target.tv_store_unit_name = null;
    target.tv_room_number = null;
    target.tv_due_date = null;
    target.tv_serviceLife = null;
    target.tv_end_date = null;
    target.tv_create_date = null;
    target.ll_pay_date = null;
    target.tv_pay_date = null;
    target.tv_total_amount = null;
    target.tv_pay_amount = null;
    target.tv_tips = null;
    target.ll_pay_type = null;
    target.network_statusByPay = null;
    target.tv_go_pay = null;
    target.weixin_ll = null;
    target.alipay_ll = null;
    target.weixinCheckbox = null;
    target.alipayCheckbox = null;

    // Removes each listener so these views can no longer call into the activity after unbind.
    view2131232261.setOnClickListener(null);
    view2131232261 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
  }
}
