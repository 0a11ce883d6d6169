/*
 * Discount result that extends BaseBean. It carries a creation date, an activity link, a total
 * added discount and a text, plus a list of per-bill entries, each with its own date and amount.
 * Every value, amounts included, is a string passed through unchanged.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import com.app.common.bean.BaseBean;

import java.util.List;

/**
 * 合同优惠返回实体
 */
public class ContractDiscountsBean extends BaseBean {

    private String creationDate;
    private String activeLink;
    private String discountAmountAdd;
    private String discountText;
    /**
     * Null until set, so callers iterating it must check for null as well as for an empty list.
     */
    private List<DataBean> billDiscountVoList;

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getDiscountAmountAdd() {
        return discountAmountAdd;
    }

    public void setDiscountAmountAdd(String discountAmountAdd) {
        this.discountAmountAdd = discountAmountAdd;
    }

    public String getActiveLink() {
        return activeLink;
    }

    public void setActiveLink(String activeLink) {
        this.activeLink = activeLink;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public List<DataBean> getBillDiscountVoList() {
        return billDiscountVoList;
    }

    public void setBillDiscountVoList(List<DataBean> billDiscountVoList) {
        this.billDiscountVoList = billDiscountVoList;
    }

    /**
     * An inner class, not a static one. Each instance holds a reference to an enclosing
     * ContractDiscountsBean and needs one to be constructed, as in outer.new DataBean().
     */
    public class DataBean {

        private String creationDate;
        private String discountAmountBill;

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getDiscountAmountBill() {
            return discountAmountBill;
        }

        public void setDiscountAmountBill(String discountAmountBill) {
            this.discountAmountBill = discountAmountBill;
        }
    }
}
