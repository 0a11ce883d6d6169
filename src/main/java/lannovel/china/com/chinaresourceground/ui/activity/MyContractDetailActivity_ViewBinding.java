/*
 * Binds MyContractDetailActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also wires six clickable views to the
 * activity's single onClick through debouncing listeners. Those clickable views are kept in this
 * object's own fields as well, so unbind can later detach their listeners. Construction must come
 * after the activity's content view is set, because every lookup starts from a root view. unbind
 * may run once: it clears the activity fields and the listeners, and it throws if called again.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private MyContractDetailActivity target;

  /**
   * Each of these six fields holds a view that was given a click listener, so unbind can clear
   * that listener. viewBackIv is the only one with no matching field on the activity.
   */
  private View viewTitleRightTv;

  private View viewProtoclTv;

  private View viewContractBillTv;

  private View viewBottomTv;

  private View viewTvReceipt;

  private View viewBackIv;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's inflated window.
   */
  @UiThread
  public MyContractDetailActivity_ViewBinding(MyContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractDetailActivity_ViewBinding(final MyContractDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same instance is stored in the activity field and in viewTitleRightTv.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    viewTitleRightTv = view;
    // Every listener forwards to the same onClick, which must tell the sources apart by view id.
    // The debouncing base class ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.houseIv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'houseIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'housePriceTv'", TextView.class);
    target.contractStatusTv = Utils.findRequiredViewAsType(source, R.id.contract_status_tv, "field 'contractStatusTv'", TextView.class);
    target.houseFloorTv = Utils.findRequiredViewAsType(source, R.id.house_floor_tv, "field 'houseFloorTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcardTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract_bill_tv, "field 'contractBillTv' and method 'onClick'");
    target.contractBillTv = Utils.castView(view, R.id.contract_bill_tv, "field 'contractBillTv'", TextView.class);
    viewContractBillTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tenementStatusTv = Utils.findRequiredViewAsType(source, R.id.tenement_status_tv, "field 'tenementStatusTv'", TextView.class);
    target.arrowRightIv = Utils.findRequiredViewAsType(source, R.id.arrow_right_iv, "field 'arrowRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.protocl_tv, "field 'protoclTv' and method 'onClick'");
    target.protoclTv = Utils.castView(view, R.id.protocl_tv, "field 'protoclTv'", TextView.class);
    viewProtoclTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contractNumberTv = Utils.findRequiredViewAsType(source, R.id.contract_number_tv, "field 'contractNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv' and method 'onClick'");
    target.bottomTv = Utils.castView(view, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    viewBottomTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.serviceFeeTv = Utils.findRequiredViewAsType(source, R.id.service_fee_tv, "field 'serviceFeeTv'", TextView.class);
    target.l_receipt = Utils.findRequiredViewAsType(source, R.id.l_receipt, "field 'l_receipt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_receipt, "field 'tv_receipt' and method 'onClick'");
    target.tv_receipt = Utils.castView(view, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    viewTvReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
    target.tv_value_housekeeper = Utils.findRequiredViewAsType(source, R.id.tv_value_housekeeper, "field 'tv_value_housekeeper'", TextView.class);
    target.rv_discounts = Utils.findRequiredViewAsType(source, R.id.rv_discounts, "field 'rv_discounts'", RecyclerView.class);
    target.tv_all_discounts = Utils.findRequiredViewAsType(source, R.id.tv_all_discounts, "field 'tv_all_discounts'", TextView.class);
    target.ll_discounts_all = Utils.findRequiredViewAsType(source, R.id.ll_discounts_all, "field 'll_discounts_all'", LinearLayout.class);
    // back_iv is bound only for its click, so it is looked up but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    this.viewBackIv = view;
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
    // Copying into a local and nulling this.target before any clearing makes a later unbind throw
    // instead of touching the released activity.
    MyContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views while the activity object
    // itself may still be held.
    target.titleTv = null;
    target.titleRightTv = null;
    target.houseIv = null;
    target.houseNameTv = null;
    target.housePriceTv = null;
    target.contractStatusTv = null;
    target.houseFloorTv = null;
    target.nameTv = null;
    target.idcardTv = null;
    target.phoneTv = null;
    target.dateTv = null;
    target.payTypeTv = null;
    target.contractBillTv = null;
    target.tenementStatusTv = null;
    target.arrowRightIv = null;
    target.protoclTv = null;
    target.contractNumberTv = null;
    target.bottomTv = null;
    target.serviceFeeTv = null;
    target.l_receipt = null;
    target.tv_receipt = null;
    target.tv_channel_value = null;
    target.tv_value_housekeeper = null;
    target.rv_discounts = null;
    target.tv_all_discounts = null;
    target.ll_discounts_all = null;

    // Removing each listener drops the view's path back to the captured final target. The view
    // fields are nulled afterwards, so the order matters: nulling first would leave no reference
    // to call setOnClickListener on.
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewContractBillTv.setOnClickListener(null);
    viewContractBillTv = null;
    viewProtoclTv.setOnClickListener(null);
    viewProtoclTv = null;
    viewBottomTv.setOnClickListener(null);
    viewBottomTv = null;
    viewTvReceipt.setOnClickListener(null);
    viewTvReceipt = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
