/*
 * Shows a drop-down list of rooms under an anchor view. Each row is labelled with the room's
 * project name, building name and house number, joined with no separator. The constructor builds
 * the content and shows the window at once. Tapping a row reports the matching RoomBean and its
 * index to the listener, and tapping the background hides the window.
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
import lannovel.china.com.chinaresourceground.bean.house.RoomBean;
import lannovel.china.com.chinaresourceground.ui.adapter.SinglePopListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class HousePopWindow {
    View view;
    Context mContext;
    View targetView;
    List<String> mStringList = new ArrayList<>();
    List<RoomBean> mlist;
    PopupWindow popupWindow;
    public boolean isShowing = false;
    SinglePopListAdapter msinglePopListAdapter;
    private listener listener;

    public HousePopWindow(Context context, View targetView, List<RoomBean> mlist) {
        this.mContext = context;
        this.targetView = targetView;
        this.mlist = mlist;
        initContentView();
        showWindow();
    }

    public void showWindow() {
        // The height is the screen height minus 44dp minus the status bar. getStatusBarHeight
        // needs an Activity, so the cast fails for any other context.
        popupWindow = new PopupWindow(view,
                mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels - UIUtil.dipToPx(mContext,44) - UIUtil.getStatusBarHeight(((Activity) mContext)));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(targetView);
        msinglePopListAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭popWindow
     */
    public void hiddenWindow() {
        popupWindow.dismiss();
    }

    private void initContentView() {
        view = UIUtil.inflate(mContext, R.layout.layout_top_popwind, null);
        mStringList.clear();
        for(int i=0; i< mlist.size(); i++) {
            RoomBean bean = mlist.get(i);
            // For example, "A", "B2" and "301" give "AB2301"; setSelectString compares against
            // these exact strings.
            String item = bean.getProjectName() + bean.getBuildingName() + bean.getHouseNumber();
            mStringList.add(item);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        msinglePopListAdapter = new SinglePopListAdapter(mContext, mStringList);
        recyclerView.setAdapter(msinglePopListAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        msinglePopListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // There is no null check, so setlistener must be called before a row can be
                // tapped; position indexes mlist directly because the labels were built from it in
                // the same order.
                listener.onClick(mlist.get(position),position);
            }

        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hiddenWindow();
            }
        });
    }

    /**
     * Marks the row whose label equals the given text; empty or null input does nothing, and if
     * several labels match, the last one stays selected because the loop does not stop early.
     */
    public void setSelectString(String selectString) {
        if (TextUtils.isEmpty(selectString)) return;
        for (int i = 0;i < mStringList.size(); i++) {
            if (selectString.equals(mStringList.get(i))) {
                msinglePopListAdapter.setSelectPosition(i);
                msinglePopListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setlistener(HousePopWindow.listener listener) {
        this.listener = listener;
    }
    public interface listener{
        void onClick(RoomBean roomBean, int position);
    }

}
