/*
 * Holds one appointment record as a flat set of fields: the appointment itself (number, type,
 * status, dates, descriptions), the customer with contact and job details, two groups of staff
 * fields, the project, building, house and room it refers to, rent and area figures, and paging
 * values such as page and pageSize. Every field has a plain getter and setter that store and
 * return the value as given, with no checks, parsing or links between fields. All fields are
 * String except appointmentId, which is an int.
 */
package lannovel.china.com.chinaresourceground.bean.person;

/**
 * The class defines no equals, hashCode or toString, so two instances with the same field values
 * compare unequal and print as the class name and hash code; unlike LifeServiseBean, it does not
 * implement Serializable.
 */
public class AppointMentBean {

    /**
     * Kept as a String here, while CityBean stores objectVersionNumber as an int and the subway
     * beans store it as Object, so copying it between these beans needs a conversion.
     */
    private String objectVersionNumber;

    /**
     * creationDate is plain text; nothing here parses it, so its format is whatever the setter
     * received.
     */
    private String creationDate;

    /**
     * The only primitive field: it reads 0 until setAppointmentId runs, so an unset record and one
     * with id 0 cannot be told apart.
     */
    private int appointmentId;

    /**
     * appointmentNumber is stored independently of appointmentId; setting one never updates the
     * other.
     */
    private String appointmentNumber;

    /**
     * The customer fields sit beside later person fields such as sex, mobile and email;
     * customerSex and sex, and customerMobile and mobile, are separate fields, and setting one
     * leaves its partner unchanged.
     */
    private String customerUserId;

    private String customerId;

    private String customerSex;

    private String customerName;

    private String customerMobile;

    /**
     * appointEmployeeDate is text like the other dates, so comparing it with appointmentDateFrom
     * or appointmentDateTo means parsing both first.
     */
    private String appointEmployeeDate;

    /**
     * timeoutStatus and isTimeout are independent strings; nothing keeps them consistent, so code
     * that reads one cannot assume the other was set.
     */
    private String timeoutStatus;

    /**
     * appointmentDateTo is declared apart from appointmentDateFrom, and no setter checks that From
     * is not later than To; a pair such as From 10:00 and To 09:00 is stored as given.
     */
    private String appointmentDateTo;

    private String appointmentDescription;

    /**
     * status holds whatever text was set; the bean defines no allowed values.
     */
    private String status;

    /**
     * appointEmployeeId and handleEmployeeId are two separate ids; the bean does not require them
     * to match or to be set together.
     */
    private String appointEmployeeId;

    private String handleEmployeeId;

    /**
     * The field and both accessors are spelled hanldeDescription, so the property name seen
     * through the accessors is hanldeDescription and any mapping must use that exact spelling.
     */
    private String hanldeDescription;

    /**
     * startDate and endDate are stored as text, apart from the appointmentDate range, with no
     * ordering check.
     */
    private String startDate;

    private String endDate;

    /**
     * The appointment project, building, house and room ids are distinct from the later houseId,
     * houseLayoutId, projectId and unitId fields; each is set on its own.
     */
    private String appointmentProjectId;

    private String appointmentBuildingId;

    private String appointmentHouseId;

    private String appointmentRoomId;

    private String legalId;

    /**
     * clientType and customClientType are separate strings; setting one does not fill the other.
     */
    private String clientType;

    /**
     * isShow is a String, so its accessors are getIsShow and setIsShow rather than a boolean
     * isShow(), and the property name stays isShow; isTimeout follows the same pattern.
     */
    private String isShow;

    private String isTimeout;

    private String appointmentDateFrom;

    private String appointmentType;

    private String houseLayoutId;

    private String houseId;

    /**
     * token is a plain field like the rest, and because there is no toString override, printing
     * the bean does not show it.
     */
    private String token;

    private String customerCode;

    private String nickname;

    /**
     * englishName and nickname are kept apart from customerName and userName; each name field is
     * set on its own.
     */
    private String englishName;

    /**
     * idType and idNumber are stored as two separate strings; no setter checks one against the
     * other.
     */
    private String idType;

