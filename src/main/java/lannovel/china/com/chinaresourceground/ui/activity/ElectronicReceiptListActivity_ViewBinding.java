/*
 * Connects ElectronicReceiptListActivity's title and list fields, and its back-icon click handler,
 * to views found in a given root view. unbind clears them again. The single-argument constructor
 * searches the activity window's decor view. Utils.findRequired* fails when a view id is absent
 * from the layout.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ElectronicReceiptListActivity_ViewBinding implements Unbinder {
  private ElectronicReceiptListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the back icon.
   */
  private View view2131230797;

  @UiThread
  public ElectronicReceiptListActivity_ViewBinding(ElectronicReceiptListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicReceiptListActivity_ViewBinding(final ElectronicReceiptListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_er = Utils.findRequiredViewAsType(source, R.id.rv_electronic_receipt, "field 'rv_er'", RecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    // The debouncing listener drops rapid repeat taps before passing the click on to the
    // activity's onClick.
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
    ElectronicReceiptListActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_er = null;
    target.title_tv = null;

    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
