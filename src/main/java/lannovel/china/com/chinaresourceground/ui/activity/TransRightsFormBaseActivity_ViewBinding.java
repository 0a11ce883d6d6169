/*
 * Connects the inputs of the first rights-transfer form step to the fields of
 * TransRightsFormBaseActivity. Clicks on the back image, date label, bank input and next button
 * all go to the activity's single onClick. The constructor finds each required view in the source
 * view and keeps every clicked view in its own field. unbind clears the activity's view fields and
 * removes those four listeners, and may run only once.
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

public class TransRightsFormBaseActivity_ViewBinding implements Unbinder {
  private TransRightsFormBaseActivity target;

  /**
   * Back image, held so unbind can detach its listener.
   */
  private View view2131230797;

  /**
   * Bank input, held so unbind can detach its listener.
   */
  private View view2131230800;

  /**
   * Date label, held so unbind can detach its listener.
   */
  private View view2131230939;

  /**
   * Next-step button, held only for its listener, since the activity has no field for it.
   */
  private View view2131231468;

  @UiThread
  public TransRightsFormBaseActivity_ViewBinding(TransRightsFormBaseActivity target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransRightsFormBaseActivity_ViewBinding(final TransRightsFormBaseActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes the lookup throw with the field name in its
    // message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date label is both stored and made clickable; a tap reaches onClick, which opens the
    // date picker.
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bank input is stored as an EditText and also passes its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.bank_et, "field 'bankEt' and method 'onClick'");
    target.bankEt = Utils.castView(view, R.id.bank_et, "field 'bankEt'", EditText.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyEt = Utils.findRequiredViewAsType(source, R.id.company_et, "field 'companyEt'", EditText.class);
    target.legalNameEt = Utils.findRequiredViewAsType(source, R.id.legal_name_et, "field 'legalNameEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.bankAccountEt = Utils.findRequiredViewAsType(source, R.id.bank_account_et, "field 'bankAccountEt'", EditText.class);
    target.bankNumberEt = Utils.findRequiredViewAsType(source, R.id.bank_number_et, "field 'bankNumberEt'", EditText.class);
    // Only a listener is bound here; validation and navigation happen in onClick.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "method 'onClick'");
    view2131231468 = view;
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
    TransRightsFormBaseActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.back_iv = null;
    target.dateTv = null;
    target.bankEt = null;
    target.companyEt = null;
    target.legalNameEt = null;
    target.addressEt = null;
    target.bankAccountEt = null;
    target.bankNumberEt = null;

    // Detaching the listeners drops the references from the views to listeners that capture the
    // activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
  }
}
