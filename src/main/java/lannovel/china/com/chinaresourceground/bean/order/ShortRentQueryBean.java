/*
 * Lists short-rent orders under data.shortOrderQuery. Each ShortOrderQueryBean carries the order's
 * status, store, booking period, contact person, amounts and comment flag as text. It also holds
 * expense lines typed as ShortRentOrderBean's Parcelable ExpenseInfo, so a line can go into an
 * Intent unchanged. Every field here is read-only.
 */
package lannovel.china.com.chinaresourceground.bean.order;

import com.app.common.bean.BaseBean;

import java.util.List;

public class ShortRentQueryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShortOrderQueryBean> shortOrderQuery;

        public List<ShortOrderQueryBean> getShortOrderQuery() {
            return shortOrderQuery;
        }

        /**
         * A short-rent order. houseId is a number kept as text.
         */
        public static class ShortOrderQueryBean {

            private String orderId;
            private String orderNumber;
            private String orderName;
            private String orderType;
            /**
             * orderStatus and statusMeaning arrive as two separate fields, and nothing in this
             * class keeps them in step.
             */
            private String orderStatus;
            private String statusMeaning;
            private String sourceCode;
            private String storeName;
            /**
             * Turning this into a number needs Integer.parseInt or Long.parseLong, both of which
             * throw NumberFormatException on null or empty text.
             */
            private String houseId;
            private String imageUrl;
            private String fixedTelePhone;
            /**
             * Both booking dates are text. Any span between them needs both parsed first, and
             * nothing here checks that bookDateFrom comes before bookDateTo.
             */
            private String bookDateFrom;
            private String bookDateTo;
            private String creationDate;
            private String orderPersonName;
            private String orderPersonTel;
            /**
             * The ID number is kept exactly as received; this class does no masking or formatting
             * of it.
             */
            private String idNumber;
            /**
             * Four money values arrive as text: amount, originAmount, factRentAmount and
             * shortDailyRent. None is derived from another here, so any difference between them is
             * whatever the response sent.
             */
            private String amount;
            private String originAmount;
            private String factRentAmount;
            private String shortDailyRent;
            private String commentFlag;
            /**
             * null, not empty, when the response has no expense lines for this order.
             */
            private List<ShortRentOrderBean.DataBean.ExpenseInfo> expenseInfoList;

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

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getStatusMeaning() {
                return statusMeaning;
            }

            public String getSourceCode() {
                return sourceCode;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getHouseId() {
                return houseId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getFixedTelePhone() {
                return fixedTelePhone;
            }

            public String getBookDateFrom() {
                return bookDateFrom;
            }

            public String getBookDateTo() {
                return bookDateTo;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getOrderPersonName() {
                return orderPersonName;
            }

            public String getOrderPersonTel() {
                return orderPersonTel;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public String getAmount() {
                return amount;
            }

            public String getOriginAmount() {
                return originAmount;
            }

            public String getFactRentAmount() {
                return factRentAmount;
            }

            public String getShortDailyRent() {
                return shortDailyRent;
            }

            public String getCommentFlag() {
                return commentFlag;
            }

            public List<ShortRentOrderBean.DataBean.ExpenseInfo> getExpenseInfoList() {
                return expenseInfoList;
            }
        }
    }
}
