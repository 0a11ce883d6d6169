/*
 * One complaint as it appears in both the list and detail responses. The id and category are ints,
 * descriptive fields are text, and attachments and handling history arrive as nested lists. There
 * are only getters, so every value comes from deserialization. An absent complainCategory reads 0,
 * which by the rule above counts it as a suggestion.
 */
package lannovel.china.com.chinaresourceground.bean.complaint;

import java.util.List;

/**
 * A complaint or suggestion (complainCategory 0 is a suggestion).
 */
public class ComplainQueryDetailBean {

    private int complainId;
    private int complainCategory;
    private String complainMessage;
    private String statusMeaning;
    private String solveMeaning;
    private String storeName;
    private String buildingName;
    private String houseNumber;
    private String mobileUpdate;
    private String creationDate;
    /**
     * Both lists are null, not empty, when the response omits them, so a caller should check for
     * null before iterating.
     */
    private List<ComplaintFilesBean> complaintFiles;
    private List<HlComplainProcessBean> hlComplainProcess;

    public int getComplainId() {
        return complainId;
    }

    public int getComplainCategory() {
        return complainCategory;
    }

    public String getComplainMessage() {
        return complainMessage;
    }

    public String getStatusMeaning() {
        return statusMeaning;
    }

    public String getSolveMeaning() {
        return solveMeaning;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getMobileUpdate() {
        return mobileUpdate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public List<ComplaintFilesBean> getComplaintFiles() {
        return complaintFiles;
    }

    public List<HlComplainProcessBean> getHlComplainProcess() {
        return hlComplainProcess;
    }

    /**
     * Attachment entry carrying only the text URL its file is downloaded from.
     */
    public static class ComplaintFilesBean {

        private String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }

    /**
     * One entry of the handling history. ComplainProcessBean gathers lists of these under titled
     * stages, and the status, message and date here are all text as received.
     */
    public static class HlComplainProcessBean {

        private String solveStatus;
        private String solveMessage;
        private String creationDate;

        public String getSolveStatus() {
            return solveStatus;
        }

        public String getSolveMessage() {
            return solveMessage;
        }

        public String getCreationDate() {
            return creationDate;
        }
    }
}
