/*
 * Holds one page of community wall posts as data.list with the count data.total. When those keys
 * are missing, total defaults to 0 and list to null.
 */
package lannovel.china.com.chinaresourceground.bean.community;

import com.app.common.bean.BaseBean;

import java.util.List;

public class CommunityActivityReviceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommunityReviceBean> list;
        private int total;

        public List<CommunityReviceBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
