/*
 * One page of complaints as data.complainQuerys, with the page count in data.totalPage. totalPage
 * reads 0 and the list is null when the response omits them.
 */
package lannovel.china.com.chinaresourceground.bean.complaint;

import com.app.common.bean.BaseBean;

import java.util.List;

public class ComplaintListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ComplainQueryDetailBean> complainQuerys;
        private int totalPage;

        public List<ComplainQueryDetailBean> getComplainQuerys() {
            return complainQuerys;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
