/*
 * Shows the property delivery note for one contract and lets the user confirm it. onCreate reads
 * the contractId and fixedTelephone extras, binds the views, and calls init and then data. init
 * wires the close icon and the confirm button. data posts contractId to the query endpoint, keeps
 * the parsed PropertyDeliveryBean and fills the RecyclerView from it. The confirm button depends
 * on that stored bean: after a yes/no dialog it posts the bean's propertyHeaderId, and on success
 * it puts the button into the same confirmed state that data applies when the server reports
 * confirmFlag "Y".
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.PropertyDeliveryBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.PropertyDeliveryNoteAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class PropertyDeliveryNoteActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView          title_tv;
    @BindView(R.id.iv_close)
    ImageView         iv_close;
    @BindView(R.id.tv_ok)
    TextView          tv_ok;
    @BindView(R.id.iv_isok)
    ImageView         iv_isok;
    @BindView(R.id.rv_proper_item)
    RecyclerView      rv_proper_item;
    @BindView(R.id.title_right_tv)
    TextView          tv_title_right;
    /**
     * Read from the "contractId" extra and put into the query request unchanged, so it is null
     * there when the extra is absent.
     */
    private String    contractId;
    /**
     * Store phone number from the "fixedTelephone" extra; the title-bar action offers a call only
     * when this is non-empty.
     */
    private String    fixedTelephone;
    /**
     * Stays null until the query response is parsed. The confirm handler returns early while this
     * is null or unsuccessful, so tapping confirm before the data loads sends nothing.
     */
    private PropertyDeliveryBean propertyDeliveryBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_deliver_note);
        // Must run before init and data, because both use the bound fields.
        ButterKnife.bind(this);
        contractId = getIntent().getStringExtra("contractId");
        fixedTelephone = getIntent().getStringExtra("fixedTelephone");
        init();
        data();
    }

    public void init(){
        title_tv.setText("物业交割单");
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("联系门店");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE, rather than INVISIBLE, so the hidden title_top view gives up its layout
                // space.
                findViewById(R.id.title_top).setVisibility(View.GONE);
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CommonYesNoDialog dialog = new CommonYesNoDialog(PropertyDeliveryNoteActivity.this);
                dialog.setPositiveString("确定");
                dialog.setNegativeString("取消");
                dialog.setContentString("确定要确认物业交割单吗？");
                dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                    @Override
                    public void yesDo() {
                        dialog.dismiss();
                        // The dialog is dismissed first, so it closes even when this guard stops
                        // the request.
                        if (propertyDeliveryBean == null || !propertyDeliveryBean.success) {
                            return;
                        }
                        // A JSONException is only logged, and the request is still sent without
                        // propertyHeaderId.
                        JSONObject jsonObject = ApiClient.commonJsonParams();
                        try {
                            jsonObject.put("propertyHeaderId", propertyDeliveryBean.getData().getPropertyHeaderId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient.postJson("https://api.rental.example/api/public/app/contract/property/confirm", jsonObject, new IResponseCallback2() {
                            @Override
                            public void onStart() {
                                LoadingView.setLoading(PropertyDeliveryNoteActivity.this, true);
                            }

                            @Override
                            public void onFinish(String entity) {
                                LoadingView.setLoading(PropertyDeliveryNoteActivity.this, false);

                                // Only null is checked here; an empty body still goes to
                                // JsonUtils.fromJson.
                                if (entity != null) {
                                    final BaseBean propertyBean = JsonUtils.fromJson(entity, BaseBean.class);
                                    if (propertyBean.success) {
                                        // These four changes mirror the confirmed state set in
                                        // data. Clearing clickable stops a second confirm request;
                                        // keep both places in sync.
                                        tv_ok.setBackgroundResource(R.drawable.propertydelivery_ok_border_ischeck);
                                        tv_ok.setText("已确认");
                                        tv_ok.setClickable(false);
                                        iv_isok.setVisibility(View.VISIBLE);
                                    } else {
                                        // On failure the button stays clickable, so the user can
                                        // try again.
                                        showToast(propertyBean.msg);
                                    }

                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                LoadingView.setLoading(PropertyDeliveryNoteActivity.this, false);
                            }
                        });
                    }

                    @Override
                    public void noDo() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    public void data(){
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("contractId",contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/app/contract/property/queryContractProperty", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(PropertyDeliveryNoteActivity.this, true);
            }

            @Override
            public void onFinish(String entity) {
                LoadingView.setLoading(PropertyDeliveryNoteActivity.this, false);

                // Only the empty string is rejected; any other body is parsed and its success flag
                // decides what happens next.
                if (!"".equals(entity)) {
                    propertyDeliveryBean = JsonUtils.fromJson(entity, PropertyDeliveryBean.class);
                    if (propertyDeliveryBean.success) {
                        // "Y" means the note was confirmed earlier, so the button opens already
                        // locked, the same as after a successful confirm.
                        if ("Y".equals(propertyDeliveryBean.getData().getConfirmFlag())){
                            tv_ok.setBackgroundResource(R.drawable.propertydelivery_ok_border_ischeck);
                            tv_ok.setText("已确认");
                            tv_ok.setClickable(false);
                            iv_isok.setVisibility(View.VISIBLE);
                        }

                        // Nested scrolling is turned off, so the list does not take part in nested
                        // scrolling with its parent.
                        rv_proper_item.setNestedScrollingEnabled(false);
                        rv_proper_item.setLayoutManager(new LinearLayoutManager(PropertyDeliveryNoteActivity.this,LinearLayoutManager.VERTICAL,false));
                        // The adapter receives the whole bean and builds the rows from it.
                        rv_proper_item.setAdapter(new PropertyDeliveryNoteAdapter(PropertyDeliveryNoteActivity.this,propertyDeliveryBean));

                    }else{
                        showToast(propertyDeliveryBean.msg);
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(PropertyDeliveryNoteActivity.this, false);
            }
        });
    }
    /**
     * These click bindings are attached by the generated ViewBinding, which sends both views here.
     */
    @OnClick({R.id.back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.title_right_tv:
                // The click is tracked every time, even when there is no phone number and no
                // dialog appears.
                ShareUtils.trackClickEvent(PropertyDeliveryNoteActivity.this, "MeContract_Link");
                if (!TextUtils.isEmpty(fixedTelephone))
                    DeviceUtils.showCallDialog(PropertyDeliveryNoteActivity.this, fixedTelephone);
                break;
            default:
                break;
        }
    }
}
