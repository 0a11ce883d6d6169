/*
 * Models a response describing payment options: a description string, two lists of coefficient
 * entries and two lists of month strings, all inside one data object added on top of BaseBean. The
 * regular and rise lists use separate entry classes that declare the same eight fields, so code
 * handling both must treat them as distinct types. None of these classes is Parcelable or
 * Serializable, and every accessor just stores or returns its value.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import com.app.common.bean.BaseBean;

import java.util.List;

public class PayTypeResponseBean extends BaseBean {

    /**
     * Null until setData runs; once a DataBean is created, every list and the description inside
     * it also start as null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Free text kept as given; nothing here formats or checks it.
         */
        private String coefficientQueryDesc;
        /**
         * Holds the regular entries; the code does not tie it to monthList, so their sizes and
         * order may differ.
         */
        private List<CoefficientListBean> coefficientList;
        /**
         * Months are Strings, not ints, even though the entries store leaseMonths as an int;
         * matching a month string to an entry needs a conversion.
         */
        private List<String> riseMonthList;
        /**
         * Separate from coefficientList and of a different element type, so a list of one cannot
         * be assigned to the other.
         */
        private List<RiseCoefficientListBean> riseCoefficientList;
        private List<String> monthList;

        public String getCoefficientQueryDesc() {
            return coefficientQueryDesc;
        }

        public void setCoefficientQueryDesc(String coefficientQueryDesc) {
            this.coefficientQueryDesc = coefficientQueryDesc;
        }

        public List<CoefficientListBean> getCoefficientList() {
            return coefficientList;
        }

        public void setCoefficientList(List<CoefficientListBean> coefficientList) {
            this.coefficientList = coefficientList;
        }

        public List<String> getRiseMonthList() {
            return riseMonthList;
        }

        public void setRiseMonthList(List<String> riseMonthList) {
            this.riseMonthList = riseMonthList;
        }

        public List<RiseCoefficientListBean> getRiseCoefficientList() {
            return riseCoefficientList;
        }

        public void setRiseCoefficientList(List<RiseCoefficientListBean> riseCoefficientList) {
            this.riseCoefficientList = riseCoefficientList;
        }

        public List<String> getMonthList() {
            return monthList;
        }

        public void setMonthList(List<String> monthList) {
            this.monthList = monthList;
        }

        /**
         * Three counts are ints that default to 0 when never set, while four fields are typed
         * Object, so their values have no static type and must be checked before casting.
         */
        public static class CoefficientListBean {
            private int depositMonths;
            private int paymentMonths;
            /**
             * An int here, while CreatContractBean keeps actualRentalAmount as a String, so
             * passing the value on means converting it to text.
             */
            private int actualRentalAmount;
            /**
             * Typed Object; a caller that needs a number must check the runtime type first, since
             * a cast to the wrong type throws ClassCastException.
             */
            private Object assignId;
            private int leaseMonths;
            private Object coefficientName;
            /**
             * Object here but a String in CreatContractBean, so copying it across needs a check
             * and a conversion, and null must be handled.
             */
            private Object isTry;
            private Object coefficientSelectDesc;

            public int getDepositMonths() {
                return depositMonths;
            }

            public void setDepositMonths(int depositMonths) {
                this.depositMonths = depositMonths;
            }

            public int getPaymentMonths() {
                return paymentMonths;
            }

            public void setPaymentMonths(int paymentMonths) {
                this.paymentMonths = paymentMonths;
            }

            public int getActualRentalAmount() {
                return actualRentalAmount;
            }

            public void setActualRentalAmount(int actualRentalAmount) {
                this.actualRentalAmount = actualRentalAmount;
            }

            public Object getAssignId() {
                return assignId;
            }

            public void setAssignId(Object assignId) {
                this.assignId = assignId;
            }

            public int getLeaseMonths() {
                return leaseMonths;
            }

            public void setLeaseMonths(int leaseMonths) {
                this.leaseMonths = leaseMonths;
            }

            public Object getCoefficientName() {
                return coefficientName;
            }

            public void setCoefficientName(Object coefficientName) {
                this.coefficientName = coefficientName;
            }

            public Object getIsTry() {
                return isTry;
            }

            public void setIsTry(Object isTry) {
                this.isTry = isTry;
            }

            public Object getCoefficientSelectDesc() {
                return coefficientSelectDesc;
            }

            public void setCoefficientSelectDesc(Object coefficientSelectDesc) {
                this.coefficientSelectDesc = coefficientSelectDesc;
            }
        }

        /**
         * Same eight fields and accessors as CoefficientListBean, but a separate class whose only
         * common supertype with it is Object, so an entry of one kind cannot be passed where the
         * other is expected.
         */
        public static class RiseCoefficientListBean {
            private int depositMonths;
            private int paymentMonths;
            /**
             * Plain int amount that defaults to 0, so a missing value and a real 0 look the same.
             */
            private int actualRentalAmount;
            /**
             * Object-typed like its counterpart in CoefficientListBean; check the runtime type
             * before casting.
             */
            private Object assignId;
            private int leaseMonths;
            private Object coefficientName;
            private Object isTry;
            private Object coefficientSelectDesc;

            public int getDepositMonths() {
                return depositMonths;
            }

            public void setDepositMonths(int depositMonths) {
                this.depositMonths = depositMonths;
            }

            public int getPaymentMonths() {
                return paymentMonths;
            }

            public void setPaymentMonths(int paymentMonths) {
                this.paymentMonths = paymentMonths;
            }

            public int getActualRentalAmount() {
                return actualRentalAmount;
            }

            public void setActualRentalAmount(int actualRentalAmount) {
                this.actualRentalAmount = actualRentalAmount;
            }

            public Object getAssignId() {
                return assignId;
            }

            public void setAssignId(Object assignId) {
                this.assignId = assignId;
            }

            public int getLeaseMonths() {
                return leaseMonths;
            }

            public void setLeaseMonths(int leaseMonths) {
                this.leaseMonths = leaseMonths;
            }

            public Object getCoefficientName() {
                return coefficientName;
            }

            public void setCoefficientName(Object coefficientName) {
                this.coefficientName = coefficientName;
            }

            public Object getIsTry() {
                return isTry;
            }

            public void setIsTry(Object isTry) {
                this.isTry = isTry;
            }

            public Object getCoefficientSelectDesc() {
                return coefficientSelectDesc;
            }

            public void setCoefficientSelectDesc(Object coefficientSelectDesc) {
                this.coefficientSelectDesc = coefficientSelectDesc;
            }
        }
    }
}
