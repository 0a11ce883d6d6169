/*
 * Connects each view field of the adapter's row holder to the view with the matching resource id
 * inside one inflated row, and later clears those references again. The constructor looks up every
 * id below the row's root through ButterKnife's Utils.findRequiredViewAsType, which throws an
 * exception naming the field if the view is absent or of another type. unbind nulls the same
 * fields and may run only once per binding object, since a second call finds the target already
 * cleared.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ResidenInfoAdapter$ResidenViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; kept so unbind can reach the same object, and set to null
   * there to mark that the bindings are gone.
   */
  private ResidenInfoAdapter.ResidenViewHolder target;

  /**
   * Runs on the UI thread with the row's root view as source, so each lookup searches only inside
   * that one row and equal ids in other rows never collide.
   */
  @UiThread
  public ResidenInfoAdapter$ResidenViewHolder_ViewBinding(ResidenInfoAdapter.ResidenViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing from the
    // layout or the view has another type.
    target.rl_person = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rl_person'", RelativeLayout.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.iv_person_icon = Utils.findRequiredViewAsType(source, R.id.iv_person_icon, "field 'iv_person_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_famous = Utils.findRequiredViewAsType(source, R.id.tv_famous, "field 'tv_famous'", TextView.class);
    target.tv_marriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tv_marriage'", TextView.class);
    target.tv_come_here = Utils.findRequiredViewAsType(source, R.id.tv_come_here, "field 'tv_come_here'", TextView.class);
    target.tv_idcard_type = Utils.findRequiredViewAsType(source, R.id.tv_idcard_type, "field 'tv_idcard_type'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_in_date = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tv_in_date'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_cotneant_name = Utils.findRequiredViewAsType(source, R.id.tv_cotneant_name, "field 'tv_cotneant_name'", TextView.class);
    // Inputs with ev_ ids are cast to EditText, while labels and tappable selectors are cast to
    // TextView.
    target.ev_name = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'ev_name'", EditText.class);
    target.tv_famous_select = Utils.findRequiredViewAsType(source, R.id.tv_famous_select, "field 'tv_famous_select'", TextView.class);
    target.tv_mariage_select = Utils.findRequiredViewAsType(source, R.id.tv_mariage_select, "field 'tv_mariage_select'", TextView.class);
    target.tv_come_here_select = Utils.findRequiredViewAsType(source, R.id.tv_come_here_select, "field 'tv_come_here_select'", TextView.class);
    target.tv_idcard_type_select = Utils.findRequiredViewAsType(source, R.id.tv_idcard_type_select, "field 'tv_idcard_type_select'", TextView.class);
    target.ev_idcard = Utils.findRequiredViewAsType(source, R.id.ev_idcard, "field 'ev_idcard'", EditText.class);
    target.tv_birth_select = Utils.findRequiredViewAsType(source, R.id.tv_birth_select, "field 'tv_birth_select'", TextView.class);
    target.tv_sex_select = Utils.findRequiredViewAsType(source, R.id.tv_sex_select, "field 'tv_sex_select'", TextView.class);
    target.tv_education_select = Utils.findRequiredViewAsType(source, R.id.tv_education_select, "field 'tv_education_select'", TextView.class);
    target.ev_adress = Utils.findRequiredViewAsType(source, R.id.ev_adress, "field 'ev_adress'", EditText.class);
    target.tv_in_date_select = Utils.findRequiredViewAsType(source, R.id.tv_in_date_select, "field 'tv_in_date_select'", TextView.class);
    // The class argument follows the holder field's declared type, which is TextView for ev_phone.
    target.ev_phone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'ev_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    ResidenInfoAdapter.ResidenViewHolder target = this.target;
    // A second call throws instead of passing silently, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.rl_person = null;
    target.ll_person = null;
    target.iv_person_icon = null;
    target.tv_name = null;
    target.tv_famous = null;
    target.tv_marriage = null;
    target.tv_come_here = null;
    target.tv_idcard_type = null;
    target.tv_idcard = null;
    target.tv_birth = null;
    target.tv_sex = null;
    target.tv_education = null;
    target.tv_adress = null;
    target.tv_in_date = null;
    target.tv_phone = null;
    target.tv_cotneant_name = null;
    target.ev_name = null;
    target.tv_famous_select = null;
    target.tv_mariage_select = null;
    target.tv_come_here_select = null;
    target.tv_idcard_type_select = null;
    target.ev_idcard = null;
    target.tv_birth_select = null;
    target.tv_sex_select = null;
    target.tv_education_select = null;
    target.ev_adress = null;
    target.tv_in_date_select = null;
    target.ev_phone = null;
  }
}
