/*
 * A fragment shows or edits an enterprise invoice buyer title and saves it. The mode, read or
 * edit, comes from newInstance, and clearAll and setData use it to choose between read-only text
 * views and edit fields. On each lazy resume it first invokes the host's SetDataInterface
 * callback, then asks the server whether a default title exists, storing the answer in isDefault
 * and adjusting the default checkbox. Saving goes from onClick to submit, which validates the
 * fields and the default-flag rules and may ask for confirmation; submitPost then sends every
 * field and finishes the host activity on success.
 */
package lannovel.china.com.chinaresourceground.ui.fragment.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceBuyerTitleBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;

public class EnterpriseFragment extends BaseFragment {

    /**
     * Edit fields are paired with the tv_ text views further down: in read mode the text views
     * show the values, and in edit mode these fields take input.
     */
    @BindView(R.id.et_invoice_title)
    EditText et_invoice_title;
    @BindView(R.id.et_tax_num)
    EditText et_tax_num;
    @BindView(R.id.cb_invoice_special)
    CheckBox cb_invoice_special;
    /**
     * Holds the special-invoice fields; it is shown only while cb_invoice_special is checked,
     * whether that was set by setData or by a click.
     */
    @BindView(R.id.ll_special_all)
    LinearLayout ll_special_all;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_bank_of_deposit)
    EditText et_bank_of_deposit;
    @BindView(R.id.et_bank_of_account)
    EditText et_bank_of_account;
    @BindView(R.id.cb_default_flag)
    CheckBox cb_default_flag;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv_invoice_title)
    TextView tv_invoice_title;
    @BindView(R.id.tv_tax_num)
    TextView tv_tax_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_bank_of_deposit)
    TextView tv_bank_of_deposit;
    @BindView(R.id.tv_bank_of_account)
    TextView tv_bank_of_account;
    /**
     * Invoked on each onResumeLazy before getDefault; when it is null no callback is made.
     */
    private SetDataInterface setDataInterface;
    /**
     * True when the server reports an existing default title. It stays false until a getDefault
     * response with data.default equal to "Y" arrives, and submit uses it to choose between
     * refusing, asking for confirmation and posting directly.
     */
    private boolean isDefault = false;
    /**
     * Null until setData is called; while it is null, both requests leave out invoiceTitleId.
     */
    private InvoiceBuyerTitleBean TitleBean;
    /**
     * Static, so it holds the mode of the latest newInstance call; each instance reads its own
     * mode from its arguments. Only "read" and "edit" change the views; any other value leaves
     * the layout as inflated.
     */
    static String TYPE;//read只读显示，edit编辑模式

    /**
     * The mode goes into the static TYPE and into the arguments Bundle.
     */
    public static EnterpriseFragment newInstance(String type) {
        TYPE = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        EnterpriseFragment fragment = new EnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prefers the "type" argument and falls back to the static TYPE when there are no arguments or
     * no such key.
     */
    private String type() {
        Bundle args = getArguments();
        return args != null ? args.getString("type", TYPE) : TYPE;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_enterprise;
    }

    @Override
    protected void initEvent() {
        // Resets all fields and switches between read-only text views and edit fields according to
        // the mode. The views must already be bound.
        clearAll();
    }

    @Override
    protected void onResumeLazy() {
        // The callback runs before getDefault, so if the host calls setData(bean) from it
        // synchronously, invoiceTitleId is included in the default query.
        super.onResumeLazy();
        if (setDataInterface != null) {
            setDataInterface.setData();
        }
        getDefault();

    }

    @Override
    protected void initData() {

    }

    /**
     * Empties all six edit fields and clears the special box, which hides its section; the default
     * box keeps whatever state it had.
     */
    public void clearAll() {
        et_invoice_title.setText("");
        et_tax_num.setText("");
        et_address.setText("");
        et_tel.setText("");
        et_bank_of_deposit.setText("");
        et_bank_of_account.setText("");
        cb_invoice_special.setChecked(false);
        ll_special_all.setVisibility(View.GONE);

        if ("read".equals(type())) {
            tv_invoice_title.setVisibility(View.VISIBLE);
            tv_tax_num.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.VISIBLE);
            tv_tel.setVisibility(View.VISIBLE);
            tv_bank_of_deposit.setVisibility(View.VISIBLE);
            tv_bank_of_account.setVisibility(View.VISIBLE);

            et_invoice_title.setVisibility(View.GONE);
            et_tax_num.setVisibility(View.GONE);
            et_address.setVisibility(View.GONE);
            et_tel.setVisibility(View.GONE);
            et_bank_of_deposit.setVisibility(View.GONE);
            et_bank_of_account.setVisibility(View.GONE);

            // Both checkboxes are disabled and the save view is hidden, so nothing can be changed
            // or submitted in read mode.
            cb_default_flag.setEnabled(false);
            cb_invoice_special.setEnabled(false);
            tv_save.setVisibility(View.GONE);

        } else if ("edit".equals(type())) {
            tv_invoice_title.setVisibility(View.GONE);
            tv_tax_num.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            tv_tel.setVisibility(View.GONE);
            tv_bank_of_deposit.setVisibility(View.GONE);
            tv_bank_of_account.setVisibility(View.GONE);

            et_invoice_title.setVisibility(View.VISIBLE);
            et_tax_num.setVisibility(View.VISIBLE);
            et_address.setVisibility(View.VISIBLE);
            et_tel.setVisibility(View.VISIBLE);
            et_bank_of_deposit.setVisibility(View.VISIBLE);
            et_bank_of_account.setVisibility(View.VISIBLE);

            cb_default_flag.setEnabled(true);
            cb_invoice_special.setEnabled(true);
            tv_save.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Keeps the bean so later requests carry its invoiceTitleId. The mode decides which views receive
     * the text, while both checkboxes are set in either mode. Any flag other than "Y", null
     * included, leaves a box unchecked.
     */
    public void setData(InvoiceBuyerTitleBean bean) {
        // bean must not be null, because its getters are called without a check.
        this.TitleBean = bean;
        if ("read".equals(type())) {
            tv_invoice_title.setText(bean.getInvoiceTitle());
            tv_tax_num.setText(bean.getBuyerTaxNum());
            tv_address.setText(bean.getRegisteredAddress());
            tv_tel.setText(bean.getBuyerTel());
            tv_bank_of_deposit.setText(bean.getBankOfDeposit());
            tv_bank_of_account.setText(bean.getBankOfAccount());
        } else if ("edit".equals(type())) {
            et_invoice_title.setText(bean.getInvoiceTitle());
            et_tax_num.setText(bean.getBuyerTaxNum());
            et_address.setText(bean.getRegisteredAddress());
            et_tel.setText(bean.getBuyerTel());
            et_bank_of_deposit.setText(bean.getBankOfDeposit());
            et_bank_of_account.setText(bean.getBankOfAccount());
        }

        if ("Y".equals(bean.getDefaultFlag())) {
            cb_default_flag.setChecked(true);
        } else {
            cb_default_flag.setChecked(false);
        }
        if ("Y".equals(bean.getSpecialFlag())) {
            cb_invoice_special.setChecked(true);
            ll_special_all.setVisibility(View.VISIBLE);
        } else {
            cb_invoice_special.setChecked(false);
            ll_special_all.setVisibility(View.GONE);
        }
    }

    public void setSetDataInterface(SetDataInterface setDataInterface) {
        this.setDataInterface = setDataInterface;
    }

    /*是否是默认*/
    public void getDefault() {
        // customerId is copied from the userId that commonJsonParams supplies; if that key is
        // absent, get throws JSONException, which is caught below, and no request is sent.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("customerId", jsonObject.get("userId"));
            if (TitleBean != null)
                jsonObject.put("invoiceTitleId", TitleBean.getInvoiceTitleId());
            ApiClient.postJson("https://app.example/api/public/app/invoice/title/default", jsonObject, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(getActivity(), true);
                }

                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(getActivity(), false);
                    if (!TextUtils.isEmpty(response)) {

                        try {
                            JSONObject result = new JSONObject(response);
                            // If the data object is missing, a JSONException is thrown and caught
                            // below, leaving isDefault and the box unchanged; an empty response
                            // also changes nothing.
                            if ("Y".equals(result.getJSONObject("data").get("default"))) {
                                isDefault = true;
                            } else {
                                isDefault = false;
                            }
                            // The box ends up unchecked when a default already exists and checked
                            // when none does; for example, default "Y" makes isDefault true and
                            // clears the box.
                            if (isDefault)
                                cb_default_flag.setChecked(false);
                            else
                                cb_default_flag.setChecked(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Exception exception) {
                    LoadingView.setLoading(getActivity(), false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_save, R.id.cb_invoice_special, R.id.cb_default_flag})
    public void onClick(View view) {
        // A click on cb_default_flag matches no case, so the box just toggles itself and its state
        // is read only at submit.
        switch (view.getId()) {
            case R.id.tv_save:
                submit();
                break;
            case R.id.cb_invoice_special:
                if (cb_invoice_special.isChecked()) {
                    ll_special_all.setVisibility(View.VISIBLE);
                } else {
                    ll_special_all.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void submit() {
        // Spaces are stripped from the title before the empty check, so a title of only spaces
        // counts as empty. The tax number is checked with spaces removed, as it is sent.
        String invoiceTitle = et_invoice_title.getText().toString().replaceAll(" ", "");
        String taxNum = et_tax_num.getText().toString().replaceAll(" ", "");

        // Only the plain space character is removed, so tabs and other whitespace stay; a title
        // made of a single tab passes the empty check, and a tab in the tax number counts toward
        // its length.
        if (TextUtils.isEmpty(invoiceTitle) || TextUtils.isEmpty(taxNum)) {

            ToastUtil.show(getContext(), "请完善抬头信息！", Toast.LENGTH_SHORT);
            return;
        } else {
            // Exactly 18 characters are required, counted with spaces removed.
            if (taxNum.length() != 18) {
                ToastUtil.show(getContext(), "纳税人识别号只能为18位！", Toast.LENGTH_SHORT);
                return;
            }
        }

        // Address, phone, bank and account are required only for a special invoice. All are
        // checked with spaces removed.
        if (cb_invoice_special.isChecked()) {
            String address = et_address.getText().toString().replaceAll(" ", "");
            String bank_of_deposit = et_bank_of_deposit.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(address)
                    || TextUtils.isEmpty(et_tel.getText().toString().replaceAll(" ", ""))
                    || TextUtils.isEmpty(bank_of_deposit)
                    || TextUtils.isEmpty(et_bank_of_account.getText().toString().replaceAll(" ", ""))
                    ) {
                ToastUtil.show(getContext(), "请完善抬头信息！", Toast.LENGTH_SHORT);
                return;
            }
        }

        // As a table: no default with the box unchecked is refused; an existing default with the
        // box checked asks first; no default with the box checked, or an existing default with the
        // box unchecked, posts directly.
        if (!isDefault && !cb_default_flag.isChecked()) {
            ToastUtil.show(getContext(), "请设置为默认信息！", Toast.LENGTH_SHORT);
            return;
        }

        if (isDefault && cb_default_flag.isChecked()) {
            // The dialog cannot be cancelled, so the user must choose yes, which posts, or no,
            // which dismisses it without posting.
            final CommonYesNoDialog dialog = new CommonYesNoDialog(getContext());
            dialog.setTitleString("设置为默认");
            dialog.setContentString("已经存在默认信息，是否更改为此信息？");
            dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                @Override
                public void yesDo() {
                    submitPost();
                }

                @Override
                public void noDo() {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            submitPost();
        }
    }

    private void submitPost() {
        // Sends the same identity fields as getDefault plus every input with plain spaces removed;
        // the special-invoice fields are sent even when the special box is unchecked.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("customerId", jsonObject.get("userId"));
            if (TitleBean != null)
                jsonObject.put("invoiceTitleId", TitleBean.getInvoiceTitleId());
            jsonObject.put("invoiceTitle", et_invoice_title.getText().toString().replaceAll(" ", ""));
            jsonObject.put("buyerTaxNum", et_tax_num.getText().toString().replaceAll(" ", ""));
            jsonObject.put("registeredAddress", et_address.getText().toString().replaceAll(" ", ""));
            jsonObject.put("buyerTel", et_tel.getText().toString().replaceAll(" ", ""));
            jsonObject.put("bankOfDeposit", et_bank_of_deposit.getText().toString().replaceAll(" ", ""));
            jsonObject.put("bankOfAccount", et_bank_of_account.getText().toString().replaceAll(" ", ""));
            jsonObject.put("invoiceTitleSign", 1);
            if (cb_default_flag.isChecked()) {
                jsonObject.put("defaultFlag", "Y");
            } else {
                jsonObject.put("defaultFlag", "N");
            }

            if (cb_invoice_special.isChecked()) {
                jsonObject.put("specialFlag", "Y");
            } else {
                jsonObject.put("specialFlag", "N");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/invoice/title/insert", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(getActivity(), true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(getActivity(), false);
                if (!TextUtils.isEmpty(response)) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Once the activity is gone, nothing more happens, not even the message
                        // toast.
                        if (getActivity() == null) return;
                        // On success the host activity is finished; the server's msg is shown in
                        // either case. A missing success or msg key throws, is caught and skips
                        // the toast.
                        if (jsonObject.getBoolean("success")) {
                            getActivity().finish();
                        }
                        ToastUtil.show(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                LoadingView.setLoading(getActivity(), false);
                ToastUtil.showNetworkErrorToast(getContext());
            }
        });
    }

    /**
     * Called with no arguments on each lazy resume, before the default query.
     */
    public interface SetDataInterface {
        void setData();
    }
}
