/*
 * Holds a room type, a download URL and a room layout name as Strings; its only constructor reads
 * the three from a Parcel, and the rest are plain getters and setters.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import android.os.Parcel;

public class BeRoomBean {

    /**
     * roomType : 1
     * roomLayoutName : 1
     */

    private String roomType;
    private String downUrl;
    private String roomLayoutName;

    /**
     * Reads roomType, downUrl, then roomLayoutName; whatever writes the Parcel must use this
     * order, or values land in the wrong fields.
     */
    protected BeRoomBean(Parcel in) {
        roomType = in.readString();
        downUrl = in.readString();
        roomLayoutName = in.readString();
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setRoomLayoutName(String roomLayoutName) {
        this.roomLayoutName = roomLayoutName;
    }

    public String getRoomLayoutName() {
        return roomLayoutName;
    }
}
