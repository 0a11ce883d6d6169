/*
 * Wraps a response whose data holds a single service work order, a MyServiceItemBean, the same
 * type that MyServiceListBean returns in its list.
 */
package lannovel.china.com.chinaresourceground.bean.serviceorder;

import com.app.common.bean.BaseBean;

public class MyServiceDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MyServiceItemBean hlWorkOrderVo;

        public MyServiceItemBean getHlWorkOrderVo() {
            return hlWorkOrderVo;
        }
    }
}
