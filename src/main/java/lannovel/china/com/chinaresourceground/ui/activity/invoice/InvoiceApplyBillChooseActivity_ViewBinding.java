/*
 * Connects the invoice bill-choice activity to its layout. The constructor finds nine required
 * views inside a source view and writes them into the activity's fields. It gives four clickable
 * views (back, start-date row, end-date row and confirm) debounced listeners that all call the
 * activity's single onClick, which branches on the view id. unbind nulls the nine fields, detaches
 * the four listeners and throws if it is called again.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceApplyBillChooseActivity_ViewBinding implements Unbinder {
  private InvoiceApplyBillChooseActivity target;

  /**
   * These four fields keep the clickable views after the constructor, so that unbind can detach
   * their listeners.
   */
  private View viewBackIv;

  private View viewStartDate;

  private View viewEndDate;

  private View viewConfirm;

  @UiThread
  public InvoiceApplyBillChooseActivity_ViewBinding(InvoiceApplyBillChooseActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceApplyBillChooseActivity_ViewBinding(final InvoiceApplyBillChooseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when a view is absent or has a different type,
    // naming the field in its message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.filter_ll = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filter_ll'", LinearLayout.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.rl_select_all = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rl_select_all'", RelativeLayout.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rlv_list = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlv_list'", RecyclerView.class);
    // Each click is wrapped in DebouncingOnClickListener, and the clicked view is passed through
    // so that onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_start_date, "method 'onClick'");
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_end_date, "method 'onClick'");
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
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
    InvoiceApplyBillChooseActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.filter_ll = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.rl_select_all = null;
    target.tv_total_amount = null;
    target.iv_select_all = null;
    target.ll_empty = null;
    target.rlv_list = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
