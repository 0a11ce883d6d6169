/*
 * Shows a read-only detail page for a transfer of rights and obligations. onCreate binds the
 * views, and initView fills them from an AssignBean passed in the intent extra "assign". The page
 * covers company, legal name, address, transfer date, bank details, billing details and a status
 * label in the title bar. Back closes the page. The preview entry forwards the same bean under the
 * same key to PreViewTransferRightsActivity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.agreement.AssignBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;

public class TransRightsDetailActivity extends BaseActivity {

  @BindView(R.id.title_tv)
  TextView titleTv;

  @BindView(R.id.company_tv)
  TextView companyTv;

  @BindView(R.id.legal_name_tv)
  TextView legalNameTv;

  @BindView(R.id.address_tv)
  TextView addressTv;

  @BindView(R.id.transfer_date_tv)
  TextView transferDateTv;

  @BindView(R.id.bank_tv)
  TextView bankTv;

  @BindView(R.id.bank_account_tv)
  TextView bankAccountTv;

  @BindView(R.id.bank_no_tv)
  TextView bankNoTv;

  @BindView(R.id.bill_company_tv)
  TextView billCompanyTv;

  @BindView(R.id.bill_tax_tv)
  TextView billTaxTv;

  @BindView(R.id.bill_address_tv)
  TextView billAddressTv;

  @BindView(R.id.bill_phone_tv)
  TextView billPhoneTv;

  @BindView(R.id.bill_bank_tv)
  TextView billBankTv;

  @BindView(R.id.bill_bank_no_tv)
  TextView billBankNoTv;

  @BindView(R.id.title_right_tv)
  TextView rightTitleTV;

  @BindView(R.id.back_iv)
  ImageView back_iv;

  /**
   * Kept after initView so the preview click can forward it.
   */
  AssignBean assignBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trans_rights_detail);
    ButterKnife.bind(this);

    initView();
  }

  private void initView() {
    titleTv.setText("权利与义务转让");
    // The caller must put an AssignBean under "assign". getSerializableExtra returns null when the
    // key is absent, and the next line would then throw.
    assignBean = (AssignBean) getIntent().getSerializableExtra("assign");
    companyTv.setText(assignBean.getCompanyName());
    legalNameTv.setText(assignBean.getLegalName());
    addressTv.setText(assignBean.getAddress());
    transferDateTv.setText(assignBean.getTransferDate());
    bankTv.setText(assignBean.getBankName());
    bankAccountTv.setText(assignBean.getUserName());
    bankNoTv.setText(assignBean.getBankNo());


    billCompanyTv.setText(assignBean.getBillCompanyName());
    billTaxTv.setText(assignBean.getBillTaxPayerNo());
    billAddressTv.setText(assignBean.getBillAddress());
    billPhoneTv.setText(assignBean.getBillTelephoneNo());
    billBankTv.setText(assignBean.getBillBankName());
    billBankNoTv.setText(assignBean.getBillBankNo());

    // Status 1 shows the in-approval label; any other value shows the completed label. Both
    // branches make the label visible in the theme color.
    if (assignBean.getAssignStatus() == 1) {
      rightTitleTV.setText("审批中");
      rightTitleTV.setVisibility(View.VISIBLE);
      rightTitleTV.setTextColor(ColorUtils.getColor(R.color.theme_color));
    } else {
      rightTitleTV.setText("已完成");
      rightTitleTV.setVisibility(View.VISIBLE);
      rightTitleTV.setTextColor(ColorUtils.getColor(R.color.theme_color));
    }
  }

  @OnClick({R.id.back_iv, R.id.go_preview})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        // ActivityCompat.finishAfterTransition plays the return transition where the platform
        // supports it and otherwise simply finishes the activity.
        ActivityCompat.finishAfterTransition(this);
        finish();
        break;
      case R.id.go_preview:
        // The bean is sent under the same "assign" key this activity reads.
        Intent intent = new Intent(this, PreViewTransferRightsActivity.class);
        intent.putExtra("assign", assignBean);
        startActivity(intent);
        break;
    }
  }
}
