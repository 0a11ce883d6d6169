/*
 * Connects the visitor-registration activity to its layout. The constructor looks up each required
 * view under a root view and stores the text and edit views in the activity's fields. It also
 * attaches debounced click listeners that call the activity's handlers: history, certificate type,
 * address, submit, back, time range and date. Each clickable view is also kept in a field of this
 * binder so unbind can detach its listener. unbind clears the activity's fields and these
 * listeners and works only once; a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import lannovel.china.com.chinaresourceground.R;

public class VisitorRegistrationActivity_ViewBinding implements Unbinder {

	/**
	 * The bound activity; null after unbind, which is how a repeated unbind is detected.
	 */
	private VisitorRegistrationActivity target;

	/**
	 * Clickable views are kept here only so unbind can remove their listeners.
	 */
	private View titleRightTvView;

	private View visitorCertificateTypeLlView;

	private View addressLlView;

	private View submitBtnView;

	private View backIvView;

	private View visitorTimeRangeLlView;

	private View visitorPickDateLlView;

	@UiThread
	public VisitorRegistrationActivity_ViewBinding(VisitorRegistrationActivity target) {
		// Uses the window's decor view as the root, so views anywhere in the activity's window are
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VisitorRegistrationActivity_ViewBinding(final VisitorRegistrationActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing under source or the view has another type; the
		// quoted text names the field in that error.
		target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv,
				"field 'title_tv'", TextView.class);
		target.visitorTimeRangeTv = Utils.findRequiredViewAsType(source, R.id.visitor_time_range_tv,
				"field 'visitorTimeRangeTv'", TextView.class);
		target.visitorPlanTimeTv = Utils.findRequiredViewAsType(source, R.id.visitor_plan_time_tv,
				"field 'visitorPlanTimeTv'", TextView.class);
		target.visitorCertificateTypeTv = Utils.findRequiredViewAsType(source, R.id.visitor_certificate_type_tv,
				"field 'visitorCertificateTypeTv'", TextView.class);
		target.visitorNameEt = Utils.findRequiredViewAsType(source, R.id.visitor_name_et,
				"field 'visitorNameEt'", EditText.class);
		target.visitorPhoneEt = Utils.findRequiredViewAsType(source, R.id.visitor_phone_et,
				"field 'visitorPhoneEt'", EditText.class);
		target.visitorCertificateNumberEt = Utils.findRequiredViewAsType(source, R.id.visitor_certificate_number_et,
				"field 'visitorCertificateNumberEt'", EditText.class);
		target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv,
				"field 'addressTv'", TextView.class);
		// The right title text is both a field and a click target, so it is found once as a plain
		// view, then cast for the field, and that same view gets the listener.
		view = Utils.findRequiredView(source, R.id.title_right_tv,
				"field 'title_right_tv' and method 'goToHistory'");
		target.title_right_tv = Utils.castView(view, R.id.title_right_tv,
				"field 'title_right_tv'", TextView.class);
		titleRightTvView = view;
		// The listener captures the final target; the debouncing base ignores further taps until a
		// runnable posted on the first tap has run, so a quick double tap calls goToHistory once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.goToHistory();
			}
		});
		// The layout rows from here on are click targets only, so only their handler name appears
		// in the error text.
		view = Utils.findRequiredView(source, R.id.visitor_certificate_type_ll,
				"method 'showIdCardView'");
		visitorCertificateTypeLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showIdCardView();
			}
		});
		view = Utils.findRequiredView(source, R.id.address_ll,
				"method 'showHouseView'");
		addressLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showHouseView();
			}
		});
		view = Utils.findRequiredView(source, R.id.submit_btn,
				"method 'submit'");
		submitBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.submit();
			}
		});
		view = Utils.findRequiredView(source, R.id.back_iv,
				"method 'onClick'");
		backIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.visitor_time_range_ll,
				"method 'showPickRange'");
		visitorTimeRangeLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showPickRange();
			}
		});
		view = Utils.findRequiredView(source, R.id.visitor_pick_date_ll,
				"method 'showPickerDate'");
		visitorPickDateLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showPickerDate();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		// Copied into a local before the field is cleared, so the activity's references can still
		// be nulled below.
		VisitorRegistrationActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so any later unbind hits the check above.
		this.target = null;

		target.title_tv = null;
		target.title_right_tv = null;
		target.visitorTimeRangeTv = null;
		target.visitorPlanTimeTv = null;
		target.visitorCertificateTypeTv = null;
		target.visitorNameEt = null;
		target.visitorPhoneEt = null;
		target.visitorCertificateNumberEt = null;
		target.addressTv = null;

		// Each anonymous listener still references the activity, so detaching it drops that
		// reference along with the binder's own.
		titleRightTvView.setOnClickListener(null);
		titleRightTvView = null;
		visitorCertificateTypeLlView.setOnClickListener(null);
		visitorCertificateTypeLlView = null;
		addressLlView.setOnClickListener(null);
		addressLlView = null;
		submitBtnView.setOnClickListener(null);
		submitBtnView = null;
		backIvView.setOnClickListener(null);
		backIvView = null;
		visitorTimeRangeLlView.setOnClickListener(null);
		visitorTimeRangeLlView = null;
		visitorPickDateLlView.setOnClickListener(null);
		visitorPickDateLlView = null;
	}
}
