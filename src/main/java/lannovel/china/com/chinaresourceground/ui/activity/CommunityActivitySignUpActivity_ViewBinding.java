/*
 * Binds the five views of the sign-up screen (title, back button, input box, counter and submit
 * button) to CommunityActivitySignUpActivity's fields by resource id. unbind() nulls them all
 * again.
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

public class CommunityActivitySignUpActivity_ViewBinding implements Unbinder {
  private CommunityActivitySignUpActivity target;

  @UiThread
  public CommunityActivitySignUpActivity_ViewBinding(CommunityActivitySignUpActivity target) {
    // The one-argument form searches the whole decor view, so it must run after setContentView, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivitySignUpActivity_ViewBinding(CommunityActivitySignUpActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, naming the field in
    // the message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.et_submit = Utils.findRequiredViewAsType(source, R.id.et_submit, "field 'et_submit'", EditText.class);
    target.tv_submit_count = Utils.findRequiredViewAsType(source, R.id.tv_submit_count, "field 'tv_submit_count'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivitySignUpActivity target = this.target;
    // A second unbind throws here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.back_iv = null;
    target.et_submit = null;
    target.tv_submit_count = null;
    target.tv_submit = null;
  }
}
