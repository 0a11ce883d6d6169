/*
 * Binds the views of the CotenantEditorActivity layout to its fields and routes clicks to the
 * activity's single onClick method. The clickable views are the two card images, the submit
 * button, the two text rows and the back icon. The constructor looks each view up by id in the
 * given root, casts it and stores it in the activity field. It also keeps the clickable views in
 * private fields so that unbind can detach their listeners. unbind may run once, and afterwards
 * the activity's view fields are null.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CotenantEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here means the bindings are already released.
   */
  private CotenantEditorActivity target;

  /**
   * The clickable views are held here as well as in the activity because back_iv has no activity
   * field, and unbind needs all six to remove their listeners.
   */
  private View viewIvCardFront;

  private View viewIvCardBack;

  private View viewBtnSubmit;

  private View viewTvLiveWithConcern;

  private View viewTvUnitName;

  private View viewBackIv;

  @UiThread
  public CotenantEditorActivity_ViewBinding(CotenantEditorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CotenantEditorActivity_ViewBinding(final CotenantEditorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is not in the
    // layout, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivCardFront, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = Utils.castView(view, R.id.ivCardFront, "field 'ivCardFront'", ImageView.class);
    viewIvCardFront = view;
    // All six listeners forward to the same onClick, which tells the views apart by their id, and
    // the debouncing base class drops a repeat click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardBack, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = Utils.castView(view, R.id.ivCardBack, "field 'ivCardBack'", ImageView.class);
    viewIvCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three inputs and the title get no click handler, so they are looked up and cast in one
    // step.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_with_concern, "field 'tv_live_with_concern' and method 'onClick'");
    target.tv_live_with_concern = Utils.castView(view, R.id.tv_live_with_concern, "field 'tv_live_with_concern'", TextView.class);
    viewTvLiveWithConcern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unitName, "field 'tvUnitName' and method 'onClick'");
    target.tvUnitName = Utils.castView(view, R.id.tv_unitName, "field 'tvUnitName'", TextView.class);
    viewTvUnitName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached for back_iv, since the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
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
    CotenantEditorActivity target = this.target;
    // A second call throws here instead of dereferencing the view fields that the first call set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardFront = null;
    target.ivCardBack = null;
    target.btnSubmit = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdCard = null;
    target.tvTitle = null;
    target.tv_live_with_concern = null;
    target.tvUnitName = null;

    // Removing the listeners stops the anonymous handlers, which capture target, from keeping the
    // activity reachable through its views.
    viewIvCardFront.setOnClickListener(null);
    viewIvCardFront = null;
    viewIvCardBack.setOnClickListener(null);
    viewIvCardBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvLiveWithConcern.setOnClickListener(null);
    viewTvLiveWithConcern = null;
    viewTvUnitName.setOnClickListener(null);
    viewTvUnitName = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
