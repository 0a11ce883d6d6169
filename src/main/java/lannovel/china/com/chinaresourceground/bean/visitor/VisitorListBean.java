/*
 * Wraps a response whose data holds the visitor records as VisitorListItemBean entries; unlike the
 * other list wrappers, it carries no page count.
 */
package lannovel.china.com.chinaresourceground.bean.visitor;

import com.app.common.bean.BaseBean;

import java.util.List;

public class VisitorListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VisitorListItemBean> records;

        public List<VisitorListItemBean> getRecords() {
            return records;
        }
    }
}
