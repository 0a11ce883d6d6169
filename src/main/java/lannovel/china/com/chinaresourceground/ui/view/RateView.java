/*
 * Horizontal five-star rating bar. Each of the five equal-width cells is a vertical LinearLayout
 * holding a star image and, unless onlyStar is set, a title text, and selecting a cell drives the
 * star selector and the text colour state list. The constructor reads the styled attributes and
 * builds the cells through init. A tap on a cell while editable, or setCurrentLevel, goes to
 * click, which selects cells up to that index, shows only its title, stores the 1-based level and
 * notifies the StarSelectionListener.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;

public class RateView extends LinearLayout {
    public static final int NUM_OF_STARS = 5;
    private CharSequence[] rateTitle = null;
    /**
     * -1 means no rating; after click it holds the selected index plus one, so 1 to 5, or 0 when
     * nothing is selected.
     */
    private int currentLevel = -1;
    private boolean editable = true;
    private boolean onlyStar = false;
    private int defaultTextSize = 0;
    private int defaultStarSize = 0;
    private StarSelectionListener starSelectionListener;

    public RateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RateView, defStyleAttr, 0);
        init(a);
    }

    public RateView(Context context) {
        this(context, null);
    }

    /**
     * init(null) skips the attribute block, so onlyStar, titles and sizes keep their values;
     * removeAllViews comes first because later code reaches cells by child index 0 to 4.
     */
    public void reset() {
        editable = true;
        currentLevel = -1;
        removeAllViews();
        init(null);
    }

    public void setStarSelectionListener(StarSelectionListener starSelectionListener) {
        this.starSelectionListener = starSelectionListener;
    }

    public RateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The five cells must already exist and the array needs at least five entries; with onlyStar
     * set, only the stored titles change.
     */
    public void setRateTitle(String[] rateTitle) {
        this.rateTitle = rateTitle;
        for (int i = 0; i < NUM_OF_STARS; i++) {
            LinearLayout parent = (LinearLayout) getChildAt(i);
            if (!onlyStar) {
                ((TextView) parent.getChildAt(1)).setText(rateTitle[i]);
            }
        }

    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private void init(TypedArray a) {
        setOrientation(HORIZONTAL);
        if (a != null) {
            this.onlyStar = a.getBoolean(R.styleable.RateView_rateOnlyStar, false);
            this.editable = a.getBoolean(R.styleable.RateView_rateEditable, true);
            this.currentLevel = a.getInt(R.styleable.RateView_rateLevel, -1);
            this.rateTitle = a.getTextArray(R.styleable.RateView_rateTitles);
            if (rateTitle == null) {
                this.rateTitle = new String[]{"很差", "差", "一般", "满意", "超赞"};
            }
            this.defaultTextSize = a.getDimensionPixelSize(R.styleable.RateView_rateTextSize, getResources().getDimensionPixelSize(R.dimen.rate_text_size));
            if (onlyStar) {
                // -1 equals LayoutParams.MATCH_PARENT, so a star without titles fills its cell's
                // height.
                defaultStarSize = -1;
            } else {
                defaultStarSize = a.getDimensionPixelSize(R.styleable.RateView_rateStarSize, getResources().getDimensionPixelSize(R.dimen.rate_star_size));
            }

            a.recycle();
        }
        for (int i = 0; i < NUM_OF_STARS; i++) {
            final int finalI = i;
            LinearLayout parent = new LinearLayout(getContext());
            parent.setSelected(false);
            parent.setOrientation(VERTICAL);
            ImageView star = new ImageView(getContext());
            star.setImageResource(R.drawable.selector_rate_star);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, defaultStarSize);
            lp.gravity = Gravity.CENTER;
            star.setLayoutParams(lp);
            parent.addView(star);
            if (!onlyStar) {
                if (rateTitle != null) {
                    TextView rateTv = new TextView(getContext());
                    rateTv.setText(rateTitle[i]);
                    LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    tvlp.gravity = Gravity.CENTER;
                    rateTv.setLayoutParams(tvlp);
                    rateTv.setGravity(Gravity.CENTER);
                    rateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                    // Selection set on the cell propagates to its children, so the star and the
                    // text pick their selected or plain states.
                    rateTv.setTextColor(getResources().getColorStateList(R.color.color_rate_text));
                    rateTv.setSingleLine(true);
                    rateTv.setEllipsize(TextUtils.TruncateAt.END);

                    parent.addView(rateTv);
                }
            }

            // Zero width plus weight 1 splits the row's width evenly among the five cells; the
            // weight is set on the same object after setLayoutParams, so it still applies.
            LinearLayout.LayoutParams parentlp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            parentlp.gravity = Gravity.CENTER;
            parent.setLayoutParams(parentlp);
            parentlp.weight = 1f;
            addView(parent);
            // A level read from attributes selects cells 0 to currentLevel, so rateLevel 2 selects
            // three cells.
            if (currentLevel != -1) {
                if (i <= currentLevel) {
                    parent.setSelected(true);
                }
            }
            parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // editable is read at tap time, so setEditable affects cells already built.
                    if (editable) {
                        click(finalI);
                    }
                }
            });
        }
    }


    /**
     * 设置当前等级
     *
     * @param levelIndex(1~5)
     */
    public void setCurrentLevel(int levelIndex) {
        // For 3, click(2) selects cells 0 to 2, shows the third title and stores 3; for 0,
        // click(-1) clears every cell, stores 0 and skips the listener.
        click(levelIndex - 1);
    }

    /**
     * 获取当前的评分
     */
    public int getCurrentLevel() {
        return currentLevel;
    }

    private void click(int index) {
        // Indices above the last cell are clamped, so 7 selects all five and stores 5.
        if (index > (NUM_OF_STARS - 1)) {
            index = NUM_OF_STARS - 1;
        }
        for (int i = 0; i < NUM_OF_STARS; i++) {
            LinearLayout parent = (LinearLayout) getChildAt(i);
            if (i <= index) {
                parent.setSelected(true);
            } else {
                parent.setSelected(false);
            }
            if (!onlyStar) {
                // Child 1 is the title text; only the chosen cell's title stays visible, and the
                // others keep their space.
                parent.getChildAt(1).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
            }
        }
        currentLevel = index + 1;
        if (starSelectionListener != null && index != -1) {
            starSelectionListener.onStarSelected(currentLevel, (String) rateTitle[index]);
        }
    }


    public interface StarSelectionListener {
        void onStarSelected(int value, String desc);
    }
}
