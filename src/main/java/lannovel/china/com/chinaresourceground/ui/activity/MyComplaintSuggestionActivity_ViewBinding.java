/*
 * Connects MyComplaintSuggestionActivity to its layout. The constructor looks up each view by id
 * and stores it into the activity's bound field. For every clickable view it installs a debouncing
 * listener that forwards to the activity's single onClick. Those clickable views are also kept in
 * fields here, so unbind can detach their listeners and drop every reference. After that the
 * binding counts as cleared, and calling unbind again throws.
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
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class MyComplaintSuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyComplaintSuggestionActivity target;

  /**
   * Each of these nine fields keeps one view that received a click listener, so unbind can remove
   * exactly those listeners.
   */
  private View view2131232200;

  private View view2131231535;

  private View view2131231868;

  private View view2131231822;

  private View view2131230797;

  private View view2131231529;

  private View view2131231121;

  private View view2131230923;

  private View view2131230863;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public MyComplaintSuggestionActivity_ViewBinding(MyComplaintSuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComplaintSuggestionActivity_ViewBinding(final MyComplaintSuggestionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an error; the quoted text names the field or
    // method for that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Views that have both a field and a click handler are found once, cast into the field, then
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131231868 = view;
    // The debouncing listener ignores a click that follows another too quickly, which helps keep a
    // rapid double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_name_tv, "field 'houseNameTv' and method 'onClick'");
    target.houseNameTv = Utils.castView(view, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_et, "field 'phoneNumberEt' and method 'onClick'");
    target.phoneNumberEt = Utils.castView(view, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    view2131231529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onClick'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    view2131232200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_tv, "field 'categoryTv' and method 'onClick'");
    target.categoryTv = Utils.castView(view, R.id.category_tv, "field 'categoryTv'", TextView.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and assigned; nothing is remembered for
    // them.
    target.textCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'textCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_rv, "field 'photoRv' and method 'onClick'");
    target.photoRv = Utils.castView(view, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    view2131231535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_et, "field 'contentEt' and method 'onClick'");
    target.contentEt = Utils.castView(view, R.id.content_et, "field 'contentEt'", EditText.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", NoDataView.class);
    target.input_data_ll = Utils.findRequiredViewAsType(source, R.id.input_data_ll, "field 'input_data_ll'", LinearLayout.class);
    // back_iv and submit_tv have no field in the activity, so they are looked up only to attach
    // the listener and remembered here.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view2131231822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComplaintSuggestionActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later use of the activity's views through these fields fails with a
    // NullPointerException.
    target.titleTv = null;
    target.titleRightTv = null;
    target.houseNameTv = null;
    target.phoneNumberEt = null;
    target.typeTv = null;
    target.categoryTv = null;
    target.textCountTv = null;
    target.photoRv = null;
    target.contentEt = null;
    target.nodataView = null;
    target.input_data_ll = null;

    // Each remembered view loses its listener before the reference is dropped, so no listener
    // keeps the activity reachable from its views.
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131232200.setOnClickListener(null);
    view2131232200 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131231535.setOnClickListener(null);
    view2131231535 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
  }
}
