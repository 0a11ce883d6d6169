/*
 * Holds one co-tenant record tied to a contract, together with house, store unit, customer and
 * lookup-label fields that sit beside it as flat strings. Every field is private and reached only
 * through a plain setter and getter pair, so the class keeps no rules of its own: values go in and
 * come out exactly as given. Because it implements Serializable and each field is a String or an
 * int, a whole instance can move through Java serialization as one object.
 */
package lannovel.china.com.chinaresourceground.bean.contract;

import java.io.Serializable;

/**
 * String fields start as null and the two int ids start at 0, so a reader cannot tell an unset id
 * from a stored 0 without other context.
 */
public class CotenantManageBean implements Serializable {
    /**
     * Kept as a String rather than a number; nothing here compares or increments it, so any
     * version handling is up to the code that sets and reads it.
     */
    private String objectVersionNumber;
    /**
     * Primitive int, so it can never be null; an instance that was built but never given an id
     * reports 0 from getRoommateId.
     */
    private int roommateId;
    /**
     * Same default rule as roommateId: it stays 0 until setContractId is called.
     */
    private int contractId;
    private String roommatePhone;
    private String roommateName;
    private String roommateCustomerId;
    private String roommateIdCard;
    private String remark;
    private String roommateRelation;
    /**
     * Plain String flag; the class never reads it, so any filtering on it happens wherever
     * instances are listed or saved.
     */
    private String fakeDeleteTag;
    /**
     * photo1 and photo2 are two independent String slots; setting one never touches the other, and
     * either may stay null.
     */
    private String photo1;
    private String photo2;
    private String changeId;
    private String nation;
    private String matrimony;
    private String area;
    private String identityType;
    /**
     * birthDay, like every date field in this class, is stored as raw text with no parsing, so its
     * format is whatever the supplier used and no range is checked.
     */
    private String birthDay;
    private String sex;
    private String education;
    private String profession;
    private String employer;
    private String address;
    private String checkinDate;
    private String residenceType;
    private String seclusionReasons;
    /**
     * roommateFlag and customerFlag are separate strings; nothing here keeps them consistent with
     * each other or with roommateId and customerId.
     */
    private String roommateFlag;
    private String customerFlag;
    /**
     * startDate and endDate are never compared, so an end date before the start date is stored
     * without complaint.
     */
    private String startDate;
    private String endDate;
    private String storeUnitId;
    private String houseId;
    private String customerId;
    private String customerName;
    private String unitName;
    private String houseNumber;
    private String buildingName;
    private String contractNumber;
    /**
     * status and auditStatus are two separate strings with no link between them in this class.
     */
    private String status;
    /**
     * Each ...Meaning field pairs by name with a code field above, such as nation with
     * nationMeaning, but the class does not link them: setting nation leaves nationMeaning
     * unchanged, so callers that change a code must also set its label or the two will disagree.
     */
    private String nationMeaning;
    private String matrimonyMeaning;
    private String educationMeaning;
    private String professionMeaning;
    private String seclusionReasonsMeaning;
    private String areaMeaning;
    private String identityTypeMeaning;
    private String sexMeaning;
    private String residenceTypeMeaning;
    /**
     * personName and identityName are stored apart from roommateName and customerName; none of
     * these is derived from another.
     */
    private String personName;
    private String auditStatus;
    /**
     * roommateNumber is a String while roommateId is an int; the two are set independently and
     * never checked against each other.
     */
    private String roommateNumber;
    private String identityName;

