/*
 * Shows a drop-down list of store project names under a target view and reports the tapped store
 * through the listener. The names are copied once from the StoreInfoBean list in initContentView,
 * in the same order, so a row position maps straight back to its bean. setSelectString highlights
 * the row whose name equals a given string. The constructor builds the list and then shows the
 * window immediately.
 */
package lannovel.china.com.chinaresourceground.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.app.common.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.store.StoreInfoBean;
import lannovel.china.com.chinaresourceground.ui.adapter.SinglePopListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class StorePopWindow {

    PopupWindow storePopupWindow;
    Context mContext;
    /**
     * It must be set before any row is tapped.
     */
    private listener listener;

    SinglePopListAdapter msinglePopListAdapter;
    List<StoreInfoBean> mlist;
    /**
     * Parallel to mlist: entry i is the project name of mlist.get(i).
     */
    List<String> mStringList = new ArrayList<>();
    View targetView;
    View view;
    public boolean isShowing = false;


    public StorePopWindow(Context mContext, View targetView, List<StoreInfoBean> mlist) {
        this.mContext = mContext;
        this.targetView = targetView;
        this.mlist = mlist;
        initContentView();
        showWindow();
    }

    public void showWindow() {
        // Height is screen height minus 44 dp minus the status bar, e.g. 1920 px minus 132 px at
        // density 3.0 minus 60 px gives 1728 px. The Context must be an Activity for the cast.
        storePopupWindow = new PopupWindow(view, mContext.getResources().getDisplayMetrics().widthPixels,
                (mContext.getResources().getDisplayMetrics().heightPixels - UIUtil.dipToPx(mContext, 44)) - UIUtil.getStatusBarHeight((Activity) mContext));
        // Not focusable, so the window does not take key focus from the screen beneath it.
        storePopupWindow.setFocusable(false);
        storePopupWindow.setOutsideTouchable(true);
        storePopupWindow.showAsDropDown(targetView);
        msinglePopListAdapter.notifyDataSetChanged();
    }

    public void hiddenWindow() {
        storePopupWindow.dismiss();
    }

    private void initContentView() {
        view = UIUtil.inflate(mContext, R.layout.layout_top_popwind, null);
        // Cleared first so the names list mirrors mlist exactly, keeping row positions aligned
        // with beans.
        mStringList.clear();
        for (int i = 0; i < mlist.size(); i++) {
            StoreInfoBean storeInfoBean = mlist.get(i);
            mStringList.add(storeInfoBean.getProjectName());
        }

        //设置RecyclerView 布局管理器为垂直布局
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        msinglePopListAdapter = new SinglePopListAdapter(mContext, mStringList);
        recyclerView.setAdapter(msinglePopListAdapter);
        recyclerView.setLayoutManager(manager);
        msinglePopListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the bean rather than the displayed name, relying on both lists sharing
                // the same order.
                listener.onClick(mlist.get(position), position);
            }
        });

        // A tap on the root view outside the list rows hides the window.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenWindow();
            }
        });
    }

    public void setSelectString(String selectString) {
        // A null or empty string leaves the current highlight unchanged.
        if (TextUtils.isEmpty(selectString))
            return;
        for (int i = 0; i < mStringList.size(); i++) {
            // Every match updates the highlight, so with duplicate names the last matching row
            // ends up selected.
            if (selectString.equals(mStringList.get(i))) {
                msinglePopListAdapter.setSelectPosition(i);
                msinglePopListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setlistener(listener listener) {
        this.listener = listener;
    }

    public interface listener {
        void onClick(StoreInfoBean storeInfoBean, int position);
    }
}