    private String idNumber;

    private String sex;

    /**
     * birthday is text, with no date parsing or age derivation here.
     */
    private String birthday;

    private String mobile;

    private String email;

    /**
     * industryType and industry, and jobType and job, are each a pair of independent strings; the
     * bean does not keep them in step.
     */
    private String industryType;

    private String industry;

    private String jobType;

    private String job;

    private String companyName;

    /**
     * validateStatus holds whatever text was set, with no allowed values defined here.
     */
    private String validateStatus;

    /**
     * Exactly two emergency contacts fit, each as a name and phone pair numbered 1 and 2; a third
     * contact has no field.
     */
    private String emergencyContact1Name;

    private String emergencyContact1Phone;

    private String emergencyContact2Name;

    private String emergencyContact2Phone;

    private String userName;

    private String customClientType;

    /**
     * Two parallel groups of three strings follow, prefixed ha and hh, each with an employee code,
     * name and mobile; the groups are filled separately, and one being set says nothing about the
     * other.
     */
    private String haEmployeeCode;

    private String haName;

    private String haMobile;

    private String hhEmployeeCode;

    private String hhName;

    private String hhMobile;
    /**
     * unitName, projectName, unitId and projectId pair names with ids, but setting an id never
     * fills its name, or the reverse.
     */
    private String unitName;
    private String projectName;
    private String unitId;
    private String projectId;
    private String createName;
    /**
     * projectAddress is free text stored as given.
     */
    private String projectAddress;

    /**
     * pageSize and page are Strings, so a caller doing arithmetic on them, for example page 2 of
     * size 10 giving an offset of 10, must parse them first; a non-numeric value is stored without
     * error.
     */
    private String pageSize;
    private String page;
    /**
     * equipmentId is a plain string with no link to the other ids.
     */
    private String equipmentId;
    /**
     * projectImg and houseImg are stored as strings; the bean does not load or check them.
     */
    private String  projectImg;
    private String  houseImg;
    /**
     * fixedTelephone is separate from mobile, customerMobile and the emergency contact phones.
     */
    private String  fixedTelephone;
    private String  roomLayoutName;
    /**
     * rentalAmount is text, so summing or comparing rents requires parsing; for instance, under
     * String.compareTo the strings 900 and 1000 order with 1000 first.
     */
    private String  rentalAmount;
    private String  buildingName;

    /**
     * bigAmount and smallAmount are also text; no setter checks that one is larger than the other
     * or that either is numeric.
     */
    private String  bigAmount;
    private String  smallAmount;
    /**
     * roomstatus is spelled with a lowercase s in the field and its accessors, so its property
     * name is roomstatus, unlike projectStatus.
     */
    private String  roomstatus;
    /**
     * floorHouse, houseNumber, houseLayoutName and houseArea are independent strings; houseArea is
     * text, so area figures need parsing before any calculation.
     */
    private String floorHouse;
    private String projectStatus;
    private String houseNumber;
    private String houseLayoutName;
    private String houseArea;

