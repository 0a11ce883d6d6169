/*
 * Binds four views of LifeServicesSearchActivity to its fields and routes clicks on the cancel
 * text and the clear icon to its OnClick method. The two clickable views are also kept here so
 * unbind can detach their listeners after nulling the activity's fields. unbind may run once; a
 * second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class LifeServicesSearchActivity_ViewBinding implements Unbinder {
  private LifeServicesSearchActivity target;

  /**
   * Held only so unbind can remove the click listener. The clear icon's view field below is held
   * for the same reason.
   */
  private View viewTvCancel;

  private View viewClearIv;

  @UiThread
  public LifeServicesSearchActivity_ViewBinding(LifeServicesSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeServicesSearchActivity_ViewBinding(final LifeServicesSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clear_iv' and method 'OnClick'");
    target.clear_iv = Utils.castView(view, R.id.clear_iv, "field 'clear_iv'", ImageView.class);
    viewClearIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServicesSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.clear_iv = null;
    target.search_et = null;
    target.rv_search = null;

    // Removing the listeners drops the anonymous classes that capture the activity. Without this,
    // the views would keep it reachable.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewClearIv.setOnClickListener(null);
    viewClearIv = null;
  }
}
