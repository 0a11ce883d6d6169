/*
 * Null-safe emptiness check for any collection: a null reference and a zero-size collection both
 * count as empty.
 */
package lannovel.china.com.chinaresourceground.utils;

import java.util.Collection;

public class CollectionUtils {


	
	 /**
     * 判断集合是否为空,若结合为null或者集合大小为0，则返回true
     */
    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null ||  collection.size() == 0;
    }


}
