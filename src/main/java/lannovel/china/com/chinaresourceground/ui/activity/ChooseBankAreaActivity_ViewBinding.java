/*
 * Connects ChooseBankAreaActivity's annotated fields to the views in its layout and routes clicks
 * on the clear and cancel views to its onClick. The constructor does the lookups and listener
 * setup; unbind reverses them and may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class ChooseBankAreaActivity_ViewBinding implements Unbinder {
  private ChooseBankAreaActivity target;

  /**
   * Kept so unbind can detach the clear view's listener; the next field does the same for the
   * cancel view.
   */
  private View view2131230892;

  private View view2131230854;

  @UiThread
  public ChooseBankAreaActivity_ViewBinding(ChooseBankAreaActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankAreaActivity_ViewBinding(final ChooseBankAreaActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing from the layout, and the quoted text
    // is used in the error message.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onClick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    view2131230892 = view;
    // The debouncing listener drops clicks that follow one another too quickly, so onClick runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    view2131230854 = view;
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
    ChooseBankAreaActivity target = this.target;
    // A second unbind fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.clearIv = null;
    target.recyclerView = null;
    target.nodataView = null;

    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
  }
}
