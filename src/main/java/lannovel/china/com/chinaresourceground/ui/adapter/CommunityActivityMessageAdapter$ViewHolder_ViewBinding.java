/*
 * Binds the nine views of a message row, covering the author's message and the reply block, to the
 * fields of CommunityActivityMessageAdapter.ViewHolder, and clears them on unbind. Each lookup
 * fails if the id is missing from the inflated row or holds another view type, so the layout must
 * contain all nine ids.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class CommunityActivityMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityActivityMessageAdapter.ViewHolder target;

  @UiThread
  public CommunityActivityMessageAdapter$ViewHolder_ViewBinding(
      CommunityActivityMessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Author views come first, then the reply views; the order does not matter because each lookup
    // is independent.
    target.author_iv = Utils.findRequiredViewAsType(source, R.id.author_iv, "field 'author_iv'", ImageView.class);
    target.author_message = Utils.findRequiredViewAsType(source, R.id.author_message, "field 'author_message'", TextView.class);
    target.create_date = Utils.findRequiredViewAsType(source, R.id.create_date, "field 'create_date'", TextView.class);
    target.tv_message_content = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tv_message_content'", TextView.class);
    target.reply_author_iv = Utils.findRequiredViewAsType(source, R.id.reply_author_iv, "field 'reply_author_iv'", ImageView.class);
    target.reply_author_message = Utils.findRequiredViewAsType(source, R.id.reply_author_message, "field 'reply_author_message'", TextView.class);
    target.reply_create_date = Utils.findRequiredViewAsType(source, R.id.reply_create_date, "field 'reply_create_date'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    // ll_reply is the container the adapter hides when a message has no reply.
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivityMessageAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws; after the first call the stored target and all nine holder
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author_iv = null;
    target.author_message = null;
    target.create_date = null;
    target.tv_message_content = null;
    target.reply_author_iv = null;
    target.reply_author_message = null;
    target.reply_create_date = null;
    target.tv_reply_content = null;
    target.ll_reply = null;
  }
}
