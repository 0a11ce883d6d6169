/*
 * Holds one house listing as plain fields with getters and setters, and lets it travel between
 * Android components as a Parcelable. Serialisation goes through writeToParcel, which writes a
 * fixed sequence of ints, strings, one double and one typed list. The Parcel constructor reads
 * that same sequence back, and CREATOR hands the constructor to the framework. The two sequences
 * must match in order and type, because a Parcel stores no field names. Fields left out of the
 * sequence come back as null or zero after a round trip.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Prices, areas, coordinates and dates are held as text, so nothing in this class checks that they
 * are numeric or well formed. Callers that need numbers must parse them themselves.
 */
public class HouseBean implements Parcelable {

	/**
	 * houseId is the first value written to and read from the parcel, so it anchors the whole
	 * field sequence.
	 */
	private int houseId;//房屋ID
    private int minSign;//最少签约月数
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * houseNumber goes into the parcel right after latitude, not next to the other identifiers.
     */
    private String houseNumber;
    private String rentType;//租房类型
    private String description;//描述
    /**
     * photos is not written by writeToParcel, so a HouseBean rebuilt from a Parcel has null here
     * even when the sender had a list.
     */
    private List<PhotoBean> photos;//图片列表
    private int maxSign;//最多签约月数
    private String houseTypeImageUrl;//户型图
    /**
     * assets is the only list carried through the parcel. writeTypedList stores its length and
     * then each AssetClassesBean, and createTypedArrayList rebuilds it with
     * AssetClassesBean.CREATOR. A null list is written as length -1 and read back as null.
     */
    private List<AssetClassesBean> assets;//房屋配件
    private String houseArea;//房屋面积
    private int bedroomNumber;//卧室个数（室）
    private String floor;
    private String fixedTelephone;//物业电话
    private int stewardId;//管家ID
    private String address;//房屋地址
    /**
     * rentalAmount is a string, while rentalFrom and rentalTo are ints and serviceAmount is a
     * double. Each price-like field has to be converted on its own terms.
     */
    private String rentalAmount;//当前价格 ----> 正价，不打折的价格
    private String houseOrientationType;//房屋朝向类型
    /**
     * tags is not part of the parcel sequence, so it is null after unparcelling.
     */
    private List<TagBean> tags;//标签列表
    private String buildingName;//楼栋名
    private String houseLayoutName;//户型名
    private int balconyNumber;//阳台个数
    private String projectName;//公寓名称
    private String storeUnitName;//单元名称
    private int livingRoomNumber;//客厅个数（厅）
    private int collenctionId;//是否收藏的id
    private int houseLayoutId;//户型ID
    private String shopownerName;//管家名字
    private String shopownerHeadurl;
    private String headFigureImageUrl;//房屋头图
    /**
     * serviceAmount is the only double in the class. It is written with writeDouble between
     * districtName and contractNumber, and the constructor must read it at the same point.
     */
    private double serviceAmount;//服务费

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * contractNumber is declared below its accessors, which Java allows. In the parcel it follows
     * serviceAmount.
     */
    private String contractNumber;//合同编号

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * districtName is parcelled just after hotFlag, near the end of the sequence rather than
     * beside districtId.
     */
    private String districtName;
    private int projectId;//公寓ID
    private String status;//状态
    private String enabledFlag;//是否有效标志位
    private String phoneNo;
    private String equipmentId;
    private String token;
    private int storeUnitId;//单元ID
    /**
     * priceTop and priceBottom are strings, while rentalFrom and rentalTo are ints. Nothing here
     * keeps the two pairs consistent with each other.
     */
    private String priceTop;//最高价
    private String priceBottom;//最低价
    private String subwayId;
    private String stationId;
    private String districtId;
    private String cityId;
    /**
     * associationFile is not written to the parcel and comes back null.
     */
    private FilesBean associationFile;
    /**
     * page and pageSize are ints, so an unset value reads as 0 both before and after parcelling.
     */
    private int page;
    private int pageSize;
    /**
     * raidusMile is an int carried in the parcel between pageSize and legalId.
     */
    private int raidusMile;//半径
    /**
     * hlHouseTagAssign is separate from tags. Neither is parcelled, but both appear in toString.
     */
    private List<TagBean> hlHouseTagAssign;
    private String legalId;
    private String creationDate;//创建日期
    private String lastUpdateDate;//上次更新时间
    private String houseLayoutCode;//户型码
    private String floorDistribution;//楼层分布
    /**
     * rentalFrom and rentalTo are parcelled as ints right after floorDistribution, in that order.
     */
    private int rentalFrom;//价格范围从
    private int rentalTo;//价格范围到
    private String layoutTag;//户型标签
    private String hotFlag;//热卖标签

