/*
 * Connects LoginMessageFragment's annotated fields and its onClick handler to the views of an
 * inflated layout. The constructor looks up each id in source, casts the view to the field's type
 * and assigns it on the target. Eight views get a DebouncingOnClickListener that forwards to
 * target.onClick, and each of those views is also kept here. unbind() reverses this: it nulls the
 * target's fields, detaches each listener and drops the kept views. It may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class LoginMessageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private LoginMessageFragment target;

  /**
   * Kept only so unbind() can detach their click listeners. The agreement and policy views have no
   * field on the target, so this is their only reference.
   */
  private View phoneClearIvView;
  private View getCodeTvView;
  private View imageCodeIvView;
  private View loginTvView;
  private View forgotPwTvView;
  private View goRegisterTvView;
  private View userAgreementView;
  private View policyView;

  @UiThread
  public LoginMessageFragment_ViewBinding(final LoginMessageFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from source or the view has the wrong
    // type, so the layout must contain every bound id.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    // The description names both the field and the method, and it appears in the error if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.phone_clear_iv, "field 'phoneClearIv' and method 'onClick'");
    target.phoneClearIv = Utils.castView(view, R.id.phone_clear_iv, "field 'phoneClearIv'", ImageView.class);
    phoneClearIvView = view;
    // The listener passes on the clicked view so onClick can switch on its id. Repeat clicks that
    // arrive before the previous one is reset are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.inputCodeEt = Utils.findRequiredViewAsType(source, R.id.input_code_et, "field 'inputCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.getCodeRl = Utils.findRequiredViewAsType(source, R.id.get_code_rl, "field 'getCodeRl'", LinearLayout.class);
    target.imageCodeEt = Utils.findRequiredViewAsType(source, R.id.image_code_et, "field 'imageCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_code_iv, "field 'imageCodeIv' and method 'onClick'");
    target.imageCodeIv = Utils.castView(view, R.id.image_code_iv, "field 'imageCodeIv'", ImageView.class);
    imageCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageCodeLl = Utils.findRequiredViewAsType(source, R.id.image_code_ll, "field 'imageCodeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pw_tv, "field 'forgotPwTv' and method 'onClick'");
    target.forgotPwTv = Utils.castView(view, R.id.forgot_pw_tv, "field 'forgotPwTv'", TextView.class);
    forgotPwTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_register_tv, "field 'goRegisterTv' and method 'onClick'");
    target.goRegisterTv = Utils.castView(view, R.id.go_register_tv, "field 'goRegisterTv'", TextView.class);
    goRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The checkbox has no click binding; the fragment only reads its checked state.
    target.loginPasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.login_by_password_checkbox, "field 'loginPasswordCheckBox'", CheckBox.class);
    // Bound for clicks only, so no field on the target is set.
    view = Utils.findRequiredView(source, R.id.register_text_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text_to_policy, "method 'onClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMessageFragment target = this.target;
    // Because the first call nulls target, a second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no bound views, so methods that read them, such as
    // getCheckBoxStatus(), must not run.
    target.accountEt = null;
    target.phoneClearIv = null;
    target.inputCodeEt = null;
    target.getCodeTv = null;
    target.getCodeRl = null;
    target.imageCodeEt = null;
    target.imageCodeIv = null;
    target.imageCodeLl = null;
    target.loginTv = null;
    target.forgotPwTv = null;
    target.goRegisterTv = null;
    target.loginPasswordCheckBox = null;

    // Listeners are removed so these views stop forwarding clicks to the fragment.
    phoneClearIvView.setOnClickListener(null);
    phoneClearIvView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    imageCodeIvView.setOnClickListener(null);
    imageCodeIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    forgotPwTvView.setOnClickListener(null);
    forgotPwTvView = null;
    goRegisterTvView.setOnClickListener(null);
    goRegisterTvView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
