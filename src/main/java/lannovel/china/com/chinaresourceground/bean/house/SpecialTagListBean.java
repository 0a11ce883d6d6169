/*
 * Wraps the list of special house tags at data.specialTagBeanList. The list is null when the
 * response carries none.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import com.app.common.bean.BaseBean;

import java.util.List;

public class SpecialTagListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SpecialTagBean> specialTagBeanList;

        public List<SpecialTagBean> getSpecialTagBeanList() {
            return specialTagBeanList;
        }
    }
}
