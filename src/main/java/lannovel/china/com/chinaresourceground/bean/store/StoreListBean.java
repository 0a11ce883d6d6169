/*
 * Holds one page of stores: projectAll holds StoreInfoBean entries, while totalPage and
 * totalFineQuality are two int counts that stay 0 unless they are filled. StoreResponseBean
 * carries a single StoreInfoBean in the same way.
 */
package lannovel.china.com.chinaresourceground.bean.store;

import com.app.common.bean.BaseBean;

import java.util.List;

public class StoreListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<StoreInfoBean> projectAll;
        private int totalPage;
        private int totalFineQuality;

        public List<StoreInfoBean> getProjectAll() {
            return projectAll;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalFineQuality() {
            return totalFineQuality;
        }
    }
}
