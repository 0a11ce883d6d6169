/*
 * Holds a parsed list of houses, each with id, number and fee scale, reached through
 * getData().getList().
 */
package lannovel.china.com.chinaresourceground.bean.bill;

import com.app.common.bean.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class NetworkCreateQueryHouseBean extends BaseBean {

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

            private Long houseId;
            private String houseNumber;
            /**
             * A BigDecimal, so its decimal value is kept exactly; it is null when absent, and
             * calling a BigDecimal method on it then throws NullPointerException.
             */
            private BigDecimal feeScale;

            public Long getHouseId() {
                return houseId;
            }

            public String getHouseNumber() {
                return houseNumber;
            }

            public BigDecimal getFeeScale() {
                return feeScale;
            }
        }
    }
}
