/*
 * Connects GroupAuthActivity's fields to views in its layout and sends clicks on eight views to
 * its onClick method. The constructor looks up each view by id and fails with the given
 * description when a required view is missing. It keeps each clickable view so that unbind can
 * later remove the listener. unbind clears the activity's view fields and these listeners, and may
 * run only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class GroupAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call checks this to throw.
   */
  private GroupAuthActivity target;

  /**
   * This and the other View fields are kept only so that unbind can remove their listeners.
   */
  private View viewBackIv;

  private View viewBtnSubmit;

  private View viewPhotoRv;

  private View viewTitleRight;

  private View viewGroupName;

  private View viewUnitName;

  private View viewImgDoubt;

  private View viewApplyGroup;

  @UiThread
  public GroupAuthActivity_ViewBinding(GroupAuthActivity target) {
    // Uses the window's decor view as the root, so every view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAuthActivity_ViewBinding(final GroupAuthActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Views that are both a field and a click source are found once, cast to the field's type,
    // stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_groupName, "field 'tvGroupName' and method 'onClick'");
    target.tvGroupName = Utils.castView(view, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    viewGroupName = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_rv, "field 'photoRv' and method 'onClick'");
    target.photoRv = Utils.castView(view, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    viewPhotoRv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photoNum, "field 'tvPhotoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unitName, "field 'tvUnitName' and method 'onClick'");
    target.tvUnitName = Utils.castView(view, R.id.tv_unitName, "field 'tvUnitName'", TextView.class);
    viewUnitName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views have no field and only send their clicks to the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_doubt, "method 'onClick'");
    viewImgDoubt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyGroup, "method 'onClick'");
    viewApplyGroup = view;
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
    GroupAuthActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvGroupName = null;
    target.photoRv = null;
    target.tvPhotoNum = null;
    target.tvUnitName = null;
    target.privacyTv = null;
    target.btnSubmit = null;

    // The listeners hold the final target, so removing them stops the views from keeping the
    // activity reachable.
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
    viewPhotoRv.setOnClickListener(null);
    viewPhotoRv = null;
    viewUnitName.setOnClickListener(null);
    viewUnitName = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewImgDoubt.setOnClickListener(null);
    viewImgDoubt = null;
    viewApplyGroup.setOnClickListener(null);
    viewApplyGroup = null;
  }
}
