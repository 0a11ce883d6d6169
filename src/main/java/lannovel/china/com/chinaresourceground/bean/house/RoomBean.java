/*
 * Describes one room of a house entry as a flat set of private fields, each with a getter and
 * setter, plus two lists of nested beans for assets and files. Nothing is computed or validated:
 * setters store what they get, and getters return it unchanged, including the list references. Ids
 * and counts are ints that read 0 when never set. Prices, amounts and flags are Strings, so any
 * arithmetic or yes/no test is left to callers, who must also handle null.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import java.util.List;

/**
 * 房间数据，房源户型下的
 */

public class RoomBean {

    /**
     * Read back unchanged; this class never increments or compares it.
     */
    private int objectVersionNumber;
    /**
     * The int ids here read 0 when never set, so a 0 does not show whether a value actually
     * arrived.
     */
    private int roomId;
    private int houseId;
    private int roomLayoutId;//房间布局ID如：双床房、标准房、舱位大床等
    private String roomDesignId;//房间布局表现设计ID如：改造方案一、房间房间风格：简约、欧式、美式等
    private String description;//描述
    private String roomOrientationType;//朝向
    private String roomOrientationTypeMeaning;
    /**
     * An int, so a fractional area cannot be stored here, unlike RoomLayoutVosBean, where roomArea
     * is a String.
     */
    private int roomArea;//房间面积
    private String roomType;//房间大类
    private String roomTypeMeaning;
    private String roomName;
    private String roomNumber;//房间门牌号
    /**
     * Held as text, not a number, so any sum or comparison of amounts needs parsing first.
     */
    private String rentalAmount;//租售价格，如销售金额没有，填写租售金额
    /**
     * Flag text is stored as received, and which values mean yes is not defined in this class.
     */
    private String washroomFlag;//是否独立卫生间
    private String balconyFlag;//是否带阳台
    private String contractId;//已签订的合同ID
    private String enabledFlag;
    /**
     * Null when unset; getEamAssets returns this same list object, so changes made through it show
     * up in the bean.
     */
    private List<EamAssetsBean> eamAssets;
    private String houseNumber;//来自房源户型表houses查询
    private String buildingName;//来自房源户型表houses查询
    private List<FilesBean> files;//智能锁或电源插座等图片
    private String projectName;//智能锁的projectName
    private String lockUuid;//智能锁或电源插座唯一标识
    /**
     * An unset field also reads 0, so a check for whether a password id exists cannot tell 0 from
     * absent.
     */
    private int passwordId;//分享、授权返回该值，显示开门密码按钮
    /**
     * Both water prices are Strings: parse them before doing arithmetic, and handle null and
     * non-numeric text.
     */
    private String coldWaterPrice;
    private String hotWaterPrice;
    private String fixedTelephone;//固定电话注册SIP号码
    private String lockSourceType;//智能锁来源类型
    /**
     * Kept as one joined string. This class does no splitting, so each caller splits it.
     */
    private String storeUnitId;//锁所属单元ID（多个用｜分割）

    /**
     * These accessors, like every accessor below, have no side effects and do no checks, so the
     * order of calls does not matter.
     */
    public String getColdWaterPrice() {
        return coldWaterPrice;
    }

    public void setColdWaterPrice(String coldWaterPrice) {
        this.coldWaterPrice = coldWaterPrice;
    }

    public String getHotWaterPrice() {
        return hotWaterPrice;
    }

    public void setHotWaterPrice(String hotWaterPrice) {
        this.hotWaterPrice = hotWaterPrice;
    }

    public String getFixedTelephone() {
        return fixedTelephone;
    }

    public void setFixedTelephone(String fixedTelephone) {
        this.fixedTelephone = fixedTelephone;
    }

    public String getLockSourceType() {
        return lockSourceType;
    }

    public void setLockSourceType(String lockSourceType) {
        this.lockSourceType = lockSourceType;
    }

    public String getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(String storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public void setObjectVersionNumber(int objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public int getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setRoomLayoutId(int roomLayoutId) {
        this.roomLayoutId = roomLayoutId;
    }

    public int getRoomLayoutId() {
        return roomLayoutId;
    }

    public void setRoomDesignId(String roomDesignId) {
        this.roomDesignId = roomDesignId;
    }

    public String getRoomDesignId() {
        return roomDesignId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setRoomOrientationType(String roomOrientationType) {
        this.roomOrientationType = roomOrientationType;
    }

    public String getRoomOrientationType() {
        return roomOrientationType;
    }

    /**
     * Takes an int, so a caller holding a text area, such as the one from RoomLayoutVosBean, must
     * parse it first and decide how to handle decimals.
     */
    public void setRoomArea(int roomArea) {
        this.roomArea = roomArea;
    }

    public int getRoomArea() {
        return roomArea;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRentalAmount(String rentalAmount) {
        this.rentalAmount = rentalAmount;
    }

    public String getRentalAmount() {
        return rentalAmount;
    }

    public void setWashroomFlag(String washroomFlag) {
        this.washroomFlag = washroomFlag;
    }

    public String getWashroomFlag() {
        return washroomFlag;
    }

    public void setBalconyFlag(String balconyFlag) {
        this.balconyFlag = balconyFlag;
    }

    public String getBalconyFlag() {
        return balconyFlag;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setRoomTypeMeaning(String roomTypeMeaning) {
        this.roomTypeMeaning = roomTypeMeaning;
    }

    public String getRoomTypeMeaning() {
        return roomTypeMeaning;
    }

    public void setRoomOrientationTypeMeaning(String roomOrientationTypeMeaning) {
        this.roomOrientationTypeMeaning = roomOrientationTypeMeaning;
    }

    public String getRoomOrientationTypeMeaning() {
        return roomOrientationTypeMeaning;
    }

    /**
     * Stores the caller's list reference by assignment, without copying, so later changes to that
     * list are seen here.
     */
    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setEamAssets(List<EamAssetsBean> eamAssets) {
        this.eamAssets = eamAssets;
    }

    public List<EamAssetsBean> getEamAssets() {
        return eamAssets;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLockUuid() {
        return lockUuid;
    }

    public void setLockUuid(String lockUuid) {
        this.lockUuid = lockUuid;
    }

    public int getPasswordId() {
        return passwordId;
    }

    public void setPasswordId(int passwordId) {
        this.passwordId = passwordId;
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
}
