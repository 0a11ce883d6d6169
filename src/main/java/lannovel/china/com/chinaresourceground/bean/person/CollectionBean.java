/*
 * Stores one favourited house entry as a flat bean: ids, token, equipment and paging values, house
 * display fields such as names, rent, picture, status and address, a tag list, and a local
 * selected flag. Every accessor only reads or writes its own field with no conversion or checking,
 * so unset strings and the tag list stay null and unset ints stay 0. Equality is by object
 * identity, because equals defers to Object.
 */
package lannovel.china.com.chinaresourceground.bean.person;

import java.util.List;

import lannovel.china.com.chinaresourceground.bean.house.TagBean;

public class CollectionBean {

    /**
     * 收藏
     * objectVersionNumber : 2
     * collenctionId : 1
     * houseId : 1
     * customerUserId : 1
     * token : 11
     * equipmentId : 222
     * page : 0
     * pageSize : 0
     */

    private String objectVersionNumber;
    /**
     * The int ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int collenctionId;
    private int houseId;
    private int customerUserId;
    private String token;
    private String equipmentId;
    /**
     * page and pageSize are plain ints with no range checks; zero or negative values pass through
     * unchanged.
     */
    private int page;
    private int pageSize;
    private String houseNumber;
    private String buildingName;
    private String projectName;
    /**
     * rentalAmount and originalRentalAmount are kept as text, so any arithmetic or comparison on
     * them needs parsing first, and the caller must handle null or non-numeric text.
     */
    private String rentalAmount;
    private String pictureUrl;
    private String houseStatus;
    private String checkStatus;
    private String address;
    private String floor;
    private String houseArea;
    private String deleteString;
    private String status;
    private String allowCheckinDate;
    /**
     * Starts false on every new instance and is not tied to any other field; only setSelected
     * changes it.
     */
    private boolean selected = false;
    private String originalRentalAmount;

    /**
     * Null until setHlHouseTagAssign is called; the setter stores the given list reference as is,
     * so later changes to that list show through getHlHouseTagAssign.
     */
    private List<TagBean> hlHouseTagAssign;

    public void setObjectVersionNumber(String objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setCollenctionId(int collenctionId) {
        this.collenctionId = collenctionId;
    }

    public int getCollenctionId() {
        return collenctionId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setCustomerUserId(int customerUserId) {
        this.customerUserId = customerUserId;
    }

    public int getCustomerUserId() {
        return customerUserId;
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

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setRentalAmount(String rentalAmount) {
        this.rentalAmount = rentalAmount;
    }

    public String getRentalAmount() {
        return rentalAmount;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setDeleteString(String deleteString) {
        this.deleteString = deleteString;
    }

    public String getDeleteString() {
        return deleteString;
    }

    /**
     * Returns the flag as last set, or false if setSelected was never called.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAllowCheckinDate() {
        return allowCheckinDate;
    }

    public void setAllowCheckinDate(String allowCheckinDate) {
        this.allowCheckinDate = allowCheckinDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public List<TagBean> getHlHouseTagAssign() {
        return hlHouseTagAssign;
    }

    public void setHlHouseTagAssign(List<TagBean> hlHouseTagAssign) {
        this.hlHouseTagAssign = hlHouseTagAssign;
    }

    public String getOriginalRentalAmount() {
        return originalRentalAmount;
    }

    public void setOriginalRentalAmount(String originalRentalAmount) {
        this.originalRentalAmount = originalRentalAmount;
    }

    /**
     * Calls Object.equals, so two beans holding the same collenctionId and houseId are still
     * unequal unless they are the same instance; List.contains, indexOf and remove on these beans
     * match by reference, and hashCode stays consistent with this since neither is customised.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
