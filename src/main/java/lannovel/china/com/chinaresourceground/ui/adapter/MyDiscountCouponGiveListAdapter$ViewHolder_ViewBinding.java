/*
 * Looks up the price, title and date text views and the give button layout of a coupon row, and
 * stores them on that row's holder. Unbind nulls them again. Each lookup throws if its id is
 * missing or the view has a different type.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyDiscountCouponGiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDiscountCouponGiveListAdapter.ViewHolder target;

  @UiThread
  public MyDiscountCouponGiveListAdapter$ViewHolder_ViewBinding(
      MyDiscountCouponGiveListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when this lookup fails.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_titlt = Utils.findRequiredViewAsType(source, R.id.tv_titlt, "field 'tv_titlt'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_give = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'll_give'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountCouponGiveListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_titlt = null;
    target.tv_date = null;
    target.ll_give = null;
  }
}
