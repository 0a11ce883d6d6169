/*
 * Connects CertificationResultActivity's annotated fields to views in its layout and routes taps
 * on back_iv to the activity's onClick; unbind reverses all of this. The single-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * unbind may run only once per instance.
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

public class CertificationResultActivity_ViewBinding implements Unbinder {
  private CertificationResultActivity target;

  /**
   * Held only so unbind can detach the back_iv listener.
   */
  private View view2131230797;

  @UiThread
  public CertificationResultActivity_ViewBinding(CertificationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationResultActivity_ViewBinding(final CertificationResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source and the view to have the stated type; the
    // quoted text names the field in the error raised otherwise.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.card_tv, "field 'cardTv'", TextView.class);
    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, R.id.tvUploadTip, "field 'tvUploadTip'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run its posted
    // reset, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nameTv = null;
    target.cardTv = null;
    target.ok_tv = null;
    target.tvUpload = null;
    target.tvUploadTip = null;
    target.ivStatus = null;
    target.tvCustomer = null;

    // Removing the listener drops the reference to the activity that the anonymous listener gave
    // the back view.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
