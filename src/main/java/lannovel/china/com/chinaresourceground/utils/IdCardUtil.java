package lannovel.china.com.chinaresourceground.utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Rules of the mainland resident identity card number (GB 11643): 18 characters, a 6-digit region
 * code whose first two digits name a province, the birth date yyyyMMdd, a 3-digit sequence whose
 * last digit is odd for men and even for women, and a check character computed from the first 17
 * digits. The birth date must be a real date from 1900 up to today. Old 15-digit numbers (yyMMdd,
 * no check character) are only converted, never accepted as valid.
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82"));

    /**
     * Trims, drops inner spaces and upper-cases a trailing "x"; null gives "".
     */
    public static String format(String idCard) {
        if (idCard == null) {
            return "";
        }
        return idCard.trim().replace(" ", "").toUpperCase(Locale.US);
    }

    public static boolean isValid(String idCard) {
        String id = format(idCard);
        if (id.length() != 18 || !isDigits(id.substring(0, 17))) {
            return false;
        }
        char last = id.charAt(17);
        if (!((last >= '0' && last <= '9') || last == 'X')) {
            return false;
        }
        if (!PROVINCES.contains(id.substring(0, 2))) {
            return false;
        }
        if (!isValidBirthDate(id.substring(6, 14))) {
            return false;
        }
        return checkCode(id.substring(0, 17)) == last;
    }

    public static boolean isValidIdCard(String idCard) {
        return isValid(idCard);
    }

    public static boolean isValidIdNumber(String idCard) {
        return isValid(idCard);
    }

    /**
     * A 15-digit number gets "19" before its year and a check character appended; an 18-character
     * number is returned formatted; anything else is returned as given.
     */
    public static String toEighteenDigits(String idCard) {
        String id = format(idCard);
        if (id.length() == 15 && isDigits(id)) {
            String body = id.substring(0, 6) + "19" + id.substring(6);
            return body + checkCode(body);
        }
        if (id.length() == 18) {
            return id;
        }
        return idCard;
    }

    /**
     * Birth date as "yyyy-MM-dd", or "" when the number has none.
     */
    public static String getBirthday(String idCard) {
        return formatBirthDay(getBirthCode(idCard));
    }

    /**
     * 0 for a man, 1 for a woman, -1 when the number is too short to tell.
     */
    public static int getSex(String idCard) {
        return getSexCode(getBirthCode(idCard));
    }

    /**
     * The part of the (18-digit) number from the birth date on: birth date, sequence and check
     * character, e.g. "19900307123X"; "" when the number is too short.
     */
    public static String getBirthCode(String idCard) {
        String id = toEighteenDigits(idCard);
        if (id == null || id.length() != 18) {
            return "";
        }
        return id.substring(6);
    }

    /**
     * "19900307123X" (or "19900307") gives "1990-03-07"; shorter input gives "".
     */
    public static String formatBirthDay(String birthCode) {
        if (birthCode == null || birthCode.length() < 8 || !isDigits(birthCode.substring(0, 8))) {
            return "";
        }
        return birthCode.substring(0, 4) + "-" + birthCode.substring(4, 6) + "-" + birthCode.substring(6, 8);
    }

    /**
     * Reads the sequence's last digit of a birth code (index 10): odd gives 0 (man), even gives 1
     * (woman), anything else -1.
     */
    public static int getSexCode(String birthCode) {
        if (birthCode == null || birthCode.length() < 11 || !isDigits(birthCode.substring(10, 11))) {
            return -1;
        }
        return (birthCode.charAt(10) - '0') % 2 == 1 ? 0 : 1;
    }

    private static char checkCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean isValidBirthDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(year, month - 1, 1);
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birth.set(Calendar.DAY_OF_MONTH, day);
        return !birth.after(Calendar.getInstance());
    }

    private static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return s.length() > 0;
    }
}
