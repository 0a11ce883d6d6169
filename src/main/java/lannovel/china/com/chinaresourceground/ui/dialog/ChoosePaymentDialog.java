/*
 * Bottom dialog for choosing between two payment rows. Each row is made visible when its Constant
 * flag is set. Tapping a row checks its box and clears the other. OK passes the choice code to the
 * Listen callback and closes the dialog.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;

public class ChoosePaymentDialog extends BaseDialog {
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.alipay_checkbox)
    CheckBox alipayCheckbox;
    @BindView(R.id.alipay_ll)
    LinearLayout alipayLl;
    @BindView(R.id.weixin_ll)
    LinearLayout weixinLl;
    private Listen mListen;

    /**
     * Choice code: 0 before any row is tapped, 1 after weixin_ll, 2 after alipay_ll; the last tap
     * wins.
     */
    int chosen = 0;

    public ChoosePaymentDialog(Context context) {
        super(context, R.style.bottom_animation_dlg, true, Position.BOTTOM);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_payment);

        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // Only turns rows visible; when a flag is false, the row keeps the visibility the layout
        // gives it.
        if (Constant.canAlipay) {
            alipayLl.setVisibility(View.VISIBLE);
        }
        if (Constant.canWxpay) {
            weixinLl.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.weixin_ll, R.id.alipay_ll, R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weixin_ll:
                weixinCheckbox.setChecked(true);
                alipayCheckbox.setChecked(false);
                chosen = 1;
                break;
            case R.id.alipay_ll:
                alipayCheckbox.setChecked(true);
                weixinCheckbox.setChecked(false);
                chosen = 2;
                break;
            case R.id.ok_tv:
                // OK reports chosen even when it is still 0, then dismisses; setmListen must have
                // been called before this.
                mListen.onClick(chosen);
                dismiss();
                break;

        }
    }

    public void setmListen(Listen mListen) {
        this.mListen = mListen;
    }

    public interface Listen {
        void onClick(int chosen);
    }

}
