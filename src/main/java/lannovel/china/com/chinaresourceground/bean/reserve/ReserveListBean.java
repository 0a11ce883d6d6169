/*
 * Holds one page of the reservation list: orderQuery holds the ReserveBean entries and may be
 * null, and totalPage is the page count, which stays 0 unless it is filled.
 */
package lannovel.china.com.chinaresourceground.bean.reserve;

import com.app.common.bean.BaseBean;

import java.util.List;

public class ReserveListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ReserveBean> orderQuery;
        private int totalPage;

        public List<ReserveBean> getOrderQuery() {
            return orderQuery;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
