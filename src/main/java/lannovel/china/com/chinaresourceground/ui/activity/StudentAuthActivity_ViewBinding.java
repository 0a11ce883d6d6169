/*
 * Connects StudentAuthActivity's layout to its fields and its click handler. The constructor finds
 * each view by id, casts it to the field's type and stores it, and for clickable views installs a
 * listener that forwards the tap to target.onClick. It must run after setContentView, because
 * every lookup searches the given view tree; the one-argument constructor uses the window's decor
 * view for this. unbind() reverses the work once, nulling the activity's fields and detaching
 * every listener it added.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class StudentAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private StudentAuthActivity target;

  /**
   * These views are kept only so unbind() can detach their listeners. The back, title-right and
   * doubt views have no field in the activity.
   */
  private View btnSubmitView;

  private View backView;

  private View titleRightView;

  private View unitNameView;

  private View dateFromView;

  private View dateToView;

  private View doubtView;

  private View photoListView;

  @UiThread
  public StudentAuthActivity_ViewBinding(StudentAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentAuthActivity_ViewBinding(final StudentAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong type. The layout must therefore contain every id used here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    // tv_dateTo is stored in tvValidFrom, and tv_dateFrom is stored in tvValidTo below. This
    // matches how the activity's onClick treats the two views.
    view = Utils.findRequiredView(source, R.id.tv_dateTo, "field 'tvValidFrom' and method 'onClick'");
    target.tvValidFrom = Utils.castView(view, R.id.tv_dateTo, "field 'tvValidFrom'", TextView.class);
    dateToView = view;
    // DebouncingOnClickListener ignores a tap that comes right after an earlier one, so quick
    // repeats are not all forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dateFrom, "field 'tvValidTo' and method 'onClick'");
    target.tvValidTo = Utils.castView(view, R.id.tv_dateFrom, "field 'tvValidTo'", TextView.class);
    dateFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // photo_rv also gets a click listener, but onClick only records a tracking event for it.
    view = Utils.findRequiredView(source, R.id.photo_rv, "field 'photoRv' and method 'onClick'");
    target.photoRv = Utils.castView(view, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    photoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photoNum, "field 'tvPhotoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unitName, "field 'tvUnitName' and method 'onClick'");
    target.tvUnitName = Utils.castView(view, R.id.tv_unitName, "field 'tvUnitName'", TextView.class);
    unitNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_doubt, "method 'onClick'");
    doubtView = view;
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
    StudentAuthActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.etSchool = null;
    target.tvValidFrom = null;
    target.tvValidTo = null;
    target.photoRv = null;
    target.tvPhotoNum = null;
    target.tvUnitName = null;
    target.btnSubmit = null;
    target.privacyTv = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back at the activity.
    dateToView.setOnClickListener(null);
    dateToView = null;
    dateFromView.setOnClickListener(null);
    dateFromView = null;
    photoListView.setOnClickListener(null);
    photoListView = null;
    unitNameView.setOnClickListener(null);
    unitNameView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    doubtView.setOnClickListener(null);
    doubtView = null;
  }
}
