/*
 * Connects CotenantManagementActivity's views to its fields by id and routes clicks on the submit,
 * add and back views to onSubmit, onAddCohabitant and onClick through debounced listeners. The
 * constructor that takes only the activity looks views up in its window's decor view, so the
 * layout must already be set. unbind reverses each step: it nulls the view fields, detaches the
 * three listeners and drops the activity, and a second call throws IllegalStateException.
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

public class CotenantManagementActivity_ViewBinding implements Unbinder {
  private CotenantManagementActivity target;

  /**
   * Views carrying click listeners are kept here so unbind can still detach them after the
   * target's fields are cleared.
   */
  private View submitView;

  private View addView;

  private View backView;

  @UiThread
  public CotenantManagementActivity_ViewBinding(CotenantManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CotenantManagementActivity_ViewBinding(final CotenantManagementActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.rcvCohabitant = Utils.findRequiredViewAsType(source, R.id.rcv_cohabitant, "field 'rcvCohabitant'", RecyclerView.class);
    target.lytEmptyTip = Utils.findRequiredViewAsType(source, R.id.lyt_empty_tip, "field 'lytEmptyTip'", LinearLayout.class);
    // One lookup of tv_submit serves both the tvSubmit field and the onSubmit listener; the
    // description string names the field and the method in the error raised when the view is
    // missing.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAddCohabitant'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCohabitant();
      }
    });
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    // back_iv is bound to no field; it is kept only for its listener, which passes the clicked
    // view on to onClick.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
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
    CotenantManagementActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvCohabitant = null;
    target.lytEmptyTip = null;
    target.tvSubmit = null;
    target.ivAdd = null;
    target.tvEmptyTip = null;

    submitView.setOnClickListener(null);
    submitView = null;
    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
