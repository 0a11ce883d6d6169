package lannovel.china.com.chinaresourceground.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password encryption for the login, register and password-change requests: the plain password
 * never leaves the device, only its MD5 digest as 32 lower-case hex characters.
 */
public class EncryptUtils {

    public static String encrypt(String plain) {
        if (plain == null) {
            plain = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(plain.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }
}
