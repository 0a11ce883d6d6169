/*
 * Response for an order: data carries the order's id, number, name, type and transactionAmount,
 * all as text and only through getters.
 */
package lannovel.china.com.chinaresourceground.bean.order;

import com.app.common.bean.BaseBean;

public class OrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;
        private String orderNumber;
        private String orderName;
        private String orderType;
        /**
         * The amount is text, so any sum or comparison needs a parse first; joining "1" and "2" as
         * strings would give "12", not 3.
         */
        private String transactionAmount;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }
    }
}
