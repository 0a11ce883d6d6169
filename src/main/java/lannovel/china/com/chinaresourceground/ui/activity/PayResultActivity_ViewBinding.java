/*
 * Binds PayResultActivity's annotated fields to views under the given root and sends clicks on the
 * return, retry, confirm and back views through debounced listeners into the activity's single
 * onClick. The clickable views are also stored here so that unbind, after nulling each field, can
 * detach their listeners. Each binding is used once: unbind clears the target, and a second call
 * throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * These four view references exist only so unbind can remove the click listeners, and back_iv
   * has no matching field on the activity.
   */
  private View returnTvView;

  private View repayTvView;

  private View okTvView;

  private View backIvView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the activity window's decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.payResultIv = Utils.findRequiredViewAsType(source, R.id.pay_result_iv, "field 'payResultIv'", ImageView.class);
    target.payResultTv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'payResultTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'orderAmountTv'", TextView.class);
    // The view is found once and then cast for the field, so the same view both fills returnTv and
    // receives the click, and the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.return_tv, "field 'returnTv' and method 'onClick'");
    target.returnTv = Utils.castView(view, R.id.return_tv, "field 'returnTv'", TextView.class);
    returnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the raw view through, and the activity's onClick picks the action by switching on
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repay_tv, "field 'repayTv' and method 'onClick'");
    target.repayTv = Utils.castView(view, R.id.repay_tv, "field 'repayTv'", TextView.class);
    repayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFirstLabel = Utils.findRequiredViewAsType(source, R.id.tvFirstLabel, "field 'tvFirstLabel'", TextView.class);
    target.tvSecondLabel = Utils.findRequiredViewAsType(source, R.id.tvSecondLabel, "field 'tvSecondLabel'", TextView.class);
    target.tvThirdLabel = Utils.findRequiredViewAsType(source, R.id.tvThirdLabel, "field 'tvThirdLabel'", TextView.class);
    // back_iv is only given a click handler and is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    PayResultActivity target = this.target;
    // A second unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.payResultIv = null;
    target.payResultTv = null;
    target.orderNameTv = null;
    target.orderTypeTv = null;
    target.orderAmountTv = null;
    target.returnTv = null;
    target.repayTv = null;
    target.okTv = null;
    target.tvFirstLabel = null;
    target.tvSecondLabel = null;
    target.tvThirdLabel = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // handlers that point back to the activity.
    returnTvView.setOnClickListener(null);
    returnTvView = null;
    repayTvView.setOnClickListener(null);
    repayTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
