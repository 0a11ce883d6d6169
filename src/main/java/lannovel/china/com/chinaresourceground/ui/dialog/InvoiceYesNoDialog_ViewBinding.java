/*
 * ButterKnife binding for InvoiceYesNoDialog, created when the dialog calls ButterKnife.bind(this)
 * in onCreate. It looks up the title, both buttons, the divider and the two input fields inside
 * the window's decor view and assigns them to the dialog's fields. It routes clicks on both
 * buttons to the dialog's onClick. unbind clears these references and removes the listeners.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class InvoiceYesNoDialog_ViewBinding implements Unbinder {
    private InvoiceYesNoDialog target;

    /**
     * Kept so unbind can detach the click listeners later.
     */
    private View view2131230966;
    private View view2131230970;

    @UiThread
    public InvoiceYesNoDialog_ViewBinding(InvoiceYesNoDialog target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceYesNoDialog_ViewBinding(final InvoiceYesNoDialog target, View source) {
        this.target = target;

        // Throws, with a message naming the field, if the layout lacks this id or the view has the
        // wrong type.
        target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dialog_no_tv, "field 'dialogNoTv' and method 'onClick'");
        target.dialogNoTv = Utils.castView(view, R.id.dialog_no_tv, "field 'dialogNoTv'", TextView.class);
        view2131230966 = view;
        // A debouncing listener drops a click that arrives while an earlier click is still
        // pending, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_yes_tv, "field 'dialogYesTv' and method 'onClick'");
        target.dialogYesTv = Utils.castView(view, R.id.dialog_yes_tv, "field 'dialogYesTv'", TextView.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineV = Utils.findRequiredView(source, R.id.line_v, "field 'lineV'");
        target.et_emial = Utils.findRequiredViewAsType(source, R.id.et_emial, "field 'et_emial'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceYesNoDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitleTv = null;
        target.dialogNoTv = null;
        target.dialogYesTv = null;
        target.lineV = null;
        target.et_emial = null;
        target.et_phone = null;

        // Removes the listeners so the buttons no longer hold a reference back to the dialog.
        view2131230966.setOnClickListener(null);
        view2131230966 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
    }
}
