/*
 * Connects ImageDialog's cancel TextView field and its onClick handler to the cancel_tv view in
 * the dialog window. unbind clears both, and it can be called only once.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ImageDialog_ViewBinding implements Unbinder {
  private ImageDialog target;

  private View cancelView;

  @UiThread
  public ImageDialog_ViewBinding(ImageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDialog_ViewBinding(final ImageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'tv_cancel' and method 'onClick'");
    // A single lookup gives both the tv_cancel field and the click target. castView throws if the
    // view is not a TextView.
    target.tv_cancel = Utils.castView(view, R.id.cancel_tv, "field 'tv_cancel'", TextView.class);
    cancelView = view;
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
    ImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the dialog after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
