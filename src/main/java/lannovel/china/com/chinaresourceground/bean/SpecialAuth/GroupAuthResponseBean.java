/*
 * Carries a group authorisation response: the fields inherited from BaseBean plus a DataBean
 * payload. In that payload, rows holds a multi-record result and data holds a single-record
 * result. The caller reads whichever one the response filled.
 */
package lannovel.china.com.chinaresourceground.bean.SpecialAuth;

import com.app.common.bean.BaseBean;

import java.util.List;

public class GroupAuthResponseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each DataBean instance keeps a reference to an
     * enclosing GroupAuthResponseBean.
     */
    public class DataBean{
        //多条数据时取rows
        List<GroupAuthBean> rows;
       //单条数据直接取data
        GroupAuthBean data;

        public List<GroupAuthBean> getRows() {
            return rows;
        }

        public void setRows(List<GroupAuthBean> rows) {
            this.rows = rows;
        }

        public GroupAuthBean getData() {
            return data;
        }

        public void setData(GroupAuthBean data) {
            this.data = data;
        }
    }
}
