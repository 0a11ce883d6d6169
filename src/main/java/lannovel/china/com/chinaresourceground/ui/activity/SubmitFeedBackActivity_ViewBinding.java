/*
 * Wires SubmitFeedBackActivity's five view fields to views in a given root. Each field is found by
 * its resource id and cast to its declared type. unbind() later sets every field back to null.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SubmitFeedBackActivity_ViewBinding implements Unbinder {
  private SubmitFeedBackActivity target;

  @UiThread
  public SubmitFeedBackActivity_ViewBinding(SubmitFeedBackActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitFeedBackActivity_ViewBinding(SubmitFeedBackActivity target, View source) {
    this.target = target;

    // A required lookup, so a missing id or a view of another type fails here instead of leaving
    // the field null.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.et_submit = Utils.findRequiredViewAsType(source, R.id.et_submit, "field 'et_submit'", EditText.class);
    target.tv_submit_count = Utils.findRequiredViewAsType(source, R.id.tv_submit_count, "field 'tv_submit_count'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitFeedBackActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails fast and does not clear the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.back_iv = null;
    target.et_submit = null;
    target.tv_submit_count = null;
    target.tv_submit = null;
  }
}
