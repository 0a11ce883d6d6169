/*
 * Binds the bill payment screen's views to its fields and wires six clickable views to the
 * activity's single onClick(View). That onClick therefore has to tell the views apart by id. Each
 * clickable view is kept in a private field so that unbind can remove its listener after clearing
 * the activity's fields. Every listener is a DebouncingOnClickListener, which ignores rapid repeat
 * taps before passing the view to target.onClick.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PayBillCommonActivity_ViewBinding implements Unbinder {
  private PayBillCommonActivity target;

  /**
   * These hold the clicked views only so that unbind can detach their listeners; the activity's
   * own fields are cleared separately.
   */
  private View weixinLlView;
  private View alipayLlView;
  private View discountPointView;
  private View tvPointTipsView;
  private View tvPointValueView;
  private View backIvView;

  @UiThread
  public PayBillCommonActivity_ViewBinding(PayBillCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBillCommonActivity_ViewBinding(final PayBillCommonActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found as a plain View for the listener
    // and then cast for the typed field.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.accountTypeTv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'accountTypeTv'", TextView.class);
    target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'accountNameTv'", TextView.class);
    target.accountNumberTv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'accountNumberTv'", TextView.class);
    target.account_date_tv = Utils.findRequiredViewAsType(source, R.id.account_date_tv, "field 'account_date_tv'", TextView.class);
    target.account_date_ll = Utils.findRequiredViewAsType(source, R.id.account_date_ll, "field 'account_date_ll'", LinearLayout.class);
    target.feeRv = Utils.findRequiredViewAsType(source, R.id.fee_rv, "field 'feeRv'", RecyclerView.class);
    target.amountTotal2Tv = Utils.findRequiredViewAsType(source, R.id.amount_total2_tv, "field 'amountTotal2Tv'", TextView.class);
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.weixin_ll, "field 'weixinLl' and method 'onClick'");
    target.weixinLl = Utils.castView(view, R.id.weixin_ll, "field 'weixinLl'", LinearLayout.class);
    weixinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'alipayLl' and method 'onClick'");
    target.alipayLl = Utils.castView(view, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    alipayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.amountTotalTv = Utils.findRequiredViewAsType(source, R.id.amount_total_tv, "field 'amountTotalTv'", TextView.class);
    target.goPayTv = Utils.findRequiredViewAsType(source, R.id.go_pay_tv, "field 'goPayTv'", TextView.class);
    target.tvDiscountCouponHeader = Utils.findRequiredViewAsType(source, R.id.tvDiscountCouponHeader, "field 'tvDiscountCouponHeader'", TextView.class);
    target.llDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.llDiscountCoupon, "field 'llDiscountCoupon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llDiscountPoint, "field 'llDiscountPoint' and method 'onClick'");
    target.llDiscountPoint = Utils.castView(view, R.id.llDiscountPoint, "field 'llDiscountPoint'", RelativeLayout.class);
    discountPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPointTips, "field 'tvPointTips' and method 'onClick'");
    target.tvPointTips = Utils.castView(view, R.id.tvPointTips, "field 'tvPointTips'", TextView.class);
    tvPointTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPointValue, "field 'tvPointValue' and method 'onClick'");
    target.tvPointValue = Utils.castView(view, R.id.tvPointValue, "field 'tvPointValue'", TextView.class);
    tvPointValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etBeforePayRemark = Utils.findRequiredViewAsType(source, R.id.etBeforePayRemark, "field 'etBeforePayRemark'", EditText.class);
    target.rvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.rvDiscountCoupon, "field 'rvDiscountCoupon'", RecyclerView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tvCouponValue, "field 'tvCouponValue'", TextView.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tvCouponTips, "field 'tvCouponTips'", TextView.class);
    target.llDiscountContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountContainer, "field 'llDiscountContainer'", LinearLayout.class);
    // back_iv is bound only to onClick, so no activity field is assigned; only backIvView keeps
    // the view for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    PayBillCommonActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.accountTypeTv = null;
    target.accountNameTv = null;
    target.accountNumberTv = null;
    target.account_date_tv = null;
    target.account_date_ll = null;
    target.feeRv = null;
    target.amountTotal2Tv = null;
    target.weixinCheckbox = null;
    target.weixinLl = null;
    target.alipayCheckbox = null;
    target.alipayLl = null;
    target.amountTotalTv = null;
    target.goPayTv = null;
    target.tvDiscountCouponHeader = null;
    target.llDiscountCoupon = null;
    target.llDiscountPoint = null;
    target.tvPointTips = null;
    target.tvPointValue = null;
    target.etBeforePayRemark = null;
    target.rvDiscountCoupon = null;
    target.tvCouponValue = null;
    target.tvCouponTips = null;
    target.llDiscountContainer = null;

    // Removing each listener drops the captured activity from the views; each stored view is then
    // nulled so this binding holds no views either.
    weixinLlView.setOnClickListener(null);
    weixinLlView = null;
    alipayLlView.setOnClickListener(null);
    alipayLlView = null;
    discountPointView.setOnClickListener(null);
    discountPointView = null;
    tvPointTipsView.setOnClickListener(null);
    tvPointTipsView = null;
    tvPointValueView.setOnClickListener(null);
    tvPointValueView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
