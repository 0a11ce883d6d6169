/*
 * Connects a SystemNewsAdapter.ViewHolder to the views of one news row and later disconnects it,
 * following ButterKnife's Unbinder contract. The constructor looks up four views by id inside the
 * row and stores them in the holder's fields, and unbind clears those same fields.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SystemNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, so a second unbind call can be detected.
   */
  private SystemNewsAdapter.ViewHolder target;

  @UiThread
  public SystemNewsAdapter$ViewHolder_ViewBinding(SystemNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the row layout must contain all four views.
    target.news_time_tv = Utils.findRequiredViewAsType(source, R.id.news_time_tv, "field 'news_time_tv'", TextView.class);
    target.news_title_tv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'news_title_tv'", TextView.class);
    target.news_value_tv = Utils.findRequiredViewAsType(source, R.id.news_value_tv, "field 'news_value_tv'", TextView.class);
    target.redPointIv = Utils.findRequiredViewAsType(source, R.id.red_point_iv, "field 'redPointIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_time_tv = null;
    target.news_title_tv = null;
    target.news_value_tv = null;
    target.redPointIv = null;
  }
}
