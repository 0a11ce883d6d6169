/*
 * Wires a SignActivityAdapter.ViewHolder to its row views. The constructor finds the activity-name
 * text and the nested detail list inside the source view, checks their types and stores them on
 * the holder. unbind clears both fields again, and it may run only once per binding.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SignActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignActivityAdapter.ViewHolder target;

  @UiThread
  public SignActivityAdapter$ViewHolder_ViewBinding(SignActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change is caught when the holder is created.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
    target.rvActivityDetail = Utils.findRequiredViewAsType(source, R.id.rvActivityDetail, "field 'rvActivityDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivityAdapter.ViewHolder target = this.target;
    // The nulled target doubles as the "already unbound" flag, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityName = null;
    target.rvActivityDetail = null;
  }
}
