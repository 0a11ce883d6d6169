/*
 * Looks up the views of SignActivity's layout by id, stores them in the activity's fields, and
 * sends clicks on four of them through a debouncing listener to the activity's OnClick method. The
 * constructor does all the binding at once. unbind reverses it by clearing every field and
 * detaching the four listeners. unbind may run only once, because a second call finds target null
 * and throws. The four click views are also held here so unbind can still reach them after the
 * activity's fields are cleared.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks that the bindings are already cleared.
   */
  private SignActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so that unbind can
   * remove their listeners; back_iv has no activity field at all.
   */
  private View chooseDateView;

  private View backView;

  private View feeDetailView;

  private View nextStepView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field if the
    // id is missing from source or the view is not of the given class, so a layout change that
    // drops or retypes one of these ids fails here, at bind time.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.house_iv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'house_iv'", ImageView.class);
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.house_floor_tv = Utils.findRequiredViewAsType(source, R.id.house_floor_tv, "field 'house_floor_tv'", TextView.class);
    target.begin_date_tv = Utils.findRequiredViewAsType(source, R.id.begin_date_tv, "field 'begin_date_tv'", TextView.class);
    target.end_date_tv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseDate, "field 'chooseDate' and method 'OnClick'");
    // chooseDate is a plain View field, so no cast step is needed, unlike next_step_tv and
    // fee_detail_iv below.
    target.chooseDate = view;
    chooseDateView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through the main thread, so a double tap calls OnClick once; the listener captures the final
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.select_lease_gridview = Utils.findRequiredViewAsType(source, R.id.select_lease_gridview, "field 'select_lease_gridview'", GridView.class);
    target.select_pay_type_gridview = Utils.findRequiredViewAsType(source, R.id.select_pay_type_gridview, "field 'select_pay_type_gridview'", GridView.class);
    target.payType_linearLayout = Utils.findRequiredViewAsType(source, R.id.payType_linearLayout, "field 'payType_linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'next_step_tv' and method 'OnClick'");
    // The view is found once untyped, then cast for the field; the untyped reference is kept for
    // the listener and for unbind.
    target.next_step_tv = Utils.castView(view, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.initial_price_tv = Utils.findRequiredViewAsType(source, R.id.initial_price_tv, "field 'initial_price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fee_detail_iv, "field 'fee_detail_iv' and method 'OnClick'");
    target.fee_detail_iv = Utils.castView(view, R.id.fee_detail_iv, "field 'fee_detail_iv'", ImageView.class);
    feeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.pay_info_linearLayout = Utils.findRequiredViewAsType(source, R.id.pay_info_linearLayout, "field 'pay_info_linearLayout'", LinearLayout.class);
    target.next_step_linerLayout = Utils.findRequiredViewAsType(source, R.id.next_step_linerLayout, "field 'next_step_linerLayout'", LinearLayout.class);
    target.first_amount_linearLayout = Utils.findRequiredViewAsType(source, R.id.first_amount_linearLayout, "field 'first_amount_linearLayout'", LinearLayout.class);
    target.first_total_tv = Utils.findRequiredViewAsType(source, R.id.first_total_tv, "field 'first_total_tv'", TextView.class);
    target.fee_detail_linearLayout = Utils.findRequiredViewAsType(source, R.id.fee_detail_linearLayout, "field 'fee_detail_linearLayout'", LinearLayout.class);
    target.activity_detail_linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_detail_linearLayout, "field 'activity_detail_linearLayout'", LinearLayout.class);
    target.rvActivityDetailList = Utils.findRequiredViewAsType(source, R.id.rvActivityDetailList, "field 'rvActivityDetailList'", RecyclerView.class);
    target.rvFeeDetail = Utils.findRequiredViewAsType(source, R.id.rvFeeDetail, "field 'rvFeeDetail'", RecyclerView.class);
    target.pay_info_relativeLayout = Utils.findRequiredViewAsType(source, R.id.pay_info_relativeLayout, "field 'pay_info_relativeLayout'", RelativeLayout.class);
    target.begin_arrow_tv = Utils.findRequiredViewAsType(source, R.id.begin_arrow_tv, "field 'begin_arrow_tv'", TextView.class);
    // back_iv is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // Stops a second unbind, which would otherwise reach listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; any later use of them in the
    // activity sees null.
    target.title_tv = null;
    target.house_iv = null;
    target.house_name_tv = null;
    target.house_price_tv = null;
    target.house_floor_tv = null;
    target.begin_date_tv = null;
    target.end_date_tv = null;
    target.chooseDate = null;
    target.select_lease_gridview = null;
    target.select_pay_type_gridview = null;
    target.payType_linearLayout = null;
    target.next_step_tv = null;
    target.tvNote = null;
    target.initial_price_tv = null;
    target.fee_detail_iv = null;
    target.pay_info_linearLayout = null;
    target.next_step_linerLayout = null;
    target.first_amount_linearLayout = null;
    target.first_total_tv = null;
    target.fee_detail_linearLayout = null;
    target.activity_detail_linearLayout = null;
    target.rvActivityDetailList = null;
    target.rvFeeDetail = null;
    target.pay_info_relativeLayout = null;
    target.begin_arrow_tv = null;

    // Detaching the listeners removes each view's hold on the activity through the captured
    // target.
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    feeDetailView.setOnClickListener(null);
    feeDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
