/*
 * Binds the password-setting screen's views to its fields and routes their clicks to its OnClick
 * method. The two-argument constructor finds each required view by id under the given root, casts
 * it and stores it on the activity. For each clickable view it also keeps a private reference and
 * attaches a debouncing listener that forwards to OnClick. unbind reverses this: it clears the
 * activity's fields, detaches each listener and drops the references, and can succeed only once
 * per binding.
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

public class SetPswActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null here is how a second unbind call is
   * detected.
   */
  private SetPswActivity target;

  /**
   * The private view references exist only so unbind can remove the click listeners; back_iv has
   * no activity field, so this is its only reference.
   */
  private View backView;

  private View inputPasswordView;

  private View eyeAgainView;

  private View eyeView;

  private View passwordClearView;

  private View passwordAgainClearView;

  private View confirmView;

  private View inputAgainPasswordView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found untyped, cast for
    // the field, then kept for unbind.
    View view;
    // The title only displays text, so it gets a typed field and no listener.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_password_et, "field 'input_password_et' and method 'OnClick'");
    target.input_password_et = Utils.castView(view, R.id.input_password_et, "field 'input_password_et'", EditText.class);
    inputPasswordView = view;
    // Every listener here forwards to the same OnClick, which must tell sources apart by the view
    // it receives; the debouncing base class skips a repeat click that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_again_password_et, "field 'input_again_password_et' and method 'OnClick'");
    target.input_again_password_et = Utils.castView(view, R.id.input_again_password_et, "field 'input_again_password_et'", EditText.class);
    inputAgainPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_clear_iv, "field 'password_clear_iv' and method 'OnClick'");
    target.password_clear_iv = Utils.castView(view, R.id.password_clear_iv, "field 'password_clear_iv'", ImageView.class);
    passwordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eye_iv' and method 'OnClick'");
    target.eye_iv = Utils.castView(view, R.id.eye_iv, "field 'eye_iv'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_again_clear_iv, "field 'password_again_clear_iv' and method 'OnClick'");
    target.password_again_clear_iv = Utils.castView(view, R.id.password_again_clear_iv, "field 'password_again_clear_iv'", ImageView.class);
    passwordAgainClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_again_iv, "field 'eye_again_iv' and method 'OnClick'");
    target.eye_again_iv = Utils.castView(view, R.id.eye_again_iv, "field 'eye_again_iv'", ImageView.class);
    eyeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'OnClick'");
    target.confirm_tv = Utils.castView(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The description names only the method, so this view is never stored on the activity and is
    // reachable only through backView.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws instead
    // of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding, so any later
    // access sees null rather than a stale view.
    target.title_tv = null;
    target.input_password_et = null;
    target.input_again_password_et = null;
    target.password_clear_iv = null;
    target.eye_iv = null;
    target.password_again_clear_iv = null;
    target.eye_again_iv = null;
    target.confirm_tv = null;

    // Each listener is detached before its reference is dropped because the anonymous listener
    // holds the activity, and leaving it on the view would keep the activity reachable.
    inputPasswordView.setOnClickListener(null);
    inputPasswordView = null;
    inputAgainPasswordView.setOnClickListener(null);
    inputAgainPasswordView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    passwordAgainClearView.setOnClickListener(null);
    passwordAgainClearView = null;
    eyeAgainView.setOnClickListener(null);
    eyeAgainView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
