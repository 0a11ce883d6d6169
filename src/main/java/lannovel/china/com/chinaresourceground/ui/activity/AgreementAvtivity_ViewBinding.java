/*
 * Connects AgreementAvtivity's title and web view fields to views in its layout and routes
 * back-icon clicks to its onClick, then undoes all of this in unbind.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class AgreementAvtivity_ViewBinding implements Unbinder {
    private AgreementAvtivity target;

    /**
     * Holds the back icon so unbind can remove its click listener.
     */
    private View view2131230797;

    @UiThread
    public AgreementAvtivity_ViewBinding(AgreementAvtivity target) {
        // Searches the activity's whole window, through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementAvtivity_ViewBinding(final AgreementAvtivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view2131230797 = view;
        // The debouncing listener drops a click that follows too closely on an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementAvtivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.wvContent = null;

        view2131230797.setOnClickListener(null);
        view2131230797 = null;
    }
}
