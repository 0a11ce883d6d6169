/*
 * Dialog that shows one text in a view bound by ButterKnife and closes when the close icon is
 * tapped.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class CNFDoubtDialog extends BaseDialog {

    @BindView(R.id.tv_text)
    TextView tvText;
    protected Activity mContext;

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and the text view shows empty text.
     */
    String text;

    public CNFDoubtDialog(@NonNull Activity context) {
        super(context, R.style.bottom_animation_dlg, true, Position.DEFAULT);
        this.mContext = context;
    }

    public CNFDoubtDialog(@NonNull Activity context,String text) {
        super(context, R.style.bottom_animation_dlg, true, Position.DEFAULT);
        this.mContext = context;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cnf_doubt);
        // Keeps the keyboard hidden when the dialog opens and lets the window resize if the
        // keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding must come after setContentView so tv_text exists, and before initView, which
        // reads tvText.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvText.setText(text);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }

    }




}
