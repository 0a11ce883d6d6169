/*
 * Binds the invoice application list screen's views into the fields of an
 * InvoiceApplyListActivity. It also routes clicks on six of those views to the activity's onClick.
 * The constructor finds each required view by id under a root view, casts it where a typed field
 * needs it, and stores it on the activity. unbind reverses this exactly once: it nulls the
 * activity fields, then detaches the listeners through the six views this class keeps for that
 * purpose.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceApplyListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a null here means the bindings are already cleared and any
   * further unbind throws.
   */
  private InvoiceApplyListActivity target;

  /**
   * These fields hold the clickable views separately from the activity's fields. That lets unbind
   * still reach the views to detach listeners after it has nulled the activity's references.
   */
  private View backIvView;
  private View addApplayIvView;
  private View invoiceLineView;
  private View invoiceTitleTypeView;
  private View invoiceStatusView;
  private View invoiceDateView;

  @UiThread
  public InvoiceApplyListActivity_ViewBinding(InvoiceApplyListActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view. If it runs earlier, a required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id makes ButterKnife throw with the quoted
   * description in its message, rather than leaving the field null.
   */
  @UiThread
  public InvoiceApplyListActivity_ViewBinding(final InvoiceApplyListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first because the same view is needed for the cast, the
    // saved listener field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners. It
    // drops a click that arrives before the previous click's reset is posted back on the main
    // thread, so a quick double tap on any two bound views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views take no listener, so a single call both finds and casts them.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.detail_iv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detail_iv'", ImageView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.nsv_list = Utils.findRequiredViewAsType(source, R.id.nsv_list, "field 'nsv_list'", SwipeRefreshLayout.class);
    target.rl_applay_list = Utils.findRequiredViewAsType(source, R.id.rl_applay_list, "field 'rl_applay_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_applay, "field 'iv_add_applay' and method 'onClick'");
    target.iv_add_applay = Utils.castView(view, R.id.iv_add_applay, "field 'iv_add_applay'", ImageView.class);
    addApplayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.invoiceTip = Utils.findRequiredViewAsType(source, R.id.invoice_tip, "field 'invoiceTip'", TextView.class);
    target.filter_ll = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filter_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_line, "field 'll_invoice_line' and method 'onClick'");
    target.ll_invoice_line = Utils.castView(view, R.id.ll_invoice_line, "field 'll_invoice_line'", LinearLayout.class);
    invoiceLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_invoice_line = Utils.findRequiredViewAsType(source, R.id.tv_invoice_line, "field 'tv_invoice_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_titlle_type, "field 'll_invoice_titlle_type' and method 'onClick'");
    target.ll_invoice_titlle_type = Utils.castView(view, R.id.ll_invoice_titlle_type, "field 'll_invoice_titlle_type'", LinearLayout.class);
    invoiceTitleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_invoice_titlle_type = Utils.findRequiredViewAsType(source, R.id.tv_invoice_titlle_type, "field 'tv_invoice_titlle_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_status, "field 'll_invoice_status' and method 'onClick'");
    target.ll_invoice_status = Utils.castView(view, R.id.ll_invoice_status, "field 'll_invoice_status'", LinearLayout.class);
    invoiceStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_invoice_status = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tv_invoice_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_date, "field 'll_invoice_date' and method 'onClick'");
    target.ll_invoice_date = Utils.castView(view, R.id.ll_invoice_date, "field 'll_invoice_date'", LinearLayout.class);
    invoiceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_invoice_date = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tv_invoice_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before any other work. This makes a
    // second call fail immediately with the IllegalStateException instead of touching stale views.
    InvoiceApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the constructor assigned, in the same order, so the activity no
    // longer holds its view tree through these fields.
    target.back_iv = null;
    target.title_tv = null;
    target.detail_iv = null;
    target.title_right_tv = null;
    target.ll_empty = null;
    target.nsv_list = null;
    target.rl_applay_list = null;
    target.iv_add_applay = null;
    target.invoiceTip = null;
    target.filter_ll = null;
    target.ll_invoice_line = null;
    target.tv_invoice_line = null;
    target.ll_invoice_titlle_type = null;
    target.tv_invoice_titlle_type = null;
    target.ll_invoice_status = null;
    target.tv_invoice_status = null;
    target.ll_invoice_date = null;
    target.tv_invoice_date = null;

    // The anonymous listeners capture the activity. Removing them from the views drops those
    // references, and the saved view fields are then nulled too.
    backIvView.setOnClickListener(null);
    backIvView = null;
    addApplayIvView.setOnClickListener(null);
    addApplayIvView = null;
    invoiceLineView.setOnClickListener(null);
    invoiceLineView = null;
    invoiceTitleTypeView.setOnClickListener(null);
    invoiceTitleTypeView = null;
    invoiceStatusView.setOnClickListener(null);
    invoiceStatusView = null;
    invoiceDateView.setOnClickListener(null);
    invoiceDateView = null;
  }
}
