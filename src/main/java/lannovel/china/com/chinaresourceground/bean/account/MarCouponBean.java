/*
 * Holds one coupon or discount rule record as a mutable data object. Identifiers and the version
 * are boxed Integer and Long, and the rule's matter, type, range, dimension, section bounds, value
 * and value type are strings. CoefficientResponseBean's info payload carries one of these. The
 * bean parses nothing, so sectionFrom, sectionTo and value stay as text and any numeric use needs
 * the caller to convert them. toString lists every field for logging.
 */
package lannovel.china.com.chinaresourceground.bean.account;

public class MarCouponBean {

    /**
     * These are boxed types, unlike the ints in CoefficientBean, so an unset value reads as null,
     * and unboxing a null into a primitive throws NullPointerException.
     */
    Integer objectVersionNumber;

    Long resultId;

    Long activityId;

    Long tempId;

    /**
     * This is a boxed Long, so comparing two priorities with == compares references; use equals or
     * compareTo.
     */
    Long priority ;

    /**
     * ruleNumber is a string, so any leading zeros are kept exactly as given.
     */
    String ruleNumber;

    String preferentialMatter;
    String preferentialType;

    String preferentialRange;

    String preferentialDimension;
    /**
     * sectionFrom and sectionTo are strings, so ordering them as text differs from numeric order;
     * for example, "10" sorts before "9".
     */
    String sectionFrom;
    String sectionTo;

    /**
     * Stored as plain text beside valueType; the bean converts neither of them.
     */
    String value;
    String remark;

    /**
     * paramBaseId and paramBaseName are independent fields; setting one does not update the other.
     */
    Long paramBaseId;

    String valueType;
    String paramBaseName;

    public Integer getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Integer objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getTempId() {
        return tempId;
    }

    public void setTempId(Long tempId) {
        this.tempId = tempId;
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public String getRuleNumber() {
        return ruleNumber;
    }

    public void setRuleNumber(String ruleNumber) {
        this.ruleNumber = ruleNumber;
    }

    public String getPreferentialMatter() {
        return preferentialMatter;
    }

    public void setPreferentialMatter(String preferentialMatter) {
        this.preferentialMatter = preferentialMatter;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public String getPreferentialRange() {
        return preferentialRange;
    }

    public void setPreferentialRange(String preferentialRange) {
        this.preferentialRange = preferentialRange;
    }

    public String getPreferentialDimension() {
        return preferentialDimension;
    }

    public void setPreferentialDimension(String preferentialDimension) {
        this.preferentialDimension = preferentialDimension;
    }

    public String getSectionFrom() {
        return sectionFrom;
    }

    public void setSectionFrom(String sectionFrom) {
        this.sectionFrom = sectionFrom;
    }

    public String getSectionTo() {
        return sectionTo;
    }

    public void setSectionTo(String sectionTo) {
        this.sectionTo = sectionTo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getParamBaseId() {
        return paramBaseId;
    }

    public void setParamBaseId(Long paramBaseId) {
        this.paramBaseId = paramBaseId;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getParamBaseName() {
        return paramBaseName;
    }

    public void setParamBaseName(String paramBaseName) {
        this.paramBaseName = paramBaseName;
    }

    /**
     * Strings are wrapped in single quotes and numbers are not, so a null Long prints as null and
     * a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "MarCouponBean{" +
                "objectVersionNumber=" + objectVersionNumber +
                ", resultId=" + resultId +
                ", activityId=" + activityId +
                ", tempId=" + tempId +
                ", priority=" + priority +
                ", ruleNumber='" + ruleNumber + '\'' +
                ", preferentialMatter='" + preferentialMatter + '\'' +
                ", preferentialType='" + preferentialType + '\'' +
                ", preferentialRange='" + preferentialRange + '\'' +
                ", preferentialDimension='" + preferentialDimension + '\'' +
                ", sectionFrom='" + sectionFrom + '\'' +
                ", sectionTo='" + sectionTo + '\'' +
                ", value='" + value + '\'' +
                ", remark='" + remark + '\'' +
                ", paramBaseId=" + paramBaseId +
                ", valueType='" + valueType + '\'' +
                ", paramBaseName='" + paramBaseName + '\'' +
                '}';
    }
}
