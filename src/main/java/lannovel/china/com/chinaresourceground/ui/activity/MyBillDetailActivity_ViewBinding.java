/*
 * Binds MyBillDetailActivity's views and click handlers using ButterKnife helpers. Each view is
 * looked up by id under a source view and written into one of the activity's package-visible
 * fields. The constructor must run after the activity's layout is set, because every lookup is
 * required and fails on a missing view. Two views, title_right_tv and back_iv, get debounced
 * listeners that forward to target.onClick; they are kept in the view-prefixed fields so that
 * unbind can detach them. unbind is a one-shot teardown that nulls every bound field.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyBillDetailActivity_ViewBinding implements Unbinder {
  private MyBillDetailActivity target;

  private View view2131231868;

  private View view2131230797;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity layout is searched.
   */
  @UiThread
  public MyBillDetailActivity_ViewBinding(MyBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillDetailActivity_ViewBinding(final MyBillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.houseIv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'houseIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'housePriceTv'", TextView.class);
    target.payDate2Tv = Utils.findRequiredViewAsType(source, R.id.pay_date2_tv, "field 'payDate2Tv'", TextView.class);
    target.payDateTv = Utils.findRequiredViewAsType(source, R.id.pay_date_tv, "field 'payDateTv'", TextView.class);
    target.goPayTv = Utils.findRequiredViewAsType(source, R.id.go_pay_tv, "field 'goPayTv'", TextView.class);
    target.order_number_tv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'order_number_tv'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.flPayDateContainer = Utils.findRequiredViewAsType(source, R.id.flPayDateContainer, "field 'flPayDateContainer'", FrameLayout.class);
    // title_right_tv is both stored in tv_right and wired to onClick, so it is found once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.title_right_tv, "field 'tv_right'", TextView.class);
    view2131231868 = view;
    // The listener captures target, so it holds the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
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
    MyBillDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.houseIv = null;
    target.houseNameTv = null;
    target.housePriceTv = null;
    target.payDate2Tv = null;
    target.payDateTv = null;
    target.goPayTv = null;
    target.order_number_tv = null;
    target.llContainer = null;
    target.tvPayTime = null;
    target.flPayDateContainer = null;
    target.tv_right = null;

    // Detaching the listeners drops their reference to the activity before the stored views are
    // nulled.
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
