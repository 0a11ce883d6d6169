/*
 * Binds the four text views of a complaint-list row holder by id and clears them again on unbind;
 * ButterKnife.bind in the holder's constructor creates it.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ComplainListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplainListAdapter.ViewHolder target;

  @UiThread
  public ComplainListAdapter$ViewHolder_ViewBinding(ComplainListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or is not a TextView; the quoted
    // field name only labels that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing quietly, since the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dateTv = null;
    target.statusTv = null;
    target.contentTv = null;
  }
}
