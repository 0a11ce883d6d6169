/*
 * Wraps a lease package query response: the BaseBean fields plus a CoefficientInfo payload. The
 * payload holds one coupon rule, several lists of CoefficientBean options, two lists of month
 * labels and a query description. CoefficientInfo is only a holder and never relates coefficient,
 * list, coefficientList and riseCoefficientList to one another, so which one a caller reads
 * depends on what the response filled. Every list is null until its setter is called.
 */
package lannovel.china.com.chinaresourceground.bean.account;

import com.app.common.bean.BaseBean;

import java.util.List;

public class CoefficientResponseBean extends BaseBean {

    private CoefficientInfo data;

    public CoefficientInfo getData() {
        return data;
    }

    public void setData(CoefficientInfo data) {
        this.data = data;
    }



    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * CoefficientResponseBean.
     */
    public class CoefficientInfo{


        /**
         * The single coupon rule attached to this payload; it is null until setMarCoupon is
         * called.
         */
        private MarCouponBean marCoupon;
        /**
         * coefficient and list share the element type of coefficientList, but they are separate
         * fields with their own getters and setters, and setting one leaves the others untouched.
         */
        private List<CoefficientBean> coefficient;
        private List<CoefficientBean> list;
        private List<String> riseMonthList;//月份渲染 租金上涨率
        /**
         * Month labels held apart from riseMonthList; neither list is derived from the other.
         */
        private List<String> monthList;
        private String coefficientQueryDesc;//套餐系数查询描述

        private List<CoefficientBean> riseCoefficientList;//存在上涨率的方案
        private List<CoefficientBean> coefficientList;//缺省加载的租赁系数集合。

        public List<CoefficientBean> getCoefficientList() {
            return coefficientList;
        }

        public void setCoefficientList(List<CoefficientBean> coefficientList) {
            this.coefficientList = coefficientList;
        }

        public List<String> getRiseMonthList() {
            return riseMonthList;
        }

        public void setRiseMonthList(List<String> riseMonthList) {
            this.riseMonthList = riseMonthList;
        }

        public List<String> getMonthList() {
            return monthList;
        }

        public void setMonthList(List<String> monthList) {
            this.monthList = monthList;
        }

        public String getCoefficientQueryDesc() {
            return coefficientQueryDesc;
        }

        public void setCoefficientQueryDesc(String coefficientQueryDesc) {
            this.coefficientQueryDesc = coefficientQueryDesc;
        }

        public List<CoefficientBean> getRiseCoefficientList() {
            return riseCoefficientList;
        }

        public void setRiseCoefficientList(List<CoefficientBean> riseCoefficientList) {
            this.riseCoefficientList = riseCoefficientList;
        }

        public void setCoefficient(List<CoefficientBean> coefficient) {
            this.coefficient = coefficient;
        }

        public List<CoefficientBean> getCoefficient() {
            return coefficient;
        }

        public List<CoefficientBean> getList() {
            return list;
        }

        public void setList(List<CoefficientBean> list) {
            this.list = list;
        }

        public MarCouponBean getMarCoupon() {
            return marCoupon;
        }

        public void setMarCoupon(MarCouponBean marCoupon) {
            this.marCoupon = marCoupon;
        }



        /**
         * Prints each field, and nested MarCouponBean and CoefficientBean objects appear through
         * their own toString, so one log line can hold the whole payload.
         */
        @Override
        public String toString() {
            return "CoefficientInfo{" +
                    "marCoupon=" + marCoupon +
                    ", coefficient=" + coefficient +
                    ", list=" + list +
                    ", riseMonthList=" + riseMonthList +
                    ", monthList=" + monthList +
                    ", coefficientQueryDesc='" + coefficientQueryDesc + '\'' +
                    ", riseCoefficientList=" + riseCoefficientList +
                    ", coefficientList=" + coefficientList +
                    '}';
        }
    }




}
