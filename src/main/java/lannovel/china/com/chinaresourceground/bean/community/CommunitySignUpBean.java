/*
 * Carries one activity sign-up as a serializable holder of three strings: the user id, the
 * activity id and the entered apply info.
 */
package lannovel.china.com.chinaresourceground.bean.community;

import java.io.Serializable;

/**
 * 活动报名
 */

public class CommunitySignUpBean implements Serializable {
    private String customerUserId;
    /**
     * activityId is a string here, while CommunityActivityDetailBean keeps its activity id as an
     * int, so matching the two needs a conversion.
     */
    private String activityId;
    private String applyInfo;

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(String applyInfo) {
        this.applyInfo = applyInfo;
    }
}
