/*
 * Connects the cleaning detail screen's fields to its views. The constructor looks up each view by
 * id in the source view, casts it to the field's type and stores it in the activity. It also gives
 * the back button a debounced click listener that calls the activity's onClick. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears every field and
 * the listener, and may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyAppointCleaningDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where it is set to null to mark the bindings as
   * cleared.
   */
  private MyAppointCleaningDetailActivity target;

  /**
   * Keeps the back button so unbind can remove the listener attached to it.
   */
  private View view2131230797;

  @UiThread
  public MyAppointCleaningDetailActivity_ViewBinding(MyAppointCleaningDetailActivity target) {
    // Searches the whole window, so every id used below must be present in the layout the activity
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointCleaningDetailActivity_ViewBinding(final MyAppointCleaningDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each quoted text names the field or method, so an error about a missing or wrongly typed
    // view says which one failed.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.point1Iv = Utils.findRequiredViewAsType(source, R.id.point1_iv, "field 'point1Iv'", ImageView.class);
    target.text1Tv = Utils.findRequiredViewAsType(source, R.id.text1_tv, "field 'text1Tv'", TextView.class);
    target.status1Ll = Utils.findRequiredViewAsType(source, R.id.status1_ll, "field 'status1Ll'", LinearLayout.class);
    target.point2Iv = Utils.findRequiredViewAsType(source, R.id.point2_iv, "field 'point2Iv'", ImageView.class);
    target.text2Tv = Utils.findRequiredViewAsType(source, R.id.text2_tv, "field 'text2Tv'", TextView.class);
    target.status2Ll = Utils.findRequiredViewAsType(source, R.id.status2_ll, "field 'status2Ll'", LinearLayout.class);
    target.point3Iv = Utils.findRequiredViewAsType(source, R.id.point3_iv, "field 'point3Iv'", ImageView.class);
    target.text3Tv = Utils.findRequiredViewAsType(source, R.id.text3_tv, "field 'text3Tv'", TextView.class);
    target.status3Ll = Utils.findRequiredViewAsType(source, R.id.status3_ll, "field 'status3Ll'", LinearLayout.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    target.sovlutionTv = Utils.findRequiredViewAsType(source, R.id.sovlution_tv, "field 'sovlutionTv'", TextView.class);
    target.processTitleTv = Utils.findRequiredViewAsType(source, R.id.process_title_tv, "field 'processTitleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dealPersonTv = Utils.findRequiredViewAsType(source, R.id.deal_person_tv, "field 'dealPersonTv'", TextView.class);
    // The back button has no field of its own; it is looked up only to wire the click to the
    // activity's onClick.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    // The debouncing listener ignores clicks that arrive too quickly after one another, so
    // repeated taps do not call finish twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointCleaningDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.titleTv = null;
    target.point1Iv = null;
    target.text1Tv = null;
    target.status1Ll = null;
    target.point2Iv = null;
    target.text2Tv = null;
    target.status2Ll = null;
    target.point3Iv = null;
    target.text3Tv = null;
    target.status3Ll = null;
    target.houseNameTv = null;
    target.phoneNumberTv = null;
    target.contentTv = null;
    target.photoRv = null;
    target.sovlutionTv = null;
    target.processTitleTv = null;
    target.timeTv = null;
    target.dealPersonTv = null;

    // Removing the listener stops the back button from keeping a reference to the activity after
    // unbinding.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
