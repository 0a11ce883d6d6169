/*
 * Checks ValueUtils.formatPriceRange, which turns two price strings and a unit flag (0 for 月, 1
 * for 天) into a ¥ label.
 */
package lannovel.china.com.chinaresourceground.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ValueUtilsTest {

    @Test
    public void priceRangeShowsMonthlyAndDailyPrices() {
        assertEquals("¥1500.50-2000/月", ValueUtils.formatPriceRange("1500.5", "2000", 0));
        // 1999.999 becomes 1999.99, so the third decimal is dropped rather than rounded up to
        // 2000.00.
        assertEquals("¥1999.99/月起", ValueUtils.formatPriceRange("", "1999.999", 0));
        assertEquals("¥88/天", ValueUtils.formatPriceRange(null, "88.00", 1));
        assertEquals("¥120-88/天", ValueUtils.formatPriceRange("120", "88", 1));
        assertEquals("敬请期待", ValueUtils.formatPriceRange("100", "0.00", 0));
        assertEquals("", ValueUtils.formatPriceRange("100", "", 0));
    }
}
