/*
 * Attaches a SubmitLeaseInfoActivity's view fields to views found by id under a root view, and
 * sends clicks on six views to the activity's single onClick(View). The constructor finds each
 * required view, casts it to the field's declared type and stores it. Clickable views are also
 * kept in private fields so unbind can detach their listeners later. unbind nulls the activity's
 * fields and those listeners, and throws if it is called a second time.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class SubmitLeaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings have been cleared.
   */
  private SubmitLeaseInfoActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including the back
   * view, which has no activity field of its own.
   */
  private View titleRightView;
  private View dateView;
  private View bankView;
  private View addressView;
  private View submitView;
  private View backView;

  @UiThread
  public SubmitLeaseInfoActivity_ViewBinding(SubmitLeaseInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitLeaseInfoActivity_ViewBinding(final SubmitLeaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Clickable views are found first as a plain View, so one reference can carry the listener,
    // and are then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    titleRightView = view;
    // The debouncing listener ignores clicks that follow too closely on one already handled. Every
    // listener forwards to the same onClick, so the activity must tell views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateTitleTv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'dateTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the TextView labels around it, the account holder is an EditText, so the user types
    // this value instead of picking it.
    target.accountHolderTv = Utils.findRequiredViewAsType(source, R.id.account_holder_tv, "field 'accountHolderTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_tv, "field 'bankTv' and method 'onClick'");
    target.bankTv = Utils.castView(view, R.id.bank_tv, "field 'bankTv'", TextView.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The address_tv id fills the field addressCityTv; the id and the field name differ, so
    // renaming either one must keep this pairing.
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressCityTv' and method 'onClick'");
    target.addressCityTv = Utils.castView(view, R.id.address_tv, "field 'addressCityTv'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bankNumberEt = Utils.findRequiredViewAsType(source, R.id.bank_number_et, "field 'bankNumberEt'", EditText.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    target.hintBottomTv = Utils.findRequiredViewAsType(source, R.id.hint_bottom_tv, "field 'hintBottomTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_photo = Utils.findRequiredViewAsType(source, R.id.lv_photo, "field 'lv_photo'", LinearLayout.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    // The back view is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitLeaseInfoActivity target = this.target;
    // A second unbind fails fast here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.titleTv = null;
    target.titleRightTv = null;
    target.dateTitleTv = null;
    target.dateTv = null;
    target.accountHolderTv = null;
    target.bankTv = null;
    target.addressCityTv = null;
    target.bankNumberEt = null;
    target.hintTv = null;
    target.nameEt = null;
    target.phoneNumberEt = null;
    target.hintBottomTv = null;
    target.bottomLl = null;
    target.submitTv = null;
    target.lv_photo = null;
    target.rv_photo = null;

    // Each listener references the activity, so it is removed before the view reference is
    // dropped.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
