package lannovel.china.com.chinaresourceground.utils;

import android.view.View;

/**
 * 节流阀
 */

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long last = 0;

    @Override
    public void onClick(View view) {
        // A click that passes the 500 ms check resets last to 0, so the click after it always runs
        // and opens a new window.
        if (last == 0) {
            last = System.currentTimeMillis();
            onClickOnce(view);
        } else if (System.currentTimeMillis() - last > 500) {
            onClickOnce(view);
            last = 0;
        }
    }

    public abstract void onClickOnce(View view);
}
