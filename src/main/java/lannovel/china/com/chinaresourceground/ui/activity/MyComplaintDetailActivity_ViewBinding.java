/*
 * Binds the complaint detail screen's text, image and list views to fields of
 * MyComplaintDetailActivity with Butter Knife, and routes back-button taps to the activity's
 * onClick. The constructor looks up each view by resource id in the source hierarchy; a missing
 * view or a wrong type makes the lookup fail. unbind clears every field it set and detaches the
 * listener, and may be called only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class MyComplaintDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a second unbind call is detected.
   */
  private MyComplaintDetailActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener later.
   */
  private View view7f08004d;

  @UiThread
  public MyComplaintDetailActivity_ViewBinding(MyComplaintDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComplaintDetailActivity_ViewBinding(final MyComplaintDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    target.processTitleTv = Utils.findRequiredViewAsType(source, R.id.process_title_tv, "field 'processTitleTv'", TextView.class);
    target.statusRv = Utils.findRequiredViewAsType(source, R.id.status_rv, "field 'statusRv'", RecyclerView.class);
    // The layout's tvMore view must be an ImageView, or binding fails here.
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'moreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f08004d = view;
    // Butter Knife's debouncing listener drops a second click that arrives right after the first,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComplaintDetailActivity target = this.target;
    // A repeated unbind throws instead of passing silently, because the fields were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.houseNameTv = null;
    target.phoneNumberTv = null;
    target.typeTv = null;
    target.categoryTv = null;
    target.contentTv = null;
    target.photoRv = null;
    target.processTitleTv = null;
    target.statusRv = null;
    target.moreIv = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // class.
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
  }
}
