/*
 * Connects HydroPowerDoubtDialog to its views. It assigns the fee-list RecyclerView field and
 * sends clicks on the close icon to the dialog's onClick. unbind clears the field and the
 * listener, and it can run only once.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class HydroPowerDoubtDialog_ViewBinding implements Unbinder {
  private HydroPowerDoubtDialog target;

  private View closeView;

  @UiThread
  public HydroPowerDoubtDialog_ViewBinding(HydroPowerDoubtDialog target) {
    // The dialog window's decor view is the lookup root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HydroPowerDoubtDialog_ViewBinding(final HydroPowerDoubtDialog target, View source) {
    this.target = target;

    View view;
    target.rvFeeList = Utils.findRequiredViewAsType(source, R.id.rv_feeList, "field 'rvFeeList'", RecyclerView.class);
    // The close icon has no field. The view is kept only so unbind can remove its debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    HydroPowerDoubtDialog target = this.target;
    // Setting target to null before cleanup makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeeList = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
