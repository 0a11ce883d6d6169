/*
 * Describes one service work order as a flat set of strings, ints and lists, plus three static
 * nested record types for its history entries, attached files and status steps. Callers read and
 * write fields only through getters and setters. No method computes, validates or copies anything,
 * so the only shared state is the list references the bean stores. Coded values sit beside
 * readable ones, such as status with statusDesp, serviceType with serviceTypeDesp, and repairType
 * or repairItem with their Meaning strings, and nothing here keeps those pairs consistent.
 * Primitive int ids read 0 when never set, while every String, every List and the Integer star
 * rating start as null.
 */
package lannovel.china.com.chinaresourceground.bean.serviceorder;

import java.util.List;

/**
 * Unlike ResiDenInfoBean, it neither extends a base class nor implements Serializable. It declares
 * no constructor, so only the implicit no-argument one exists. equals, hashCode and toString are
 * not overridden, so two beans with equal fields still compare by identity.
 */
public class MyServiceItemBean {

    /**
     * A String here, but an int in HlWorkOrderHisListBean and WorkFileListBean, so a value copied
     * between them needs converting, for example "3" to 3.
     */
    private String objectVersionNumber;
    private String creationDate;
    private String serviceTypeDesp;

    private String repairStatusMeaning;
    private String serviceDatePeriodMeaning;
    /**
     * Holds the caller's own List reference, in whatever order the caller gave. The setter does
     * not copy it, so later changes to that list show through the getter. It stays null until set.
     */
    private List<StatusProcess> statusProcessList;
    private String statusDesp;
    private String handleDate;

    /**
     * The same reference rule applies to workFileList, hlWorkOrderHisList and assignMessageList:
     * each is stored as given, is null until set, and may be an empty list, which no method treats
     * differently.
     */
    private List<WorkFileListBean> workFileList;
    private List<HlWorkOrderHisListBean> hlWorkOrderHisList;
    private List<String> assignMessageList;

    /**
     * An Integer rather than an int, so a missing rating stays null instead of reading as 0.
     * Unboxing the getter's result into an int while it is null throws NullPointerException.
     */
    private Integer customerCommentStar;
    private String customerComment;
    private String repairRemark;
    private String repairType;
    private String repairTypeMeaning;
    private String repairItem;
    private String repairItemMeaning;

    /**
     * workOrderId and the other int ids below (storeUnitId, houseId, customerId, contractId,
     * messageUserId) read 0 until set, so a stored 0 cannot be told apart from a value that was
     * never given.
     */
    private int workOrderId;
    private String workOrderNumber;
    private String serviceType;
    private int storeUnitId;
    private String buildingName;
    private int houseId;
    private int customerId;
    private String handleEmployeeId;
    private String status;
    private String detailItemDescription;
    private String serviceDate;
    private String storeManagerId;
    /**
     * An int here, while ResiDenInfoBean keeps contractId as a String. Moving a value across needs
     * parsing or formatting, for example "123" to 123 and back.
     */
    private int contractId;
    private String customerDescription;
    private String employeeDescription;
    /**
     * Kept as text and never used in arithmetic, so a value such as 12.50 keeps exactly the
     * characters the caller gave and is never rounded.
     */
    private String orderAmount;
    /**
     * paidFlag and workOrderFlag are free strings. No allowed values are checked, and nothing
     * derives them from other fields.
     */
    private String paidFlag;
    private String workOrderFlag;
    private String distributeUserId;
    private String clientType;
    private String billId;
    private String mobilPhone;
    private String contractNum;
    private String storeUnitName;
    private String houseNumber;
    private String customerName;
    private String customerPhone;
    private String handleEmployeeName;
    private String handleEmployeePhone;
    private String billNumber;
    private String authorityEmployeeId;
    private String messagePhone;
    private int messageUserId;
    private String fixedTelephone;
    /**
     * pageSize and pageNum are held as text and never parsed here, so "10" and "1" pass through
     * unchanged. Non-numeric input is accepted just as readily.
     */
    private String pageSize;
    private String pageNum;
    /**
     * token and equipmentId are stored and returned as given, with no checks or transformation.
     */
    private String token;
    private String equipmentId;

    public List<StatusProcess> getStatusProcessList() {
        return statusProcessList;
    }

    public void setStatusProcessList(List<StatusProcess> statusProcessList) {
        this.statusProcessList = statusProcessList;
    }

    public String getServiceDatePeriodMeaning() {
        return serviceDatePeriodMeaning;
    }

    public void setServiceDatePeriodMeaning(String serviceDatePeriodMeaning) {
        this.serviceDatePeriodMeaning = serviceDatePeriodMeaning;
    }

