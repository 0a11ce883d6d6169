/*
 * Base for detail screens on the compat activity. A fling detected by FlingBackListener always
 * finishes the screen, a page id hook drives analytics, and helpers grow views to make room for
 * the status bar and add a share icon to the custom toolbar. The status bar height is read once in
 * onCreate and reused by setStatusBar, so the helpers must be called after super.onCreate.
 */
package lannovel.china.com.chinaresourceground.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.interfaces.CustomShareListener;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.FlingBackListener;

public class BaseDetailActivity extends AppCompatActivity {

    GestureDetector gestureDetector;
    private int statusBarHeight = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarHeight = DensityUtil.getStatusBarHeight(this);
        FlingBackListener flingBackListener = new FlingBackListener(this);
        flingBackListener.setFinishListener(new FlingBackListener.FinishCallback() {
            @Override
            public void finish() {
                BaseDetailActivity.this.finish();
            }
        });
        gestureDetector = new GestureDetector(this, flingBackListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the detector first, with no screen excluded, and the event still
        // goes through normal dispatch.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getMtaPageId()!=null){
            com.umeng.analytics.MobclickAgent.onPageStart(getMtaPageId()); //统计页面开始（手动埋点）
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getMtaPageId()!=null){
            com.umeng.analytics.MobclickAgent.onPageEnd(getMtaPageId()); // 统计页面结束（手动埋点）
        }
    }

    /**
     * Returns null here, so analytics run only in subclasses that override it.
     */
    protected String getMtaPageId() {
        return null;
    }

    /**
     * Grows both the view with the given id and the toolbar by the status bar height, and pads the
     * toolbar top by the same amount so its content keeps its height below the bar. For example, a
     * 56 px toolbar with a 24 px bar becomes 80 px tall with 24 px of top padding.
     */
    protected void setStatusBar(int id, CustomToolbar toolbar) {
        //主要部分；
        appendStatusBarHeight(findViewById(id));
        //占位部分；
        View view = new View(this);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight
        );
        view.setLayoutParams(layoutParam);
        appendStatusBarHeight(toolbar);
        toolbar.setPadding(0,statusBarHeight,0,0);
    }

    /**
     * Adds to the current height, so calling it twice on a view adds the bar height twice. The
     * view needs layout params with a fixed pixel height.
     */
    private void appendStatusBarHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height += statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    //添加分享按钮
    public void addShareInToolbar(CustomToolbar toolbar) {
        // A null toolbar is ignored; otherwise the second right-hand image shows the share icon.
        if (toolbar != null) {
            toolbar.setmRightSecondImg(R.mipmap.ic_share);
            toolbar.setmRightSecondImgVisible(true);
            CustomShareListener listener = new CustomShareListener(this);
        }
    }


}
