package lannovel.china.com.chinaresourceground.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Encoding of free text the user types (descriptions, complaints, comments) before it is sent, so
 * that emoji and other characters survive the server. Encoded text always starts with "%", which is
 * how the screens tell stored encoded text from plain text before calling decode:
 * encode writes every UTF-8 byte as %XX, stringToUnicode writes every UTF-16 unit as %uXXXX, and
 * decode reads both forms (and leaves any other character as it is).
 */
public class TextCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * "好a" gives "%E5%A5%BD%61"; null gives null and "" gives "".
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        byte[] bytes = text.getBytes(UTF_8);
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            sb.append('%').append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * "好a" gives "%u597D%u0061"; null gives null.
     */
    public static String stringToUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length() * 6);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append("%u")
                    .append(HEX[(c >> 12) & 0x0F]).append(HEX[(c >> 8) & 0x0F])
                    .append(HEX[(c >> 4) & 0x0F]).append(HEX[c & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Reverses encode and stringToUnicode. A "%" that starts no valid escape is kept as it is.
     */
    public static String decode(String text) {
        if (text == null || text.indexOf('%') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        int i = 0;
        int n = text.length();
        while (i < n) {
            char c = text.charAt(i);
            if (c == '%' && i + 1 < n && (text.charAt(i + 1) == 'u' || text.charAt(i + 1) == 'U')
                    && isHex(text, i + 2, 4)) {
                flush(pending, out);
                out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else if (c == '%' && isHex(text, i + 1, 2)) {
                pending.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                flush(pending, out);
                out.append(c);
                i++;
            }
        }
        flush(pending, out);
        return out.toString();
    }

    private static boolean isHex(String text, int start, int count) {
        if (start + count > text.length()) {
            return false;
        }
        for (int i = start; i < start + count; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    private static void flush(ByteArrayOutputStream pending, StringBuilder out) {
        if (pending.size() > 0) {
            out.append(new String(pending.toByteArray(), UTF_8));
            pending.reset();
        }
    }
}
