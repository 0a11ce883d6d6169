/*
 * Checks that PayPwdEditText, styled with initStyle and set to hide digits, keeps only the first
 * six typed characters and shows a dot in the last box.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PayPwdEditTextTest {

    @Test
    public void entryStopsAtFullLengthAndHidesDigits() {
        PayPwdEditText pwd = new PayPwdEditText(RuntimeEnvironment.getApplication());
        pwd.initStyle(0, 6, 5, android.R.color.white, android.R.color.black, 20);
        pwd.setShowPwd(false);
        // Child 0 is the EditText that takes the typing; child 1 holds the boxes.
        EditText input = (EditText) pwd.getChildAt(0);
        // Seven characters go in one at a time, and the seventh must be dropped for getPwdText to
        // give 123456.
        for (char c : "1234567".toCharArray()) {
            input.getText().append(c);
        }
        assertEquals("123456", pwd.getPwdText());
        // Six boxes with a split line between each pair; the last box is filled, with a dot.
        LinearLayout boxes = (LinearLayout) pwd.getChildAt(1);
        assertEquals(11, boxes.getChildCount());
        // Boxes sit at the even indexes 0 to 10 with split lines between them, so index 10 is the
        // sixth box.
        assertEquals("\u25CF", ((TextView) boxes.getChildAt(10)).getText().toString());
    }
}
