/*
 * Describes one saved invoice title for a customer, with fields for personal id-card data, for
 * company tax, credit code, address and bank details, and for default, enable and special flags.
 * Every accessor stores and returns values as given, with no validation and no check that the
 * filled fields fit one kind of buyer, so consistency rests on whoever fills the bean. It is
 * Serializable, and all its fields are String or Long, so instances serialize without extra work.
 */
package lannovel.china.com.chinaresourceground.bean.invoice;

import java.io.Serializable;

public class InvoiceBuyerTitleBean implements Serializable{

    /**
     * The ids are boxed Long values, so each reads as null until set, and auto-unboxing a null id
     * into a long throws NullPointerException.
     */
    private Long customerId;
    private Long invoiceTitleId;
    private String invoiceTitle;

    private String buyerTaxNum;
    private String socialCreditCode;
    private String buyerIdCard;
    /**
     * The flags are free text; this class defines no allowed values and never compares them, so
     * callers must agree on the encoding.
     */
    private String specialFlag;
    private String registeredAddress;
    private String buyerTel;

    private String bankOfDeposit;
    private String bankOfAccount;
    /**
     * This is a boxed Long kept apart from the String flags, and this class never interprets its
     * value.
     */
    private Long invoiceTitleSign;
    //是否为默认的购买方
    private String defaultFlag;
    /**
     * This is stored separately from buyerTel above; each has its own accessor pair, and neither
     * falls back to the other.
     */
    private String buyerPhone;
    private String enableFlag;

    public Long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(Long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getBuyerTaxNum() {
        return buyerTaxNum;
    }

    public void setBuyerTaxNum(String buyerTaxNum) {
        this.buyerTaxNum = buyerTaxNum;
    }

    public String getBuyerIdCard() {
        return buyerIdCard;
    }

    public void setBuyerIdCard(String buyerIdCard) {
        this.buyerIdCard = buyerIdCard;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        this.bankOfDeposit = bankOfDeposit;
    }

    public String getBankOfAccount() {
        return bankOfAccount;
    }

    public void setBankOfAccount(String bankOfAccount) {
        this.bankOfAccount = bankOfAccount;
    }

    public Long getInvoiceTitleSign() {
        return invoiceTitleSign;
    }

    public void setInvoiceTitleSign(Long invoiceTitleSign) {
        this.invoiceTitleSign = invoiceTitleSign;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }
}
