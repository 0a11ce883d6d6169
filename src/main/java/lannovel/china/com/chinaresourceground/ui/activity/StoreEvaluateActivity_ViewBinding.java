/*
 * Binds twenty-one view fields of a StoreEvaluateActivity, covering a top notice, text input with
 * counter, store summary, star rating and tag grid, anonymous check box and submit label, and
 * wires three debounced clicks. flChooseStore and ivTopClose both call target.click(v), so click
 * must branch on the passed view, and back_iv calls the activity's onBackPressed. unbind nulls
 * every field and detaches the three listeners through the private View fields.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.ui.view.RateView;

public class StoreEvaluateActivity_ViewBinding implements Unbinder {
  private StoreEvaluateActivity target;

  /**
   * Holds the store chooser only so unbind can detach its listener.
   */
  private View flChooseStoreView;

  /**
   * ivTopClose has no activity field; this is the only reference unbind has to it.
   */
  private View ivTopCloseView;

  /**
   * Like ivTopClose, back_iv gets a listener but no field.
   */
  private View backIvView;

  @UiThread
  public StoreEvaluateActivity_ViewBinding(StoreEvaluateActivity target) {
    // Searches the whole window through the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEvaluateActivity_ViewBinding(final StoreEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.flTopNotice = Utils.findRequiredViewAsType(source, R.id.flTopNotice, "field 'flTopNotice'", FrameLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.tvInputCounter = Utils.findRequiredViewAsType(source, R.id.tvInputCounter, "field 'tvInputCounter'", TextView.class);
    target.tvChooseStore = Utils.findRequiredViewAsType(source, R.id.tvChooseStore, "field 'tvChooseStore'", TextView.class);
    target.gvTag = Utils.findRequiredViewAsType(source, R.id.gvTag, "field 'gvTag'", CustomGridView.class);
    // The submit label is looked up under submit_tv and bound as a field only; no listener is set
    // on it here.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'tvSubmit'", TextView.class);
    target.ndvEmpty = Utils.findRequiredViewAsType(source, R.id.ndvEmpty, "field 'ndvEmpty'", NoDataView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", NestedScrollView.class);
    target.rvRate = Utils.findRequiredViewAsType(source, R.id.rvRate, "field 'rvRate'", RateView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.ivStoreImg, "field 'ivStoreImg'", ImageView.class);
    target.tvStarValue = Utils.findRequiredViewAsType(source, R.id.tvStarValue, "field 'tvStarValue'", TextView.class);
    // The title comes from the shared title_tv id, not an id named after the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cbAnonymous, "field 'cbAnonymous'", CheckBox.class);
    target.tvStarText = Utils.findRequiredViewAsType(source, R.id.tvStarText, "field 'tvStarText'", TextView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rlInput, "field 'rlInput'", RelativeLayout.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'tvInput'", TextView.class);
    // One lookup fills the field and takes the listener; castView throws if the view is not a
    // FrameLayout.
    view = Utils.findRequiredView(source, R.id.flChooseStore, "field 'flChooseStore' and method 'click'");
    target.flChooseStore = Utils.castView(view, R.id.flChooseStore, "field 'flChooseStore'", FrameLayout.class);
    flChooseStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvInputLabel = Utils.findRequiredViewAsType(source, R.id.tvInputLabel, "field 'tvInputLabel'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.ivStar, "field 'ivStar'", ImageView.class);
    // Only the listener is bound; click receives this view and must tell it apart from
    // flChooseStore.
    view = Utils.findRequiredView(source, R.id.ivTopClose, "method 'click'");
    ivTopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackPressed'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity's onBackPressed, so any override of it in the activity also runs for
        // this button.
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluateActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's view references; code reading these fields after unbind gets
    // null.
    target.flTopNotice = null;
    target.etInput = null;
    target.tvInputCounter = null;
    target.tvChooseStore = null;
    target.gvTag = null;
    target.tvSubmit = null;
    target.ndvEmpty = null;
    target.svContent = null;
    target.rvRate = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.ivStoreImg = null;
    target.tvStarValue = null;
    target.tvTitle = null;
    target.cbAnonymous = null;
    target.tvStarText = null;
    target.rlInput = null;
    target.tvInput = null;
    target.flChooseStore = null;
    target.tvInputLabel = null;
    target.ivStar = null;

    // Removing listeners drops the anonymous classes, which hold the final target reference.
    flChooseStoreView.setOnClickListener(null);
    flChooseStoreView = null;
    ivTopCloseView.setOnClickListener(null);
    ivTopCloseView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
