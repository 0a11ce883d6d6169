/*
 * Extends BaseBean with a data payload that holds a page count and a list of SystemNewsBean
 * messages.
 */
package lannovel.china.com.chinaresourceground.bean.news;

import com.app.common.bean.BaseBean;

import java.util.List;

public class SystemNewsResponseBean extends BaseBean {
    public SystemNewsInfo getData() {
        return data;
    }

    public void setData(SystemNewsInfo data) {
        this.data = data;
    }

    private SystemNewsInfo data;

    /**
     * A non-static inner class, so each instance is tied to an enclosing SystemNewsResponseBean
     * and cannot be created with a bare new SystemNewsInfo() from outside that instance.
     */
    public class SystemNewsInfo {
        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        private int totalPage;

        public List<SystemNewsBean> getSysMessageList() {
            return sysMessageList;
        }

        public void setSysMessageList(List<SystemNewsBean> sysMessageList) {
            this.sysMessageList = sysMessageList;
        }

        private List<SystemNewsBean> sysMessageList;
    }

}
