/*
 * Shows the roommates of one contract in a swipe list, loading them through a
 * CotenantListPageProxy and reloading after changes. onCreate binds the views, builds the adapter
 * over the shared list, then creates the proxy with the contract id from the intent and starts a
 * select. The proxy reports back through the OnCallback methods, which switch the loading
 * indicator, the empty-state view and toasts. Adding hands off to CotenantManagementActivity for a
 * result, and deleting asks for confirmation before calling the proxy's delete. Any successful
 * non-select response triggers a fresh select.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.CotenantBean;
import lannovel.china.com.chinaresourceground.ui.adapter.CotenantListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.ui.view.SwipeListView;

public class CotenantListActivity extends BaseActivity
        implements CotenantListPageProxy.OnCallback, CotenantListAdapter.OnItemClickListener {
    private static final String TAG = "EmergencyContactActivit";
    /**
     * The adapter is built on this same list, so each response replaces its contents in place and
     * then notifyDataSetChanged shows the new rows.
     */
    public List<CotenantBean> list;
    CotenantListAdapter adapter;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lvCotenant)
    SwipeListView lvCotenant;
    @BindView(R.id.ndvEmpty)
    NoDataView ndvEmpty;
    /**
     * Becomes 0 when the intent carries no id, and that value is then sent as is with every
     * select.
     */
    private int contractId = 0;
    private CotenantListPageProxy proxy;

    public static void startActivity(Context context, int contractId) {
        Intent intent = new Intent(context, CotenantListActivity.class);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cotenant_list);
        ButterKnife.bind(this);
        // initView runs before the proxy exists, which works because the empty view's retry
        // handler reads proxy only when it is tapped, after onCreate has assigned it.
        initView();
        // 若打开页面时没有传递合同Id,则默认为0
        contractId = getIntent().getIntExtra("contractId", 0);
        proxy = new CotenantListPageProxy(contractId);
        proxy.setOnCallback(this);
        initData();
    }

    private void initData() {
        proxy.select();
    }

    private void initView() {
        titleTv.setText("同住人");
        ndvEmpty.setTipsInfo(R.mipmap.ic_no_cotenant, "为了保护您的权益，请完整填写同住人信息");
        ndvEmpty.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                proxy.select();
            }
        });

        list = new ArrayList<>();
        adapter = new CotenantListAdapter(list, this);
        lvCotenant.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.back_iv, R.id.ivAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.ivAdd:
                add();
                break;
        }
    }

    private void add() {
        // Passes this page's contractId so the next page works on the same contract.
        CotenantManagementActivity.startActivityForResult(this, CotenantManagementActivity.TYPE_PAGE_COHABITANT_SELECT_CONTRACT, contractId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 and REQUEST_COTENANT_SELECT both reload the list when the result is
        // RESULT_OK, and any other result leaves the list as it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                initData();
            }
        } else if (requestCode == CotenantManagementActivity.REQUEST_COTENANT_SELECT) {
            if (resultCode == RESULT_OK) {
                initData();
            }
        }
    }

    @Override
    public void onItemClick(int position, CotenantBean bean) {
    }

    @Override
    public void onItemDeleted(int position, CotenantBean item) {
        CommonYesNoDialog dialog = new CommonYesNoDialog(this);
        dialog.setContentString("确认删除同住人？");
        dialog.setTitleString("提示");
        dialog.setNegativeString("取消");
        dialog.setPositiveString("确定");
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                // The dialog closes at once, and the list refreshes only when onNotSelectResponse
                // reports a successful delete.
                proxy.delete(item.getRoommateId());
                dialog.dismiss();
            }

            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestStarted() {
        LoadingView.setLoading(this, true);
        // The empty view is hidden at the start of each request because onSelectResponse only
        // shows it and never hides it when rows arrive.
        ndvEmpty.dismiss();
    }

    @Override
    public void onUnexpectedError(String errorMsg) {
        LoadingView.setLoading(this, false);
        ndvEmpty.show();
        showToast(errorMsg);
    }

    @Override
    public void onSelectResponse(List<CotenantBean> list, boolean success, String msg) {
        LoadingView.setLoading(this, false);
        if (success) {
            // An empty success shows the placeholder and still clears the list, so rows from an
            // earlier load disappear.
            if (list.size() == 0) {
                ndvEmpty.show();
            }
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // On failure the list keeps its previous rows.
            showToast(msg);
        }
    }

    @Override
    public void onNotSelectResponse(String action, boolean success, String msg) {
        LoadingView.setLoading(this, false);
        if (success) {
            // A successful insert, update or delete reloads the whole list from the server instead
            // of editing it locally.
            proxy.select();
        } else {
            showToast(msg);
        }
    }

    @Override
    protected String getMtaPageId() {
        return "同住人";
    }
}
