/*
 * Binds InvoiceTitleCreateActivity's fields to views found by id under a root view. Clicks on the
 * back icon and both tab check boxes are routed to the activity's onClick through debouncing
 * listeners. unbind may run once: it nulls the activity fields and detaches the three listeners
 * through the views saved here.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.viewpager.SViewPager;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceTitleCreateActivity_ViewBinding implements Unbinder {
  private InvoiceTitleCreateActivity target;

  private View backIvView;
  private View cbEnterpriseView;
  private View cbPersonalView;

  @UiThread
  public InvoiceTitleCreateActivity_ViewBinding(InvoiceTitleCreateActivity target) {
    // Searches from the window's decor view, so this must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceTitleCreateActivity_ViewBinding(final InvoiceTitleCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // Only a field is bound here. The clear action's listener is attached by the activity itself
    // in initView.
    target.title_clean_tv = Utils.findRequiredViewAsType(source, R.id.title_clean_tv, "field 'title_clean_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The view is kept in cbEnterpriseView as well as the cast field, so unbind can still remove
    // its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.cb_enterprise, "field 'cb_enterprise' and method 'onClick'");
    target.cb_enterprise = Utils.castView(view, R.id.cb_enterprise, "field 'cb_enterprise'", CheckBox.class);
    cbEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View with no cast, since the activity only toggles its visibility.
    target.v_enterprise = Utils.findRequiredView(source, R.id.v_enterprise, "field 'v_enterprise'");
    view = Utils.findRequiredView(source, R.id.cb_personal, "field 'cb_personal' and method 'onClick'");
    target.cb_personal = Utils.castView(view, R.id.cb_personal, "field 'cb_personal'", CheckBox.class);
    cbPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.v_personal = Utils.findRequiredView(source, R.id.v_personal, "field 'v_personal'");
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceTitleCreateActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_clean_tv = null;
    target.back_iv = null;
    target.cb_enterprise = null;
    target.v_enterprise = null;
    target.cb_personal = null;
    target.v_personal = null;
    target.viewPage = null;

    // Removing the listeners drops the references they captured to the activity. The saved views
    // are then released too.
    backIvView.setOnClickListener(null);
    backIvView = null;
    cbEnterpriseView.setOnClickListener(null);
    cbEnterpriseView = null;
    cbPersonalView.setOnClickListener(null);
    cbPersonalView = null;
  }
}
