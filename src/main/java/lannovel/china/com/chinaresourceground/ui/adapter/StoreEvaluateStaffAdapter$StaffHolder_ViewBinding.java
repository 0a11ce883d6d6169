/*
 * Finds each view of a staff evaluation row by its id in the source view and stores it in the
 * matching field of the holder. unbind then sets every one of those fields back to null. The
 * constructor fills the fields, and unbind may run only once after it: a second call finds the
 * target already cleared and throws.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.RateView;

public class StoreEvaluateStaffAdapter$StaffHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value is how unbind knows the bindings were already
   * cleared.
   */
  private StoreEvaluateStaffAdapter.StaffHolder target;

  @UiThread
  public StoreEvaluateStaffAdapter$StaffHolder_ViewBinding(StoreEvaluateStaffAdapter.StaffHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing from source or
    // the view is not of the given class, so the layout must contain every one of these ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tv_pre_name = Utils.findRequiredViewAsType(source, R.id.tv_pre_name, "field 'tv_pre_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rvRate = Utils.findRequiredViewAsType(source, R.id.rvRate, "field 'rvRate'", RateView.class);
    target.tvStarText = Utils.findRequiredViewAsType(source, R.id.tvStarText, "field 'tvStarText'", TextView.class);
    target.gvTag = Utils.findRequiredViewAsType(source, R.id.gvTag, "field 'gvTag'", CustomGridView.class);
    target.ev_input = Utils.findRequiredViewAsType(source, R.id.ev_input, "field 'ev_input'", EditText.class);
    target.ll_after_description = Utils.findRequiredViewAsType(source, R.id.ll_after_description, "field 'll_after_description'", LinearLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.ll_reward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'll_reward'", LinearLayout.class);
    target.ll_before_reward = Utils.findRequiredViewAsType(source, R.id.ll_before_reward, "field 'll_before_reward'", LinearLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.ll_five = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'll_five'", LinearLayout.class);
    target.ll_after_reward = Utils.findRequiredViewAsType(source, R.id.ll_after_reward, "field 'll_after_reward'", LinearLayout.class);
    target.tv_reward_up = Utils.findRequiredViewAsType(source, R.id.tv_reward_up, "field 'tv_reward_up'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluateStaffAdapter.StaffHolder target = this.target;
    // A repeated unbind stops here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a later call hits the guard above.
    this.target = null;

    target.ivAvatar = null;
    target.tv_pre_name = null;
    target.tv_name = null;
    target.rvRate = null;
    target.tvStarText = null;
    target.gvTag = null;
    target.ev_input = null;
    target.ll_after_description = null;
    target.tv_description = null;
    target.ll_reward = null;
    target.ll_before_reward = null;
    target.ll_one = null;
    target.ll_three = null;
    target.ll_five = null;
    target.ll_after_reward = null;
    target.tv_reward_up = null;
    target.tv_submit = null;
  }
}
