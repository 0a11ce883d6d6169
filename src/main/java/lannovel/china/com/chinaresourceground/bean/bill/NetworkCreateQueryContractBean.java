/*
 * Holds a parsed list of contracts, each with id, number, end date, service life and total amount,
 * reached through getData().getList().
 */
package lannovel.china.com.chinaresourceground.bean.bill;

import com.app.common.bean.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class NetworkCreateQueryContractBean extends BaseBean {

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
             * These Long and BigDecimal fields stay null when absent; totalAmount as a BigDecimal
             * holds decimal amounts exactly, unlike the double in BillDetailBean.
             */
            private Long contractId;
            private String contractNumber;
            private String endDate;
            /**
             * serviceLife is a Long here but an Integer in BillBean and NetworkBillDetailBean, so
             * passing it across needs a conversion.
             */
            private Long serviceLife;
            private BigDecimal totalAmount;

            public Long getContractId() {
                return contractId;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public String getEndDate() {
                return endDate;
            }

            public Long getServiceLife() {
                return serviceLife;
            }

            public BigDecimal getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
