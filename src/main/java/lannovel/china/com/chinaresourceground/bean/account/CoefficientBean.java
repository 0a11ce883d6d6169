/*
 * Models one lease package option as a mutable data holder. Month counts are ints, the
 * post-discount rent and service amounts are doubles, flags and descriptions are strings, and the
 * applied discounts are a list of ActivityBean. Values pass through the setters and getters
 * unchanged and nothing here derives or checks them, so a field never set reads as 0, 0.0 or null.
 * toString prints every field and renders the activities list through List.toString.
 */
package lannovel.china.com.chinaresourceground.bean.account;

import java.util.List;

/**
 * 套餐系数
 */
public class CoefficientBean {

    private int  depositMonths;//前期支付期数
    private int paymentMonths;//支付月数 或者支付次数
    /**
     * Amounts are doubles, so any sums or differences a caller computes from them are subject to
     * binary floating-point rounding.
     */
    private double actualRentalAmount;//租赁活动优惠后单价（元/月）
    /**
     * Plain int, so an absent value reads as 0 rather than null.
     */
    private int assignId;
    private int leaseMonths; //总租期
    private String coefficientName;//套餐系数名称
    /**
     * Kept as a string rather than a boolean; the code puts no limit on the values it may hold.
     */
    private String isTry;//是否试跑
    private String coefficientSelectDesc;//套餐系数选择描述
    private double actualServiceAmount;//租赁活动优惠后 服务费总价格
    /**
     * This is null until setActivities is called, and getActivities returns the same list object,
     * so edits made through it show in this bean.
     */
    private List<ActivityBean> activities;

    public String getCoefficientSelectDesc() {
        return coefficientSelectDesc;
    }

    public void setCoefficientSelectDesc(String coefficientSelectDesc) {
        this.coefficientSelectDesc = coefficientSelectDesc;
    }

    public void setDepositMonths(int depositMonths) {
        this.depositMonths = depositMonths;
    }

    public int getDepositMonths() {
        return depositMonths;
    }

    public void setPaymentMonths(int paymentMonths) {
        this.paymentMonths = paymentMonths;
    }

    public int getPaymentMonths() {
        return paymentMonths;
    }


    public double getActualRentalAmount() {
        return actualRentalAmount;
    }

    public void setActualRentalAmount(double actualRentalAmount) {
        this.actualRentalAmount = actualRentalAmount;
    }

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }

    public int getAssignId() {
        return assignId;
    }

    public int getLeaseMonths() {
        return leaseMonths;
    }

    public void setLeaseMonths(int leaseMonths) {
        this.leaseMonths = leaseMonths;
    }

    public String getCoefficientName() {
        return coefficientName;
    }

    public void setCoefficientName(String coefficientName) {
        this.coefficientName = coefficientName;
    }

    public String getIsTry() {
        return isTry;
    }

    public void setIsTry(String isTry) {
        this.isTry = isTry;
    }

    public double getActualServiceAmount() {
        return actualServiceAmount;
    }

    public void setActualServiceAmount(double actualServiceAmount) {
        this.actualServiceAmount = actualServiceAmount;
    }

    public List<ActivityBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityBean> activities) {
        this.activities = activities;
    }


    /**
     * String fields are wrapped in single quotes and numbers and the list are not, so a null
     * string prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "CoefficientBean{" +
                "depositMonths=" + depositMonths +
                ", paymentMonths=" + paymentMonths +
                ", actualRentalAmount=" + actualRentalAmount +
                ", assignId=" + assignId +
                ", leaseMonths=" + leaseMonths +
                ", coefficientName='" + coefficientName + '\'' +
                ", isTry='" + isTry + '\'' +
                ", coefficientSelectDesc='" + coefficientSelectDesc + '\'' +
                ", actualServiceAmount=" + actualServiceAmount +
                ", activities=" + activities +
                '}';
    }
}
