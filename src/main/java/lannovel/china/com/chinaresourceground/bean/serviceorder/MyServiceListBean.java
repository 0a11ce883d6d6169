/*
 * Holds one page of service work orders: hlWorkOrderVoList holds MyServiceItemBean entries and may
 * be null, and totalPage is an int page count that stays 0 unless it is filled.
 */
package lannovel.china.com.chinaresourceground.bean.serviceorder;

import com.app.common.bean.BaseBean;

import java.util.List;

public class MyServiceListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MyServiceItemBean> hlWorkOrderVoList;
        private int totalPage;

        public List<MyServiceItemBean> getHlWorkOrderVoList() {
            return hlWorkOrderVoList;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
