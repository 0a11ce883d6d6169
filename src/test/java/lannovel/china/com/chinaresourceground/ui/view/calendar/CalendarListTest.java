/*
 * Checks how CalendarList turns day taps into a range: a first valid tap sets the start, a later
 * tap reports start and end through OnDateSelected, and a tap on or before the start moves the
 * start instead. Each test begins from the start day set in setUp and gathers every reported pair
 * in selections, so an empty list means no range was reported yet.
 */
package lannovel.china.com.chinaresourceground.ui.view.calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CalendarListTest {

    private CalendarList calendarList;
    private final List<Date[]> selections = new ArrayList<>();

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so every Date is at midnight and dates built
        // separately compare equal; months are 1-based here while Calendar's are 0-based, hence
        // month - 1.
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    @Before
    public void setUp() {
        calendarList = new CalendarList(RuntimeEnvironment.getApplication());
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(Date date, Date date2) {
                selections.add(new Date[]{date, date2});
            }
        });
        // Today is 10 May 2024: May to October 2024 are shown.
        calendarList.setSelectStart(day(2024, 5, 10));
    }

    @Test
    public void startThenLaterDayReportsTheRange() {
        calendarList.onDayClick(day(2024, 5, 12));
        assertTrue(selections.isEmpty());
        calendarList.onDayClick(day(2024, 5, 15));
        assertEquals(1, selections.size());
        assertEquals(day(2024, 5, 12), selections.get(0)[0]);
        assertEquals(day(2024, 5, 15), selections.get(0)[1]);
    }

    @Test
    public void dayNotAfterStartBecomesTheNewStart() {
        calendarList.onDayClick(day(2024, 5, 12));
        // 11 May is before the 12 May start, so it becomes the start; tapping 11 May again is not
        // after that start either, so still nothing is reported until 13 May.
        calendarList.onDayClick(day(2024, 5, 11));
        calendarList.onDayClick(day(2024, 5, 11));
        assertTrue(selections.isEmpty());
        calendarList.onDayClick(day(2024, 5, 13));
        assertEquals(day(2024, 5, 11), selections.get(0)[0]);
        assertEquals(day(2024, 5, 13), selections.get(0)[1]);
    }

    @Test
    public void daysOutsideTheRangeAreIgnored() {
        // 9 May lies before the shown start and 1 November past October, so both taps are ignored
        // even once a start exists, while 31 October, the last shown day, still closes the range.
        calendarList.onDayClick(day(2024, 5, 9));
        calendarList.onDayClick(day(2024, 5, 12));
        calendarList.onDayClick(day(2024, 5, 9));
        calendarList.onDayClick(day(2024, 11, 1));
        assertTrue(selections.isEmpty());
        calendarList.onDayClick(day(2024, 10, 31));
        assertEquals(day(2024, 5, 12), selections.get(0)[0]);
        assertEquals(day(2024, 10, 31), selections.get(0)[1]);
    }

    @Test
    public void tapAfterShownRangeStartsANewChoice() {
        // After initRange marks 10 to 11 May as chosen, a tap on 20 May begins a fresh choice:
        // nothing is reported until 22 May, and the start reported is 20 May.
        calendarList.initRange(day(2024, 5, 10), day(2024, 5, 11));
        calendarList.onDayClick(day(2024, 5, 20));
        assertTrue(selections.isEmpty());
        calendarList.onDayClick(day(2024, 5, 22));
        assertEquals(day(2024, 5, 20), selections.get(0)[0]);
    }
}
