/*
 * Wraps the detail of one reservation: data holds orderQueryDetail, whose fields describe the
 * order, its amounts, the house, the customer, and the keep and check-in dates. Every value is a
 * String, including amounts, floor, area and dates, so any arithmetic or date comparison needs the
 * caller to parse the text and to handle null. No class in this file sets a field, and every
 * getter returns what is stored.
 */
package lannovel.china.com.chinaresourceground.bean.reserve;

import com.app.common.bean.BaseBean;

public class ReserveDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A static nested class, so it can be created without an enclosing ReserveDetailBean instance.
     */
    public static class DataBean {

        private OrderQueryDetailBean orderQueryDetail;

        public OrderQueryDetailBean getOrderQueryDetail() {
            return orderQueryDetail;
        }

        /**
         * Unlike ReserveBean, this class is neither Parcelable nor Serializable, so it cannot be
         * put directly into an Intent as an extra.
         */
        public static class OrderQueryDetailBean {

            private String orderNumber;
            private String orderType;
            private String statusMeaning;
            private String orderAmount;
            /**
             * Kept apart from orderAmount as separate text; nothing in this class relates the two
             * values.
             */
            private String rentalAmount;
            private String storeUnitName;
            private String buildingName;
            private String houseNumber;
            private String floor;
            private String houseArea;
            private String downloadUrl;
            private String customerName;
            private String customerPhone;
            private String idNumber;
            private String keepDateFrom;
            private String keepDateTo;
            private String allowCheckinDate;
            /**
             * Held as text, not as a boolean, so checks on it must compare Strings.
             */
            private String displayReceipt;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getStatusMeaning() {
                return statusMeaning;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getRentalAmount() {
                return rentalAmount;
            }

            public String getStoreUnitName() {
                return storeUnitName;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public String getHouseNumber() {
                return houseNumber;
            }

            public String getFloor() {
                return floor;
            }

            public String getHouseArea() {
                return houseArea;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public String getKeepDateFrom() {
                return keepDateFrom;
            }

            public String getKeepDateTo() {
                return keepDateTo;
            }

            public String getAllowCheckinDate() {
                return allowCheckinDate;
            }

            public String getDisplayReceipt() {
                return displayReceipt;
            }
        }
    }
}
