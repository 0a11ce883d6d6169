/*
 * Builds color resources for views with a selected state. getColor resolves a color resource id
 * against the application context. The two factory methods build a drawable and a color list that
 * switch between a selected and a normal look. A last helper widens three-digit hex color strings.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;

public abstract class ColorUtils {
    public static int getColor(int id) {
        return ContextCompat.getColor(MyApplication.getApplication(),id);
    }

    public static StateListDrawable createSelectorDrawable() {
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(getColor(R.color.black));
        pressed.setShape(GradientDrawable.RECTANGLE);



        GradientDrawable selected = new GradientDrawable();
        selected.setColor(getColor(R.color.theme_color));
        selected.setShape(GradientDrawable.RECTANGLE);

        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(new int[]{android.R.attr.state_selected}, selected);
        listDrawable.addState(new int[]{-android.R.attr.state_selected}, pressed);
        // A StateListDrawable uses the first entry that matches, and the empty state set matches
        // anything, so this catch-all entry has to stay last.
        listDrawable.addState(new int[]{},pressed);

        return listDrawable;
    }

    public static ColorStateList createColorStateList(@ColorInt int normal,@ColorInt int selected) {
        // Colors pair with states by index: the selected color goes with state_selected, and the
        // normal color goes with not-selected and with the empty catch-all set.
        int[] colors = new int[]{selected,normal,normal};
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_selected,};
        states[1] =new int[] { -android.R.attr.state_selected };
        states[2] = new int [] { };

        return new ColorStateList(states, colors);
    }



    /**
     * Only a four-character string is widened, by doubling each character after the leading one,
     * so "#abc" becomes "#aabbcc"; any other length is returned unchanged.
     */
    public static String expandShortHex(String shortHex){
        if(4 == shortHex.length()){
            String longHex = "#";
            for(int i=1;i < shortHex.length();i++){
                longHex += shortHex.charAt(i) + "" + shortHex.charAt(i);
            }
            return longHex;
        }
        return shortHex;
    }
}
