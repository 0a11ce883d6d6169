/*
 * Holds one tag definition as plain fields with pass-through getters and setters; nothing is
 * validated or derived.
 */
package lannovel.china.com.chinaresourceground.bean.house;

/**
 * 特色标签
 */

public class SpecialTagBean {

    private int objectVersionNumber;
    /**
     * Reads 0 when never set, as does objectVersionNumber.
     */
    private int tagId;
    /**
     * tagCode and tagType are typed Object, so any value set comes back untyped, and callers must
     * check its type before casting.
     */
    private Object tagCode;
    private String tagName;
    private Object tagType;
    private String enabledFlag;

    public int getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(int objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public Object getTagCode() {
        return tagCode;
    }

    public void setTagCode(Object tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Object getTagType() {
        return tagType;
    }

    public void setTagType(Object tagType) {
        this.tagType = tagType;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
