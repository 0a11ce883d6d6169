/*
 * Connects a coupon row's ViewHolder fields to the views of an inflated item layout, and later
 * releases them. The constructor looks up each of the seven ids inside source and casts the view
 * to the field's type. A missing or mistyped view makes Butter Knife's lookup throw an error that
 * names the field. unbind drops the held target and nulls every field so the row's views can be
 * released, and it may run only once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyDiscountCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDiscountCouponListAdapter.ViewHolder target;

  @UiThread
  public MyDiscountCouponListAdapter$ViewHolder_ViewBinding(MyDiscountCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the id is absent or the
    // view has another type.
    target.tvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'tvDiscountValue'", TextView.class);
    target.tvDiscountUnitLef = Utils.findRequiredViewAsType(source, R.id.tvDiscountUnitLef, "field 'tvDiscountUnitLef'", TextView.class);
    target.tvDiscountUnitRight = Utils.findRequiredViewAsType(source, R.id.tvDiscountUnitRight, "field 'tvDiscountUnitRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountCouponListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscountValue = null;
    target.tvDiscountUnitLef = null;
    target.tvDiscountUnitRight = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvDetail = null;
    target.ivSelect = null;
  }
}
