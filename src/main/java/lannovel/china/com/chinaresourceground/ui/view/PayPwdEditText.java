package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Fixed-length digit code entry: a hidden EditText takes the input, and a row of boxes shows one
 * character (or a dot) each. Input stops at the length given to initStyle.
 */
public class PayPwdEditText extends RelativeLayout {

    private static final String DOT = "\u25CF";

    private EditText editText;
    private LinearLayout boxLayout;
    private TextView[] boxes = new TextView[0];
    private boolean showPwd = true;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The boxes lie over the EditText and take no touches, so a tap focuses the EditText.
        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBoxes();
            }
        });
    }

    /**
     * @param bgResId        drawable behind the boxes
     * @param pwdLength      number of boxes, and the most characters accepted
     * @param splitLineWidth width in px of the line between two boxes
     * @param splitLineColor colour resource of that line
     * @param pwdColor       colour resource of the characters
     * @param pwdSize        character size in sp
     */
    public void initStyle(int bgResId, int pwdLength, int splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        boxLayout.removeAllViews();
        boxLayout.setBackgroundResource(bgResId);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        boxes = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splitLineColor));
                boxLayout.addView(line, new LinearLayout.LayoutParams(splitLineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(getContext(), pwdColor));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            boxLayout.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
        // Text typed before the length was known is cut to it.
        String text = getPwdText();
        if (text.length() > pwdLength) {
            editText.setText(text.substring(0, pwdLength));
        }
        updateBoxes();
    }

    /**
     * false shows a dot for each character instead of the character.
     */
    public void setShowPwd(boolean showPwd) {
        this.showPwd = showPwd;
        updateBoxes();
    }

    public String getPwdText() {
        return editText.getText().toString();
    }

    /**
     * Focuses the view's input and opens the soft keyboard for it.
     */
    public void showKeyBord(PayPwdEditText view) {
        view.editText.setFocusable(true);
        view.editText.setFocusableInTouchMode(true);
        view.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void updateBoxes() {
        String text = getPwdText();
        for (int i = 0; i < boxes.length; i++) {
            if (i < text.length()) {
                boxes[i].setText(showPwd ? String.valueOf(text.charAt(i)) : DOT);
            } else {
                boxes[i].setText("");
            }
        }
    }
}
