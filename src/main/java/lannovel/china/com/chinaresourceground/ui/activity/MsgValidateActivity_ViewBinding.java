/*
 * Binding helper that finds the activity's views by id, stores them in its fields, and routes
 * clicks on four of them to its onClick through debounced listeners. The constructor must run
 * before the activity touches those fields; unbind reverses everything and may run only once. The
 * four clickable views are kept in their own fields so unbind can detach their listeners after the
 * activity's fields are nulled.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MsgValidateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private MsgValidateActivity target;

  private View backIvView;

  private View inputCodeEtView;

  private View getCodeTvView;

  private View nextStepTvView;

  @UiThread
  public MsgValidateActivity_ViewBinding(MsgValidateActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgValidateActivity_ViewBinding(final MsgValidateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick, which then switches on the view id.
        target.onClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_code_et, "field 'input_code_et' and method 'onClick'");
    target.input_code_et = Utils.castView(view, R.id.input_code_et, "field 'input_code_et'", EditText.class);
    inputCodeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'next_step_tv' and method 'onClick'");
    target.next_step_tv = Utils.castView(view, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    nextStepTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hr_logo_iv = Utils.findRequiredViewAsType(source, R.id.hr_logo_iv, "field 'hr_logo_iv'", ImageView.class);
    target.notice_tv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'notice_tv'", TextView.class);
    target.wrap_rl = Utils.findRequiredViewAsType(source, R.id.wrap_rl, "field 'wrap_rl'", RelativeLayout.class);
    target.code_text_tv = Utils.findRequiredViewAsType(source, R.id.code_text_tv, "field 'code_text_tv'", TextView.class);
    // Found without a cast because the field is declared as a plain View.
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.input_code_rl = Utils.findRequiredViewAsType(source, R.id.input_code_rl, "field 'input_code_rl'", RelativeLayout.class);
    target.msg_validate_ll = Utils.findRequiredViewAsType(source, R.id.msg_validate_ll, "field 'msg_validate_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgValidateActivity target = this.target;
    // A second unbind fails fast here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.input_code_et = null;
    target.get_code_tv = null;
    target.next_step_tv = null;
    target.hr_logo_iv = null;
    target.notice_tv = null;
    target.wrap_rl = null;
    target.code_text_tv = null;
    target.line_view = null;
    target.input_code_rl = null;
    target.msg_validate_ll = null;

    // Detaching listeners lets the views stop holding references to the activity through the
    // anonymous listeners.
    backIvView.setOnClickListener(null);
    backIvView = null;
    inputCodeEtView.setOnClickListener(null);
    inputCodeEtView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    nextStepTvView.setOnClickListener(null);
    nextStepTvView = null;
  }
}
