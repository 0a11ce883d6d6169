// Stand-in for BannerComponent (shizhefei ViewPagerIndicator), written for this app: an
// IndicatorViewPager for banners. After startAutoPlay it turns to the next page every
// setAutoPlayTime milliseconds (wrapping from the last page to the first), pausing while the user
// drags and while the pager is detached from the window.
package com.shizhefei.view.indicator;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

public class BannerComponent extends IndicatorViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long autoPlayTime = 3000;
    private boolean autoPlaying;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                setCurrentItem(next, true);
            }
            schedule();
        }
    };

    /**
     * @param indicatorClickable whether tapping a tab of the indicator turns to its page
     */
    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager, indicatorClickable);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(nextPage);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    schedule();
                }
            }
        });
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                schedule();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(nextPage);
            }
        });
    }

    public void setAutoPlayTime(long autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
        schedule();
    }

    public void startAutoPlay() {
        autoPlaying = true;
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (autoPlaying) {
            handler.postDelayed(nextPage, autoPlayTime);
        }
    }
}
