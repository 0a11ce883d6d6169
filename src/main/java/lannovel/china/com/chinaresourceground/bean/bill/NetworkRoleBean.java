/*
 * Wraps a response whose data holds a single Integer result, which stays null rather than 0 when
 * the response leaves it out.
 */
package lannovel.china.com.chinaresourceground.bean.bill;

import com.app.common.bean.BaseBean;

public class NetworkRoleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Integer result;

        public Integer getResult() {
            return result;
        }
    }
}
