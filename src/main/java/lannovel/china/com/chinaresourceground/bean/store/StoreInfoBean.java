/*
 * Holds the details of one store or project as a flat set of fields: names, codes, ids, text, map
 * coordinates, image urls and amounts kept as strings, plus lists of BussALLBean, FactilListBean,
 * FinalImgPubBean, TagBean and FinalFactallListBean entries. Every method is a plain getter or
 * setter with no checks or conversions. The class never keeps related fields in step: gps,
 * longitude and latitude are set separately, as are bussName and bussDis versus bussAll, and each
 * single image string versus its list. Int fields read 0 and most reference fields read null until
 * set.
 */
package lannovel.china.com.chinaresourceground.bean.store;

import java.util.List;

import lannovel.china.com.chinaresourceground.bean.house.TagBean;

/**
 * Has no explicit constructor, so the default no-argument one creates it with every field at its
 * default.
 */
public class StoreInfoBean {

    private String projectType;
    private String vrUrl;
    private String shopownerName;
    private String communityDescription;
    private String communityName;

    private String shopownerHeadurl;  //店主头像


    /**
     * The only field with an initialiser: getIsChecked returns "" rather than null when
     * setIsChecked was never called, so calling a String method on the result does not throw
     * unless a caller has set it to null.
     */
    private String isChecked="";
    /**
     * 房源总数
     */
    private int houseTotal ;

    /**
     * 房源固话
     */
    private String fixedTelephone;
    /**
     * Amounts are Strings, so any arithmetic or comparison between smallAmount and bigAmount needs
     * parsing by the caller; nothing here checks how the two relate.
     */
    private String smallAmount;
    private String bigAmount;

    private String storeUnitName;
    //审核状态
    private String houseCheckStaStus;
    /**
     * imgProjectQuality and isFineQuality are separate Strings; setting one does not change the
     * other.
     */
    private String imgProjectQuality;
    private String isFineQuality;

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getStoreUnitName() {
        return storeUnitName;
    }

    public void setStoreUnitName(String storeUnitName) {
        this.storeUnitName = storeUnitName;
    }


    public String getImgProjectQuality() {
        return imgProjectQuality;
    }

    public void setImgProjectQuality(String imgProjectQuality) {
        this.imgProjectQuality = imgProjectQuality;
    }

    public String getIsFineQuality() {
        return isFineQuality;
    }

