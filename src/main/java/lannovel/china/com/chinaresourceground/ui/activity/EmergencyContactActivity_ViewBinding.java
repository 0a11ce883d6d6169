/*
 * Connects EmergencyContactActivity's title, empty-state and list fields, and its click handler
 * for the back and add icons, to views found in a given root view. unbind reverses this. The
 * single-argument constructor searches the activity window's decor view. Utils.findRequired* fails
 * when any of these ids is absent from the layout. Both clickable views forward to the same
 * activity onClick, which tells them apart by view id.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.SwipeListView;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  private EmergencyContactActivity target;

  /**
   * Reference to the back icon, kept so unbind can remove its click listener.
   */
  private View view2131230797;

  /**
   * Reference to the add icon, kept for the same listener removal in unbind.
   */
  private View view2131231181;

  @UiThread
  public EmergencyContactActivity_ViewBinding(EmergencyContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.lvCotenant = Utils.findRequiredViewAsType(source, R.id.lvCotenant, "field 'lvCotenant'", SwipeListView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add icon gets its own debouncing listener, which drops rapid repeat taps before calling
    // onClick.
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onClick'");
    view2131231181 = view;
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
    EmergencyContactActivity target = this.target;
    // Clearing target first means a repeated unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.llEmpty = null;
    target.lvCotenant = null;

    // Removing the listeners stops the retained views from calling into a released activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
  }
}
