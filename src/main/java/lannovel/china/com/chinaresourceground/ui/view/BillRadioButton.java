/*
 * A radio button that draws up to two extra labels on its right side, to the left of its right
 * compound drawable: a red hint next to the drawable and a gray point text to the left of that.
 * setBillHint stores both strings and invalidates the view, and onDraw paints them over the
 * standard button. Both paints use 12sp text and are set up once from the constructors.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public class BillRadioButton extends AppCompatRadioButton{

    private String hintContent;

    private String pointContent;

    Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BillRadioButton(Context context) {
        super(context);
        initPaint();
    }

    public BillRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Either argument may be null or empty; an empty label is simply not drawn.
     */
    public void setBillHint(String hint,String pointHint){
        hintContent = hint;
        pointContent=pointHint;
        invalidate();
    }

    private void initPaint() {
        // 红色
        redPaint.setColor(Color.RED);
        redPaint.setTextSize(DensityUtil.spToPx(getContext(), 12));


        // 灰色
        grayPaint.setColor(Color.GRAY);
        grayPaint.setTextSize(DensityUtil.spToPx(getContext(), 12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A right compound drawable must be set, because its width is read whenever either label
        // is present.
        if (!TextUtils.isEmpty(hintContent)||!TextUtils.isEmpty(pointContent)) {
            // 右侧图片宽度
            int rightDrawableWidth = getCompoundDrawables()[2].getIntrinsicWidth();
            // Starts at the drawable's left edge, so that without a hint the point text is placed
            // relative to the drawable itself.
            int leftX=  getWidth()-rightDrawableWidth;
            if (!TextUtils.isEmpty(hintContent)){
                // Example: width 300, a 24px drawable, 8px padding and a 40px hint put the hint's
                // left edge at 300 - 24 - 8 - 40 = 228.
                float hintWidth = redPaint.measureText(hintContent);
                float textHeight = redPaint.getFontMetrics().descent - redPaint.getFontMetrics().ascent;
                // 绘制图形的左部的x位置
                 leftX = getWidth() - rightDrawableWidth - getCompoundDrawablePadding()
                        - (int) hintWidth;
                canvas.save();
                canvas.translate(leftX, 0);
                // The baseline sits half a text height below the middle of the area above the
                // bottom padding, which roughly centres the text vertically.
                canvas.drawText(hintContent, 0, (getHeight() - getPaddingBottom()
                                + textHeight) / 2.0f, redPaint);
                canvas.restore();
            }


            if (!TextUtils.isEmpty(pointContent)){
                float pointWidth = grayPaint.measureText(pointContent);
                float pointTextHeight = grayPaint.getFontMetrics().descent - grayPaint.getFontMetrics().ascent;
                // The point text ends one drawable padding left of leftX. Continuing the example,
                // a 30px point text starts at 228 - 30 - 8 = 190.
                int pointX = leftX-(int) pointWidth - getCompoundDrawablePadding();
                canvas.save();
                canvas.translate(pointX, 0);
                canvas.drawText(pointContent, 0, (getHeight() - getPaddingBottom()
                                + pointTextHeight) / 2.0f, grayPaint);
                canvas.restore();
            }

        }
    }
}
