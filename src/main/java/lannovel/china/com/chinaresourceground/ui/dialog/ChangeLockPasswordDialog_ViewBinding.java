/*
 * ButterKnife Unbinder for ChangeLockPasswordDialog that fills its three view fields from the
 * layout and clears them on unbind; it attaches no listeners, since the dialog wires its own.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.PayPwdEditText;

public class ChangeLockPasswordDialog_ViewBinding implements Unbinder {
  private ChangeLockPasswordDialog target;

  @UiThread
  public ChangeLockPasswordDialog_ViewBinding(ChangeLockPasswordDialog target) {
    // Searches from the window's decor view, so the dialog's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLockPasswordDialog_ViewBinding(ChangeLockPasswordDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", PayPwdEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLockPasswordDialog target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_tv = null;
    target.okTv = null;
    target.etPwd = null;
  }
}
