/*
 * Connects the views of a rights-transfer detail screen to the fields of
 * TransRightsDetailActivity, and sends clicks on two of them to its onClick. The constructor looks
 * up each required view in a source view and stores it on the activity. It also keeps a reference
 * to every view that gets a listener, so unbind can later clear the activity fields and remove
 * those listeners. Binding needs the activity's content view to be set already, and unbind may run
 * only once.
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

public class TransRightsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private TransRightsDetailActivity target;

  /**
   * Back image view, kept only so unbind can remove its click listener.
   */
  private View view2131230797;

  /**
   * Preview button view, kept only so unbind can remove its click listener; the activity has no
   * field for it.
   */
  private View view2131231084;

  @UiThread
  public TransRightsDetailActivity_ViewBinding(TransRightsDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransRightsDetailActivity_ViewBinding(final TransRightsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type, rather than leaving the field null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.legalNameTv = Utils.findRequiredViewAsType(source, R.id.legal_name_tv, "field 'legalNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.transferDateTv = Utils.findRequiredViewAsType(source, R.id.transfer_date_tv, "field 'transferDateTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
    target.bankAccountTv = Utils.findRequiredViewAsType(source, R.id.bank_account_tv, "field 'bankAccountTv'", TextView.class);
    target.bankNoTv = Utils.findRequiredViewAsType(source, R.id.bank_no_tv, "field 'bankNoTv'", TextView.class);
    target.billCompanyTv = Utils.findRequiredViewAsType(source, R.id.bill_company_tv, "field 'billCompanyTv'", TextView.class);
    target.billTaxTv = Utils.findRequiredViewAsType(source, R.id.bill_tax_tv, "field 'billTaxTv'", TextView.class);
    target.billAddressTv = Utils.findRequiredViewAsType(source, R.id.bill_address_tv, "field 'billAddressTv'", TextView.class);
    target.billPhoneTv = Utils.findRequiredViewAsType(source, R.id.bill_phone_tv, "field 'billPhoneTv'", TextView.class);
    target.billBankTv = Utils.findRequiredViewAsType(source, R.id.bill_bank_tv, "field 'billBankTv'", TextView.class);
    target.billBankNoTv = Utils.findRequiredViewAsType(source, R.id.bill_bank_no_tv, "field 'billBankNoTv'", TextView.class);
    // Fetched as a plain View first because the same view feeds both the back_iv field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131230797 = view;
    // The debouncing listener drops rapid repeat clicks, then passes the view to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTitleTV = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'rightTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_preview, "method 'onClick'");
    view2131231084 = view;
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
    TransRightsDetailActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops holding the activity even while the rest of
    // the cleanup runs.
    this.target = null;

    target.titleTv = null;
    target.companyTv = null;
    target.legalNameTv = null;
    target.addressTv = null;
    target.transferDateTv = null;
    target.bankTv = null;
    target.bankAccountTv = null;
    target.bankNoTv = null;
    target.billCompanyTv = null;
    target.billTaxTv = null;
    target.billAddressTv = null;
    target.billPhoneTv = null;
    target.billBankTv = null;
    target.billBankNoTv = null;
    target.back_iv = null;
    target.rightTitleTV = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners that
    // capture the activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
  }
}
