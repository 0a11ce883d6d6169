/*
 * Carries a three-level tree of share-image data: the outer object holds one DataBean, which holds
 * a url, a byteData string and a list of pictureBean entries, each a flat record of ids, names,
 * urls, flags and text. No method computes anything. Each getter returns its field as last set,
 * and each setter stores its argument as given, so lists are shared by reference with the caller.
 * The toString methods nest, so printing the outer object walks down through DataBean into every
 * pictureBean of the list.
 */
package lannovel.china.com.chinaresourceground.bean.shopping;

import java.util.List;

public class ShoppingShareImageBean {

    /**
     * Null until setData is called; getData then returns that same DataBean instance, so edits
     * made through the returned object change this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation calls data.toString implicitly; when data is null it prints
        // "data=null" instead of throwing.
        return "ShoppingShareImageBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an enclosing ShoppingShareImageBean; its fields
     * have no access modifier, so other classes in this package can reach them directly as well as
     * through the accessors.
     */
    public static class DataBean {
        String url;
        String byteData;
        /**
         * Null until set; nothing substitutes an empty list, so a null list and an empty list stay
         * distinct and callers must check for null before iterating.
         */
        List<pictureBean> pictureAlls;

        @Override
        public String toString() {
            // The list part is produced by List.toString, which calls pictureBean.toString on each
            // element, so one call prints every picture record in order.
            return "DataBean{" +
                    "byteDate='" + byteData + '\'' +
                    ", pictureAlls=" + pictureAlls +
                    '}';
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getByteData() {
            return byteData;
        }

        public void setByteData(String byteData) {
            this.byteData = byteData;
        }

        public List<pictureBean> getPictureAlls() {
            return pictureAlls;
        }

        /**
         * Stores the caller's list reference directly; adding to or clearing that list later
         * changes what getPictureAlls returns.
         */
        public void setPictureAlls(List<pictureBean> pictureAlls) {
            this.pictureAlls = pictureAlls;
        }

        /**
         * A plain record with fifteen fields and matching accessors; nothing here checks or links
         * them, so, for example, skipUrl is kept whether or not skipFlag is set.
         */
        public static class pictureBean {
            /**
             * The four numeric fields here are boxed Long, so each may be null; unboxing a null
             * one into a long, as in long id = getAppPictureId(), throws NullPointerException.
             */
            Long objectVersionNumber;
            Long appPictureId;
            String appPictureName;
            String appPictureType;
            Long sortId;
            String appPictureUrl;
            /**
             * The flag fields are Strings, not booleans, so callers must compare their text;
             * nothing here maps them to true or false.
             */
            String skipFlag;
            String skipUrl;
            Long activityId;
            String shareWithLoginFlag;
            String shareWithOldFlag;
            String shareNeedOldTip;
            String miniAppId;
            String miniAppSkipFlag;
            String remark;

            public Long getObjectVersionNumber() {
                return objectVersionNumber;
            }

            public void setObjectVersionNumber(Long objectVersionNumber) {
                this.objectVersionNumber = objectVersionNumber;
            }

            public Long getAppPictureId() {
                return appPictureId;
            }

            public void setAppPictureId(Long appPictureId) {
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

            public Long getSortId() {
                return sortId;
            }

            public void setSortId(Long sortId) {
                this.sortId = sortId;
            }

            public String getAppPictureUrl() {
                return appPictureUrl;
            }

            public void setAppPictureUrl(String appPictureUrl) {
                this.appPictureUrl = appPictureUrl;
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

            public Long getActivityId() {
                return activityId;
            }

            public void setActivityId(Long activityId) {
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

            public String getMiniAppSkipFlag() {
                return miniAppSkipFlag;
            }

            public void setMiniAppSkipFlag(String miniAppSkipFlag) {
                this.miniAppSkipFlag = miniAppSkipFlag;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            @Override
            public String toString() {
                // String fields are wrapped in single quotes and Long fields are not; a null
                // String still prints inside the quotes, so a null remark gives "remark='null'".
                return "pictureBean{" +
                        "objectVersionNumber=" + objectVersionNumber +
                        ", appPictureId=" + appPictureId +
                        ", appPictureName='" + appPictureName + '\'' +
                        ", appPictureType='" + appPictureType + '\'' +
                        ", sortId=" + sortId +
                        ", appPictureUrl='" + appPictureUrl + '\'' +
                        ", skipFlag='" + skipFlag + '\'' +
                        ", skipUrl='" + skipUrl + '\'' +
                        ", activityId=" + activityId +
                        ", shareWithLoginFlag='" + shareWithLoginFlag + '\'' +
                        ", shareWithOldFlag='" + shareWithOldFlag + '\'' +
                        ", shareNeedOldTip='" + shareNeedOldTip + '\'' +
                        ", miniAppId='" + miniAppId + '\'' +
                        ", miniAppSkipFlag='" + miniAppSkipFlag + '\'' +
                        ", remark='" + remark + '\'' +
                        '}';
            }
        }
    }
}
