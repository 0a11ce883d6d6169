/*
 * Holds a title and a list of image strings, and parcels them in the order title, then list.
 */
package lannovel.china.com.chinaresourceground.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImgBean implements Parcelable {

    private String title;
    private List<String> imgList;

    public ImgBean() {
    }


    /**
     * The title must be read first because it was written first; createStringArrayList mirrors
     * writeStringList, returning a new ArrayList, or null if a null list was written.
     */
    protected ImgBean(Parcel in) {
        title = in.readString();
        imgList = in.createStringArrayList();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(imgList);
    }

    public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
        @Override
        public ImgBean createFromParcel(Parcel in) {
            return new ImgBean(in);
        }

        @Override
        public ImgBean[] newArray(int size) {
            return new ImgBean[size];
        }
    };
}
