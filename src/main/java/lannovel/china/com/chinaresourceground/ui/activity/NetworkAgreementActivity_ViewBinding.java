/*
 * Binds NetworkAgreementActivity's header text and WebView from a root view, and sends back-image
 * clicks to onClick with the clicked view. onClick then matches that view's id. The one-argument
 * constructor searches the window's decor view. unbind releases the fields and listener once, and
 * throws if called again.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class NetworkAgreementActivity_ViewBinding implements Unbinder {
  private NetworkAgreementActivity target;

  private View viewBackIv;

  @UiThread
  public NetworkAgreementActivity_ViewBinding(NetworkAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkAgreementActivity_ViewBinding(final NetworkAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    // Debouncing drops repeat taps, so finish is not requested twice from one burst of clicks.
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
    NetworkAgreementActivity target = this.target;
    // Calling unbind after the bindings were cleared is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvContent = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
