/*
 * Wires a SpecialAuthAdapter.ViewHolder to its single text view. The constructor finds tv_text in
 * the source view, checks that it is a TextView and stores it on the holder. unbind nulls it and
 * may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SpecialAuthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialAuthAdapter.ViewHolder target;

  @UiThread
  public SpecialAuthAdapter$ViewHolder_ViewBinding(SpecialAuthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAuthAdapter.ViewHolder target = this.target;
    // Because the target is nulled below, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
