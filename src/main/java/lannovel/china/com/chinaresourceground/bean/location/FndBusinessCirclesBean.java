/*
 * Holds a single int, businessCircleId, which reads 0 when the response omits it.
 */
package lannovel.china.com.chinaresourceground.bean.location;

public class FndBusinessCirclesBean {

    private int businessCircleId;

    public int getBusinessCircleId() {
        return businessCircleId;
    }
}
