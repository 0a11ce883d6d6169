/*
 * Binds the single text view of a TagListAdapter.ViewHolder by id and clears it again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class TagListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagListAdapter.ViewHolder target;

  @UiThread
  public TagListAdapter$ViewHolder_ViewBinding(TagListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row layout must contain a TextView with id text_tv, or this lookup throws.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
  }
}
