/*
 * Binds the title, the swipe list and the empty-state view of CotenantListActivity to its fields,
 * and sends clicks on the back icon and the add icon to its onClick. Neither clickable view has a
 * field in the activity, so both are kept here for unbind to detach their listeners. unbind clears
 * everything once and throws on a second call.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.ui.view.SwipeListView;

public class CotenantListActivity_ViewBinding implements Unbinder {
  private CotenantListActivity target;

  private View viewBackIv;

  private View viewIvAdd;

  @UiThread
  public CotenantListActivity_ViewBinding(CotenantListActivity target) {
    // Searches from the window's decor view, so the content view must be set first, which onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CotenantListActivity_ViewBinding(final CotenantListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout, so a missing view fails here rather than
    // later as a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lvCotenant = Utils.findRequiredViewAsType(source, R.id.lvCotenant, "field 'lvCotenant'", SwipeListView.class);
    target.ndvEmpty = Utils.findRequiredViewAsType(source, R.id.ndvEmpty, "field 'ndvEmpty'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onClick'");
    viewIvAdd = view;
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
    CotenantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.lvCotenant = null;
    target.ndvEmpty = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
