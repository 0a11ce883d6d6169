/*
 * Connects the invoice inputs of the second rights-transfer step to TransRightsFormTickActivity,
 * and sends clicks on the back image and the next button to its onClick. The constructor looks up
 * each required view and keeps the two clicked views. unbind clears the activity's fields, then
 * removes the listeners from those two views, and may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class TransRightsFormTickActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private TransRightsFormTickActivity target;

  /**
   * Back image, held so its listener can be removed.
   */
  private View view2131230797;

  /**
   * Next-step button, held so its listener can be removed; the activity has no field for it.
   */
  private View view2131231468;

  @UiThread
  public TransRightsFormTickActivity_ViewBinding(TransRightsFormTickActivity target) {
    // Passes the decor view on, so lookups search the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransRightsFormTickActivity_ViewBinding(final TransRightsFormTickActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Looked up once as a View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws, naming the field, if the id is absent or the view is not an EditText.
    target.billCompanyEt = Utils.findRequiredViewAsType(source, R.id.bill_company_et, "field 'billCompanyEt'", EditText.class);
    target.billTaxEt = Utils.findRequiredViewAsType(source, R.id.bill_tax_et, "field 'billTaxEt'", EditText.class);
    target.billAddressEt = Utils.findRequiredViewAsType(source, R.id.bill_address_et, "field 'billAddressEt'", EditText.class);
    target.billPhoneEt = Utils.findRequiredViewAsType(source, R.id.bill_phone_et, "field 'billPhoneEt'", EditText.class);
    target.billBankEt = Utils.findRequiredViewAsType(source, R.id.bill_bank_et, "field 'billBankEt'", EditText.class);
    target.billBankNoEt = Utils.findRequiredViewAsType(source, R.id.bill_bank_no_et, "field 'billBankNoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step_tv, "method 'onClick'");
    view2131231468 = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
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
    TransRightsFormTickActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.back_iv = null;
    target.billCompanyEt = null;
    target.billTaxEt = null;
    target.billAddressEt = null;
    target.billPhoneEt = null;
    target.billBankEt = null;
    target.billBankNoEt = null;

    // Removing the listeners stops the views from holding the activity through them.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
  }
}
