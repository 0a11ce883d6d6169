/*
 * Shows the type filter as a full-width drop-down under a target view, with FilterItemBean entries
 * in a three-column selectable grid and the type label as title. The constructor inflates and then
 * shows the window, so it appears on construction. Unlike the status window, this PopupWindow is
 * focusable, resizes for the soft keyboard and has clipping turned off. Grid taps write selection
 * flags into the caller's list, and confirm gives that list to the ConfirmListener before closing.
 * A background tap closes without notifying but leaves the toggled flags in place.
 */
package lannovel.china.com.chinaresourceground.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.FilterItemBean;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceApplayFilterAdapter;

public class InvoiceApplayTypePopWindow {
    View view;
    PopupWindow popupWindow;
    Context mContext;
    private ConfirmListener confirmListener;
    View targetView;
    List<FilterItemBean> mlist;
    public boolean isShowing = false;

    public InvoiceApplayTypePopWindow(View targetView, Context mContext, List<FilterItemBean> mlist) {
        this.targetView = targetView;
        this.mContext = mContext;
        this.mlist = mlist;
        // setContentView fills the view field that showWindow needs, so it has to come first.
        setContentView();
        showWindow();
    }

    private void setContentView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_invoice_applay_popwind, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Three columns per row; six items give exactly two full rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        InvoiceApplayFilterAdapter adapter = new InvoiceApplayFilterAdapter(mContext, mlist);
        adapter.setItemSelect(new InvoiceApplayFilterAdapter.itemSelect() {
            @Override
            public void itemSelect(int position, boolean isSelect) {
                // Writes into the caller's own FilterItemBean, so the change is visible outside
                // this class even if the user never confirms.
                mlist.get(position).setSelect(isSelect);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("类型");
    }

    public void showWindow() {
        popupWindow = new PopupWindow(view,
                mContext.getResources().getDisplayMetrics().widthPixels, mContext.getResources().getDisplayMetrics().heightPixels - UIUtil.getStatusBarHeight((Activity) mContext), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // Zero offsets place the top-left corner directly under targetView's bottom-left corner.
        popupWindow.showAsDropDown(targetView, 0, 0);
        isShowing = true;
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With clipping off, the window is not forced to stay inside the screen bounds, so its
        // full computed height is kept.
        popupWindow.setClippingEnabled(false);

        LinearLayout llBg = view.findViewById(R.id.ll_bg);
        // ll_bg closes the window without invoking the listener.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowing = false;
            }
        });
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm just dismisses.
                if (confirmListener != null) {
                    confirmListener.confirm(mlist);
                }
                popupWindow.dismiss();
                isShowing = false;
            }
        });
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void hiddenWindow() {
        popupWindow.dismiss();
    }

    public interface ConfirmListener {
        void confirm(List<FilterItemBean> list);
    }
}
