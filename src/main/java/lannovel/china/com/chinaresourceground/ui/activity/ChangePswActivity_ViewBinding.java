/*
 * Connects ChangePswActivity's annotated fields to views in a layout and routes clicks on eight
 * views to its OnClick method. The constructor looks up each view by id and assigns the activity's
 * typed fields. It also keeps its own reference to every clickable view and attaches a debounced
 * click listener. unbind reverses all of this, and it can succeed only once because the first call
 * clears the target reference.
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

public class ChangePswActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ChangePswActivity target;

  /**
   * This and the following seven fields hold the views that received click listeners, so unbind
   * can detach them later.
   */
  private View inputAgainPasswordView;

  private View inputPasswordView;

  private View confirmView;

  private View passwordClearView;

  private View eyeView;

  private View passwordAgainClearView;

  private View eyeAgainView;

  private View backView;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout is found. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when the id is missing or the view has
    // the wrong type, so no field is left null.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // This view is both a bound field and a click target. It is looked up once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.input_password_et, "field 'input_password_et' and method 'OnClick'");
    target.input_password_et = Utils.castView(view, R.id.input_password_et, "field 'input_password_et'", EditText.class);
    inputPasswordView = view;
    // The debounced listener collapses rapid repeat taps before they reach OnClick, which matters
    // most for the confirm button that starts a request.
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
    // back_iv has no field on the activity, only the click handler, so this reference exists
    // solely for unbinding.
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
    ChangePswActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.title_tv = null;
    target.input_password_et = null;
    target.input_again_password_et = null;
    target.password_clear_iv = null;
    target.eye_iv = null;
    target.password_again_clear_iv = null;
    target.eye_again_iv = null;
    target.confirm_tv = null;

    // Each listener is removed before the reference is dropped, so the view can no longer call
    // into the released activity.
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
