/*
 * Connects CommunityMessageActivity's annotated view fields to views in its layout and releases
 * them again. The one-argument constructor uses the activity's decor view as the root; each
 * required lookup fails with an error naming the field when the id is missing or the view has the
 * wrong type. unbind clears the fields once, and a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.BillRadioButton;

public class CommunityMessageActivity_ViewBinding implements Unbinder {
  private CommunityMessageActivity target;

  @UiThread
  public CommunityMessageActivity_ViewBinding(CommunityMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMessageActivity_ViewBinding(CommunityMessageActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.et_submit = Utils.findRequiredViewAsType(source, R.id.et_submit, "field 'et_submit'", EditText.class);
    target.tv_submit_count = Utils.findRequiredViewAsType(source, R.id.tv_submit_count, "field 'tv_submit_count'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.anonymousRb = Utils.findRequiredViewAsType(source, R.id.anonymous_rb, "field 'anonymousRb'", BillRadioButton.class);
    // The score layout is held as a plain View, so no type check is needed and findRequiredView is
    // used instead of the typed lookup.
    target.soreLayout = Utils.findRequiredView(source, R.id.score_layout, "field 'soreLayout'");
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind hits the null check above and throws
    // instead of running twice.
    this.target = null;

    target.title_tv = null;
    target.back_iv = null;
    target.et_submit = null;
    target.tv_submit_count = null;
    target.tv_submit = null;
    target.anonymousRb = null;
    target.soreLayout = null;
    target.ratingbar = null;
  }
}
