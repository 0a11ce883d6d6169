/*
 * Carries the messages of an activity as data.rows of CommunityMessageBean. rows is null, not an
 * empty list, when the response has no such key.
 */
package lannovel.china.com.chinaresourceground.bean.community;

import com.app.common.bean.BaseBean;

import java.util.List;

public class CommunityActivityMessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommunityMessageBean> rows;

        public List<CommunityMessageBean> getRows() {
            return rows;
        }
    }
}
