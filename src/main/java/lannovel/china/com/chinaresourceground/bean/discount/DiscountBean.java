/*
 * Mutable holder for one discount record, used as the element type of the list that
 * DiscountResponseBean.DiscountInfo carries. Each getter and setter stores and returns its value
 * unchanged, with no validation, parsing or copying, so callers own every format rule. Dates,
 * flags, identifiers and paging values are all kept as raw strings; only the id and the amount are
 * numeric.
 */
package lannovel.china.com.chinaresourceground.bean.discount;

public class DiscountBean {

    private String objectVersionNumber;
    /**
     * Primitive int, so an instance whose setDiscountId was never called reports 0 rather than
     * null, and a caller cannot tell an unset id from a real 0.
     */
    private int discountId;
    private String discountCode;
    private String discountName;
    /**
     * A double, defaulting to 0.0 when unset; binary floating point cannot hold amounts such as
     * 0.1 exactly, so sums of several amounts can drift by tiny fractions.
     */
    private double discountAmount;
    /**
     * Kept as the text given; nothing here parses it or checks that startDate comes before
     * endDate.
     */
    private String startDate;
    private String endDate;
    private String discountType;
    private String discountTarget;
    /**
     * sectionFrom and sectionTo are strings, so comparing them is textual unless a caller converts
     * them first; for example "9".compareTo("10") is positive, placing 9 after 10.
     */
    private String sectionFrom;
    private String sectionTo;
    private String description;
    /**
     * Flag fields such as this one and enableFlag hold whatever string was set; no boolean
     * conversion happens here, and an unset flag is null.
     */
    private String onlyNewRenter;
    private String enableFlag;
    private String houseId;
    private String paymentMonths;
    private String customerId;
    private String discountTypeName;
    private String contractCreationDate;
    /**
     * token, equipmentId, pageSize and pageNum live on the same object as the record fields, so
     * they travel with the discount data; pageSize and pageNum are strings and need converting
     * before any arithmetic.
     */
    private String token;
    private String equipmentId;
    private String pageSize;
    private String pageNum;
    /**
     * discountTypeDesp and discountTargetDesp are stored apart from discountType and
     * discountTarget; nothing keeps a pair in step, so setting one leaves the other unchanged.
     */
    private String discountTypeDesp;
    private String discountTargetDesp;
    private String unitId;


    public void setObjectVersionNumber(String objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getObjectVersionNumber() {
        return objectVersionNumber;
    }

    /**
     * Stores the id as given; negative values are accepted.
     */
    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountTarget(String discountTarget) {
        this.discountTarget = discountTarget;
    }

    public String getDiscountTarget() {
        return discountTarget;
    }

    public void setSectionFrom(String sectionFrom) {
        this.sectionFrom = sectionFrom;
    }

    public String getSectionFrom() {
        return sectionFrom;
    }

    public void setSectionTo(String sectionTo) {
        this.sectionTo = sectionTo;
    }

    public String getSectionTo() {
        return sectionTo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setOnlyNewRenter(String onlyNewRenter) {
        this.onlyNewRenter = onlyNewRenter;
    }

    public String getOnlyNewRenter() {
        return onlyNewRenter;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setPaymentMonths(String paymentMonths) {
        this.paymentMonths = paymentMonths;
    }

    public String getPaymentMonths() {
        return paymentMonths;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setContractCreationDate(String contractCreationDate) {
        this.contractCreationDate = contractCreationDate;
    }

    public String getContractCreationDate() {
        return contractCreationDate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setDiscountTypeDesp(String discountTypeDesp) {
        this.discountTypeDesp = discountTypeDesp;
    }

    public String getDiscountTypeDesp() {
        return discountTypeDesp;
    }

    public void setDiscountTargetDesp(String discountTargetDesp) {
        this.discountTargetDesp = discountTargetDesp;
    }

    public String getDiscountTargetDesp() {
        return discountTargetDesp;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }

}
