/*
 * Wraps a response whose data holds one StoreInfoBean under projectDetail, the single-store
 * counterpart of the list in StoreListBean.
 */
package lannovel.china.com.chinaresourceground.bean.store;

import com.app.common.bean.BaseBean;

public class StoreResponseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private StoreInfoBean projectDetail;

        public StoreInfoBean getProjectDetail() {
            return projectDetail;
        }
    }
}