    /**
     * Each setter below assigns its argument directly, with no null check, trimming or validation,
     * so null and empty strings are kept as given.
     */
    public void setObjectVersionNumber(String objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    /**
     * Any int is accepted, including 0 and negative values.
     */
    public void setRoommateId(int roommateId) {
        this.roommateId = roommateId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setRoommatePhone(String roommatePhone) {
        this.roommatePhone = roommatePhone;
    }

    public void setRoommateName(String roommateName) {
        this.roommateName = roommateName;
    }

    public void setRoommateCustomerId(String roommateCustomerId) {
        this.roommateCustomerId = roommateCustomerId;
    }

    public void setRoommateIdCard(String roommateIdCard) {
        this.roommateIdCard = roommateIdCard;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoommateRelation(String roommateRelation) {
        this.roommateRelation = roommateRelation;
    }

    public void setFakeDeleteTag(String fakeDeleteTag) {
        this.fakeDeleteTag = fakeDeleteTag;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }

    /**
     * Stores the code only; see the note on nationMeaning for the matching label.
     */
    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setMatrimony(String matrimony) {
        this.matrimony = matrimony;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckinDate(String checkinDate) {
        this.checkinDate = checkinDate;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setSeclusionReasons(String seclusionReasons) {
        this.seclusionReasons = seclusionReasons;
    }

    public void setRoommateFlag(String roommateFlag) {
        this.roommateFlag = roommateFlag;
    }

    public void setCustomerFlag(String customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStoreUnitId(String storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the label only; nation is not updated from it.
     */
    public void setNationMeaning(String nationMeaning) {
        this.nationMeaning = nationMeaning;
    }

    public void setMatrimonyMeaning(String matrimonyMeaning) {
        this.matrimonyMeaning = matrimonyMeaning;
    }

    public void setEducationMeaning(String educationMeaning) {
        this.educationMeaning = educationMeaning;
    }

    public void setProfessionMeaning(String professionMeaning) {
        this.professionMeaning = professionMeaning;
    }

    public void setSeclusionReasonsMeaning(String seclusionReasonsMeaning) {
        this.seclusionReasonsMeaning = seclusionReasonsMeaning;
    }

    public void setAreaMeaning(String areaMeaning) {
        this.areaMeaning = areaMeaning;
    }

    public void setIdentityTypeMeaning(String identityTypeMeaning) {
        this.identityTypeMeaning = identityTypeMeaning;
    }

    public void setSexMeaning(String sexMeaning) {
        this.sexMeaning = sexMeaning;
    }

    public void setResidenceTypeMeaning(String residenceTypeMeaning) {
        this.residenceTypeMeaning = residenceTypeMeaning;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setRoommateNumber(String roommateNumber) {
        this.roommateNumber = roommateNumber;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    /**
     * Each getter below returns its field unchanged; a String field that was never set returns
     * null.
     */
    public String getObjectVersionNumber() {
        return objectVersionNumber;
    }

    /**
     * Returns 0 when setRoommateId was never called.
     */
    public int getRoommateId() {
        return roommateId;
    }

    public int getContractId() {
        return contractId;
    }

    public String getRoommatePhone() {
        return roommatePhone;
    }

    public String getRoommateName() {
        return roommateName;
    }

    public String getRoommateCustomerId() {
        return roommateCustomerId;
    }

    public String getRoommateIdCard() {
        return roommateIdCard;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoommateRelation() {
        return roommateRelation;
    }

    public String getFakeDeleteTag() {
        return fakeDeleteTag;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getChangeId() {
        return changeId;
    }

    public String getNation() {
        return nation;
    }

    public String getMatrimony() {
        return matrimony;
    }

    public String getArea() {
        return area;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getSex() {
        return sex;
    }

    public String getEducation() {
        return education;
    }

    public String getProfession() {
        return profession;
    }

    public String getEmployer() {
        return employer;
    }

    public String getAddress() {
        return address;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public String getSeclusionReasons() {
        return seclusionReasons;
    }

    public String getRoommateFlag() {
        return roommateFlag;
    }

    public String getCustomerFlag() {
        return customerFlag;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStoreUnitId() {
        return storeUnitId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored label, which may be null even when getNation returns a code.
     */
    public String getNationMeaning() {
        return nationMeaning;
    }

    public String getMatrimonyMeaning() {
        return matrimonyMeaning;
    }

    public String getEducationMeaning() {
        return educationMeaning;
    }

    public String getProfessionMeaning() {
        return professionMeaning;
    }

    public String getSeclusionReasonsMeaning() {
        return seclusionReasonsMeaning;
    }

    public String getAreaMeaning() {
        return areaMeaning;
    }

    public String getIdentityTypeMeaning() {
        return identityTypeMeaning;
    }

    public String getSexMeaning() {
        return sexMeaning;
    }

    public String getResidenceTypeMeaning() {
        return residenceTypeMeaning;
    }

    public String getPersonName() {
        return personName;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getRoommateNumber() {
        return roommateNumber;
    }

    public String getIdentityName() {
        return identityName;
    }
}
