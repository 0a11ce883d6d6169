/*
 * Connects ThirdPartyBindPoneActivity's five view fields to views found by id and wires three
 * click handlers: tvSendCode to sendCode, tvBind to bindPhone and back_iv to onBack. Each handler
 * sits behind a DebouncingOnClickListener. unbind clears the fields and listeners once and throws
 * if called again.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ThirdPartyBindPoneActivity_ViewBinding implements Unbinder {
  private ThirdPartyBindPoneActivity target;

  private View view2131230797;

  private View view2131231937;

  private View view2131231894;

  @UiThread
  public ThirdPartyBindPoneActivity_ViewBinding(ThirdPartyBindPoneActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyBindPoneActivity_ViewBinding(final ThirdPartyBindPoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // tvSendCode is both a field and a click source, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    view2131231937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // Same pattern for tvBind. Attaching the listener makes the view clickable, which the activity
    // turns off afterwards in onCreate.
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'bindPhone'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    view2131231894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone(p0);
      }
    });
    // back_iv has only a handler and no field, so this view field is its only reference.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartyBindPoneActivity target = this.target;
    // Prevents a second unbind from touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.tvTitle = null;
    target.tvBind = null;

    // Listeners are detached before the references are dropped so the views stop pointing at the
    // activity.
    view2131231937.setOnClickListener(null);
    view2131231937 = null;
    view2131231894.setOnClickListener(null);
    view2131231894 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
