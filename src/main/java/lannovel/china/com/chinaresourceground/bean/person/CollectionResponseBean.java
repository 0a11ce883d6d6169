/*
 * Covers two response shapes in one DataBean: a single CollectionBean in result, or a page of them
 * in rows with totalPage. Whichever part the response lacks stays null, or 0 in the case of
 * totalPage.
 */
package lannovel.china.com.chinaresourceground.bean.person;

import com.app.common.bean.BaseBean;

import java.util.List;

public class CollectionResponseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CollectionBean result;
        private List<CollectionBean> rows;
        private int totalPage;

        public CollectionBean getResult() {
            return result;
        }

        public List<CollectionBean> getRows() {
            return rows;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
