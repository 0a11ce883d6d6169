/*
 * Holds one tag assignment: the assignment's own assignId, the tagId it applies, the houseId and
 * projectId it belongs to, the tag's name and a download address string. Each member is a plain
 * field with a setter and getter, and no checks are made.
 */
package lannovel.china.com.chinaresourceground.bean.house;

/**
 * 特色标签
 */

public class TagBean {

    private int objectVersionNumber;
    /**
     * All four int ids read 0 when never set, so 0 does not show whether a value arrived.
     */
    private int assignId;
    private int houseId;
    private int tagId;
    private String tagName;
    private String enabledFlag;
    private int projectId;
    /**
     * Stored as text only; nothing here fetches or checks the address.
     */
    private String tagDownloadUrl;

    public int getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(int objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public int getAssignId() {
        return assignId;
    }

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Object getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getTagDownloadUrl() {
        return tagDownloadUrl;
    }

    public void setTagDownloadUrl(String tagDownloadUrl) {
        this.tagDownloadUrl = tagDownloadUrl;
    }
}
