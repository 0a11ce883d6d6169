/*
 * A LinearLayout that paints a white rounded rectangle with a theme-coloured shadow behind its
 * children. The paint is created once in the constructor, and the shadow layer is applied each
 * time the view draws.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.app.common.util.UIUtil;

import lannovel.china.com.chinaresourceground.R;

public class CustomShadowView extends LinearLayout {
    private Paint mPaint;
    public CustomShadowView(Context context) {
        this(context, null);
    }

    public CustomShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        // A Paint shadow layer renders only with software drawing, so hardware acceleration is
        // turned off for this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn later in dispatchDraw, so they appear on top of this rectangle. The
        // rectangle stops 5px short of the right and bottom edges, which leaves room for the 2px
        // shadow offset and its blur.
        super.onDraw(canvas);
        // 设置阴影效果
        // 四个参数分别：大小、X偏移量、Y偏移量、颜色
        mPaint.setShadowLayer(UIUtil.dipToPx(getContext(), 2), 2, 2,
                getResources().getColor(R.color.theme_color));
        // 绘制矩形背景
        // 四个参数分别：左边起始坐标；顶部起始坐标；右边结束坐标；底部结束坐标
        canvas.drawRoundRect(new RectF(0, 0, getMeasuredWidth() - 5,
                getMeasuredHeight() - 5), UIUtil.dipToPx(getContext(), 4),
                UIUtil.dipToPx(getContext(), 4), mPaint);
    }
}
