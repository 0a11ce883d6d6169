/*
 * Vertical index strip that draws each string of pyIndexLists in equal rows over the measured
 * height and highlights the row under the finger. dispatchTouchEvent records the down point and
 * marks a slide once movement passes the touch slop. onTouchEvent then turns the touch y into a
 * 1-based row in position and redraws. onDraw paints that entry red, keeps it in selectTxt and
 * reports it with isFinished false, and lifting the finger reports it with true. The list and
 * listener must be set before the view is measured and drawn.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * Description：侧边栏快速索引 view
 */

public class MySlideView extends View {

    /**
     * 1-based row under the finger, where 0 means nothing is highlighted because onDraw compares
     * it with i + 1.
     */
    private int position = 0;
    private List<String> pyIndexLists;
    private Paint paint;
    private Rect mBound;
    /**
     * Running row bottom for onDraw. Each drawn letter advances it by one row, so it must be
     * reset to one row height before every redraw.
     */
    private int rowBottomY;
    /**
     * Set only in onMeasure; the row height everywhere is mHeight divided by the list size.
     */
    private int mHeight;
    private int mWidth;
    private int yMove;
    private int yDown;
    /**
     * Set by dispatchTouchEvent, which runs before onTouchEvent, so ACTION_MOVE only moves the
     * highlight after the finger has travelled past mTouchSlop.
     */
    private boolean isSlide;
    private int mTouchSlop;
    /**
     * Last entry onDraw highlighted; ACTION_UP reports it even though the highlight is being
     * cleared.
     */
    private String selectTxt;

    private onTouchListener listener;

    public MySlideView(Context context) {
        this(context, null);
    }

    public MySlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

        mTouchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
    }


    public List<String> getPyIndexLists() {
        return pyIndexLists;
    }

    /**
     * Only stores the list without requesting layout or redraw, so a new list appears on the next
     * measure and draw.
     */
    public void setPyIndexLists(List<String> pyIndexLists) {
        this.pyIndexLists = pyIndexLists;
    }


    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        mBound = new Rect();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, 0, mWidth, mHeight, paint);
        if (pyIndexLists.size() != 0) {
            rowBottomY = mHeight / pyIndexLists.size();
        }
        for (int i = 0; i < pyIndexLists.size(); i++) {
            String text = pyIndexLists.get(i);
            if (i == position - 1) {
                paint.setColor(getResources().getColor(R.color.red));
                selectTxt = pyIndexLists.get(i);
                // The listener hears about the highlighted entry on every redraw during a touch,
                // with isFinished false.
                listener.showTextView(selectTxt,false);
            } else {

                paint.setColor(getResources().getColor(R.color.theme_color));
            }
            paint.setTextSize(40);
            paint.getTextBounds(text, 0, text.length(), mBound);
            // Centres the text horizontally and puts its baseline one text height above the row
            // bottom: with rows of 20 px and text 14 px high, the first baseline is at 6.
            canvas.drawText(text, (mWidth - mBound.width()) * 1 / 2, rowBottomY - mBound.height(), paint);
            rowBottomY += mHeight / pyIndexLists.size();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int y = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                yDown = y;
                break;
            case MotionEvent.ACTION_MOVE:
                yMove = y;
                if (Math.abs(yMove - yDown) > mTouchSlop) {
                    isSlide = true;
                }
                break;

            default:
                break;
        }

        // Only observes the touch; passing the event on lets onTouchEvent handle it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                rowBottomY = mHeight / pyIndexLists.size();
                // Divides by n rows. With mHeight 540, 27 letters and y 45: 540 / 27 = 20 and
                // 45 / 20 + 1 = 3, so index 2 is highlighted.
                position = y / (mHeight / pyIndexLists.size()) + 1;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSlide) {
                    rowBottomY = mHeight / pyIndexLists.size();
                    // One row is mHeight / n here. With mHeight 540, 27 letters and y
                    // 45: 540 / 27 = 20, then 45 / 20 + 1 = 3.
                    position = y / (mHeight / pyIndexLists.size()) + 1;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // selectTxt still holds the last highlighted entry here, because invalidate only
                // schedules the redraw that clears it.
                rowBottomY = mHeight / pyIndexLists.size();
                position = 0;
                invalidate();
                listener.showTextView(selectTxt,true);
                break;


            default:
                break;
        }
        // Consumes every event so the view keeps receiving the MOVE and UP events of the gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width, height;

        // Without an exact size the view takes half of what the parent offers, for example 500 px
        // of an AT_MOST 1000.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = widthSize * 1 / 2;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = heightSize * 1 / 2;
        }
        mWidth = width;
        mHeight = height;

        // The empty check avoids dividing by zero when no entries are set.
        if (pyIndexLists.size() != 0) {
            rowBottomY = mHeight / pyIndexLists.size();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // While the window is hidden, rowBottomY is put back to one row so the next draw starts at
        // the top.
        if (visibility != View.VISIBLE) {
            if (ValueUtils.isListEmpty(pyIndexLists)) {
                return;
            }
            rowBottomY = mHeight / pyIndexLists.size();
        }
    }

    public interface onTouchListener {
        void showTextView(String letter, boolean isFinished);
    }

    public void setTouchListener(onTouchListener listener) {
        this.listener = listener;
    }
}
