/*
 * Answers whether unread messages exist through data.have. have defaults to false, so a missing
 * key reads as nothing unread, though data itself may still be null.
 */
package lannovel.china.com.chinaresourceground.bean.news;

import com.app.common.bean.BaseBean;

public class CheckMessagesReadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * have is true while there are unread messages.
     */
    public static class DataBean {

        private boolean have;

        public boolean isHave() {
            return have;
        }
    }
}
