/*
 * Connects DoCertificationActivity's annotated view fields to views found in its layout and routes
 * clicks on six of them to its onClick. One constructor looks views up from the window's decor
 * view; the other takes any root view. Clickable views are kept in fields so that unbind can
 * detach their listeners and then drop every reference. unbind works once: a second call throws
 * IllegalStateException.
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

public class DoCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private DoCertificationActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set here.
   */
  private View backIvView;
  private View nameClearIvView;
  private View cardClearIvView;
  private View nextTvView;
  private View sexClearIvView;
  private View addressClearIvView;

  @UiThread
  public DoCertificationActivity_ViewBinding(DoCertificationActivity target) {
    // Uses the activity's decor view as the search root, so every bound id must be in the content
    // view set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoCertificationActivity_ViewBinding(final DoCertificationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into the target field, stored, then given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener drops a quick repeat click before passing it to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step; a missing id or wrong type
    // throws here, not later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name_clear_iv, "field 'nameClearIv' and method 'onClick'");
    target.nameClearIv = Utils.castView(view, R.id.name_clear_iv, "field 'nameClearIv'", ImageView.class);
    nameClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'cardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_clear_iv, "field 'cardClearIv' and method 'onClick'");
    target.cardClearIv = Utils.castView(view, R.id.card_clear_iv, "field 'cardClearIv'", ImageView.class);
    cardClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a TextView, matching the field's declared type, because sex is chosen from a dialog
    // rather than typed.
    target.sexEt = Utils.findRequiredViewAsType(source, R.id.sex_et, "field 'sexEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_clear_iv, "field 'sexClearIv' and method 'onClick'");
    target.sexClearIv = Utils.castView(view, R.id.sex_clear_iv, "field 'sexClearIv'", ImageView.class);
    sexClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_clear_iv, "field 'addressClearIv' and method 'onClick'");
    target.addressClearIv = Utils.castView(view, R.id.address_clear_iv, "field 'addressClearIv'", ImageView.class);
    addressClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llGender = Utils.findRequiredViewAsType(source, R.id.llGender, "field 'llGender'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoCertificationActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views.
    target.backIv = null;
    target.titleTv = null;
    target.nameEt = null;
    target.nameClearIv = null;
    target.cardEt = null;
    target.cardClearIv = null;
    target.nextTv = null;
    target.sexEt = null;
    target.sexClearIv = null;
    target.addressEt = null;
    target.addressClearIv = null;
    target.llGender = null;
    target.llAddress = null;
    target.tvTip = null;
    target.privacyTv = null;

    // Listeners are detached before each stored view reference is cleared, so later clicks no
    // longer reach the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    nameClearIvView.setOnClickListener(null);
    nameClearIvView = null;
    cardClearIvView.setOnClickListener(null);
    cardClearIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    sexClearIvView.setOnClickListener(null);
    sexClearIvView = null;
    addressClearIvView.setOnClickListener(null);
    addressClearIvView = null;
  }
}
