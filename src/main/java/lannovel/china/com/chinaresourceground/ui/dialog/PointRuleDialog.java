/*
 * A bottom-positioned dialog that shows rule text passed to the constructor and closes on its
 * submit button or on a touch outside. The layout and text are applied in onCreate, so the text
 * appears once the dialog is first shown.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class PointRuleDialog extends BaseDialog {

    /**
     * Read once when the dialog is created; there is no way to change it afterwards.
     */
    private String rule;

    public PointRuleDialog(Context context, String rule) {
        super(context, R.style.bottom_animation_dlg, true, Position.BOTTOM);
        this.rule = rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.layout_point_rule_dialog);
        // Lets a tap outside the dialog close it, as well as the submit button.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.submit_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvRule = (TextView) findViewById(R.id.user_point_rule_tv);
        tvRule.setText(rule);
    }

}
