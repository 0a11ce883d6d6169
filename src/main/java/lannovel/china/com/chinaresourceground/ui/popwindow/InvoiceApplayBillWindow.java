/*
 * Drops down a three-column grid of invoice filter items under an anchor view and lets the user
 * toggle them. Toggles are written straight into the FilterItemBean objects of the list passed in,
 * so the caller's beans change even if the user never confirms. The confirm button hands that same
 * list to the listener and closes the window. The constructor inflates the content and shows the
 * window immediately.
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

public class InvoiceApplayBillWindow {
    View view;
    Context mContext;
    View targetView;
    List<FilterItemBean> mlist;
    PopupWindow popupWindow;
    public boolean isShowing = false;
    private ConfirmListener confirmListener;

    public InvoiceApplayBillWindow(View targetView, Context mContext, List<FilterItemBean> mlist) {
        this.targetView = targetView;
        this.mContext = mContext;
        this.mlist = mlist;
        setContentView();
        showWindow();
    }
    

    private void setContentView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_invoice_applay_popwind, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        InvoiceApplayFilterAdapter invoiceApplayFilterAdapter = new InvoiceApplayFilterAdapter(mContext, mlist);
        invoiceApplayFilterAdapter.setItemSelect(new InvoiceApplayFilterAdapter.itemSelect() {
            @Override
            public void itemSelect(int clickPosition, boolean isSelect) {
                // Stores the selection on the shared bean; clickPosition indexes the same list the
                // adapter was built from.
                mlist.get(clickPosition).setSelect(isSelect);
            }
        });
        recyclerView.setAdapter(invoiceApplayFilterAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid scrolls along with its parent rather than on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
    }

    public void showWindow() {
        // The height is the screen height minus the status bar minus 65dp; the cast requires an
        // Activity context.
        popupWindow = new PopupWindow(view,
                mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels - UIUtil.getStatusBarHeight(((Activity) mContext)) - UIUtil.dipToPx(mContext,65));
        // A transparent background drawable is set together with setOutsideTouchable so that
        // outside taps can dismiss the window on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(targetView);
        isShowing = true;

        // Tapping the background closes the window without calling the listener, so the toggles
        // made so far stay in the beans.
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowing = false;
            }
        });

        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, confirm only closes the window.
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
