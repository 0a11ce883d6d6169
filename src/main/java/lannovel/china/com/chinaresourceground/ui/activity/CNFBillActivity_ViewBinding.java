/*
 * ButterKnife view binding for the heating-fee bill screen. The constructor looks up each required
 * view under the given root and stores it in the activity's fields, then wires the five
 * click-bound views to the activity's single onClick through DebouncingOnClickListener. It keeps
 * those five views so unbind can later detach their listeners. unbind nulls every field and
 * listener reference and may run only once per binding.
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

public class CNFBillActivity_ViewBinding implements Unbinder {
  private CNFBillActivity target;

  /**
   * Each numerically named view field keeps one of the five views given a click listener, so
   * unbind can remove that listener.
   */
  private View view2131232261;

  private View view2131230769;

  private View view2131230797;

  private View view2131231868;

  private View view2131231152;

  @UiThread
  public CNFBillActivity_ViewBinding(CNFBillActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CNFBillActivity_ViewBinding(final CNFBillActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail right away with the quoted field description when a view is
    // missing or of the wrong type, rather than leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv_bill_number = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tv_bill_number'", TextView.class);
    target.tv_contract_number = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tv_contract_number'", TextView.class);
    target.tv_store_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_store_unit_name, "field 'tv_store_unit_name'", TextView.class);
    target.tv_room_number = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tv_room_number'", TextView.class);
    target.tv_heating_season = Utils.findRequiredViewAsType(source, R.id.tv_heating_season, "field 'tv_heating_season'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tv_builtUp_area = Utils.findRequiredViewAsType(source, R.id.tv_builtUp_area, "field 'tv_builtUp_area'", TextView.class);
    target.actual_use_date = Utils.findRequiredViewAsType(source, R.id.actual_use_date, "field 'actual_use_date'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.img_paid = Utils.findRequiredViewAsType(source, R.id.img_paid, "field 'img_paid'", ImageView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    // weixin_ll backs both a field and the click method, so it is found untyped first, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.weixin_ll, "field 'weixin_ll' and method 'onClick'");
    target.weixin_ll = Utils.castView(view, R.id.weixin_ll, "field 'weixin_ll'", LinearLayout.class);
    view2131232261 = view;
    // Every click-bound view forwards to the same target.onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'alipay_ll' and method 'onClick'");
    target.alipay_ll = Utils.castView(view, R.id.alipay_ll, "field 'alipay_ll'", LinearLayout.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
    // back_iv, title_right_tv and img_doubt are bound for clicks only, so no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onClick'");
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_doubt, "method 'onClick'");
    view2131231152 = view;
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
    CNFBillActivity target = this.target;
    // A second call throws because target is cleared here first, before the fields and listeners
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleTv = null;
    target.tv_bill_number = null;
    target.tv_contract_number = null;
    target.tv_store_unit_name = null;
    target.tv_room_number = null;
    target.tv_heating_season = null;
    target.tv_unit_price = null;
    target.tv_builtUp_area = null;
    target.actual_use_date = null;
    target.tv_total_amount = null;
    target.tv_pay_amount = null;
    target.tv_due_date = null;
    target.ll_pay_type = null;
    target.img_paid = null;
    target.tv_go_pay = null;
    target.weixin_ll = null;
    target.alipay_ll = null;
    target.weixinCheckbox = null;
    target.alipayCheckbox = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the activity.
    view2131232261.setOnClickListener(null);
    view2131232261 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
  }
}
