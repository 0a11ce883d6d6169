/*
 * Wraps a house validation answer whose only payload is data.customerId, text that is null when
 * the response omits it.
 */
package lannovel.china.com.chinaresourceground.bean.order;

import com.app.common.bean.BaseBean;

public class ValidateHouseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String customerId;

        public String getCustomerId() {
            return customerId;
        }
    }
}
