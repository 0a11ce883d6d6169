/*
 * Connects MyOnlineRepairActivity's thirteen view fields to views found under a root view, and
 * sends clicks from eleven views to the activity's single onClick. Eight of those clickable views
 * are also stored in activity fields. Three of them (back, submit and examples) exist only as
 * click sources, and five bound fields (title, text count, empty-state view, scroll view and
 * switch) get no listener. Each clickable view is also kept in a private field here, so unbind can
 * detach its listener after nulling the activity's fields. The binding can be released only once.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;

public class MyOnlineRepairActivity_ViewBinding implements Unbinder {
    private MyOnlineRepairActivity target;

    private View view2131231868;
    private View view2131231121;
    private View view2131231529;
    private View view2131232200;
    private View view2131231535;
    private View view2131230923;
    private View view2131230939;
    private View view2131231858;
    private View view2131230797;
    private View view2131231822;
    private View view2131232055;

    /**
     * Looks views up under the activity window's decor view, which is valid only once the
     * activity's layout has been set.
     */
    @UiThread
    public MyOnlineRepairActivity_ViewBinding(MyOnlineRepairActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOnlineRepairActivity_ViewBinding(final MyOnlineRepairActivity target, View source) {
        // Held so unbind can clear the activity's fields; null after unbind, which makes a second
        // unbind throw.
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // findRequiredView throws with this description if the id is absent, so the layout must
        // contain every id used here.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        view2131231868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_name_tv, "field 'houseNameTv' and method 'onClick'");
        target.houseNameTv = Utils.castView(view, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
        view2131231121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicks on the phone and content input fields also reach onClick, so that method sees
        // them through view.getId() like the buttons.
        view = Utils.findRequiredView(source, R.id.phone_number_et, "field 'phoneNumberEt' and method 'onClick'");
        target.phoneNumberEt = Utils.castView(view, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
        view2131231529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onClick'");
        target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        view2131232200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a click handler; the activity reads or updates it only through the field.
        target.textCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'textCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.photo_rv, "field 'photoRv' and method 'onClick'");
        target.photoRv = Utils.castView(view, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
        view2131231535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_et, "field 'contentEt' and method 'onClick'");
        target.contentEt = Utils.castView(view, R.id.content_et, "field 'contentEt'", EditText.class);
        view2131230923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onClick'");
        target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
        view2131230939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onClick'");
        target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        view2131231858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The empty-state view, scroll container and authorization switch are bound as fields only
        // and get no listener here.
        target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", NoDataView.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_authorization, "field 'aSwitch'", Switch.class);
        // Back, submit and examples have no activity field; only the view saved here keeps a
        // reference, which unbind needs to remove the listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view2131230797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        view2131231822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_examples, "method 'onClick'");
        view2131232055 = view;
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
        MyOnlineRepairActivity target = this.target;
        // Clearing target before the field resets means a second call throws instead of touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field assigned in the constructor so the activity no longer holds views once
        // bindings are released.
        target.titleTv = null;
        target.titleRightTv = null;
        target.houseNameTv = null;
        target.phoneNumberEt = null;
        target.typeTv = null;
        target.textCountTv = null;
        target.photoRv = null;
        target.contentEt = null;
        target.dateTv = null;
        target.timeTv = null;
        target.nodataView = null;
        target.svContent = null;
        target.aSwitch = null;

        // Detaches each of the eleven listeners set in the constructor and drops the saved views;
        // a view's listener would otherwise keep a reference to this binding's target activity.
        view2131231868.setOnClickListener(null);
        view2131231868 = null;
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131231529.setOnClickListener(null);
        view2131231529 = null;
        view2131232200.setOnClickListener(null);
        view2131232200 = null;
        view2131231535.setOnClickListener(null);
        view2131231535 = null;
        view2131230923.setOnClickListener(null);
        view2131230923 = null;
        view2131230939.setOnClickListener(null);
        view2131230939 = null;
        view2131231858.setOnClickListener(null);
        view2131231858 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        view2131231822.setOnClickListener(null);
        view2131231822 = null;
        view2131232055.setOnClickListener(null);
        view2131232055 = null;

    }
}
