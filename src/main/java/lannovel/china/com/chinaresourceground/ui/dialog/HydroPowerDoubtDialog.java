/*
 * Shows a bottom dialog listing water and electricity fee entries in a vertical RecyclerView. Each
 * entry is rendered by HydroProwerDoubtAdapter, which also receives the type string given to the
 * constructor. The list and type are stored at construction and bound to the view in onCreate.
 * Tapping the close icon dismisses the dialog.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.ElectricWaterInfo;
import lannovel.china.com.chinaresourceground.ui.adapter.HydroProwerDoubtAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class HydroPowerDoubtDialog extends BaseDialog {

    protected Activity mContext;
    protected String type;
    protected List dataList;

    @BindView(R.id.rv_feeList)
    RecyclerView rvFeeList;

    public HydroPowerDoubtDialog(@NonNull Activity mContext, List<ElectricWaterInfo> dataList, String type) {
        super(mContext, R.style.bottom_animation_dlg, true, Position.DEFAULT);
        this.mContext = mContext;
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hydro_power_doubt);
        // ADJUST_RESIZE lets the window shrink when the keyboard appears, and STATE_HIDDEN keeps
        // the keyboard closed when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //绑定初始化
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, because rvFeeList is null until binding assigns it.
        initData();
    }

    private void initData() {
        // A new adapter is created on every onCreate, using the list and type passed to the
        // constructor.
        HydroProwerDoubtAdapter adapter = new HydroProwerDoubtAdapter(mContext, dataList, type);
        rvFeeList.setAdapter(adapter);
        rvFeeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        // iv_close is the only id bound to this handler, so any other id reaching it is ignored.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }


}
