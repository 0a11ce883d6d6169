/*
 * Connects LoginPasswordFragment to its inflated layout. The constructor finds each required view
 * under the given root, stores ten of them in the fragment's fields, and routes nine clickable
 * views to the fragment's single onClick method through debouncing listeners. The clickable views
 * are also kept in this object's fields so that unbind can detach their listeners. unbind may run
 * only once; afterwards the fragment's view fields are null, and a second call throws.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lannovel.china.com.chinaresourceground.R;

public class LoginPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private LoginPasswordFragment target;

    /**
     * Each clickable view is held here so that unbind can remove its listener.
     */
    private View view2131231070;
    private View view2131231594;
    private View view2131231595;
    private View view2131231144;
    private View view2131231527;
    private View view2131231505;
    private View view2131231383;
    private View view2131231085;
    private View view2131231038;

    @UiThread
    public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing under source, so the layout must contain
        // every id bound here.
        target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phone_clear_iv, "field 'phoneClearIv' and method 'onClick'");
        target.phoneClearIv = Utils.castView(view, R.id.phone_clear_iv, "field 'phoneClearIv'", ImageView.class);
        view2131231527 = view;
        // The debouncing listener ignores further clicks until the pending one has been handled,
        // so a double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.password_clear_iv, "field 'passwordClearIv' and method 'onClick'");
        target.passwordClearIv = Utils.castView(view, R.id.password_clear_iv, "field 'passwordClearIv'", ImageView.class);
        view2131231505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
        target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
        view2131231038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imageCodeEt = Utils.findRequiredViewAsType(source, R.id.image_code_et, "field 'imageCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.image_code_iv, "field 'imageCodeIv' and method 'onClick'");
        target.imageCodeIv = Utils.castView(view, R.id.image_code_iv, "field 'imageCodeIv'", ImageView.class);
        view2131231144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imageCodeLl = Utils.findRequiredViewAsType(source, R.id.image_code_ll, "field 'imageCodeLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        view2131231383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loginPasswordCheckBox = Utils.findRequiredViewAsType(source, R.id.login_by_password_checkbox, "field 'loginPasswordCheckBox'", CheckBox.class);
        // Views bound only for clicks are not stored in the fragment; this object alone keeps
        // them.
        view = Utils.findRequiredView(source, R.id.forgot_pw_tv, "method 'onClick'");
        view2131231070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_register_tv, "method 'onClick'");
        view2131231085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_text_user_agreement, "method 'onClick'");
        view2131231595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_text_to_policy, "method 'onClick'");
        view2131231594 = view;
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
        LoginPasswordFragment target = this.target;
        // A second call finds target already null and throws, so unbind must be called exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any fragment code that touches these fields, such as getCheckBoxStatus, gets
        // null.
        target.accountEt = null;
        target.phoneClearIv = null;
        target.passwordEt = null;
        target.passwordClearIv = null;
        target.eyeIv = null;
        target.imageCodeEt = null;
        target.imageCodeIv = null;
        target.imageCodeLl = null;
        target.loginTv = null;
        target.loginPasswordCheckBox = null;

        // Removing each listener also drops that listener's reference to the fragment held through
        // target.
        view2131231527.setOnClickListener(null);
        view2131231527 = null;
        view2131231505.setOnClickListener(null);
        view2131231505 = null;
        view2131231038.setOnClickListener(null);
        view2131231038 = null;
        view2131231144.setOnClickListener(null);
        view2131231144 = null;
        view2131231383.setOnClickListener(null);
        view2131231383 = null;
        view2131231070.setOnClickListener(null);
        view2131231070 = null;
        view2131231085.setOnClickListener(null);
        view2131231085 = null;
        view2131231595.setOnClickListener(null);
        view2131231595 = null;
        view2131231594.setOnClickListener(null);
        view2131231594 = null;
    }
}
