/*
 * Pairs a title with a list of FactilListBean and makes the pair Parcelable, so it can be placed
 * in an Android Bundle or Intent. The constructor and accessors store values as given, and
 * writeToParcel and the Parcel constructor must stay in step field by field.
 */
package lannovel.china.com.chinaresourceground.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FinalFactallListBean implements Parcelable {
    private String title;
    private List<FactilListBean> list;

    public FinalFactallListBean(String title, List<FactilListBean> list) {
        super();
        this.title = title;
        this.list = list;
    }

    /**
     * Reads must follow the order used in writeToParcel. Title is written there first, then
     * the list.
     */
    protected FinalFactallListBean(Parcel in) {
        title = in.readString();
        // readArrayList returns an untyped ArrayList, read with FactilListBean's class loader so
        // the elements can be rebuilt; the result is assigned to the typed field without a type
        // check.
        list = in.readArrayList(FactilListBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<FinalFactallListBean> CREATOR = new Creator<FinalFactallListBean>() {
        @Override
        public FinalFactallListBean createFromParcel(Parcel in) {
            return new FinalFactallListBean(in);
        }

        @Override
        public FinalFactallListBean[] newArray(int size) {
            return new FinalFactallListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeList writes each element through Parcel.writeValue, so every element must be a type
        // Parcel can write; a null list is written as a marker and reads back as null.
        dest.writeList(list);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<FactilListBean> list) {
        this.list = list;
    }

    public List<FactilListBean> getList() {
        return list;
    }

}
