/*
 * Checks IdCardUtil on ID numbers: the 18th character must be the check character of the first 17
 * digits, the birth date in characters 7 to 14 must be a real day in the accepted span, and
 * birthday and sex are read back from the number.
 */
package lannovel.china.com.chinaresourceground.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IdCardUtilTest {

    @Test
    public void checkCharacterMustMatchTheFirst17Digits() {
        assertTrue(IdCardUtil.isValid("11010519491231002X"));
        // Surrounding spaces and a lowercase x are accepted here.
        assertTrue(IdCardUtil.isValidIdCard(" 11010519491231002x "));
        assertTrue(IdCardUtil.isValidIdNumber("440305199003071236"));
        assertFalse(IdCardUtil.isValid("440305199003071237"));
        // A 17-digit number fails isValid, and so does the 15-digit form of a valid number.
        assertFalse(IdCardUtil.isValid("44030519900307123"));
        assertFalse(IdCardUtil.isValid("440305900307123"));
    }

    @Test
    public void birthDateMustBeARealDateFrom1900UpToToday() {
        // All three carry a correct check character.
        assertFalse(IdCardUtil.isValid("110105209901010012"));
        // 1900 was no leap year, so 29 February 1900 does not exist; the next number is dated 31
        // December 1899, before 1900.
        assertFalse(IdCardUtil.isValid("110105190002290017"));
        assertFalse(IdCardUtil.isValid("110105189912310015"));
    }

    @Test
    public void birthdayAndSexComeFromTheNumber() {
        assertEquals("1990-03-07", IdCardUtil.getBirthday("440305199003071236"));
        // The 17th digit decides the sex: 3 here yields 0, and 4 in the next number yields 1.
        assertEquals(0, IdCardUtil.getSex("440305199003071236"));
        assertEquals(1, IdCardUtil.getSex("440305199003071244"));
        // The code from getBirthCode is enough for formatBirthDay and getSexCode to give the same
        // date and sex as the full number.
        String code = IdCardUtil.getBirthCode("440305199003071244");
        assertEquals("1990-03-07", IdCardUtil.formatBirthDay(code));
        assertEquals(1, IdCardUtil.getSexCode(code));
    }

    @Test
    public void fifteenDigitNumberGetsCenturyAndCheckCharacter() {
        // The 15-digit number gets 19 put before its two-digit year and a check character
        // appended, giving 440305 19 900307 123 and then 6.
        assertEquals("440305199003071236", IdCardUtil.toEighteenDigits("440305900307123"));
        assertEquals("1990-03-07", IdCardUtil.getBirthday("440305900307123"));
    }
}
