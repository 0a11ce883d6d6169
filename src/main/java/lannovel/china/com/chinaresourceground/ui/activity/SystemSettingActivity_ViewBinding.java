/*
 * Connects SystemSettingActivity's settings screen views to its fields and sends clicks on eight
 * views to the activity's single onClick method. The constructor looks up each view by id under a
 * source view. It assigns typed views to the activity's fields and keeps every clickable view in
 * its own field, wrapped in a DebouncingOnClickListener. unbind reverses this once: it clears the
 * activity's fields, detaches each stored listener and drops the view references. Calling it a
 * second time throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind checks it for null to refuse a second
   * call.
   */
  private SystemSettingActivity target;

  private View view2131230797;

  private View view2131230890;

  private View view2131230918;

  private View view2131232223;

  private View view2131231631;

  private View view2131231633;

  private View view2131231657;

  private View view2131230729;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Searches the whole window content, so the activity must already have called setContentView,
    // or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.clean_tv = Utils.findRequiredViewAsType(source, R.id.clean_tv, "field 'clean_tv'", TextView.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.tcversion, "field 'version_tv'", TextView.class);
    target.ivLatest = Utils.findRequiredViewAsType(source, R.id.ivLatest, "field 'ivLatest'", ImageView.class);
    // This view is both a field and a click source. It is looked up once, cast for the field, and
    // also kept in view2131230729 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.account_cancellation, "field 'accountCancellation' and method 'onClick'");
    target.accountCancellation = Utils.castView(view, R.id.account_cancellation, "field 'accountCancellation'", RelativeLayout.class);
    view2131230729 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled. This keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_to_push = Utils.findRequiredViewAsType(source, R.id.tv_to_push, "field 'tv_to_push'", TextView.class);
    // From here on the views only get a click handler and no activity field. Each reference lives
    // only in its view field. They all call the same onClick, which has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_rl, "method 'onClick'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPolicy, "method 'onClick'");
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onClick'");
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVersion, "method 'onClick'");
    view2131231633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    view2131232223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push, "method 'onClick'");
    view2131231657 = view;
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
    SystemSettingActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.clean_tv = null;
    target.version_tv = null;
    target.ivLatest = null;
    target.accountCancellation = null;
    target.tv_to_push = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that points back at the activity.
    view2131230729.setOnClickListener(null);
    view2131230729 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231633.setOnClickListener(null);
    view2131231633 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;
  }
}
