/*
 * Holds the parsed detail of one bill record, nested as data then netWork, so callers read
 * getData().getNetWork() with a null check at each level. The record names the bill and contract,
 * the store, building and house, the status, the due, end, creation and actual payment dates, the
 * total and payable amounts and a service life.
 */
package lannovel.china.com.chinaresourceground.bean.bill;

import com.app.common.bean.BaseBean;

public class NetworkBillDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private NetWork netWork;

        public NetWork getNetWork() {
            return netWork;
        }

        public static class NetWork {

            /**
             * Unlike BillDetailBean, this record has no expense lines or discounts; it gives only
             * the header, dates and two amounts.
             */
            private String billNumber;
            private String contractId;
            private String contractNumber;
            private String storeName;
            private String buildName;
            private String houseName;
            private String status;
            private String dueDate;
            private String endDate;
            private String creationDate;
            /**
             * actualPayDate is text and stays null when the source omits it.
             */
            private String actualPayDate;
            private String totalAmount;
            private String payAmount;
            /**
             * serviceLife is the only non-text field; as an Integer it stays null when absent, so
             * unbox it only after a check.
             */
            private Integer serviceLife;

            public String getBillNumber() {
                return billNumber;
            }

            public String getContractId() {
                return contractId;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getBuildName() {
                return buildName;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getStatus() {
                return status;
            }

            public String getDueDate() {
                return dueDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getActualPayDate() {
                return actualPayDate;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public Integer getServiceLife() {
                return serviceLife;
            }
        }
    }
}
