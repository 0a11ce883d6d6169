/*
 * Models a response whose data object holds pop-up picture entries grouped as a list of lists of
 * AppPopupPictureBean. PromotionBean extends BaseBean and owns one DataBean, which owns the nested
 * list. Each inner entry is a plain holder with a getter and a setter per field and no other
 * logic. Every entry field, including popupPictureId and the dates, is a String, so numeric and
 * date handling happens in callers. Both nested classes are static, so they can be created without
 * an enclosing instance.
 */
package lannovel.china.com.chinaresourceground.bean;

import com.app.common.bean.BaseBean;

import java.util.List;

public class PromotionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder for the data object; appPopupPicture stays null until set.
     */
    public static class DataBean {
        /**
         * Two levels of lists: the outer list holds groups and each inner list holds entries;
         * either level may be null or empty, so callers need to check both before indexing.
         */
        private List<List<AppPopupPictureBean>> appPopupPicture;

        public List<List<AppPopupPictureBean>> getAppPopupPicture() {
            return appPopupPicture;
        }

        public void setAppPopupPicture(List<List<AppPopupPictureBean>> appPopupPicture) {
            this.appPopupPicture = appPopupPicture;
        }

        /**
         * One pop-up picture entry. It shares many field names with AppSelfStartingBean but types
         * popupPictureId as a String rather than a long, so copying between the two needs parsing.
         */
        public static class AppPopupPictureBean {

            private String objectVersionNumber;
            private String popupPictureId;
            /**
             * The dates are raw Strings with no parsing or range check here, and startDate is not
             * compared with endDate.
             */
            private String startDate;
            private String endDate;
            private String skipFlag;
            private String skipUrl;
            /**
             * showFlag and enabledFlag are separate String flags; the bean does not combine them,
             * so deciding whether to show an entry is left to callers.
             */
            private String showFlag;
            private String enabledFlag;
            private String popupPictureNote;
            private String popupPictureUrl;
            private String activityId;
            private String shareWithLoginFlag;
            private String shareWithOldFlag;
            private String shareNeedOldTip;
            private String miniAppId;
            private String popType;
            /**
             * parentPopId and parentPopupPictureNote are plain Strings; the class does not look up
             * or link to any other entry.
             */
            private String parentPopId;
            /**
             * Stored alongside popType, not derived from it, so the two can disagree if they are
             * set separately.
             */
            private String popTypeMeaning;
            private String parentPopupPictureNote;
            private String activityName;
            private String shareImg;
            private String activityAttrDes;
            private String smallProgramName;
            /**
             * A String with no fixed set of values checked here.
             */
            private String appPictureScope;

            public String getObjectVersionNumber() {
                return objectVersionNumber;
            }

            /**
             * Sets objectVersionNumber under the method name setObjectVVersionNumber, and callers,
             * including any mapping done by method name, must use that exact spelling.
             */
            public void setObjectVVersionNumber(String objectVersionNumber) {
                this.objectVersionNumber = objectVersionNumber;
            }

            public String getPopupPictureId() {
                return popupPictureId;
            }

            public void setPopupPictureId(String popupPictureId) {
                this.popupPictureId = popupPictureId;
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

            public String getShowFlag() {
                return showFlag;
            }

            public void setShowFlag(String showFlag) {
                this.showFlag = showFlag;
            }

            public String getEnabledFlag() {
                return enabledFlag;
            }

            public void setEnabledFlag(String enabledFlag) {
                this.enabledFlag = enabledFlag;
            }

            public String getPopupPictureNote() {
                return popupPictureNote;
            }

            public void setPopupPictureNote(String popupPictureNote) {
                this.popupPictureNote = popupPictureNote;
            }

            public String getPopupPictureUrl() {
                return popupPictureUrl;
            }

            public void setPopupPictureUrl(String popupPictureUrl) {
                this.popupPictureUrl = popupPictureUrl;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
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

            public String getMiniAppId() {
                return miniAppId;
            }

            public void setMiniAppId(String miniAppId) {
                this.miniAppId = miniAppId;
            }

            public String getPopType() {
                return popType;
            }

            public void setPopType(String popType) {
                this.popType = popType;
            }

            public String getParentPopId() {
                return parentPopId;
            }

            public void setParentPopId(String parentPopId) {
                this.parentPopId = parentPopId;
            }

            public String getPopTypeMeaning() {
                return popTypeMeaning;
            }

            public void setPopTypeMeaning(String popTypeMeaning) {
                this.popTypeMeaning = popTypeMeaning;
            }

            public String getParentPopupPictureNote() {
                return parentPopupPictureNote;
            }

            public void setParentPopupPictureNote(String parentPopupPictureNote) {
                this.parentPopupPictureNote = parentPopupPictureNote;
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

            public String getSmallProgramName() {
                return smallProgramName;
            }

            public void setSmallProgramName(String smallProgramName) {
                this.smallProgramName = smallProgramName;
            }

            public String getAppPictureScope() {
                return appPictureScope;
            }

            public void setAppPictureScope(String appPictureScope) {
                this.appPictureScope = appPictureScope;
            }
        }
    }
}
