/*
 * Holds one recommended activity as plain text fields that are only read here, never changed. The
 * class is Serializable and every field is a String, so an instance can be serialized as a whole.
 * HomeRecommendListBean carries a list of these under its data.
 */
package lannovel.china.com.chinaresourceground.bean.recommend;

import java.io.Serializable;

public class HomeRecommendBean implements Serializable {

    private String activityId;
    private String activityName;
    private String activityStatus;
    private String remark;
    private String img;
    private String link;
    /**
     * Kept as unparsed text, so any date comparison is left to the reader of this value.
     */
    private String endTime;
    private String shareImg;
    private String shareWithOldFlag;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareWithOldFlag() {
        return shareWithOldFlag;
    }
}
