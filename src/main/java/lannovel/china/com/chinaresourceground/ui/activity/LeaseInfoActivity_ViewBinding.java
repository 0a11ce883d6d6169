/*
 * Binds LeaseInfoActivity's layout into its fields and routes selected clicks to its OnClick
 * method, then undoes both in unbind. Most views are only read into typed fields. rent_name_tv and
 * service_name_tv are both stored as fields and made clickable. The back, channel and housekeeper
 * views are click-only and are kept in this class's private view fields. unbind clears every
 * activity field, detaches all five listeners and throws if called a second time.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class LeaseInfoActivity_ViewBinding implements Unbinder {
  private LeaseInfoActivity target;

  private View view2131231650;

  private View view2131230797;

  private View view2131231748;

  private View view2131231601;

  private View view2131231651;

  @UiThread
  public LeaseInfoActivity_ViewBinding(LeaseInfoActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseInfoActivity_ViewBinding(final LeaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view is of another
    // type. Removing or retyping any of these views in the layout therefore breaks binding.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.house_iv = Utils.findRequiredViewAsType(source, R.id.house_iv, "field 'house_iv'", ImageView.class);
    target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
    target.house_price_tv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'house_price_tv'", TextView.class);
    target.house_floor_tv = Utils.findRequiredViewAsType(source, R.id.house_floor_tv, "field 'house_floor_tv'", TextView.class);
    target.name_value_tv = Utils.findRequiredViewAsType(source, R.id.name_value_tv, "field 'name_value_tv'", TextView.class);
    target.identity_value_tv = Utils.findRequiredViewAsType(source, R.id.identity_value_tv, "field 'identity_value_tv'", TextView.class);
    target.number_value_tv = Utils.findRequiredViewAsType(source, R.id.number_value_tv, "field 'number_value_tv'", TextView.class);
    target.date_value_tv = Utils.findRequiredViewAsType(source, R.id.date_value_tv, "field 'date_value_tv'", TextView.class);
    target.type_value_tv = Utils.findRequiredViewAsType(source, R.id.type_value_tv, "field 'type_value_tv'", TextView.class);
    target.price_value_tv = Utils.findRequiredViewAsType(source, R.id.price_value_tv, "field 'price_value_tv'", TextView.class);
    target.service_value_tv = Utils.findRequiredViewAsType(source, R.id.service_value_tv, "field 'service_value_tv'", TextView.class);
    // The view is looked up once as a plain View for the listener, then cast to TextView for the
    // field; both refer to the same object.
    view = Utils.findRequiredView(source, R.id.rent_name_tv, "field 'rent_name_tv' and method 'OnClick'");
    target.rent_name_tv = Utils.castView(view, R.id.rent_name_tv, "field 'rent_name_tv'", TextView.class);
    view2131231601 = view;
    // Every listener here forwards the clicked view to the one OnClick method, which receives it
    // and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_name_tv, "field 'service_name_tv' and method 'OnClick'");
    target.service_name_tv = Utils.castView(view, R.id.service_name_tv, "field 'service_name_tv'", TextView.class);
    view2131231748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.discount_rent_rl = Utils.findRequiredViewAsType(source, R.id.discount_rent_rl, "field 'discount_rent_rl'", RelativeLayout.class);
    target.discount_service_rl = Utils.findRequiredViewAsType(source, R.id.discount_service_rl, "field 'discount_service_rl'", RelativeLayout.class);
    target.service_rl = Utils.findRequiredViewAsType(source, R.id.service_rl, "field 'service_rl'", RelativeLayout.class);
    // The field name does not match its id: tvConfirm is bound to confirm_lease_tv.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_lease_tv, "field 'tvConfirm'", TextView.class);
    target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
    target.tv_value_housekeeper = Utils.findRequiredViewAsType(source, R.id.tv_value_housekeeper, "field 'tv_value_housekeeper'", TextView.class);
    // Like the channel and housekeeper rows below, back_iv is bound only for clicks and has no
    // activity field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_look_channel, "method 'OnClick'");
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_look_housekeeper, "method 'OnClick'");
    view2131231651 = view;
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
    LeaseInfoActivity target = this.target;
    // target is set to null just below, so a repeated unbind finds null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any access to the activity's view fields returns null.
    target.title_tv = null;
    target.house_iv = null;
    target.house_name_tv = null;
    target.house_price_tv = null;
    target.house_floor_tv = null;
    target.name_value_tv = null;
    target.identity_value_tv = null;
    target.number_value_tv = null;
    target.date_value_tv = null;
    target.type_value_tv = null;
    target.price_value_tv = null;
    target.service_value_tv = null;
    target.rent_name_tv = null;
    target.service_name_tv = null;
    target.discount_rent_rl = null;
    target.discount_service_rl = null;
    target.service_rl = null;
    target.tvConfirm = null;
    target.tv_channel_value = null;
    target.tv_value_housekeeper = null;

    // Each listener captured target, so detaching them frees the activity from the views. The
    // private view fields are then set to null as well.
    view2131231601.setOnClickListener(null);
    view2131231601 = null;
    view2131231748.setOnClickListener(null);
    view2131231748 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
  }
}
