/*
 * Holds one customer's profile and account data as a flat Serializable bean: ids, token and
 * equipment values, personal and job details, two emergency contacts, preview image URLs, document
 * data and several validation statuses. Each setter stores its argument and each getter returns it
 * unchanged, with no parsing, defaults or validation, so unset String fields read as null and the
 * two int fields as 0. Java serialization carries every field, because none is transient.
 */
package lannovel.china.com.chinaresourceground.bean.person;

import java.io.Serializable;

/**
 * class:用户信息类
 *
 */

public class CustomInfoBean implements Serializable{

    /**
     * objectVersionNumber : 2
     * attribute6 : SPR
     * customerUserId : 1
     * userName : string
     * encryptPassword : string
     * mobile : string
     * sex : string
     * birthday : 2009-09-09
     * email : string
     * industryType : string
     * industry : string
     * jobType : string
     * job : string
     * companyName : string
     * nickname : string
     * englishName : string
     * emergencyContact1Name : string
     * emergencyContact1Phone : string
     * emergencyContact2Name : string
     * emergencyContact2Phone : string
     * customerId : 33
     * clientType : string
     * enabledFlag : Y
     * appUpdateCount : 0
     * previewUrlHead : string
     * previewUrlPositive : string
     * previewUrlOther : string
     * customerCode : string
     * name : string
     * validateStatus : string
     * idType : string
     * idNumber : string
     * token : 111
     * equipmentId : 222
     */

    private String objectVersionNumber;
    /**
     * With no serialVersionUID declared, Java serialization computes one from the class structure,
     * so adding, removing or retyping any field here changes it, and bytes written with the
     * earlier shape fail to deserialize with InvalidClassException.
     */
    private String attribute6;
    /**
     * customerUserId is an int while customerId is a String, so the two ids are read and compared
     * differently; customerUserId reads 0 when never set.
     */
    private int customerUserId;
    private String userName;
    /**
     * encryptPassword and token are ordinary fields, so serialization carries them and their
     * getters return them like any other value.
     */
    private String encryptPassword;
    private String mobile;
    private String sex;
    /**
     * birthday is kept as text with no format check, so callers must parse it themselves and cope
     * with null or malformed values.
     */
    private String birthday;
    private String email;
    private String industryType;
    private String industry;
    private String jobType;
    private String job;
    private String companyName;
    private String nickname;
    private String englishName;
    /**
     * The two emergency contacts are separate name and phone pairs with no link enforced between
     * them; a name may be set without a phone and the other way round.
     */
    private String emergencyContact1Name;
    private String emergencyContact1Phone;
    private String emergencyContact2Name;
    private String emergencyContact2Phone;
    private String customerId;
    private String clientType;
    /**
     * enabledFlag is text rather than a boolean, so callers compare strings and must handle null.
     */
    private String enabledFlag;
    /**
     * appUpdateCount is the only other int field, defaulting to 0; its setter accepts any value,
     * including negatives.
     */
    private int appUpdateCount;
    /**
     * The three preview URL fields are independent strings; nothing checks that they are
     * well-formed or non-empty.
     */
    private String previewUrlHead;
    private String previewUrlPositive;
    private String previewUrlOther;
    private String customerCode;
    private String name;
    /**
     * validateStatus, studentValidateStatus and grouValidateStatus are separate String fields
     * changed only through their own setters, so one status changing never changes another.
     */
    private String validateStatus;
    /**
     * idType and idNumber are set independently, so nothing stops one being filled while the other
     * stays null.
     */
    private String idType;
    private String idNumber;
    private String token;
    private String equipmentId;
    /**
     * The accessor names follow the field spelling, so a mapper matching by property name binds
     * checkStaStus and grouValidateStatus exactly as spelled.
     */
    private String checkStaStus;
    private String studentValidateStatus;
    private String grouValidateStatus;
    /**
     * hasRoommates is a String, not a boolean, so its value is whatever text was set, and null
     * when unset.
     */
    private String hasRoommates;

    public void setObjectVersionNumber(String objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setAttribute6(String attribute6) {
        this.attribute6 = attribute6;
    }

    public String getAttribute6() {
        return attribute6;
    }

    public void setCustomerUserId(int customerUserId) {
        this.customerUserId = customerUserId;
    }

    public int getCustomerUserId() {
        return customerUserId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setEncryptPassword(String encryptPassword) {
        this.encryptPassword = encryptPassword;
    }

    public String getEncryptPassword() {
        return encryptPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustry() {
        return industry;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJob() {
        return job;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEmergencyContact1Name(String emergencyContact1Name) {
        this.emergencyContact1Name = emergencyContact1Name;
    }

    public String getEmergencyContact1Name() {
        return emergencyContact1Name;
    }

    public void setEmergencyContact1Phone(String emergencyContact1Phone) {
        this.emergencyContact1Phone = emergencyContact1Phone;
    }

    public String getEmergencyContact1Phone() {
        return emergencyContact1Phone;
    }

    public void setEmergencyContact2Name(String emergencyContact2Name) {
        this.emergencyContact2Name = emergencyContact2Name;
    }

    public String getEmergencyContact2Name() {
        return emergencyContact2Name;
    }

    public void setEmergencyContact2Phone(String emergencyContact2Phone) {
        this.emergencyContact2Phone = emergencyContact2Phone;
    }

    public String getEmergencyContact2Phone() {
        return emergencyContact2Phone;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setAppUpdateCount(int appUpdateCount) {
        this.appUpdateCount = appUpdateCount;
    }

    public int getAppUpdateCount() {
        return appUpdateCount;
    }

    public void setPreviewUrlHead(String previewUrlHead) {
        this.previewUrlHead = previewUrlHead;
    }

    public String getPreviewUrlHead() {
        return previewUrlHead;
    }

    public void setPreviewUrlPositive(String previewUrlPositive) {
        this.previewUrlPositive = previewUrlPositive;
    }

    public String getPreviewUrlPositive() {
        return previewUrlPositive;
    }

    public void setPreviewUrlOther(String previewUrlOther) {
        this.previewUrlOther = previewUrlOther;
    }

    public String getPreviewUrlOther() {
        return previewUrlOther;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValidateStatus(String validateStatus) {
        this.validateStatus = validateStatus;
    }

    public String getValidateStatus() {
        return validateStatus;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * Stores the token as given; nothing here ties it to equipmentId or customerUserId.
     */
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
    public void setCheckStaStus(String checkStaStus) {
        this.checkStaStus = checkStaStus;
    }

    public String getCheckStaStus() {
        return checkStaStus;
    }

    public String getStudentValidateStatus() {
        return studentValidateStatus;
    }

    public void setStudentValidateStatus(String studentValidateStatus) {
        this.studentValidateStatus = studentValidateStatus;
    }

    public String getGrouValidateStatus() {
        return grouValidateStatus;
    }

    public void setGrouValidateStatus(String grouValidateStatus) {
        this.grouValidateStatus = grouValidateStatus;
    }

    public String getHasRoommates() {
        return hasRoommates;
    }

    /**
     * Plain assignment with no check, the same as every other setter in this class.
     */
    public void setHasRoommates(String hasRoommates) {
        this.hasRoommates = hasRoommates;
    }
}
