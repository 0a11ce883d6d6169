/*
 * Holds a parsed list of store units, each with its storeUnitId and unitName, reached through
 * getData().getList().
 */
package lannovel.china.com.chinaresourceground.bean.bill;

import com.app.common.bean.BaseBean;

import java.util.List;

public class NetworkCreateQueryStoreBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> list;

        public List<ResultBean> getList() {
            return list;
        }

        public static class ResultBean {

            /**
             * A Long that is null when absent; ShDetail keeps storeUnitId as a primitive long and
             * AssignBean as an int, so moving ids between them needs a null check and a
             * conversion.
             */
            private Long storeUnitId;
            private String unitName;

            public Long getStoreUnitId() {
                return storeUnitId;
            }

            public String getUnitName() {
                return unitName;
            }
        }
    }
}
