/*
 * Connects AppointmentInDoorsActivity's annotated fields and its single onClick handler to views
 * in a given root view, and undoes that on unbind. Views named in click bindings are also kept in
 * this object's own fields so their listeners can be removed later. Every click goes through
 * DebouncingOnClickListener and is forwarded to target.onClick, which switches on the view id.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class AppointmentInDoorsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null afterwards marks the binding as already released.
   */
  private AppointmentInDoorsActivity target;

  private View sexTvView;
  private View okTvView;
  private View dateTvView;
  private View timeTvView;
  /**
   * back_iv has a click binding but no field on the activity, so this reference is the only place
   * it is held.
   */
  private View backIvView;

  @UiThread
  public AppointmentInDoorsActivity_ViewBinding(AppointmentInDoorsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentInDoorsActivity_ViewBinding(final AppointmentInDoorsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id and casts it to the given class; the quoted text
    // names the field in the error raised when the view is missing or of another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.houseIv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'houseIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'housePriceTv'", TextView.class);
    target.house_info_tv = Utils.findRequiredViewAsType(source, R.id.house_info_tv, "field 'house_info_tv'", TextView.class);
    target.house_status_iv = Utils.findRequiredViewAsType(source, R.id.house_status_iv, "field 'house_status_iv'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // Views that also carry a click handler are first found as plain Views, then cast, so the same
    // reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.sex_tv, "field 'sex_tv' and method 'onClick'");
    target.sex_tv = Utils.castView(view, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    sexTvView = view;
    // The debouncing wrapper filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onClick'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is set here, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local and nulls the field first, so a second unbind call fails with
    // IllegalStateException.
    AppointmentInDoorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.houseIv = null;
    target.houseNameTv = null;
    target.housePriceTv = null;
    target.house_info_tv = null;
    target.house_status_iv = null;
    target.nameEt = null;
    target.sex_tv = null;
    target.phoneEt = null;
    target.messageEt = null;
    target.okTv = null;
    target.dateTv = null;
    target.timeTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    sexTvView.setOnClickListener(null);
    sexTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
