/*
 * Binds SortDialog's six sort text views. For each view, the constructor looks it up under the
 * given root, stores it in the dialog's field, keeps its own reference and attaches a debouncing
 * click listener that forwards to the dialog's onClick. unbind clears the dialog's six fields and
 * removes all six listeners. It may run only once, and a second call throws IllegalStateException.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SortDialog_ViewBinding implements Unbinder {
  private SortDialog target;

  /**
   * The six references follow sort1 through sort6, so unbind can remove the listeners after the
   * dialog's fields are nulled.
   */
  private View view2131231783;
  private View view2131231784;
  private View view2131231785;
  private View view2131231786;
  private View view2131231787;
  private View view2131231788;

  @UiThread
  public SortDialog_ViewBinding(SortDialog target) {
    // Searches under the window's decor view. SortDialog.onCreate sets its content view before
    // binding, which this lookup relies on.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortDialog_ViewBinding(final SortDialog target, View source) {
    this.target = target;

    View view;
    // Each of the six blocks repeats the same four steps; a missing id throws, with a message
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.sort1_tv, "field 'sort1Tv' and method 'onClick'");
    target.sort1Tv = Utils.castView(view, R.id.sort1_tv, "field 'sort1Tv'", TextView.class);
    view2131231783 = view;
    // All six views share the dialog's onClick, which tells them apart by switching on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort2_tv, "field 'sort2Tv' and method 'onClick'");
    target.sort2Tv = Utils.castView(view, R.id.sort2_tv, "field 'sort2Tv'", TextView.class);
    view2131231784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort3_tv, "field 'sort3Tv' and method 'onClick'");
    target.sort3Tv = Utils.castView(view, R.id.sort3_tv, "field 'sort3Tv'", TextView.class);
    view2131231785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort4_tv, "field 'sort4Tv' and method 'onClick'");
    target.sort4Tv = Utils.castView(view, R.id.sort4_tv, "field 'sort4Tv'", TextView.class);
    view2131231786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort5_tv, "field 'sort5Tv' and method 'onClick'");
    target.sort5Tv = Utils.castView(view, R.id.sort5_tv, "field 'sort5Tv'", TextView.class);
    view2131231787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort6_tv, "field 'sort6Tv' and method 'onClick'");
    target.sort6Tv = Utils.castView(view, R.id.sort6_tv, "field 'sort6Tv'", TextView.class);
    view2131231788 = view;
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
    SortDialog target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.sort1Tv = null;
    target.sort2Tv = null;
    target.sort3Tv = null;
    target.sort4Tv = null;
    target.sort5Tv = null;
    target.sort6Tv = null;

    // The stored reference is needed here because the dialog's fields were set to null just above.
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231785.setOnClickListener(null);
    view2131231785 = null;
    view2131231786.setOnClickListener(null);
    view2131231786 = null;
    view2131231787.setOnClickListener(null);
    view2131231787 = null;
    view2131231788.setOnClickListener(null);
    view2131231788 = null;
  }
}
