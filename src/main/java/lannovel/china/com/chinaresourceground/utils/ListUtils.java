package lannovel.china.com.chinaresourceground.utils;

import java.util.List;

/**
 * List checks; the work is done by CollectionUtils.
 */
public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return CollectionUtils.isEmpty(list);
    }
}
