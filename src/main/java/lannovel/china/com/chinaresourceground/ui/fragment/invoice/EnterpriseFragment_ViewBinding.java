/*
 * Binds EnterpriseFragment's annotated fields to views in its inflated layout and sends clicks on
 * the special box, the default box and the save view to the fragment's onClick. The constructor
 * must run on the UI thread once the layout exists; unbind reverses it once, clearing the fields
 * and the listeners.
 */
package lannovel.china.com.chinaresourceground.ui.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class EnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private EnterpriseFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment's
   * fields have been nulled.
   */
  private View viewInvoiceSpecial;

  private View viewDefaultFlag;

  private View viewSave;

  @UiThread
  public EnterpriseFragment_ViewBinding(final EnterpriseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so every bound field is non-null after construction.
    target.et_invoice_title = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'et_invoice_title'", EditText.class);
    target.et_tax_num = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'et_tax_num'", EditText.class);
    // This view is both stored in the field and given a listener, so finding it and casting it are
    // separate steps.
    view = Utils.findRequiredView(source, R.id.cb_invoice_special, "field 'cb_invoice_special' and method 'onClick'");
    target.cb_invoice_special = Utils.castView(view, R.id.cb_invoice_special, "field 'cb_invoice_special'", CheckBox.class);
    viewInvoiceSpecial = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, then passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_special_all = Utils.findRequiredViewAsType(source, R.id.ll_special_all, "field 'll_special_all'", LinearLayout.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_bank_of_deposit = Utils.findRequiredViewAsType(source, R.id.et_bank_of_deposit, "field 'et_bank_of_deposit'", EditText.class);
    target.et_bank_of_account = Utils.findRequiredViewAsType(source, R.id.et_bank_of_account, "field 'et_bank_of_account'", EditText.class);
    // The default box is wired to onClick as well, although onClick has no case for it.
    view = Utils.findRequiredView(source, R.id.cb_default_flag, "field 'cb_default_flag' and method 'onClick'");
    target.cb_default_flag = Utils.castView(view, R.id.cb_default_flag, "field 'cb_default_flag'", CheckBox.class);
    viewDefaultFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_invoice_title = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tv_invoice_title'", TextView.class);
    target.tv_tax_num = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'tv_tax_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_bank_of_deposit = Utils.findRequiredViewAsType(source, R.id.tv_bank_of_deposit, "field 'tv_bank_of_deposit'", TextView.class);
    target.tv_bank_of_account = Utils.findRequiredViewAsType(source, R.id.tv_bank_of_account, "field 'tv_bank_of_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.et_invoice_title = null;
    target.et_tax_num = null;
    target.cb_invoice_special = null;
    target.ll_special_all = null;
    target.et_address = null;
    target.et_tel = null;
    target.et_bank_of_deposit = null;
    target.et_bank_of_account = null;
    target.cb_default_flag = null;
    target.tv_save = null;
    target.tv_invoice_title = null;
    target.tv_tax_num = null;
    target.tv_address = null;
    target.tv_tel = null;
    target.tv_bank_of_deposit = null;
    target.tv_bank_of_account = null;

    // Removing the listeners means the views no longer reference this binding, and through it the
    // fragment.
    viewInvoiceSpecial.setOnClickListener(null);
    viewInvoiceSpecial = null;
    viewDefaultFlag.setOnClickListener(null);
    viewDefaultFlag = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
