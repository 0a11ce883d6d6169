package lannovel.china.com.chinaresourceground.ui.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {

    final float MIN_SCALE = 0.8f;
    final float MIN_ALPHA = 0.5F;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and ±1 one page away. Scale is 1 - 0.2·|position|, and
        // alpha is 1 - 0.5·|position|, giving 0.8 and 0.5 at ±1. Math.abs below keeps alpha
        // non-negative past ±2.
        float scale = position < 0 ? (1 - MIN_SCALE) * position + 1 : (1 - MIN_SCALE) * -position + 1;
        float alpha = position < 0 ? MIN_ALPHA * position + 1 : (1 - MIN_ALPHA) * -position + 1;
        // Pivoting on the edge nearest the centre makes side pages shrink toward the current page.
        if (position < 0) {
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight() / 2);
        } else {
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.abs(alpha));

    }
}
