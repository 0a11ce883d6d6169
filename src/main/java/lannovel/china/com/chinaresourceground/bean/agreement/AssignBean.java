/*
 * Holds the data of one transfer-of-rights agreement: the contract, house and store unit it
 * covers, a company with its legal name and address, a transfer date, one bank account, a separate
 * set of billing details and a download link. Callers fill the editable fields through setters,
 * while assignId, assignStatus and downloadUrl have only getters, so they come from the parsed
 * server data and a caller cannot set them. As a Serializable type, an instance can be written out
 * whole, since each field is a String or a number.
 */
package lannovel.china.com.chinaresourceground.bean.agreement;

import java.io.Serializable;

/**
 * Transfer-of-rights agreement. assignId is null until the server has saved one.
 */
public class AssignBean implements Serializable {

    private Integer assignId;
    /**
     * A primitive int, so a status absent from the data reads as 0 and cannot be told apart from
     * an explicit zero status.
     */
    private int assignStatus;
    /**
     * contractId, houseId and storeUnitId are primitive ints that default to 0, unlike the Integer
     * assignId, so an unset link reads as 0 rather than null.
     */
    private int contractId;
    private int houseId;
    private int storeUnitId;
    private String companyName;
    private String legalName;
    private String address;
    /**
     * Kept as text; nothing here checks its format.
     */
    private String transferDate;
    private String bankName;
    private String userName;
    /**
     * bankName, userName and bankNo describe one bank account; the bill-prefixed fields below hold
     * a separate set of company and bank details for billing, and nothing here copies one set into
     * the other.
     */
    private String bankNo;
    private String billCompanyName;
    private String billTaxPayerNo;
    private String billAddress;
    private String billTelephoneNo;
    private String billBankName;
    private String billBankNo;
    private String downloadUrl;

    public Integer getAssignId() {
        return assignId;
    }

    public int getAssignStatus() {
        return assignStatus;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(int storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBillCompanyName() {
        return billCompanyName;
    }

    public void setBillCompanyName(String billCompanyName) {
        this.billCompanyName = billCompanyName;
    }

    public String getBillTaxPayerNo() {
        return billTaxPayerNo;
    }

    public void setBillTaxPayerNo(String billTaxPayerNo) {
        this.billTaxPayerNo = billTaxPayerNo;
    }

    public String getBillAddress() {
        return billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public String getBillTelephoneNo() {
        return billTelephoneNo;
    }

    public void setBillTelephoneNo(String billTelephoneNo) {
        this.billTelephoneNo = billTelephoneNo;
    }

    public String getBillBankName() {
        return billBankName;
    }

    public void setBillBankName(String billBankName) {
        this.billBankName = billBankName;
    }

    public String getBillBankNo() {
        return billBankNo;
    }

    public void setBillBankNo(String billBankNo) {
        this.billBankNo = billBankNo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
