/*
 * Describes one asset record of a room: its codes, name and description, class, status and
 * amounts, the project, house and room ids, and download and preview URLs. It implements
 * Parcelable so Android can pass it between components. writeToParcel flattens all nineteen
 * fields, and CREATOR rebuilds them through the protected Parcel constructor, so those two methods
 * define a single format. The remaining members are getters and setters that store values without
 * checks.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import android.os.Parcel;
import android.os.Parcelable;

public class EamAssetsBean implements Parcelable {


    /**
     * objectVersionNumber : 1
     * assetId : 107419
     * assetCode : 27
     * assetName : aa24号
     * description : 24号cid=57,bid=29,pid=1,cno=5,nno=24
     * classId : 57
     * className : 客厅
     * tagNumber : 影音娱乐
     * status : Y
     * amount : 1
     * compensationAmount :
     * legalId : 1
     * projectId : 6
     * houseId : 29
     * roomId : 5
     * storeUnitId :
     * roomName : 4
     */

    private int objectVersionNumber;
    private int assetId;
    private String assetCode;
    private String assetName;
    /**
     * Free text that this class never parses; classId, houseId and roomId must be read from their
     * own fields, not taken from this text.
     */
    private String description;
    private int classId;
    private String className;
    private String tagNumber;
    private String status;
    /**
     * amount and compensationAmount are Strings, so an empty value, as compensationAmount has in
     * the sample, passes through unchanged and must be checked before it is parsed as a number.
     */
    private String amount;
    private String compensationAmount;
    /**
     * legalId and projectId are Strings, while houseId and roomId are ints, so comparing them
     * needs a conversion. The parcel order writes each field with its own type.
     */
    private String legalId;
    private String projectId;
    /**
     * houseId and roomId default to 0 when unset and travel as ints, so after a round trip a 0
     * cannot be told apart from an id that was never set.
     */
    private int houseId;
    private int roomId;
    /**
     * A String, so the empty value in the sample is kept as it is, and a null also survives
     * parcelling.
     */
    private String storeUnitId;
    private String roomName;
    /**
     * downloadUrl and previewUrl are not in the sample and are the last two values in the parcel.
     */
    private String downloadUrl;
    private String previewUrl;

    /**
     * Reads in the same order writeToParcel writes: two ints, three Strings, an int, seven
     * Strings, two ints, four Strings. Any change must be made in both methods in step.
     */
    protected EamAssetsBean(Parcel in) {
        objectVersionNumber = in.readInt();
        assetId = in.readInt();
        assetCode = in.readString();
        assetName = in.readString();
        description = in.readString();
        classId = in.readInt();
        className = in.readString();
        tagNumber = in.readString();
        status = in.readString();
        amount = in.readString();
        compensationAmount = in.readString();
        legalId = in.readString();
        projectId = in.readString();
        houseId = in.readInt();
        roomId = in.readInt();
        storeUnitId = in.readString();
        roomName = in.readString();
        downloadUrl = in.readString();
        previewUrl = in.readString();
    }

    /**
     * It must stay public, static and named CREATOR for Android to find it. createFromParcel
     * delegates to the constructor, and newArray returns an array of the requested size filled
     * with null.
     */
    public static final Creator<EamAssetsBean> CREATOR = new Creator<EamAssetsBean>() {
        @Override
        public EamAssetsBean createFromParcel(Parcel in) {
            return new EamAssetsBean(in);
        }

        @Override
        public EamAssetsBean[] newArray(int size) {
            return new EamAssetsBean[size];
        }
    };

    public void setObjectVersionNumber(int objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public int getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public int getAssetId() {
        return assetId;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setTagNumber(String tagNumber) {
        this.tagNumber = tagNumber;
    }

    public String getTagNumber() {
        return tagNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setCompensationAmount(String compensationAmount) {
        this.compensationAmount = compensationAmount;
    }

    public String getCompensationAmount() {
        return compensationAmount;
    }

    public void setLegalId(String legalId) {
        this.legalId = legalId;
    }

    public String getLegalId() {
        return legalId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setStoreUnitId(String storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public String getStoreUnitId() {
        return storeUnitId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the constructor's read order; flags is not used. Adding a field means
     * adding a write here and a read at the same position in the constructor, or every later value
     * shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(objectVersionNumber);
        dest.writeInt(assetId);
        dest.writeString(assetCode);
        dest.writeString(assetName);
        dest.writeString(description);
        dest.writeInt(classId);
        dest.writeString(className);
        dest.writeString(tagNumber);
        dest.writeString(status);
        dest.writeString(amount);
        dest.writeString(compensationAmount);
        dest.writeString(legalId);
        dest.writeString(projectId);
        dest.writeInt(houseId);
        dest.writeInt(roomId);
        dest.writeString(storeUnitId);
        dest.writeString(roomName);
        dest.writeString(downloadUrl);
        dest.writeString(previewUrl);
    }
}
