package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.EmergencyContactBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

/**
 * Form for one emergency contact, name and mobile number. It sends nothing itself: RESULT_OK
 * carries the contact as "value" and the caller's "position" back, and the caller inserts it
 * (position -1) or updates it (any other position) through EmergencyContactProxy.
 */
public class ManuallyAddContactActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_VALUE = "value";
    private static final String EXTRA_POSITION = "position";

    private EditText etName;
    private EditText etPhone;

    /**
     * The contact being edited; a new one when the caller passed none.
     */
    private EmergencyContactBean bean;
    private int position = -1;

    /**
     * A null bean with position -1 adds a contact; a bean with its list position edits it.
     */
    public static void startActivity(Activity activity, int requestCode, EmergencyContactBean bean, int position) {
        Intent intent = new Intent(activity, ManuallyAddContactActivity.class);
        intent.putExtra(EXTRA_VALUE, bean);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manually_add_contact);
        initView();
    }

    private void initView() {
        bean = getIntent().getParcelableExtra(EXTRA_VALUE);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        etName = (EditText) findViewById(R.id.etName);
        etPhone = (EditText) findViewById(R.id.etPhone);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        if (bean == null) {
            bean = new EmergencyContactBean();
            titleTv.setText("添加紧急联系人");
        } else {
            titleTv.setText("编辑紧急联系人");
            etName.setText(bean.getContactName());
            etPhone.setText(bean.getPhoneNumber());
            etName.setSelection(etName.getText().length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        // Spaces are stripped as for a contact picked from the address book.
        String name = etName.getText().toString().replace(" ", "");
        String phone = etPhone.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showToast("联系人姓名或手机号不能为空");
            return;
        }
        if (!StringValidator.isMobileNumber(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (phone.equals(AppDataCache.getInstance().getUserInfo().getPhoneNo())) {
            showToast("不能将自己设为紧急联系人");
            return;
        }
        hideSoftKeyboard();
        // An edited contact keeps its contactId, which the update sends.
        bean.setContactName(name);
        bean.setPhoneNumber(phone);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VALUE, bean);
        intent.putExtra(EXTRA_POSITION, position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getMtaPageId() {
        return "手动添加紧急联系人";
    }
}
