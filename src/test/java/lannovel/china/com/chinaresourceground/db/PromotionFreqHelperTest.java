/*
 * Checks PromotionFreqHelper's display limits. canShow allows a name and id pair once per calendar
 * day, and canShowThisMonth allows it once per calendar month. In both cases saveLastShowDate
 * records the time shown in milliseconds. Each test gets a new helper on the Robolectric
 * application and closes it afterwards.
 */
package lannovel.china.com.chinaresourceground.db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PromotionFreqHelperTest {

    private PromotionFreqHelper helper;

    @Before
    public void setUp() {
        helper = new PromotionFreqHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        helper.close();
    }

    @Test
    public void popupShowsOncePerDayForEachPopupAndCity() {
        assertTrue(helper.canShow("popup1", "21"));
        helper.saveLastShowDate("popup1", "21", System.currentTimeMillis());
        assertFalse(helper.canShow("popup1", "21"));
        // Records are per pair: the same popup in another city, or another popup in the same city,
        // is still allowed.
        assertTrue(helper.canShow("popup1", "22"));
        assertTrue(helper.canShow("popup2", "21"));

        // Saving yesterday's time for the same pair makes it showable again, so the newer save
        // replaces the earlier record.
        helper.saveLastShowDate("popup1", "21", daysAgo(1));
        assertTrue(helper.canShow("popup1", "21"));
    }

    @Test
    public void reviewPromptShowsOncePerMonth() {
        assertTrue(helper.canShowThisMonth("evaluate_dialog", "u1"));
        helper.saveLastShowDate("evaluate_dialog", "u1", System.currentTimeMillis());
        assertFalse(helper.canShowThisMonth("evaluate_dialog", "u1"));

        // Moving to day 1 and then back one day always lands on the last day of the previous
        // month. For example, the 15th of a month becomes the last day of the month before, which
        // a fixed count of days back would not always reach.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.DAY_OF_MONTH, -1);
        helper.saveLastShowDate("evaluate_dialog", "u1", lastMonth.getTimeInMillis());
        assertTrue(helper.canShowThisMonth("evaluate_dialog", "u1"));
    }

    @Test
    public void clearForgetsEveryRecord() {
        helper.saveLastShowDate("popup1", "21", System.currentTimeMillis());
        helper.clear();
        // A second helper instance shows that clear removed the stored records, not only state
        // held by the first object.
        PromotionFreqHelper again = new PromotionFreqHelper(RuntimeEnvironment.getApplication());
        assertTrue(again.canShow("popup1", "21"));
        again.close();
    }

    /**
     * Keeps the current time of day, so daysAgo(1) is yesterday at the same hour.
     */
    private static long daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTimeInMillis();
    }
}
