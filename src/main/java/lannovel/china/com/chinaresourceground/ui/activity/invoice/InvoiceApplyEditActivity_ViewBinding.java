/*
 * Binds the invoice-apply edit screen's views into fields of InvoiceApplyEditActivity and routes
 * its clicks to the activity's onClick. Plain views are looked up and cast in one step. Clickable
 * views are looked up first, cast into their field if they have one, kept in a private field of
 * this binding, and given a debouncing listener. Every listener forwards the clicked view to the
 * same target.onClick, which must tell the clicks apart by the view it receives. unbind() nulls
 * the activity fields, then removes each listener through the kept views, and throws if called
 * twice.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.SwipeListView;

public class InvoiceApplyEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Set to null by unbind, and that null makes a second unbind throw.
     */
    private InvoiceApplyEditActivity target;

    /**
     * These six fields hold each view that got a listener, so unbind can detach it. Two of them,
     * tv_save and tv_submit, have no activity field, so these fields are the only reference to
     * them.
     */
    private View view2131232001;
    private View view2131232028;
    private View view2131232186;
    private View view2131231643;
    private View view2131232144;
    private View view2131232163;

    @UiThread
    public InvoiceApplyEditActivity_ViewBinding(InvoiceApplyEditActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be
        // attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceApplyEditActivity_ViewBinding(final InvoiceApplyEditActivity target, View source) {
        this.target = target;

        // Reused as a temporary for each clickable view, which is needed both for casting into a
        // field and for attaching a listener.
        View view;
        // Each typed lookup throws IllegalStateException, naming the quoted field, if the id is
        // missing or the view has another class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_amount_total = Utils.findRequiredViewAsType(source, R.id.tv_amount_total, "field 'tv_amount_total'", TextView.class);
        target.rl_submit_date = Utils.findRequiredViewAsType(source, R.id.rl_submit_date, "field 'rl_submit_date'", RelativeLayout.class);
        target.tv_submit_date = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tv_submit_date'", TextView.class);
        target.tv_store_value = Utils.findRequiredViewAsType(source, R.id.tv_store_value, "field 'tv_store_value'", TextView.class);
        target.tv_status_value = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tv_status_value'", TextView.class);

        // This lookup is done in two steps because the untyped view is kept for the listener. The
        // message names both the field and the onClick method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_category_value, "field 'tv_category_value' and method 'onClick'");
        target.tv_category_value = Utils.castView(view, R.id.tv_category_value, "field 'tv_category_value'", TextView.class);
        view2131232001 = view;
        // DebouncingOnClickListener filters rapid repeat clicks and then calls doClick. doClick
        // hands the view to target.onClick, so every clickable view shares one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The contract value follows the same field-plus-click pattern. Its view is kept in
        // view2131232028.
        view = Utils.findRequiredView(source, R.id.tv_contract_value, "field 'tv_contract_value' and method 'onClick'");
        target.tv_contract_value = Utils.castView(view, R.id.tv_contract_value, "field 'tv_contract_value'", TextView.class);
        view2131232028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The type value follows the same pattern. Its view is kept in view2131232186.
        view = Utils.findRequiredView(source, R.id.tv_type_value, "field 'tv_type_value' and method 'onClick'");
        target.tv_type_value = Utils.castView(view, R.id.tv_type_value, "field 'tv_type_value'", TextView.class);
        view2131232186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ll_title_more = Utils.findRequiredViewAsType(source, R.id.ll_title_more, "field 'll_title_more'", LinearLayout.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.tv_title_name_value = Utils.findRequiredViewAsType(source, R.id.tv_title_name_value, "field 'tv_title_name_value'", TextView.class);
        target.tv_tax_num_title = Utils.findRequiredViewAsType(source, R.id.tv_tax_num_title, "field 'tv_tax_num_title'", TextView.class);
        target.tv_tax_num = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'tv_tax_num'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_bank_of_deposit = Utils.findRequiredViewAsType(source, R.id.tv_bank_of_deposit, "field 'tv_bank_of_deposit'", TextView.class);
        target.tv_bank_bank_of_account = Utils.findRequiredViewAsType(source, R.id.tv_bank_bank_of_account, "field 'tv_bank_bank_of_account'", TextView.class);

        // Unlike in the detail binding, the empty-state view here is clickable and forwards to
        // onClick.
        view = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty' and method 'onClick'");
        target.rl_empty = Utils.castView(view, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        view2131231643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ll_all_list = Utils.findRequiredViewAsType(source, R.id.ll_all_list, "field 'll_all_list'", LinearLayout.class);

        target.ll_accommodation_decimal = Utils.findRequiredViewAsType(source, R.id.ll_accommodation_decimal, "field 'll_accommodation_decimal'", LinearLayout.class);
        target.tv_batch_delete_accommodation = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_accommodation, "field 'tv_batch_delete_accommodation'", TextView.class);
        target.tv_batch_delete_accommodation_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_accommodation_d, "field 'tv_batch_delete_accommodation_d'", TextView.class);
        // The five lists are cast to SwipeListView, so the edit layout must declare that widget
        // for these ids, or castView throws.
        target.slv_accommodation = Utils.findRequiredViewAsType(source, R.id.slv_accommodation, "field 'slv_accommodation'", SwipeListView.class);

        target.ll_increment_decimal = Utils.findRequiredViewAsType(source, R.id.ll_increment_decimal, "field 'll_increment_decimal'", LinearLayout.class);
        target.tv_batch_delete_increment = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_increment, "field 'tv_batch_delete_increment'", TextView.class);
        target.tv_batch_delete_increment_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_increment_d, "field 'tv_batch_delete_increment_d'", TextView.class);
        target.slv_increment = Utils.findRequiredViewAsType(source, R.id.slv_increment, "field 'slv_increment'", SwipeListView.class);

        target.ll_water_decimal = Utils.findRequiredViewAsType(source, R.id.ll_water_decimal, "field 'll_water_decimal'", LinearLayout.class);
        target.tv_batch_delete_water = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_water, "field 'tv_batch_delete_water'", TextView.class);
        target.tv_batch_delete_water_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_water_d, "field 'tv_batch_delete_water_d'", TextView.class);
        target.slv_water = Utils.findRequiredViewAsType(source, R.id.slv_water, "field 'slv_water'", SwipeListView.class);

        target.ll_electric_decimal = Utils.findRequiredViewAsType(source, R.id.ll_electric_decimal, "field 'll_electric_decimal'", LinearLayout.class);
        target.tv_batch_delete_electric = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_electric, "field 'tv_batch_delete_electric'", TextView.class);
        target.tv_batch_delete_electric_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_electric_d, "field 'tv_batch_delete_electric_d'", TextView.class);
        target.slv_electric = Utils.findRequiredViewAsType(source, R.id.slv_electric, "field 'slv_electric'", SwipeListView.class);

        target.ll_other_decimal = Utils.findRequiredViewAsType(source, R.id.ll_other_decimal, "field 'll_other_decimal'", LinearLayout.class);
        target.tv_batch_delete_other = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_other, "field 'tv_batch_delete_other'", TextView.class);
        target.tv_batch_delete_other_d = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete_other_d, "field 'tv_batch_delete_other_d'", TextView.class);
        target.slv_other = Utils.findRequiredViewAsType(source, R.id.slv_other, "field 'slv_other'", SwipeListView.class);

        // The remark box and the counter are bound only as fields. Any link between them, such as
        // updating a count, is left to the activity.
        target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
        // The field name differs from the resource id text_count_tv. The id is what the lookup
        // uses, while the quoted name only appears in error text.
        target.textCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'textCountTv'", TextView.class);

        // The save button is bound only for its click and is not stored in the activity. The
        // description therefore mentions only the method.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131232144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button is bound the same way as save. Both buttons reach onClick and are told
        // apart only by the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131232163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy so the stored target can be cleared before the fields are released.
        InvoiceApplyEditActivity target = this.target;
        // A repeated unbind stops here. Because it throws first, the listener removal below never
        // runs on an already-cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every activity field bound above. A field bound in the constructor but left out
        // here would keep its view reachable from the activity.
        target.toolbar = null;
        target.iv_top_bg = null;
        target.tv_number = null;
        target.tv_amount_total = null;
        target.rl_submit_date = null;
        target.tv_submit_date = null;
        target.tv_store_value = null;
        target.tv_status_value = null;
        target.tv_category_value = null;
        target.tv_contract_value = null;
        target.tv_type_value = null;
        target.ll_title_more = null;
        target.tv_title_name = null;
        target.tv_title_name_value = null;
        target.tv_tax_num_title = null;
        target.tv_tax_num = null;
        target.tv_address = null;
        target.tv_tel = null;
        target.tv_bank_of_deposit = null;
        target.tv_bank_bank_of_account = null;

        target.rl_empty = null;

        target.ll_all_list = null;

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
        target.slv_other = null;
        target.ed_remark = null;
        // The last activity field cleared. The clickable views are still reachable through this
        // binding's own fields, which the next steps rely on.
        target.textCountTv = null;

        // Listeners are removed through the kept views, not the activity fields, since those are
        // already null. For tv_save and tv_submit this is the only way to reach them.
        view2131232001.setOnClickListener(null);
        view2131232001 = null;
        view2131232028.setOnClickListener(null);
        view2131232028 = null;
        view2131232186.setOnClickListener(null);
        view2131232186 = null;
        view2131231643.setOnClickListener(null);
        view2131231643 = null;
        view2131232144.setOnClickListener(null);
        view2131232144 = null;
        view2131232163.setOnClickListener(null);
        // With this field nulled, the binding holds no views or activity.
        view2131232163 = null;
    }
}
