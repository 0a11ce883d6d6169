/*
 * Describes one room layout under a house layout, holding roomLayoutId and houseLayoutId along
 * with picture and asset-class lists. Every member is a plain field with a setter and getter that
 * store and return values unchanged. No method validates, converts or derives anything, so checks
 * for null or bad text belong to the callers.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import java.util.List;

/**
 * 户型布局
 */

public class RoomLayoutVosBean {

    private int objectVersionNumber;
    /**
     * Both dates are unparsed Strings, and no format, and no ordering between them, is checked.
     */
    private String creationDate;
    private String lastUpdateDate;
    /**
     * The int ids read 0 when never set, so 0 cannot show that an id is missing.
     */
    private int roomLayoutId;
    private int houseLayoutId;
    private String roomLayoutName;
    private String description;
    private String roomType;
    private String roomOrientationType;
    /**
     * A String here, while RoomBean.roomArea is an int, so moving a value between the two needs
     * parsing and a way to handle null or decimal text.
     */
    private String roomArea;
    /**
     * Flags are Strings, and their accepted values are not defined in this class.
     */
    private String balconyFlag;
    private String washroomFlag;
    private String enabledFlag;
    /**
     * Null when unset; the getter returns the same list object that the setter was given.
     */
    private List<FilesBean> pictures;
    private List<AssetClassesBean> assetClasses;

    public void setObjectVersionNumber(int objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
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

    public void setRoomLayoutId(int roomLayoutId) {
        this.roomLayoutId = roomLayoutId;
    }

    public int getRoomLayoutId() {
        return roomLayoutId;
    }

    public void setHouseLayoutId(int houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public int getHouseLayoutId() {
        return houseLayoutId;
    }

    public void setRoomLayoutName(String roomLayoutName) {
        this.roomLayoutName = roomLayoutName;
    }

    public String getRoomLayoutName() {
        return roomLayoutName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomOrientationType(String roomOrientationType) {
        this.roomOrientationType = roomOrientationType;
    }

    public String getRoomOrientationType() {
        return roomOrientationType;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public void setBalconyFlag(String balconyFlag) {
        this.balconyFlag = balconyFlag;
    }

    public String getBalconyFlag() {
        return balconyFlag;
    }

    public void setWashroomFlag(String washroomFlag) {
        this.washroomFlag = washroomFlag;
    }

    public String getWashroomFlag() {
        return washroomFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setPictures(List<FilesBean> pictures) {
        this.pictures = pictures;
    }

    public List<FilesBean> getPictures() {
        return pictures;
    }

    public void setAssetClasses(List<AssetClassesBean> assetClasses) {
        this.assetClasses = assetClasses;
    }

    public List<AssetClassesBean> getAssetClasses() {
        return assetClasses;
    }
}
