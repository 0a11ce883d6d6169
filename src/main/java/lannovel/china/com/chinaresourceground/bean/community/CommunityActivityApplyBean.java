package lannovel.china.com.chinaresourceground.bean.community;

import java.io.Serializable;

/**
 * What the user entered when signing up for an activity.
 */
public class CommunityActivityApplyBean implements Serializable {

    private String applyInfo;

    public String getApplyInfo() {
        return applyInfo;
    }
}
