/*
 * Connects PersonalFragment to its layout by looking up each annotated view by id, casting it to
 * the field's type and storing it in the fragment. It routes clicks on the checkbox and the save
 * label to the fragment's onClick. unbind reverses all of this once. The constructor must run on
 * the UI thread with the inflated root as source.
 */
package lannovel.china.com.chinaresourceground.ui.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View defaultFlagView;

  private View saveView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.et_invoice_title = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'et_invoice_title'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    // The view is looked up once and kept in defaultFlagView so unbind can remove the listener it
    // gets here. A missing id makes ButterKnife throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.cb_default_flag, "field 'cb_default_flag' and method 'onClick'");
    target.cb_default_flag = Utils.castView(view, R.id.cb_default_flag, "field 'cb_default_flag'", CheckBox.class);
    defaultFlagView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
    // double tap on save does not start submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_invoice_title = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tv_invoice_title'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again, because the target was set
    // to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_invoice_title = null;
    target.et_id_card = null;
    target.cb_default_flag = null;
    target.tv_save = null;
    target.tv_invoice_title = null;
    target.tv_id_card = null;

    // Removing the listeners stops the views from holding a reference back to the fragment through
    // the anonymous click handlers.
    defaultFlagView.setOnClickListener(null);
    defaultFlagView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
