/*
 * Holds a parsed response whose data object lists UnitBean rows, read as getData().getRows(); a
 * missing data object makes getData return null.
 */
package lannovel.china.com.chinaresourceground.bean.SpecialAuth;

import com.app.common.bean.BaseBean;

import java.util.List;

public class UnitResponseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UnitBean> rows;

        public List<UnitBean> getRows() {
            return rows;
        }
    }
}
