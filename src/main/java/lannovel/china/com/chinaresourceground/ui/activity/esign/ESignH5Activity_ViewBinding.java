/*
 * Connects an e-sign activity to its layout. The constructor finds the title text view and the
 * back image inside a source view and stores them in the activity's fields. It gives the back
 * image a debounced click listener that calls handleBack. unbind clears those fields and the
 * listener and can run only once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.activity.esign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ESignH5Activity_ViewBinding implements Unbinder {
  private ESignH5Activity target;

  /**
   * Holds the back image view, so that unbind can detach its click listener after the activity's
   * field has been cleared.
   */
  private View viewBackIv;

  @UiThread
  public ESignH5Activity_ViewBinding(ESignH5Activity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ESignH5Activity_ViewBinding(final ESignH5Activity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'handleBack'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ESignH5Activity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.backIv = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
