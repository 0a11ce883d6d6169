/*
 * Binds the four views of AllRentingHouseActivity by id and clears them again. The one-argument
 * constructor searches under the activity's decor view. Each lookup requires the view to exist and
 * to have the given type, and the quoted field name is used in the error when it does not.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class AllRentingHouseActivity_ViewBinding implements Unbinder {

	private AllRentingHouseActivity target;


	@UiThread
	public AllRentingHouseActivity_ViewBinding(AllRentingHouseActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	
	@UiThread
	public AllRentingHouseActivity_ViewBinding(AllRentingHouseActivity target,
			View source) {
		this.target = target;
		
		target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv,
				"field 'back_iv'", ImageView.class);
		target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv,
				"field 'title_tv'", TextView.class);
		target.swipeLayout = Utils.findRequiredViewAsType(source,
				R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
		target.house_list_rv = Utils.findRequiredViewAsType(source,
				R.id.house_list_rv, "field 'house_list_rv'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		// unbind can run only once: a second call finds target null and throws. After the first
		// call, all of the activity's bound view fields are null.
		AllRentingHouseActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.back_iv = null;
		target.title_tv = null;
		target.swipeLayout = null;
		target.house_list_rv = null;
		
	}
}
