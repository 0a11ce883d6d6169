/*
 * Holds one picture entry with its display, link, sharing and mini-app fields as a plain mutable
 * holder, with one getter and one setter per field and no other logic. AppPictureResponseBean
 * keeps a list of these under its data object. Readers get back whatever values were last set.
 * Every flag is kept as a String, so any check of a flag is a string comparison left to callers,
 * while the id and the sort order are ints.
 */
package lannovel.china.com.chinaresourceground.bean;

public class AppPictureBean {

    private String remark;
    private String appId;
    private String activityName;
    private String shareImg;
    private String activityAttrDes;
    /**
     * The three sharing fields are free-form Strings with no defaults; null means the value was
     * never set, and the class does not relate them to each other.
     */
    private String shareWithLoginFlag;
    private String shareWithOldFlag;
    private String shareNeedOldTip;
    /**
     * skipFlag and skipUrl are independent fields: nothing here ties them together, so a set flag
     * does not guarantee a non-null URL.
     */
    private String skipFlag;
    private String skipUrl;
    /**
     * Kept as a String rather than a number, so comparing versions needs parsing by the caller.
     */
    private String objectVersionNumber;
    /**
     * Primitive int, so an entry whose id was never set reads as 0, not null, and cannot be told
     * apart from a real id of 0.
     */
    private int appPictureId;
    private String appPictureName;
    private String appPictureType;
    /**
     * Also a primitive int that defaults to 0; the class sorts nothing itself, so ordering by this
     * value is up to whoever holds the list.
     */
    private int sortId;
    /**
     * A String flag like the others; the bean does not filter on it, so holders of the list see
     * every entry whatever its value.
     */
    private String enabledFlag;
    private String appPictureUrl;
    private String miniAppId;
    private String smallProgramName;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getActivityAttrDes() {
        return activityAttrDes;
    }

    public void setActivityAttrDes(String activityAttrDes) {
        this.activityAttrDes = activityAttrDes;
    }

    public String getShareWithLoginFlag() {
        return shareWithLoginFlag;
    }

    public void setShareWithLoginFlag(String shareWithLoginFlag) {
        this.shareWithLoginFlag = shareWithLoginFlag;
    }

    public String getShareWithOldFlag() {
        return shareWithOldFlag;
    }

    public void setShareWithOldFlag(String shareWithOldFlag) {
        this.shareWithOldFlag = shareWithOldFlag;
    }

    public String getShareNeedOldTip() {
        return shareNeedOldTip;
    }

    public void setShareNeedOldTip(String shareNeedOldTip) {
        this.shareNeedOldTip = shareNeedOldTip;
    }

    public String getSkipFlag() {
        return skipFlag;
    }

    public void setSkipFlag(String skipFlag) {
        this.skipFlag = skipFlag;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(String objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public int getAppPictureId() {
        return appPictureId;
    }

    public void setAppPictureId(int appPictureId) {
        this.appPictureId = appPictureId;
    }

    public String getAppPictureName() {
        return appPictureName;
    }

    public void setAppPictureName(String appPictureName) {
        this.appPictureName = appPictureName;
    }

    public String getAppPictureType() {
        return appPictureType;
    }

    public void setAppPictureType(String appPictureType) {
        this.appPictureType = appPictureType;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getAppPictureUrl() {
        return appPictureUrl;
    }

    public void setAppPictureUrl(String appPictureUrl) {
        this.appPictureUrl = appPictureUrl;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getSmallProgramName() {
        return smallProgramName;
    }

    public void setSmallProgramName(String smallProgramName) {
        this.smallProgramName = smallProgramName;
    }
}
