/*
 * Plain holder of a room type, a download URL and a room layout name. It is not Parcelable, and
 * HouseTypeBean's parcel code leaves its mainRoom field out.
 */
package lannovel.china.com.chinaresourceground.bean.house;

public class MainRoomBean {
	private String roomType;
	private String downUrl;
	private String roomLayoutName;

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public String getRoomType() {
		return this.roomType;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getDownUrl() {
		return this.downUrl;
	}

    public void setRoomLayoutName(String roomLayoutName) {
        this.roomLayoutName = roomLayoutName;
    }

    public String getRoomLayoutName() {
        return roomLayoutName;
    }
}
