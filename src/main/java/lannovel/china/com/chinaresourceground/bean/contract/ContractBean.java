/*
 * Plain serializable record of one contract as a list item. It holds identifiers, dates, lease
 * terms, house location, amounts and several status flags, each in a private field with a matching
 * getter and setter. No method does more than read or assign its field, so nothing is parsed,
 * validated, copied or derived here. Every date, every flag and most amounts arrive and leave as
 * text. Callers own any conversion, and null or default values pass through untouched.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value and makes older serialized instances
 * unreadable.
 */
public class ContractBean implements Serializable {

    /**
     * Dates, this one included, are kept as unparsed strings, so ordering or comparing them needs
     * the caller to parse them in the format the source supplies.
     */
    private String propertyConfirmOverdueDate;
    /**
     * Primitive int fields default to 0, so an id that was never set reads back as 0 and cannot be
     * told apart from a real zero; the same holds for houseId, storeUnitId and billId.
     */
    private int contractId;
    private String contractNumber;
    private String startDate;
    private String maxBillEndDate;
    private String endDate;
    /**
     * Stored as a double, so a missing amount reads as 0.0. Sums in double can carry binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so format the result before
     * showing it.
     */
    private double actualRentalAmount;
    /**
     * Deposit, payment and lease terms are ints with no range check or cross-check, so any value,
     * negative included, is stored as given.
     */
    private int depositMonths;
    private int paymentMonths;
    private int leaseMonths;
    /**
     * Status is free text, so branching on it means comparing strings, and calling equals directly
     * on a null status throws.
     */
    private String status;
    /**
     * isTry, isShow and isCharter are flags stored as String, not boolean, so a test must compare
     * text and handle null instead of reading a truth value.
     */
    private String isTry;
    /**
     * Kept as text rather than a number. Parsing it, for example with Double.parseDouble, throws
     * NullPointerException on null and NumberFormatException on non-numeric input.
     */
    private String tryAmount;
    private String invoicingObject;
    private String projectName;
    private String buildingName;
    private String houseNumber;
    private String houseStatus;
    private String channel;
    private String sourceType;
    private String coefficientName;
    /**
     * This is text, unlike actualRentalAmount, which is a double, so the two rental figures need
     * different handling before any arithmetic.
     */
    private String coefficientRentalAmount;
    private String fixedTelephone;
    private String creationDate;
    private int houseId;
    private int storeUnitId;
    private int billId;
    private String clientType;
    private String propertyConfirmFlag;
    /**
     * Stored exactly as given; nothing here checks that it holds a usable address.
     */
    private String downloadUrl;
    private String contractVersion;
    private String steward;//管家
    /**
     * A boxed Float, unlike the primitive amounts above, so it can be null. Unboxing it into a
     * float or doing arithmetic on it throws NullPointerException when it is unset.
     */
    private Float monthRent;//房租
    private Float monthService;//服务费
    private String isShow;//是否展示合同
    private String contractTitle;//合同标题
    private String isCharter;//是否为特价房

    /**
     * Returns the raw string; no conversion to boolean happens here.
     */
    public String getIsCharter() {
        return isCharter;
    }

    public void setIsCharter(String isCharter) {
        this.isCharter = isCharter;
    }

    public String getContractTitle() {
        return contractTitle;
    }

    public void setContractTitle(String contractTitle) {
        this.contractTitle = contractTitle;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getPropertyConfirmOverdueDate() {
        return propertyConfirmOverdueDate;
    }

    public void setPropertyConfirmOverdueDate(String propertyConfirmOverdueDate) {
        this.propertyConfirmOverdueDate = propertyConfirmOverdueDate;
    }

    public String getPropertyConfirmFlag() {
        return propertyConfirmFlag;
    }

    public void setPropertyConfirmFlag(String propertyConfirmFlag) {
        this.propertyConfirmFlag = propertyConfirmFlag;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getMaxBillEndDate() {
        return maxBillEndDate;
    }

    public void setMaxBillEndDate(String maxBillEndDate) {
        this.maxBillEndDate = maxBillEndDate;
    }

    public String getCoefficientRentalAmount() {
        return coefficientRentalAmount;
    }

    public void setCoefficientRentalAmount(String coefficientRentalAmount) {
        this.coefficientRentalAmount = coefficientRentalAmount;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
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

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getContractVersion() {
        return contractVersion;
    }

    public void setContractVersion(String contractVersion) {
        this.contractVersion = contractVersion;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFixedTelephone() {
        return fixedTelephone;
    }

    public void setFixedTelephone(String fixedTelephone) {
        this.fixedTelephone = fixedTelephone;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getActualRentalAmount() {
        return actualRentalAmount;
    }

    /**
     * Setters assign without validation, so negative or NaN values are stored as given.
     */
    public void setActualRentalAmount(double actualRentalAmount) {
        this.actualRentalAmount = actualRentalAmount;
    }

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

    public int getLeaseMonths() {
        return leaseMonths;
    }

    public void setLeaseMonths(int leaseMonths) {
        this.leaseMonths = leaseMonths;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsTry() {
        return isTry;
    }

    public void setIsTry(String isTry) {
        this.isTry = isTry;
    }

    public String getTryAmount() {
        return tryAmount;
    }

    public void setTryAmount(String tryAmount) {
        this.tryAmount = tryAmount;
    }

    public String getInvoicingObject() {
        return invoicingObject;
    }

    public void setInvoicingObject(String invoicingObject) {
        this.invoicingObject = invoicingObject;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSteward() {
        return steward;
    }

    public void setSteward(String steward) {
        this.steward = steward;
    }

    public String getCoefficientName() {
        return coefficientName;
    }

    public void setCoefficientName(String coefficientName) {
        this.coefficientName = coefficientName;
    }

    /**
     * Returns the boxed value, possibly null; check it before unboxing.
     */
    public Float getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(Float monthRent) {
        this.monthRent = monthRent;
    }

    public Float getMonthService() {
        return monthService;
    }

    public void setMonthService(Float monthService) {
        this.monthService = monthService;
    }
}