    public String getRepairStatusMeaning() {
        return repairStatusMeaning;
    }

    public void setRepairStatusMeaning(String repairStatusMeaning) {
        this.repairStatusMeaning = repairStatusMeaning;
    }

    public String getRepairRemark() {
        return repairRemark;
    }

    public void setRepairRemark(String repairRemark) {
        this.repairRemark = repairRemark;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getRepairTypeMeaning() {
        return repairTypeMeaning;
    }

    public void setRepairTypeMeaning(String repairTypeMeaning) {
        this.repairTypeMeaning = repairTypeMeaning;
    }

    public String getRepairItem() {
        return repairItem;
    }

    public void setRepairItem(String repairItem) {
        this.repairItem = repairItem;
    }

    public String getRepairItemMeaning() {
        return repairItemMeaning;
    }

    public void setRepairItemMeaning(String repairItemMeaning) {
        this.repairItemMeaning = repairItemMeaning;
    }

    /**
     * Returns the boxed value, which may be null. Its setter is declared further down, beside the
     * assignMessageList accessors.
     */
    public Integer getCustomerCommentStar() {
        return customerCommentStar;
    }


    public String getCustomerComment() {
        return customerComment;
    }

    public void setCustomerComment(String customerComment) {
        this.customerComment = customerComment;
    }

    public String getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(String objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }



    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(int storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getHandleEmployeeId() {
        return handleEmployeeId;
    }

    public void setHandleEmployeeId(String handleEmployeeId) {
        this.handleEmployeeId = handleEmployeeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDetailItemDescription() {
        return detailItemDescription;
    }

    public void setDetailItemDescription(String detailItemDescription) {
        this.detailItemDescription = detailItemDescription;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getStoreManagerId() {
        return storeManagerId;
    }

    public void setStoreManagerId(String storeManagerId) {
        this.storeManagerId = storeManagerId;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getCustomerDescription() {
        return customerDescription;
    }

    public void setCustomerDescription(String customerDescription) {
        this.customerDescription = customerDescription;
    }

    public String getEmployeeDescription() {
        return employeeDescription;
    }

    public void setEmployeeDescription(String employeeDescription) {
        this.employeeDescription = employeeDescription;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPaidFlag() {
        return paidFlag;
    }

    public void setPaidFlag(String paidFlag) {
        this.paidFlag = paidFlag;
    }

    public String getWorkOrderFlag() {
        return workOrderFlag;
    }

    public void setWorkOrderFlag(String workOrderFlag) {
        this.workOrderFlag = workOrderFlag;
    }

    public String getDistributeUserId() {
        return distributeUserId;
    }

    public void setDistributeUserId(String distributeUserId) {
        this.distributeUserId = distributeUserId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getMobilPhone() {
        return mobilPhone;
    }

    public void setMobilPhone(String mobilPhone) {
        this.mobilPhone = mobilPhone;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getStoreUnitName() {
        return storeUnitName;
    }

    public void setStoreUnitName(String storeUnitName) {
        this.storeUnitName = storeUnitName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getHandleEmployeeName() {
        return handleEmployeeName;
    }

    public void setHandleEmployeeName(String handleEmployeeName) {
        this.handleEmployeeName = handleEmployeeName;
    }

    public String getHandleEmployeePhone() {
        return handleEmployeePhone;
    }

    public void setHandleEmployeePhone(String handleEmployeePhone) {
        this.handleEmployeePhone = handleEmployeePhone;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getAuthorityEmployeeId() {
        return authorityEmployeeId;
    }

    public void setAuthorityEmployeeId(String authorityEmployeeId) {
        this.authorityEmployeeId = authorityEmployeeId;
    }

    public String getMessagePhone() {
        return messagePhone;
    }

    public void setMessagePhone(String messagePhone) {
        this.messagePhone = messagePhone;
    }

    public int getMessageUserId() {
        return messageUserId;
    }

    public void setMessageUserId(int messageUserId) {
        this.messageUserId = messageUserId;
    }

    public String getFixedTelephone() {
        return fixedTelephone;
    }

    public void setFixedTelephone(String fixedTelephone) {
        this.fixedTelephone = fixedTelephone;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getServiceTypeDesp() {
        return serviceTypeDesp;
    }

    public void setServiceTypeDesp(String serviceTypeDesp) {
        this.serviceTypeDesp = serviceTypeDesp;
    }

    public String getStatusDesp() {
        return statusDesp;
    }

    public void setStatusDesp(String statusDesp) {
        this.statusDesp = statusDesp;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public List<WorkFileListBean> getWorkFileList() {
        return workFileList;
    }

    /**
     * Stores the list reference without copying it. Adding to the caller's list afterwards also
     * changes what getWorkFileList returns.
     */
    public void setWorkFileList(List<WorkFileListBean> workFileList) {
        this.workFileList = workFileList;
    }

    public List<HlWorkOrderHisListBean> getHlWorkOrderHisList() {
        return hlWorkOrderHisList;
    }

    /**
     * Same reference behaviour as setWorkFileList. The elements' own workOrderId values are not
     * compared with this bean's workOrderId.
     */
    public void setHlWorkOrderHisList(List<HlWorkOrderHisListBean> hlWorkOrderHisList) {
        this.hlWorkOrderHisList = hlWorkOrderHisList;
    }

    /**
     * Accepts null, which leaves the rating unset. No range is enforced, so any Integer, including
     * negatives, is stored.
     */
    public void setCustomerCommentStar(Integer customerCommentStar) {
        this.customerCommentStar = customerCommentStar;
    }

    public List<String> getAssignMessageList() {
        return assignMessageList;
    }

    public void setAssignMessageList(List<String> assignMessageList) {
        this.assignMessageList = assignMessageList;
    }

    /**
     * Static nested, so it can be created without an outer MyServiceItemBean. Each instance is one
     * element of hlWorkOrderHisList and carries its own copy of ids such as workOrderId and
     * serviceType, which nothing keeps in step with the outer bean.
     */
    public static class HlWorkOrderHisListBean {

        /**
         * An int here, unlike the outer bean's String objectVersionNumber, so it defaults to 0
         * when the value is never set.
         */
        private int objectVersionNumber;
        private String creationDate;
        private String lastUpdateDate;
        private int workOrderHisId;
        private int workOrderId;
        private String serviceType;
        private String handleEmployeeId;
        /**
         * status holds the raw value and statusName its readable form. As with the outer bean's
         * pairs, setting one does not update the other.
         */
        private String status;
        private String description;
        /**
         * creationDate, lastUpdateDate and handleDate are plain text with no parsing, so ordering
         * entries by these dates relies on the strings' own format.
         */
        private String handleDate;
        private String statusName;
        private String handleEmployeeName;
        private String handleEmployeeMobile;
        private String clientType;



        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }



        public String getHandleEmployeeName() {
            return handleEmployeeName;
        }

        public void setHandleEmployeeName(String handleEmployeeName) {
            this.handleEmployeeName = handleEmployeeName;
        }

        public String getHandleEmployeeMobile() {
            return handleEmployeeMobile;
        }

        public void setHandleEmployeeMobile(String handleEmployeeMobile) {
            this.handleEmployeeMobile = handleEmployeeMobile;
        }

        public int getObjectVersionNumber() {
            return objectVersionNumber;
        }

        public void setObjectVersionNumber(int objectVersionNumber) {
            this.objectVersionNumber = objectVersionNumber;
        }



        public int getWorkOrderHisId() {
            return workOrderHisId;
        }

        public void setWorkOrderHisId(int workOrderHisId) {
            this.workOrderHisId = workOrderHisId;
        }

        public int getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(int workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getHandleEmployeeId() {
            return handleEmployeeId;
        }

        public void setHandleEmployeeId(String handleEmployeeId) {
            this.handleEmployeeId = handleEmployeeId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getHandleDate() {
            return handleDate;
        }

        public void setHandleDate(String handleDate) {
            this.handleDate = handleDate;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }
    }

    /**
     * One file attached to the work order, stored as one element of workFileList. fileId is a
     * String while uploadFileId is an int, and the class treats them as separate, unrelated
     * fields.
     */
    public static class WorkFileListBean {

        private String fileId;
        private int objectVersionNumber;
        /**
         * Stored verbatim as text. No URL parsing or check is done here.
         */
        private String downloadUrl;

        /**
         * Like the other int fields, uploadFileId and workOrderId read 0 until set.
         */
        private int uploadFileId;
        private int workOrderId;
        private String serviceType;
        private String fileName;



        public int getObjectVersionNumber() {
            return objectVersionNumber;
        }

        public void setObjectVersionNumber(int objectVersionNumber) {
            this.objectVersionNumber = objectVersionNumber;
        }

        public int getUploadFileId() {
            return uploadFileId;
        }

        public void setUploadFileId(int uploadFileId) {
            this.uploadFileId = uploadFileId;
        }

        public int getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(int workOrderId) {
            this.workOrderId = workOrderId;
        }


        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }



        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }
    /**
     * A code and meaning pair used as one element of statusProcessList. Both fields are free
     * strings that start as null, and the order of steps is simply the order of the list supplied.
     */
    public static class StatusProcess {

        private String code;
        private String meaning;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }
    }
}
