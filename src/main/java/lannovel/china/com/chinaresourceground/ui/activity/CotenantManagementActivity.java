/*
 * Lists the user's cohabitants in one of three page modes and, in the two selection modes, lets
 * the user pick an approved one. Callers start the page through the static startActivityForResult
 * overloads, which put the mode and the contract id into the intent. onCreate reads them back and
 * sets the title, empty tip and add button for the mode, and onResume asks the repository for the
 * list. The repository answers through onGetCotenantList and onSubmitContract, which refill the
 * shared cotenantBeanList behind the adapter or close the page. Mode 1 returns the chosen bean as
 * a result, while mode 2 first sends it to the repository for the contract.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.CotenantManageBean;
import lannovel.china.com.chinaresourceground.listener.ItemClickListener;
import lannovel.china.com.chinaresourceground.repository.CotenantRepository;
import lannovel.china.com.chinaresourceground.ui.adapter.CotenantManagementAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.CollectionUtils;

/**
 * description：同住人管理
 */
@SuppressLint("NonConstantResourceId")
public class CotenantManagementActivity extends BaseActivity implements ICotenantManagementActivity{

    /**
     * Page modes stored in pageType; mode 0 shows the add button and never shows the submit
     * button.
     */
    public static final int TYPE_PAGE_COHABITANT_MANAGE = 0;//只用来管理
    public static final int TYPE_PAGE_COHABITANT_SELECT_SIGN = 1;//用来选择入住人
    public static final int TYPE_PAGE_COHABITANT_SELECT_CONTRACT = 2;//用来选择入住人

    private static final String EXTRA_PAGE_TYPE = "pageType";
    private static final String EXTRA_CONTRACT_ID = "contractId";

    @BindView(R.id.title_tv) TextView tvTitle;
    @BindView(R.id.rcv_cohabitant) RecyclerView rcvCohabitant;
    @BindView(R.id.lyt_empty_tip) LinearLayout lytEmptyTip;
    @BindView(R.id.tv_submit) TextView tvSubmit;
    @BindView(R.id.iv_add) ImageView ivAdd;
    @BindView(R.id.tv_empty_tip) TextView tvEmptyTip;

    /**
     * Result extra key under which mode 1 returns the selected CotenantManageBean.
     */
    public static final String RESULT_MANAGE_BEAN = "manageBean";


    /**
     * @param context 普通页面启动（只用来管理）
     */
    public static void startActivityForResult(Activity context){
        startActivityForResult(context, TYPE_PAGE_COHABITANT_MANAGE);
    }

    /**
     * @param context 选择入住人等类型启动
     * @param pageType （选择入住人、从合同选择入住人）
     */
    public static void startActivityForResult(Activity context, int pageType){
        // Passes -1 as the contract id, the same value readIntent falls back to when the extra is
        // absent.
        startActivityForResult(context, pageType, -1);
    }

    /**
     * @param context 启动页面
     * @param pageType 页面类型
     * @param contractId 合同id
     */
    public static void startActivityForResult(Activity context, int pageType, Integer contractId){
        Intent intent = new Intent(context, CotenantManagementActivity.class);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        intent.putExtra(EXTRA_CONTRACT_ID, contractId);
        // Request code REQUEST_COTENANT_SELECT (18) lets the caller recognise this page's result
        // in onActivityResult.
        context.startActivityForResult(intent, REQUEST_COTENANT_SELECT);
    }

    private CotenantRepository repository;
    private CotenantManagementAdapter adapter;

    private int pageType;// 页面类型

    private int contractId;//合同id

