/*
 * Shows the status filter as a full-width drop-down under a target view, with FilterItemBean
 * entries in a three-column selectable grid and the title text replaced by the status label.
 * Construction inflates the layout and shows the window immediately. Grid taps set each item's
 * selection flag directly on the caller's list. Confirm passes that same list to the
 * ConfirmListener and dismisses. A background tap dismisses without notifying, but flags already
 * toggled stay set in the list.
 */
package lannovel.china.com.chinaresourceground.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.FilterItemBean;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceApplayFilterAdapter;

public class InvoiceApplayStatusPopWindow {
    View view;
    PopupWindow popupWindow;
    Context mContext;
    private ConfirmListener confirmListener;
    View targetView;
    List<FilterItemBean> mlist;
    public boolean isShowing = false;

    public InvoiceApplayStatusPopWindow(View targetView, Context mContext, List<FilterItemBean> mlist) {
        this.targetView = targetView;
        this.mContext = mContext;
        this.mlist = mlist;
        // Order matters: the view must exist before showWindow builds the PopupWindow around it
        // and finds its buttons.
        setContentView();
        showWindow();
    }

    private void setContentView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_invoice_applay_popwind, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Grid of three columns; for example five items fill one row of three and one of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        InvoiceApplayFilterAdapter adapter = new InvoiceApplayFilterAdapter(mContext, mlist);
        adapter.setItemSelect(new InvoiceApplayFilterAdapter.itemSelect() {
            @Override
            public void itemSelect(int position, boolean isSelect) {
                // The adapter was given mlist too, so position refers to the same element here.
                mlist.get(position).setSelect(isSelect);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Overrides whatever title the shared layout defines, which is how this window differs
        // from the other filter windows using the same layout.
        tvTitle.setText("状态");
    }

    public void showWindow() {
        // Sized to the screen width by the screen height less the status bar height, e.g. 2340 px
        // minus 80 px gives 2260 px. The Context must be an Activity for the cast to succeed.
        popupWindow = new PopupWindow(view,
                mContext.getResources().getDisplayMetrics().widthPixels, mContext.getResources().getDisplayMetrics().heightPixels - UIUtil.getStatusBarHeight((Activity) mContext));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(targetView);
        isShowing = true;
        LinearLayout llBg = view.findViewById(R.id.ll_bg);
        // A tap on ll_bg dismisses and clears isShowing, but never calls the listener.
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
                // Confirm still dismisses when no listener has been set.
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
