/*
 * Binds the views of a phone-number input screen to the fields of a PhoneInputActivity and sends
 * clicks on ten of those views to its single onClick(View) method. The constructor looks up each
 * view by id under a source view and casts it where a typed field needs it. It keeps each
 * clickable view in its own field so unbind() can later detach the listeners. Lookups are
 * required, so a missing id or a view of the wrong class fails in the constructor rather than
 * later. unbind() may run only once: it clears the target reference first, nulls every bound
 * field, then removes each click listener.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PhoneInputActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and this doubles as the flag that makes a second unbind() throw.
   */
  private PhoneInputActivity target;

  /**
   * Each view field like this holds a clickable view only so unbind() can remove its listener;
   * views bound without a click handler get no such field.
   */
  private View viewInputPhoneEt;

  private View viewImageCodeIv;

  private View viewImageCodeEt;

  private View viewNextStepTv;

  private View viewGetCodeTv;

  private View viewInputCodeEt;

  private View viewBackIv;

  private View viewPhoneSelectRl;

  private View viewRegisterTextUserAgreement;

  private View viewRegisterTextToPolicy;

  /**
   * Searches from the activity window's decor view, so it only finds views already inflated by
   * setContentView.
   */
  @UiThread
  public PhoneInputActivity_ViewBinding(PhoneInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target receives both the views and the clicks.
   */
  @UiThread
  public PhoneInputActivity_ViewBinding(final PhoneInputActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.input_phone_et, "field 'input_phone_et' and method 'onClick'");
    target.input_phone_et = Utils.castView(view, R.id.input_phone_et, "field 'input_phone_et'", EditText.class);
    viewInputPhoneEt = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views share this one handler, so onClick has to branch on v.getId() to
        // tell them apart.
        target.onClick(v);
      }
    });
    // Views that only need a field are looked up and cast in one step; they get no listener and no
    // view field here.
    target.image_code_rl = Utils.findRequiredViewAsType(source, R.id.image_code_rl, "field 'image_code_rl'", RelativeLayout.class);
    target.msg_code_rl = Utils.findRequiredViewAsType(source, R.id.msg_code_rl, "field 'msg_code_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_code_iv, "field 'image_code_iv' and method 'onClick'");
    target.image_code_iv = Utils.castView(view, R.id.image_code_iv, "field 'image_code_iv'", ImageView.class);
    viewImageCodeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_code_et, "field 'image_code_et' and method 'onClick'");
    target.image_code_et = Utils.castView(view, R.id.image_code_et, "field 'image_code_et'", EditText.class);
    viewImageCodeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'next_step_tv' and method 'onClick'");
    target.next_step_tv = Utils.castView(view, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    viewNextStepTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.notice_tv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'notice_tv'", TextView.class);
    target.hr_logo_iv = Utils.findRequiredViewAsType(source, R.id.hr_logo_iv, "field 'hr_logo_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    viewGetCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_code_et, "field 'input_code_et' and method 'onClick'");
    target.input_code_et = Utils.castView(view, R.id.input_code_et, "field 'input_code_et'", EditText.class);
    viewInputCodeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wrap_rl = Utils.findRequiredViewAsType(source, R.id.wrap_rl, "field 'wrap_rl'", RelativeLayout.class);
    target.input_rl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'input_rl'", RelativeLayout.class);
    // line_view is bound as a plain View, so no cast or type check applies to it.
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.head_number_tv = Utils.findRequiredViewAsType(source, R.id.head_number_tv, "field 'head_number_tv'", TextView.class);
    target.down_iv = Utils.findRequiredViewAsType(source, R.id.down_iv, "field 'down_iv'", ImageView.class);
    // The field name differs from the layout id login_by_password_checkbox; renaming either side
    // means editing this line.
    target.agreementCheckBox = Utils.findRequiredViewAsType(source, R.id.login_by_password_checkbox, "field 'agreementCheckBox'", CheckBox.class);
    // back_iv and the next three views are only click targets: the activity holds no field for
    // them, only this binding does.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_select_rl, "method 'onClick'");
    viewPhoneSelectRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text_user_agreement, "method 'onClick'");
    viewRegisterTextUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text_to_policy, "method 'onClick'");
    viewRegisterTextToPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a second call hits the null check and throws
   * instead of touching the listeners again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from reaching these views after unbind.
    target.input_phone_et = null;
    target.image_code_rl = null;
    target.msg_code_rl = null;
    target.image_code_iv = null;
    target.image_code_et = null;
    target.next_step_tv = null;
    target.notice_tv = null;
    target.hr_logo_iv = null;
    target.title_tv = null;
    target.get_code_tv = null;
    target.input_code_et = null;
    target.wrap_rl = null;
    target.input_rl = null;
    target.line_view = null;
    target.head_number_tv = null;
    target.down_iv = null;
    target.agreementCheckBox = null;

    // Each anonymous listener holds target, so removing them stops the views from keeping the
    // activity reachable.
    viewInputPhoneEt.setOnClickListener(null);
    viewInputPhoneEt = null;
    viewImageCodeIv.setOnClickListener(null);
    viewImageCodeIv = null;
    viewImageCodeEt.setOnClickListener(null);
    viewImageCodeEt = null;
    viewNextStepTv.setOnClickListener(null);
    viewNextStepTv = null;
    viewGetCodeTv.setOnClickListener(null);
    viewGetCodeTv = null;
    viewInputCodeEt.setOnClickListener(null);
    viewInputCodeEt = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewPhoneSelectRl.setOnClickListener(null);
    viewPhoneSelectRl = null;
    viewRegisterTextUserAgreement.setOnClickListener(null);
    viewRegisterTextUserAgreement = null;
    viewRegisterTextToPolicy.setOnClickListener(null);
    viewRegisterTextToPolicy = null;
  }
}
