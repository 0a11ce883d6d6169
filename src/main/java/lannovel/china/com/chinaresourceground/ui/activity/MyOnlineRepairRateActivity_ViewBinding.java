/*
 * Wires MyOnlineRepairRateActivity's eleven view fields from a root view and connects the submit
 * button to summit and the back image to onBack. Both listeners are debounced, so rapid repeat
 * taps do not submit twice. The one-argument constructor uses the window's decor view as the root.
 * Every lookup is required, so a layout missing any id fails at bind time. unbind nulls the
 * fields, detaches both listeners and throws if called again.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.RateView;

public class MyOnlineRepairRateActivity_ViewBinding implements Unbinder {
  private MyOnlineRepairRateActivity target;

  private View viewBtnSubmit;

  private View viewBackIv;

  @UiThread
  public MyOnlineRepairRateActivity_ViewBinding(MyOnlineRepairRateActivity target) {
    // The activity's own content, set by setContentView before binding, is searched through the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOnlineRepairRateActivity_ViewBinding(final MyOnlineRepairRateActivity target,
      View source) {
    this.target = target;

    View view;
    // titleTv takes the order title view tvTitle, while tvWindowTitle takes the header view
    // title_tv; the field names do not follow the ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvWindowTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvWindowTitle'", TextView.class);
    target.rvRate = Utils.findRequiredViewAsType(source, R.id.rvRate, "field 'rvRate'", RateView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.flBottom, "field 'flBottom'", FrameLayout.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'tvTextCount'", TextView.class);
    target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tvRoomNo, "field 'tvRoomNo'", TextView.class);
    // summit receives the clicked view; onBack below takes no argument.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'summit'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.summit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOnlineRepairRateActivity target = this.target;
    // A cleared target marks bindings already released, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dateTv = null;
    target.contentTv = null;
    target.tvType = null;
    target.tvWindowTitle = null;
    target.rvRate = null;
    target.etContent = null;
    target.photoRv = null;
    target.flBottom = null;
    target.tvTextCount = null;
    target.tvRoomNo = null;

    // Both button listeners capture the activity, so they are removed before the view references
    // are dropped.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
