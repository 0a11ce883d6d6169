/*
 * Connects ReservehouseDetailActivity's annotated fields and click handler to its layout. The
 * constructor finds each view under source, casts it to the field's type and stores it on the
 * activity. The four views that have a click method also get a DebouncingOnClickListener that
 * forwards to target.onClick, and those four views are kept in fields here. unbind undoes this: it
 * clears the activity's fields, removes the four listeners and drops the target, so a second call
 * throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ReservehouseDetailActivity_ViewBinding implements Unbinder {
  private ReservehouseDetailActivity target;

  /**
   * These four fields hold the clickable views, namely back, title right, status and protocol, so
   * unbind can remove their listeners; every other view is only assigned to the activity.
   */
  private View view2131230797;

  private View view2131231868;

  private View view2131231810;

  private View view2131231559;

  @UiThread
  public ReservehouseDetailActivity_ViewBinding(ReservehouseDetailActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is covered. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservehouseDetailActivity_ViewBinding(final ReservehouseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230797 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not reach
    // the activity's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click method are found and cast in one step by findRequiredViewAsType.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detailIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.houseIv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'houseIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'housePriceTv'", TextView.class);
    target.houseFloorTv = Utils.findRequiredViewAsType(source, R.id.house_floor_tv, "field 'houseFloorTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcardTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'statusTv' and method 'onClick'");
    target.statusTv = Utils.castView(view, R.id.status_tv, "field 'statusTv'", TextView.class);
    view2131231810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocl_tv, "field 'protoclTv' and method 'onClick'");
    target.protoclTv = Utils.castView(view, R.id.protocl_tv, "field 'protoclTv'", TextView.class);
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.reserveNumberTv = Utils.findRequiredViewAsType(source, R.id.reserve_number_tv, "field 'reserveNumberTv'", TextView.class);
    target.arrowRightIv = Utils.findRequiredViewAsType(source, R.id.arrow_right_iv, "field 'arrowRightIv'", ImageView.class);
    target.tvCouldEnterDate = Utils.findRequiredViewAsType(source, R.id.tvCouldEnterDate, "field 'tvCouldEnterDate'", TextView.class);
    target.validityDate = Utils.findRequiredViewAsType(source, R.id.validity_date_ll, "field 'validityDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservehouseDetailActivity target = this.target;
    // target also serves as the bound flag. It is nulled right after this check, so a repeated
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.backIv = null;
    target.titleTv = null;
    target.detailIv = null;
    target.titleRightTv = null;
    target.houseIv = null;
    target.houseNameTv = null;
    target.housePriceTv = null;
    target.houseFloorTv = null;
    target.nameTv = null;
    target.idcardTv = null;
    target.phoneTv = null;
    target.dateTv = null;
    target.amountTv = null;
    target.statusTv = null;
    target.protoclTv = null;
    target.reserveNumberTv = null;
    target.arrowRightIv = null;
    target.tvCouldEnterDate = null;
    target.validityDate = null;

    // Each listener captures target, so removing it keeps the views from holding the activity
    // after unbinding.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131231810.setOnClickListener(null);
    view2131231810 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
  }
}
