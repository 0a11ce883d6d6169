/*
 * Connects ExchangeSelectHouseActivity's annotated fields to views in its layout and sends clicks
 * on the back, title-right, clear and submit views to the activity's onClick. The constructor
 * looks up each view, failing when a required id is missing, and keeps each clickable view so
 * unbind can detach its listener. unbind nulls the activity's fields and these references and can
 * run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ExchangeSelectHouseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private ExchangeSelectHouseActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewTitleRightTv;

  private View viewClearIv;

  private View viewSubmitTv;

  private View viewBackIv;

  @UiThread
  public ExchangeSelectHouseActivity_ViewBinding(ExchangeSelectHouseActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSelectHouseActivity_ViewBinding(final ExchangeSelectHouseActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    viewTitleRightTv = view;
    // Each click listener forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onClick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    viewClearIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchBlankLl = Utils.findRequiredViewAsType(source, R.id.search_blank_ll, "field 'searchBlankLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field, only a click handler.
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
    ExchangeSelectHouseActivity target = this.target;
    // A second unbind call throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleRightTv = null;
    target.searchEt = null;
    target.clearIv = null;
    target.searchBlankLl = null;
    target.recyclerView = null;
    target.submitTv = null;

    // Removing listeners drops the views' references to the activity.
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewClearIv.setOnClickListener(null);
    viewClearIv = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
