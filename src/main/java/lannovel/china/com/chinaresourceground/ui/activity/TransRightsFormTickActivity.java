/*
 * Second step of the rights-transfer form: it receives the AssignBean from the first step and
 * refills the invoice inputs from it. On the next button it validates those inputs, writes them
 * into the bean and opens PreViewTransferRightsActivity with the bean under the "assign" extra. It
 * expects the intent to carry that bean, since both setFormAssign and getFormAssign read it.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.agreement.AssignBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class TransRightsFormTickActivity extends BaseActivity {
  @BindView(R.id.title_tv) TextView titleTv;
  @BindView(R.id.back_iv) ImageView back_iv;
  @BindView(R.id.bill_company_et) EditText billCompanyEt;
  @BindView(R.id.bill_tax_et) EditText billTaxEt;
  @BindView(R.id.bill_address_et) EditText billAddressEt;
  @BindView(R.id.bill_phone_et) EditText billPhoneEt;
  @BindView(R.id.bill_bank_et) EditText billBankEt;
  @BindView(R.id.bill_bank_no_et) EditText billBankNoEt;

  /**
   * Bean from the first step, still holding that step's fields; this step only adds the invoice
   * fields.
   */
  AssignBean assignBean;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transfer_rights_form_tick);
    ButterKnife.bind(this);
    // Read before setFormAssign, which fills the inputs from it.
    assignBean = (AssignBean) getIntent().getSerializableExtra("assign");
    initView();
    setFormAssign();
  }

  private void initView() {
    titleTv.setText("权利与义务转让");
  }

  @OnClick({R.id.back_iv, R.id.next_step_tv})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.next_step_tv:
        goPreview();
        break;
    }
  }

  /**
   * Nothing is sent on if any invoice field is empty.
   */
  private void goPreview() {
    if (!checkForm()) return;
    Intent intent = new Intent(this, PreViewTransferRightsActivity.class);
    intent.putExtra("assign", getFormAssign());
    startActivity(intent);
  }

  /**
   * Copies the invoice fields of the incoming bean back into the inputs, so a bean that already
   * holds invoice data shows it for editing.
   */
  private void setFormAssign() {
    if ("" == assignBean.getBillCompanyName()) return;
    billCompanyEt.setText(assignBean.getBillCompanyName());
    billTaxEt.setText(assignBean.getBillTaxPayerNo());
    billAddressEt.setText(assignBean.getBillAddress());
    billPhoneEt.setText(assignBean.getBillTelephoneNo());
    billBankNoEt.setText(assignBean.getBillBankNo());
    billBankEt.setText(assignBean.getBillBankName());
  }

  /**
   * Writes into the same bean and returns it, leaving the first step's values as they were.
   */
  private AssignBean getFormAssign() {
    assignBean.setBillCompanyName(billCompanyEt.getText().toString());
    assignBean.setBillTaxPayerNo(billTaxEt.getText().toString());
    assignBean.setBillAddress(billAddressEt.getText().toString());
    assignBean.setBillTelephoneNo(billPhoneEt.getText().toString());
    assignBean.setBillBankNo(billBankNoEt.getText().toString());
    assignBean.setBillBankName(billBankEt.getText().toString());
    return assignBean;
  }

  private boolean checkForm() {
    // Pairs an input's text with the toast shown when that text is empty.
    class checkItem {
      private String value;
      private String errMsg;

      public checkItem(String value, String errMsg) {
        this.value = value;
        this.errMsg = errMsg;
      }
    }

    List<checkItem> items = new ArrayList<>();
    items.add(new checkItem(billCompanyEt.getText().toString(), "请填写开票公司名称"));
    items.add(new checkItem(billTaxEt.getText().toString(), "请填写纳税人识别号"));
    items.add(new checkItem(billAddressEt.getText().toString(), "请填写地址"));
    items.add(new checkItem(billBankEt.getText().toString(), "请填写开户行"));
    items.add(new checkItem(billPhoneEt.getText().toString(), "请填写电话"));
    items.add(new checkItem(billBankNoEt.getText().toString(), "请填写银行卡号"));

    // Only the first empty value in list order is reported. For example, if the tax number and the
    // phone are both empty, only the tax-number message shows. Text made only of spaces passes.
    for (checkItem item : items) {
      if (item.value.isEmpty()) {
        showToast(item.errMsg);
        return false;
      }
    }
    return true;
  }
}
