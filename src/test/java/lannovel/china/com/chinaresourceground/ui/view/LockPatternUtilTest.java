/*
 * Checks LockPatternUtil.checkPattern against a stored hash that the test builds itself as the
 * SHA-1 digest of the cell numbers, so only the same cells drawn in the same order match, and a
 * null hash gives false.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import org.junit.Test;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LockPatternUtilTest {

    /**
     * The stored "GesturePassword": SHA-1 of the cell numbers 0 1 2 5 8 (an L along the top and
     * right edges).
     */
    private static byte[] storedL() throws Exception {
        return MessageDigest.getInstance("SHA-1").digest(new byte[]{0, 1, 2, 5, 8});
    }

    private static List<LockPatternView.Cell> cells(int... numbers) {
        LockPatternView.Cell[] cells = new LockPatternView.Cell[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            // Cells are numbered row by row on a 3 by 3 grid, so number n is row n / 3, column n %
            // 3; for example 5 is row 1, column 2.
            cells[i] = LockPatternView.Cell.of(numbers[i] / 3, numbers[i] % 3);
        }
        return Arrays.asList(cells);
    }

    @Test
    public void samePatternMatchesStoredPassword() throws Exception {
        assertTrue(LockPatternUtil.checkPattern(cells(0, 1, 2, 5, 8), storedL()));
    }

    @Test
    public void otherCellsOrOrderOrNoPasswordDoNotMatch() throws Exception {
        // Reversing the order or dropping the last cell gives a different digest, so both order
        // and length matter.
        assertFalse(LockPatternUtil.checkPattern(cells(8, 5, 2, 1, 0), storedL()));
        assertFalse(LockPatternUtil.checkPattern(cells(0, 1, 2, 5), storedL()));
        assertFalse(LockPatternUtil.checkPattern(cells(0, 1, 2, 5, 8), null));
    }
}
