/*
 * Shows the PDF files attached to one contract as a vertical list. The contract id from the
 * launching intent is posted to the contract PDF list endpoint, and a successful response fills
 * the adapter. Tapping a row opens the preview screen with that row's URL. The URL is read from
 * the same stored response bean that filled the adapter, so adapter positions and bean positions
 * line up. A loading overlay covers the request from its start until it finishes or fails.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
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

import com.app.common.http.IResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.ContractAnnexsBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.MyContractAndAnnexAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class MyContractAndAnnexActivityList extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;

    String contractId;
    MyContractAndAnnexAdapter adapter;
    LinearLayoutManager manager;
    private ContractAnnexsBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_annex_list);
        ButterKnife.bind(this);
        // The only request field added to the common parameters; it comes straight from the
        // caller's intent.
        contractId = getIntent().getStringExtra("contractId");
        // initView must run first so the adapter exists before the response callback calls setList
        // on it.
        initView();
        initData();
    }


    private void initView() {

        title_tv.setText("电子合同及附件");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new MyContractAndAnnexAdapter(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(manager);
        // Nested scrolling is switched off, so the list does not hand its scroll to a parent that
        // supports nested scrolling.
        rv_list.setNestedScrollingEnabled(false);
        adapter.setOnceOnClick(new MyContractAndAnnexAdapter.OnceOnClick() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(MyContractAndAnnexActivityList.this, PreViewContractActivity.class);
                // bean is the field stored by onFinish, and position indexes the same list that
                // was passed to setList.
                intent.putExtra("contractPdfUrl", bean.getData().getList().get(position).getUrl());
                // Selects the TBS-backed preview; the receipt flow on the detail screen passes the
                // same value.
                intent.putExtra("whichSDK",PreViewContractActivity.SDK_TENCENT_TBS);
                startActivity(intent);
            }
        });
    }

    private void initData() {

        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://rental.example/api/public/app/contract/pdfList", params, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(MyContractAndAnnexActivityList.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractAndAnnexActivityList.this, false);
                if (!TextUtils.isEmpty(response)) {
                    // Only the success flag decides whether rows appear; a failed response shows
                    // nothing and gives the user no message.
                    bean = JsonUtils.fromJson(response, ContractAnnexsBean.class);
                    if (bean.success) {
                        adapter.setList(bean.getData().getList());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request only clears the overlay, and the list stays empty.
                LoadingView.setLoading(MyContractAndAnnexActivityList.this, false);
            }
        });
    }
}
