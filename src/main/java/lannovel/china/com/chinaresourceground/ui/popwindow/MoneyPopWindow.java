/*
 * Shows a price-range picker as a drop-down: a list of preset ranges plus a two-thumb slider over
 * 0 to 50000, with reset and confirm buttons. Presets map a row index to fixed bounds in
 * resetMoneny and report them at once through the listener. Slider drags only update the pending
 * lowSeekBar and highSeekBar values. Confirm commits those pending values into lowMoney and
 * highMoney and reports them. continueData, run at each showWindow, restores the slider and label
 * from the last committed bounds, so drags left unconfirmed are dropped on reopen. The index field
 * ties these paths together: -1 after a drag, 0 for the unlimited preset or after reset.
 */
package lannovel.china.com.chinaresourceground.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.adapter.SinglePopListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.DoubleSlideSeekBar;

public class MoneyPopWindow {

    PopupWindow popupWindow;
    Context mContext;
    private listener listener;

    SinglePopListAdapter msinglePopListAdapter;
    List<String> mlist;
    View targetView;
    View view;
    /**
     * lowMoney and highMoney hold the last committed bounds; the SeekBar pair holds pending values
     * shown on the slider.
     */
    int lowMoney = 0;
    int highMoney = 50000;
    int lowSeekBar = 0;
    int highSeekBar = 50000;
    /**
     * Selected preset row, or -1 when the range came from a slider drag or nothing has been picked
     * yet.
     */
    int index = -1;
    final int infinite = 50000;//无限大
    final int infinitesimal = 0;//无限小0
    TextView textView;
    DoubleSlideSeekBar doubleSlideSeekBar;
    public boolean isShowing = false;
    private String selectString = "";

    public MoneyPopWindow(Context mContext, View targetView, List<String> mlist) {
        this.targetView = targetView;
        this.mContext = mContext;
        this.mlist = mlist;
        // initContentView must finish first, since continueData inside showWindow touches the
        // slider and label it creates.
        initContentView();
        showWindow();
    }


    public void showWindow() {
        continueData();
        // Height is screen height less status bar less 84 dp, e.g. 1920 px minus 60 px minus 252
        // px at density 3.0 gives 1608 px. The Context must be an Activity for the cast.
        popupWindow = new PopupWindow(view,
                mContext.getResources().getDisplayMetrics().widthPixels, mContext.getResources().getDisplayMetrics().heightPixels -
                UIUtil.getStatusBarHeight((Activity) mContext) - UIUtil.dipToPx(mContext, 84));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(targetView);
        // Tapping the root view closes the window without reporting anything.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowing = false;
            }
        });
        // Highlights the preset row matching index, which is -1 after a slider drag.
        msinglePopListAdapter.setSelectPosition(index);
        msinglePopListAdapter.notifyDataSetChanged();
    }

    public void hiddenWindow() {
        popupWindow.dismiss();
    }

    private void initContentView() {
        view = UIUtil.inflate(mContext, R.layout.layout_money_popwind, null);
        LinearLayout lLayout = view.findViewById(R.id.money_content_ll);
        textView = view.findViewById(R.id.range_tv);
        TextView reset_tv = view.findViewById(R.id.reset_tv);
        TextView ok_tv = view.findViewById(R.id.ok_tv);
        //设置RecyclerView 布局管理器为垂直布局
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        msinglePopListAdapter = new SinglePopListAdapter(mContext, mlist);
        recyclerView.setAdapter(msinglePopListAdapter);
        recyclerView.setLayoutManager(manager);
        msinglePopListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a preset reports its bounds right away through resetMoneny, without
                // waiting for the confirm button.
                index = position;
                resetMoneny();
            }
        });

        doubleSlideSeekBar = view.findViewById(R.id.double_bar);
        doubleSlideSeekBar.setOnSeekBarChangeListener(new DoubleSlideSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(DoubleSlideSeekBar SlideSeekBar, double lowValue, double highValue) {
                int roundValueLow = (int) lowValue;
                // Integer division truncates to whole hundreds, e.g. 1234.7 becomes 1234, then
                // 1234/100*100 gives 1200.
                lowSeekBar = roundValueLow / 100 * 100;
                int roundValueHigh = (int) highValue;
                highSeekBar = roundValueHigh / 100 * 100;

                textView.setText(lowSeekBar + "元-" + highSeekBar + "元");
                // A drag detaches the range from any preset, so confirm will label it as a numeric
                // range.
                index = -1;
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }


        });
        resetMoneny();
        //重置
        reset_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index 0 makes confirm report the unlimited label instead of a numeric range.
                index = 0;
                lowSeekBar = infinitesimal;
                highSeekBar = infinite;
                doubleSlideSeekBar.setProgressLow(infinitesimal);
                doubleSlideSeekBar.setProgressHigh(infinite);
                textView.setText(lowSeekBar + "元-" + highSeekBar + "元");
            }
        });
        //确定
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowMoney = lowSeekBar;
                highMoney = highSeekBar;
                popupWindow.dismiss();
                // This call assumes a listener has been set by the time confirm is tapped.
                if (index == 0)
                    selectString = "不限";
                else
                    selectString = lowMoney + "元-" + highMoney + "元";
                listener.onClickOk(lowMoney, highMoney, selectString);
            }
        });

    }


    /**
     * 重置单选按钮的数据
     */
    private void resetMoneny() {
        // Each case maps a preset row to bounds, e.g. index 2 gives 1500 to 2000 and the label
        // "1500元-2000元". An index outside 0 to 5, including -1, matches no case and keeps the
        // previous lowMoney and highMoney.
        switch (index) {
            case 0:
                lowMoney = infinitesimal;
                highMoney = infinite;
                break;
            case 1:
                lowMoney = 1000;
                highMoney = 1500;
                break;
            case 2:
                lowMoney = 1500;
                highMoney = 2000;
                break;
            case 3:
                lowMoney = 2000;
                highMoney = 2500;
                break;
            case 4:
                lowMoney = 2500;
                highMoney = 3000;
                break;
            case 5:
                lowMoney = 3000;
                highMoney = infinite;
                break;
        }
        lowSeekBar = lowMoney;
        highSeekBar = highMoney;

        // The slider and its label go back to the full 0 to 50000 range here, whatever preset was
        // chosen.
        doubleSlideSeekBar.setRange(infinitesimal,infinite);
        doubleSlideSeekBar.setProgressLow(infinitesimal);
        doubleSlideSeekBar.setProgressHigh(infinite);
        textView.setText("0元-50000元");
        if (index == 0)
            selectString = "不限";
        else
            selectString = lowMoney + "元-" + highMoney + "元";
        // During construction index is still -1, so no report is attempted before setlistener
        // could have been called.
        if (index != -1) {
            listener.onClickOk(lowMoney, highMoney, selectString);
        }
    }

    /**
     * Returns the slider and label to the committed bounds, discarding any unconfirmed drag; e.g.
     * committed 1000 to 1500 puts the thumbs there again.
     */
    public void continueData() {
        lowSeekBar = lowMoney;
        highSeekBar = highMoney;
        doubleSlideSeekBar.setProgressLow(lowMoney);
        doubleSlideSeekBar.setProgressHigh(highMoney);
        textView.setText(lowMoney + "元-" + highMoney + "元");
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setlistener(listener listener) {
        this.listener = listener;
    }

    public interface listener {
        void onClick(String name, int position);

        /**
         * Called with whole-yuan bounds and the display label, from the confirm button and from
         * preset selection.
         */
        void onClickOk(int low, int high, String selectStr);
    }
}
