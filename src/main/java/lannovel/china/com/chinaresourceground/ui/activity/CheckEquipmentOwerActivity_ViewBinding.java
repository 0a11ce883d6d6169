/*
 * Binds CheckEquipmentOwerActivity's title, name field and next button from a layout. It also
 * forwards clicks on next and back to the activity's onClick through debounced listeners. The
 * constructor keeps both clickable views so unbind can detach their listeners. unbind also clears
 * the activity's three fields, and a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CheckEquipmentOwerActivity_ViewBinding implements Unbinder {
  private CheckEquipmentOwerActivity target;

  private View nextStepView;

  /**
   * back_iv is bound for clicks only and has no matching field on the activity.
   */
  private View backView;

  @UiThread
  public CheckEquipmentOwerActivity_ViewBinding(CheckEquipmentOwerActivity target) {
    // Searches the decor view, so setContentView must have run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEquipmentOwerActivity_ViewBinding(final CheckEquipmentOwerActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.inputNameEt = Utils.findRequiredViewAsType(source, R.id.input_name_et, "field 'inputNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'nextStepTv' and method 'onClick'");
    target.nextStepTv = Utils.castView(view, R.id.next_step_tv, "field 'nextStepTv'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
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
    CheckEquipmentOwerActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.inputNameEt = null;
    target.nextStepTv = null;

    // Each listener is removed before its view reference is dropped.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
