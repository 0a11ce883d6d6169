/*
 * Connects VisitorInfoActivity's seven annotated view fields to the views with matching ids, and
 * wires the back image's clicks to the activity's back method. unbind undoes both. The constructor
 * given only the activity searches its window's decor view. Each lookup fails if its id is missing
 * or the view has another type, so the layout must contain all seven ids.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class VisitorInfoActivity_ViewBinding implements Unbinder {
  private VisitorInfoActivity target;

  /**
   * Keeps the back view so that unbind can still remove its click listener after the activity's
   * back_iv field has been nulled.
   */
  private View view2131230797;

  @UiThread
  public VisitorInfoActivity_ViewBinding(VisitorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorInfoActivity_ViewBinding(final VisitorInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // back_iv is looked up once and kept in view, because the same view receives both the field
    // binding and the click listener, whose doClick calls back.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.plantTimeTv = Utils.findRequiredViewAsType(source, R.id.plant_time_tv, "field 'plantTimeTv'", TextView.class);
    target.validityPeriodTv = Utils.findRequiredViewAsType(source, R.id.validity_period_tv, "field 'validityPeriodTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorInfoActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.back_iv = null;
    target.qrIv = null;
    target.addressTv = null;
    target.nameTv = null;
    target.plantTimeTv = null;
    target.validityPeriodTv = null;

    // The listener is removed so the back view no longer calls back on the released activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
