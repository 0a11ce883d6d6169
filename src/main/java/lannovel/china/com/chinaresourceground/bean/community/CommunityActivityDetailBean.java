/*
 * Describes one community activity as a serializable data object. It holds identity, title, dates,
 * fees, sign-up limits and counts, status flags, detail content as both JSON and HTML text,
 * pictures, apply-button text and style, and the current user's sign-up record. Every value passes
 * through unchanged and the bean computes nothing, so remaining places, for example, must be
 * worked out by the caller. Because the class implements Serializable, Java serialization succeeds
 * only if every field value it holds is serializable too, including CommunityActivityApplyBean.
 */
package lannovel.china.com.chinaresourceground.bean.community;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 活动详情
 */

public class CommunityActivityDetailBean implements Serializable {

    /**
     * communityActivityId and activityNum are ints that default to 0 when unset, while
     * activityNumber is a separate string; the code ties none of the three together.
     */
    private int communityActivityId;
    private int activityNum;
    private String activityNumber;
    private String title;
    /**
     * Dates are kept as strings in whatever format they were set. Comparing them needs parsing,
     * because text order matches time order only for fixed-width formats such as year-month-day.
     */
    private String startDate;
    private String endDate;
    /**
     * appDateDescription is display text kept separately from startDate and endDate; changing
     * either date does not update it.
     */
    private String appDateDescription;
    /**
     * activityFee is a string, and activityFeeDes is a separate description; neither is parsed.
     */
    private String activityFee;
    /**
     * signupLimit and signupedPeopleCount are ints with no check between them. For example, a
     * limit of 30 and a count of 12 leave 18 places only if the caller subtracts.
     */
    private int signupLimit;
    private int signupedPeopleCount;
    /**
     * signupStatus, enableFlag, onlyInRent and status are free strings; the bean enforces no set
     * of allowed values.
     */
    private String signupStatus;
    private String enableFlag;
    /**
     * activityCityRangeDescription and signupDescription are text only; nothing here checks a
     * user's city or sign-up state against them.
     */
    private String activityCityRangeDescription;
    private String signupDescription;
    private String onlyInRent;
    /**
     * The sign-up window bounds are strings and are separate from the activity's own start and end
     * dates.
     */
    private String signupStartDate;
    private String signupEndDate;
    /**
     * activityLocation is a single free-text string.
     */
    private String activityLocation;
    private String status;
    private String activityType;
    /**
     * creationDate is a string stored as given and is independent of startDate.
     */
    private String creationDate;
    /**
     * Detail content is held twice, as JSON text and as HTML text; setting one leaves the other
     * unchanged.
     */
    private String activityDetailJson;
    private String activityDetailHtml;
    /**
     * firstPicUrl is its own field and is not derived from picList, so the two can differ.
     */
    private String firstPicUrl;
    private String activityFeeDes;
    /**
     * The getters return the stored list objects themselves, so edits made through them change
     * this bean.
     */
    private List<String> picList;
    private String statusMeaning;//运营方状态
    private List<String> lastApplyUserPhotoList;//最后报名的几个用户头像列表
    private String applyBtnDescription;//报名按钮描述
    /**
     * Kept as a string, so the bean accepts any value, not only Y or N.
     */
    private String ifCanApply;//是否可报名 Y or N
    /**
     * messageStatus is an int, so an unset value reads as 0.
     */
    private int messageStatus;

    /**
     * Both keys and values are strings; the map is null until setApplyBtnAttr is called.
     */
    private Map<String,String> applyBtnAttr;//applyBtnDescription 的样式属性

    private String appShartActivityUrl; //分享活动链接
    /**
     * Stored as given; any value other than Y or N is kept as is.
     */
    private String appApplyModuleShowFlag ;//是否展示报名模板 Y 展示 N不展示
    /**
     * Held by reference: getCommunityActivityApply returns the same object that was set, and it is
     * null until set.
     */
    private  CommunityActivityApplyBean communityActivityApply;//用户报名信息

    public CommunityActivityApplyBean getCommunityActivityApply() {
        return communityActivityApply;
    }

    public void setCommunityActivityApply(CommunityActivityApplyBean communityActivityApply) {
        this.communityActivityApply = communityActivityApply;
    }

    public String getAppApplyModuleShowFlag() {
        return appApplyModuleShowFlag;
    }

    public void setAppApplyModuleShowFlag(String appApplyModuleShowFlag) {
        this.appApplyModuleShowFlag = appApplyModuleShowFlag;
    }

    public String getAppShartActivityUrl() {
        return appShartActivityUrl;
    }

    public void setAppShartActivityUrl(String appShartActivityUrl) {
        this.appShartActivityUrl = appShartActivityUrl;
    }

    public Map<String, String> getApplyBtnAttr() {
        return applyBtnAttr;
    }

    public void setApplyBtnAttr(Map<String, String> applyBtnAttr) {
        this.applyBtnAttr = applyBtnAttr;
    }

    public String getStatusMeaning() {
        return statusMeaning;
    }

    public void setStatusMeaning(String statusMeaning) {
        this.statusMeaning = statusMeaning;
    }

    public List<String> getLastApplyUserPhotoList() {
        return lastApplyUserPhotoList;
    }

