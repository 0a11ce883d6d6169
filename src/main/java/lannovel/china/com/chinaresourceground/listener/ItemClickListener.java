/*
 * Declares a single callback that receives the int position of a clicked item, so a lambda can
 * implement it.
 */
package lannovel.china.com.chinaresourceground.listener;

public interface ItemClickListener {
    void onItemClick(int position);
}
