/*
 * Record of one community wall post. agreeCount and isCurrentUserAgree are its only fields with
 * setters, so a like can be shown in place by updating both. Every other field keeps what
 * deserialization gave it.
 */
package lannovel.china.com.chinaresourceground.bean.community;

import java.io.Serializable;

/**
 * One post of the community wall. agreeCount is a count kept as text; isCurrentUserAgree is "Y" when
 * the user has liked it.
 */
public class CommunityReviceBean implements Serializable {

    private String commentId;
    private String communityMaterialId;
    private String materialType;
    private String materialTitle;
    private String content;
    private String firstPicUrl;
    private String userName;
    private String headPicUrl;
    private String agreeCount;
    private String isCurrentUserAgree;
    private String topFlag;

    public String getCommentId() {
        return commentId;
    }

    public String getCommunityMaterialId() {
        return communityMaterialId;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public String getContent() {
        return content;
    }

    public String getFirstPicUrl() {
        return firstPicUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getAgreeCount() {
        return agreeCount;
    }

    /**
     * Because the count is text, a caller changing it has to parse it, adjust it and write it
     * back, for example "12" becomes "13" after a like. Integer.parseInt throws on null or
     * non-numeric text.
     */
    public void setAgreeCount(String agreeCount) {
        this.agreeCount = agreeCount;
    }

    public String getIsCurrentUserAgree() {
        return isCurrentUserAgree;
    }

    /**
     * Keep this in step with agreeCount: setting the flag without adjusting the count, or the
     * reverse, leaves the two disagreeing on the same post.
     */
    public void setIsCurrentUserAgree(String isCurrentUserAgree) {
        this.isCurrentUserAgree = isCurrentUserAgree;
    }

    public String getTopFlag() {
        return topFlag;
    }
}
