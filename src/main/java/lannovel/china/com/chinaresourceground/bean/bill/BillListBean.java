/*
 * Holds one page of bills as BillBean rows plus totalPage; since totalPage is a primitive int, a
 * missing value reads as 0.
 */
package lannovel.china.com.chinaresourceground.bean.bill;

import com.app.common.bean.BaseBean;

import java.util.List;

public class BillListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BillBean> rows;
        private int totalPage;

        public List<BillBean> getRows() {
            return rows;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
