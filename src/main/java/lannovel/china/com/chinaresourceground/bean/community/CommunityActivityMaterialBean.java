/*
 * Holds one activity material post on top of the BaseBean fields. The post has the author's name
 * and avatar, its title, creation date and HTML detail, a like count, whether the current user
 * liked it, and the CommunityActivityDetailBean it belongs to. Accessor names do not all match
 * field names: getTitle and setTitle read and write materialTitle, and getBean and setBean read
 * and write activityBean.
 */
package lannovel.china.com.chinaresourceground.bean.community;

import com.app.common.bean.BaseBean;

/**
 *活动资料 bean
 */

public class CommunityActivityMaterialBean extends BaseBean {

    /**
     * 是否当前用户点过赞
     */
    private String isCurrentUserAgree;
    /**
     * 总点赞个数
     */
    private String agreeCount;
    /**
     * 活动资料标题
     */
    private String materialTitle;
    /**
     * 头像地址
     */
    private String headPicUrl;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 创建日期
     */
    private String creationDate;
    /**
     * 详情
     */
    private String materialDetailHtml;
    /**
     * 活动bean
     */
    private CommunityActivityDetailBean activityBean;

    /**
     * Returns the same activityBean object that was set, or null if setBean was never called.
     */
    public CommunityActivityDetailBean getBean() {
        return activityBean;
    }

    public void setBean(CommunityActivityDetailBean activityBean) {
        this.activityBean = activityBean;
    }

    /**
     * A string flag; the bean does not restrict its values.
     */
    public String getIsCurrentUserAgree() {
        return isCurrentUserAgree;
    }

    public void setIsCurrentUserAgree(String isCurrentUserAgree) {
        this.isCurrentUserAgree = isCurrentUserAgree;
    }

    /**
     * The like count is a string, so adding to it needs parsing; the bean does no arithmetic.
     */
    public String getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(String agreeCount) {
        this.agreeCount = agreeCount;
    }

    public String getTitle() {
        return materialTitle;
    }

    public void setTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getMaterialDetailHtml() {
        return materialDetailHtml;
    }

    public void setMaterialDetailHtml(String materialDetailHtml) {
        this.materialDetailHtml = materialDetailHtml;
    }
}
