/*
 * Wraps a response whose data holds a single CustomInfoBean; both getters return their field as
 * stored, so either may be null.
 */
package lannovel.china.com.chinaresourceground.bean.person;

import com.app.common.bean.BaseBean;

public class CustomInfoResponseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CustomInfoBean customInfoBean;

        public CustomInfoBean getCustomInfoBean() {
            return customInfoBean;
        }
    }
}
