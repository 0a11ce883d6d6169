/*
 * Carries a company buyer's invoicing details (title, tax number, registered address, telephone
 * and bank data) along with a title id, using plain getters and setters with no checks.
 */
package lannovel.china.com.chinaresourceground.bean.invoice;

/**
 * Unlike InvoiceApplyBean and InvoiceBuyerTitleBean, this class is not Serializable, so Java
 * serialization cannot write it; InvoiceContractInfo holds one in its company field.
 */
public class InvoiceBuyerCompany {
    /**
     * This is a boxed Long, so the id stays null until set and getInvoiceTitleId can return null;
     * unboxing that null into a long throws NullPointerException.
     */
    private Long invoiceTitleId;
    private String invoiceTitle;
    private String buyerTaxNum;
    private String registeredAddress;
    private String buyerTel;
    private String bankOfDeposit;
    private String bankOfAccount;

    public Long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(Long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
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

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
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
}
