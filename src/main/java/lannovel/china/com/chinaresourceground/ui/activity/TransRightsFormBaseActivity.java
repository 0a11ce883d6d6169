/*
 * First step of a rights-transfer form: it collects company, legal representative, address,
 * transfer date and bank details into an AssignBean and passes that bean to
 * TransRightsFormTickActivity under the "assign" extra. onCreate binds the views, then initData
 * reads the intent (date bounds, ids and any earlier bean), initView sets the title and
 * setFormAssign refills the inputs from the bean. This order matters because refilling needs both
 * the bound views and the bean. The date comes from a picker built on first use and bounded by the
 * incoming start and end dates, and the chosen text is kept in timeString, which both validation
 * and the bean read.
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

import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.agreement.AssignBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.DatePickerDialog;

public class TransRightsFormBaseActivity extends BaseActivity {
  @BindView(R.id.title_tv) TextView titleTv;
  @BindView(R.id.back_iv) ImageView back_iv;
  @BindView(R.id.date_tv) TextView dateTv;
  @BindView(R.id.bank_et) EditText bankEt;
  @BindView(R.id.company_et) EditText companyEt;
  @BindView(R.id.legal_name_et) EditText legalNameEt;
  @BindView(R.id.address_et) EditText addressEt;
  @BindView(R.id.bank_account_et) EditText bankAccountEt;
  @BindView(R.id.bank_number_et) EditText bankNumberEt;

  TimePickerView pvTime;
  /**
   * Text of the picked date; stays empty until the picker reports a choice or a saved bean
   * supplies one, and an empty value fails checkForm.
   */
  String timeString = "";
  /**
   * Last picked date, starting at the current time; used to reposition the picker each time it
   * closes.
   */
  Date selectDate = new Date();
  Date startDate;
  Date endDate;
  int contractId;
  int storeUnitId;
  int houseId;

  /**
   * The bean carried between form steps; getFormAssign writes into this same instance.
   */
  AssignBean assignBean;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transfer_rights_form_base);
    ButterKnife.bind(this);
    initData();
    initView();
    setFormAssign();
  }

  private void initData() {
    String startDateString = getIntent().getStringExtra("startDate");
    String endDateString = getIntent().getStringExtra("endDate");
    // A bean without an assign id is replaced by a fresh one, so only a bean that already has an
    // id keeps its earlier values.
    assignBean = (AssignBean) getIntent().getSerializableExtra("assign");
    if (assignBean == null || assignBean.getAssignId() == null) {
      assignBean = new AssignBean();
    }

    // Both bounds must be full date-time text down to seconds; text in any other shape makes parse
    // throw a ParseException.
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      startDate = sf.parse(startDateString);
      endDate = sf.parse(endDateString);
      // These ids are read inside the try, so if either date fails to parse they stay at 0 and are
      // later written into the bean as 0.
      storeUnitId = getIntent().getIntExtra("storeUnitId", 0);
      contractId = getIntent().getIntExtra("contractId", 0);
      houseId = getIntent().getIntExtra("houseId", 0);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  private void initView() {
    titleTv.setText("权利与义务转让");
  }

  @OnClick({R.id.back_iv, R.id.date_tv, R.id.bank_et, R.id.next_step_tv})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.date_tv:
        showPickerDate();
        break;
      // Validation runs first; if any field is empty a toast is shown and nothing is sent on.
      case R.id.next_step_tv:
        if (!checkForm()) return;
        AssignBean formAssign = getFormAssign();
        Intent intent = new Intent(this, TransRightsFormTickActivity.class);
        intent.putExtra("assign", formAssign);
        startActivity(intent);
        break;
    }
  }

  private void setFormAssign() {
    if ("" == assignBean.getTransferDate()) return;
    companyEt.setText(assignBean.getCompanyName());
    legalNameEt.setText(assignBean.getLegalName());
    addressEt.setText(assignBean.getAddress());
    bankEt.setText(assignBean.getBankName());
    bankNumberEt.setText(assignBean.getBankNo());
    bankAccountEt.setText(assignBean.getUserName());
    timeString = assignBean.getTransferDate();
    dateTv.setText(timeString);
  }

  /**
   * Copies the intent ids and the current input text into assignBean and returns that same object,
   * overwriting whatever it held.
   */
  private AssignBean getFormAssign() {
    assignBean.setStoreUnitId(storeUnitId);
    assignBean.setContractId(contractId);
    assignBean.setCompanyName(companyEt.getText().toString());
    assignBean.setLegalName(legalNameEt.getText().toString());
    assignBean.setAddress(addressEt.getText().toString());
    assignBean.setTransferDate(timeString);
    assignBean.setBankName(bankEt.getText().toString());
    assignBean.setBankNo(bankNumberEt.getText().toString());
    assignBean.setUserName(bankAccountEt.getText().toString());
    assignBean.setHouseId(houseId);
    return assignBean;
  }

  private boolean checkForm() {
    // Pairs a field's text with the toast to show when that text is empty.
    class checkItem {
      private String value;
      private String errMsg;

      public checkItem(String value, String errMsg) {
        this.value = value;
        this.errMsg = errMsg;
      }
    }

    List<checkItem> items = new ArrayList<>();
    items.add(new checkItem(companyEt.getText().toString(), "请填写公司名称"));
    items.add(new checkItem(legalNameEt.getText().toString(), "请填写法人名称"));
    items.add(new checkItem(addressEt.getText().toString(), "请填写通讯录地址"));
    items.add(new checkItem(timeString, "请选择日期"));
    items.add(new checkItem(bankEt.getText().toString(), "请填写开户行"));
    items.add(new checkItem(bankAccountEt.getText().toString(), "请填写银行账户名称"));
    items.add(new checkItem(bankNumberEt.getText().toString(), "请填写银行卡号"));

    // Checking stops at the first empty value in list order, so only one message shows. For
    // example, with the company filled but the legal name and date empty, only the legal-name
    // message appears. A value of only spaces is not empty and passes.
    for (checkItem item : items) {
      if (item.value.isEmpty()) {
        showToast(item.errMsg);
        return false;
      }
    }
    return true;
  }

  /**
   * 选择过户日期
   */
  private void showPickerDate() {
    // The picker is built once and reused, so its date bounds and listeners are fixed on the first
    // tap.
    if (pvTime == null) {
      Date currentDate = new Date();
      // Clamps the upper bound to now so a future date can't be picked; an end bound that is
      // already in the past is kept.
      if (currentDate.before(endDate)) {
        endDate = currentDate;
      }
      pvTime = DatePickerDialog.getDate(TransRightsFormBaseActivity.this, startDate, endDate);
      // The callback updates the text, the stored date and the label together, so validation and
      // the next opening of the picker agree.
      DatePickerDialog.setmChooseDate(new DatePickerDialog.chooseDate() {
        @Override public void choose(String str, Date selectDate) {
          timeString = str;
          TransRightsFormBaseActivity.this.selectDate = selectDate;
          dateTv.setText(timeString);
        }
      });

      // On close the picker is reset to the last chosen date, so closing it after scrolling
      // without choosing reopens it at the earlier choice.
      pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
        @Override public void onDismiss(Object o) {
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(TransRightsFormBaseActivity.this.selectDate);
          TransRightsFormBaseActivity.this.pvTime.setDate(calendar);
        }
      });
    }
    pvTime.show();
  }
}
