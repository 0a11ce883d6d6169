package lannovel.china.com.chinaresourceground.ui.view;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * The gesture password is kept as the SHA-1 hash of the pattern's cell numbers (row * 3 + column,
 * one byte per cell, in drawing order); ACache "GesturePassword" holds those hash bytes.
 */
public class LockPatternUtil {

    /**
     * The bytes to store for a pattern, and what checkPattern compares against.
     */
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        byte[] cells = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            LockPatternView.Cell cell = pattern.get(i);
            cells[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(cells);
        } catch (NoSuchAlgorithmException e) {
            // Every Java runtime provides SHA-1.
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the drawn pattern hashes to the stored bytes; no stored password never matches.
     */
    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] password) {
        if (pattern == null || password == null) {
            return false;
        }
        return MessageDigest.isEqual(patternToHash(pattern), password);
    }
}
