/*
 * Pairs an image download URL with a room layout name; it shares roomLayoutName with MainRoomBean,
 * but stores the link as houseFileDownloadUrl rather than downUrl.
 */
package lannovel.china.com.chinaresourceground.bean.house;

/**
 * 图片显示BEAN类
 */

public class PhotoBean {
    private String houseFileDownloadUrl;
    private String roomLayoutName;

    public void setRoomLayoutName(String roomLayoutName) {
        this.roomLayoutName = roomLayoutName;
    }

    public String getRoomLayoutName() {
        return roomLayoutName;
    }

    public void setHouseFileDownloadUrl(String houseFileDownloadUrl) {
        this.houseFileDownloadUrl = houseFileDownloadUrl;
    }

    public String getHouseFileDownloadUrl() {
        return houseFileDownloadUrl;
    }
}
