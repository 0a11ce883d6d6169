/*
 * A vertical layout of a body text with a tappable toggle line under it, hidden at first. setText
 * shows the whole text and posts a check that runs after layout, when the line count is known.
 * Only when the text runs past three lines does the toggle appear and the text collapse. From then
 * on each toggle click flips the expanded flag, and applyState rewrites the line limit, the
 * ellipsis and the toggle label from that one flag.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows its first lines only, with a "展开"/"收起" toggle when it is longer.
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView contentTv;
    private TextView toggleTv;
    private boolean expanded = false;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        contentTv = new TextView(context);
        contentTv.setTextColor(0xFF666666);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setLineSpacing(0, 1.2f);
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleTv = new TextView(context);
        toggleTv.setTextColor(0xFFFF8A00);
        toggleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleTv.setGravity(Gravity.END);
        toggleTv.setVisibility(GONE);
        addView(toggleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is only visible for long text, so flipping here always moves between
                // a real collapsed state and a real expanded one.
                expanded = !expanded;
                applyState();
            }
        });
    }

    /**
     * Shows the text collapsed; the toggle appears once the text is known to need more lines.
     */
    public void setText(String text) {
        // New text always starts collapsed. The limit is lifted before the text is set so the
        // posted check counts every line, not the three left over from an earlier collapsed text.
        expanded = false;
        contentTv.setMaxLines(Integer.MAX_VALUE);
        contentTv.setEllipsize(null);
        contentTv.setText(text);
        toggleTv.setVisibility(GONE);
        // The line count is known only after layout.
        contentTv.post(new Runnable() {
            @Override
            public void run() {
                // For example, text that wraps to five lines shows the toggle and is cut to three
                // with an ellipsis. Text of exactly three lines keeps the toggle hidden and stays
                // whole.
                if (contentTv.getLineCount() > COLLAPSED_LINES) {
                    toggleTv.setVisibility(VISIBLE);
                    applyState();
                }
            }
        });
    }

    /**
     * Keeps the text, the ellipsis and the label in step with expanded; called after each flip and
     * once the length check finds long text.
     */
    private void applyState() {
        if (expanded) {
            contentTv.setMaxLines(Integer.MAX_VALUE);
            contentTv.setEllipsize(null);
            toggleTv.setText("收起");
        } else {
            contentTv.setMaxLines(COLLAPSED_LINES);
            contentTv.setEllipsize(TextUtils.TruncateAt.END);
            toggleTv.setText("展开");
        }
    }
}
