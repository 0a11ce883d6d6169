/*
 * Connects the views of the gesture-login screen to the fields of GestureLoginActivity and sends
 * taps on the forget button and the back icon to its onClick method. The constructor finds each
 * view by id under a root view and fails on a missing id or a wrong class. unbind clears the
 * fields and both click listeners and throws if it is called a second time.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternIndicator;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternView;

public class GestureLoginActivity_ViewBinding implements Unbinder {
  private GestureLoginActivity target;

  /**
   * Both click views are kept only so that unbind can detach their listeners.
   */
  private View forgetGestureBtnView;

  private View backIvView;

  @UiThread
  public GestureLoginActivity_ViewBinding(GestureLoginActivity target) {
    // The decor view is used as root, so the lookup covers the entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureLoginActivity_ViewBinding(final GestureLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.lockPatternIndicator = Utils.findRequiredViewAsType(source, R.id.lockPatterIndicator, "field 'lockPatternIndicator'", LockPatternIndicator.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    // The description text mentions both the field and the method and is used only in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.forgetGestureBtn, "field 'forgetGestureBtn' and method 'onClick'");
    target.forgetGestureBtn = Utils.castView(view, R.id.forgetGestureBtn, "field 'forgetGestureBtn'", Button.class);
    forgetGestureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so that onClick can branch on its id.
        target.onClick(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // back_iv has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureLoginActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPatternIndicator = null;
    target.lockPatternView = null;
    target.messageTv = null;
    target.forgetGestureBtn = null;
    target.titleTv = null;

    forgetGestureBtnView.setOnClickListener(null);
    forgetGestureBtnView = null;
    // The back icon's listener is removed too, even though no field held that view.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
