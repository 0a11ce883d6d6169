/*
 * Binds the fragment's views from a root view. It finds each view by ID into a fragment field,
 * installs click listeners that all forward to the fragment's onClick(View), and keeps its own
 * references to the clicked views so unbind() can detach them. The layout must hold two full view
 * sets: the scroll containers bound as newUI and oldUI, plus the views whose names end in Old or
 * _old. Every lookup is required, so one absent ID makes the constructor throw part way through,
 * leaving earlier fields set and later ones unset. Construction and unbind() each happen once per
 * root; calling unbind() again throws.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;

import lannovel.china.com.chinaresourceground.R;

public class MainMyFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment. It is null after unbind(), and that null is what rejects a second unbind().
   */
  private MainMyFragment target;

  /**
   * References to the views that carry listeners, kept here instead of being read back from the
   * fragment. Several of these views have no fragment field, and unbind() would otherwise have no
   * way to reach them.
   */
  private View view2131756269;
  private View view2131756270;
  private View view2131756271;
  private View view2131756253;
  private View view2131756257;
  private View view2131756255;
  private View view2131756254;
  private View view2131756265;
  private View view2131756266;
  private View view2131756268;
  private View view2131756267;
  private View view2131756256;
  private View view2131756264;
  private View view2131756263;
  private View view2131756274;
  private View view2131756275;
  private View view2131756278;
  private View view2131756276;
  private View view2131756277;
  private View view2131756260;

  /**
   * Main thread only. Lookups run in the order written, so when an ID is missing the exception
   * names that field or method, and nothing after it is bound.
   */
  @UiThread
  public MainMyFragment_ViewBinding(final MainMyFragment target, View source) {
    this.target = target;

    // Fetched as a plain View and then cast, so one instance serves as both the fragment's nameTv
    // field and the listener owner. If the layout holds the wrong view type, it fails at the cast
    // with the field named.
    view2131756270 = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view2131756270, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Debounced: a second tap delivered before the first has been handled is dropped, so onClick
    // runs once for a fast double tap. Every handler here shares target.onClick, which must look
    // at the passed view to know which one was tapped.
    view2131756270.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756269 = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onClick'");
    target.avatarIv = Utils.castView(view2131756269, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    view2131756269.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound to fields but get no listener, so this class keeps no reference
    // to them.
    target.functionRv = Utils.findRequiredViewAsType(source, R.id.function_rv, "field 'functionRv'", RecyclerView.class);
    target.main_top_iv = Utils.findRequiredViewAsType(source, R.id.main_top_iv, "field 'main_top_iv'", ImageView.class);
    target.main_bottom_iv = Utils.findRequiredViewAsType(source, R.id.main_bottom_iv, "field 'main_bottom_iv'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.mine_point_tv, "field 'pointTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.mine_discount_tv, "field 'discountTv'", TextView.class);
    // The rights layout is both a field and a click source, and the listener sits on the same
    // instance stored in the fragment.
    view2131756271 = Utils.findRequiredView(source, R.id.mine_rights_rl, "field 'rightsLayout' and method 'onClick'");
    target.rightsLayout = Utils.castView(view2131756271, R.id.mine_rights_rl, "field 'rightsLayout'", RelativeLayout.class);
    view2131756271.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names and IDs differ here: the contract fields read mine_login_layout and header_*
    // IDs. The ID decides which view is found, and the string only labels errors, so renaming one
    // side must keep the pair in step.
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.mine_login_layout, "field 'contractLayout'", LinearLayout.class);
    target.contractImg = Utils.findRequiredViewAsType(source, R.id.header_portrait_img, "field 'contractImg'", ImageView.class);
    target.contractNameTv = Utils.findRequiredViewAsType(source, R.id.header_name_tv, "field 'contractNameTv'", TextView.class);
    target.contractUnitTv = Utils.findRequiredViewAsType(source, R.id.header_unit_tv, "field 'contractUnitTv'", TextView.class);
    view2131756253 = Utils.findRequiredView(source, R.id.header_check_contract_tv, "field 'contractCheckTv' and method 'onClick'");
    target.contractCheckTv = Utils.castView(view2131756253, R.id.header_check_contract_tv, "field 'contractCheckTv'", TextView.class);
    view2131756253.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unPayNumTv = Utils.findRequiredViewAsType(source, R.id.mine_unpay_num, "field 'unPayNumTv'", TextView.class);
    target.noContractHolderImg = Utils.findRequiredViewAsType(source, R.id.mine_unLogin_holder_img, "field 'noContractHolderImg'", ImageView.class);
    target.life_services = Utils.findRequiredViewAsType(source, R.id.life_services, "field 'life_services'", LinearLayout.class);
    target.rl_life_services = Utils.findRequiredViewAsType(source, R.id.rl_life_services, "field 'rl_life_services'", RecyclerView.class);
    // Start of the views named Old. They are bound and wired like the others, so these IDs must
    // also exist in the layout.
    view2131756257 = Utils.findRequiredView(source, R.id.message_iv_old, "field 'messageIvOld' and method 'onClick'");
    target.messageIvOld = Utils.castView(view2131756257, R.id.message_iv_old, "field 'messageIvOld'", ImageView.class);
    view2131756257.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756255 = Utils.findRequiredView(source, R.id.name_tv_old, "field 'nameTvOld' and method 'onClick'");
    target.nameTvOld = Utils.castView(view2131756255, R.id.name_tv_old, "field 'nameTvOld'", TextView.class);
    view2131756255.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Status text among the clickable Old views; it is display-only and gets no listener.
    target.vaildateStatusTvOld = Utils.findRequiredViewAsType(source, R.id.vaildate_status_tv_old, "field 'vaildateStatusTvOld'", TextView.class);
    view2131756254 = Utils.findRequiredView(source, R.id.look_info_tv_old, "field 'lookInfoTvOld' and method 'onClick'");
    target.lookInfoTvOld = Utils.castView(view2131756254, R.id.look_info_tv_old, "field 'lookInfoTvOld'", TextView.class);
    view2131756254.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756256 = Utils.findRequiredView(source, R.id.avatar_iv_old, "field 'avatarIv_old' and method 'onClick'");
    target.avatarIv_old = Utils.castView(view2131756256, R.id.avatar_iv_old, "field 'avatarIv_old'", ImageView.class);
    view2131756256.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756265 = Utils.findRequiredView(source, R.id.my_collection_ll_old, "field 'myCollectionLlOld' and method 'onClick'");
    target.myCollectionLlOld = Utils.castView(view2131756265, R.id.my_collection_ll_old, "field 'myCollectionLlOld'", LinearLayout.class);
    view2131756265.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756266 = Utils.findRequiredView(source, R.id.appoint_ll_old, "field 'appointLlOld' and method 'onClick'");
    target.appointLlOld = Utils.castView(view2131756266, R.id.appoint_ll_old, "field 'appointLlOld'", LinearLayout.class);
    view2131756266.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756268 = Utils.findRequiredView(source, R.id.reserve_ll_old, "field 'reserveLlOld' and method 'onClick'");
    target.reserveLlOld = Utils.castView(view2131756268, R.id.reserve_ll_old, "field 'reserveLlOld'", LinearLayout.class);
    view2131756268.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerViewpagerOld = Utils.findRequiredViewAsType(source, R.id.banner_viewpager_old, "field 'bannerViewpagerOld'", ViewPager.class);
    target.bannerIndicatorOld = Utils.findRequiredViewAsType(source, R.id.banner_indicator_old, "field 'bannerIndicatorOld'", FixedIndicatorView.class);
    target.functionRvOld = Utils.findRequiredViewAsType(source, R.id.function_rv_old, "field 'functionRvOld'", RecyclerView.class);
    target.redPointIvOld = Utils.findRequiredViewAsType(source, R.id.red_point_iv_old, "field 'redPointIvOld'", ImageView.class);
    view2131756267 = Utils.findRequiredView(source, R.id.login_tv_old, "field 'loginTvOld' and method 'onClick'");
    target.loginTvOld = Utils.castView(view2131756267, R.id.login_tv_old, "field 'loginTvOld'", TextView.class);
    view2131756267.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756263 = Utils.findRequiredView(source, R.id.had_login_ll_old, "field 'hadLoginLlOld' and method 'onClick'");
    target.hadLoginLlOld = Utils.castView(view2131756263, R.id.had_login_ll_old, "field 'hadLoginLlOld'", LinearLayout.class);
    view2131756263.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_top_iv_old = Utils.findRequiredViewAsType(source, R.id.main_top_iv_old, "field 'main_top_iv_old'", ImageView.class);
    target.main_bottom_iv_old = Utils.findRequiredViewAsType(source, R.id.main_bottom_iv_old, "field 'main_bottom_iv_old'", ImageView.class);
    target.rlBannerLayoutOld = Utils.findRequiredViewAsType(source, R.id.rlBannerLayout_old, "field 'rlBannerLayoutOld'", RelativeLayout.class);
    target.rlContainer_old = Utils.findRequiredViewAsType(source, R.id.rlContainer_old, "field 'rlContainer_old'", RelativeLayout.class);
    target.life_services_old = Utils.findRequiredViewAsType(source, R.id.life_services_old, "field 'life_services_old'", LinearLayout.class);
    target.rl_life_services_old = Utils.findRequiredViewAsType(source, R.id.rl_life_services_old, "field 'rl_life_services_old'", RecyclerView.class);
    // Both scroll containers are bound side by side. Nothing here chooses which one is visible;
    // that is left to the fragment.
    target.newUI = Utils.findRequiredViewAsType(source, R.id.fragment_mine_new, "field 'newUI'", NestedScrollView.class);
    target.oldUI = Utils.findRequiredViewAsType(source, R.id.fragment_mine_old, "field 'oldUI'", NestedScrollView.class);
    // From here on the views only carry listeners. With no fragment field, these private
    // references are the only handle unbind() has on them.
    view2131756274 = Utils.findRequiredView(source, R.id.my_bill_ll, "method 'onClick'");
    view2131756274.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756275 = Utils.findRequiredView(source, R.id.submit_repair_ll, "method 'onClick'");
    view2131756275.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756278 = Utils.findRequiredView(source, R.id.smart_device_ll, "method 'onClick'");
    view2131756278.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756276 = Utils.findRequiredView(source, R.id.mine_login_ll, "method 'onClick'");
    view2131756276.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756277 = Utils.findRequiredView(source, R.id.mine_point_layout, "method 'onClick'");
    view2131756277.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131756264 = Utils.findRequiredView(source, R.id.mine_discount_layout, "method 'onClick'");
    view2131756264.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. The order of these lookups affects only which error surfaces first when several
    // IDs are missing.
    view2131756260 = Utils.findRequiredView(source, R.id.setting_iv_old, "method 'onClick'");
    view2131756260.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides must call super so the fragment's fields and these listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeated call finds null and throws
    // IllegalStateException instead of nulling fields a second time.
    MainMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields bound above, from nameTv through oldUI. The fragment then
    // keeps no views from the dropped layout, and any later access to them reads null.
    target.nameTv = null;
    target.avatarIv = null;
    target.functionRv = null;
    target.main_top_iv = null;
    target.main_bottom_iv = null;
    target.rlContainer = null;
    target.pointTv = null;
    target.discountTv = null;
    target.rightsLayout = null;
    target.contractLayout = null;
    target.contractImg = null;
    target.contractNameTv = null;
    target.contractUnitTv = null;
    target.contractCheckTv = null;
    target.unPayNumTv = null;
    target.noContractHolderImg = null;
    target.life_services = null;
    target.rl_life_services = null;
    target.messageIvOld = null;
    target.nameTvOld = null;
    target.vaildateStatusTvOld = null;
    target.lookInfoTvOld = null;
    target.avatarIv_old = null;
    target.myCollectionLlOld = null;
    target.appointLlOld = null;
    target.reserveLlOld = null;
    target.bannerViewpagerOld = null;
    target.bannerIndicatorOld = null;
    target.functionRvOld = null;
    target.redPointIvOld = null;
    target.loginTvOld = null;
    target.hadLoginLlOld = null;
    target.main_top_iv_old = null;
    target.main_bottom_iv_old = null;
    target.rlBannerLayoutOld = null;
    target.rlContainer_old = null;
    target.life_services_old = null;
    target.rl_life_services_old = null;
    target.newUI = null;
    target.oldUI = null;

    // Each listener captured the constructor's final target parameter, so clearing this.target
    // alone would not stop clicks reaching the fragment. Removing the listener cuts that path and
    // drops the listener's hold on the fragment.
    view2131756270.setOnClickListener(null);
    view2131756270 = null;
    view2131756269.setOnClickListener(null);
    view2131756269 = null;
    view2131756271.setOnClickListener(null);
    view2131756271 = null;
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756257.setOnClickListener(null);
    view2131756257 = null;
    view2131756255.setOnClickListener(null);
    view2131756255 = null;
    view2131756254.setOnClickListener(null);
    view2131756254 = null;
    view2131756256.setOnClickListener(null);
    view2131756256 = null;
    view2131756265.setOnClickListener(null);
    view2131756265 = null;
    view2131756266.setOnClickListener(null);
    view2131756266 = null;
    view2131756268.setOnClickListener(null);
    view2131756268 = null;
    view2131756267.setOnClickListener(null);
    view2131756267 = null;
    view2131756263.setOnClickListener(null);
    view2131756263 = null;
    // Listener-only views are cleared the same way, and their reference fields are nulled as well,
    // so this spent binding holds no views.
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
    view2131756275.setOnClickListener(null);
    view2131756275 = null;
    view2131756278.setOnClickListener(null);
    view2131756278 = null;
    view2131756276.setOnClickListener(null);
    view2131756276 = null;
    view2131756277.setOnClickListener(null);
    view2131756277 = null;
    view2131756264.setOnClickListener(null);
    view2131756264 = null;
    view2131756260.setOnClickListener(null);
    view2131756260 = null;
  }
}
