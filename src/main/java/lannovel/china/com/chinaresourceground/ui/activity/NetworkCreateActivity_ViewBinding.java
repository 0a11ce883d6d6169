/*
 * Connects NetworkCreateActivity's view fields and its onClick handler to views found under a root
 * view, and later undoes that link. The constructor looks up each required view by id and casts it
 * to the field's type. For each clickable view it also keeps the view in a private field and
 * attaches a debouncing listener that forwards to the activity's onClick. unbind may run only
 * once: it clears the activity's view fields and detaches every listener that was attached.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class NetworkCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private NetworkCreateActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener, including back_iv and
   * title_right_tv, which have no field on the activity.
   */
  private View viewStoreName;

  private View viewHouseNumber;

  private View viewContractNumber;

  private View viewCheckboxAgreement;

  private View viewNetworkAgreement;

  private View viewSubmit;

  private View viewBack;

  private View viewTitleRight;

  /**
   * Uses the window's decor view as the root, so any id in the activity's layout can be found.
   */
  @UiThread
  public NetworkCreateActivity_ViewBinding(NetworkCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception when the id is missing or has the wrong type; the text
   * argument names the field or method for that error.
   */
  @UiThread
  public NetworkCreateActivity_ViewBinding(final NetworkCreateActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name' and method 'onClick'");
    target.tv_store_name = Utils.castView(view, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    viewStoreName = view;
    // The debouncing listener drops rapid repeated taps before calling the activity, so one tap
    // cannot start two lookups at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_number, "field 'tv_house_number' and method 'onClick'");
    target.tv_house_number = Utils.castView(view, R.id.tv_house_number, "field 'tv_house_number'", TextView.class);
    viewHouseNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_number, "field 'tv_contract_number' and method 'onClick'");
    target.tv_contract_number = Utils.castView(view, R.id.tv_contract_number, "field 'tv_contract_number'", TextView.class);
    viewContractNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get a field but no listener.
    target.tv_serviceLife = Utils.findRequiredViewAsType(source, R.id.tv_serviceLife, "field 'tv_serviceLife'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_fee_scale = Utils.findRequiredViewAsType(source, R.id.tv_fee_scale, "field 'tv_fee_scale'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
    target.textCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'textCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_agreement, "field 'checkbox_agreement' and method 'onClick'");
    target.checkbox_agreement = Utils.castView(view, R.id.checkbox_agreement, "field 'checkbox_agreement'", CheckBox.class);
    viewCheckboxAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_network_agreement, "field 'tv_network_agreement' and method 'onClick'");
    target.tv_network_agreement = Utils.castView(view, R.id.tv_network_agreement, "field 'tv_network_agreement'", TextView.class);
    viewNetworkAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_iv and title_right_tv only route clicks to onClick and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target first, so a second call finds null and throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NetworkCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tv_store_name = null;
    target.tv_house_number = null;
    target.tv_contract_number = null;
    target.tv_serviceLife = null;
    target.tv_end_date = null;
    target.tv_fee_scale = null;
    target.tv_total_amount = null;
    target.ed_remark = null;
    target.textCountTv = null;
    target.checkbox_agreement = null;
    target.tv_network_agreement = null;
    target.tv_submit = null;

    // Removing the listeners drops the views' references to the activity, after its fields were
    // set to null above.
    viewStoreName.setOnClickListener(null);
    viewStoreName = null;
    viewHouseNumber.setOnClickListener(null);
    viewHouseNumber = null;
    viewContractNumber.setOnClickListener(null);
    viewContractNumber = null;
    viewCheckboxAgreement.setOnClickListener(null);
    viewCheckboxAgreement = null;
    viewNetworkAgreement.setOnClickListener(null);
    viewNetworkAgreement = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
