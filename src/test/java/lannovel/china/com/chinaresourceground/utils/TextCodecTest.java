/*
 * Checks that TextCodec round-trips text with Chinese, a percent sign, an emoji and a plus sign
 * through both encode and stringToUnicode, and that decode leaves text that is not encoded as it
 * is.
 */
package lannovel.china.com.chinaresourceground.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TextCodecTest {

    private static final String TEXT = "空调不制冷 100% 😊 a+b";

    @Test
    public void encodedTextStartsWithPercentAndDecodesBack() {
        String encoded = TextCodec.encode(TEXT);
        assertTrue(encoded.startsWith("%"));
        assertEquals(TEXT, TextCodec.decode(encoded));
        // Even plain ASCII comes out escaped, starting with a percent sign.
        assertTrue(TextCodec.encode("abc").startsWith("%"));
    }

    @Test
    public void unicodeFormDecodesBackToo() {
        String escaped = TextCodec.stringToUnicode(TEXT);
        assertTrue(escaped.startsWith("%u"));
        assertEquals(TEXT, TextCodec.decode(escaped));
    }

    @Test
    public void plainTextAndStrayPercentSignsStayAsTheyAre() {
        assertEquals("100% 满意", TextCodec.decode("100% 满意"));
        // A percent sign without valid escape characters after it, as in %zz, stays literal.
        assertEquals("%zz", TextCodec.decode("%zz"));
    }
}
