/*
 * Holds the details of a single house layout returned inside a result response: ids, room counts,
 * rental window, style and orientation text, tags, room layouts, asset classes, and page and
 * pageSize values. It is a plain getter and setter holder with no Parcelable support and no logic.
 * Compared with HouseTypeBean, it keeps projectId, objectVersionNumber and the balcony, living
 * room and bedroom counts as ints, and storeUnitId as a String, so moving data between the two
 * classes needs a type conversion for those fields.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import java.util.List;

public class HouseTypeResultBean {
    /**
     * An int here, whereas HouseTypeBean stores the version number as a String.
     */
    private int objectVersionNumber;
    private String creationDate;
    /**
     * A String here, while HouseTypeBean stores storeUnitId as an int.
     */
    private String storeUnitId;
    /**
     * Int counts default to 0, so a layout whose count was never set cannot be told apart from one
     * with zero such rooms.
     */
    private int livingRoomNumber;
    private String storePhoneNumber;
    private int projectId;
    private int bedroomNumber;
    private int houseLayoutId;
    private String houseArea;
    private String houseLayoutName;
    /**
     * page and pageSize sit on the same object as the layout data; nothing in this class uses them
     * to limit or split the lists below.
     */
    private int pageSize;
    /**
     * The same String-typed selection flag that HouseTypeBean carries.
     */
    private String isChecked;
    private String projectName;
    private int page;
    private String lastUpdateDate;
    /**
     * One description field, where HouseTypeBean has descriptionRoom plus separate community,
     * traffic and other descriptions; mapping between them is left to the caller.
     */
    private String description;
    private String houseLayoutCode;
    private String enabledFlag;
    private int balconyNumber;
    private String rentalFrom;
    private String rentalTo;
    private String layoutTag;
    private String decorationStyle;
    private String floorDistribution;
    private String houseOrientationType;
    private String vrUrl;
    /**
     * Tag assignments as TagBean objects, while layoutTag keeps tags as one String; this class
     * does not keep the two in step.
     */
    private List<TagBean> hlHouseLayoutTagAssigns;

    /**
     * Stays null until set; the getter hands back the stored list itself, not a copy.
     */
    private List<RoomLayoutVosBean> roomLayoutVos;

    /**
     * Like roomLayoutVos, this list stays null until set and is returned by reference.
     */
    private List<AssetClassesBean> assetClasses;

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public void setObjectVersionNumber(int objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(String storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public int getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setHouseLayoutId(int houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public int getHouseLayoutId() {
        return houseLayoutId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setHouseLayoutCode(String houseLayoutCode) {
        this.houseLayoutCode = houseLayoutCode;
    }

    public String getHouseLayoutCode() {
        return houseLayoutCode;
    }

    public void setHouseLayoutName(String houseLayoutName) {
        this.houseLayoutName = houseLayoutName;
    }

    public String getHouseLayoutName() {
        return houseLayoutName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDecorationStyle(String decorationStyle) {
        this.decorationStyle = decorationStyle;
    }

    public String getDecorationStyle() {
        return decorationStyle;
    }

    public void setFloorDistribution(String floorDistribution) {
        this.floorDistribution = floorDistribution;
    }

    public String getFloorDistribution() {
        return floorDistribution;
    }

    public void setHouseOrientationType(String houseOrientationType) {
        this.houseOrientationType = houseOrientationType;
    }

    public String getHouseOrientationType() {
        return houseOrientationType;
    }

    public void setRentalFrom(String rentalFrom) {
        this.rentalFrom = rentalFrom;
    }

    public String getRentalFrom() {
        return rentalFrom;
    }

    public void setRentalTo(String rentalTo) {
        this.rentalTo = rentalTo;
    }

    public String getRentalTo() {
        return rentalTo;
    }

    public void setBalconyNumber(int balconyNumber) {
        this.balconyNumber = balconyNumber;
    }

    public int getBalconyNumber() {
        return balconyNumber;
    }

    public void setLivingRoomNumber(int livingRoomNumber) {
        this.livingRoomNumber = livingRoomNumber;
    }

    public int getLivingRoomNumber() {
        return livingRoomNumber;
    }

    public void setBedroomNumber(int bedroomNumber) {
        this.bedroomNumber = bedroomNumber;
    }

    public int getBedroomNumber() {
        return bedroomNumber;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setLayoutTag(String layoutTag) {
        this.layoutTag = layoutTag;
    }

    public String getLayoutTag() {
        return layoutTag;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through
     * getRoomLayoutVos.
     */
    public void setRoomLayoutVos(List<RoomLayoutVosBean> roomLayoutVos) {
        this.roomLayoutVos = roomLayoutVos;
    }

    public List<RoomLayoutVosBean> getRoomLayoutVos() {
        return roomLayoutVos;
    }

    public List<TagBean> getHlHouseLayoutTagAssigns() {
        return hlHouseLayoutTagAssigns;
    }

    public void setHlHouseLayoutTagAssigns(List<TagBean> hlHouseLayoutTagAssigns) {
        this.hlHouseLayoutTagAssigns = hlHouseLayoutTagAssigns;
    }

    public List<AssetClassesBean> getAssetClasses() {
        return assetClasses;
    }

    public void setAssetClasses(List<AssetClassesBean> assetClasses) {
        this.assetClasses = assetClasses;
    }

    /**
     * HouseTypeBean has no matching field, so the store phone number is lost if only that class is
     * used downstream.
     */
    public String getStorePhoneNumber() {
        return storePhoneNumber;
    }

    public void setStorePhoneNumber(String storePhoneNumber) {
        this.storePhoneNumber = storePhoneNumber;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
