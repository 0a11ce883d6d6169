/*
 * Declares an empty public class with only the implicit default constructor.
 */
package lannovel.china.com.chinaresourceground.constants2;

public class EmptyHolder {
}
