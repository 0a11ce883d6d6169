/*
 * Checks that Result splits an Alipay answer of the form resultStatus={..};memo={..};result={..}
 * into its three fields, keeping the text between each pair of braces.
 */
package lannovel.china.com.chinaresourceground.ui.pay.alipay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Test
    public void paidResultIsSplitIntoItsParts() {
        // The inner result comes back exactly as written, quotes, semicolons and ampersand
        // included, and the empty memo braces give an empty string rather than null.
        Result result = new Result("resultStatus={9000};memo={};result={partner=\"2088\";out_trade_no=\"B1\"&success=\"true\"}");
        assertEquals("9000", result.resultStatus);
        assertEquals("", result.memo);
        assertEquals("partner=\"2088\";out_trade_no=\"B1\"&success=\"true\"", result.result);
    }

    @Test
    public void cancelledAndEmptyResults() {
        Result cancelled = new Result("resultStatus={6001};memo={用户取消};result={}");
        assertEquals("6001", cancelled.resultStatus);
        assertEquals("用户取消", cancelled.memo);
        // A failed PayTask call hands over "": no status, so the screen takes the failure branch.
        assertNull(new Result("").resultStatus);
    }
}
