/*
 * Shows and saves an individual's invoice title, made of a name and an ID-card number, in a
 * read-only or an editable mode taken from the "type" argument. On each lazy resume the fragment
 * asks its host through SetDataInterface to push a record into setData. It then asks the server
 * whether a default title already exists, which sets isDefault and the default checkbox. Tapping
 * save runs submit, which checks the inputs and the default rules and may ask for confirmation.
 * submitPost then sends the record and closes the activity when the server reports success.
 */
package lannovel.china.com.chinaresourceground.ui.fragment.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import lannovel.china.com.chinaresourceground.utils.IdCardUtil;

public class PersonalFragment extends BaseFragment{
    /**
     * Holds the type passed to the most recent newInstance call; each instance reads its own mode
     * ("read" or "edit") from its arguments and falls back to this only when none is stored.
     */
    static String TYPE;
    @BindView(R.id.et_invoice_title)
    EditText et_invoice_title;//抬头编辑框
    @BindView(R.id.et_id_card)
    EditText et_id_card;//身份证号编辑框
    @BindView(R.id.cb_default_flag)
    CheckBox cb_default_flag;//是否默认复选框
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_invoice_title)
    TextView tv_invoice_title;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;

    /**
     * Set only from the getDefault response. It stays false until a response arrives, and a
     * network error or a parse failure keeps the previous value.
     */
    private boolean isDefault = false;//系统中是否存在默认

    private SetDataInterface setDataInterface;
    /**
     * Null until setData runs. While it is null, neither getDefault nor submitPost sends an
     * invoiceTitleId.
     */
    private InvoiceBuyerTitleBean TitleBean;


    /**
     * Besides storing the type in the fragment's arguments, this overwrites the static TYPE shared
     * by all instances.
     */
    public static PersonalFragment newInstance(String type) {
        TYPE = type;
        Bundle args = new Bundle();
        args.putString("type", type);

        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are always set when the fragment comes from newInstance, so the static TYPE is
     * used only when a fragment was built another way or the key is missing.
     */
    private String type() {
        Bundle args = getArguments();
        return args != null ? args.getString("type", TYPE) : TYPE;
    }

    @Override
    protected void initEvent() {
        // Resets the edit boxes and picks which widgets show, which depends on type() already
        // being readable from the arguments.
        clearAll();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // If the host calls setData synchronously here, TitleBean is filled before getDefault
        // reads it, so the default query carries the title's id.
        if (setDataInterface != null) {
            setDataInterface.setData();
        }
        getDefault();
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_personal;
    }

    /**
     * Fills either the read-only labels or the edit boxes, depending on the mode. In onResumeLazy the
     * getDefault response arrives after this and overwrites the checkbox state set here.
     */
    public void setData(InvoiceBuyerTitleBean data) {
        TitleBean = data;
        if ("read".equals(type())) {
            tv_invoice_title.setText(data.getInvoiceTitle());
            tv_id_card.setText(data.getBuyerIdCard());
        } else if ("edit".equals(type())) {
            et_invoice_title.setText(data.getInvoiceTitle());
            et_id_card.setText(data.getBuyerIdCard());
        }

        // Any flag other than exactly "Y", including null, leaves the box unchecked.
        if ("Y".equals(data.getDefaultFlag())) {
            cb_default_flag.setChecked(true);
        } else {
            cb_default_flag.setChecked(false);
        }
    }


    /**
     * Implemented by the host. Its setData is expected to call back into this fragment's setData
     * with the record to show.
     */
    public interface SetDataInterface {
        void setData();
    }

    public void setSetDataInterface(SetDataInterface setDataInterface) {
        this.setDataInterface = setDataInterface;
    }

    /**
     * Empties the edit boxes and switches between label and edit widgets by mode. Any mode other
     * than "read" or "edit" leaves visibility as the layout defines it.
     */
    public void clearAll() {
        et_invoice_title.setText("");
        et_id_card.setText("");
        if ("read".equals(type())) {
            tv_invoice_title.setVisibility(View.VISIBLE);
            tv_id_card.setVisibility(View.VISIBLE);
            et_invoice_title.setVisibility(View.GONE);
            et_id_card.setVisibility(View.GONE);
            cb_default_flag.setEnabled(false);
            tv_save.setVisibility(View.GONE);
        } else if ("edit".equals(type())) {
            tv_invoice_title.setVisibility(View.GONE);
            tv_id_card.setVisibility(View.GONE);
            et_invoice_title.setVisibility(View.VISIBLE);
            et_id_card.setVisibility(View.VISIBLE);
            cb_default_flag.setEnabled(true);
            tv_save.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询是否已存在默认抬头
     */
    public void getDefault() {
        JSONObject json = ApiClient.commonJsonParams();

        try {
            // Copies the userId that commonJsonParams supplies. If that key is absent, json.get
            // throws, the catch below only logs it, and no request is sent.
            json.put("customerId", json.get("userId"));
            if (TitleBean != null) json.put("invoiceTitleId", TitleBean.getInvoiceTitleId());


            String url = "https://api.rental.example/api/public/app/invoice/title/default";
            ApiClient.postJson(url, json, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(getActivity(), true);
                }

                @Override
                public void onFinish(String res) {
                    LoadingView.setLoading(getActivity(), false);
                    if (!TextUtils.isEmpty(res)) {
                        try {
                            JSONObject json = new JSONObject(res);
                            // A missing "data" object throws and is caught below, leaving
                            // isDefault and the checkbox unchanged. A "default" value other than
                            // the string "Y" counts as no default.
                            if ("Y".equals(json.getJSONObject("data").get("default"))) {

                                isDefault = true;
                            } else {
                                isDefault = false;
                            }

                            // The checkbox is set to the opposite of isDefault. If the server says
                            // "Y", the box is cleared; otherwise it is ticked. With no existing
                            // default, the save check at the no-default branch of submit therefore
                            // passes unless the user unticks it.
                            if (isDefault) {
                                cb_default_flag.setChecked(false);
                            } else {
                                cb_default_flag.setChecked(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Exception ex) {
                    LoadingView.setLoading(getActivity(), false);
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    private void submit() {
        // The title is tested with its spaces removed, so a title of only spaces counts as empty.
        // The ID card is tested and validated as typed, and submitPost strips its spaces only when
        // sending.
        if (TextUtils.isEmpty(et_invoice_title.getText().toString().replaceAll(" ", "")) || TextUtils.isEmpty(et_id_card.getText())) {
            ToastUtil.show(getContext(), "请完善抬头信息！", Toast.LENGTH_SHORT);
        } else {
            if (!IdCardUtil.isValidIdCard(et_id_card.getText().toString())) {
                ToastUtil.show(getContext(), "身份证格式不正确！", Toast.LENGTH_SHORT);
            } else {
                // Four cases: no default and unticked shows a toast and sends nothing; existing
                // default and ticked asks for confirmation first; existing default and unticked,
                // or no default and ticked, posts at once.
                if ((!isDefault) && (!cb_default_flag.isChecked())) {
                    ToastUtil.show(getContext(), "请设置为默认信息！", Toast.LENGTH_SHORT);
                } else if (isDefault && (cb_default_flag.isChecked())) {
                    final CommonYesNoDialog dialog = new CommonYesNoDialog(getContext());
                    dialog.setTitleString("设置为默认");
                    dialog.setContentString("已经存在默认信息，是否更改为此信息？");
                    dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                        @Override
                        public void yesDo() {// 确定
                            // Confirming posts the record with defaultFlag "Y", replacing the
                            // existing default on the server side.
                            submitPost();
                        }

                        @Override
                        public void noDo() {//取消
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    submitPost();
                }
            }
        }
    }

    private void submitPost() {
        JSONObject json = ApiClient.commonJsonParams();

        try {
            // A JSONException while filling the request is only logged. The request below is still
            // sent with whatever fields were added before it.
            json.put("customerId", json.get("userId"));
            if (TitleBean != null) json.put("invoiceTitleId", TitleBean.getInvoiceTitleId());
            json.put("invoiceTitle", et_invoice_title.getText().toString().replaceAll(" ", ""));
            json.put("buyerIdCard", et_id_card.getText().toString().replaceAll(" ", ""));
            json.put("invoiceTitleSign", 0);
            json.put("specialFlag", "N");
            // The checkbox state at send time decides defaultFlag: "Y" when ticked and "N"
            // otherwise.
            if (cb_default_flag.isChecked()) json.put("defaultFlag", "Y");
            else json.put("defaultFlag", "N");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String url = "https://api.rental.example/api/public/app/invoice/title/insert";
        ApiClient.postJson(url, json, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(getActivity(), true);
            }

            @Override
            public void onFinish(String res) {
                LoadingView.setLoading(getActivity(), false);
                if (!TextUtils.isEmpty(res)) {
                    try {
                        JSONObject json = new JSONObject(res);
                        // Parsing happens first, but if the fragment has been detached nothing is
                        // finished or shown.
                        if (getActivity() == null) return;
                        // When success is true, the activity is finished and the server's msg is
                        // still shown as a toast. A missing success or msg key throws and is only
                        // logged, so no toast appears.
                        if (json.getBoolean("success")) {
                            getActivity().finish();
                        }
                        ToastUtil.show(getContext(), json.getString("msg"), Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                LoadingView.setLoading(getActivity(), false);
                ToastUtil.showNetworkErrorToast(getContext());
            }
        });

    }

    /**
     * Both bound views come through here via the binding class.
     */
    @OnClick({R.id.cb_default_flag, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()
                ) {
            // A checkbox tap does nothing extra here; the widget toggles itself, and its state is
            // read only in submit and submitPost.
            case R.id.cb_default_flag:
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }
}