    public void setLastApplyUserPhotoList(List<String> lastApplyUserPhotoList) {
        this.lastApplyUserPhotoList = lastApplyUserPhotoList;
    }

    public String getApplyBtnDescription() {
        return applyBtnDescription;
    }

    public void setApplyBtnDescription(String applyBtnDescription) {
        this.applyBtnDescription = applyBtnDescription;
    }

    public String getIfCanApply() {
        return ifCanApply;
    }

    public void setIfCanApply(String ifCanApply) {
        this.ifCanApply = ifCanApply;
    }

    public int getCommunityActivityId() {
        return communityActivityId;
    }

    public void setCommunityActivityId(int communityActivityId) {
        this.communityActivityId = communityActivityId;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAppDateDescription() {
        return appDateDescription;
    }

    public void setAppDateDescription(String appDateDescription) {
        this.appDateDescription = appDateDescription;
    }

    public String getActivityFee() {
        return activityFee;
    }

    public void setActivityFee(String activityFee) {
        this.activityFee = activityFee;
    }

    public int getSignupLimit() {
        return signupLimit;
    }

    public void setSignupLimit(int signupLimit) {
        this.signupLimit = signupLimit;
    }

    public int getSignupedPeopleCount() {
        return signupedPeopleCount;
    }

    public void setSignupedPeopleCount(int signupedPeopleCount) {
        this.signupedPeopleCount = signupedPeopleCount;
    }

    public String getSignupStatus() {
        return signupStatus;
    }

    public void setSignupStatus(String signupStatus) {
        this.signupStatus = signupStatus;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public String getActivityCityRangeDescription() {
        return activityCityRangeDescription;
    }

    public void setActivityCityRangeDescription(String activityCityRangeDescription) {
        this.activityCityRangeDescription = activityCityRangeDescription;
    }

    public String getSignupDescription() {
        return signupDescription;
    }

    public void setSignupDescription(String signupDescription) {
        this.signupDescription = signupDescription;
    }

    public String getOnlyInRent() {
        return onlyInRent;
    }

    public void setOnlyInRent(String onlyInRent) {
        this.onlyInRent = onlyInRent;
    }

    public String getSignupStartDate() {
        return signupStartDate;
    }

    public void setSignupStartDate(String signupStartDate) {
        this.signupStartDate = signupStartDate;
    }

    public String getSignupEndDate() {
        return signupEndDate;
    }

    public void setSignupEndDate(String signupEndDate) {
        this.signupEndDate = signupEndDate;
    }

    public String getActivityLocation() {
        return activityLocation;
    }

    public void setActivityLocation(String activityLocation) {
        this.activityLocation = activityLocation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getActivityDetailJson() {
        return activityDetailJson;
    }

    public void setActivityDetailJson(String activityDetailJson) {
        this.activityDetailJson = activityDetailJson;
    }

    public String getActivityDetailHtml() {
        return activityDetailHtml;
    }

    public void setActivityDetailHtml(String activityDetailHtml) {
        this.activityDetailHtml = activityDetailHtml;
    }

    public String getFirstPicUrl() {
        return firstPicUrl;
    }

    public void setFirstPicUrl(String firstPicUrl) {
        this.firstPicUrl = firstPicUrl;
    }

    public String getActivityFeeDes() {
        return activityFeeDes;
    }

    public void setActivityFeeDes(String activityFeeDes) {
        this.activityFeeDes = activityFeeDes;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    /**
     * Prints every field except applyBtnAttr, appShartActivityUrl, appApplyModuleShowFlag and
     * communityActivityApply, so those four never appear in this output. activityDetailJson and
     * activityDetailHtml are printed in full, which can make the string long.
     */
    @Override
    public String toString() {
        return "CommunityActivityDetailBean{" +
                "communityActivityId=" + communityActivityId +
                ", activityNum=" + activityNum +
                ", activityNumber='" + activityNumber + '\'' +
                ", title='" + title + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", appDateDescription='" + appDateDescription + '\'' +
                ", activityFee='" + activityFee + '\'' +
                ", signupLimit=" + signupLimit +
                ", signupedPeopleCount=" + signupedPeopleCount +
                ", signupStatus='" + signupStatus + '\'' +
                ", enableFlag='" + enableFlag + '\'' +
                ", activityCityRangeDescription='" + activityCityRangeDescription + '\'' +
                ", signupDescription='" + signupDescription + '\'' +
                ", onlyInRent='" + onlyInRent + '\'' +
                ", signupStartDate='" + signupStartDate + '\'' +
                ", signupEndDate='" + signupEndDate + '\'' +
                ", activityLocation='" + activityLocation + '\'' +
                ", status='" + status + '\'' +
                ", activityType='" + activityType + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", activityDetailJson='" + activityDetailJson + '\'' +
                ", activityDetailHtml='" + activityDetailHtml + '\'' +
                ", firstPicUrl='" + firstPicUrl + '\'' +
                ", activityFeeDes='" + activityFeeDes + '\'' +
                ", picList=" + picList +
                ", statusMeaning='" + statusMeaning + '\'' +
                ", lastApplyUserPhotoList=" + lastApplyUserPhotoList +
                ", applyBtnDescription='" + applyBtnDescription + '\'' +
                ", ifCanApply='" + ifCanApply + '\'' +
                ", messageStatus='" + messageStatus + '\'' +
                '}';
    }
}
