/*
 * Assigns SystemNewsDetailActivity's five @BindView fields from views found by id under a root
 * view, and unbind sets them back to null. Nothing here attaches listeners; the activity adds the
 * back handler itself. Each lookup throws if the id is missing or the view has another type.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SystemNewsDetailActivity_ViewBinding implements Unbinder {
  private SystemNewsDetailActivity target;

  @UiThread
  public SystemNewsDetailActivity_ViewBinding(SystemNewsDetailActivity target) {
    // Using the decor view as root searches the whole activity layout for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNewsDetailActivity_ViewBinding(SystemNewsDetailActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.news_title_tv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'news_title_tv'", TextView.class);
    target.news_date_tv = Utils.findRequiredViewAsType(source, R.id.news_date_tv, "field 'news_date_tv'", TextView.class);
    target.news_content_tv = Utils.findRequiredViewAsType(source, R.id.news_content_tv, "field 'news_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsDetailActivity target = this.target;
    // A second unbind throws, because the target was already released the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.news_title_tv = null;
    target.news_date_tv = null;
    target.news_content_tv = null;
  }
}
