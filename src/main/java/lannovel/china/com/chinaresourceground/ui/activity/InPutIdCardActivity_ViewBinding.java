/*
 * Butter Knife binding for InPutIdCardActivity. The constructor finds the title, name, two card
 * images and manual-entry text in the given root and assigns them to the activity. It routes
 * clicks on the two card images, the manual-entry text, back and upload to the activity's onClick.
 * Each clicked view is also kept in a field here, so unbind can remove its listener after nulling
 * the activity's fields.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InPutIdCardActivity_ViewBinding implements Unbinder {
  private InPutIdCardActivity target;

  /**
   * For back and upload, these fields are the only references, since the activity has no field for
   * them; unbind needs them all to remove the listeners.
   */
  private View view2131230861;

  private View view2131230860;

  private View view2131231921;

  private View view2131230797;

  private View view2131232220;

  @UiThread
  public InPutIdCardActivity_ViewBinding(InPutIdCardActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InPutIdCardActivity_ViewBinding(final InPutIdCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // findRequiredView throws when the ID is missing, with a message naming both the field and the
    // method it serves; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.cardp_iv, "field 'cardpIv' and method 'onClick'");
    target.cardpIv = Utils.castView(view, R.id.cardp_iv, "field 'cardpIv'", ImageView.class);
    view2131230861 = view;
    // Butter Knife's DebouncingOnClickListener filters clicks that arrive in quick succession
    // before forwarding them. Every listener here passes the view to the same onClick, which
    // switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardn_iv, "field 'cardnIv' and method 'onClick'");
    target.cardnIv = Utils.castView(view, R.id.cardn_iv, "field 'cardnIv'", ImageView.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoCard, "field 'tvNoCard' and method 'onClick'");
    target.tvNoCard = Utils.castView(view, R.id.tvNoCard, "field 'tvNoCard'", TextView.class);
    view2131231921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and upload only need a listener, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_tv, "method 'onClick'");
    view2131232220 = view;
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
    InPutIdCardActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nameTv = null;
    target.cardpIv = null;
    target.cardnIv = null;
    target.tvNoCard = null;

    // Detaches the anonymous listeners, each of which holds the activity, from the views.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231921.setOnClickListener(null);
    view2131231921 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131232220.setOnClickListener(null);
    view2131232220 = null;
  }
}
