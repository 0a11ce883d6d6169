/*
 * Response wrapper for the detail of a single contract. It extends BaseBean and carries one nested
 * DataBean with the contract, tenant, house and money fields. DataBean repeats many ContractBean
 * field names but is its own type with no link to it, and unlike ContractBean it is not
 * Serializable. Every accessor only reads or assigns its field, so neither class parses, defaults
 * or checks anything. Absent primitive values read as zero and absent object values as null.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import com.app.common.bean.BaseBean;

/**
 * Detail fields are reached through getData(), which returns null until setData is called. A
 * direct getData().getX() chain therefore throws NullPointerException on a wrapper that was never
 * filled.
 */
public class ContractDetailBean extends BaseBean {

    /**
     * This is the only payload field added to BaseBean; anything BaseBean holds is kept separately
     * by the superclass.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no enclosing ContractDetailBean and can be created with new
     * ContractDetailBean.DataBean(). It does not implement Serializable, so it cannot go through
     * Java serialization the way ContractBean can.
     */
    public static class DataBean {

        /**
         * Ids are primitive ints that default to 0, so 0 here can mean either unset or a real
         * zero.
         */
        private int contractId;
        private String contractNumber;
        private String startDate;
        private String endDate;
        /**
         * Rent and service amounts are doubles that default to 0.0, while monthRent and
         * monthService below are boxed Floats that may be null. Arithmetic that mixes them must
         * check the Floats first.
         */
        private double actualRentalAmount;
        private int depositMonths;
        private int paymentMonths;
        private int leaseMonths;
        private String status;
        private String projectName;
        private String buildingName;
        /**
         * Floor, house number and area are kept as text, so area cannot be used in a calculation
         * without parsing it first.
         */
        private String floor;
        private String houseNumber;
        private int houseId;
        private int storeUnitId;
        /**
         * Customer name, mobile and id number are plain strings, stored and returned exactly as
         * set, with no format check.
         */
        private String customerName;
        private String mobile;
        private String idNumber;
        private String houseArea;
        private String contractVersion;
        /**
         * Flag held as text, not boolean; test it by string comparison and allow for null.
         */
        private String isTry;
        private String tryAmount;
        private String channel;
        private String steward;
        /**
         * Three separate address strings for the contract file, its preview and its download. Each
         * is independent, and any one may be null while the others are set.
         */
        private String contractFileUrl;
        private String previewFileUrl;
        private String downloadUrl;
        private Float monthRent;
        private Float monthService;
        /**
         * This is text, unlike actualRentalAmount, so it needs parsing before it can be used as a
         * number.
         */
        private String coefficientRentalAmount;
        private int projectId;
        private double actualServiceAmount;
        private String fixedTelephone;
        /**
         * The confirmation flag and its overdue date are separate strings. Nothing here keeps them
         * consistent, so for example a date can be present with no flag.
         */
        private String propertyConfirmFlag;
        private String propertyConfirmOverdueDate;
        /**
         * Another text flag with no boolean conversion; getDisplayReceipt returns it as stored.
         */
        private String displayReceipt;

        public String getSteward() {
            return steward;
        }

        public void setSteward(String steward) {
            this.steward = steward;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getPropertyConfirmOverdueDate() {
            return propertyConfirmOverdueDate;
        }

        public void setPropertyConfirmOverdueDate(String propertyConfirmOverdueDate) {
            this.propertyConfirmOverdueDate = propertyConfirmOverdueDate;
        }

        public String getFixedTelephone() {
            return fixedTelephone;
        }

        public void setFixedTelephone(String fixedTelephone) {
            this.fixedTelephone = fixedTelephone;
        }

        public String getPropertyConfirmFlag() {
            return propertyConfirmFlag;
        }

        public void setPropertyConfirmFlag(String propertyConfirmFlag) {
            this.propertyConfirmFlag = propertyConfirmFlag;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getCoefficientRentalAmount() {
            return coefficientRentalAmount;
        }

        public void setCoefficientRentalAmount(String coefficientRentalAmount) {
            this.coefficientRentalAmount = coefficientRentalAmount;
        }

        public double getActualServiceAmount() {
            return actualServiceAmount;
        }

        public void setActualServiceAmount(double actualServiceAmount) {
            this.actualServiceAmount = actualServiceAmount;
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
         * Assigns without a range check, so negative or NaN amounts are stored as given.
         */
        public void setActualRentalAmount(double actualRentalAmount) {
            this.actualRentalAmount = actualRentalAmount;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getContractVersion() {
            return contractVersion;
        }

        public void setContractVersion(String contractVersion) {
            this.contractVersion = contractVersion;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public int getPaymentMonths() {
            return paymentMonths;
        }

        public void setPaymentMonths(int paymentMonths) {
            this.paymentMonths = paymentMonths;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public int getLeaseMonths() {
            return leaseMonths;
        }

        public void setLeaseMonths(int leaseMonths) {
            this.leaseMonths = leaseMonths;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public int getDepositMonths() {
            return depositMonths;
        }

        public void setDepositMonths(int depositMonths) {
            this.depositMonths = depositMonths;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContractFileUrl() {
            return contractFileUrl;
        }

        public void setContractFileUrl(String contractFileUrl) {
            this.contractFileUrl = contractFileUrl;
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

        public String getPreviewFileUrl() {
            return previewFileUrl;
        }

        public void setPreviewFileUrl(String previewFileUrl) {
            this.previewFileUrl = previewFileUrl;
        }

        public String getDisplayReceipt() {
            return displayReceipt;
        }

        public void setDisplayReceipt(String displayReceipt) {
            this.displayReceipt = displayReceipt;
        }

        /**
         * A boxed value that may be null; check it before unboxing to float.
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
}
