/*
 * Describes one group authorization: the group, the unit it belongs to and a list of preview
 * links, all read-only through getters.
 */
package lannovel.china.com.chinaresourceground.bean.SpecialAuth;

import java.util.List;

public class GroupAuthBean {

    private String groupId;
    private String groupName;
    private String unitId;
    private String unitName;
    /**
     * Null, not empty, when the source omits the list, so check before iterating.
     */
    private List<String> previewUrls;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public List<String> getPreviewUrls() {
        return previewUrls;
    }
}
