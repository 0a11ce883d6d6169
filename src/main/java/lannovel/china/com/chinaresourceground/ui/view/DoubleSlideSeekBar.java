/*
 * A horizontal range bar with two draggable thumbs whose center positions in pixels, mOffsetLow
 * and mOffsetHigh, are the state shared by measuring, touch handling, drawing and the public
 * setters. onMeasure fits the track to the offered width and places the thumbs from the stored
 * ratios; onTouchEvent classifies a press with getAreaFlag, moves a thumb and calls refresh to
 * redraw. onDraw paints the track and thumbs, then converts the offsets back into values in the
 * range from setRange and reports them to the listener. setProgressLow and setProgressHigh update
 * ratios and offsets and set isEdit, which keeps draws from reporting until the next press.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

import lannovel.china.com.chinaresourceground.R;

/**
 * 双滑块进度条
 */

public class DoubleSlideSeekBar extends View {
    /**
     * The empty set clears the pressed look; the pressed set is applied to a thumb while it is
     * touched.
     */
    private static final int[] STATE_NORMAL = {};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed,
            android.R.attr.state_window_focused};

    private Drawable notScrollBarBg;//还没有设置的进度条背景
    private Drawable hasScrollBarBg;//已经设置的进度条背景
    private Drawable mThumbLow;//左滑块背景
    private Drawable mThumbHigh;//右滑块背景


    private int mScollBarWidth;//进度条的长度
    private int mThumbWidth;//滑块的宽度
    private int mScollBarHeight;//进度条的高度
    private int mThumbHeight;//滑块的高度
    /**
     * Offsets are thumb centers measured from the view's left edge, kept between mThumbWidth / 2
     * and mDistance + mThumbWidth / 2.
     */
    private double mOffsetLow = 0;//回调左偏值
    private double mOffsetHigh = 0;//回调右偏值
    private int mDistance = 0;//滑块可滑动的距离
    private int mThumbMarginTop = 30;//默认滑块距顶端距离
    private int touchArea = 0;//区分两个滑块

    /**
     * Ratios from 0 to 1 of mDistance, reapplied on every onMeasure, so values set before or
     * between measurements survive a remeasure.
     */
    private double defaultScreenLow = 0;//左滑块默认位置比例
    private double defaultScreenHigh = 1;//右滑块默认位置比例

    private static final int CLICK_INVAILD = 0;//无效区域
    private static final int CLICK_ON_LOW = 1;//左滑块
    private static final int CLICK_ON_HIGH = 2;//右滑块
    private static final int CLICK_IN_LOW_AREA = 3;//减小进度条区域(单击的时候左滑块向左移动)
    private static final int CLICK_IN_HIGH_AREA = 4;//增加进度条区域(单击的时候右滑块向右移动)
    private static final int CLICK_OUT_AREA = 5;//超出容忍区域

    private static final String TAG = "DoubleSlideSeekBar";

    private boolean isEdit = false;//是否由外部设置进度，为true时不回调onProgressChanged

    private int minLow = 0;//左滑块的最小值
    private int maxHigh = 100;//右滑块的最大值
    /**
     * Value units per percent of travel: a reported value is percent times multiple plus minLow.
     */
    private float multiple = (float) 1;//倍数(具体的范围的100的倍数)

    public DoubleSlideSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        notScrollBarBg = res.getDrawable(R.drawable.not_scrollbar_bg);
        hasScrollBarBg = res.getDrawable(R.drawable.has_scrollbar_bg);
        mThumbLow = res.getDrawable(R.mipmap.seekbar_thumb);
        mThumbHigh = res.getDrawable(R.mipmap.seekbar_thumb);
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);
        // These intrinsic sizes are only starting values; onMeasure replaces the track width with
        // the measured width.
        mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
        mScollBarHeight = notScrollBarBg.getIntrinsicHeight();
        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();
    }

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        mScollBarWidth = widthSize;
        mOffsetHigh = mScollBarWidth - mThumbWidth / 2;
        mOffsetLow = mThumbWidth / 2;
        // Thumb centers can travel the width minus one thumb; e.g. width 600 and thumb 40 give
        // mDistance 560, and the default ratios 0 and 1 give offsets 20 and 580.
        mDistance = mScollBarWidth - mThumbWidth;
        mOffsetLow = formatDouble(defaultScreenLow * mDistance) + mThumbWidth / 2;
        mOffsetHigh = formatDouble(defaultScreenHigh * mDistance) + mThumbWidth / 2;
        // The height ignores heightMeasureSpec: top margin plus thumb height plus 2 px, while the
        // width is taken straight from the spec size.
        setMeasuredDimension(widthSize, mThumbMarginTop + mThumbHeight + 2);
    }

    private int measureWidth(int measureSpec) {
        return MeasureSpec.getSize(measureSpec);
    }

    private int measureHeight(int measureSpec) {
        int result = 100;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            result = 100;//wrap content
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED);
        paint.setTextSize(20);
        // The track is centered on the thumbs' middle line; e.g. margin 30, thumb height 40 and
        // bar height 10 give top 45 and bottom 55.
        int top = (mThumbHeight / 2 + mThumbMarginTop) - mScollBarHeight / 2;
        int bottom = top + mScollBarHeight;
        // The background track spans the extreme thumb positions, and the filled track is drawn
        // over it between the two current offsets.
        notScrollBarBg.setBounds(mThumbWidth / 2, top, mScollBarWidth - mThumbWidth / 2, bottom);
        notScrollBarBg.draw(canvas);
        hasScrollBarBg.setBounds((int) mOffsetLow, top, (int) mOffsetHigh, bottom);
        hasScrollBarBg.draw(canvas);
        mThumbLow.setBounds((int) (mOffsetLow - (double) (mThumbWidth / 2)), mThumbMarginTop, (int) (mOffsetLow + (double) (mThumbWidth / 2)), mThumbMarginTop + mThumbHeight);
        mThumbLow.draw(canvas);
        mThumbHigh.setBounds((int) (mOffsetHigh - (double) (mThumbWidth / 2)), mThumbMarginTop, (int) (mOffsetHigh + (double) (mThumbWidth / 2)), mThumbMarginTop + mThumbHeight);
        mThumbHigh.draw(canvas);
        // The offset minus half a thumb, divided by mDistance, becomes a percent rounded to two
        // places; e.g. offset 160, half thumb 20 and mDistance 560 give 25.0, and with
        // setRange(100, 300) that reports 25 * 2 + 100 = 150.
        double progressLow = formatDouble((mOffsetLow - (double) (mThumbWidth / 2)) * 100 / (double) (mDistance)) * multiple + minLow;
        double progressHigh = formatDouble((mOffsetHigh - (double) (mThumbWidth / 2)) * 100 / (double) (mDistance)) * multiple + minLow;
        // Values are reported from every draw, not only from touches, unless an outside setter has
        // set isEdit.
        if (mBarChangeListener != null && !isEdit)
            mBarChangeListener.onProgressChanged(this, progressLow, progressHigh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressBefore();
                // isEdit is cleared only when a listener exists, so touches resume reporting after
                // an outside set.
                isEdit = false;
            }
            // Pressing on a thumb only marks it as pressed, while pressing in an area jumps the
            // matching thumb to the touch x, clamped to the ends of the track.
            touchArea = getAreaFlag(event);
            if (touchArea == CLICK_ON_LOW) {//滑动左滑块
                mThumbLow.setState(STATE_PRESSED);//设置touch状态
            } else if (touchArea == CLICK_ON_HIGH) {//滑动右滑块
                mThumbHigh.setState(STATE_PRESSED);//设置touch状态
            } else if (touchArea == CLICK_IN_LOW_AREA) {
                mThumbLow.setState(STATE_PRESSED);
                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                    mOffsetLow = mDistance + mThumbWidth / 2;
                } else {
                    mOffsetLow = formatDouble(event.getX());
                }
            } else if (touchArea == CLICK_IN_HIGH_AREA) {
                mThumbHigh.setState(STATE_PRESSED);
                if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
                    mOffsetHigh = mDistance + mThumbWidth / 2;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                }
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchArea == CLICK_ON_LOW) {
                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
                    // Dragging the low thumb past the right end parks both thumbs there; inside
                    // the track, if low passes high, high is pushed along so low never exceeds
                    // high.
                    mOffsetLow = mDistance + mThumbWidth / 2;
                    mOffsetHigh = mOffsetLow;
                } else {
                    mOffsetLow = formatDouble(event.getX());
                    if (mOffsetHigh - mOffsetLow <= 0) {
                        if (mOffsetLow <= mDistance + mThumbWidth / 2) {
                            mOffsetHigh = mOffsetLow;
                        } else {
                            mOffsetHigh = mDistance + mThumbWidth / 2;
                        }
                    }
                }
            } else if (touchArea == CLICK_ON_HIGH) {
                // Mirror of the low thumb: dragging past the left end parks both thumbs there, and
                // passing the low thumb pushes it along.
                if (event.getX() < mThumbWidth / 2) {
                    mOffsetHigh = mThumbWidth / 2;
                    mOffsetLow = mOffsetHigh;
                } else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                    mOffsetHigh = mDistance + mThumbWidth / 2;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                    if (mOffsetHigh - mOffsetLow <= 0) {
                        if (mOffsetHigh >= mThumbWidth / 2) {
                            mOffsetLow = mOffsetHigh;
                        } else {
                            mOffsetLow = mThumbWidth / 2;
                        }
                    }
                }
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            if (mBarChangeListener != null)
                mBarChangeListener.onProgressAfter();
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Every test requires y inside the thumbs' band, and the low thumb is tested first, so it wins
     * where the thumbs overlap. Areas split at the midpoint of the offsets; e.g. offsets 100 and
     * 400 with half thumb 20: x 50 or 200 is the low area, x 300 or 450 the high area.
     */
    public int getAreaFlag(MotionEvent evt) {
        int top = mThumbMarginTop;
        int bottom = top + mThumbHeight;
        // 左滑块区域判断
        if (evt.getY() >= top && evt.getY() <= bottom) {
            if (evt.getX() >= mOffsetLow - mThumbWidth / 2 && evt.getX() <= mOffsetLow + mThumbWidth / 2) {
                return CLICK_ON_LOW;
            }
        }
        if (evt.getY() >= top && evt.getY() <= bottom) {
            if (evt.getX() >= mOffsetHigh - mThumbWidth / 2 && evt.getX() <= mOffsetHigh + mThumbWidth / 2) {
                return CLICK_ON_HIGH;
            }
        }
        // 触发左滑块移动区域(有效范围)
        if (evt.getY() >= top && evt.getY() <= bottom) {
            if ((evt.getX() >= 0 && evt.getX() < (mOffsetLow - mThumbWidth / 2)) || (evt.getX() > (mOffsetLow + mThumbWidth / 2) && evt.getX() <= (mOffsetHigh + mOffsetLow) / 2)) {
                return CLICK_IN_LOW_AREA;
            }
        }
        // 有效区域判断(右滑块移动区域)
        if (evt.getY() >= top && evt.getY() <= bottom) {
            if ((evt.getX() > (mOffsetHigh + mOffsetLow) / 2 && evt.getX() < (mOffsetHigh - mThumbWidth / 2)) || (evt.getX() > (mOffsetHigh + mThumbWidth / 2) && evt.getX() <= mScollBarWidth)) {
                return CLICK_IN_HIGH_AREA;
            }
        }

        // Inside the bar's box but matched by none of the tests above.
        if ((evt.getX() >= 0 && evt.getX() <= mScollBarWidth) && (evt.getY() >= top && evt.getY() <= bottom)) {
            return CLICK_INVAILD;
        }
        return CLICK_OUT_AREA;
    }

    /**
     * 所有的操作最后都会调用到这个方法,这个方法会通知重绘
     */
    private void refresh() {
        invalidate();
    }

    /**
     * 外部设置当前左标尺值
     */
    public void setProgressLow(int value) {
        // After the next line f equals (value - minLow) / (maxHigh - minLow); e.g. range 0 to 100
        // and value 25 give 0.25, which with mDistance 560 gives offset 140 + 20 = 160.
        float f = (float) (maxHigh - value) / (float) (maxHigh - minLow);//因为是左边标尺向右靠齐所以要用总范围减去当前的
        f = 1 - f;
        defaultScreenLow = f;
        mOffsetLow = f * mDistance;
        mOffsetLow = formatDouble(mOffsetLow) + mThumbWidth / 2;
        // Suppresses reporting from the coming draws so an outside set is not echoed back to the
        // listener.
        isEdit = true;
        refresh();
    }

    /**
     * 外部设置当前右标尺值
     */
    public void setProgressHigh(int value) {
        float f = (float) (maxHigh - value) / (float) (maxHigh - minLow);//因为是右边标尺向左靠齐所以要用总范围减去当前的
        f = 1 - f;
        defaultScreenHigh = f;
        mOffsetHigh = f * mDistance;
        mOffsetHigh = formatDouble(mOffsetHigh) + mThumbWidth / 2;
        isEdit = true;
        refresh();
    }

    /**
     * 设置进度条范围   设置的值必须是是100的倍数  如：100 200
     *
     * @param low  起始值
     * @param high 结束值
     */
    public void setRange(int low, int high) {
        int count = 100;
        // Computed with integer division, so the span should be a multiple of 100 as asked above;
        // e.g. 100 to 300 gives 2. Offsets are not moved, so the thumbs keep their positions and
        // only the reported values change.
        multiple = (high - low) / count;
        minLow = low;
        maxHigh = high;
        refresh();
    }

    private OnSeekBarChangeListener mBarChangeListener;

    /**
     * 滑动的接口方法的实例化
     *
     * @param listener 这个接口实例
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mBarChangeListener = listener;
    }

    /**
     * onProgressBefore comes on each press, onProgressChanged from each draw, and onProgressAfter
     * on release or cancel.
     */
    public interface OnSeekBarChangeListener {
        public void onProgressChanged(DoubleSlideSeekBar seekBar, double progressLow, double progressHigh);

        public void onProgressBefore();

        public void onProgressAfter();
    }

    /**
     * 保留两位小数
     */
    public static double formatDouble(double value) {
        // BigDecimal takes the double's exact binary value, then rounds half up to two places;
        // e.g. 123.456 becomes 123.46.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
