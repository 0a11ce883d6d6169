/*
 * Draws horizontal chart grid lines, each 1dp thick, from the bottom of the view upward every
 * 40dp. The bottom line uses the gray4 colour resource and every line above it a very light gray.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public class ChartLineView extends View {

    private Paint pLine;
    private int span=0;
    private int lineSpan=0;
    public ChartLineView(Context context) {
        super(context);
        init();
    }

    public ChartLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        pLine=new Paint(Paint.ANTI_ALIAS_FLAG);
        span =DensityUtil.dpToPx(1f);
        lineSpan=DensityUtil.dpToPx(40f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height=getHeight();
        // At a density where 40dp is 40px, a 100px-tall view gets lines ending at y = 100, 60 and
        // 20, and the loop stops once height drops below zero.
        while (height>=0) {
            if (height==getHeight()){
                pLine.setColor(getResources().getColor(R.color.gray4));
            }else {
                pLine.setColor(Color.parseColor("#F8F8F8"));
            }
            canvas.drawRect(0,height-span,getWidth(),height,pLine);
            height-=lineSpan;
        }
        super.onDraw(canvas);
    }
}
