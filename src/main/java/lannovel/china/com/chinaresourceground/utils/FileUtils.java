package lannovel.china.com.chinaresourceground.utils;

import java.io.File;

/**
 * File helpers; copying is done by AppUtils.
 */
public class FileUtils {

    /**
     * Copies from into to, creating to's parent directories first. A failed copy is only logged.
     */
    public static void copyFile(File from, File to) {
        AppUtils.copyFileWithParents(from, to);
    }
}
