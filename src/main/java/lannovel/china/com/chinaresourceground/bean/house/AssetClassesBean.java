/*
 * Describes one asset class assigned to a room layout, with the class name and id, its asset
 * count, an enabled flag and URLs, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel, and CREATOR rebuilds an object through the
 * protected Parcel constructor, so these two methods form one format and must change together. The
 * other members are getters and setters that store values without checks. The only declared
 * constructor takes a Parcel.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetClassesBean implements Parcelable {
    /**
     * objectVersionNumber : 1
     * creationDate : 2018-07-12 14:16:51
     * lastUpdateDate : 2018-07-12 14:16:51
     * assignId : 39
     * houseLayoutId : 410
     * roomLayoutId : 124
     * roomLayoutName : 1
     * assetClassName : 家具
     * assetClassId : 2
     * assetCount : 1
     * enabledFlag : Y
     * assetUrl : /wyhome-oper/WyRoomAssignRest/getAssetByAssetClass?roomLayoutId=124&assetClassId=2
     */

    private int objectVersionNumber;
    /**
     * Dates stay as the server's text and are never parsed here, so sorting or comparing them
     * needs parsing by the caller.
     */
    private String creationDate;
    private String lastUpdateDate;
    private int assignId;
    private int houseLayoutId;
    private int roomLayoutId;
    private String roomLayoutName;
    private String assetClassName;
    private int assetClassId;
    private int assetCount;
    /**
     * A String compared as text; nothing here turns it into a boolean.
     */
    private String enabledFlag;
    /**
     * A relative path whose query repeats roomLayoutId and assetClassId, as in the sample; it is
     * not rebuilt when those ids change through their setters.
     */
    private String assetUrl;
    /**
     * Not in the sample and written last in the parcel; a value that was never set travels as
     * null.
     */
    private String iconUrl;


    /**
     * A Parcel holds no field names. Fields must be read in exactly the order writeToParcel writes
     * them: int, two Strings, three ints, two Strings, two ints, three Strings. If the order changes
     * on one side only, every later field is misread.
     */
    protected AssetClassesBean(Parcel in) {
        objectVersionNumber = in.readInt();
        creationDate = in.readString();
        lastUpdateDate = in.readString();
        assignId = in.readInt();
        houseLayoutId = in.readInt();
        roomLayoutId = in.readInt();
        roomLayoutName = in.readString();
        assetClassName = in.readString();
        assetClassId = in.readInt();
        assetCount = in.readInt();
        enabledFlag = in.readString();
        assetUrl = in.readString();
        iconUrl = in.readString();
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild Parcelable
     * instances. createFromParcel delegates to the constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<AssetClassesBean> CREATOR = new Creator<AssetClassesBean>() {
        @Override
        public AssetClassesBean createFromParcel(Parcel in) {
            return new AssetClassesBean(in);
        }

        @Override
        public AssetClassesBean[] newArray(int size) {
            return new AssetClassesBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, since every field is an int or a String. It writes six ints and seven
     * Strings in the constructor's order. A null String is read back as null, while an int that
     * was never set arrives as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(objectVersionNumber);
        dest.writeString(creationDate);
        dest.writeString(lastUpdateDate);
        dest.writeInt(assignId);
        dest.writeInt(houseLayoutId);
        dest.writeInt(roomLayoutId);
        dest.writeString(roomLayoutName);
        dest.writeString(assetClassName);
        dest.writeInt(assetClassId);
        dest.writeInt(assetCount);
        dest.writeString(enabledFlag);
        dest.writeString(assetUrl);
        dest.writeString(iconUrl);
    }

    public void setObjectVersionNumber(int objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public int getObjectVersionNumber() {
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

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }

    public int getAssignId() {
        return assignId;
    }

    public void setHouseLayoutId(int houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public int getHouseLayoutId() {
        return houseLayoutId;
    }

    public void setRoomLayoutId(int roomLayoutId) {
        this.roomLayoutId = roomLayoutId;
    }

    public int getRoomLayoutId() {
        return roomLayoutId;
    }

    public void setRoomLayoutName(String roomLayoutName) {
        this.roomLayoutName = roomLayoutName;
    }

    public String getRoomLayoutName() {
        return roomLayoutName;
    }

    public void setAssetClassName(String assetClassName) {
        this.assetClassName = assetClassName;
    }

    public String getAssetClassName() {
        return assetClassName;
    }

    public void setAssetClassId(int assetClassId) {
        this.assetClassId = assetClassId;
    }

    public int getAssetClassId() {
        return assetClassId;
    }

    public void setAssetCount(int assetCount) {
        this.assetCount = assetCount;
    }

    public int getAssetCount() {
        return assetCount;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
