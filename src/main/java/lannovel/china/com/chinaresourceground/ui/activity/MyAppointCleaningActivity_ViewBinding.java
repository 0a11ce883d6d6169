/*
 * Connects MyAppointCleaningActivity to its layout: each annotated field is looked up by id and
 * cast to its declared type, and five clickable views get listeners that forward to
 * target.onClick. unbind undoes this by clearing the fields and listeners, and it can run only
 * once because it nulls target.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyAppointCleaningActivity_ViewBinding implements Unbinder {
  private MyAppointCleaningActivity target;

  /**
   * Click views are kept here, apart from the target's fields, so unbind can detach their
   * listeners; back and submit have no field in the activity at all.
   */
  private View backIvView;

  private View titleRightTvView;

  private View houseNameTvView;

  private View submitTvView;

  private View timeTvView;

  @UiThread
  public MyAppointCleaningActivity_ViewBinding(MyAppointCleaningActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointCleaningActivity_ViewBinding(final MyAppointCleaningActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    titleRightTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before its previous click is reset, so a
    // fast double tap on a button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_name_tv, "field 'houseNameTv' and method 'onClick'");
    target.houseNameTv = Utils.castView(view, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    houseNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    target.textCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'textCountTv'", TextView.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onClick'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_iv is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitTvView = view;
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
    MyAppointCleaningActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleRightTv = null;
    target.houseNameTv = null;
    target.phoneNumberEt = null;
    target.textCountTv = null;
    target.photoRv = null;
    target.contentEt = null;
    target.timeTv = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity through them.
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    houseNameTvView.setOnClickListener(null);
    houseNameTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
