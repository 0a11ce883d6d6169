/*
 * Drives a resend button's TextView: each tick disables clicks and shows the remaining whole
 * seconds in one of two text styles, and onFinish restores 重发 and re-enables clicks. setTvStyle
 * picks the style and should be called before start.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;

public class ResendCountDownTimer extends CountDownTimer {
    /**
     * 0 gives "重发(Ns)" in theme_color and 1 gives "Ns后重发" in text_blue3; any other value leaves
     * the text and color untouched on ticks and leaves the color untouched on finish.
     */
    private int styleCode = 0;
    private TextView tv;

    public ResendCountDownTimer(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);
        if (styleCode == 0) {
            // Integer division floors, so 59999 ms shows 59.
            tv.setText("重发(" + millisUntilFinished/1000 + "s)");
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.theme_color));
        } else if (styleCode == 1) {
            tv.setText(millisUntilFinished/1000 + "s后重发");
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_blue3));
        }
    }

    @Override
    public void onFinish() {
        tv.setText("重发");
        tv.setClickable(true);
        if (styleCode == 0) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.theme_color));
        } else if (styleCode == 1) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_blue3));
        }
    }

    public void setTvStyle(int code) {
        this.styleCode = code;
    }
}
