/*
 * Shows the electronic receipt entries that arrive in the launching Intent and opens a tapped
 * entry in PreViewContractActivity. onCreate reads a serialized ElectronicReceiptListBean under
 * the key "erListBean" and keeps its URL list. It then binds views and calls initView, which gives
 * the adapter and the click handler that same urlLists instance, so a clicked position indexes
 * straight into it. The back icon finishes the activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.ElectronicReceiptListBean;
import lannovel.china.com.chinaresourceground.ui.adapter.ElectronicReceiptListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

public class ElectronicReceiptListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rv_electronic_receipt)
    RecyclerView rv_er;
    private ElectronicReceiptListBean erListBean;
    /**
     * Entries taken from erListBean.getData().getList(); both the adapter and the click handler
     * read from this one list.
     */
    private List<ElectronicReceiptListBean.DataBean.UrlList> urlLists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_receipt);
        erListBean = (ElectronicReceiptListBean) getIntent().getSerializableExtra("erListBean");
        urlLists = erListBean.getData().getList();

        // Binding must happen before initView, because initView uses title_tv and rv_er.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        title_tv.setText("电子收据");
        rv_er.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ElectronicReceiptListAdapter adapter = new ElectronicReceiptListAdapter(this, urlLists);
        adapter.setItemOnClickListener(new ElectronicReceiptListAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(int position) {
                Intent intent = new Intent(ElectronicReceiptListActivity.this, PreViewContractActivity.class);
                intent.putExtra("contractPdfUrl", urlLists.get(position).getUrl());
                intent.putExtra("title", urlLists.get(position).getTitle());
                // The SDK and type constants tell PreViewContractActivity to show this as a
                // receipt using its Tencent TBS option.
                intent.putExtra("whichSDK", PreViewContractActivity.SDK_TENCENT_TBS);
                intent.putExtra("type", PreViewContractActivity.TYPE_RECEIPT);
                startActivity(intent);
            }
        });
        rv_er.setAdapter(adapter);
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
