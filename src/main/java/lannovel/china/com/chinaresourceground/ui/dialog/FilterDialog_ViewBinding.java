/*
 * Connects FilterDialog's annotated fields and its onClick handler to views inside the dialog's
 * window. ButterKnife.bind(this) finds this class by the target's class name. The constructor
 * looks up each view by id, assigns it to the target field, and routes clicks on the two toggles
 * and on reset and OK to the single onClick. unbind undoes all of this, and may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  private View anytimeRentingView;

  private View resetView;

  private View vrView;

  private View okView;

  @UiThread
  public FilterDialog_ViewBinding(FilterDialog target) {
    // The dialog window's decor view serves as the root for every lookup, so the content view must
    // already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterDialog_ViewBinding(final FilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong view
    // type. The quoted text names the field in that error.
    target.houseTypeRv = Utils.findRequiredViewAsType(source, R.id.house_type_rv, "field 'houseTypeRv'", RecyclerView.class);
    target.dirctionRv = Utils.findRequiredViewAsType(source, R.id.dirction_rv, "field 'dirctionRv'", RecyclerView.class);
    target.speicalRv = Utils.findRequiredViewAsType(source, R.id.speical_rv, "field 'speicalRv'", RecyclerView.class);
    // Both toggles need a field and a click listener. The field is cast from the view that was
    // found, and the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvAnytimeRenting, "field 'tvAnytimeRenting' and method 'onClick'");
    target.tvAnytimeRenting = Utils.castView(view, R.id.tvAnytimeRenting, "field 'tvAnytimeRenting'", TextView.class);
    anytimeRentingView = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks on to doClick,
    // which forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVR, "field 'tvVR' and method 'onClick'");
    target.tvVR = Utils.castView(view, R.id.tvVR, "field 'tvVR'", TextView.class);
    vrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // reset_tv and ok_tv have no field. The View is kept only so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClick'");
    okView = view;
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
    FilterDialog target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseTypeRv = null;
    target.dirctionRv = null;
    target.speicalRv = null;
    target.tvAnytimeRenting = null;
    target.tvVR = null;

    anytimeRentingView.setOnClickListener(null);
    anytimeRentingView = null;
    vrView.setOnClickListener(null);
    vrView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
