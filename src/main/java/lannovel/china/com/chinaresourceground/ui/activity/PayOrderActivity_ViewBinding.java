/*
 * Binds PayOrderActivity's view fields to the views under a source view and sends clicks on the
 * back icon, the Alipay row and the WeChat row to the activity's onClick. The constructor finds
 * each required id and casts it to the field's type. It keeps the three clickable views so unbind
 * can remove their listeners. unbind clears the target and every bound field, and a second call
 * throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as cleared.
   */
  private PayOrderActivity target;

  private View backIvView;
  private View alipayLlView;
  private View weixinLlView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing. The same view is cast for
    // the field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Each listener passes on the clicked view itself, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detailIv'", ImageView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'orderAmountTv'", TextView.class);
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'alipayLl' and method 'onClick'");
    target.alipayLl = Utils.castView(view, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    alipayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.weixin_ll, "field 'weixinLl' and method 'onClick'");
    target.weixinLl = Utils.castView(view, R.id.weixin_ll, "field 'weixinLl'", LinearLayout.class);
    weixinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.amountTotalTv = Utils.findRequiredViewAsType(source, R.id.amount_total_tv, "field 'amountTotalTv'", TextView.class);
    // goPayTv is bound without a listener here because the activity attaches its own in initView.
    target.goPayTv = Utils.findRequiredViewAsType(source, R.id.go_pay_tv, "field 'goPayTv'", TextView.class);
    target.tvFirstLabel = Utils.findRequiredViewAsType(source, R.id.tvFirstLabel, "field 'tvFirstLabel'", TextView.class);
    target.tvSecondLabel = Utils.findRequiredViewAsType(source, R.id.tvSecondLabel, "field 'tvSecondLabel'", TextView.class);
    target.tvThirdLabel = Utils.findRequiredViewAsType(source, R.id.tvThirdLabel, "field 'tvThirdLabel'", TextView.class);
    target.etBeforePayOrderRemark = Utils.findRequiredViewAsType(source, R.id.etBeforePayOrderRemark, "field 'etBeforePayOrderRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // Blocks a second unbind, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.detailIv = null;
    target.orderNameTv = null;
    target.orderTypeTv = null;
    target.orderAmountTv = null;
    target.alipayCheckbox = null;
    target.alipayLl = null;
    target.weixinCheckbox = null;
    target.weixinLl = null;
    target.amountTotalTv = null;
    target.goPayTv = null;
    target.tvFirstLabel = null;
    target.tvSecondLabel = null;
    target.tvThirdLabel = null;
    target.etBeforePayOrderRemark = null;

    // Detaching the listeners stops a later click from calling onClick on an activity whose fields
    // are now null.
    backIvView.setOnClickListener(null);
    backIvView = null;
    alipayLlView.setOnClickListener(null);
    alipayLlView = null;
    weixinLlView.setOnClickListener(null);
    weixinLlView = null;
  }
}
