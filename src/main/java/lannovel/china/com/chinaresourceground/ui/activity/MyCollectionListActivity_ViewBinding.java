/*
 * Connects MyCollectionListActivity's view fields to its layout and sends clicks from four views
 * (title_right_tv, back_iv, selecte_all_rl and delete_tv) to its OnClick method. Only
 * title_right_tv is both a field and a click source. The other three clickable views are not
 * stored on the activity and are held only here so that their listeners can be removed. unbind
 * nulls the seven fields, detaches all four listeners and throws if called again.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class MyCollectionListActivity_ViewBinding implements Unbinder {
  private MyCollectionListActivity target;

  private View view2131231868;

  private View view2131230797;

  private View view2131231740;

  private View view2131230946;

  @UiThread
  public MyCollectionListActivity_ViewBinding(MyCollectionListActivity target) {
    // Searches the activity window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionListActivity_ViewBinding(final MyCollectionListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once with the field name in the message, instead of leaving the field
    // null.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The description names both the field and the method, since this view serves as both.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'OnClick'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.collection_rv = Utils.findRequiredViewAsType(source, R.id.collection_rv, "field 'collection_rv'", RecyclerView.class);
    target.bottom_rl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottom_rl'", RelativeLayout.class);
    target.selecte_all_iv = Utils.findRequiredViewAsType(source, R.id.selecte_all_iv, "field 'selecte_all_iv'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodata_view'", NoDataView.class);
    // Bound for clicks only; the activity has no field for the back view.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    view2131230797 = view;
    // Each click source gets its own debouncing listener, but all four forward to the same
    // OnClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The listener goes on selecte_all_rl, while the field selecte_all_iv refers to a view with a
    // different id.
    view = Utils.findRequiredView(source, R.id.selecte_all_rl, "method 'OnClick'");
    view2131231740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'OnClick'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionListActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from pointing at views after unbinding.
    target.title_tv = null;
    target.title_right_tv = null;
    target.collection_rv = null;
    target.bottom_rl = null;
    target.selecte_all_iv = null;
    target.swipeLayout = null;
    target.nodata_view = null;

    // Listeners are cleared through the views held here, because three of these views have no
    // field on the activity to reach them through.
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231740.setOnClickListener(null);
    view2131231740 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
  }
}