    public void setIsFineQuality(String isFineQuality) {
        this.isFineQuality = isFineQuality;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getHouseCheckStaStus() {
        return houseCheckStaStus;
    }

    public void setHouseCheckStaStus(String houseCheckStaStus) {
        this.houseCheckStaStus = houseCheckStaStus;
    }

    /**
     * Reads projectId, which is declared further down; Java lets a method body use a field
     * declared below it, so the order of members has no effect here.
     */
    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 项目Id
     */

    private int projectId;
    /**
     * 项目代码
     */
    private String projectCode;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目地址
     */
    private String address;
    /**
     * Stored apart from longitude and latitude below; setGps does not parse or update them, so the
     * three can disagree unless a caller sets all of them together.
     */
    private String gps;
    private String cityCode;
    private String cityName;
    /**
     * 楼盘模型
     */
    private String imgProjectModel;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * A list kept beside the single imgProjectModel string; the two are set independently, and
     * neither is built from the other.
     */
    private List<String> imgProjectModelList;

    /**
     * 商圈
     */
    private List<BussALLBean> bussAll;
    /**
     * factilList and stationAllList share the FactilListBean type but are separate lists; setting
     * one leaves the other unchanged.
     */
    private List<FactilListBean> factilList;
    private List<FactilListBean> stationAllList;

    /**
     * previewUrlPub, areaCodePub and areaNamePub are plain Strings with no link to the city fields
     * or to districtId.
     */
    private String previewUrlPub;
    private String areaCodePub;
    private String areaNamePub;

    /**
     * Every list field is stored and returned by reference, so a caller that changes the list
     * returned by a getter changes this bean's data too.
     */
    private List<FinalImgPubBean> finalImgPub;
    private List<TagBean> tagList;    // 小区标签

    /**
     * Each entry pairs a title with its own FactilListBean list, so FactilListBean entries can be
     * held here grouped under titles as well as in factilList.
     */
    private List<FinalFactallListBean> finalFactallList;

    /**
     * 门店id
     */
    private int storeUnitId;
    /**
     * 城市ID
     */
    private int cityId;
    /**
     * 区县id
     */
    private int districtId;
    /**
     * Like the other int ids, legalId reads 0 until set, so 0 cannot be told apart from an id that
     * was never given.
     */
    private int legalId;
    /**
     * 商圈名称
     */
    private String bussName;
    /**
     *     商圈距离
     */
    private String bussDis;
    /**
     * This list and the single imgProjectExternal string are kept independently, like the
     * imgProjectModel pair.
     */
    private List<String> imgProjectExternallList;
    private String imgProjectExternal;

    /**
     * enabledFlag is a String, so callers compare its text; no boolean form is offered.
     */
    private String enabledFlag;
    private String propertyCompanyName;
    private String estateCompanyName;


    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getEstateCompanyName() {
        return estateCompanyName;
    }

    public void setEstateCompanyName(String estateCompanyName) {
        this.estateCompanyName = estateCompanyName;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }


    public String getCommunityDescription() {
        return communityDescription;
    }

    public void setCommunityDescription(String communityDescription) {
        this.communityDescription = communityDescription;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getImgProjectModel() {
        return imgProjectModel;
    }

    public void setImgProjectModel(String imgProjectModel) {
        this.imgProjectModel = imgProjectModel;
    }


    public String getSmallAmount() {
        return smallAmount;
    }

    public void setSmallAmount(String smallAmount) {
        this.smallAmount = smallAmount;
    }

    public String getBigAmount() {
        return bigAmount;
    }

    public void setBigAmount(String bigAmount) {
        this.bigAmount = bigAmount;
    }


    public List<String> getImgProjectModelList() {
        return imgProjectModelList;
    }

    public void setImgProjectModelList(List<String> imgProjectModelList) {
        this.imgProjectModelList = imgProjectModelList;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public int getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(int storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getLegalId() {
        return legalId;
    }

    public void setLegalId(int legalId) {
        this.legalId = legalId;
    }


    public String getImgProjectExternal() {
        return imgProjectExternal;
    }

    public void setImgProjectExternal(String imgProjectExternal) {
        this.imgProjectExternal = imgProjectExternal;
    }

    public List<String> getImgProjectExternallList() {
        return imgProjectExternallList;
    }

    public void setImgProjectExternallList(List<String> imgProjectExternallList) {
        this.imgProjectExternallList = imgProjectExternallList;
    }

    public String getBussDis() {
        return bussDis;
    }

    public void setBussDis(String bussDis) {
        this.bussDis = bussDis;
    }

    public String getBussName() {
        return bussName;
    }

    public void setBussName(String bussName) {
        this.bussName = bussName;
    }

    /**
     * Returns the bussAll list, where each entry has its own bussName and bussDistance; the
     * top-level bussName and bussDis fields are not read from it.
     */
    public List<BussALLBean> getBussAll() {
        return bussAll;
    }

    public void setBussAll(List<BussALLBean> bussAll) {
        this.bussAll = bussAll;
    }


    public List<FactilListBean> getFactilList() {
        return factilList;
    }

    public void setFactilList(List<FactilListBean> factilList) {
        this.factilList = factilList;
    }


    public List<FactilListBean> getStationAllList() {
        return stationAllList;
    }

    public void setStationAllList(List<FactilListBean> stationAllList) {
        this.stationAllList = stationAllList;
    }


    public String getPreviewUrlPub() {
        return previewUrlPub;
    }

    public void setPreviewUrlPub(String previewUrlPub) {
        this.previewUrlPub = previewUrlPub;
    }

    public String getAreaCodePub() {
        return areaCodePub;
    }

    public void setAreaCodePub(String areaCodePub) {
        this.areaCodePub = areaCodePub;
    }

    public String getAreaNamePub() {
        return areaNamePub;
    }

    public void setAreaNamePub(String areaNamePub) {
        this.areaNamePub = areaNamePub;
    }

    public List<FinalImgPubBean> getFinalImgPub() {
        return finalImgPub;
    }

    public void setFinalImgPub(List<FinalImgPubBean> finalImgPub) {
        this.finalImgPub = finalImgPub;
    }

    public List<FinalFactallListBean> getFinalFactallList() {
        return finalFactallList;
    }

    public void setFinalFactallList(List<FinalFactallListBean> finalFactallList) {
        this.finalFactallList = finalFactallList;
    }

    public List<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagBean> tagList) {
        this.tagList = tagList;
    }

    public String getFixedTelephone() {
        return fixedTelephone;
    }

    public void setFixedTelephone(String fixedTelephone) {
        this.fixedTelephone = fixedTelephone;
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

    public int getHouseTotal() {
        return houseTotal;
    }

    /**
     * Accepts any int, including negatives; no range check is made.
     */
    public void setHouseTotal(int houseTotal) {
        this.houseTotal = houseTotal;
    }
}
