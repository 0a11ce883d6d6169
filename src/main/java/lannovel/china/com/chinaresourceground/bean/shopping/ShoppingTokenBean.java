/*
 * Wraps a response whose data carries a single token string, held separately from the login token
 * in UserBean.UserInfo.
 */
package lannovel.china.com.chinaresourceground.bean.shopping;

import com.app.common.bean.BaseBean;

public class ShoppingTokenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
