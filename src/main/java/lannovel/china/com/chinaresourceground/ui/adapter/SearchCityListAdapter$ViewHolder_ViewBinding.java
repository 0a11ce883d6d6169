/*
 * Finds the single name TextView of a SearchCityListAdapter.ViewHolder by id and class, stores it
 * in the holder, and clears it on unbind.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SearchCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCityListAdapter.ViewHolder target;

  @UiThread
  public SearchCityListAdapter$ViewHolder_ViewBinding(SearchCityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's only view reference.
    target.nameTv = null;
  }
}
