/*
 * Groups contract-level invoicing settings (invoicing object, business type, agreement flag and
 * store unit) with a personal buyer and a company buyer. Both buyer references can be set at once,
 * and nothing here ties the choice between them to invoiceObject.
 */
package lannovel.china.com.chinaresourceground.bean.invoice;

/**
 * The fields have package access, so same-package code can read or assign them without the
 * accessors; the class is not Serializable.
 */
public class InvoiceContractInfo {
    String invoiceObject;//开票对象
    String businessType;
    String assignAgreementFlag;//协议约定

    /**
     * The store unit id is held as a String, not as a numeric type like the Long ids in the buyer
     * beans.
     */
    String storeUnitId;
    String storeUnitName;

    InvoiceBuyerPersonal personal;
    InvoiceBuyerCompany company;

    public String getStoreUnitName() {
        return storeUnitName;
    }

    public void setStoreUnitName(String storeUnitName) {
        this.storeUnitName = storeUnitName;
    }

    public String getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(String storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public String getInvoiceObject() {
        return invoiceObject;
    }

    public void setInvoiceObject(String invoiceObject) {
        this.invoiceObject = invoiceObject;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAssignAgreementFlag() {
        return assignAgreementFlag;
    }

    public void setAssignAgreementFlag(String assignAgreementFlag) {
        this.assignAgreementFlag = assignAgreementFlag;
    }

    public InvoiceBuyerPersonal getPersonal() {
        return personal;
    }

    public void setPersonal(InvoiceBuyerPersonal personal) {
        this.personal = personal;
    }

    public InvoiceBuyerCompany getCompany() {
        return company;
    }

    public void setCompany(InvoiceBuyerCompany company) {
        this.company = company;
    }
}
