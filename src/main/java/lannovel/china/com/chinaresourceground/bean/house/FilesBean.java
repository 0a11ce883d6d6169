/*
 * Holds the metadata of one uploaded file linked to a record in another table: ids, file name,
 * size texts, storage path, extension, file type, preview and download URLs, and a room layout
 * name. It is a plain object with paired getters and setters and no logic, and unlike the asset
 * beans it does not implement Parcelable.
 */
package lannovel.china.com.chinaresourceground.bean.house;

public class FilesBean {
    /**
     * Unlike AssetClassesBean and EamAssetsBean, the version number is a String here, so comparing
     * it with theirs needs a conversion.
     */
    private String objectVersionNumber;
    private String creationDate;
    private String lastUpdateDate;
    /**
     * An int, so it reads 0 when never set.
     */
    private int uploadFileId;
    /**
     * associationTableName and associationTableId together identify the owning record. Nothing
     * here checks that both are set, and the id reads 0 when it is absent.
     */
    private String associationTableName;
    private int associationTableId;
    private String fileName;
    private String fileId;
    /**
     * size and showSize are separate Strings that are not kept in step; setting one leaves the
     * other unchanged.
     */
    private String size;
    private String showSize;
    /**
     * path, previewUrl and downloadUrl are independent values, and none is derived from another
     * here, so each must be set on its own.
     */
    private String path;
    private String ext;
    private String previewUrl;
    private String downloadUrl;
    private String fileType;
    private String roomLayoutName;

    public void setObjectVersionNumber(String objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setUploadFileId(int uploadFileId) {
        this.uploadFileId = uploadFileId;
    }

    public int getUploadFileId() {
        return uploadFileId;
    }

    public void setAssociationTableName(String associationTableName) {
        this.associationTableName = associationTableName;
    }

    public String getAssociationTableName() {
        return associationTableName;
    }

    public void setAssociationTableId(int associationTableId) {
        this.associationTableId = associationTableId;
    }

    public int getAssociationTableId() {
        return associationTableId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setShowSize(String showSize) {
        this.showSize = showSize;
    }

    public String getShowSize() {
        return showSize;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setRoomLayoutName(String roomLayoutName) {
        this.roomLayoutName = roomLayoutName;
    }

    public String getRoomLayoutName() {
        return roomLayoutName;
    }
}
