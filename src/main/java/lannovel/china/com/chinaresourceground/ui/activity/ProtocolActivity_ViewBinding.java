/*
 * Connects ProtocolActivity's view fields to views found under a root view, and sends clicks on
 * the agree, back and cancel views to the activity's single onClick through debouncing listeners.
 * The title text, protocol text, bottom container, WebView and agree text view are stored into the
 * activity's fields. The three clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears the activity's fields and can run only once; a second call throws
 * IllegalStateException.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View agreeTvView;

  private View backIvView;

  private View cancelTvView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.protoclTv = Utils.findRequiredViewAsType(source, R.id.protocl_tv, "field 'protoclTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.protocl_wv = Utils.findRequiredViewAsType(source, R.id.protocl_wv, "field 'protocl_wv'", WebView.class);
    // agree_tv is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agree_tv' and method 'onClick'");
    target.agree_tv = Utils.castView(view, R.id.agree_tv, "field 'agree_tv'", TextView.class);
    agreeTvView = view;
    // Clicks go through the debouncing wrapper, so rapid repeat taps are dropped before reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_iv has no field in the activity; only this binding keeps a reference, so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelTvView = view;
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
    ProtocolActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.protoclTv = null;
    target.bottomLl = null;
    target.protocl_wv = null;
    target.agree_tv = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
