/*
 * Binds the short-rent payment screen's views to fields on its activity, after the parent binding
 * has bound the views the two screens share, and wires a debounced click on the in-person row to
 * changeOrderPersonStatus. unbind reverses this: it nulls each field, detaches that click listener
 * and then lets the parent clear its own bindings. Each binding serves one target, and a second
 * unbind throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PayOrderShortRentActivity_ViewBinding extends PayOrderActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, and null marks the bindings as cleared.
   */
  private PayOrderShortRentActivity target;

  /**
   * Kept only so unbind can remove the click listener from this row, because no field on the
   * activity holds it.
   */
  private View llOrderIsInPersonView;

  @UiThread
  public PayOrderShortRentActivity_ViewBinding(PayOrderShortRentActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderShortRentActivity_ViewBinding(final PayOrderShortRentActivity target, View source) {
    // The parent binds first, so the shared fields are set before this class adds the short-rent
    // ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, and the
    // quoted field name goes into that error message.
    target.feeRv = Utils.findRequiredViewAsType(source, R.id.fee_rv, "field 'feeRv'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.etPersonName, "field 'etPersonName'", EditText.class);
    target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.etPersonPhone, "field 'etPersonPhone'", EditText.class);
    target.etInName = Utils.findRequiredViewAsType(source, R.id.etInName, "field 'etInName'", EditText.class);
    target.etInPhone = Utils.findRequiredViewAsType(source, R.id.etInPhone, "field 'etInPhone'", EditText.class);
    target.cbPersonIn = Utils.findRequiredViewAsType(source, R.id.cbPersonIn, "field 'cbPersonIn'", CheckBox.class);
    target.rvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.rvDiscountCoupon, "field 'rvDiscountCoupon'", RecyclerView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tvCouponValue, "field 'tvCouponValue'", TextView.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tvCouponTips, "field 'tvCouponTips'", TextView.class);
    target.llDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.llDiscountCoupon, "field 'llDiscountCoupon'", LinearLayout.class);
    target.tvDiscountCouponHeader = Utils.findRequiredViewAsType(source, R.id.tvDiscountCouponHeader, "field 'tvDiscountCouponHeader'", TextView.class);
    target.llDealValue = Utils.findRequiredViewAsType(source, R.id.llDealValue, "field 'llDealValue'", LinearLayout.class);
    // This row is looked up only to attach the click handler, and its description names the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.llOrderIsInPerson, "method 'changeOrderPersonStatus'");
    llOrderIsInPersonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap toggles
    // the status once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to LinearLayout before the call, failing with a message
        // that names doClick and changeOrderPersonStatus if the view is of another type.
        target.changeOrderPersonStatus(Utils.<LinearLayout>castParam(p0, "doClick", 0, "changeOrderPersonStatus", 0, LinearLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderShortRentActivity target = this.target;
    // Calling unbind a second time fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeRv = null;
    target.tvTotal = null;
    target.etPersonName = null;
    target.etPersonPhone = null;
    target.etInName = null;
    target.etInPhone = null;
    target.cbPersonIn = null;
    target.rvDiscountCoupon = null;
    target.tvCouponValue = null;
    target.tvCouponTips = null;
    target.llDiscountCoupon = null;
    target.tvDiscountCouponHeader = null;
    target.llDealValue = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // handler that refers to the activity.
    llOrderIsInPersonView.setOnClickListener(null);
    llOrderIsInPersonView = null;

    // The parent is cleared last, in the reverse of the constructor's order.
    super.unbind();
  }
}
