package lannovel.china.com.chinaresourceground.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Input checks for the forms (phone, password, email, bank card) and a few text conversions.
 */
public class StringValidator {

    /** Mainland mobile number: 11 digits, "1" then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 16 visible ASCII characters, at least one letter and one digit. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{6,16}$");
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isStrongPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * True only for a non-empty string of digits 0-9.
     */
    public static boolean isDigitsOnly(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * A bank card number (spaces allowed) has 12 to 19 digits and passes the Luhn check digit.
     */
    public static boolean isValidBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String digits = cardNo.replace(" ", "");
        if (digits.length() < 12 || digits.length() > 19 || !isDigitsOnly(digits)) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * "a", "b" gives "a,b"; null or empty gives "".
     */
    public static String joinWithComma(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * House orientation code (as FilterDialog sends it) to its Chinese label. Null gives "";
     * an unknown code is returned as it is.
     */
    public static String directionToChinese(String direction) {
        if (direction == null) {
            return "";
        }
        switch (direction) {
            case "FACE_EAST":
                return "东";
            case "FACE_SOUTH":
                return "南";
            case "FACE_WEST":
                return "西";
            case "FACE_NORTH":
                return "北";
            case "NORTH_SOUTH":
                return "南北";
            case "NORTHWEST":
                return "西北";
            case "NORTHEAST":
                return "东北";
            case "SOUTHWEST":
                return "西南";
            case "SOUTHEAST":
                return "东南";
            default:
                return direction;
        }
    }
}
