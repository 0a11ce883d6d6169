/*
 * Wires the activity's four annotated view fields and the back-button click by looking each one up
 * by id under a root view, and undoes that wiring in unbind. The one-argument constructor uses the
 * window's decor view as the root, so setContentView must already have run.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class MyDiscountCouponGiveListActivity_ViewBinding implements Unbinder {
	private MyDiscountCouponGiveListActivity target;
	private View viewBackIv;

	@UiThread
	public MyDiscountCouponGiveListActivity_ViewBinding(MyDiscountCouponGiveListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyDiscountCouponGiveListActivity_ViewBinding(final MyDiscountCouponGiveListActivity target, View source) {
		this.target = target;

		View view;
// findRequiredViewAsType fails at bind time if the id is missing or the view has the wrong type,
// so a layout that drops one of these views breaks as soon as binding happens.
target.ndvEmpty = Utils.findRequiredViewAsType(source, R.id.ndvEmpty, "field 'ndvEmpty'", NoDataView.class);
		target.content_nsv = Utils.findRequiredViewAsType(source, R.id.content_nsv, "field 'content_nsv'", NestedScrollView.class);
		target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
		target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
		// The back view is kept so that unbind can detach its listener later.
		viewBackIv = view;
		// The debouncing listener ignores rapid repeat clicks, so a quick double tap delivers back
		// only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MyDiscountCouponGiveListActivity target = this.target;
		// Calling unbind a second time throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ndvEmpty = null;
		target.content_nsv = null;
		target.rv_coupon = null;
		target.title_tv = null;
		// The click listener is removed so the back view no longer calls into the activity after
		// unbinding.
		viewBackIv.setOnClickListener(null);
		viewBackIv = null;
	}
}
