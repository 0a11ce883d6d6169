/*
 * Binds the reservation detail screen's views to its fields and hooks three of them to its onClick
 * handler. The two-argument constructor looks up each required view by id under the given root,
 * casts it to the field's type and assigns it. The back, status and protocol views also get a
 * debouncing listener and a private reference. unbind clears every field, detaches those three
 * listeners and can succeed only once.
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

public class ShortRentDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here marks the binding as already cleared.
   */
  private ShortRentDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners on the three clickable views.
   */
  private View backView;

  private View statusView;

  private View protoclView;

  /**
   * The default root is the window's decor view, which holds the layout only after setContentView
   * has run.
   */
  @UiThread
  public ShortRentDetailActivity_ViewBinding(ShortRentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortRentDetailActivity_ViewBinding(final ShortRentDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here during binding rather than later, on
    // first use.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // Forwards to onClick, which switches on the view id; the debounce skips a repeat click that
    // arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get a typed lookup with no listener and no private reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detailIv'", ImageView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.houseIv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'houseIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'housePriceTv'", TextView.class);
    target.houseFloorTv = Utils.findRequiredViewAsType(source, R.id.house_floor_tv, "field 'houseFloorTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcardTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    // statusTv is both a field and a click source; in the activity, its click starts the age
    // check.
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'statusTv' and method 'onClick'");
    target.statusTv = Utils.castView(view, R.id.status_tv, "field 'statusTv'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocl_tv, "field 'protoclTv' and method 'onClick'");
    target.protoclTv = Utils.castView(view, R.id.protocl_tv, "field 'protoclTv'", TextView.class);
    protoclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reserveNumberTv = Utils.findRequiredViewAsType(source, R.id.reserve_number_tv, "field 'reserveNumberTv'", TextView.class);
    target.arrowRightIv = Utils.findRequiredViewAsType(source, R.id.arrow_right_iv, "field 'arrowRightIv'", ImageView.class);
    target.validityDate = Utils.findRequiredViewAsType(source, R.id.validity_date_ll, "field 'validityDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortRentDetailActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.validityDate = null;

    // Detaching the listeners releases the anonymous callbacks that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    protoclView.setOnClickListener(null);
    protoclView = null;
  }
}
