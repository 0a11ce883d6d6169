/*
 * Links ConfirmContractinfoActivity's view fields to its layout and sends clicks on five of those
 * views to the activity's single onClick method. Each clickable view is looked up once, cast into
 * its field, kept in a private field and given a debouncing listener that passes the clicked view
 * on, so onClick has to tell the sources apart by the view it receives. unbind nulls every bound
 * field and then detaches the five listeners through the kept references; it may run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ConfirmContractinfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the bindings as
   * released.
   */
  private ConfirmContractinfoActivity target;

  /**
   * Keeps the back button view so unbind can remove its click listener after the activity's field
   * has been nulled.
   */
  private View view2131230797;

  /**
   * This and the three fields below keep the address, next-step, co-resident and co-resident info
   * views for the same purpose.
   */
  private View view2131231969;

  private View view2131231468;

  private View view2131232095;

  private View view2131231351;

  @UiThread
  public ConfirmContractinfoActivity_ViewBinding(ConfirmContractinfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it to forward clicks.
   */
  @UiThread
  public ConfirmContractinfoActivity_ViewBinding(final ConfirmContractinfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The same View object becomes the field value, after castView checks its type, and the owner
    // of the listener, which is why the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.postal_address = Utils.findRequiredViewAsType(source, R.id.postal_address, "field 'postal_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131231969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'next_step_tv' and method 'onClick'");
    target.next_step_tv = Utils.castView(view, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field live_with_people is bound to the view with id tv_live_with_people, whereas
    // tv_live_with_people_info further down is a separate text view with no listener.
    view = Utils.findRequiredView(source, R.id.tv_live_with_people, "field 'live_with_people' and method 'onClick'");
    target.live_with_people = Utils.castView(view, R.id.tv_live_with_people, "field 'live_with_people'", TextView.class);
    view2131232095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_invoicing_object = Utils.findRequiredViewAsType(source, R.id.tv_invoicing_object, "field 'tv_invoicing_object'", TextView.class);
    // The whole info row, a LinearLayout, takes the clicks, while the two text views bound after
    // it get no listeners.
    view = Utils.findRequiredView(source, R.id.ll_live_with_people_info, "field 'll_live_with_people_info' and method 'onClick'");
    target.ll_live_with_people_info = Utils.castView(view, R.id.ll_live_with_people_info, "field 'll_live_with_people_info'", LinearLayout.class);
    view2131231351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.live_with_people_info = Utils.findRequiredViewAsType(source, R.id.live_with_people_info, "field 'live_with_people_info'", TextView.class);
    target.tv_live_with_people_info = Utils.findRequiredViewAsType(source, R.id.tv_live_with_people_info, "field 'tv_live_with_people_info'", TextView.class);
    // ll_invoicing_object is bound without a listener, unlike the co-resident row.
    target.ll_invoicing_object = Utils.findRequiredViewAsType(source, R.id.ll_invoicing_object, "field 'll_invoicing_object'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmContractinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.postal_address = null;
    target.tv_address = null;
    target.et_detail_address = null;
    target.et_mail = null;
    target.et_wechat = null;
    target.next_step_tv = null;
    target.live_with_people = null;
    target.tv_invoicing_object = null;
    target.ll_live_with_people_info = null;
    target.live_with_people_info = null;
    target.tv_live_with_people_info = null;
    target.ll_invoicing_object = null;

    // At this point the private references are still set, so each view's listener, which holds the
    // activity, can be detached before the reference itself is dropped.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231969.setOnClickListener(null);
    view2131231969 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131232095.setOnClickListener(null);
    view2131232095 = null;
    view2131231351.setOnClickListener(null);
    view2131231351 = null;
  }
}
