/*
 * Binds PersonCenterActivity's views and clicks. The constructor fills twelve display-only fields,
 * plus titleTv and nickNameRl, which are both fields and click sources. Thirteen clickable ids
 * route to target.onClick with the clicked view, and ll_group_tip_click alone calls
 * onCohabitantClick with no argument. Every clickable view is kept in its own backing field, so
 * unbind can detach all fourteen listeners after it nulls the target's fields. onClick has to tell
 * the thirteen sources apart by view id, because every one of them shares the single method.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CircleImageView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class PersonCenterActivity_ViewBinding implements Unbinder {

	private PersonCenterActivity target;

	private View backIvView;

	private View avatarRlView;

	private View phoneRlView;

	private View realNameRlView;

	private View realStudentRlView;

	private View realGroupRlView;

	private View passwordRlView;

	private View mailRlView;

	private View nickNameRlView;

	private View exitTvView;

	private View titleTvView;

	private View tipClickTvView;

	private View emergencyContactRlView;

	private View llGroupTipClickView;

	@UiThread
	public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
		// The single-argument form searches under the window's decor view. The activity's content
		// therefore has to be set before this call, or the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
		this.target = target;

		View view;
		// Each of these lookups throws when the id is missing or the view's class does not match.
		// nodata_view must be a NoDataView, and avatarIv must be a CircleImageView.
		target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv,
				"field 'avatarIv'", CircleImageView.class);
		target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv,
				"field 'phoneTv'", TextView.class);
		target.nick_name_tv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv,
				"field 'nick_name_tv'", TextView.class);
		target.passwordTv = Utils.findRequiredViewAsType(source, R.id.password_tv,
				"field 'passwordTv'", TextView.class);
		target.mailTv = Utils.findRequiredViewAsType(source, R.id.mail_tv,
				"field 'mailTv'", TextView.class);
		target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv,
				"field 'realNameTv'", TextView.class);
		target.nodata_view = Utils.findRequiredViewAsType(source, R.id.nodata_view,
				"field 'nodata_view'", NoDataView.class);
		target.ll_real_auth = Utils.findRequiredViewAsType(source, R.id.ll_real_auth,
				"field 'll_real_auth'", LinearLayout.class);
		target.tvCohabitantState = Utils.findRequiredViewAsType(source, R.id.tv_cohabitant_state,
				"field 'tvCohabitantState'", TextView.class);
		target.realStudentTv = Utils.findRequiredViewAsType(source, R.id.real_student_tv,
				"field 'realStudentTv'", TextView.class);
		target.realGroupTv = Utils.findRequiredViewAsType(source, R.id.real_group_tv,
				"field 'realGroupTv'", TextView.class);
		target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv,
				"field 'aboutTv'", TextView.class);
		// back_iv is bound only for the click. The target has no field for it, so backIvView is
		// the only handle unbind has.
		view = Utils.findRequiredView(source, R.id.back_iv,
				"method 'onClick'");
		backIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.avatar_rl,
				"method 'onClick'");
		avatarRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.phone_rl,
				"method 'onClick'");
		phoneRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.real_name_rl,
				"method 'onClick'");
		realNameRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.real_student_rl,
				"method 'onClick'");
		realStudentRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.real_group_rl,
				"method 'onClick'");
		realGroupRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.password_rl,
				"method 'onClick'");
		passwordRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mail_rl,
				"method 'onClick'");
		mailRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This id is both cast into target.nickNameRl and made clickable. Its click goes to the
		// same onClick as the other rows.
		view = Utils.findRequiredView(source, R.id.nick_name_rl,
				"field 'nickNameRl' and method 'onClick'");
		target.nickNameRl = Utils.castView(view, R.id.nick_name_rl,
				"field 'nickNameRl'", RelativeLayout.class);
		nickNameRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.exit_tv,
				"method 'onClick'");
		exitTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The title text view is clickable too, so target.onClick also receives title_tv among its
		// ids.
		view = Utils.findRequiredView(source, R.id.title_tv,
				"field 'titleTv' and method 'onClick'");
		target.titleTv = Utils.castView(view, R.id.title_tv,
				"field 'titleTv'", TextView.class);
		titleTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tip_click_tv,
				"method 'onClick'");
		tipClickTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.emergency_contact_rl,
				"method 'onClick'");
		emergencyContactRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This is the only listener here that does not pass the clicked view. It calls
		// onCohabitantClick with no arguments.
		view = Utils.findRequiredView(source, R.id.ll_group_tip_click,
				"method 'onCohabitantClick'");
		llGroupTipClickView = view;
		// Like every listener here, this one is debounced. Debouncing is shared across views, so a
		// tap on this view straight after a tap on another is dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCohabitantClick();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		PersonCenterActivity target = this.target;
		// target is read into a local and then cleared, so a second unbind throws at this check.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fields are nulled in their own order, independent of the binding order. Every field
		// the constructor set appears here once.
		target.titleTv = null;
		target.avatarIv = null;
		target.nickNameRl = null;
		target.phoneTv = null;
		target.nick_name_tv = null;
		target.passwordTv = null;
		target.mailTv = null;
		target.realNameTv = null;
		target.nodata_view = null;
		target.ll_real_auth = null;
		target.tvCohabitantState = null;
		target.realStudentTv = null;
		target.realGroupTv = null;
		target.aboutTv = null;

		// Every listener is removed from its view before the view's reference is dropped.
		// Otherwise the views would keep pointing at the activity.
		backIvView.setOnClickListener(null);
		backIvView = null;
		avatarRlView.setOnClickListener(null);
		avatarRlView = null;
		phoneRlView.setOnClickListener(null);
		phoneRlView = null;
		realNameRlView.setOnClickListener(null);
		realNameRlView = null;
		realStudentRlView.setOnClickListener(null);
		realStudentRlView = null;
		realGroupRlView.setOnClickListener(null);
		realGroupRlView = null;
		passwordRlView.setOnClickListener(null);
		passwordRlView = null;
		mailRlView.setOnClickListener(null);
		mailRlView = null;
		nickNameRlView.setOnClickListener(null);
		nickNameRlView = null;
		exitTvView.setOnClickListener(null);
		exitTvView = null;
		titleTvView.setOnClickListener(null);
		titleTvView = null;
		tipClickTvView.setOnClickListener(null);
		tipClickTvView = null;
		emergencyContactRlView.setOnClickListener(null);
		emergencyContactRlView = null;
		llGroupTipClickView.setOnClickListener(null);
		llGroupTipClickView = null;
	}
}
