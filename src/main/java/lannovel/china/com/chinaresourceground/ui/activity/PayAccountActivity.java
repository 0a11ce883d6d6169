/*
 * Shows a bill's payment summary before payment: type, name, number, rent with its period,
 * deposit, service fee and total, all taken from the starting Intent's extras. The two payment
 * rows act as a pair where choosing one unchecks the other. The pay button opens the result screen
 * with the billId and this screen's TAG, then closes this screen. Both the title back icon and the
 * hardware back key show a single-button notice whose confirm goes to HomeActivity with
 * fragmentIndex 2 and closes this screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;

public class PayAccountActivity extends BaseActivity {
    /**
     * Passed to the result screen as the INDEX_TAG extra.
     */
    public static final String TAG = "PayAccountActivity";
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.account_type_tv)
    TextView account_type_tv;
    @BindView(R.id.account_name_tv)
    TextView account_name_tv;
    @BindView(R.id.account_number_tv)
    TextView account_number_tv;
    @BindView(R.id.house_price_tv)
    TextView house_price_tv;
    @BindView(R.id.deposit_price_tv)
    TextView deposit_price_tv;
    @BindView(R.id.service_price_tv)
    TextView service_price_tv;
    @BindView(R.id.alipay_checkbox)
    CheckBox alipayCheckbox;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.alipay_ll)
    LinearLayout alipayLl;
    @BindView(R.id.weixin_ll)
    LinearLayout weixinLl;
    @BindView(R.id.amount_total_tv)
    TextView amountTotalTv;
    @BindView(R.id.total_money_tv)
    TextView total_money_tv;
    @BindView(R.id.go_pay_tv)
    TextView goPayTv;
    /**
     * Created on first use and then reused; its texts and callback are set again each time it is
     * shown.
     */
    private CommonYesNoDialog noticeDialog;
    private String startDate;
    private String endDate;
    /**
     * The amounts are read with a 0.0 default and shown by plain string concatenation, so 1500.0
     * is shown as "¥1500.0", and a missing extra is shown as "¥0.0".
     */
    private double feeAmount;
    private double rentalAmount;
    private double totalDeposit;
    private double sumAmount;
    /**
     * Defaults to 0 when the caller did not pass billId; it is forwarded unchanged when paying.
     */
    private int billId;
    private String billName;
    private String billType;
    private String billNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_account);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        title_tv.setText("账单支付");
        billName = getIntentStr(getIntent(),"billName");
        billType = getIntentStr(getIntent(),"billType");
        billNumber = getIntentStr(getIntent(),"billNumber");
        startDate = getIntentStr(getIntent(), "startDate");
        endDate = getIntentStr(getIntent(), "endDate");
        feeAmount = getIntent().getDoubleExtra("feeAmount",0.0);
        rentalAmount = getIntent().getDoubleExtra("rentalAmount",0.0);
        totalDeposit = getIntent().getDoubleExtra("totalDeposit",0.0);
        sumAmount = getIntent().getDoubleExtra("sumAmount",0.0);
        billId = getIntent().getIntExtra("billId",0);
        account_type_tv.setText(billType);
        account_name_tv.setText(billName);
        account_number_tv.setText(billNumber);
        // Example: rentalAmount 1500.0 with dates A and B is shown as "¥1500.0(A～B)".
        house_price_tv.setText("¥" + rentalAmount + "(" + startDate + "～" + endDate + ")");
        deposit_price_tv.setText("¥"+totalDeposit);
        service_price_tv.setText("¥"+feeAmount);
        amountTotalTv.setText("¥"+sumAmount);
        total_money_tv.setText("应付：¥"+sumAmount);
    }

    @OnClick({R.id.alipay_ll, R.id.weixin_ll ,R.id.go_pay_tv ,R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each row sets both boxes, so exactly one is checked after any row click.
            case R.id.alipay_ll:
                alipayCheckbox.setChecked(true);
                weixinCheckbox.setChecked(false);
                break;
            case R.id.weixin_ll:
                weixinCheckbox.setChecked(true);
                alipayCheckbox.setChecked(false);
                break;
            case R.id.go_pay_tv:
                Intent intent = new Intent(PayAccountActivity.this, PayAccountResultActivity.class);
                intent.putExtra("billId",billId);
                intent.putExtra("INDEX_TAG",TAG);
                startActivity(intent);
                // Closing after the start means pressing back on the result screen does not return
                // to this summary.
                finish();
                break;
            case R.id.back_iv:
                showHomeDialog();
                break;
        }
    }

    /**
     * Shown for both the title back icon and the back key, so leaving goes through this notice.
     */
    private void showHomeDialog(){
        if (noticeDialog == null) {
            noticeDialog = new CommonYesNoDialog(this);
        }
        noticeDialog.setTitleString("注意");
        noticeDialog.setContentString("当前房源为您保存30分钟,您可在有效时间内前往 \"我的-我的账单\" 进行支付");
        noticeDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                Intent intent = new Intent(PayAccountActivity.this, HomeActivity.class);
                intent.putExtra("fragmentIndex", 2);
                startActivity(intent);
                finish();
                noticeDialog.dismiss();
            }

            @Override
            public void noDo() {
                noticeDialog.dismiss();
            }
        });
        // Single-button mode with outside touches ignored means the notice closes only through its
        // own button.
        noticeDialog.setSingleButton(true);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true for the back key skips Activity.onKeyUp, which would otherwise call
        // onBackPressed and close the screen without the notice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showHomeDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initData() {

    }
}
