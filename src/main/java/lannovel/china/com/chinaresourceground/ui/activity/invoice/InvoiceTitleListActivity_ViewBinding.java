/*
 * Connects InvoiceTitleListActivity's ButterKnife fields and click handlers to views in its
 * layout, and undoes that wiring on unbind. The constructors look up each required view in the
 * source view, which is the window decor view by default. Each found view is assigned to its
 * activity field, and the three clickable views are routed to the activity's onClick through
 * debouncing listeners. Those clickable views are also kept here so unbind can detach their
 * listeners, and unbind may be called only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.SwipeListView;

public class InvoiceTitleListActivity_ViewBinding implements Unbinder {
  private InvoiceTitleListActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewDetailIv;

  private View viewBackIv;

  private View viewCreateTitle;

  @UiThread
  public InvoiceTitleListActivity_ViewBinding(InvoiceTitleListActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceTitleListActivity_ViewBinding(final InvoiceTitleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has the wrong
    // type, and names the field in its message.
    target.ll_empty_title = Utils.findRequiredViewAsType(source, R.id.ll_empty_title, "field 'll_empty_title'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // detail_iv is both a field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.detail_iv, "field 'detail_iv' and method 'onClick'");
    target.detail_iv = Utils.castView(view, R.id.detail_iv, "field 'detail_iv'", ImageView.class);
    viewDetailIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.rl_common = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rl_common'", RelativeLayout.class);
    target.slv_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'slv_title'", SwipeListView.class);
    target.rl_special = Utils.findRequiredViewAsType(source, R.id.rl_special, "field 'rl_special'", RelativeLayout.class);
    target.rl_title_special = Utils.findRequiredViewAsType(source, R.id.rl_title_special, "field 'rl_title_special'", SwipeListView.class);
    // back_iv and tv_create_title have no field and only forward clicks.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_title, "method 'onClick'");
    viewCreateTitle = view;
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
    InvoiceTitleListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty_title = null;
    target.title_tv = null;
    target.detail_iv = null;
    target.ll_title = null;
    target.rl_common = null;
    target.slv_title = null;
    target.rl_special = null;
    target.rl_title_special = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewDetailIv.setOnClickListener(null);
    viewDetailIv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewCreateTitle.setOnClickListener(null);
    viewCreateTitle = null;
  }
}
