/*
 * Fills each @BindView field of AppointMentDetailActivity with its view and clears them again. The
 * one-argument constructor searches the activity's whole window, and the two-argument constructor
 * looks up each id under the given root view and casts it to the field's type. unbind drops the
 * activity reference and nulls every field it set.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class AppointMentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null marks the bindings as cleared.
   */
  private AppointMentDetailActivity target;

  @UiThread
  public AppointMentDetailActivity_ViewBinding(AppointMentDetailActivity target) {
    // The decor view covers the whole window, so setContentView must already have run, as it does
    // before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointMentDetailActivity_ViewBinding(AppointMentDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or has another view type; the
    // quoted field name goes into that error message.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.house_iv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'house_iv'", ImageView.class);
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.house_info_tv = Utils.findRequiredViewAsType(source, R.id.house_info_tv, "field 'house_info_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.house_status_iv = Utils.findRequiredViewAsType(source, R.id.house_status_iv, "field 'house_status_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.message_tv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'message_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointMentDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // activity.
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.house_iv = null;
    target.house_name_tv = null;
    target.house_price_tv = null;
    target.house_info_tv = null;
    target.status_tv = null;
    target.house_status_iv = null;
    target.name_tv = null;
    target.sex_tv = null;
    target.phone_tv = null;
    target.date_tv = null;
    target.time_tv = null;
    target.message_tv = null;
  }
}