    /**
     * Backing list shared with the adapter; it is refilled in place, so the adapter keeps working
     * on the same instance.
     */
    private final List<CotenantManageBean> cotenantBeanList = new ArrayList<>();
    public static final int REQUEST_COTENANT_SELECT = 18;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cotenant_management);
        ButterKnife.bind(this);

        // The repository must exist before onResume calls initData; it reports back through this
        // activity's onGetCotenantList and onSubmitContract.
        repository = new CotenantRepository(this);
        readIntent(getIntent());
        initView();
    }

    private void readIntent(Intent data){
        // Missing extras fall back to management mode and contract id -1.
        pageType = data.getIntExtra(EXTRA_PAGE_TYPE, TYPE_PAGE_COHABITANT_MANAGE);
        contractId = data.getIntExtra(EXTRA_CONTRACT_ID, -1);
    }

    private void initView(){
        //页面标题
        boolean manage = pageType == TYPE_PAGE_COHABITANT_MANAGE;
        tvTitle.setText(getString(manage ? R.string.cohabitant_management : R.string.cohabitant));

        //空状态提示
        tvEmptyTip.setText(getString(manage ? R.string.empty_manage_cohabitant_tip: R.string.empty_select_cohabitant_tip));

        //添加同住人
        ivAdd.setVisibility(manage ? View.VISIBLE : View.GONE);

        // The adapter gets pageType, and the current selection is later read back through
        // adapter.getSelectedPosition.
        adapter = new CotenantManagementAdapter(this, cotenantBeanList, pageType);

        adapter.setOnItemClickListener(onItemClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvCohabitant.setLayoutManager(linearLayoutManager);
        rcvCohabitant.setItemAnimator(null);
        rcvCohabitant.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list after returning from the editor page opened
        // by the add button.
        initData();
    }

    private void initData(){
        // The loading overlay stays up until onGetCotenantList clears it.
        LoadingView.setLoading(this, true);
        repository.loadCotenantList(pageType, contractId);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGetCotenantList(boolean success, List<CotenantManageBean> cotenantList, String msg){
        LoadingView.setLoading(this, false);
        boolean hasData = !CollectionUtils.isEmpty(cotenantList);
        // The empty check runs before the success test, so a failed or empty load still shows the
        // empty tip and hides the list.
        checkEmpty(hasData);

        // On failure or an empty result the list and adapter are left untouched, so earlier rows
        // remain in cotenantBeanList; a non-empty msg is shown as a toast.
        if(!success || !hasData){
            if(!TextUtils.isEmpty(msg)){
                showToast(msg);
            }
            return;
        }

        cotenantBeanList.clear();
        cotenantBeanList.addAll(cotenantList);
        adapter.notifyDataSetChanged();

    }

    private void checkEmpty(boolean hasData){
        lytEmptyTip.setVisibility(hasData ? View.GONE : View.VISIBLE);
        rcvCohabitant.setVisibility(hasData ? View.VISIBLE : View.GONE);

        // Submit is visible only in modes 1 and 2 when there is data; for example pageType 0
        // always hides it, and pageType 2 with an empty list hides it too.
        tvSubmit.setVisibility((pageType != TYPE_PAGE_COHABITANT_SELECT_SIGN && pageType != TYPE_PAGE_COHABITANT_SELECT_CONTRACT) || !hasData
                ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * 添加同住人
     */
    @OnClick(R.id.iv_add)
    void onAddCohabitant(){
        CotenantEditorActivity.startActivity(this, 1, -1,
                null, "添加同住人", CotenantEditorActivity.MODE_NEW);
    }

    private final ItemClickListener onItemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            //仅当选中的同住人审核通过时，才能提交
            int selectedPosition = adapter.getSelectedPosition();

            boolean valid = false;

            if(selectedPosition >= 0 && selectedPosition < cotenantBeanList.size()){
                valid = true;
            }

            CotenantManageBean selectBean = null;
            if(valid){
                selectBean = cotenantBeanList.get(selectedPosition);
            }

            // Submit is enabled only for an in-range selection whose audit status equals
            // "APPROVED", ignoring case; a selected position of -1, or any other status, disables
            // it.
            boolean enableSubmit = !valid || selectBean == null ? false : "APPROVED".equalsIgnoreCase(selectBean.getAuditStatus());

            tvSubmit.setEnabled(enableSubmit);

        }
    };

    /**
     * 选择同住人返回 或者 为合同提交选择的同住人
     */
    @OnClick(R.id.tv_submit)
    void onSubmit(){

        // Mode 1 finishes with the bean under RESULT_MANAGE_BEAN; mode 2 submits the roommate id
        // with contractId and waits for onSubmitContract; mode 0 does nothing here.
        if(pageType == TYPE_PAGE_COHABITANT_SELECT_SIGN){
            //返回选择的同住人
            CotenantManageBean selectedBean = cotenantBeanList.get(adapter.getSelectedPosition());

            Intent data = new Intent();
            if(pageType == TYPE_PAGE_COHABITANT_SELECT_SIGN){
                data.putExtra(RESULT_MANAGE_BEAN, selectedBean);
            }
            setResult(RESULT_OK, data);
            finish();

        }else if(pageType == TYPE_PAGE_COHABITANT_SELECT_CONTRACT){
            //确认更改
            CotenantManageBean selectedBean = cotenantBeanList.get(adapter.getSelectedPosition());
            if(selectedBean == null){
                return;
            }
            LoadingView.setLoading(this, true);
            // The loading overlay stays up until onSubmitContract clears it.
            repository.submitCotenant(selectedBean.getRoommateId(), contractId);
        }
    }

    @Override
    public void onSubmitContract(boolean success, String msg) {
        LoadingView.setLoading(this, false);
        if(!TextUtils.isEmpty(msg)){
            showToast(msg);
        }
        // Only success sets RESULT_OK and closes the page; on failure the page stays open and only
        // the message is toasted.
        if(success){
            //返回结果
            setResult(RESULT_OK);
            finish();
        }
    }

}
