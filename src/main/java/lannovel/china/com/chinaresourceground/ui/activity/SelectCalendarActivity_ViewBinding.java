/*
 * Connects SelectCalendarActivity's calendar and title fields to views found under a root view,
 * and sends close icon clicks to its onBackPressed. unbind nulls both fields and detaches the
 * close listener.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.calendar.CalendarList;

public class SelectCalendarActivity_ViewBinding implements Unbinder {
  private SelectCalendarActivity target;

  private View closeIvView;

  @UiThread
  public SelectCalendarActivity_ViewBinding(SelectCalendarActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCalendarActivity_ViewBinding(final SelectCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.clDate = Utils.findRequiredViewAsType(source, R.id.clDate, "field 'clDate'", CalendarList.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The close icon is looked up only to attach its click handler; it has no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onBackPressed'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCalendarActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clDate = null;
    target.tvTitle = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