    public String getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(String hotFlag) {
        this.hotFlag = hotFlag;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setRentalAmount(String rentalAmount) {
        this.rentalAmount = rentalAmount;
    }

    public String getRentalAmount() {
        return rentalAmount;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setHouseLayoutName(String houseLayoutName) {
        this.houseLayoutName = houseLayoutName;
    }

    public String getHouseLayoutName() {
        return houseLayoutName;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getStoreUnitName() {
        return storeUnitName;
    }

    public void setStoreUnitName(String storeUnitName) {
        this.storeUnitName = storeUnitName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setStoreUnitId(int storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public int getStoreUnitId() {
        return storeUnitId;
    }

    public void setPriceTop(String priceTop) {
        this.priceTop = priceTop;
    }

    public String getPriceTop() {
        return priceTop;
    }

    public void setPriceBottom(String priceBottom) {
        this.priceBottom = priceBottom;
    }

    public String getPriceBottom() {
        return priceBottom;
    }

    public void setSubwayId(String subwayId) {
        this.subwayId = subwayId;
    }

    public String getSubwayId() {
        return subwayId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public FilesBean getAssociationFile() {
        return associationFile;
    }

    public void setAssociationFile(FilesBean associationFile) {
        this.associationFile = associationFile;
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

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<TagBean> getHlHouseTagAssign() {
        return hlHouseTagAssign;
    }

    public void setHlHouseTagAssign(List<TagBean> hlHouseTagAssign) {
        this.hlHouseTagAssign = hlHouseTagAssign;
    }

    public String getLegalId() {
        return legalId;
    }

    public void setLegalId(String legalId) {
        this.legalId = legalId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getHouseLayoutCode() {
        return houseLayoutCode;
    }

    public void setHouseLayoutCode(String houseLayoutCode) {
        this.houseLayoutCode = houseLayoutCode;
    }

    public String getFloorDistribution() {
        return floorDistribution;
    }

    public void setFloorDistribution(String floorDistribution) {
        this.floorDistribution = floorDistribution;
    }

    public int getRentalFrom() {
        return rentalFrom;
    }

    public void setRentalFrom(int rentalFrom) {
        this.rentalFrom = rentalFrom;
    }

    public int getRentalTo() {
        return rentalTo;
    }

    public void setRentalTo(int rentalTo) {
        this.rentalTo = rentalTo;
    }

    public String getLayoutTag() {
        return layoutTag;
    }

    public void setLayoutTag(String layoutTag) {
        this.layoutTag = layoutTag;
    }

    public int getMinSign() {
        return minSign;
    }

    public void setMinSign(int minSign) {
        this.minSign = minSign;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }

    public int getMaxSign() {
        return maxSign;
    }

    public void setMaxSign(int maxSign) {
        this.maxSign = maxSign;
    }

    public String getHouseTypeImageUrl() {
        return houseTypeImageUrl;
    }

    public void setHouseTypeImageUrl(String houseTypeImageUrl) {
        this.houseTypeImageUrl = houseTypeImageUrl;
    }

    public List<AssetClassesBean> getAssets() {
        return assets;
    }

    public void setAssets(List<AssetClassesBean> assets) {
        this.assets = assets;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFixedTelephone() {
        return fixedTelephone;
    }

    public void setFixedTelephone(String fixedTelephone) {
        this.fixedTelephone = fixedTelephone;
    }

    public int getStewardId() {
        return stewardId;
    }

    public void setStewardId(int stewardId) {
        this.stewardId = stewardId;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public int getBedroomNumber() {
        return bedroomNumber;
    }

    public void setBedroomNumber(int bedroomNumber) {
        this.bedroomNumber = bedroomNumber;
    }

    public String getHouseOrientationType() {
        return houseOrientationType;
    }

    public void setHouseOrientationType(String houseOrientationType) {
        this.houseOrientationType = houseOrientationType;
    }

    public int getBalconyNumber() {
        return balconyNumber;
    }

    public void setBalconyNumber(int balconyNumber) {
        this.balconyNumber = balconyNumber;
    }

    public int getLivingRoomNumber() {
        return livingRoomNumber;
    }

    public void setLivingRoomNumber(int livingRoomNumber) {
        this.livingRoomNumber = livingRoomNumber;
    }

    public int getRaidusMile() {
        return raidusMile;
    }

    public void setRaidusMile(int raidusMile) {
        this.raidusMile = raidusMile;
    }

    public int getCollenctionId() {
        return collenctionId;
    }

    public void setCollenctionId(int collenctionId) {
        this.collenctionId = collenctionId;
    }

    public int getHouseLayoutId() {
        return houseLayoutId;
    }

    public void setHouseLayoutId(int houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public String getShopownerName() {
        return shopownerName;
    }

    public void setShopownerName(String shopownerName) {
        this.shopownerName = shopownerName;
    }

    public String getShopownerHeadurl() {
        return shopownerHeadurl;
    }

    public void setShopownerHeadurl(String shopownerHeadurl) {
        this.shopownerHeadurl = shopownerHeadurl;
    }

    public String getHeadFigureImageUrl() {
        return headFigureImageUrl;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setHeadFigureImageUrl(String headFigureImageUrl) {
        this.headFigureImageUrl = headFigureImageUrl;
    }

    /**
     * tryAmount, originalRentalAmount and allowCheckinDate are written and read in this order,
     * just after contractNumber.
     */
    private String tryAmount;//今日价格
    private String originalRentalAmount;//原价
    private String allowCheckinDate;//可入住时间
    /**
     * factEndDateAddOneDay is the last value in the parcel sequence, so any new field added to
     * writeToParcel after it must also be read after it.
     */
    private String factEndDateAddOneDay;

    public String getTryAmount() {
        return tryAmount;
    }

    public void setTryAmount(String tryAmount) {
        this.tryAmount = tryAmount;
    }

    public String getOriginalRentalAmount() {
        return originalRentalAmount;
    }

    public void setOriginalRentalAmount(String originalRentalAmount) {
        this.originalRentalAmount = originalRentalAmount;
    }

    public String getAllowCheckinDate() {
        return allowCheckinDate;
    }

    public void setAllowCheckinDate(String allowCheckinDate) {
        this.allowCheckinDate = allowCheckinDate;
    }

    public String getFactEndDateAddOneDay() {
        return factEndDateAddOneDay;
    }

    public void setFactEndDateAddOneDay(String factEndDateAddOneDay) {
        this.factEndDateAddOneDay = factEndDateAddOneDay;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    /**
     * vrUrl is parcelled just before factEndDateAddOneDay.
     */
    private String vrUrl;//VR地址
    /**
     * openFlag appears neither in the parcel sequence nor in toString, so it stays null after
     * unparcelling.
     */
    private String openFlag;

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }



    @Override
    public String toString() {
        // toString builds one string by concatenation. String fields are wrapped in single quotes,
        // ints and the double are printed bare, and lists and associationFile use their own
        // toString. A null reference prints as the word null instead of throwing.
        return "HouseBean{" +
                "houseId=" + houseId +
                ", minSign=" + minSign +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", rentType='" + rentType + '\'' +
                ", description='" + description + '\'' +
                ", photos=" + photos +
                ", maxSign=" + maxSign +
                ", houseTypeImageUrl='" + houseTypeImageUrl + '\'' +
                ", assets=" + assets +
                ", houseArea='" + houseArea + '\'' +
                ", bedroomNumber=" + bedroomNumber +
                ", floor='" + floor + '\'' +
                ", fixedTelephone='" + fixedTelephone + '\'' +
                ", stewardId=" + stewardId +
                ", address='" + address + '\'' +
                ", rentalAmount='" + rentalAmount + '\'' +
                ", houseOrientationType='" + houseOrientationType + '\'' +
                ", tags=" + tags +
                ", buildingName='" + buildingName + '\'' +
                ", houseLayoutName='" + houseLayoutName + '\'' +
                ", balconyNumber=" + balconyNumber +
                ", projectName='" + projectName + '\'' +
                ", storeUnitName='" + storeUnitName + '\'' +
                ", livingRoomNumber=" + livingRoomNumber +
                ", collenctionId=" + collenctionId +
                ", houseLayoutId=" + houseLayoutId +
                ", shopownerName='" + shopownerName + '\'' +
                ", shopownerHeadurl='" + shopownerHeadurl + '\'' +
                ", headFigureImageUrl='" + headFigureImageUrl + '\'' +
                ", serviceAmount=" + serviceAmount +
                ", contractNumber='" + contractNumber + '\'' +
                ", projectId=" + projectId +
                ", status='" + status + '\'' +
                ", enabledFlag='" + enabledFlag + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", equipmentId='" + equipmentId + '\'' +
                ", token='" + token + '\'' +
                ", storeUnitId=" + storeUnitId +
                ", priceTop='" + priceTop + '\'' +
                ", priceBottom='" + priceBottom + '\'' +
                ", subwayId='" + subwayId + '\'' +
                ", stationId='" + stationId + '\'' +
                ", districtId='" + districtId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", associationFile=" + associationFile +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", raidusMile=" + raidusMile +
                ", hlHouseTagAssign=" + hlHouseTagAssign +
                ", legalId='" + legalId + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", lastUpdateDate='" + lastUpdateDate + '\'' +
                ", houseLayoutCode='" + houseLayoutCode + '\'' +
                ", floorDistribution='" + floorDistribution + '\'' +
                ", rentalFrom=" + rentalFrom +
                ", rentalTo=" + rentalTo +
                ", layoutTag='" + layoutTag + '\'' +
                ", hotFlag='" + hotFlag + '\'' +
                ", districtName='" + districtName + '\'' +
                ", tryAmount='" + tryAmount + '\'' +
                ", originalRentalAmount='" + originalRentalAmount + '\'' +
                ", allowCheckinDate='" + allowCheckinDate + '\'' +
                ", vrUrl='" + vrUrl + '\'' +
                ", factEndDateAddOneDay='" + factEndDateAddOneDay + '\'' +
                '}';
    }

    /**
     * The constructor rebuilds a HouseBean by reading values in exactly the order writeToParcel
     * wrote them. If one read uses the wrong type or position, every later field is misaligned.
     * For example, reading longitude right after latitude would instead pick up houseNumber, and
     * the shift would carry on down the list.
     */
    protected HouseBean(Parcel in) {
        houseId = in.readInt();
        minSign = in.readInt();
        latitude = in.readString();
        houseNumber = in.readString();
        rentType = in.readString();
        description = in.readString();
        maxSign = in.readInt();
        houseTypeImageUrl = in.readString();
        // assets is read with AssetClassesBean.CREATOR, so that bean must itself be Parcelable
        // with a matching write and read order.
        assets = in.createTypedArrayList(AssetClassesBean.CREATOR);
        houseArea = in.readString();
        bedroomNumber = in.readInt();
        floor = in.readString();
        // longitude is read here, after floor, to mirror its write position, not beside latitude.
        longitude = in.readString();
        fixedTelephone = in.readString();
        stewardId = in.readInt();
        address = in.readString();
        rentalAmount = in.readString();
        houseOrientationType = in.readString();
        buildingName = in.readString();
        houseLayoutName = in.readString();
        balconyNumber = in.readInt();
        projectName = in.readString();
        storeUnitName = in.readString();
        livingRoomNumber = in.readInt();
        collenctionId = in.readInt();
        houseLayoutId = in.readInt();
        shopownerName = in.readString();
        shopownerHeadurl = in.readString();
        headFigureImageUrl = in.readString();
        projectId = in.readInt();
        status = in.readString();
        enabledFlag = in.readString();
        phoneNo = in.readString();
        equipmentId = in.readString();
        token = in.readString();
        storeUnitId = in.readInt();
        priceTop = in.readString();
        priceBottom = in.readString();
        subwayId = in.readString();
        stationId = in.readString();
        districtId = in.readString();
        cityId = in.readString();
        page = in.readInt();
        pageSize = in.readInt();
        raidusMile = in.readInt();
        legalId = in.readString();
        creationDate = in.readString();
        lastUpdateDate = in.readString();
        houseLayoutCode = in.readString();
        floorDistribution = in.readString();
        rentalFrom = in.readInt();
        rentalTo = in.readInt();
        layoutTag = in.readString();
        hotFlag = in.readString();
        districtName = in.readString();
        // serviceAmount must be read with readDouble, matching writeDouble. Reading it as an int
        // would consume the wrong number of bytes and shift every later read.
        serviceAmount = in.readDouble();
        contractNumber = in.readString();
        tryAmount = in.readString();
        originalRentalAmount = in.readString();
        allowCheckinDate = in.readString();
        vrUrl = in.readString();
        // This is the final read. Anything written after factEndDateAddOneDay in writeToParcel
        // needs a matching read below this line.
        factEndDateAddOneDay = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to recreate HouseBean objects from a
     * Parcel, so it must stay public static final and be named CREATOR.
     */
    public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel in) {
            // createFromParcel simply delegates to the protected constructor, which holds the
            // whole read sequence.
            return new HouseBean(in);
        }

        @Override
        public HouseBean[] newArray(int size) {
            // newArray returns an array of nulls of the requested size, which the framework then
            // fills in.
            return new HouseBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * writeToParcel writes fields one after another in a fixed order that the Parcel constructor
     * mirrors line for line. The flags argument is not used. photos, tags, hlHouseTagAssign,
     * associationFile and openFlag are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // houseId and minSign go first as ints, followed by latitude as a string. The constructor
        // expects exactly int, int, string at the start.
        dest.writeInt(houseId);
        dest.writeInt(minSign);
        dest.writeString(latitude);
        dest.writeString(houseNumber);
        dest.writeString(rentType);
        dest.writeString(description);
        dest.writeInt(maxSign);
        dest.writeString(houseTypeImageUrl);
        // writeTypedList writes the list length followed by each element's own writeToParcel
        // output, or -1 when assets is null.
        dest.writeTypedList(assets);
        dest.writeString(houseArea);
        dest.writeInt(bedroomNumber);
        dest.writeString(floor);
        // longitude is written after floor, not next to latitude, and the read side follows the
        // same position.
        dest.writeString(longitude);
        dest.writeString(fixedTelephone);
        dest.writeInt(stewardId);
        dest.writeString(address);
        dest.writeString(rentalAmount);
        dest.writeString(houseOrientationType);
        dest.writeString(buildingName);
        dest.writeString(houseLayoutName);
        dest.writeInt(balconyNumber);
        dest.writeString(projectName);
        dest.writeString(storeUnitName);
        dest.writeInt(livingRoomNumber);
        dest.writeInt(collenctionId);
        dest.writeInt(houseLayoutId);
        dest.writeString(shopownerName);
        dest.writeString(shopownerHeadurl);
        dest.writeString(headFigureImageUrl);
        dest.writeInt(projectId);
        dest.writeString(status);
        dest.writeString(enabledFlag);
        dest.writeString(phoneNo);
        dest.writeString(equipmentId);
        dest.writeString(token);
        dest.writeInt(storeUnitId);
        dest.writeString(priceTop);
        dest.writeString(priceBottom);
        dest.writeString(subwayId);
        dest.writeString(stationId);
        dest.writeString(districtId);
        dest.writeString(cityId);
        dest.writeInt(page);
        dest.writeInt(pageSize);
        dest.writeInt(raidusMile);
        dest.writeString(legalId);
        dest.writeString(creationDate);
        dest.writeString(lastUpdateDate);
        dest.writeString(houseLayoutCode);
        dest.writeString(floorDistribution);
        dest.writeInt(rentalFrom);
        dest.writeInt(rentalTo);
        dest.writeString(layoutTag);
        dest.writeString(hotFlag);
        dest.writeString(districtName);
        // serviceAmount uses writeDouble. It is the only non-int, non-string, non-list value in
        // the sequence.
        dest.writeDouble(serviceAmount);
        dest.writeString(contractNumber);
        dest.writeString(tryAmount);
        dest.writeString(originalRentalAmount);
        dest.writeString(allowCheckinDate);
        dest.writeString(vrUrl);
        // factEndDateAddOneDay closes the sequence, matching the last read in the constructor.
        dest.writeString(factEndDateAddOneDay);
    }
}
