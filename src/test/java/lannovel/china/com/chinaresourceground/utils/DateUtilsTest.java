/*
 * Checks DateUtils.isAdult at the boundary: a birth date 18 years and a day back counts as adult,
 * 17 years and a day back does not.
 */
package lannovel.china.com.chinaresourceground.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {

    /** An ID number of someone born this many years and one day ago. */
    private static String bornYearsAgo(int years) {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -years);
        birth.add(Calendar.DATE, -1);
        // The birth date fills characters 7 to 14 as yyyyMMdd; the fixed digits around it only
        // make up 18 characters.
        return "110105" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "0012";
    }

    @Test
    public void adulthoodStartsAtEighteenFullYears() {
        assertTrue(DateUtils.isAdult(bornYearsAgo(18)));
        assertFalse(DateUtils.isAdult(bornYearsAgo(17)));
    }
}
