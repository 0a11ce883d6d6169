/*
 * Carries a payment summary: the amount to pay as a string and two maps from String to Object for
 * discount details and package details. Callers must cast the map values to their expected types.
 */
package lannovel.china.com.chinaresourceground.bean.account;

import java.util.Map;

public class PayInfoBean {
//    payReal  支付金额
//    activeInfo  优惠活动信息
//    amountInfo  套餐系数信息


    String payReal;
    /**
     * Values are plain Objects, so reading one needs a cast, and the cast throws
     * ClassCastException if the stored type differs.
     */
    Map<String,Object> activeInfo;
    Map<String,Object> amountInfo;

    public String getPayReal() {
        return payReal;
    }

    public void setPayReal(String payReal) {
        this.payReal = payReal;
    }

    public Map<String, Object> getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(Map<String, Object> activeInfo) {
        this.activeInfo = activeInfo;
    }

    public Map<String, Object> getAmountInfo() {
        return amountInfo;
    }

    public void setAmountInfo(Map<String, Object> amountInfo) {
        this.amountInfo = amountInfo;
    }

    @Override
    public String toString() {
        return "PayInfoBean{" +
                "payReal='" + payReal + '\'' +
                ", activeInfo=" + activeInfo +
                ", amountInfo=" + amountInfo +
                '}';
    }
}
