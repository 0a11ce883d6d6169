/*
 * Binds the invoice-apply detail screen's views into fields of InvoiceApplyDetailActivity, and
 * later clears them. The constructor looks up each view by id under a source view, casts it to the
 * declared type and writes it straight into the activity's field. For this to work, those fields
 * must be reachable from this package and the layout must contain every id. unbind() nulls the
 * same fields and the stored target, and may run only once per binding. No click listeners are
 * attached here, so unbinding only has references to drop.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;

public class InvoiceApplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private InvoiceApplyDetailActivity target;

    @UiThread
    public InvoiceApplyDetailActivity_ViewBinding(InvoiceApplyDetailActivity target) {
        // Uses the window's decor view as the lookup root. It must therefore run after the
        // activity's layout is attached, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceApplyDetailActivity_ViewBinding(InvoiceApplyDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent under source, or if the
        // view is not of the given class. The quoted text is used only to name the field in that
        // message. The order of lookups matters only for which missing view is reported first.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
        // The top list is bound as a plain RecyclerView. The edit screen's binding has no
        // counterpart for this field.
        target.rlv_top_list = Utils.findRequiredViewAsType(source, R.id.rlv_top_list, "field 'rlv_top_list'", RecyclerView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_amount_total = Utils.findRequiredViewAsType(source, R.id.tv_amount_total, "field 'tv_amount_total'", TextView.class);
        target.rl_submit_date = Utils.findRequiredViewAsType(source, R.id.rl_submit_date, "field 'rl_submit_date'", RelativeLayout.class);
        target.tv_submit_date = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tv_submit_date'", TextView.class);
        target.tv_store_value = Utils.findRequiredViewAsType(source, R.id.tv_store_value, "field 'tv_store_value'", TextView.class);
        target.ll_title_more = Utils.findRequiredViewAsType(source, R.id.ll_title_more, "field 'll_title_more'", LinearLayout.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.tv_title_name_value = Utils.findRequiredViewAsType(source, R.id.tv_title_name_value, "field 'tv_title_name_value'", TextView.class);
        target.tv_tax_num_title = Utils.findRequiredViewAsType(source, R.id.tv_tax_num_title, "field 'tv_tax_num_title'", TextView.class);
        target.tv_tax_num = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'tv_tax_num'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_bank_of_deposit = Utils.findRequiredViewAsType(source, R.id.tv_bank_of_deposit, "field 'tv_bank_of_deposit'", TextView.class);
        target.tv_bank_bank_of_account = Utils.findRequiredViewAsType(source, R.id.tv_bank_bank_of_account, "field 'tv_bank_bank_of_account'", TextView.class);
        // The remark field is bound as an EditText. Only the field is set here; no listener or
        // text watcher is attached.
        target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);

        // Bound like the other views but, unlike in the edit binding, with no click handler, so
        // tapping it does nothing through this class.
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);

        target.ll_all_list = Utils.findRequiredViewAsType(source, R.id.ll_all_list, "field 'll_all_list'", LinearLayout.class);

        // Five groups follow with the same shape: a container, two batch-delete labels and a list,
        // for accommodation, increment, water, electric and other. Adding a group means adding
        // four lookups here and four nulls in unbind.
        target.ll_accommodation_decimal = Utils.findRequiredViewAsType(source, R.id.ll_accommodation_decimal, "field 'll_accommodation_decimal'", LinearLayout.class);
        target.tv_batch_delete_accommodation = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_accommodation, "field 'tv_batch_delete_accommodation'", TextView.class);
        target.tv_batch_delete_accommodation_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_accommodation_d, "field 'tv_batch_delete_accommodation_d'", TextView.class);
        // The lists are cast to RecyclerView here. The edit binding casts the same ids to
        // SwipeListView, so each screen's layout must use the widget type its own binding expects.
        target.slv_accommodation = Utils.findRequiredViewAsType(source, R.id.slv_accommodation, "field 'slv_accommodation'", RecyclerView.class);

        target.ll_increment_decimal = Utils.findRequiredViewAsType(source, R.id.ll_increment_decimal, "field 'll_increment_decimal'", LinearLayout.class);
        target.tv_batch_delete_increment = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_increment, "field 'tv_batch_delete_increment'", TextView.class);
        target.tv_batch_delete_increment_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_increment_d, "field 'tv_batch_delete_increment_d'", TextView.class);
        target.slv_increment = Utils.findRequiredViewAsType(source, R.id.slv_increment, "field 'slv_increment'", RecyclerView.class);

        target.ll_water_decimal = Utils.findRequiredViewAsType(source, R.id.ll_water_decimal, "field 'll_water_decimal'", LinearLayout.class);
        target.tv_batch_delete_water = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_water, "field 'tv_batch_delete_water'", TextView.class);
        target.tv_batch_delete_water_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_water_d, "field 'tv_batch_delete_water_d'", TextView.class);
        target.slv_water = Utils.findRequiredViewAsType(source, R.id.slv_water, "field 'slv_water'", RecyclerView.class);

        target.ll_electric_decimal = Utils.findRequiredViewAsType(source, R.id.ll_electric_decimal, "field 'll_electric_decimal'", LinearLayout.class);
        target.tv_batch_delete_electric = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_electric, "field 'tv_batch_delete_electric'", TextView.class);
        target.tv_batch_delete_electric_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_electric_d, "field 'tv_batch_delete_electric_d'", TextView.class);
        target.slv_electric = Utils.findRequiredViewAsType(source, R.id.slv_electric, "field 'slv_electric'", RecyclerView.class);

        target.ll_other_decimal = Utils.findRequiredViewAsType(source, R.id.ll_other_decimal, "field 'll_other_decimal'", LinearLayout.class);
        target.tv_batch_delete_other = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_other, "field 'tv_batch_delete_other'", TextView.class);
        target.tv_batch_delete_other_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_other_d, "field 'tv_batch_delete_other_d'", TextView.class);
        target.slv_other = Utils.findRequiredViewAsType(source, R.id.slv_other, "field 'slv_other'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so this.target can be cleared first while the fields are
        // still reachable through the local.
        InvoiceApplyDetailActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference lets the binding object be kept without also keeping the
        // activity alive.
        this.target = null;
        // Each field is nulled so the activity stops referencing views whose lifetime has ended.
        // Any later use of these fields in the activity will see null.
        target.toolbar = null;
        target.iv_top_bg = null;
        target.rlv_top_list = null;
        target.tv_number = null;
        target.tv_amount_total = null;
        target.rl_submit_date = null;
        target.tv_submit_date = null;
        target.tv_store_value = null;
        target.ll_title_more = null;
        target.tv_title_name = null;
        target.tv_title_name_value = null;
        target.tv_tax_num_title = null;
        target.tv_tax_num = null;
        target.tv_address = null;
        target.tv_tel = null;
        target.tv_bank_of_deposit = null;
        target.tv_bank_bank_of_account = null;
        target.ed_remark = null;

        // The empty-state view and the overall list container are released the same way as the
        // header views.
        target.rl_empty = null;

        target.ll_all_list = null;

        // The five list groups are released in the same order they were bound. Each field bound in
        // the constructor needs a matching null here.
        target.ll_accommodation_decimal = null;
        target.tv_batch_delete_accommodation = null;
        target.tv_batch_delete_accommodation_d = null;
        target.slv_accommodation = null;

        target.ll_increment_decimal = null;
        target.tv_batch_delete_increment = null;
        target.tv_batch_delete_increment_d = null;
        target.slv_increment = null;

        target.ll_water_decimal = null;
        target.tv_batch_delete_water = null;
        target.tv_batch_delete_water_d = null;
        target.slv_water = null;

        target.ll_electric_decimal = null;
        target.tv_batch_delete_electric = null;
        target.tv_batch_delete_electric_d = null;
        target.slv_electric = null;

        target.ll_other_decimal = null;
        target.tv_batch_delete_other = null;
        target.tv_batch_delete_other_d = null;
        // The last list field cleared. After this, the activity holds no view reference that was
        // set by this binding.
        target.slv_other = null;
    }
}
