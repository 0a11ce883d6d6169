/*
 * Holds one resident registration record tied to a contract, entirely as strings, with a getter
 * and setter per field and a toString that prints most of them. Several fields come in pairs: a
 * raw value such as nation, matrimony, area, identityType, sex, education, profession or
 * seclusionReasons, next to a matching Meaning string. The class never derives one half of a pair
 * from the other, so whoever fills the bean must set both. No method validates, parses or converts
 * anything, and the calls may come in any order.
 */
package lannovel.china.com.chinaresourceground.bean.residen;

import com.app.common.bean.BaseBean;

import java.io.Serializable;

/**
 * Extends BaseBean and implements Serializable. Every field is a String that starts as null, so an
 * unset field reads back as null rather than as an empty string.
 */
public class ResiDenInfoBean extends BaseBean implements Serializable{

    /**
     * Links the record to a contract. It is kept as text, so the caller supplies any numeric form
     * as a string.
     */
    private String contractId;
    private String roommateName;
    private String roommateId;
    /**
     * nation holds the raw value and nationMeaning its readable form. Setting one leaves the other
     * untouched, and the same holds for matrimony, area, identityType, sex, education, profession
     * and seclusionReasons below.
     */
    private String nation;
    private String nationMeaning;
    private String matrimony;
    private String matrimonyMeaning;
    private String area;
    private String areaMeaning;
    private String identityType;
    private String identityTypeMeaning;

    /**
     * These accessors for identityTypeMeaning sit among the field declarations. That field is read
     * nowhere else in the class, and toString leaves it out.
     */
    public String getIdentityTypeMeaning() {
        return identityTypeMeaning;
    }

    public void setIdentityTypeMeaning(String identityTypeMeaning) {
        this.identityTypeMeaning = identityTypeMeaning;
    }

    /**
     * Stored exactly as passed in; no length or format check is applied.
     */
    private String roommateIdCard;
    /**
     * birthDay and checkinDate are free text that no method parses, so their format is whatever
     * the setter received.
     */
    private String birthDay;
    private String sex;
    private String sexMeaning;
    private String education;
    private String educationMeaning;
    private String address;
    private String checkinDate;
    private String roommatePhone;
    private String profession;
    private String professionMeaning;
    private String seclusionReasons;
    private String seclusionReasonsMeaning;
    /**
     * A plain String with no set of allowed values enforced here; any text, including null, is
     * accepted.
     */
    private String changeFlag;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getRoommateName() {
        return roommateName;
    }

    public void setRoommateName(String roommateName) {
        this.roommateName = roommateName;
    }

    public String getRoommateId() {
        return roommateId;
    }

    public void setRoommateId(String roommateId) {
        this.roommateId = roommateId;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationMeaning() {
        return nationMeaning;
    }

    public void setNationMeaning(String nationMeaning) {
        this.nationMeaning = nationMeaning;
    }

    public String getMatrimony() {
        return matrimony;
    }

    public void setMatrimony(String matrimony) {
        this.matrimony = matrimony;
    }

    public String getMatrimonyMeaning() {
        return matrimonyMeaning;
    }

    public void setMatrimonyMeaning(String matrimonyMeaning) {
        this.matrimonyMeaning = matrimonyMeaning;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaMeaning() {
        return areaMeaning;
    }

    public void setAreaMeaning(String areaMeaning) {
        this.areaMeaning = areaMeaning;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getRoommateIdCard() {
        return roommateIdCard;
    }

    public void setRoommateIdCard(String roommateIdCard) {
        this.roommateIdCard = roommateIdCard;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexMeaning() {
        return sexMeaning;
    }

    public void setSexMeaning(String sexMeaning) {
        this.sexMeaning = sexMeaning;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationMeaning() {
        return educationMeaning;
    }

    public void setEducationMeaning(String educationMeaning) {
        this.educationMeaning = educationMeaning;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public void setCheckinDate(String checkinDate) {
        this.checkinDate = checkinDate;
    }

    public String getRoommatePhone() {
        return roommatePhone;
    }

    public void setRoommatePhone(String roommatePhone) {
        this.roommatePhone = roommatePhone;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfessionMeaning() {
        return professionMeaning;
    }

    public void setProfessionMeaning(String professionMeaning) {
        this.professionMeaning = professionMeaning;
    }

    public String getSeclusionReasons() {
        return seclusionReasons;
    }

    public void setSeclusionReasons(String seclusionReasons) {
        this.seclusionReasons = seclusionReasons;
    }

    public String getSeclusionReasonsMeaning() {
        return seclusionReasonsMeaning;
    }

    public void setSeclusionReasonsMeaning(String seclusionReasonsMeaning) {
        this.seclusionReasonsMeaning = seclusionReasonsMeaning;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, each wrapped in single quotes. A null
        // field prints as the text null, so a fresh bean yields contractId='null',
        // roommateName='null' and so on. identityTypeMeaning is not part of the output.
        return "ResiDenInfoBean{" +
                "contractId='" + contractId + '\'' +
                ", roommateName='" + roommateName + '\'' +
                ", roommateId='" + roommateId + '\'' +
                ", nation='" + nation + '\'' +
                ", nationMeaning='" + nationMeaning + '\'' +
                ", matrimony='" + matrimony + '\'' +
                ", matrimonyMeaning='" + matrimonyMeaning + '\'' +
                ", area='" + area + '\'' +
                ", areaMeaning='" + areaMeaning + '\'' +
                ", identityType='" + identityType + '\'' +
                ", roommateIdCard='" + roommateIdCard + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", sex='" + sex + '\'' +
                ", sexMeaning='" + sexMeaning + '\'' +
                ", education='" + education + '\'' +
                ", educationMeaning='" + educationMeaning + '\'' +
                ", address='" + address + '\'' +
                ", checkinDate='" + checkinDate + '\'' +
                ", roommatePhone='" + roommatePhone + '\'' +
                ", profession='" + profession + '\'' +
                ", professionMeaning='" + professionMeaning + '\'' +
                ", seclusionReasons='" + seclusionReasons + '\'' +
                ", seclusionReasonsMeaning='" + seclusionReasonsMeaning + '\'' +
                ", changeFlag='" + changeFlag + '\'' +
                '}';
    }
}
