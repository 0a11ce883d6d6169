// Stand-in for ColorBar (shizhefei ViewPagerIndicator), written for this app: the plain coloured
// bar a ScrollIndicatorView draws under its selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar {

    private final int color;
    private final int height;

    /**
     * @param height bar height in pixels
     */
    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }
}
