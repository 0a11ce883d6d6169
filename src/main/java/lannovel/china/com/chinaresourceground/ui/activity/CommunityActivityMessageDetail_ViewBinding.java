/*
 * Fills the twelve view fields of CommunityActivityMessageDetail, which ButterKnife.bind in its
 * onCreate uses after setContentView, and nulls them in unbind. Each lookup is required, so a
 * layout that lacks any of these ids, or holds a view of another type, fails while binding instead
 * of leaving a null field for initView.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityActivityMessageDetail_ViewBinding implements Unbinder {
  private CommunityActivityMessageDetail target;

  @UiThread
  public CommunityActivityMessageDetail_ViewBinding(CommunityActivityMessageDetail target) {
    // Takes the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivityMessageDetail_ViewBinding(CommunityActivityMessageDetail target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field from the quoted text, if the id is absent or
    // the view isn't an ImageView.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.author_iv = Utils.findRequiredViewAsType(source, R.id.author_iv, "field 'author_iv'", ImageView.class);
    target.author_message = Utils.findRequiredViewAsType(source, R.id.author_message, "field 'author_message'", TextView.class);
    target.create_date = Utils.findRequiredViewAsType(source, R.id.create_date, "field 'create_date'", TextView.class);
    target.tv_message_content = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tv_message_content'", TextView.class);
    target.reply_author_iv = Utils.findRequiredViewAsType(source, R.id.reply_author_iv, "field 'reply_author_iv'", ImageView.class);
    target.reply_author_message = Utils.findRequiredViewAsType(source, R.id.reply_author_message, "field 'reply_author_message'", TextView.class);
    target.reply_create_date = Utils.findRequiredViewAsType(source, R.id.reply_create_date, "field 'reply_create_date'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    // The reply container and its icon are bound separately because initView toggles their
    // visibility together.
    target.ll_message_detail_repaly = Utils.findRequiredViewAsType(source, R.id.ll_message_detail_repaly, "field 'll_message_detail_repaly'", LinearLayout.class);
    target.ic_ll_message_detail_repaly = Utils.findRequiredViewAsType(source, R.id.ic_ll_message_detail_repaly, "field 'ic_ll_message_detail_repaly'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivityMessageDetail target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twelve fields bound above; keep both lists in step when the layout changes.
    target.back_iv = null;
    target.title_tv = null;
    target.author_iv = null;
    target.author_message = null;
    target.create_date = null;
    target.tv_message_content = null;
    target.reply_author_iv = null;
    target.reply_author_message = null;
    target.reply_create_date = null;
    target.tv_reply_content = null;
    target.ll_message_detail_repaly = null;
    target.ic_ll_message_detail_repaly = null;
  }
}
