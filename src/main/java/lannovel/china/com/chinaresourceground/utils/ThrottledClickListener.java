package lannovel.china.com.chinaresourceground.utils;

import android.view.View;

/**
 * 节流阀
 */

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long last = 0;

    @Override
    public void onClick(View view) {
        // A click that passes the 500 ms check records its time, so clicks within the next
        // 500 ms are ignored.
        if (last == 0) {
            last = System.currentTimeMillis();
            onClickOnce(view);
        } else if (System.currentTimeMillis() - last > 500) {
            last = System.currentTimeMillis();
            onClickOnce(view);
        }
    }

    public abstract void onClickOnce(View view);
}
