/*
 * Generated binding for PropertyDeliveryNoteActivity. The constructor looks up every required view
 * by id under source and assigns it to the activity's fields. It attaches debouncing click
 * listeners to title_right_tv and back_iv that forward to target.onClick. The two clicked views
 * are kept in fields so unbind can detach their listeners, and unbind clears every reference it
 * set.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class PropertyDeliveryNoteActivity_ViewBinding implements Unbinder {
    private PropertyDeliveryNoteActivity target;

    /**
     * Holds title_right_tv, and the next field holds back_iv, so unbind can remove their click
     * listeners.
     */
    private View view2131231868;
    private View view2131230797;

    @UiThread
    public PropertyDeliveryNoteActivity_ViewBinding(PropertyDeliveryNoteActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyDeliveryNoteActivity_ViewBinding(final PropertyDeliveryNoteActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is missing or the view has the wrong type,
        // so a layout mismatch shows up at bind time.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        target.iv_isok = Utils.findRequiredViewAsType(source, R.id.iv_isok, "field 'iv_isok'", ImageView.class);
        target.rv_proper_item = Utils.findRequiredViewAsType(source, R.id.rv_proper_item, "field 'rv_proper_item'", RecyclerView.class);
        // One lookup serves both the tv_title_right field and the click handler.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'tv_title_right' and method 'onClick'");
        target.tv_title_right = Utils.castView(view, R.id.title_right_tv, "field 'tv_title_right'", TextView.class);
        view2131231868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view2131230797 = view;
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
        PropertyDeliveryNoteActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.iv_close = null;
        target.tv_ok = null;
        target.iv_isok = null;
        target.rv_proper_item = null;
        target.tv_title_right = null;

        view2131231868.setOnClickListener(null);
        view2131231868 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
    }
}