    /**
     * Each setter from here on assigns its argument directly, with no trimming, validation or null
     * check, so a null passed in is what the matching getter later returns.
     */
    public void setObjectVersionNumber(String objectVersionNumber){
        this.objectVersionNumber = objectVersionNumber;
    }
    public String getObjectVersionNumber(){
        return this.objectVersionNumber;
    }
    public void setCreationDate(String creationDate){
        this.creationDate = creationDate;
    }
    public String getCreationDate(){
        return this.creationDate;
    }
    /**
     * Takes an int, so a caller holding the id as text must parse it first, and a value outside
     * the int range cannot be stored here.
     */
    public void setAppointmentId(int appointmentId){
        this.appointmentId = appointmentId;
    }
    public int getAppointmentId(){
        return this.appointmentId;
    }
    public void setAppointmentNumber(String appointmentNumber){
        this.appointmentNumber = appointmentNumber;
    }
    public String getAppointmentNumber(){
        return this.appointmentNumber;
    }
    public void setCustomerUserId(String customerUserId){
        this.customerUserId = customerUserId;
    }
    public String getCustomerUserId(){
        return this.customerUserId;
    }
    public void setCustomerId(String customerId){
        this.customerId = customerId;
    }
    public String getCustomerId(){
        return this.customerId;
    }
    public void setCustomerSex(String customerSex){
        this.customerSex = customerSex;
    }
    public String getCustomerSex(){
        return this.customerSex;
    }
    public void setCustomerName(String customerName){
        this.customerName = customerName;
    }
    public String getCustomerName(){
        return this.customerName;
    }
    public void setCustomerMobile(String customerMobile){
        this.customerMobile = customerMobile;
    }
    public String getCustomerMobile(){
        return this.customerMobile;
    }
    public void setAppointEmployeeDate(String appointEmployeeDate){
        this.appointEmployeeDate = appointEmployeeDate;
    }
    public String getAppointEmployeeDate(){
        return this.appointEmployeeDate;
    }
    public void setTimeoutStatus(String timeoutStatus){
        this.timeoutStatus = timeoutStatus;
    }
    public String getTimeoutStatus(){
        return this.timeoutStatus;
    }
    public void setAppointmentDateTo(String appointmentDateTo){
        this.appointmentDateTo = appointmentDateTo;
    }
    public String getAppointmentDateTo(){
        return this.appointmentDateTo;
    }
    public void setAppointmentDescription(String appointmentDescription){
        this.appointmentDescription = appointmentDescription;
    }
    public String getAppointmentDescription(){
        return this.appointmentDescription;
    }
    /**
     * Replaces the status text outright; earlier values are not kept.
     */
    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return this.status;
    }
    public void setAppointEmployeeId(String appointEmployeeId){
        this.appointEmployeeId = appointEmployeeId;
    }
    public String getAppointEmployeeId(){
        return this.appointEmployeeId;
    }
    public void setHandleEmployeeId(String handleEmployeeId){
        this.handleEmployeeId = handleEmployeeId;
    }
    public String getHandleEmployeeId(){
        return this.handleEmployeeId;
    }
    public void setHanldeDescription(String hanldeDescription){
        this.hanldeDescription = hanldeDescription;
    }
    public String getHanldeDescription(){
        return this.hanldeDescription;
    }
    public void setStartDate(String startDate){
        this.startDate = startDate;
    }
    public String getStartDate(){
        return this.startDate;
    }
    public void setEndDate(String endDate){
        this.endDate = endDate;
    }
    public String getEndDate(){
        return this.endDate;
    }
    public void setAppointmentProjectId(String appointmentProjectId){
        this.appointmentProjectId = appointmentProjectId;
    }
    public String getAppointmentProjectId(){
        return this.appointmentProjectId;
    }
    public void setAppointmentBuildingId(String appointmentBuildingId){
        this.appointmentBuildingId = appointmentBuildingId;
    }
    public String getAppointmentBuildingId(){
        return this.appointmentBuildingId;
    }
    public void setAppointmentHouseId(String appointmentHouseId){
        this.appointmentHouseId = appointmentHouseId;
    }
    public String getAppointmentHouseId(){
        return this.appointmentHouseId;
    }
    public void setAppointmentRoomId(String appointmentRoomId){
        this.appointmentRoomId = appointmentRoomId;
    }
    public String getAppointmentRoomId(){
        return this.appointmentRoomId;
    }
    public void setLegalId(String legalId){
        this.legalId = legalId;
    }
    public String getLegalId(){
        return this.legalId;
    }
    public void setClientType(String clientType){
        this.clientType = clientType;
    }
    public String getClientType(){
        return this.clientType;
    }
    /**
     * Stores the string as given; a caller reading it as a flag must compare the text, since no
     * boolean form is offered.
     */
    public void setIsShow(String isShow){
        this.isShow = isShow;
    }
    public String getIsShow(){
        return this.isShow;
    }
    public void setIsTimeout(String isTimeout){
        this.isTimeout = isTimeout;
    }
    public String getIsTimeout(){
        return this.isTimeout;
    }
    public void setAppointmentDateFrom(String appointmentDateFrom){
        this.appointmentDateFrom = appointmentDateFrom;
    }
    public String getAppointmentDateFrom(){
        return this.appointmentDateFrom;
    }
    public void setAppointmentType(String appointmentType){
        this.appointmentType = appointmentType;
    }
    public String getAppointmentType(){
        return this.appointmentType;
    }
    public void setHouseLayoutId(String houseLayoutId){
        this.houseLayoutId = houseLayoutId;
    }
    public String getHouseLayoutId(){
        return this.houseLayoutId;
    }
    public void setHouseId(String houseId){
        this.houseId = houseId;
    }
    public String getHouseId(){
        return this.houseId;
    }
    public void setToken(String token){
        this.token = token;
    }
    public String getToken(){
        return this.token;
    }
    public void setCustomerCode(String customerCode){
        this.customerCode = customerCode;
    }
    public String getCustomerCode(){
        return this.customerCode;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getNickname(){
        return this.nickname;
    }
    public void setEnglishName(String englishName){
        this.englishName = englishName;
    }
    public String getEnglishName(){
        return this.englishName;
    }
    public void setIdType(String idType){
        this.idType = idType;
    }
    public String getIdType(){
        return this.idType;
    }
    public void setIdNumber(String idNumber){
        this.idNumber = idNumber;
    }
    public String getIdNumber(){
        return this.idNumber;
    }
    public void setSex(String sex){
        this.sex = sex;
    }
    public String getSex(){
        return this.sex;
    }
    public void setBirthday(String birthday){
        this.birthday = birthday;
    }
    public String getBirthday(){
        return this.birthday;
    }
    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public String getMobile(){
        return this.mobile;
    }
    public void setEmail(String email){
        this.email = email;
    }
    public String getEmail(){
        return this.email;
    }
    public void setIndustryType(String industryType){
        this.industryType = industryType;
    }
    public String getIndustryType(){
        return this.industryType;
    }
    public void setIndustry(String industry){
        this.industry = industry;
    }
    public String getIndustry(){
        return this.industry;
    }
    public void setJobType(String jobType){
        this.jobType = jobType;
    }
    public String getJobType(){
        return this.jobType;
    }
    public void setJob(String job){
        this.job = job;
    }
    public String getJob(){
        return this.job;
    }
    public void setCompanyName(String companyName){
        this.companyName = companyName;
    }
    public String getCompanyName(){
        return this.companyName;
    }
    public void setValidateStatus(String validateStatus){
        this.validateStatus = validateStatus;
    }
    public String getValidateStatus(){
        return this.validateStatus;
    }
    public void setEmergencyContact1Name(String emergencyContact1Name){
        this.emergencyContact1Name = emergencyContact1Name;
    }
    public String getEmergencyContact1Name(){
        return this.emergencyContact1Name;
    }
    public void setEmergencyContact1Phone(String emergencyContact1Phone){
        this.emergencyContact1Phone = emergencyContact1Phone;
    }
    public String getEmergencyContact1Phone(){
        return this.emergencyContact1Phone;
    }
    public void setEmergencyContact2Name(String emergencyContact2Name){
        this.emergencyContact2Name = emergencyContact2Name;
    }
    public String getEmergencyContact2Name(){
        return this.emergencyContact2Name;
    }
    public void setEmergencyContact2Phone(String emergencyContact2Phone){
        this.emergencyContact2Phone = emergencyContact2Phone;
    }
    public String getEmergencyContact2Phone(){
        return this.emergencyContact2Phone;
    }
    public void setUserName(String userName){
        this.userName = userName;
    }
    public String getUserName(){
        return this.userName;
    }
    public void setCustomClientType(String customClientType){
        this.customClientType = customClientType;
    }
    public String getCustomClientType(){
        return this.customClientType;
    }
    public void setHaEmployeeCode(String haEmployeeCode){
        this.haEmployeeCode = haEmployeeCode;
    }
    public String getHaEmployeeCode(){
        return this.haEmployeeCode;
    }
    public void setHaName(String haName){
        this.haName = haName;
    }
    public String getHaName(){
        return this.haName;
    }
    public void setHaMobile(String haMobile){
        this.haMobile = haMobile;
    }
    public String getHaMobile(){
        return this.haMobile;
    }
    public void setHhEmployeeCode(String hhEmployeeCode){
        this.hhEmployeeCode = hhEmployeeCode;
    }
    public String getHhEmployeeCode(){
        return this.hhEmployeeCode;
    }
    public void setHhName(String hhName){
        this.hhName = hhName;
    }
    public String getHhName(){
        return this.hhName;
    }
    public void setHhMobile(String hhMobile){
        this.hhMobile = hhMobile;
    }
    public String getHhMobile(){
        return this.hhMobile;
    }

    public void setUnitName(String unitName){
        this.unitName = unitName;
    }

    public String getUnitName(){
        return this.unitName;
    }

    public void setProjectName(String projectName){
        this.projectName = projectName;
    }

    public String getProjectName(){
        return this.projectName;
    }

    public void setUnitId(String unitId){
        this.unitId = unitId;
    }

    public String getUnitId(){
        return this.unitId;
    }

    public void setProjectId(String projectId){
        this.projectId = projectId;
    }

    public String getProjectId(){
        return this.projectId;
    }

    public void setCreateName(String createName){
        this.createName = createName;
    }

    public String getCreateName(){
        return this.createName;
    }

    public void setProjectAddress(String projectAddress){
        this.projectAddress = projectAddress;
    }

    public String getProjectAddress(){
        return this.projectAddress;
    }

    public void setPageSize(String pageSize){
        this.pageSize = pageSize;
    }

    public String getPageSize(){
        return this.pageSize;
    }

    public void setPage(String page){
        this.page = page;
    }

    public String getPage(){
        return this.page;
    }

    public void setEquipmentId(String equipmentId){
        this.equipmentId = equipmentId;
    }

    public String getEquipmentId(){
        return this.equipmentId;
    }

    public void setProjectImg(String projectImg){
        this.projectImg = projectImg;
    }

    public String getProjectImg(){
        return this.projectImg;
    }

    public void setHouseImg(String houseImg){
        this.houseImg = houseImg;
    }

    public String getHouseImg(){
        return this.houseImg;
    }

    public void setFixedTelephone(String fixedTelephone){
        this.fixedTelephone = fixedTelephone;
    }

    public String getFixedTelephone(){
        return this.fixedTelephone;
    }

    public void setRoomLayoutName(String roomLayoutName){
        this.roomLayoutName = roomLayoutName;
    }

    public String getRoomLayoutName(){
        return this.roomLayoutName;
    }

    public void setRentalAmount(String rentalAmount){
        this.rentalAmount = rentalAmount;
    }

    public String getRentalAmount(){
        return this.rentalAmount;
    }

    public void setBuildingName(String buildingName){
        this.buildingName = buildingName;
    }

    public String getBuildingName(){
        return this.buildingName;
    }

    public void setFloorHouse(String floorHouse){
        this.floorHouse = floorHouse;
    }

    public String getFloorHouse(){
        return this.floorHouse;
    }

    public void setRoomstatus(String roomstatus) {
        this.roomstatus = roomstatus;
    }

    public String getRoomstatus(){
        return this.roomstatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectStatus(){
        return this.projectStatus;
    }

    /**
     * From here the getters come before their setters; the order has no effect, and these
     * accessors behave like the earlier ones.
     */
    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseLayoutName() {
        return houseLayoutName;
    }

    public void setHouseLayoutName(String houseLayoutName) {
        this.houseLayoutName = houseLayoutName;
    }

    public String getBigAmount() {
        return bigAmount;
    }

    public void setBigAmount(String bigAmount) {
        this.bigAmount = bigAmount;
    }

    public String getSmallAmount() {
        return smallAmount;
    }

    public void setSmallAmount(String smallAmount) {
        this.smallAmount = smallAmount;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

}
