/*
 * Bottom dialog with two text options; tapping either one calls the matching method on a static
 * SexListener and closes the dialog.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class ChooseSexDialog extends BaseDialog implements View.OnClickListener {

    private TextView mFemanTextView;
    private TextView mManTextView;
    /**
     * Optional labels; null or empty keeps the layout's text. They are read once in initView, so
     * set them before the dialog is first shown.
     */
    private String man;
    private String feman;

    public void setMan(String man) {
        this.man = man;

    }

    public void setFeman(String feman) {
        this.feman = feman;
    }

    public ChooseSexDialog(Context context) {
        super(context, R.style.bottom_animation_dlg, true, Position.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_pick_sex);
        initView();
    }

    public void initView() {
        mManTextView = (TextView) findViewById(R.id.tv_man);
        if (!TextUtils.isEmpty(man)) {
            mManTextView.setText(man);
        }
        mFemanTextView = (TextView) findViewById(R.id.tv_feman);
        if (!TextUtils.isEmpty(feman)) {
            mFemanTextView.setText(feman);
        }
        // Both options share this dialog as their listener, and onClick tells them apart by view
        // id.
        mManTextView.setOnClickListener(this);
        mFemanTextView.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_man:
                // mSexListener must be registered before a tap.
                mSexListener.man();
                dismiss();
                break;
            case R.id.tv_feman:
                mSexListener.feman();
                dismiss();
                break;

        }
    }

    /**
     * Static, so one listener serves every ChooseSexDialog, and each registerListener call
     * replaces it for all of them.
     */
    private static SexListener mSexListener;

    public interface SexListener {
        void man();

        void feman();
    }

    public static void registerListener(SexListener sexListener) {
        mSexListener = sexListener;
    }
}
