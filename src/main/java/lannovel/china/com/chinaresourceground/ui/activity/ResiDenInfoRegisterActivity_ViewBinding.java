/*
 * Connects the registration activity's fields to the views in its layout and sends clicks back to
 * the activity. The constructor looks up every required view under a source view and stores it in
 * the matching field of the target activity. For the ten clickable views it also keeps the view in
 * a view… field and installs a debouncing listener that forwards to target.onClick. unbind must be
 * called exactly once, after the constructor, and it clears both the activity's fields and those
 * listeners.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class ResiDenInfoRegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind nulls it; unbind
     * treats null as the sign that the bindings were already cleared.
     */
    private ResiDenInfoRegisterActivity target;

    /**
     * One field for each view that gets a click listener. These views are kept only so unbind can
     * detach the listeners, and they are handled in the same order in the constructor and in
     * unbind.
     */
    private View view2131232060;
    private View view2131232104;
    private View view2131232010;
    private View view2131232073;
    private View view2131231996;
    private View view2131232150;
    private View view2131232049;
    private View view2131232076;
    private View view2131230797;
    private View view2131232115;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set. Otherwise the first required lookup throws.
     */
    @UiThread
    public ResiDenInfoRegisterActivity_ViewBinding(ResiDenInfoRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it. Each findRequiredViewAsType
     * throws IllegalStateException naming the quoted field if the id is missing from source or the
     * view is not of the given class. A layout change that drops or retypes one of these views
     * therefore fails here rather than later with a null field.
     */
    @UiThread
    public ResiDenInfoRegisterActivity_ViewBinding(final ResiDenInfoRegisterActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a click listener.
        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_famous = Utils.findRequiredViewAsType(source, R.id.tv_famous, "field 'tv_famous'", TextView.class);
        target.tv_marriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tv_marriage'", TextView.class);
        target.tv_come_here = Utils.findRequiredViewAsType(source, R.id.tv_come_here, "field 'tv_come_here'", TextView.class);
        target.tv_idcard_type = Utils.findRequiredViewAsType(source, R.id.tv_idcard_type, "field 'tv_idcard_type'", TextView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
        target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
        target.tv_in_date = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tv_in_date'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
        target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
        target.ev_name = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'ev_name'", EditText.class);
        // A clickable view is first fetched untyped and then cast. This lets the same instance be
        // stored in the activity field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_famous_select, "field 'tv_famous_select' and method 'onClick'");
        target.tv_famous_select = Utils.castView(view, R.id.tv_famous_select, "field 'tv_famous_select'", TextView.class);
        view2131232060 = view;
        // Every debounced listener forwards to the single target.onClick, passing the clicked
        // view. A click that arrives before the reset posted by the previous debounced click has
        // run is dropped, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mariage_select, "field 'tv_mariage_select' and method 'onClick'");
        target.tv_mariage_select = Utils.castView(view, R.id.tv_mariage_select, "field 'tv_mariage_select'", TextView.class);
        view2131232104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_come_here_select, "field 'tv_come_here_select' and method 'onClick'");
        target.tv_come_here_select = Utils.castView(view, R.id.tv_come_here_select, "field 'tv_come_here_select'", TextView.class);
        view2131232010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_idcard_type_select, "field 'tv_idcard_type_select' and method 'onClick'");
        target.tv_idcard_type_select = Utils.castView(view, R.id.tv_idcard_type_select, "field 'tv_idcard_type_select'", TextView.class);
        view2131232073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ev_idcard is only read and written by the activity; it gets no listener here.
        target.ev_idcard = Utils.findRequiredViewAsType(source, R.id.ev_idcard, "field 'ev_idcard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_birth_select, "field 'tv_birth_select' and method 'onClick'");
        target.tv_birth_select = Utils.castView(view, R.id.tv_birth_select, "field 'tv_birth_select'", TextView.class);
        view2131231996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex_select, "field 'tv_sex_select' and method 'onClick'");
        target.tv_sex_select = Utils.castView(view, R.id.tv_sex_select, "field 'tv_sex_select'", TextView.class);
        view2131232150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_education_select, "field 'tv_education_select' and method 'onClick'");
        target.tv_education_select = Utils.castView(view, R.id.tv_education_select, "field 'tv_education_select'", TextView.class);
        view2131232049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ev_adress = Utils.findRequiredViewAsType(source, R.id.ev_adress, "field 'ev_adress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_in_date_select, "field 'tv_in_date_select' and method 'onClick'");
        target.tv_in_date_select = Utils.castView(view, R.id.tv_in_date_select, "field 'tv_in_date_select'", TextView.class);
        view2131232076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ev_phone is looked up as a TextView, and an EditText with this id also passes the check
        // because EditText extends TextView.
        target.ev_phone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'ev_phone'", TextView.class);
        // Unlike the other *_select views, these two get no listener in this binding, so clicks on
        // them are not routed to onClick from here.
        target.tv_profession_select = Utils.findRequiredViewAsType(source, R.id.tv_profession_select, "field 'tv_profession_select'", TextView.class);
        target.tv_cause_select = Utils.findRequiredViewAsType(source, R.id.tv_cause_select, "field 'tv_cause_select'", TextView.class);
        // The RecyclerView is only bound here; this class sets no adapter or layout manager.
        target.rv_live_with_people = Utils.findRequiredViewAsType(source, R.id.rv_live_with_people, "field 'rv_live_with_people'", RecyclerView.class);
        // back_iv uses the same onClick as the form selectors, so onClick receives it alongside
        // them.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        view2131230797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.rl_person = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rl_person'", RelativeLayout.class);
        target.iv_person_icon = Utils.findRequiredViewAsType(source, R.id.iv_person_icon, "field 'iv_person_icon'", ImageView.class);
        target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
        // tv_ok is the last listener installed, and its click also goes through target.onClick.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        view2131232115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Calling unbind a second time throws, because target was nulled on the first call. The local
     * copy is used for the rest of the method since this.target is cleared before the fields are.
     */
    @Override
    @CallSuper
    public void unbind() {
        ResiDenInfoRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Any later use of them
        // fails with a NullPointerException instead of reaching a detached view.
        target.tv_name = null;
        target.tv_famous = null;
        target.tv_marriage = null;
        target.tv_come_here = null;
        target.tv_idcard_type = null;
        target.tv_idcard = null;
        target.tv_birth = null;
        target.tv_sex = null;
        target.tv_education = null;
        target.tv_adress = null;
        target.tv_in_date = null;
        target.tv_phone = null;
        target.tv_profession = null;
        target.tv_cause = null;
        target.ev_name = null;
        target.tv_famous_select = null;
        target.tv_mariage_select = null;
        target.tv_come_here_select = null;
        target.tv_idcard_type_select = null;
        target.ev_idcard = null;
        target.tv_birth_select = null;
        target.tv_sex_select = null;
        target.tv_education_select = null;
        target.ev_adress = null;
        target.tv_in_date_select = null;
        target.ev_phone = null;
        target.tv_profession_select = null;
        target.tv_cause_select = null;
        target.rv_live_with_people = null;
        target.back_iv = null;
        target.title_tv = null;
        target.rl_person = null;
        target.iv_person_icon = null;
        target.ll_person = null;
        target.tv_ok = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity. The matching view… field is then nulled as well.
        view2131232060.setOnClickListener(null);
        view2131232060 = null;
        view2131232104.setOnClickListener(null);
        view2131232104 = null;
        view2131232010.setOnClickListener(null);
        view2131232010 = null;
        view2131232073.setOnClickListener(null);
        view2131232073 = null;
        view2131231996.setOnClickListener(null);
        view2131231996 = null;
        view2131232150.setOnClickListener(null);
        view2131232150 = null;
        view2131232049.setOnClickListener(null);
        view2131232049 = null;
        view2131232076.setOnClickListener(null);
        view2131232076 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        view2131232115.setOnClickListener(null);
        view2131232115 = null;
    }
}
