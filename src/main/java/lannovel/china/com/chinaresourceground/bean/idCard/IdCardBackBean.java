package lannovel.china.com.chinaresourceground.bean.idCard;

/**
 * Result of reading the back of an ID card.
 */
public class IdCardBackBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
