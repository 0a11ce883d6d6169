/*
 * Holds one invoice application as a mutable, serializable data bean: header values such as order,
 * contract, amounts and dates, buyer billing details, and invoice lines kept both in one general
 * list and in five category lists. Every accessor reads or writes its field directly, with no
 * validation, conversion or copying, so whatever a caller sets is exactly what later readers and
 * serialization see. The five category lists start empty while the general line list starts null,
 * so code that reads lines must handle both states.
 */
package lannovel.china.com.chinaresourceground.bean.invoice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serializing an instance writes every field, including the line lists and their elements, so any
 * line object placed in a list must itself be serializable or writing the bean throws
 * NotSerializableException.
 */
public class InvoiceApplyBean implements Serializable{
    /**
     * This is a primitive long, so an unset header id reads as 0 rather than null, and zero cannot
     * be told apart from a missing value.
     */
    private long headerId;
    private String orderNumber;
    private String invoiceCode;
    private String invoiceNumber;
    private String invoiceFilePdf;
    /**
     * This is also a primitive long that stays 0 until set, unlike the nullable Long ids in the
     * buyer beans.
     */
    private long contractId;
    private String contractNumber;
    private String projectName;
    private String invoicingObject;
    private String specialFlag;
    /**
     * Amounts are kept as text and this bean does no parsing or arithmetic, so their format and
     * precision are whatever the producer supplied; callers must parse them before comparing or
     * summing.
     */
    private String invoiceAmount;
    private String actualInvoiceAmount;
    /**
     * The apply date is a mutable Date passed by reference through its getter and setter, while
     * the creation date below is plain text, so the two dates need different handling.
     */
    private Date invoiceApplyDate;
    private String creationDate;
    private String remark;
    private String buyerPhone;
    private String email;
    private String invoiceTitle;
    private String buyerIdCard;
    private String buyerTaxNum;
    private String registeredAddress;
    private String buyerTel;
    private String bankOfDeposit;
    private String bankOfAccount;
    private String appStatus;

    /**
     * The five category lists start as empty ArrayLists, so each category getter on a fresh bean
     * returns an empty list, not null, until a setter replaces it; these fields have package
     * access, so same-package code can also swap them without the setters.
     */
    List<InvoiceApplayLineBean> accommodationList = new ArrayList<>();
    List<InvoiceApplayLineBean> incrementList = new ArrayList<>();
    List<InvoiceApplayLineBean> waterList = new ArrayList<>();
    List<InvoiceApplayLineBean> electricList = new ArrayList<>();
    List<InvoiceApplayLineBean> otherList = new ArrayList<>();
    /**
     * Unlike the category lists, this list has no initializer and is null until setInvoiceLines is
     * called; nothing keeps it in step with the category lists.
     */
    List<InvoiceApplayLineBean> invoiceLines;

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceFilePdf() {
        return invoiceFilePdf;
    }

    public void setInvoiceFilePdf(String invoiceFilePdf) {
        this.invoiceFilePdf = invoiceFilePdf;
    }

    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getInvoicingObject() {
        return invoicingObject;
    }

    public void setInvoicingObject(String invoicingObject) {
        this.invoicingObject = invoicingObject;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getActualInvoiceAmount() {
        return actualInvoiceAmount;
    }

    public void setActualInvoiceAmount(String actualInvoiceAmount) {
        this.actualInvoiceAmount = actualInvoiceAmount;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this bean's
     * apply date.
     */
    public Date getInvoiceApplyDate() {
        return invoiceApplyDate;
    }

    public void setInvoiceApplyDate(Date invoiceApplyDate) {
        this.invoiceApplyDate = invoiceApplyDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getBuyerIdCard() {
        return buyerIdCard;
    }

    public void setBuyerIdCard(String buyerIdCard) {
        this.buyerIdCard = buyerIdCard;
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

    /**
     * Returns the live list reference, so adding to or clearing the result changes this bean
     * directly; the result is null if the list was never set.
     */
    public List<InvoiceApplayLineBean> getInvoiceLines() {
        return invoiceLines;
    }

    public void setInvoiceLines(List<InvoiceApplayLineBean> invoiceLines) {
        this.invoiceLines = invoiceLines;
    }

    /**
     * The category getters likewise return the stored list itself, so changes made through the
     * result are seen by every holder of this bean.
     */
    public List<InvoiceApplayLineBean> getAccommodationList() {
        return accommodationList;
    }

    /**
     * Passing null replaces the default empty list, after which getAccommodationList returns null;
     * the same holds for each other category setter.
     */
    public void setAccommodationList(List<InvoiceApplayLineBean> accommodationList) {
        this.accommodationList = accommodationList;
    }

    public List<InvoiceApplayLineBean> getIncrementList() {
        return incrementList;
    }

    public void setIncrementList(List<InvoiceApplayLineBean> incrementList) {
        this.incrementList = incrementList;
    }

    public List<InvoiceApplayLineBean> getWaterList() {
        return waterList;
    }

    public void setWaterList(List<InvoiceApplayLineBean> waterList) {
        this.waterList = waterList;
    }

    public List<InvoiceApplayLineBean> getElectricList() {
        return electricList;
    }

    public void setElectricList(List<InvoiceApplayLineBean> electricList) {
        this.electricList = electricList;
    }

    public List<InvoiceApplayLineBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<InvoiceApplayLineBean> otherList) {
        this.otherList = otherList;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }
}
