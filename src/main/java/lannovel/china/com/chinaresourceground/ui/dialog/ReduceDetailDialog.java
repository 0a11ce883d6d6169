/*
 * Bottom dialog for choosing whether to apply a points deduction to a bill. canUseFlag decides
 * whether the points option is enabled and which hint it shows. selectedUsePoint chooses the
 * initially checked radio button. usePointReduce tracks the current choice and is handed to
 * OnReducePointDialogDismiss when the submit button is pressed. A separate link opens a web page
 * in CommonWebActivity.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.activity.CommonWebActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;
import lannovel.china.com.chinaresourceground.ui.view.BillRadioButton;

/**
 * 选择 使用万象星 dialog
 */

public class ReduceDetailDialog extends BaseDialog {

    /**
     * Initial choice from the caller; forced to false whenever canUseFlag is not 4.
     */
    private boolean selectedUsePoint = false;
    private long cash;
    private OnReducePointDialogDismiss onReducePointDialogDismiss;
    /**
     * The user's current choice, reported to the listener on submit.
     */
    private boolean usePointReduce = false;
    /**
     * 4 enables the points option; 2 and 3 disable it and pick its hint text; any other value
     * disables it and leaves the hint unset.
     */
    private int canUseFlag;
    private long point;

    public ReduceDetailDialog(Context context, long point, long cash, int canUseFlag, boolean selectedUsePoint) {
        super(context, R.style.bottom_animation_dlg, true, Position.BOTTOM);
        this.point = point;
        this.cash = cash;
        this.canUseFlag = canUseFlag;
        this.selectedUsePoint = selectedUsePoint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are wired here, once, after the base dialog has been created.
        init();
    }

    private void init() {
        setContentView(R.layout.layout_reduce_detail_dialog);
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.submit_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.reduce_detail_rg);
        BillRadioButton pointRadioButton = (BillRadioButton) findViewById(R.id.reduce_detail_point_rb);
        BillRadioButton unusedRadioButton = (BillRadioButton) findViewById(R.id.reduce_detail_unused_rb);

        findViewById(R.id.show_my_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the points query page in CommonWebActivity, passing the url and title as
                // extras.
                Intent intent = new Intent(getContext(), CommonWebActivity.class);
                intent.putExtra("url", "https://points.example/web/m/wechat/#/apartment/scoreInfo");
                intent.putExtra("title", "查询万象星");
                getContext().startActivity(intent);
            }
        });

        // Replaces the plain dismiss listener set above on the same button; this one first reports
        // usePointReduce, if a listener is set, then dismisses.
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReducePointDialogDismiss != null)
                    onReducePointDialogDismiss.onReducePointDialogDismiss(usePointReduce);
                dismiss();
            }
        });

        // For example, cash 10 and point 1000 label the option as a deduction of 10 that needs
        // 1000 points.
        if (4 == canUseFlag) {
            pointRadioButton.setEnabled(true);
            pointRadioButton.setBillHint("减 ¥" + cash, "(满" + point + "万象星可用)");
        } else {
            pointRadioButton.setEnabled(false);
            // Both flags are cleared so a disabled option can never start checked or be reported
            // as used.
            usePointReduce = false;
            selectedUsePoint = false;
            switch (canUseFlag) {
                case 2:
                    pointRadioButton.setBillHint("减 ¥" + cash, "(满" + point + "万象星可用)");
                    break;
                case 3:
                    // Here cash is shown as the minimum bill amount, not as a deduction.
                    pointRadioButton.setBillHint("", "账单金额少于" + cash + "元不可用");
                    break;
            }
        }

        // The initial check happens before the change listener is installed, so it fires no
        // callback; the next line sets usePointReduce directly for that reason.
        if (selectedUsePoint) {//是否已经选择使用万象星
            pointRadioButton.setChecked(true);
        } else {
            unusedRadioButton.setChecked(true);
        }

        usePointReduce = selectedUsePoint;//当前使用积分状态

        // Keeps usePointReduce in step with later taps on the two radio buttons.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.reduce_detail_point_rb) {
                    usePointReduce = true;
                } else if (checkedId == R.id.reduce_detail_unused_rb) {
                    usePointReduce = false;
                }
            }
        });

    }

    public ReduceDetailDialog.OnReducePointDialogDismiss getOnReducePointDialogDismiss() {
        return onReducePointDialogDismiss;
    }

    public void setOnReducePointDialogDismiss(ReduceDetailDialog.OnReducePointDialogDismiss
                                                      onReducePointDialogDismiss) {
        this.onReducePointDialogDismiss = onReducePointDialogDismiss;
    }

    public interface OnReducePointDialogDismiss {
        void onReducePointDialogDismiss(boolean isUsePointReduce);
    }
}
