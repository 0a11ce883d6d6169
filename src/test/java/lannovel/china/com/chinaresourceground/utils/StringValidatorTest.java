/*
 * Checks StringValidator's rules by example, each with passing inputs and failing ones just
 * outside the rule: mobile numbers, passwords, e-mail addresses, bank card numbers and all-digit
 * nicknames.
 */
package lannovel.china.com.chinaresourceground.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringValidatorTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(StringValidator.isMobileNumber("13800138000"));
        assertTrue(StringValidator.isMobileNumber("19912345678"));
        // A number starting 12 fails, as do 10 and 12 digits, a letter among the digits, and null,
        // which gives false instead of throwing.
        assertFalse(StringValidator.isMobileNumber("12800138000"));
        assertFalse(StringValidator.isMobileNumber("1380013800"));
        assertFalse(StringValidator.isMobileNumber("138001380001"));
        assertFalse(StringValidator.isMobileNumber("1380013800a"));
        assertFalse(StringValidator.isMobileNumber(null));
    }

    @Test
    public void strongPasswordHas6To16CharactersWithLettersAndDigits() {
        assertTrue(StringValidator.isStrongPassword("abc123"));
        // This has exactly 16 characters, the upper limit, with an underscore and an exclamation
        // mark mixed in; the 17-character one below fails, as does ab12 with 4.
        assertTrue(StringValidator.isStrongPassword("Abc_123!xyz45678"));
        assertFalse(StringValidator.isStrongPassword("ab12"));
        assertFalse(StringValidator.isStrongPassword("Abc_123!xyz456789"));
        // Letters alone or digits alone fail, and so do a space or Chinese characters even when
        // letters and digits are present.
        assertFalse(StringValidator.isStrongPassword("abcdefgh"));
        assertFalse(StringValidator.isStrongPassword("12345678"));
        assertFalse(StringValidator.isStrongPassword("abc 123"));
        assertFalse(StringValidator.isStrongPassword("密码abc123"));
    }

    @Test
    public void emailNeedsNameAtDomainWithTopLevel() {
        // A plus sign in the name and a subdomain pass; a domain without a dotted top level, a
        // space, an empty name and the empty string fail.
        assertTrue(StringValidator.isValidEmail("zhang.san@example.com"));
        assertTrue(StringValidator.isValidEmail("a+b@mail.example.cn"));
        assertFalse(StringValidator.isValidEmail("zhang.san@example"));
        assertFalse(StringValidator.isValidEmail("zhang san@example.com"));
        assertFalse(StringValidator.isValidEmail("@example.com"));
        assertFalse(StringValidator.isValidEmail(""));
    }

    @Test
    public void bankCardNeedsItsLuhnCheckDigit() {
        // Spaces between digit groups are ignored; under Luhn doubling the digits sum to 6 + 2×2 +
        // 2 + 2×2 + 2×2 = 20, a multiple of 10, while ending in 1 gives 21 and fails.
        assertTrue(StringValidator.isValidBankCard("6222 0200 0000 0000 000"));
        assertFalse(StringValidator.isValidBankCard("6222020000000000001"));
        assertFalse(StringValidator.isValidBankCard("62220200"));
    }

    @Test
    public void nicknameOfOnlyDigitsIsRecognised() {
        // Digits after Chinese characters fail, and the empty string fails too.
        assertTrue(StringValidator.isDigitsOnly("2024"));
        assertFalse(StringValidator.isDigitsOnly("小明2024"));
        assertFalse(StringValidator.isDigitsOnly(""));
    }
}
