/*
 * Declares a class with no members, holding no state and defining no behavior.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

public class CardAdapter {
}
