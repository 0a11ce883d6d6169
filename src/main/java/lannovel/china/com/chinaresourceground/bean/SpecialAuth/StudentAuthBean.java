/*
 * Describes one student authorization: the school, the unit, a validity period and preview links,
 * all exposed read-only.
 */
package lannovel.china.com.chinaresourceground.bean.SpecialAuth;

import java.util.List;

public class StudentAuthBean {

    private String schoolName;
    private String unitId;
    private String unitName;
    /**
     * Both validity dates are plain text; nothing here parses them or checks that the start comes
     * before the end.
     */
    private String validityStartDate;
    private String validityEndDate;
    private List<String> previewUrls;

    public String getSchoolName() {
        return schoolName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getValidityStartDate() {
        return validityStartDate;
    }

    public String getValidityEndDate() {
        return validityEndDate;
    }

    public List<String> getPreviewUrls() {
        return previewUrls;
    }
}
