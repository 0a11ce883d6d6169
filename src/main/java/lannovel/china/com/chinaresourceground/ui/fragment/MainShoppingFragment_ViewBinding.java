/*
 * Binds the shopping fragment's title text and bridge web view. It also sends back-icon clicks
 * through a debouncing listener to the fragment's onClick. unbind nulls both fields and removes
 * the listener, and throws if it is called a second time.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import lannovel.china.com.chinaresourceground.R;

public class MainShoppingFragment_ViewBinding implements Unbinder {
  private MainShoppingFragment target;

  private View backIvView;

  @UiThread
  public MainShoppingFragment_ViewBinding(final MainShoppingFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.shopping_webView = Utils.findRequiredViewAsType(source, R.id.shopping_webView, "field 'shopping_webView'", BridgeWebView.class);
    View view;
    // The back icon has no fragment field. It is kept in backIvView only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    MainShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.shopping_webView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
